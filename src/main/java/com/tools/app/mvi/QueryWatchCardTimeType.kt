/*
 * Gson type token for an ApiResponse carrying a WatchRecord result.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.WatchRecord
import com.google.gson.reflect.TypeToken

class QueryWatchCardTimeType : TypeToken<ApiResponse<WatchRecord>>()
