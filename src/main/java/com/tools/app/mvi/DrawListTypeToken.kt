/*
 * Captures the ApiResponse of Drama2 list type for Gson parsing.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.google.gson.reflect.TypeToken

class DrawListTypeToken :
	TypeToken<ApiResponse<List<Drama2>>>()
