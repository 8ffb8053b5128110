/*
 * Hosts TaskFragment, created with newInstance(true), in a FrameLayout built in code. When the
 * page is destroyed, it posts a close event on FlowBus under PageName.
 */
package com.tools.app.ui

import android.os.Bundle
import android.widget.FrameLayout
import com.tools.app.PageName
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.flowbus.FlowBus

class TaskActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 简单放一个容器
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        // Both -1 values are MATCH_PARENT.
        setContentView(container, FrameLayout.LayoutParams(-1, -1))

        // 显示任务页 Fragment
        val fragment = TaskFragment.newInstance(true)
        // The fragment is attached synchronously and may commit even after state is saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "TASK")
            .commitNowAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        FlowBus.post(PageName, "任务页-关闭")
    }

    override fun isTransparentStatusBar() = true
}
