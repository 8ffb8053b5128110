/*
 * Captures ApiResponse<List<Drama2>> for Gson, which would otherwise lose the generic type.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.google.gson.reflect.TypeToken

class HotRecommendTypeToken : TypeToken<ApiResponse<List<Drama2>>>()
