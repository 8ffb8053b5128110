/*
 * Shows the user's withdrawal records in a vertical RecyclerView, with an EmptyView covering the
 * loading and no-data states. onCreate inflates the lazily created binding and configures the
 * empty view, switching it to loading. It then attaches the nested adapter and fetches the records
 * in lifecycleScope. When the fetch returns, the adapter receives the list and the empty view
 * switches to empty or idle, depending on whether any record came back. The adapter formats each
 * row's amount, time and status by itself.
 */
package com.tools.app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.WithdrawRecord
import app.api.WithdrawStatus
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.appColor
import com.tools.app.common.fenToYuanString
import com.tools.app.common.getStringById
import com.tools.app.databinding.ActivityWithdrawRecordBinding
import com.tools.app.databinding.ItemWithdrawRecordBinding
import com.tools.app.mvi.Api
import com.tools.app.ui.adapter.BaseAdapter
import com.tools.app.view.EmptyView
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class WithdrawRecordActivity : BaseActivity() {

    private val bindingLazy by lazy {
        ActivityWithdrawRecordBinding.inflate(layoutInflater)
    }

    private val binding inline get() = bindingLazy

    class WithdrawRecordAdapter : BaseAdapter<ItemWithdrawRecordBinding, WithdrawRecord>() {

        /**
         * One formatter per adapter instance is reused for every row, and it uses the default
         * locale and time zone.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemWithdrawRecordBinding>, position: Int
        ) {
            val record = items[position]
            val binding = holder.binding
            binding.title.text = AppContext.get()
                .getString(R.string.withdraw_yuan, record.amount.fenToYuanString())
            // record.time is passed straight to Date, so it is read as milliseconds since the
            // epoch.
            binding.desc.text = dateFormat.format(Date(record.time))
            // The divider is hidden only on the last row: with five records, position 4 equals
            // itemCount - 1 and draws no divider.
            binding.divider.isVisible = position != itemCount - 1

            // Only the idle status uses the red app color, while done and pending both use black
            // text with different strings.
            when (record.status) {
                WithdrawStatus.statusDone -> {
                    binding.status.text = getStringById(R.string.withdraw_success)
                    binding.status.setTextColor(Color.BLACK)
                }
                WithdrawStatus.statusIdle -> {
                    binding.status.text = getStringById(R.string.withdraw_fail)
                    binding.status.setTextColor(R.color.red.appColor)
                }
                WithdrawStatus.statusPending -> {
                    binding.status.text = getStringById(R.string.withdraw_pending)
                    binding.status.setTextColor(Color.BLACK)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderWithBinding<ItemWithdrawRecordBinding> {
            val binding = ItemWithdrawRecordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return BaseViewHolderWithBinding(binding)
        }
    }

    private val adapter = WithdrawRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.empty.setIcon(R.drawable.withdraw_empty)
        binding.empty.setTips(getString(R.string.no_withdraw_record))

        // Loading is shown before the request starts, so the screen is not blank while
        // Api.withdrawRecord runs.
        binding.empty.setStatus(EmptyView.loadingStatus)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            // A null result is treated like an empty list, so both cases end in the empty status
            // below.
            val records = Api.withdrawRecord() ?: emptyList()
            adapter.setItems(records)
            // The status is set after setItems, so the empty view leaves loading only once the
            // rows are in place.
            binding.empty.setStatus(if (records.isEmpty()) EmptyView.emptyStatus else EmptyView.idleStatus)
        }
    }
}
