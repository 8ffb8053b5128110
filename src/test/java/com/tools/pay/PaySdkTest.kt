/*
 * Robolectric tests that drive the pay SDK end to end against the ServerRule's accounts. Every
 * test first calls initSdk, which starts PaySdk with a random device token and waits for its
 * callback, so each test works with its own newly registered user. The tests then pay through each
 * channel and check the failure codes, make the user VIP by marking an order paid on the server
 * side and then cancel the renewal through SubInfoActivity, and add and spend coins with PayCoin.
 * SDK callbacks, dialogs and activity starts arrive through the main looper, so the tests wait for
 * them with await, which runs that looper.
 */
package com.tools.pay

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import api.BindBankDialog
import api.PayConfig
import api.UserCallback
import app.login.model.UserInfo
import com.tools.app.ui.ServerRule
import com.tools.pay.platform.PayWebActivity
import com.tools.pay.ui.SubInfoActivity
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The pay SDK as the app uses it (PaySdk, PayCoin), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaySdkTest {
    @get:Rule val stand = ServerRule()
    /**
     * Looked up on the rule at each use; the tests read a token's user, the last order and coin
     * balances from it, and mark orders paid through it.
     */
    private val accounts get() = stand.accounts
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test registers under a token no other
     * test uses.
     */
    private val token = "device-" + UUID.randomUUID()

    /** Runs the main looper (and its clock) until what() answers. */
    private fun <T> await(what: () -> T?): T {
        // Up to 1500 rounds of 50 ms of looper time plus a 5 ms real sleep: about 75 s of
        // simulated clock and at least 7.5 s of wall time before it gives up.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // repeat is inline, so this return leaves await itself with the value; null means keep
            // waiting.
            what()?.let { return it }
            // Idling the looper alone does not advance real time, so the sleep gives work running
            // off the main thread the chance to finish and post back.
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    private fun awaitStarted(activity: Class<*>): Intent = await {
        // Each nextStartedActivity call takes the next recorded start off the list, so starts of
        // other classes are dropped while waiting.
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == activity.name }
    }

    private fun initSdk(): UserInfo {
        var result: Pair<Boolean, UserInfo?>? = null
        PaySdk.init(app, PayConfig(deviceToken = token), object : UserCallback {
            override fun onResult(isSuccess: Boolean, user: UserInfo?) {
                result = isSuccess to user
            }
        })
        val (registered, user) = await { result }
        assertTrue(registered)
        // A successful init is expected to carry the user; a null one fails the test here.
        return user!!
    }

    @Test
    fun registersOnInitAndFlowsTheUser() {
        val user = initSdk()
        assertEquals(accounts.userOf(token), user.userId)
        assertEquals(user, PaySdk.getUserStateFlow().value)
        // a device-only user is neither logged in nor VIP
        assertFalse(PaySdk.isLoggedIn())
        assertFalse(PaySdk.isVip())
    }

    @Test
    fun payThroughEachChannelEndsUnpaid() {
        initSdk()
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // querySkuList is a suspend call, so runBlocking waits for it; a null list fails the test
        // at the !!.
        val skus = runBlocking { PaySdk.querySkuList() }!!
        val failures = linkedMapOf<Int, Int>()
        for (channel in listOf(1, 0, 10, 12, 15)) {
            // first throws if the server lists no vip_month SKU for this channel.
            val sku = skus.first { it.payChannel == channel && it.skuId.startsWith("vip_month") }
            // Any call to paySuccess fails the test; only payFail should be reached, and it
            // records the code under its channel.
            PaySdk.pay(page.get(), sku, paySuccess = { throw AssertionError("paid") },
                payFail = { _, code, _ -> failures[channel] = code })
            // Channels 1 and 0 need no user steps and fail on their own.
            when (channel) {
                10, 12 -> {
                    // the user goes to Alipay's page and comes back without paying
                    await { shadowOf(app).nextStartedActivity?.takeIf { it.data?.scheme == "alipays" } }
                    page.pause().stop()
                    // Idling between stop and start runs anything posted while the page is in the
                    // background, as when the user returns from another app.
                    shadowOf(Looper.getMainLooper()).idle()
                    page.start().resume()
                }
                15 -> {
                    // no card yet: the card form, then the bank's page, closed by the user
                    val form = await { ShadowDialog.getLatestDialog() as? BindBankDialog }
                    form.findViewById<TextView>(R.id.submit).performClick()
                    val bankPage = awaitStarted(PayWebActivity::class.java)
                    Robolectric.buildActivity(PayWebActivity::class.java, bankPage).setup().destroy()
                }
            }
            // Waiting per channel means each failure is recorded before the next pay starts.
            await { failures[channel] }
        }
        // Alipay: user cancelled; WeChat: not installed; the others: not paid
        assertEquals(mapOf(1 to -2, 0 to -10, 10 to -1, 12 to -1, 15 to -1), failures)
        assertFalse(PaySdk.isVip())
        // paidTime 0 means the last order created was never paid.
        assertEquals(0L, accounts.lastOrder().paidTime)
    }

    @Test
    fun vipOnlyAfterTheOrderIsMarkedPaidThenTheSubscriptionIsCancelled() {
        initSdk()
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sku = runBlocking { PaySdk.querySkuList() }!!.first { it.skuId == "vip_month_1" }
        var failure: Int? = null
        PaySdk.pay(page, sku, payFail = { _, code, _ -> failure = code })
        // -2 is the same code that channel 1 gives in the test above.
        assertEquals(-2, await { failure })
        assertFalse(runBlocking { PaySdk.refreshUser() }!!.isVip)
        assertFalse(PaySdk.isVip())

        // Only the server side changes here; isVip becomes true only after refreshUser fetches the
        // user again.
        accounts.markPaid(accounts.lastOrder().orderId)
        runBlocking { PaySdk.refreshUser() }
        assertTrue(PaySdk.isVip())

        PaySdk.openSubscribeManager(page, intArrayOf(1))
        val info = Robolectric.buildActivity(SubInfoActivity::class.java, awaitStarted(SubInfoActivity::class.java))
            .setup().get()
        val cancel = info.findViewById<TextView>(R.id.cancel_sub)
        // takeIf turns false into null, so await keeps waiting until the button is enabled.
        await { cancel.isEnabled.takeIf { it } }
        assertEquals(PaySdk.getChannelName(1), info.findViewById<TextView>(R.id.pay_channel).text.toString())
        cancel.performClick()
        val done = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals(app.getString(R.string.pay_sdk_cancel_sub_suc), shadowOf(done).message.toString())
        assertEquals(0, runBlocking { PaySdk.queryOrder(1) }!!.renewalStatus)
        // cancelling stops the renewal, not the VIP time already paid
        assertTrue(runBlocking { PaySdk.refreshUser() }!!.isVip)
    }

    @Test
    fun coinsAddedSpentAndRefusedWhenShort() = runBlocking {
        initSdk()
        PayCoin.setBaseUrl("https://media.example")
        // A newly registered user starts with a balance of 0.
        PayCoin.fetchUserCoin()
        assertEquals(0L, PayCoin.getCoinBalance())
        assertTrue(PayCoin.addCoin(100, "TASK_AD"))
        assertTrue(PayCoin.subCoin(30, "UNLOCK_AUTO"))
        assertEquals(70L, PayCoin.getCoinBalance())
        // 0 + 100 − 30 leaves 70, so spending 500 is refused and the balance stays at 70, both
        // locally and on the server.
        assertFalse(PayCoin.subCoin(500, "UNLOCK_AUTO"))
        assertEquals(70L, PayCoin.getCoinBalance())
        assertEquals(70L, accounts.coins(accounts.userOf(token)))
    }
}
