/*
 * Gson type token for an ApiResponse carrying a WalletInfo result.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.WalletInfo
import com.google.gson.reflect.TypeToken

class QueryRevenueType : TypeToken<ApiResponse<WalletInfo>>()
