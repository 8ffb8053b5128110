/*
 * Fetches subscribe records, replaces the activity's record list, attaches a fresh adapter and
 * shows the empty view only when no records came back.
 */
package com.tools.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.ui.SubRecordActivity

class RecordListLoader(private val activity: SubRecordActivity) {

    suspend fun load() {
        // A null result counts as an empty list.
        val result = PaySdk.querySubscribeRecords() ?: listOf()
        activity.records.clear()
        activity.records.addAll(result)
        activity.findViewById<RecyclerView>(R.id.recycler_view).adapter = activity.RecordAdapter()
        activity.findViewById<View>(R.id.empty).visibility =
            if (activity.records.isEmpty()) View.VISIBLE else View.GONE
    }
}
