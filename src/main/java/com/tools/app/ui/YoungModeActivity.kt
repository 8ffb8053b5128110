/*
 * The restricted home screen while young mode is on, built entirely in code: a title bar, a
 * description and a three-column drama grid. The title bar's right text opens the password screen
 * in close mode. The grid is filled once in onCreate with the first 30 young-mode dramas, and
 * there is no paging or refresh.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.dpToPxInt
import com.tools.app.mvi.Data
import com.tools.app.ui.adapter.DramaAdapter
import com.tools.app.view.TitleBar
import kotlinx.coroutines.launch

/**
 * The app while young mode is on: only the server's young-mode dramas, and a way out that asks
 * for the young-mode password.
 */
class YoungModeActivity : BaseActivity() {

    companion object {
        /** Young mode replaces whatever the task held. */
        fun start(context: Context) {
            val intent = Intent(context, YoungModeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    private val dramaAdapter = DramaAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = TitleBar(this).apply {
            setTitle(R.string.young_mode)
            setRightText(getString(R.string.close_young_mode))
            // false opens the password screen in close mode, which checks the stored password.
            setRightTextClick { YoungModePwdActivity.start(this@YoungModeActivity, false) }
        }
        val desc = TextView(this).apply {
            setText(R.string.young_mode_desc)
            setPadding(16.dpToPxInt(), 8.dpToPxInt(), 16.dpToPxInt(), 8.dpToPxInt())
        }
        val list = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@YoungModeActivity, 3)
            adapter = dramaAdapter
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(desc, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A zero height with weight 1 gives the grid all the height left below the title and
            // description.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        lifecycleScope.launch {
            // Only page 1 with 30 items is ever requested.
            dramaAdapter.setItems(Data.loadYoungList(1, 30))
        }
    }
}
