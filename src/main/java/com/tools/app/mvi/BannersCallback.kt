/*
 * Bridges an OkHttp call to a waiting coroutine for banner data: a failure resumes with null,
 * while a successful body is parsed into an ApiResponse of a Drama2 list whose list is returned,
 * refreshing serverTime as a side effect.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.tools.app.common.gson
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class BannersCallback(val continuation: CancellableContinuation<Any?>) : Callback {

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
			// A read error leaves json empty, which later falls through to resuming with null.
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
					val type = BannersTypeToken().type
					val result = gson().fromJson<ApiResponse<List<Drama2>>>(
						json,
						type
					)
					// data is set only when the parsed payload really is a list; otherwise null is
					// returned even though serverTime may still be updated.
					if (result?.result is List<*> && result != null) {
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
