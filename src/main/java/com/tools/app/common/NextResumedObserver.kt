/*
 * Suspends a coroutine until the owner's lifecycle resumes again after a pause. On that resume it
 * runs block and resumes the continuation with block's result or exception. If the lifecycle is
 * destroyed first, the continuation is resumed with LifecycleDestroyedException instead. All four
 * lateinit fields must be set before the observer is added.
 */
package com.tools.app.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

/**
 * 在经历一次暂停后的下一次 ON_RESUME 时执行 [block] 并恢复协程；
 * 生命周期销毁时以 [LifecycleDestroyedException] 恢复。
 */
class NextResumedObserver : LifecycleEventObserver {
    /**
     * Being a Ref, the flag can be shared with the code that registers this observer; it is set on
     * ON_PAUSE.
     */
    lateinit var resumed: Ref.BooleanRef
    lateinit var owner: LifecycleOwner
    lateinit var continuation: CancellableContinuation<Any?>
    lateinit var block: () -> Any?

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            event == Lifecycle.Event.ON_PAUSE -> resumed.element = true
            event == Lifecycle.Event.ON_RESUME -> {
                if (resumed.element) {
                    // Removing the observer before resuming means a later ON_RESUME or ON_DESTROY
                    // cannot resume the same continuation again.
                    owner.lifecycle.removeObserver(this)
                    continuation.resumeWith(
                        runCatching {
                            // runCatching turns an exception from block into a failed resume
                            // instead of letting it escape the lifecycle callback.
                            this.block.invoke()
                        }
                    )
                }
            }

            event == Lifecycle.Event.ON_DESTROY -> {
                owner.lifecycle.removeObserver(this)
                continuation.resumeWithException(LifecycleDestroyedException())
            }
        }
    }
}
