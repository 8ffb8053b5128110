/*
 * Checks MessageManager's newest-first list, its unread count through countUnread and the
 * unread-count flow, replacement of a message by id, and removal.
 */
package com.tools.app.mvi

import app.api.MessageItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageManagerTest {
    @Test
    fun readAndUnreadCounts() {
        listOf("a", "b", "c").forEach { MessageManager.saveMessage(MessageItem(id = it, title = "t$it")) }
        // Saved as a, b, c, listed newest first.
        assertEquals(listOf("c", "b", "a"), MessageManager.getAllMessages().map { it.id })
        assertEquals(3, MessageManager.countUnread())
        MessageManager.markRead("b")
        assertEquals(2, MessageManager.getUnreadCountFlow().value)
        // The same id replaces the stored message in place, read state included.
        MessageManager.saveMessage(MessageItem(id = "b", title = "new"))
        assertEquals(3, MessageManager.countUnread())
        // The replaced message keeps its place, second in the list.
        assertEquals("new", MessageManager.getAllMessages()[1].title)
        MessageManager.removeMessage("c")
        assertEquals(listOf("b", "a"), MessageManager.getAllMessages().map { it.id })
        // Worked: c was unread, so removing it takes the count from 3 to 2.
        assertEquals(2, MessageManager.getUnreadCountFlow().value)
    }
}
