/*
 * Turns an OkHttp callback into a coroutine result: a network failure resumes the waiting
 * continuation with null, while a successful response is read, parsed as an ApiResponse holding a
 * list of ActorInfo, and resumed with that list, also refreshing serverTime.
 */
package com.tools.app.mvi

import app.api.ActorInfo
import app.api.ApiResponse
import com.tools.app.common.gson
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class ActorListCallback(val continuation: CancellableContinuation<Any?>) : Callback {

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
			// use closes the response whether or not it succeeded, so the body text is copied out
			// inside the block and parsed only afterwards.
			response.use {
				if (response.isSuccessful) {
					try {
						response.body?.string()?.let { json = it }
					} catch (e: IOException) {
						e.printStackTrace()
					}
				}
			}
			if (json.isNotEmpty()) {
				try {
					val type = ActorListTypeToken().type
					val result = gson().fromJson<ApiResponse<List<ActorInfo>>>(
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
