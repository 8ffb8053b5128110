package com.tools.app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.api.MessageItem
import com.tools.app.R
import com.tools.app.WebViewActivity
import com.tools.app.base.AppStorage
import com.tools.app.common.UIHelper
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.mvi.MessageManager
import com.tools.app.mvi.waitFor
import com.tools.app.ui.adapter.DramaAdapter
import com.tools.app.ui.adapter.HistoryAdapter
import com.tools.app.ui.dialog.ShareResultDialog
import com.tools.app.ui.dialog.Tip2Dialog
import com.tools.app.ui.dialog.YoungModeDialog
import com.tools.app.ui.vip.VipActivity
import com.tools.pay.ui.SubInfoActivity
import com.xhroi.report.sdk.XHReportSdk
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

/**
 * The Me tab and the pages it opens: records, messages, feedback, about, invite code, young mode.
 */
@RunWith(RobolectricTestRunner::class)
class MeJobsTest {
    /**
     * The rule instance is per test; accounts is a getter, so each read goes through the rule of
     * the test now running rather than one captured at construction.
     */
    @get:Rule val stand = ServerRule()
    private val accounts get() = stand.accounts
    /**
     * Also a getter: every use asks AppDatabase.instance again, so each test sees whatever
     * instance the app holds at that moment.
     */
    private val dao get() = AppDatabase.instance.dramaDao()

    @Before
    fun start() {
        // Clearing at both ends also covers records left by other test classes that share this
        // JVM, not only by this class's own tests.
        clearRecords()
    }

    @After
    fun stop() {
        clearRecords()
    }

    /** The database outlives a test in this JVM: each test starts and leaves it without records. */
    private fun clearRecords() = thread { AppDatabase.instance.clearAllTables() }.join()

