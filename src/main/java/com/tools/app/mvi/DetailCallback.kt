/*
 * Converts an OkHttp callback into a coroutine result for one detail record: failure resumes with
 * null, and a successful body is parsed as an ApiResponse of DramaDetail, resuming with that
 * object and updating serverTime.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.DramaDetail
import com.tools.app.common.gson
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class DetailCallback(val continuation: CancellableContinuation<Any?>) : Callback {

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
					val type = DetailTypeToken().type
					val result = gson().fromJson<ApiResponse<DramaDetail>>(
						json,
						type
					)
					// Only a DramaDetail payload is returned; a null result leaves data null.
					if (result?.result is DramaDetail && result != null) {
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
