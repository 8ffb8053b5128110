/*
 * Captures ApiResponse<Any> for Gson, leaving the result field untyped.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import com.google.gson.reflect.TypeToken

class PostResponseTypeToken : TypeToken<ApiResponse<Any>>()
