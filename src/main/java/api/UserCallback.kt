package api

import app.login.model.UserInfo

/**
 * 用户信息回调
 */
interface UserCallback {
    /**
     * user is null when neither registration nor the user query answered.
     */
    fun onResult(
        isSuccess: Boolean,
        user: UserInfo?
    )
}
