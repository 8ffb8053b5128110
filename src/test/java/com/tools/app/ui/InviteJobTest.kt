package com.tools.app.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.ui.dialog.InviteDialog
import com.tools.app.ui.dialog.InviteRuleDialog
import com.tools.app.ui.dialog.InviteVipDialog
import com.tools.app.ui.dialog.NewUserGiftDialog
import com.tools.app.ui.dialog.ShareDramaDialog
import com.tools.app.ui.dialog.ShareInviteDialog
import com.tools.app.ui.dialog.ShareInviteVipDialog
import com.tools.app.ui.dialog.ShareResultDialog
import com.tools.app.ui.dialog.WithdrawSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Invite, withdraw and share from the app's start: the launch chain's invite dialogs (both
 * variants), Home's floating window to the invite page, a withdrawal of the invite cash with its
 * record, a drama's share dialog; and the rules of the countdown and of withdrawals.
 */
@RunWith(RobolectricTestRunner::class)
class InviteJobTest {
    @get:Rule val stand = ServerRule()
    private val service get() = stand.service
    private val accounts get() = stand.accounts
    private val app get() = RuntimeEnvironment.getApplication()

    private fun post(path: String, json: String) {
        val c = URL(stand.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        c.inputStream.use { it.readBytes() }
    }

    /** Another device binds this user's invite code, which pays this user the new-invite cash. */
    private fun aFriendBindsMyCode() {
        val me = accounts.current()
        accounts.register("friend-device")
        post("/service.example/api/v2/invite/bind", """{"inviteCode":"${service.inviteCodeOf(me)}"}""")
        accounts.register(accounts.user(me).deviceToken)
    }

    /** WeChat's sign-in cannot run here (no WeChat app): the account is bound on the server. */
    private fun wechatBound() = post("/service.example/api/v1/withdraw/bind/wechat", """{"code":"wx-auth-0001"}""")

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return type.cast(AppDriver.open(next)).also { AppDriver.settle(2000) }
    }

    /** Launch and consent; the VIP page the launch opens stays unopened. */
    private fun startToMain(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppDriver.agreeAndContinue(AppDriver.launch()) as MainActivity
        assertEquals("com.tools.app.ui.vip.VipActivity", shadowOf(main).nextStartedActivity.component!!.className)
        return main
    }

    /** Back from the VIP page, the launch chain goes on: the new-user gift (closed), then the invite step. */
    private fun startToTheInviteStep(): MainActivity {
        val main = startToMain()
        AppDriver.controllers[main]!!.pause().resume()
        AppDriver.settle(3000)
        (AppDriver.shownDialogs().last() as NewUserGiftDialog).findViewById<View>(R.id.close).performClick()
        AppDriver.settle(2000)
        return main
    }

