package com.tools.app

// Events of the app's FlowBus (com.tools.app.flowbus.FlowBus): each object is one key.

/** The drama SDK has started (value: Boolean success). Observed sticky. */
object DpInitEvent

/** The ad SDK has started. Observed sticky. */
object TtAdInitEvent

/** A promotion plan named a drama (value: the drama id, String). */
object PromotionEvent

/** The report SDK identified a paying user. */
object IbuEvent

/** A deep link asked for a drama (value: Pair of drama id String and episode index Int). */
object EventTracker

/** The remote config was loaded. Observed sticky. */
object AppEvents

/** The package config was loaded. Observed sticky. */
object ConfigEvents

/** A page event, e.g. a page was closed (value: the page text, String). */
object PageName

/** A subscription notice to show (value: the message, String). */
object DialogEvents

/** The user came back to the app after a share. */
object FlowBusTopics

/** The invite info should be refreshed. */
object ShareEvents

/** A task reward changed the coin balance. */
object TaskEvent

/** The VIP state changed (value: Boolean). */
object VipStateEvent

/** Closes the young-mode dialog. */
object FlowEvents2

/** An overlay dialog opens (value false) or closes (value true). */
object FlowEvents3
