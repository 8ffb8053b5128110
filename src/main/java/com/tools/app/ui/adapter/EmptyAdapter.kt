/*
 * Supplies a single full-size placeholder row that says either that there is no data or that the
 * network is unavailable. The choice is made each time the row is bound. The retry button and its
 * listener are set up once when the view is created, so whether the button appears depends only on
 * the callback given to the constructor.
 */
package com.tools.app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.common.dpToPxInt
import com.tools.app.utils.NetworkUtils
import com.tools.app.view.EmptyView

class EmptyAdapter(val retryCallback: (() -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always exactly one row, whatever data the screen has.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView as EmptyView) {
            // Connectivity is checked at bind time, so rebinding the row after the network changes
            // updates the icon and message.
            if (NetworkUtils.isNetworkAvailable(context.applicationContext)) {
                setIcon(R.drawable.ic_empty_holder)
                setTips(context.getString(R.string.empty_no_data_tips))
            } else {
                setIcon(R.drawable.ic_no_net)
                setTips(context.getString(R.string.empty_no_net_tips))
            }
            setStatus(EmptyView.emptyStatus)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            EmptyView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    topMargin = 50.dpToPxInt()
                }
                setOnRetryListener { retryCallback?.invoke() }
                // The retry button is only offered when a callback was supplied
                setButtonVisible(retryCallback != null)
            }
        ) {}
    }
}
