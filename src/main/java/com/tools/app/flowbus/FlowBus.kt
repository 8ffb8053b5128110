package com.tools.app.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers

/**
 * Event bus over [FlowBusCore]. An event is an object (see com/tools/app/Events.kt); its key is
 * the object's class name, so a post reaches every observer of the same object.
 */
object FlowBus {

    fun post(event: Any, value: Any? = null) {
        FlowBusCore.postEvent(event.javaClass.name, value, 0)
    }

    /**
     * A sticky observer also gets the last event posted before it subscribed. A post without a
     * value arrives as a plain Any.
     */
    fun observeEvent(
        owner: LifecycleOwner,
        event: Any,
        isSticky: Boolean = false,
        lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
        onReceived: (Any) -> Unit,
    ) {
        FlowBusCore.observeEvent(owner, event.javaClass.name, lifecycleState, Dispatchers.Main, isSticky, onReceived)
    }
}