    /**
     * Depth-first search from v that returns the first view, in pre-order, that is shown and
     * passes test, or null when none does; a hidden parent makes all its children unshown too, so
     * hidden subtrees never match.
     */
    private fun <T : View> find(v: View, test: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (v.isShown && test(v)) return v as T
        // Stops at the first match found in any child, so an earlier sibling's descendant wins
        // over a later sibling itself.
        if (v is ViewGroup) for (i in 0 until v.childCount) find<T>(v.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun click(v: View) {
        // Settling after each click lets posted work, coroutines and started activities run before
        // the caller asserts.
        v.performClick()
        AppDriver.settle()
    }

    /** Opens the next started activity of [type], passing over others started before it (ads, launch pages). */
    private fun <T : Activity> next(type: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each call consumes one intent from Robolectric's queue, so intents passed over here
        // cannot be read later by another next call.
        var intent = app.nextStartedActivity
        // If no started intent names type, the queue runs out, the loop reaches null and the test
        // fails with an exception, so each next call also asserts the start happened.
        while (intent.component?.className != type.name) intent = app.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return (AppDriver.open(intent) as T).also { AppDriver.settle() }
    }

    private fun startToMe(): Pair<MainActivity, View> {
        // Consent is accepted first; agreeAndContinue's result is cast, so anything other than
        // MainActivity fails here.
        val main = AppDriver.agreeAndContinue(AppDriver.launch()) as MainActivity
        click(main.window.decorView.findViewWithTag("ME"))
        // The view comes from the fragment tagged "ME"; the !! fails the test if clicking the tab
        // did not add it.
        return main to main.supportFragmentManager.findFragmentByTag("ME")!!.requireView()
    }

    /**
     * Reads the text of view id from whichever dialog was shown last.
     */
    private fun dialogText(id: Int) = AppDriver.shownDialogs().last().findViewById<TextView>(id).text.toString()

    /** Opens the [index]th drama of Home's list, follows it and leaves the player. */
    private fun followAndWatch(main: MainActivity, index: Int) {
        // getChildAt indexes laid-out rows of the first shown RecyclerView backed by DramaAdapter,
        // not adapter positions, so index must be a row already on screen.
        click(find<RecyclerView>(main.window.decorView) { it is RecyclerView && it.adapter is DramaAdapter }!!.getChildAt(index))
        val detail = next(DramaDetailActivity::class.java)
        click(detail.findViewById(R.id.follow))
        // Driving the detail activity to destroyed is how the test leaves the player; dialogs it
        // left open are dismissed so the next find sees Home.
        AppDriver.controllers[detail]!!.pause().stop().destroy()
        AppDriver.shownDialogs().forEach { it.dismiss() }
    }

    @Test
    fun followWatchRecordsMessageAndFeedback() {
        val main = AppDriver.agreeAndContinue(AppDriver.launch()) as MainActivity
        followAndWatch(main, 0)
        followAndWatch(main, 1)
        // Records read back from the DAO, kept only where isFinished is set, are the expected
        // follow list; its order is the order the later assertions compare against.
        val followed = dao.findPlays(0, 10).filter { it.isFinished }.map { it.title }
        assertEquals(2, followed.size)

        // Me: the follow strip from the database, newest first; the history tab shows the same two
        click(main.window.decorView.findViewWithTag("ME"))
        val me = main.supportFragmentManager.findFragmentByTag("ME")!!.requireView()
        // The name row shows the current account's id after the "ID：" prefix.
        assertEquals("ID：" + accounts.current(), me.findViewById<TextView>(R.id.name).text.toString())
        val strip = me.findViewById<RecyclerView>(R.id.recycler_view).adapter as HistoryAdapter
        assertEquals(followed, strip.items.map { it.title })
        assertFalse(me.findViewById<View>(R.id.empty_text).isShown)
        // Switching to the history tab leaves the strip's items unchanged.
        click(me.findViewById(R.id.history))
        assertEquals(followed, strip.items.map { it.title })

        // "All" opens the records on the history tab; edit, choose the first, delete it
        click(me.findViewById(R.id.all))
        val records = next(RecordActivity::class.java)
        val pager = records.findViewById<ViewPager>(R.id.view_pager)
        // Opened through "All", the records pager starts on item 1, the history tab.
        assertEquals(1, pager.currentItem)
        click(records.findViewById(R.id.edit))
        // The history page is the fragment whose "type" argument is 1; the pager's child order is
        // not relied on.
        val page = records.supportFragmentManager.fragments.single { it.arguments?.getInt("type") == 1 }.requireView()
        val history = page.findViewById<RecyclerView>(R.id.recycler_view)
        // In edit mode a row click selects the row instead of opening it.
        click(history.getChildAt(0))
        click(page.findViewById(R.id.delete))
        // Deleting the first row removes that record from the database; the Me strip drops it too
        // without being reopened, and the history list keeps one row.
        assertEquals(followed.drop(1), dao.findPlays(0, 10).map { it.title })
        assertEquals(followed.drop(1), strip.items.map { it.title })
        assertEquals(1, history.adapter!!.itemCount)

        // the user turns VIP (a paid order): the avatar now manages the subscription
        accounts.markPaid(accounts.order(accounts.current(), "vip_week_1", 1, 2, 0, 1990).orderId)
        AppDriver.controllers[main]!!.pause().resume()
        AppDriver.settle()
        click(me.findViewById(R.id.avatar))
        next(SubInfoActivity::class.java)

        // the renewal is due in two days: its notice, in yuan, is stored and read in the message
        // center that Home's message icon opens (the check's five-minute window starts afresh)
        UIHelper::class.java.getDeclaredField("lastSubscriptionNotifyTime").apply { isAccessible = true }.setLong(UIHelper, 0L)
        // The check runs on main's lifecycleScope; waitFor holds the test until the notice has
        // been saved, and the dialog the check showed is then dismissed.
        main.lifecycleScope.launch { UIHelper.checkSubscriptionNotify() }
        waitFor { MessageManager.getAllMessages().isNotEmpty() }
        AppDriver.settle()
        AppDriver.shownDialogs().last().dismiss()
        click(main.window.decorView.findViewWithTag("MAIN"))
        click(main.findViewById(R.id.message_icon))
        val center = next(MessageCenterActivity::class.java)
        assertTrue(center.findViewById<View>(R.id.unread_indicator).isShown)
        click(center.findViewById(R.id.detail_btn))
        val notice = center.findViewById<TextView>(R.id.content_full).text.toString()
        assertTrue(notice, notice.contains("通过支付宝自动续费19.9元"))
        // Expanding the detail marks the message read: the indicator hides and the unread count
        // flow drops to 0.
        assertFalse(center.findViewById<View>(R.id.unread_indicator).isShown)
        assertEquals(0, MessageManager.getUnreadCountFlow().value)

        // feedback: empty text refused; sent with contact and user ids, then the tip dialog
        click(main.window.decorView.findViewWithTag("ME"))
        click(me.findViewById(R.id.feedback))
        val feedback = next(FeedbackActivity::class.java)
        // Submitting with no text shows the plz_input_feedback_text toast and sends nothing.
        click(feedback.findViewById(R.id.submit))
        assertEquals(feedback.getString(R.string.plz_input_feedback_text), ShadowToast.getTextOfLatestToast())
        // Surrounding spaces are trimmed before sending: " 好看 " arrives as "好看".
        feedback.findViewById<EditText>(R.id.content_input).setText(" 好看 ")
        feedback.findViewById<EditText>(R.id.contact_input).setText("13800000000")
        click(feedback.findViewById(R.id.submit))
        val sent = XHReportSdk.getInstance().events.last { it.name == "feedback" }.params
        // userBizId is sent as null for this account.
        assertEquals(mapOf("content" to "好看", "phone" to "13800000000", "userId" to accounts.current(), "userBizId" to null), sent)
        assertTrue(AppDriver.shownDialogs().last() is Tip2Dialog)
        click(AppDriver.shownDialogs().last().findViewById(R.id.tv_dialog_btn_one))
        // The tip dialog's single button finishes the feedback page.
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun recordsOpenOnTheChosenTabAndShareEditMode() {
        listOf(1L, 2L, 3L).forEach { id ->
            dao.saveDrama(Drama().apply { dramaId = id; title = "d$id"; isFinished = id < 3; currentEpisode = if (id > 1) 1 else 0 })
        }
        // A throwaway set-up activity serves as the launcher; 0 asks for the follow tab.
        RecordActivity.launch(Robolectric.buildActivity(Activity::class.java).setup().get(), 0)
        val records = next(RecordActivity::class.java)
        val pager = records.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(0, pager.currentItem)
        // Both pager children are taken; which one is the follow tab is decided later by its item
        // count, not by child order.
        val pages = (0..1).map { pager.getChildAt(it) }
        // A page counts as in edit mode while its select_all control is visible.
        val group = { page: View -> page.findViewById<View>(R.id.select_all).visibility == View.VISIBLE }
        assertFalse(records.findViewById<View>(R.id.cancel).isShown)
        assertTrue(pages.none(group))

        // edit reaches both tabs; select-all then delete empties the follow tab only
        click(records.findViewById(R.id.edit))
        assertTrue(records.findViewById<View>(R.id.cancel).isShown)
        assertFalse(records.findViewById<View>(R.id.edit).isShown)
        assertTrue(pages.all(group))
        // The follow tab is the page listing two dramas, ids 1 and 2.
        val follow = pages.first { it.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 2 }
        click(follow.findViewById(R.id.select_all))
        assertTrue(follow.findViewById<View>(R.id.select_all).isSelected)
        click(follow.findViewById(R.id.delete))
        assertEquals(0, follow.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(setOf(2L, 3L), dao.findPlays(0, 10).map { it.dramaId }.toSet())
        assertTrue(dao.findPlays(0, 10).none { it.isFinished })

        // Cancel leaves edit mode on both tabs together and shows edit again.
        click(records.findViewById(R.id.cancel))
        assertTrue(pages.none(group))
        assertTrue(records.findViewById<View>(R.id.edit).isShown)
    }

    @Test
    fun messageCenterCountsUnreadAndOpensSubscriptions() {
        MessageManager.saveMessage(MessageItem(id = "a", title = "A", content = "a"))
        MessageManager.saveMessage(MessageItem(id = "b", title = "B", content = "b"))
        MessageCenterActivity.start(RuntimeEnvironment.getApplication())
        val center = next(MessageCenterActivity::class.java)
        val list = center.findViewById<RecyclerView>(R.id.recycler_view)
        val row = { i: Int -> list.getChildAt(i) }
        // Both saved messages start unread.
        assertEquals(2, MessageManager.getUnreadCountFlow().value)

        // expanding reads it and offers delete; deleting leaves the other row, still unread
        click(row(0).findViewById(R.id.detail_btn))
        assertEquals(1, MessageManager.getUnreadCountFlow().value)
        click(row(0).findViewById(R.id.delete))
        assertEquals(listOf("a"), MessageManager.getAllMessages().map { it.id })
        assertEquals(1, MessageManager.getUnreadCountFlow().value)

        // a row click reads it and opens subscription management
        click(row(0))
        assertEquals(0, MessageManager.getUnreadCountFlow().value)
        next(SubInfoActivity::class.java)
        click(row(0).findViewById(R.id.detail_btn))
        click(row(0).findViewById(R.id.delete))
        // Deleting the last message shows the empty view.
        assertTrue(center.findViewById<View>(R.id.empty).isShown)
    }

    @Test
    fun meRowsInviteCodeYoungModeAndAbout() {
        val (main, me) = startToMe()
        // young mode: its dialog on the first visit only
        assertTrue(AppDriver.shownDialogs().last() is YoungModeDialog)
        click(AppDriver.shownDialogs().last().findViewById(R.id.open_young))
        assertEquals(main.getString(R.string.young_mode_toast), ShadowToast.getTextOfLatestToast())
        click(AppDriver.shownDialogs().last().findViewById(R.id.ok))
        click(main.window.decorView.findViewWithTag("MAIN"))
        click(main.window.decorView.findViewWithTag("ME"))
        assertTrue(AppDriver.shownDialogs().none { it is YoungModeDialog })

        // invite code: empty, unknown (H4005), then a real code binds and a day of watch card shows
        click(me.findViewById(R.id.invite_code))
        val input = AppDriver.shownDialogs().last().findViewById<EditText>(R.id.input)
        // An empty input is refused with plz_input_invite_code before any code is checked.
        click(AppDriver.shownDialogs().last().findViewById(R.id.ok))
        assertEquals(main.getString(R.string.plz_input_invite_code), ShadowToast.getTextOfLatestToast())
        input.setText("NOPE0000")
        click(AppDriver.shownDialogs().last().findViewById(R.id.ok))
        assertEquals("邀请码不存在，请检查后重试", ShadowToast.getTextOfLatestToast())
        input.setText("QX7K2M9P")
        click(AppDriver.shownDialogs().last().findViewById(R.id.ok))
        assertTrue(AppDriver.shownDialogs().last() is ShareResultDialog)
        AppDriver.shownDialogs().last().dismiss()
        AppDriver.controllers[main]!!.pause().resume()
        AppDriver.settle()
        // After the bind and a resume, the first watch-card line formats watch_card_hour with
        // "23".
        assertEquals(main.getString(R.string.watch_card_hour, "23"), me.findViewById<TextView>(R.id.watch_card_time1).text.toString())
        click(me.findViewById(R.id.invite_code))
        AppDriver.shownDialogs().last().findViewById<EditText>(R.id.input).setText("HT4W8N2C")
        click(AppDriver.shownDialogs().last().findViewById(R.id.ok))
        // A second code after the bind fails and the result dialog's title reports it.
        assertEquals("未成功获得畅看VIP", dialogText(R.id.tv_title))
        click(AppDriver.shownDialogs().last().findViewById(R.id.close))

        // earn coins opens the task page; contact offers the support mail
        click(me.findViewById(R.id.earn_coin))
        next(TaskActivity::class.java)
        click(me.findViewById(R.id.contact))
        // The contact dialog formats contact_by_email with the email string resource.
        assertEquals(main.getString(R.string.contact_by_email, main.getString(R.string.email)), dialogText(R.id.tv_content))
        click(AppDriver.shownDialogs().last().findViewById(R.id.close))

        // unregister only tells what it would cost
        click(me.findViewById(R.id.unregister))
        assertEquals(main.getString(R.string.unregister_tip), dialogText(R.id.tv_content))
        // The right button closes the unregister tip without further steps.
        click(AppDriver.shownDialogs().last().findViewById(R.id.tv_dialog_btn_right))
        assertTrue(AppDriver.shownDialogs().none { it is Tip2Dialog })

        // about: pages through WebViewActivity; five quick taps on the logo allow screenshots on the VIP page
        click(me.findViewById(R.id.about))
        val about = next(AboutActivity::class.java)
        assertEquals("V3.3.3", about.findViewById<TextView>(R.id.app_version).text.toString())
        click(about.findViewById(R.id.user_collect))
        assertEquals(about.getString(R.string.user_info_collect_url), next(WebViewActivity::class.java).intent.getStringExtra("url"))
        // performClick without settling keeps the taps quick; four leave canScreenshot off and the
        // fifth turns it on.
        repeat(4) { about.findViewById<View>(R.id.logo).performClick() }
        assertFalse(AppStorage.canScreenshot)
        about.findViewById<View>(R.id.logo).performClick()
        assertTrue(AppStorage.canScreenshot)
        click(me.findViewById(R.id.vip_card))
        val flags = next(VipActivity::class.java).window.attributes.flags
        // With canScreenshot on, the VIP page's window lacks FLAG_SECURE.
        assertEquals(0, flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun youngModeTurnsOnInAStoreReviewBuildAndOpensItsOwnPageUntilThePasswordClosesIt() {
        // A store build (its manifest names the channel) whose version the pay server has under review.
        val app = RuntimeEnvironment.getApplication()
        // The channel is written into the package's manifest metadata before launch, so startup
        // reads it as a store build.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString("app.build.channel", "huawei")
        // Set on the pay host stand before startToMe, so the launch's requests see this value.
        stand.payHost.adv = "30033"
        startToMe()
        // Other dialogs may sit above it, so the last YoungModeDialog is chosen rather than the
        // last dialog.
        click(AppDriver.shownDialogs().last { it is YoungModeDialog }.findViewById(R.id.open_young))
        val open = next(YoungModePwdActivity::class.java)
        // The password page is searched by widget type: its first shown EditText and first shown
        // Button.
        val openInput = find<EditText>(open.window.decorView) { it is EditText }!!
        val openConfirm = find<View>(open.window.decorView) { it is android.widget.Button }!!
        // Two entries that differ show password_not_same and young mode stays off.
        listOf("2468", "1357").forEach { openInput.setText(it); click(openConfirm) }
        assertEquals(open.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast())
        assertFalse(AppStorage.isYoungMode)
        // Two matching entries turn young mode on and open YoungModeActivity.
        listOf("2468", "2468").forEach { openInput.setText(it); click(openConfirm) }
        assertTrue(AppStorage.isYoungMode)
        next(YoungModeActivity::class.java)

        // a later launch opens young mode's page; the right password closes it
        AppDriver.launch()
        AppDriver.settle()
        val young = next(YoungModeActivity::class.java)
        assertTrue(find<RecyclerView>(young.window.decorView) { it is RecyclerView }!!.adapter!!.itemCount > 0)
        // The close control is found by its close_young_mode text.
        click(find(young.window.decorView) { (it as? TextView)?.text == young.getString(R.string.close_young_mode) }!!)
        val pwd = next(YoungModePwdActivity::class.java)
        val input = find<EditText>(pwd.window.decorView) { it is EditText }!!
        val confirm = find<View>(pwd.window.decorView) { it is android.widget.Button }!!
        input.setText("1357")
        click(confirm)
        // A wrong password shows password_error and keeps young mode on; the right one turns it
        // off and opens MainActivity.
        assertEquals(pwd.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        input.setText("2468")
        click(confirm)
        assertFalse(AppStorage.isYoungMode)
        next(MainActivity::class.java)
    }
}
