/*
 * Captures the generic ApiResponse of ActorInfo list type for Gson parsing.
 */
package com.tools.app.mvi

import app.api.ActorInfo
import app.api.ApiResponse
import com.google.gson.reflect.TypeToken

class ActorListTypeToken :
	TypeToken<ApiResponse<List<ActorInfo>>>()
