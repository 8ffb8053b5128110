/*
 * Captures ApiResponse<List<WithdrawRecord>> at runtime so Gson can deserialize withdrawal
 * records.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.WithdrawRecord
import com.google.gson.reflect.TypeToken

class WithdrawRecordTypeToken : TypeToken<ApiResponse<List<WithdrawRecord>>>() {
}
