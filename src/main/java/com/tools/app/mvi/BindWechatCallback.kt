/*
 * Feeds an OkHttp response into a suspended coroutine: failure resumes with null, and a successful
 * body is parsed as an ApiResponse of LoginResult, resuming with that single LoginResult and
 * refreshing serverTime.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.LoginResult
import com.tools.app.common.gson
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class BindWechatCallback(val continuation: CancellableContinuation<Any?>) : Callback {

	override fun onFailure(
		call: Call,
		e: IOException
	) {
		e.printStackTrace()
		continuation.resume(null)
	}

	override fun onResponse(call: Call, response: Response) {
		continuation.resume(with(Api) {
			var json = ""
			var data: Any? = null
			if (response.isSuccessful) {
				try {
					response.body?.string()?.let { json = it }
				} catch (e: IOException) {
					e.printStackTrace()
				}
			} else {
				response.close()
			}
			if (json.isNotEmpty()) {
				try {
					val type = BindWechatTypeToken().type
					val result = gson().fromJson<ApiResponse<LoginResult>>(
						json,
						type
					)
					// Unlike the list callbacks, the payload must be a LoginResult object; a
					// missing or mismatched result yields null.
					if (result?.result is LoginResult && result != null) {
						data = result.result
					}
					// Falls back to the local clock when nothing was parsed
					serverTime = result?.getServerTime() ?: System.currentTimeMillis()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			data
		})
	}

}
