/*
 * Resumes a suspended coroutine with the parsed ApiResponse of WithdrawStatus from an OkHttp call,
 * or with null on network failure, an unsuccessful status or a parse exception.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.WithdrawStatus
import com.tools.app.common.gson
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class ApplyWithdrawCallback(val continuation: CancellableContinuation<Any?>) : Callback {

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
			// The whole ApiResponse envelope is returned rather than its result field, and
			// serverTime is not updated here.
			try {
				gson().fromJson<ApiResponse<WithdrawStatus>>(data ?: ""
					, ApplyWithdrawTypeToken().type)
			} catch (e: Exception) {
				null
			}
		} else {
			response.close()
			null
		})
	}

}
