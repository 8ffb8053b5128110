/*
 * Captures the ApiResponse of Category list type for Gson.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Category
import com.google.gson.reflect.TypeToken

class CategoriesTypeToken :
	TypeToken<ApiResponse<List<Category>>>()
