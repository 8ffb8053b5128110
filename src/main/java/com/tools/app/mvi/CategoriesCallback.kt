/*
 * Connects an OkHttp call to a waiting coroutine for category data: failure resumes with null,
 * while a successful body is parsed as an ApiResponse of a Category list, resuming with the list
 * and refreshing serverTime.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Category
import com.tools.app.common.gson
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class CategoriesCallback(val continuation: CancellableContinuation<Any?>) : Callback {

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
				// Only failed-status responses are closed explicitly; successful bodies are
				// consumed through string().
				response.close()
			}
			if (json.isNotEmpty()) {
				try {
					val type = CategoriesTypeToken().type
					val result = gson().fromJson<ApiResponse<List<Category>>>(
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
