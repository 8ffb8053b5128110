/*
 * Captures the ApiResponse of WithdrawStatus type for Gson deserialization.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.WithdrawStatus
import com.google.gson.reflect.TypeToken

class ApplyWithdrawTypeToken :
	TypeToken<ApiResponse<WithdrawStatus>>()
