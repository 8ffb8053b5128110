/*
 * Captures the ApiResponse of UserStatus type for Gson deserialization.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.UserStatus
import com.google.gson.reflect.TypeToken

class DoRegisterTypeToken :
	TypeToken<ApiResponse<UserStatus>>()
