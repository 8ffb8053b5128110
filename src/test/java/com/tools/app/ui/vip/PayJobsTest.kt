package com.tools.app.ui.vip

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.ui.AppDriver
import com.tools.app.ui.MainActivity
import com.tools.app.ui.RechargeActivity
import com.tools.app.ui.ServerRule
import com.tools.app.ui.dialog.AgreeDialog
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import com.tools.pay.ui.SubInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Recharge, VIP and login from the app's start against the server stand-in: nothing is paid unless
 * the test marks the order paid.
 */
@RunWith(RobolectricTestRunner::class)
class PayJobsTest {
    @get:Rule val stand = ServerRule()
    private val payHost get() = stand.payHost
    private val accounts get() = stand.accounts
    private lateinit var main: MainActivity

    private fun startApp() {
        main = AppDriver.agreeAndContinue(AppDriver.launch()) as MainActivity
    }

    /** Opens the next activity that [from] started of [type]. */
    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        var intent = shadowOf(from).nextStartedActivity
        while (intent.component?.className != type.name) intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(type, intent).setup().get().also { AppDriver.settle(2000) }
    }

    private fun meTab(): View {
        val root = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        ((0 until root.childCount).map { root.getChildAt(it) }.single { it.id == R.id.tab_layout } as ViewGroup)
            .getChildAt(3).performClick()
        AppDriver.settle()
        return main.supportFragmentManager.findFragmentByTag("ME")!!.requireView()
    }

    private fun items(page: Activity, grid: Int, text: Int): List<String> {
        val list = page.findViewById<RecyclerView>(grid)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(text).text.toString() }
    }

    private fun dialogTexts() = AppDriver.shownDialogs().flatMap { AppDriver.texts(it.window!!.decorView) }

    @Test
    fun buyCoinsUnpaidThenPaidThenWechat() {
        startApp()
        val me = meTab()
        me.findViewById<View>(R.id.to_recharge).performClick()
        val page = open(main, RechargeActivity::class.java)
        // Alipay is chosen: its coin products in the coin grid, its VIP products in the other
        assertEquals(listOf("600", "1500"), items(page, R.id.coin_recycler, R.id.coin))
        assertEquals(listOf("7天", "30天"), items(page, R.id.vip_recycler, R.id.name))
        val coinCard = { page.findViewById<RecyclerView>(R.id.coin_recycler).getChildAt(0) }

        // the agreement is not ticked: tapping a card asks first, then pays; the user cancels
        coinCard().performClick()
        (AppDriver.shownDialogs().last() as AgreeDialog).findViewById<View>(R.id.pay_btn).performClick()
        val unpaid = stand.newOrder()
        AppDriver.settle(3000)
        assertEquals("coin_600_1", unpaid.skuId)
        assertEquals(0L, accounts.coins(unpaid.uid))
        assertEquals(0L, PayCoin.getCoinBalance())

        // the same tap, the order paid (by the test) while the user is away in Alipay
        coinCard().performClick()
        accounts.markPaid(stand.newOrder(unpaid).orderId)
        AppDriver.settle(3000)
        assertEquals("600", page.findViewById<TextView>(R.id.gold).text.toString())
        assertEquals(600L, accounts.coins(unpaid.uid))

        // WeChat is not installed here: its order stays unpaid and says so
        page.findViewById<View>(R.id.wechat).performClick()
        AppDriver.settle()
        val paid = accounts.lastOrder()
        coinCard().performClick()
        val wechat = stand.newOrder(paid)
        AppDriver.settle(2000)
        assertEquals("coin_600_0", wechat.skuId)
        assertEquals(0L, wechat.paidTime)
        assertEquals(600L, accounts.coins(unpaid.uid))
        page.finish()
        AppDriver.settle()
        assertEquals("600", me.findViewById<TextView>(R.id.gold).text.toString())
    }

    @Test
    fun subscribeVipAtLaunchOnlyWhenPaidThenCancel() {
        startApp()
        // the launch chain opens the VIP page: no screenshots, its VIP products of Alipay
        val vip = open(main, VipActivity::class.java)
        assertTrue(vip.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertEquals(listOf("7天", "30天"), items(vip, R.id.recycler_view, R.id.name))

        vip.findViewById<View>(R.id.find_account).performClick()
        AppDriver.settle()
        AppDriver.shownDialogs().last().findViewById<View>(R.id.confirm).performClick()
        AppDriver.settle()
        assertEquals(vip.getString(R.string.pay_sdk_failed_to_find_account), ShadowToast.getTextOfLatestToast())

        vip.findViewById<CheckBox>(R.id.checkbox).performClick()
        vip.findViewById<View>(R.id.pay_btn).performClick()
        val unpaid = stand.newOrder()
        AppDriver.settle(3000)
        assertTrue(dialogTexts().contains(vip.getString(R.string.pay_sdk_failed_to_pay_user_cancel)))
        assertFalse(PaySdk.isVip())
        assertFalse(accounts.isVip(unpaid.uid))
        assertFalse(vip.isFinishing)

        vip.findViewById<View>(R.id.pay_btn).performClick()
        accounts.markPaid(stand.newOrder(unpaid).orderId)
        AppDriver.settle(3000)
        assertTrue(vip.isFinishing)
        assertTrue(PaySdk.isVip())
        assertTrue(accounts.isVip(unpaid.uid))

        // a VIP's card on the Me tab manages the subscription: cancelling stops the renewal
        meTab().findViewById<View>(R.id.vip_card).performClick()
        val info = open(main, SubInfoActivity::class.java)
        info.findViewById<View>(R.id.cancel_sub).performClick()
        AppDriver.settle()
        assertTrue(AppDriver.shownDialogs().last() is AlertDialog)
        assertFalse(accounts.user(unpaid.uid).subscription.renewing)
        assertTrue(accounts.isVip(unpaid.uid))
    }

    @Test
    fun loginOnlyForTheProductsTheConfigNames() {
        payHost.skuConfigExt = """{"login":{"month":true}}"""
        startApp()
        val vip = open(main, VipActivity::class.java)
        val cards = vip.findViewById<RecyclerView>(R.id.recycler_view)

        // with the agreement ticked, the month asks for a login first: the phone login finds no
        // number and Alipay's login is cancelled, so nothing is ordered
        vip.findViewById<CheckBox>(R.id.checkbox).performClick()
        cards.getChildAt(1).performClick()
        AppDriver.settle()
        (AppDriver.shownDialogs().last() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.settle(3000)
        assertFalse(PaySdk.isLoggedIn())
        assertEquals(null, accounts.lastOrder())
        // the week needs none: its tap pays at once
        cards.getChildAt(0).performClick()
        assertEquals("vip_week_1", stand.newOrder().skuId)
        AppDriver.settle(2000)

        // the Me tab's avatar offers the same login to a user not logged in
        vip.finish()
        meTab().findViewById<View>(R.id.avatar).performClick()
        AppDriver.settle()
        (AppDriver.shownDialogs().last() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(PaySdk.isLoggedIn())
    }
}
