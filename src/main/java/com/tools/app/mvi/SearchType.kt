/*
 * Gson type token for an ApiResponse whose result is a Drama2 list.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.google.gson.reflect.TypeToken

class SearchType : TypeToken<ApiResponse<List<Drama2>>>()
