/*
 * Captures ApiResponse<List<Drama2>?> at runtime so Gson can deserialize the Drama2 list.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.google.gson.reflect.TypeToken

class YoungListTypeToken : TypeToken<ApiResponse<List<Drama2>?>>() {
}
