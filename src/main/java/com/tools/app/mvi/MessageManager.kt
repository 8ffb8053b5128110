/*
 * Keeps a list of messages as one JSON string in local key-value storage, plus a timestamp used to
 * limit a notification to once a day. Each change reads the whole list, edits a copy and writes it
 * back through saveMessages. Each read or write also pushes the current unread count into one
 * shared state flow, so observers update without polling. The flow holds 0 until a method first
 * reads or saves the list.
 */
package com.tools.app.mvi

import app.api.MessageItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.app.base.AppStorage
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow

object MessageManager {
    private val gson = Gson()

    // 最后一次触发通知的时间戳
    fun getLastNotificationTime(): Long =
        AppStorage.mmkv.getLong("last_notification_time", 0L)

    fun setLastNotificationTime(time: Long) {
        AppStorage.mmkv.edit().putLong("last_notification_time", time).apply()
    }

    // 全部消息缓存
    fun getAllMessages(): List<MessageItem> {
        val json = AppStorage.mmkv.getString("subscribe_messages", "")
        val result: List<MessageItem> = try {
            if (json.isNullOrEmpty()) {
                emptyList()
            } else {
                // A JSON literal null makes fromJson return null, so the !! throws and the catch
                // turns it into an empty list, the same as for malformed JSON.
                gson.fromJson<List<MessageItem>>(json, object : TypeToken<List<MessageItem>>() {}.type)!!
            }
        } catch (e: Exception) {
            emptyList()
        }
        // 同步未读数
        _unreadCountFlow.value = result.count { !it.read }
        return result
    }

    private fun saveMessages(list: List<MessageItem>) {
        AppStorage.mmkv.edit()
            .putString("subscribe_messages", gson.toJson(list)).apply()
        // Only the flow's value is updated here; the same instance stays in place, so every
        // observer keeps receiving counts.
        _unreadCountFlow.value = list.count { !it.read }
    }

    // 保存一条消息（同 id 去重，新的覆盖旧的）
    fun saveMessage(message: MessageItem) {
        val list = getAllMessages().toMutableList()
        // A match is replaced in place, so its position is kept; a new id is inserted at index 0,
        // so the newest message comes first.
        val index = list.indexOfFirst { it.id == message.id }
        if (index >= 0) {
            list[index] = message
        } else {
            list.add(0, message)
        }
        saveMessages(list)
    }

    fun markRead(messageId: String) {
        // An id that matches nothing leaves the list unchanged, but the list is still written
        // back.
        val list = getAllMessages().map {
            if (it.id == messageId) it.copy(read = true) else it
        }
        saveMessages(list)
    }

    fun removeMessage(messageId: String) {
        val list = getAllMessages().filterNot { it.id == messageId }
        saveMessages(list)
    }

    fun countUnread(): Int = getAllMessages().count { !it.read }

    // -------------------------------------------------------------------------
    // 未读消息数（各处观察同一份数据）
    // -------------------------------------------------------------------------

    private val _unreadCountFlow = MutableStateFlow(0)

    fun getUnreadCountFlow() = _unreadCountFlow

    // -------------------------------------------------------------------------
    // 每日提醒节流
    // -------------------------------------------------------------------------

    /**
     * 今日是否已发送过通知
     */
    fun wasNotifiedToday(): Boolean {
        val lastTime = getLastNotificationTime()
        // The lastTime check keeps the default 0 from counting. Days are compared in the device's
        // local time zone, so 23:59 and 00:01 of the next day give different starts.
        return startOfDay(System.currentTimeMillis()) == startOfDay(lastTime) && lastTime > 0L
    }

    /**
     * Truncates to local midnight: 15:42:10.500 becomes 00:00:00.000 of the same date.
     */
    private fun startOfDay(timestamp: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }
}
