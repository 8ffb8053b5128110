/*
 * Captures ApiResponse<List<Drama2>> for Gson, keeping the list's element type.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.google.gson.reflect.TypeToken

class ListByCategoryTypeToken : TypeToken<ApiResponse<List<Drama2>>>()
