/*
 * Data is a process-wide singleton that loads drama lists from two sources and holds small pieces
 * of shared state. The Api loaders turn a null response into an empty list and pass results
 * through filterValid. The DJX SDK loaders wrap one callback in suspendCancellableCoroutine and
 * resume with an empty list when the service is missing or the request fails. The shared state
 * covers SKUs per page, the remaining watch-card time, the hot-search flow, the cached share info
 * and the daily recommend list. init() starts the coin and watch-card queries, while VIP-change
 * forwarding starts when the object is first accessed.
 */
package com.tools.app.mvi

import android.util.LongSparseArray
import android.util.Log
import app.api.Drama2
import app.api.ShareInfo
import app.login.model.Sku
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.tools.app.AppContext
import com.tools.app.VipStateEvent
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.isOnlyIcp
import com.tools.app.common.pageKey
import com.tools.app.common.resumeIfActive
import com.tools.app.db.Drama
import com.tools.app.db.DramaMapper
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.LogUtils
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

object Data {
    /**
     * MainScope runs launches that name no dispatcher on the main thread, and nothing in this
     * object cancels it, so its jobs live as long as the process.
     */
    private val scope = MainScope()

    init {
        // Tells the screens when the user's VIP state changes (VipStateEvent, value: Boolean). It
        // runs in the thread that changed the state; FlowBus.post dispatches to the main thread.
        scope.launch(Dispatchers.Unconfined) {
            // drop(1) discards the first mapped value, so the state present when collection starts
            // is never posted. distinctUntilChanged lets a later false to true change post true
            // once, even if several user updates follow it.
            PaySdk.getUserStateFlow().map { it?.isVip == true }.distinctUntilChanged().drop(1)
                .collect { FlowBus.post(VipStateEvent, it) }
        }
    }





    /**
     * Each step is started without waiting for the others: the coin fetch runs on IO, the
     * watch-card query runs on the main scope, and the config check runs right away on the
     * caller's thread.
     */
    fun init() {
        scope.launch(Dispatchers.IO) {
            // 设置 baseUrl 并主动拉取用户金币信息
            PayCoin.setBaseUrl("https://media.example")
            // This runs after setBaseUrl in the same coroutine, so the fetch always sees the base
            // URL set.
            PayCoin.fetchUserCoin()
        }
        // 查询观看卡剩余时间并注册定时刷新
        queryWatchCardTime()
        AppConfig.checkConfig(true)
    }






    /**
     * replay = 1 lets a collector that subscribes late still get the latest hot list. The extra
     * buffer slot with DROP_OLDEST means tryEmit never fails; it just replaces an unread list.
     */
    val dramaFlow = MutableSharedFlow<List<Drama>>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * loadSearchHot sets this to the first hot word's title, or to an empty string when there are
     * no hot words.
     */
    var currentTitle: String = ""
        private set

    /**
     * Holds the remaining watch-card time in milliseconds, the same value used as the postDelayed
     * delay. It is 0 when there is no card or the query returns null, and hasVipAccess reads it.
     */
    val watchCardTimeFlow = MutableStateFlow(0L)

    /**
     * Written only by putSkus, so a later write for the same page replaces the earlier list.
     */
    private val skusByPage: MutableMap<String, List<Sku>> = mutableMapOf<String, List<Sku>>()

    // ---- SKU 预加载 ----
    fun preloadSkus(page: String) {
        scope.launch {
            // A null result is stored as an empty list, so preloadSkusIfEmpty will query that page
            // again on its next call.
            val skuList = PaySdk.querySkuList(page = page) ?: emptyList()
            putSkus(page, skuList)
        }
    }

    fun queryWatchCardTime() {
        // 通过 Api 查询卡片时间
        scope.launch {
            val item = Api.queryWatchCardTime()
            val time = item?.watchTime ?: 0L
            watchCardTimeFlow.tryEmit(time)
            val halfAnHour = 30.minutes.inWholeMilliseconds
            // For example, 10 minutes left is 600000 ms, which is below 1800000, so a new query is
            // scheduled in 600000 ms. With 45 minutes left, nothing is scheduled until
            // queryWatchCardTime is called again.
            if (time > 0 && time < halfAnHour) {
                // 剩余时间不足半小时时，到期后重新查询
                AppContext.mainHandler().removeCallbacks(refreshRunnable)
                AppContext.mainHandler().postDelayed(refreshRunnable, time)
            }
        }
    }

