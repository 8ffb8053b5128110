/*
 * Checks under Robolectric that AppStorage writes its values into MMKV under the keys read here.
 * It also checks that clearAll resets counts, flags and sign days while keeping privacy consent
 * and the first launch time. setUp gives AppContext and MMKV the test application before each
 * test.
 */
package com.tools.app.base

import android.app.Application
import com.tencent.mmkv.MMKV
import com.tools.app.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStorageTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
    }

    @Test
    fun valuesAreStoredAndClearAllKeepsConsentAndFirstLaunch() {
        AppStorage.isPrivacyAccepted = true
        AppStorage.firstLaunchTime = 1_700_000_000_000L
        AppStorage.setDoneSomethingCount("watch", 3)
        AppStorage.setDoneSomething("watch", true)
        AppStorage.signDays = 2

        // A store opened anew reads what AppStorage wrote.
        assertEquals(3, MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).decodeInt("k_dosomthct_watch", 0))
        // Consent is read from the separate no_clear store, while the count and sign days come
        // from the default multi-process store.
        assertTrue(MMKV.mmkvWithID("no_clear").decodeBool("isPrivacyAccepted", false))
        assertEquals(2, MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).decodeInt("signDays", 0))

        // App clears the store on every start once the report token exists.
        AppStorage.clearAll()
        assertTrue(AppStorage.isPrivacyAccepted)
        assertEquals(1_700_000_000_000L, AppStorage.firstLaunchTime)
        assertEquals(0, AppStorage.getDoneSomethingCount("watch"))
        assertFalse(AppStorage.hasDoneSomething("watch"))
        assertEquals(0, AppStorage.signDays)
        // After clearAll, the app reads as opened for the first time again.
        assertTrue(AppStorage.isFirstOpen)
    }
}
