/*
 * Registration callback: a success code, plus LoginCallback2's error hook.
 */
package api

interface RegisterListener : LoginCallback2 {
    fun onSuccess(code: String)
    override fun onError(code: Int, errorMsg: String?, errorDetail: String?)
}
