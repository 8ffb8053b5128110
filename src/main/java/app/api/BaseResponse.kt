/*
 * Base for server replies, holding the shared status message that subclasses read.
 */
package app.api

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("message")
    val message: ApiMessage? = null
}
