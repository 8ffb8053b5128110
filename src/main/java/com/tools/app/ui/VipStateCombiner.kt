/*
 * Pairs the user info with the message count, keeping argument order.
 */
package com.tools.app.ui

import app.login.model.UserInfo

internal class VipStateCombiner : suspend (UserInfo?, Int) -> Pair<UserInfo?, Int> {
    override suspend fun invoke(t1: UserInfo?, t2: Int): Pair<UserInfo?, Int> = t1 to t2
}
