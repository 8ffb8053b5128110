/*
 * Gson model whose only readable value is the isSign flag, exposed by isSign() and false when the
 * key is absent.
 */
package app.login.model

import com.google.gson.annotations.SerializedName

class SignInfo {

    @SerializedName("id")
    private val signId: String? = null
    @SerializedName("pkg")
    private val packageName: String? = null
    @SerializedName("token")
    private val token: String? = null
    @SerializedName("isSign")
    private val sign: Boolean = false

    fun isSign(): Boolean {
        return sign
    }
}
