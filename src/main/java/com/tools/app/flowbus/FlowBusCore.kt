/*
 * Provides a process-wide event bus keyed by event name. Each name maps to one plain and one
 * sticky MutableSharedFlow, both created lazily by getOrCreateFlow. postEvent emits every value
 * into both flows of a name on the bus's own main scope. A plain observer therefore sees only
 * later posts, while a sticky observer also gets the last value replayed. Lifecycle observers
 * collect inside the owner's lifecycleScope and run callbacks on the given dispatcher. The
 * consuming observer overwrites the replayed value with a sentinel that lifecycle observers skip.
 */
package com.tools.app.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.tools.app.utils.LogUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * FlowBusCore
 * 对外提供Flow事件总线，支持生命周期
 *
 */

object FlowBusCore {

    // 已消费事件的占位值，观察者收到时忽略
    private val nullSentinel = Any()
    /**
     * This scope is never cancelled, so delayed posts still fire after the caller is gone.
     */
    private val scope = MainScope() // 事件总线自己使用的延迟Helper
    private val flows = HashMap<String, MutableSharedFlow<Any>>() // 用于普通事件
    private val stickyFlows = HashMap<String, MutableSharedFlow<Any>>() // 用于粘性事件

    private fun <T> invokeCallback(value: Any, onReceived: (value: T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        try {
            onReceived.invoke(value as T)
        } catch (e: Exception) {
            LogUtils.e("FlowBusCore", e)
        }
    }

    fun getOrCreateFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> {
        var eventFlow: MutableSharedFlow<Any>? = if (isSticky) {
            stickyFlows[eventName]
        } else {
            flows[eventName]
        }

        if (eventFlow == null) {
            val replay = if (isSticky) 1 else 0  //粘性事件重放一次
            // One extra buffer slot with DROP_OLDEST means emit never suspends; if a collector
            // lags, the older pending value is dropped.
            eventFlow =
                MutableSharedFlow(replay, 1, BufferOverflow.DROP_OLDEST)
            if (isSticky) stickyFlows[eventName] = eventFlow else flows[eventName] = eventFlow
        }
        return eventFlow
    }

    /**
     * 订阅事件
     */
    fun <T> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: ((value: T) -> Unit),
    ) {
        LogUtils.info("FlowBusCore", "observe Event:$eventName")
        lifecycleOwner.lifecycleScope.launch {
            // Collection is suspended while the lifecycle is below minState and cancelled when the
            // owner is destroyed.
            lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
                val flow = getOrCreateFlow(eventName, isSticky)
                flow.collectLatest { value ->
                    if (value != nullSentinel) launch(dispatcher) {
                        // This launches in the whenStateAtLeast scope, so the collector moves on
                        // at once and pending callbacks end with the owner.
                        invokeCallback(value, onReceived)
                    }
                }
            }
        }

    }

    //订阅事件并消费
    fun <T> observeEventConsumed(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: ((value: T) -> Unit),
    ) {
        LogUtils.info("FlowBusCore", "observe Event:$eventName intercept")
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
                val flow = getOrCreateFlow(eventName, isSticky)
                flow.collectLatest { value ->
                    if (value != nullSentinel) {
                        launch(dispatcher) {
                            invokeCallback(value, onReceived)  //消费一次
                        }
                        // On a sticky flow this replaces the replay cache. For example, a posted 5
                        // is delivered once, and observers attaching later replay only the
                        // sentinel, which they skip.
                        flow.emit(nullSentinel) //抛出占位值，避免被其他流程的观察者消费到
                    }
                }
            }
        }
    }

    //屏蔽生命周期-粘性事件默认自动接收一次
    suspend fun <T> observeWithoutLifecycle(
        eventName: String, isSticky: Boolean, onReceived: ((value: T) -> Unit)
    ) {
        val flow = getOrCreateFlow(eventName, isSticky)
        // Collects without a lifecycle, so it suspends until the caller's coroutine is cancelled.
        flow.collect { value ->
            invokeCallback(value, onReceived)
        }
    }

    /**
     * 发送事件
     * @param eventName 事件key
     * @param value 事件值
     * @param timeMillis 事件延迟
     */
    fun postEvent(eventName: String, value: Any?, timeMillis: Long) {
        LogUtils.info("FlowBusCore", "post Event:$eventName , value = $value")

        // 使用相同的事件值同时发送给普通事件和粘性事件
        val flows = listOfNotNull(
            getOrCreateFlow(eventName, false), // 普通事件
            getOrCreateFlow(eventName, true)   // 粘性事件
        )
        // Each post goes to both flows of the name, so plain and sticky observers of that name
        // both receive it.
        flows.forEach { flow ->
            scope.launch {
                delay(timeMillis) // 延迟发送
                // A null value is sent as a new Any object because the flows hold only non-null
                // values.
                flow.emit(value ?: Any()) // 发送事件
            }
        }
    }
}
