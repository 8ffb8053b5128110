/*
 * Gson type token for an ApiResponse carrying a UserSummary result.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.UserSummary
import com.google.gson.reflect.TypeToken

class QueryUserType : TypeToken<ApiResponse<UserSummary>>()
