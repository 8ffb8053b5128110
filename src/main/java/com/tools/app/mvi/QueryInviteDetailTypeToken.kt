/*
 * Captures ApiResponse<InviteInfo> so Gson keeps the generic argument.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.InviteInfo
import com.google.gson.reflect.TypeToken

class QueryInviteDetailTypeToken : TypeToken<ApiResponse<InviteInfo>>()
