/*
 * Captures the ApiResponse of Drama2 list type used to parse banners.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.google.gson.reflect.TypeToken

class BannersTypeToken :
	TypeToken<ApiResponse<List<Drama2>>>()
