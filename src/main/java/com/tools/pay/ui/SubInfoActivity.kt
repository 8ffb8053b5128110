package com.tools.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.R
import com.tools.pay.SubInfoLoader
import com.tools.pay.cancelSubscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Subscription management: next payment, amount and channel of the subscription on the pay
 * channels of the extra "channels", cancelling its auto-renewal, and the subscription records.
 */
class SubInfoActivity : AppCompatActivity() {

    /** The pay channels to look the subscription up on, in order. */
    val orderIds = MutableStateFlow<List<Int?>>(emptyList())
    var payChannel = -1
    var subId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_sdk_activity_sub_info)
        orderIds.value = intent.getIntArrayExtra("channels")?.toList().orEmpty()
        findViewById<View>(R.id.cancel_sub).setOnClickListener {
            lifecycleScope.launch { cancelSubscription() }
        }
        findViewById<View>(R.id.sub_record).setOnClickListener {
            startActivity(Intent(this, SubRecordActivity::class.java))
        }
        lifecycleScope.launch { SubInfoLoader(this@SubInfoActivity).load() }
    }

    companion object {
        fun closePage(activity: Activity) {
            activity.finish()
        }
    }
}
