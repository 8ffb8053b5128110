/*
 * Holds one purchasable item as parsed by Gson from the JSON keys named in its annotations. Every
 * constructor parameter has a default, so a key missing from the JSON keeps its default. Prices
 * are Long values. originalPrice and discountPrice sit outside the constructor and are left out of
 * equals, hashCode and toString. Value equality covers the twenty constructor properties, and
 * toString renders thirdSku as JSON through GsonHolder.
 */
package app.login.model

import com.google.gson.annotations.SerializedName
import com.tools.pay.GsonHolder

class Sku(
    @SerializedName("id")
    val skuId: String = "",
    @SerializedName("skuType")
    val skuType: Int = 0,
    @SerializedName("payChannel")
    val payChannel: Int = 0,
    @SerializedName("days")
    val days: Int = 0,          // 会员天数
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("detail")
    val detail: String? = "",

    @SerializedName("showPrice")
    var showPrice: Long = 0L,  //商品原价
    @SerializedName("price")
    var price: Long = 0L,      //商品售价

    @SerializedName("subscribePrice")
    var subscribePrice: Long = 0L, //后续自动续费时的金额

    @SerializedName("customBusinessType")
    val customBusinessType: Int = 0,
    @SerializedName("trialDays")
    val trialDays: Int = 0,
    @SerializedName("onTrial")
    private val onTrial: Int = 0,
    @SerializedName("external")
    val external: String? = null,

    @SerializedName("trialTimeLength")
    private val trialTimeLength: Long = 0,

    /**
     * 试用版本
     */
    @SerializedName("trialVersion")
    private val trialVersion: Int = 1,

    @SerializedName("defaultSelected")
    private val defaultSelected: Boolean = false,

    @SerializedName("thirdSkuId")
    private val thirdSkuId: String? = null,

    @SerializedName("thirdSku")
    private val thirdSku: Any? = null,

    @SerializedName("subChannel")
    val subChannel: Int? = null,
    @SerializedName("type")
    val type: Int = 0
) {

    /**
     * originalPrice and discountPrice are plain mutable fields outside the constructor; equals and
     * hashCode ignore them, so two Skus differing only in these compare equal.
     */
    var originalPrice: Long = 0L //原价
    var discountPrice: Long = 0L //折后价

    /**
     * True only when onTrial is exactly 1; 0, 2 or any other value reads false.
     */
    val isOnTrial: Boolean
        get() = onTrial == 1

    /**
     * Compares all twenty constructor properties one by one in declaration order and returns false
     * at the first difference; thirdSku is compared through its own equals, whatever runtime type
     * Gson produced for it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Sku) {
            return false
        }

        if (skuId != other.skuId) {
            return false
        }
        if (skuType != other.skuType) {
            return false
        }
        if (payChannel != other.payChannel) {
            return false
        }
        if (days != other.days) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (detail != other.detail) {
            return false
        }
        if (showPrice != other.showPrice) {
            return false
        }
        if (price != other.price) {
            return false
        }
        if (subscribePrice != other.subscribePrice) {
            return false
        }
        if (customBusinessType != other.customBusinessType) {
            return false
        }
        if (trialDays != other.trialDays) {
            return false
        }
        if (onTrial != other.onTrial) {
            return false
        }
        if (external != other.external) {
            return false
        }
        if (trialTimeLength != other.trialTimeLength) {
            return false
        }
        if (trialVersion != other.trialVersion) {
            return false
        }
        if (defaultSelected != other.defaultSelected) {
            return false
        }
        if (thirdSkuId != other.thirdSkuId) {
            return false
        }
        if (thirdSku != other.thirdSku) {
            return false
        }
        if (subChannel != other.subChannel) {
            return false
        }
        return type == other.type
    }

    /**
     * Folds the same twenty properties in the same order as equals, multiplying by 31 at each
     * step, with null as 0 and defaultSelected as 1 or 0. For example, skuId "" gives 0, skuType 2
     * gives 2, and payChannel 3 gives 31*2+3 = 65. showPrice, price and subscribePrice are var, so
     * changing one changes the hash of a Sku already stored as a hash key.
     */
    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + skuType.hashCode()
        result = 31 * result + payChannel.hashCode()
        result = 31 * result + days.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + showPrice.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + subscribePrice.hashCode()
        result = 31 * result + customBusinessType.hashCode()
        result = 31 * result + trialDays.hashCode()
        result = 31 * result + onTrial.hashCode()
        result = 31 * result + (external?.hashCode() ?: 0)
        result = 31 * result + trialTimeLength.hashCode()
        result = 31 * result + trialVersion.hashCode()
        result = 31 * result + (if (defaultSelected) 1 else 0)
        result = 31 * result + (thirdSkuId?.hashCode() ?: 0)
        result = 31 * result + (thirdSku?.hashCode() ?: 0)
        result = 31 * result + (subChannel?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }


    /**
     * thirdSku is written as JSON via GsonHolder.gson rather than through its own toString, so a
     * null thirdSku prints as null; originalPrice and discountPrice are not included.
     */
    override fun toString(): String {
        return "Sku(id='$skuId', skuType=$skuType, payChannel=$payChannel, days=$days, name='$name', detail=$detail, showPrice=$showPrice, price=$price, subscribePrice=$subscribePrice, customBusinessType=$customBusinessType, trialDays=$trialDays, onTrial=$onTrial, external=$external, trialTimeLength=$trialTimeLength, trialVersion=$trialVersion, defaultSelected=$defaultSelected, thirdSkuId=$thirdSkuId, subChannel=$subChannel, type=$type, thirdSku=${GsonHolder.gson.toJson(thirdSku)})"
    }
}
