/*
 * Generic server reply pairing a typed result with the inherited message; with no message the time
 * is 0 and isSuccess is false.
 */
package app.api

import com.google.gson.annotations.SerializedName

class ApiResponse<T> : BaseResponse() {

    @SerializedName("result")
    var result: T? = null

    fun getServerTime(): Long = message?.serverTime ?: 0L

    val isSuccess
        get() = message?.isSuccess == true
}
