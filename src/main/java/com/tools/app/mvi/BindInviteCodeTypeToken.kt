/*
 * Captures the ApiResponse of BindResult type for Gson deserialization.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.BindResult
import com.google.gson.reflect.TypeToken

class BindInviteCodeTypeToken :
	TypeToken<ApiResponse<BindResult>>()
