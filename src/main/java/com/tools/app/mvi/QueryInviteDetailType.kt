/*
 * Gson type token for an ApiResponse carrying an InviteInfo result.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.InviteInfo
import com.google.gson.reflect.TypeToken

class QueryInviteDetailType : TypeToken<ApiResponse<InviteInfo>>()
