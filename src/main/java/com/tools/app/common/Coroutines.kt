package com.tools.app.common

import androidx.lifecycle.LifecycleOwner
import com.tools.app.ui.ObserverRemovalHandler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Resumes with [value] unless the continuation was cancelled or already resumed.
 */
fun <T> resumeIfActive(cont: CancellableContinuation<T>, value: T) {
    if (cont.isActive) cont.resume(value)
}

/**
 * Waits for this owner to be paused and resumed again (e.g. the user comes back from another
 * screen), then runs [block] and returns its result.
 */
suspend fun <T> LifecycleOwner.withNextResumed(block: () -> T): T = suspendCancellableCoroutine { cont ->
    val observer = NextResumedObserver()
    observer.resumed = Ref.BooleanRef()
    observer.owner = this
    @Suppress("UNCHECKED_CAST")
    observer.continuation = cont as CancellableContinuation<Any?>
    observer.block = block
    lifecycle.addObserver(observer)
    cont.invokeOnCancellation(ObserverRemovalHandler(this, observer))
}