    private fun find(root: View, test: (View) -> Boolean): View? = if (test(root)) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    /** The view of Home's floating invite window (the one holding its close button) that opens the invite page. */
    private fun floatingWindow(main: Activity) = WindowManagerGlobal.getInstance().windowViews.filter { it.context == main }.firstNotNullOf { window ->
        find(window) { it.hasOnClickListeners() && it.id != R.id.close && it.findViewById<View>(R.id.close) != null }
    }

    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    /** The app goes to the background for the share and comes back to [activity]. */
    private fun backFromTheShare(activity: Activity) {
        AppDriver.controllers.filterKeys { !it.isFinishing && it.application == app }.values.forEach { it.pause().stop() }
        AppDriver.controllers[activity]!!.start().resume()
        AppDriver.settle(2000)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun inviteAndWithdrawFromTheStart() {
        val main = startToTheInviteStep()
        // The chain's invite dialog (the cash variant) and its rules.
        val inviteDialog = AppDriver.shownDialogs().last() as InviteDialog
        assertEquals("3元", inviteDialog.findViewById<TextView>(R.id.cash).text.toString())
        inviteDialog.findViewById<View>(R.id.qa).performClick()
        val rules = AppDriver.shownDialogs().last() as InviteRuleDialog
        assertEquals("好友累计看剧达标，你可得0.6元", rules.findViewById<TextView>(R.id.rules_step2).text.toString())
        rules.dismiss()
        inviteDialog.findViewById<View>(R.id.close).performClick()
        AppDriver.settle(2000)

        // The chain ends in Home's floating window, which opens the invite page.
        floatingWindow(main).performClick()
        val invite = open(main, InviteActivity::class.java)
        val code = service.inviteCodeOf(accounts.current())
        assertEquals("我的邀请码：$code", text(invite, R.id.invite_code))
        assertEquals("还差1人可获得1天VIP奖励", text(invite, R.id.progress_text))
        // The event lasts the config's seven days from the user's first visit.
        assertTrue(text(invite, R.id.time), text(invite, R.id.time).matches(Regex("活动结束倒计时6天23小时59分\\d+秒")))
        invite.findViewById<View>(R.id.copy).performClick()
        assertEquals(code, clip())
        invite.findViewById<View>(R.id.rule).performClick()
        assertEquals("https://page.example/invite_rule.html", shadowOf(invite).nextStartedActivity.getStringExtra("url"))

        // Binding a friend's code gives this user the VIP day of the result dialog.
        invite.findViewById<EditText>(R.id.input).setText("QX7K2M9P")
        invite.findViewById<View>(R.id.submit).performClick()
        AppDriver.settle(2000)
        (AppDriver.shownDialogs().last() as ShareResultDialog).dismiss()

        // Sharing: WeChat is not installed; the link is copied, and the return from the share
        // closes the dialog and pays the share task.
        invite.findViewById<View>(R.id.invite_btn).performClick()
        AppDriver.settle(2000)
        val share = AppDriver.shownDialogs().last() as ShareInviteDialog
        share.findViewById<View>(R.id.share_wx).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        share.findViewById<View>(R.id.share_all).performClick()
        assertEquals("https://page.example/share.html?inviteCode=$code", clip())
        val coins = accounts.coins(accounts.current())
        backFromTheShare(invite)
        assertFalse(share.isShowing)
        assertEquals(coins + 50, accounts.coins(accounts.current()))
        AppDriver.shownDialogs().forEach { it.dismiss() }

        // A friend's bind pays 0.6 yuan; 0.3 of it goes to the bound WeChat and shows in the records.
        aFriendBindsMyCode()
        wechatBound()
        invite.findViewById<View>(R.id.withdraw).performClick()
        val withdraw = open(invite, WithdrawActivity::class.java)
        assertEquals("0.6", text(withdraw, R.id.cash))
        val amounts = withdraw.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("0.3元", "1元", "5元"), (0 until amounts.childCount).map { (amounts.getChildAt(it) as TextView).text.toString() })
        // A second tap while the request is out sends no second withdrawal.
        repeat(2) { withdraw.findViewById<View>(R.id.withdraw_btn).performClick() }
        AppDriver.settle(2000)
        assertTrue(AppDriver.shownDialogs().last() is WithdrawSuccessDialog)
        assertEquals("0.3", text(withdraw, R.id.cash))
        // An earlier withdrawal that the server has paid out shows below it as done.
        service.user(accounts.current()).withdrawals.add(mapOf("amount" to 100, "time" to 0, "status" to 2))
        withdraw.findViewById<View>(R.id.record).performClick()
        val records = open(withdraw, WithdrawRecordActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        val row = records.getChildAt(0)
        assertEquals("提现0.3元", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("审核中", row.findViewById<TextView>(R.id.status).text.toString())
        assertEquals("提现成功", records.getChildAt(1).findViewById<TextView>(R.id.status).text.toString())
    }

    @Test
    fun vipOnlyVariantFromTheStart() {
        // A config without invite cash gives the VIP-only variant.
        service.config.addProperty("inviteActCashNew", 0)
        service.config.addProperty("inviteActCashPay", 0)
        val main = startToTheInviteStep()
        val inviteDialog = AppDriver.shownDialogs().last() as InviteVipDialog
        inviteDialog.findViewById<View>(R.id.qa).performClick()
        val rules = AppDriver.shownDialogs().last() as InviteRuleDialog
        assertEquals("好友看剧达标，你可获得看剧会员", rules.findViewById<TextView>(R.id.rules_step2).text.toString())
        rules.dismiss()
        inviteDialog.findViewById<View>(R.id.btn).performClick()
        AppDriver.settle(2000)
        (AppDriver.shownDialogs().last() as ShareInviteVipDialog).dismiss()
        AppDriver.settle(2000)

        // Dragged to the right edge and let go, the window snaps flush inside that edge.
        val window = floatingWindow(main).rootView
        val params = window.layoutParams as WindowManager.LayoutParams
        val screenWidth = app.resources.displayMetrics.widthPixels
        val y = params.y + 10f
        listOf(MotionEvent.ACTION_DOWN to params.x + 10f, MotionEvent.ACTION_MOVE to screenWidth - 20f,
            MotionEvent.ACTION_MOVE to screenWidth - 10f, MotionEvent.ACTION_UP to screenWidth - 5f).forEachIndexed { i, (action, x) ->
            window.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, x, y, 0).apply { offsetLocation(-params.x.toFloat(), -params.y.toFloat()) })
        }
        AppDriver.settle(2000)
        assertTrue(window.width > 0)
        assertEquals(screenWidth - window.width, params.x)

        floatingWindow(main).performClick()
        val invite = open(main, InviteActivity::class.java)
        assertFalse(invite.findViewById<View>(R.id.cash_layout).isShown)
        assertEquals("我的邀请码：${service.inviteCodeOf(accounts.current())}", text(invite, R.id.invite_vip_code))
        invite.findViewById<View>(R.id.invite_vip_btn).performClick()
        AppDriver.settle(2000)
        assertTrue(AppDriver.shownDialogs().last() is ShareInviteVipDialog)
    }

