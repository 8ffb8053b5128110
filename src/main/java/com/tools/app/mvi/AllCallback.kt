/*
 * Adapts an OkHttp callback to a suspended coroutine: failures resume with null, and a successful
 * body is parsed as an ApiResponse of a Drama2 list, resuming with that list and updating
 * serverTime.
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

class AllCallback(val continuation: CancellableContinuation<Any?>) : Callback {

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
				// Only unsuccessful responses are closed here; on success the body is consumed by
				// string() instead.
				response.close()
			}
			// An empty or unread body skips parsing, so the coroutine gets null and serverTime
			// keeps its previous value.
			if (json.isNotEmpty()) {
				try {
					val type = AllTypeToken().type
					val result = gson().fromJson<ApiResponse<List<Drama2>>>(
						json,
						type
					)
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
