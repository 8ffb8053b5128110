package api

/**
 * Base of the login callbacks (LoginCallback, RegisterListener): start and failure.
 */
interface LoginCallback2 {
    fun onStart() {}

    fun onError(code: Int, errorMsg: String?, errorDetail: String?)
}
