/*
 * Lifecycle observer that holds a suspended coroutine until the owner resumes after a pause. For a
 * non-VIP user with a reward ad loaded, it then plays that ad for the current episode. It removes
 * itself before completing the continuation, so the continuation completes only once.
 */
package com.tools.app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tools.pay.PaySdk
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class NextResumedObserver(
    private val owner: LifecycleOwner,
    private val continuation: CancellableContinuation<Unit>,
    private val activity: DramaDetailActivity,
) : LifecycleEventObserver {

    private var paused = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> paused = true
            Lifecycle.Event.ON_RESUME -> {
                // A resume with no earlier pause, such as the catch-up event sent on registration,
                // is ignored.
                if (paused) {
                    owner.lifecycle.removeObserver(this)
                    // runCatching turns an exception from playRewardAd into a failed resume.
                    continuation.resumeWith(runCatching {
                        if (!PaySdk.isVip() && activity.rewardAd != null) {
                            activity.playRewardAd(activity.currentEpisodeNo, ApiUnlockFollowUp(activity))
                        }
                    })
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                owner.lifecycle.removeObserver(this)
                // A destroy before a pause and resume fails the waiting coroutine.
                continuation.resumeWithException(LifecycleDestroyedException())
            }
            else -> {}
        }
    }
}
