/*
 * Lists stored messages from MessageManager, with an empty-state view and a back button. onCreate
 * must bind views first, since every later step reaches them through nullable fields and does
 * nothing when they are null. Each load, including the one after a delete, builds a fresh
 * MessageAdapter over a new snapshot of the messages.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.mvi.MessageManager
import com.xhroi.report.sdk.XHReportSdk

class MessageCenterActivity : BaseActivity() {

    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var backButton: ImageView? = null
    private var adapter: MessageAdapter? = null

    private fun bindViews() {
        recyclerView = findViewById(R.id.recycler_view)
        emptyView = findViewById(R.id.empty)
        backButton = findViewById(R.id.back)
    }

    private fun loadData() {
        val messages = MessageManager.getAllMessages()

        // Deleting removes the message and reloads the whole list, which also updates the empty
        // view.
        adapter = MessageAdapter(this, messages) {
            MessageManager.removeMessage(it.id)
            loadData()
        }
        recyclerView?.adapter = adapter

        // 控制空数据视图
        emptyView?.isVisible = messages.isEmpty()
    }

    private fun setupBackButton() {
        // 设置返回按钮点击
        backButton?.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // A placeholder adapter over an empty list stays in place until loadData installs the real
        // one.
        adapter = MessageAdapter(this, emptyList()) {
            MessageManager.removeMessage(it.id)
            loadData()
        }
        recyclerView?.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_center)
        bindViews()
        setupRecyclerView()
        loadData()
        setupBackButton()
        // Reports a show event on every onCreate, including recreation after a configuration
        // change.
        XHReportSdk.getInstance().trackEvent("sub_msg_show")
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MessageCenterActivity::class.java)
            // 如果不是Activity Context，添加NEW_TASK标志
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