    private val refreshRunnable = Runnable { queryWatchCardTime() }


    fun putSkus(page: String, skus: List<Sku>) {
        skusByPage[page] = skus
    }


    /**
     * 加载API Banner列表
     * @return Drama2列表，已根据ICP过滤
     */
    suspend fun loadApiBanners(): List<Drama2> {
        // filterValid returns null only for a null input, so a failed request and an empty
        // response both end as an empty list.
        return filterValid(Api.banners()) ?: emptyList()
    }

    /**
     * 加载推荐剧集列表
     */
    suspend fun loadRecommendList(pageNum: Int, pageSize: Int): List<Drama> {
        // The API items are mapped to Drama before filtering, so the ICP check reads icpNumber
        // rather than versionNumber.
        return filterValid(Api.recommendList(pageNum, pageSize)?.map { DramaMapper.fromApiDrama(it) }) ?: emptyList()
    }

    /**
     * 加载API分类剧集列表
     * @param id 分类id
     * @param page 页码
     * @param pageSize 每页大小
     * @param mediaId 短剧id，可以为null
     * @return Drama列表，已根据ICP过滤
     */
    suspend fun loadApiListByCategory(id: String?, page: Int, pageSize: Int, mediaId: String? = null): List<Drama> {
        // A null or empty id returns early, so no request is sent.
        if (id.isNullOrEmpty()) return emptyList()
        return filterValid(Api.listByCategory(id, page, pageSize, mediaId)?.map { DramaMapper.fromApiDrama(it) }) ?: emptyList()
    }

    /**
     * 加载API分类简化列表
     * @param id 分类id
     * @param page 页码
     * @param pageSize 每页大小
     * @param mediaId 短剧id，可以为null
     * @return Drama2列表，已根据ICP过滤
     */
    suspend fun loadApiShortPlayListByCategory(id: String?, page: Int, pageSize: Int, mediaId: String? = null): List<Drama2> {
        if (id.isNullOrEmpty()) return emptyList()
        // This uses the same endpoint as loadApiListByCategory but keeps the raw Drama2 items,
        // which are filtered on versionNumber.
        return filterValid(Api.listByCategory(id, page, pageSize, mediaId)) ?: emptyList()
    }

    suspend fun loadApiListByTag(tag: String, page: Int, pageSize: Int): List<Drama> {
        return filterValid(Api.listByTag(tag, page, pageSize)?.map { DramaMapper.fromApiDrama(it) }) ?: emptyList()
    }

    /**
     * 加载API Draw 剧集列表
     * @param pageNum 页码
     * @param pageSize 每页大小
     * @param watchedSpIds 已观看的短剧id集合
     * @return Drama2列表，已根据ICP过滤
     */
    suspend fun loadApiDrawList(pageNum: Int, pageSize: Int, watchedSpIds: MutableSet<Long>): List<Drama2> {
        // watchedSpIds is passed to the API unchanged; this method never changes it.
        return filterValid(Api.drawList(pageNum, pageSize, watchedSpIds)) ?: emptyList()
    }

    /**
     * 加载API剧集列表
     * @param page 页码
     * @param pageSize 每页大小
     * @return Drama列表，已根据ICP过滤
     */
    suspend fun loadApiList(page: Int, pageSize: Int): List<Drama> {
        return filterValid(Api.listAll(page, pageSize)?.map { DramaMapper.fromApiDrama(it) }) ?: emptyList()
    }

    /**
     * Only a non-null result is cached, so after a null response the next call asks the API again.
     */
    private var cachedShareInfo: ShareInfo? = null

    /**
     * 加载应用分享信息
     */
    suspend fun loadAppShareInfo(): ShareInfo? {
        if (cachedShareInfo == null) {
            cachedShareInfo = Api.queryShareInfo(0)
        }
        return cachedShareInfo
    }

    suspend fun loadYoungList(pageNum: Int, pageSize: Int): List<Drama> {
        return filterValid(Api.youngList(pageNum, pageSize)?.map { DramaMapper.fromApiDrama(it) }) ?: emptyList()
    }

