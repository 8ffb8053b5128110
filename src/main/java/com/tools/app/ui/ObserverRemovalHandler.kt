/*
 * Completion or cancellation handler that detaches the given observer from the owner's lifecycle,
 * whatever the cause.
 */
package com.tools.app.ui

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverRemovalHandler(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        owner.lifecycle.removeObserver(observer)
    }
}
