/*
 * Gson type token for an ApiResponse whose result has no fixed type.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import com.google.gson.reflect.TypeToken

class ResponseObjectType : TypeToken<ApiResponse<Any>>()
