/*
 * Lists subscription records in a RecyclerView. RecordListLoader is given this activity.
 * RecordAdapter is an inner class, so it reads the activity's public records list directly for its
 * item count and rows.
 */
package com.tools.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.model.SubscribeRecord
import com.tools.pay.R
import com.tools.pay.RecordListLoader
import kotlinx.coroutines.launch

/**
 * The user's subscription records.
 */
class SubRecordActivity : AppCompatActivity() {

    val records = mutableListOf<SubscribeRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_sdk_activity_sub_record)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        // The loader runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { RecordListLoader(this@SubRecordActivity).load() }
    }

    inner class RecordAdapter : RecyclerView.Adapter<RecordAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.record_title)
            val time: TextView = view.findViewById(R.id.record_time)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
            return Holder(LayoutInflater.from(parent.context).inflate(R.layout.pay_sdk_item_sub_record, parent, false))
        }

        /**
         * The adapter keeps no copy of the list, so changes to records appear only after the
         * adapter is notified.
         */
        override fun getItemCount() = records.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val record = records[position]
            holder.title.text = record.title
            holder.time.text = "${record.vipStartTimeStr} - ${record.vipEndTimeStr}"
        }
    }
}
