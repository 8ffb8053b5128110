/*
 * Resumes a suspended coroutine with the parsed ApiResponse of BindResult from an OkHttp call, or
 * null when the call fails, the status is unsuccessful or parsing throws.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.BindResult
import com.tools.app.common.gson
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class BindInviteCodeCallback(val continuation: CancellableContinuation<Any?>) : Callback {

	override fun onFailure(
		call: Call,
		e: IOException
	) {
		continuation.resume(null)
	}

	override fun onResponse(call: Call, response: Response) {
		continuation.resume(if (response.isSuccessful) {
			val data = try {
				response.body?.string()
			} catch (e: IOException) {
				e.printStackTrace()
				null
			}
			// The full envelope is passed back, so callers read its result themselves; serverTime
			// is untouched.
			try {
				gson().fromJson<ApiResponse<BindResult>>(data ?: ""
					, BindInviteCodeTypeToken().type)
			} catch (e: Exception) {
				null
			}
		} else {
			response.close()
			null
		})
	}

}
