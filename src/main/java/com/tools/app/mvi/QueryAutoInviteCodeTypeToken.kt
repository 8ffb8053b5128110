/*
 * Captures ApiResponse<InviteBinding> so Gson keeps the generic argument.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.InviteBinding
import com.google.gson.reflect.TypeToken

class QueryAutoInviteCodeTypeToken : TypeToken<ApiResponse<InviteBinding>>()