    /**
     * This runs in the caller's scope on IO, so cancelling that scope drops the update. It
     * requests up to 6 hot words.
     */
    fun loadSearchHot(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val dramas = mutableListOf<Drama>()
            dramas.addAll(Api.hotWords(6)?.map { DramaMapper.fromApiDrama(it) } ?: emptyList())
            // The title is set before the emit, so a collector that reads currentTitle sees the
            // title for the list it got.
            currentTitle = dramas.firstOrNull()?.title ?: ""
            dramaFlow.tryEmit(dramas)
        }
    }

    fun getSkus(page: String): List<Sku> {
        return skusByPage[page] ?: emptyList()
    }

    fun hasPremiumSku(): Boolean {
        // This looks only at the cached SKUs of pageKey() and is false until they have been
        // loaded.
        return getSkus(pageKey()).any { it.payChannel == 15 }
    }

    /**
     * Each DJX loader below follows this pattern: a missing service resumes at once with an empty
     * list, and onError reports djx_load_fail and resumes with an empty list. So callers cannot
     * tell a failure from an empty result.
     */
    suspend fun fetchAllDramas(page: Int, pageSize: Int): List<Drama> = suspendCancellableCoroutine { cont ->
        val service = DJXSdk.service()
        if (service == null) { resumeIfActive(cont, emptyList()); return@suspendCancellableCoroutine }
        service.requestAllDrama(page, pageSize, false, object : IDJXService.IDJXCallback<List<com.bytedance.sdk.djx.model.DJXDrama>> {
            override fun onSuccess(list: List<DJXDrama>?, others: DJXOthers?) {
                DramaReportHelper.reportEventWithParams("djx_load_suc", mapOf("api" to "requestAllDrama"))
                // A null list from the SDK counts as success with no items; the success event is
                // still reported.
                val result = list?.map {DramaMapper.fromDjxDrama(it) } ?: emptyList()
                resumeIfActive(cont, result)
            }
            override fun onError(error: DJXError) {
                DramaReportHelper.reportEventWithParams("djx_load_fail", mapOf("code" to error.code, "msg" to error.msg, "api" to "requestAllDrama"))
                resumeIfActive(cont, emptyList())
            }
        })
    }

    suspend fun fetchRecommendDramas(page: Int, pageSize: Int): List<Drama> = suspendCancellableCoroutine { cont ->
        val service = DJXSdk.service()
        if (service == null) { resumeIfActive(cont, emptyList()); return@suspendCancellableCoroutine }
        service.requestAllDramaByRecommend(page, pageSize, object : IDJXService.IDJXCallback<List<com.bytedance.sdk.djx.model.DJXDrama>> {
            override fun onSuccess(list: List<DJXDrama>?, others: DJXOthers?) {
                LogUtils.info("Data", "csj requestAllDramaByRecommend ${list?.size}")
                DramaReportHelper.reportEventWithParams("djx_load_suc", mapOf("api" to "requestAllDramaByRecommend"))
                val result = list?.map { DramaMapper.fromDjxDrama(it) } ?: emptyList()
                resumeIfActive(cont, result)
            }
            override fun onError(error: DJXError) {
                DramaReportHelper.reportEventWithParams("djx_load_fail", mapOf("code" to error.code, "msg" to error.msg, "api" to "requestAllDramaByRecommend"))
                resumeIfActive(cont, emptyList())
            }
        })
    }

    suspend fun fetchDramaCategories(): List<String> = suspendCancellableCoroutine { cont ->
        val service = DJXSdk.service()
        if (service == null) { resumeIfActive(cont, emptyList()); return@suspendCancellableCoroutine }
        service.requestDramaCategoryList(object : IDJXService.IDJXCallback<List<String>> {
            override fun onSuccess(categories: List<String>?, others: DJXOthers?) {
                LogUtils.log("csj requestDramaCategoryList $categories")
                DramaReportHelper.reportEventWithParams("djx_load_suc", mapOf("api" to "requestDramaCategoryList"))
                resumeIfActive(cont, categories ?: emptyList())
            }
            override fun onError(error: DJXError) {
                Log.e("Data", "csj requestDramaCategoryList $error")
                DramaReportHelper.reportEventWithParams("djx_load_fail", mapOf("code" to error.code, "msg" to error.msg, "api" to "requestDramaCategoryList"))
                resumeIfActive(cont, emptyList())
            }
        })
    }

    suspend fun loadDramasByCategory(category: String?, page: Int, pageSize: Int, excludeDramaIds: List<Long> = emptyList()): List<Drama> = suspendCancellableCoroutine { cont ->
        val service = DJXSdk.service()
        // An empty or null category ends the call like a missing service, and no SDK request is
        // made.
        if (service == null || category.isNullOrEmpty()) { resumeIfActive(cont, emptyList()); return@suspendCancellableCoroutine }
        service.requestDramaByCategory(category, page, pageSize, 1, object : IDJXService.IDJXCallback<List<com.bytedance.sdk.djx.model.DJXDrama>> {
            override fun onSuccess(list: List<DJXDrama>?, others: DJXOthers?) {
                DramaReportHelper.reportEventWithParams("djx_load_suc", mapOf("api" to "requestDramaByCategory", "category" to category))
                // Filtering happens before mapping: with excludeDramaIds [5] and SDK ids 4, 5, 6
                // the result is 4 and 6, so a page can hold fewer than pageSize items.
                val filtered = if (excludeDramaIds.isNotEmpty()) list?.filter { d -> d.id !in excludeDramaIds } else list
                resumeIfActive(cont, filtered?.map {  DramaMapper.fromDjxDrama(it) } ?: emptyList())
            }
            override fun onError(error: DJXError) {
                DramaReportHelper.reportEventWithParams("djx_load_fail", mapOf("code" to error.code, "msg" to error.msg, "api" to "requestDramaByCategory", "category" to category))
                resumeIfActive(cont, emptyList())
            }
        })
    }

    suspend fun searchDramas(keyword: String, page: Int): List<Drama> = suspendCancellableCoroutine { cont ->
        val service = DJXSdk.service()
        if (service == null) { resumeIfActive(cont, emptyList()); return@suspendCancellableCoroutine }
        // The page size is fixed at 20 here, whatever the caller pages with.
        service.searchDrama(keyword, true, page, 20, object : IDJXService.IDJXCallback<List<com.bytedance.sdk.djx.model.DJXDrama>> {
            override fun onSuccess(list: List<DJXDrama>?, others: DJXOthers?) {
                DramaReportHelper.reportEventWithParams("djx_load_suc", mapOf("api" to "searchDrama"))
                resumeIfActive(cont, list?.map {DramaMapper.fromDjxDrama(it) } ?: emptyList())
            }
            override fun onError(error: DJXError) {
                DramaReportHelper.reportEventWithParams("djx_load_fail", mapOf("code" to error.code, "msg" to error.msg, "api" to "searchDrama"))
                resumeIfActive(cont, emptyList())
            }
        })
    }

    /**
     * Filled by prepareDailyRecommend and emptied by clearDailyList; isDailyFull treats 3 or more
     * entries as full.
     */
    val dailyList: MutableList<Drama2> = mutableListOf()
    fun isDailyFull(): Boolean {
        return dailyList.size >= 3
    }

    fun clearDailyList() {
        dailyList.clear()
    }

    suspend fun prepareDailyRecommend() {
        // Only the size is checked before the fetch; the whole filtered batch is then appended.
        if (dailyList.size >= 3) {
            return
        }
        val recommendList = Api.hotRecommend(3)
        val validList = filterValid(recommendList) ?: emptyList()
        dailyList.addAll(validList)
    }

    fun preloadSkusIfEmpty(page: String) {
        if (getSkus(page).isEmpty()) {
            preloadSkus(page)
        }
    }

    /**
     * Access counts if the pay SDK reports VIP or any watch-card time remains, even 1 ms.
     */
    fun hasVipAccess(): Boolean {
        return PaySdk.isVip() || watchCardTimeFlow.value > 0
    }

    // 仅 ICP 模式下过滤，去掉编号为空的条目
    fun <T> filterValid(list: List<T>?): List<T>? {
        // Outside ICP-only mode the same list, or null, comes back unchanged.
        if (!isOnlyIcp()) {
            return list
        }
        // For example, Drama items with icpNumber "A" and "" keep only "A". Types other than
        // Drama2 and Drama always pass.
        return list?.filter {
            when (it) {
                is Drama2 -> !it.versionNumber.isNullOrEmpty()
                is Drama -> !it.icpNumber.isNullOrEmpty()
                else -> true
            }
        }
    }

    // ---- 假热度 ----
    private val randomHeats = LongSparseArray<Long>()
    fun getRandomHeat(id: Long): Long {
        return randomHeats.getOrPut(id) {
            (10000L..100000L).random()
        }
    }
}
