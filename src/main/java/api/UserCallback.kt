package api

import app.login.model.UserInfo

/**
 * 用户信息回调
 */
interface UserCallback {
    /**
     * user is non-null even when isSuccess is false, so callers check the flag first.
     */
    fun onResult(
        isSuccess: Boolean,
        user: UserInfo
    )
}
