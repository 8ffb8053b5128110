/*
 * Captures ApiResponse<ListData> for Gson, keeping the generic argument.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.ListData
import com.google.gson.reflect.TypeToken

class HotWordsTypeToken : TypeToken<ApiResponse<ListData>>()
