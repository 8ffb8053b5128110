/*
 * Withdraw state code parsed by Gson, -1 until set; companion getters expose the idle 0, pending 1
 * and done 2 codes.
 */
package app.api

import com.google.gson.annotations.SerializedName

class WithdrawStatus {
    @SerializedName("withdrawStatus")
    private val withdrawStatus: Int = -1

    companion object {
        private const val STATUS_IDLE = 0
        private const val STATUS_PENDING = 1
        private const val STATUS_DONE = 2

        val statusDone get() = STATUS_DONE

        val statusPending get() = STATUS_PENDING

        val statusIdle get() = STATUS_IDLE
    }
}
