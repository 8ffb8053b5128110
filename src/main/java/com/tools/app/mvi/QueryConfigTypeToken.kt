/*
 * Captures ApiResponse<AppConfig2> so Gson keeps the generic argument.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.AppConfig2
import com.google.gson.reflect.TypeToken

class QueryConfigTypeToken : TypeToken<ApiResponse<AppConfig2>>()
