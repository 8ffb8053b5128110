/*
 * Captures the generic ApiResponse of Drama2 list type for Gson.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.google.gson.reflect.TypeToken

class AllTypeToken :
	TypeToken<ApiResponse<List<Drama2>>>()
