package app.api

import com.google.gson.annotations.SerializedName

/**
 * One withdrawal: amount as the wallet counts cash, time in epoch milliseconds, status one of
 * WithdrawStatus's values.
 */
class WithdrawRecord(
    @SerializedName("amount")
    val amount: Long = 0,
    @SerializedName("time")
    val time: Long = 0,
    @SerializedName("status")
    val status: Int = 0,
)
