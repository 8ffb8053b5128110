/*
 * Handles a deep-link intent by reading the id and index query parameters from its URI. When id is
 * non-empty, it posts the pair to FlowBus under EventTracker, then starts MainActivity or
 * SplashActivity depending on whether privacy was accepted. The activity finishes itself whether
 * or not the intent carries data.
 */
package com.tools.app.ui

import android.os.Bundle
import android.util.Log
import com.tools.app.AppContext
import com.tools.app.EventTracker
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseActivity
import com.tools.app.flowbus.FlowBus

class DeepLinkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("DeepLink", "deepLink scheme=${intent?.scheme} uri=${intent?.data}")
        val data = intent?.data
        if (data != null) {
            // runCatching absorbs any exception from parsing or starting the next screen, so
            // finish still runs.
            runCatching {
                val host = data.host
                val id = data.getQueryParameter("id")
                val index = data.getQueryParameter("index")

                Log.e("DeepLink", "host=$host dramaId=$id index=$index")
                if (!id.isNullOrEmpty()) {
                    // A missing or non-numeric index becomes 0, so index=abc posts (id, 0).
                    FlowBus.post(EventTracker, id to (index?.toIntOrNull() ?: 0))
                    if (AppStorage.isPrivacyAccepted) {
                        MainActivity.start(AppContext.get())
                    } else {
                        SplashActivity.start(AppContext.get())
                    }
                }
            }
            finish()
        } else finish()
    }
}
