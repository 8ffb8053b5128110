/*
 * Binds message items to rows that show a title, a time, and either a preview with a detail button
 * or the full text with a delete button. The expanded state lives in each item's selected flag, so
 * it follows the item rather than the recycled row. Tapping the detail button or the row marks an
 * unread message read through MessageManager, and deletion is handed to the onDelete callback
 * supplied by the owner.
 */
package com.tools.app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.api.MessageItem
import com.tools.app.R
import com.tools.app.common.UIHelper
import com.tools.app.common.findFragmentActivity
import com.tools.app.mvi.MessageManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageAdapter(
    private val context: Context,
    private val messages: List<MessageItem>,
    private val onDelete: (MessageItem) -> Unit
) : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val contentPreview: TextView = itemView.findViewById(R.id.content_preview)
        val contentFull: TextView = itemView.findViewById(R.id.content_full)
        val timestamp: TextView = itemView.findViewById(R.id.timestamp)
        val detailButton: TextView = itemView.findViewById(R.id.detail_btn)
        val deleteButton: TextView = itemView.findViewById(R.id.delete)
        val unreadIndicator: View = itemView.findViewById(R.id.unread_indicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.pay_message_item, parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]

        holder.title.text = message.title
        holder.contentPreview.text = message.content
        holder.contentFull.text = message.content

        // The pattern gives month-day and hour:minute in the device locale with no year;
        // message.timestamp is read as milliseconds since the epoch, as Date expects.
        val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        holder.timestamp.text = dateFormat.format(Date(message.timestamp))

        // 更新未读状态
        holder.unreadIndicator.isVisible = !message.read

        holder.contentFull.isVisible = false
        holder.deleteButton.isVisible = false
        // Sets all four views from selected on every bind, so a recycled holder never keeps the
        // expanded look of the row it showed before.
        val update = {
            holder.contentFull.isVisible = message.selected
            holder.deleteButton.isVisible = message.selected
            holder.detailButton.isVisible = !message.selected
            holder.contentPreview.isVisible = !message.selected
        }
        update()
        holder.detailButton.setOnClickListener {
            message.selected = !message.selected
            update()
            // The dot is hidden directly instead of rebinding the row, and markRead runs only
            // while the item still reads as unread.
            if (!message.read) {
                MessageManager.markRead(message.id)
                holder.unreadIndicator.isVisible = false
            }
        }

        // 删除按钮点击
        holder.deleteButton.setOnClickListener {
            onDelete(message)
        }

        // 整体点击事件
        holder.itemView.setOnClickListener {
            if (!message.read) {
                MessageManager.markRead(message.id)
                holder.unreadIndicator.isVisible = false
            }
            // Passes the activity found from the adapter's context to
            // UIHelper.manageSubscriptions; when none is found, only the read mark happens.
            findFragmentActivity(context)?.let { UIHelper.manageSubscriptions(it) }
        }
    }
}
