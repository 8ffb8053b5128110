/*
 * Captures ApiResponse<Coin> at runtime so Gson can deserialize unlock responses.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.login.model.Coin
import com.google.gson.reflect.TypeToken

class UnlockTypeToken : TypeToken<ApiResponse<Coin>>() {
}