    @Test
    fun shareADramaFromThePlayer() {
        val main = startToMain()
        find(main.window.decorView) { it is TextView && it.text.toString() == "立即观看" }!!.performClick()
        val detail = open(main, DramaDetailActivity::class.java)
        detail.findViewById<View>(R.id.share).performClick()
        AppDriver.settle(2000)
        val share = AppDriver.shownDialogs().last() as ShareDramaDialog
        share.findViewById<View>(R.id.share_wx).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        // With WeChat installed, the card goes to WeChat as an image through the file provider.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        share.findViewById<View>(R.id.share_wx).performClick()
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.component!!.className)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://com.tools.app.DramaFileProvider/share/" + image.lastPathSegment, image.toString())
        assertTrue(File(app.filesDir, "share/" + image.lastPathSegment).length() > 0)
        backFromTheShare(detail)
        assertFalse(share.isShowing)
    }

    /** The countdown's seconds left, or null when it shows none. */
    private fun secondsLeft(invite: Activity) = Regex("活动结束倒计时(\\d+)天(\\d+)小时(\\d+)分(\\d+)秒").matchEntire(text(invite, R.id.time))
        ?.destructured?.let { (d, h, m, s) -> ((d.toLong() * 24 + h.toLong()) * 60 + m.toLong()) * 60 + s.toLong() }

    @Test
    fun countdownRunsFromTheServerTimeToTheEventEnd() {
        service.config.addProperty("inviteActTime", Duration.ofMinutes(10).toMillis())
        val main = startToMain()
        InviteActivity.start(main)
        val invite = open(main, InviteActivity::class.java)
        // The end is the server's, and so is the time it is counted from.
        val left = secondsLeft(invite)!!
        assertTrue("$left", left in 540..600)
        // It ticks on the device's monotonic clock (its ticks come on real time, hence the settles).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        repeat(30) { if (secondsLeft(invite)!! > left - 58) AppDriver.settle(100) }
        assertTrue("$left ${secondsLeft(invite)}", secondsLeft(invite)!! in left - 64..left - 58)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        repeat(30) { if (secondsLeft(invite) != null) AppDriver.settle(100) }
        assertEquals("", text(invite, R.id.time))
        // Opened when the server's time is past the end, the page shows no countdown at all.
        service.config.addProperty("inviteActTime", 0)
        InviteActivity.start(main)
        assertEquals("", text(open(main, InviteActivity::class.java), R.id.time))
    }

    @Test
    fun withdrawNeedsWechatAndStaysWithinTheBalance() {
        val main = startToMain()
        aFriendBindsMyCode()
        InviteActivity.start(main)
        val invite = open(main, InviteActivity::class.java)
        // The friend's bind is in the page's records, count and revenue.
        val record = invite.findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
        assertEquals("用户" + accounts.userOf("friend-device"), record.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("畅看VIP1天", record.findViewById<TextView>(R.id.desc).text.toString())
        assertEquals("1人", text(invite, R.id.invite_user_count))
        assertEquals("0.6元", text(invite, R.id.cash))
        invite.findViewById<View>(R.id.withdraw).performClick()
        // Without a bound WeChat account the withdrawal asks WeChat's sign-in, which finds no WeChat app.
        open(invite, WithdrawActivity::class.java).findViewById<View>(R.id.withdraw_btn).performClick()
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())

        wechatBound()
        invite.findViewById<View>(R.id.withdraw).performClick()
        val withdraw = open(invite, WithdrawActivity::class.java)
        val amounts = withdraw.findViewById<RecyclerView>(R.id.recycler_view)
        // 1 yuan is more than the 0.6 balance: the server refuses it and the balance stays.
        amounts.getChildAt(1).performClick()
        withdraw.findViewById<View>(R.id.withdraw_btn).performClick()
        AppDriver.settle(2000)
        assertEquals(app.getString(R.string.withdraw_fail), ShadowToast.getTextOfLatestToast())
        assertEquals("0.6", text(withdraw, R.id.cash))
        // Two withdrawals of 0.3 yuan empty the balance, which turns the button off.
        repeat(2) {
            amounts.getChildAt(0).performClick()
            withdraw.findViewById<View>(R.id.withdraw_btn).performClick()
            AppDriver.settle(2000)
        }
        assertEquals("0", text(withdraw, R.id.cash))
        assertFalse(withdraw.findViewById<View>(R.id.withdraw_btn).isEnabled)
    }
}
