/*
 * Runs Api calls against the stub server, which ServerRule starts before each test and stops after
 * it. The tests cover first-call registration, category paging, rank and search order, unlocking
 * episodes with coins, invite-code binding with its error codes, and the automatic bind from a
 * visited share page. The asserts read the registration count, request log and accounts kept by
 * the server's service host. accounts.add credits coins to a user id.
 */
package com.tools.app.mvi

import androidx.fragment.app.FragmentActivity
import com.tools.app.base.AppStorage
import com.tools.app.ui.ServerRule
import com.tools.app.ui.dialog.ShareResultDialog
import com.tools.pay.PayCoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ApiServerTest {
    @get:Rule val stand = ServerRule()
    /**
     * A getter, since stand.service is set only when the rule's before runs.
     */
    private val service get() = stand.service

    @Test
    fun registersOnceBeforeTheFirstCall() = runBlocking {
        assertFalse(AppStorage.isVideoApiRegistered)
        // Three first calls run concurrently on IO threads; the asserts below expect a single
        // registration, so concurrent first calls share it.
        val answers = (1..3).map { async(Dispatchers.IO) { Api.categories() } }.awaitAll()
        Api.banners()
        assertTrue(answers.all { !it.isNullOrEmpty() })
        assertEquals(1, service.registrations)
        // The login POST is the first request the server logged, ahead of every category call.
        assertEquals("POST /api/v2/user/login", service.log.first())
        assertTrue(AppStorage.isVideoApiRegistered)
        assertEquals(service.accounts.current(), AppStorage.apiUserId)
    }

    @Test
    fun listsSearchAndPaging() = runBlocking {
        assertEquals(listOf("都市", "古装", "悬疑", "甜宠"), Api.categories()!!.map { it.name })
        val pages = (1..3).map { Data.loadApiListByCategory("1", it, 3) }
        // Worked: category 1 holds four dramas; at page size 3, pages 1, 2 and 3 return 3, 1 and 0
        // items, four distinct ids in all.
        assertEquals(listOf(3, 1, 0), pages.map { it.size })
        assertEquals(4, pages.flatten().map { it.dramaId }.toSet().size)
        assertTrue(pages.flatten().all { it.type == "都市" })
        val heat = Api.rankList("Heat", 1, 5)!! + Api.rankList("Heat", 2, 5)!!
        // Two pages of five, joined, stay in descending heatValue order.
        assertEquals(heat.sortedByDescending { it.heatValue }.map { it.id }, heat.map { it.id })
        assertEquals(listOf("长街灯火"), Api.search("灯火")!!.map { it.name })
        // Each search counts toward the hot words, which are ordered by that count.
        val before = Api.search("镜中人")!!.single().totalSearch
        // Searching the same word again raises its totalSearch by one.
        assertEquals(before + 1, Api.search("镜中人")!!.single().totalSearch)
        val hot = Api.hotWords(6)!!
        assertEquals(6, hot.size)
        assertEquals(hot.sortedByDescending { it.totalSearch }.map { it.id }, hot.map { it.id })
    }

    @Test
    fun unlockSpendsCoinsAndIsRefusedWhenShort() = runBlocking {
        val uid = Api.queryUser()!!.id
        val episode = Api.detail(1000000000000001001)!!.shortPlayEpisodeList!![7]
        // Episode index 7 of this drama starts locked.
        assertEquals(1, episode.locked)
        // With no coins on the account the unlock is refused.
        assertFalse(Api.unlock(listOf(episode.id)))
        service.accounts.add(uid, 40)
        assertTrue(Api.unlock(listOf(episode.id)))
        // Worked: 40 coins credited and 10 left, so the unlock spent 30; the client balance and
        // the server account agree.
        assertEquals(10L, PayCoin.getCoinBalance())
        assertEquals(10L, service.accounts.coins(uid))
        assertEquals(0, Api.detail(1000000000000001001)!!.shortPlayEpisodeList!![7].locked)
    }

    @Test
    fun inviteBindAndItsErrorCodes() = runBlocking {
        val own = Api.queryShareInfo(0)!!.inviteCode
        // An unknown code and the user's own code both answer H4005.
        assertEquals("H4005", Api.bindInviteCode("NOSUCH99")!!.message?.messageInfo)
        assertEquals("H4005", Api.bindInviteCode(own)!!.message?.messageInfo)
        val bound = Api.bindInviteCode("QX7K2M9P")!!
        assertTrue(bound.isSuccess && bound.result!!.success)
        // Api.serverTime keeps the server time of the last answer; the invite countdown reads it.
        assertTrue(Math.abs(Api.serverTime - System.currentTimeMillis()) < 60_000)
        // After a successful bind the watch-card time exceeds 23 hours in milliseconds.
        assertTrue(Api.queryWatchCardTime()!!.watchTime > 23 * 3_600_000L)
        val again = Api.bindInviteCode("HT4W8N2C")!!
        // A second bind after a successful one answers H4006, with hasBind set and success false.
        assertEquals("H4006", again.message?.messageInfo)
        assertTrue(again.result!!.hasBind && !again.result!!.success)
    }

    @Test
    fun autoBindUsesTheImplicitInviteCode() {
        // A visit of the share page that carries a code is attributed to the next new device.
        URL(stand.server.baseUrl() + "/page.example/share.html?inviteCode=QX7K2M9P").readText()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var ended = false
        ShareHelper.autoBindInviteCode(activity) { ended = true }
        // waitFor pumps the main looper for up to ten seconds until the result dialog is the
        // latest one shown.
        waitFor { ShadowDialog.getLatestDialog() is ShareResultDialog }
        // The end callback has not run while the result dialog is up.
        assertFalse(ended)
        assertTrue(runBlocking { Api.queryAutoInviteCode()!!.hasBind })
    }
}
