/*
 * Login callback that adds onUserLoaded, which may get null, to LoginCallback2's hooks.
 */
package api

import app.login.model.UserInfo

/**
 * 登录回调
 */
interface LoginCallback : LoginCallback2 {
    /**
     * 登录开始
     */
    override fun onStart()
    fun onUserLoaded(user: UserInfo?)
    override fun onError(code: Int, errorMsg: String?, errorDetail: String?)
}
