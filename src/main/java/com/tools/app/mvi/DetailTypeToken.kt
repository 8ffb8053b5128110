/*
 * Captures the ApiResponse of DramaDetail type for Gson parsing.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.DramaDetail
import com.google.gson.reflect.TypeToken

class DetailTypeToken :
	TypeToken<ApiResponse<DramaDetail>>()
