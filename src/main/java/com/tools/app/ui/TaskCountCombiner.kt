/*
 * Pairs the VIP flag with the signed-day count, in argument order.
 */
package com.tools.app.ui

internal class TaskCountCombiner : suspend (Boolean, Int) -> Pair<Boolean, Int> {
    override suspend fun invoke(
        t1: Boolean,
        t2: Int
    ): Pair<Boolean, Int> {
        return t1 to t2
    }
}
