package com.tools.app.ui

import android.view.ViewGroup
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.ui.dialog.PrivacyStep1Dialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app launched from its launcher: the splash asks for consent, and the agree button leads on
 * to MainActivity with its four tabs, Home shown.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val stand = ServerRule()

    @Test
    fun launcherThroughConsentToMain() {
        val splash = AppDriver.launch()
        assertTrue(splash is SplashActivity)
        assertTrue(AppDriver.shownDialogs().last() is PrivacyStep1Dialog)
        assertFalse(AppStorage.isPrivacyAccepted)

        val main = AppDriver.agreeAndContinue(splash)

        assertTrue(AppStorage.isPrivacyAccepted)
        assertTrue(main is MainActivity)
        // The bottom bar is the page root's own tab_layout (Home has one of its own further down).
        val root = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val tabs = (0 until root.childCount).map { root.getChildAt(it) }.single { it.id == R.id.tab_layout } as ViewGroup
        assertEquals(4, tabs.childCount)
        val shown = (main as MainActivity).supportFragmentManager.fragments.filter { it.isVisible }
        assertTrue(shown.single() is HomeFragment)
    }
}
