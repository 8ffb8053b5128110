/*
 * Gson type token for an ApiResponse carrying a ShareInfo result.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.ShareInfo
import com.google.gson.reflect.TypeToken

class QueryShareInfoType : TypeToken<ApiResponse<ShareInfo>>()
