package com.tools.pay

import android.app.Activity
import android.net.Uri
import api.LoginCallback2
import app.login.model.AuthResult
import com.alipay.sdk.app.AuthTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs Alipay's auth for authInfo and hands its result to AuthResultHandler.
 */
object PayCoordinator {

    suspend fun authorize(activity: Activity, authInfo: String, callback: LoginCallback2?) {
        val result = withContext(Dispatchers.IO) { AuthTask(activity).authV2(authInfo, true) }
        // the "result" value is a query string carrying result_code and auth_code
        val fields = Uri.parse("?" + result["result"].orEmpty())
        val authResult = AuthResult(
            result["resultStatus"].orEmpty(),
            fields.getQueryParameter("result_code").orEmpty(),
            fields.getQueryParameter("auth_code")
        )
        withContext(Dispatchers.Main) { AuthResultHandler(authResult, callback).run() }
    }
}
