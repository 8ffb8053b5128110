package api

import com.tools.pay.net.Request

/**
 * Builds a pay server URL: the server's base URL followed by path.
 */
internal object UrlBuilder {
    fun build(request: Request, builder: StringBuilder, path: String): String {
        return builder.append(request.baseUrl).append(path).toString()
    }
}
