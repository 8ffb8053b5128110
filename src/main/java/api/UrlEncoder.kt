package api

import java.net.URLEncoder

/**
 * URL-encodes card form values (UTF-8).
 */
object UrlEncoder {
    fun encode(value: String?): String = URLEncoder.encode(value.orEmpty(), "UTF-8")
}
