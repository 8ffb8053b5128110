/*
 * Captures the ApiResponse of LoginResult type for Gson parsing.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.LoginResult
import com.google.gson.reflect.TypeToken

class BindWechatTypeToken :
	TypeToken<ApiResponse<LoginResult>>()
