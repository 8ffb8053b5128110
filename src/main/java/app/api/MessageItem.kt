package app.api

/**
 * 消息列表项数据类
 *
 * @property id 消息ID
 * @property title 消息标题
 * @property content 消息内容
 * @property type 消息类型
 * @property timestamp 消息时间戳
 * @property read 是否已读
 * @property extraData 额外数据（可选）
 */
data class MessageItem(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val type: String = "",
    val timestamp: Long = 0,
    val read: Boolean = false,
    val extraData: Map<String, Any>? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; copies
     * start unselected.
     */
    var selected: Boolean = false
}
