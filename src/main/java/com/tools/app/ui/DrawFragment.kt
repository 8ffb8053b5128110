/*
 * Hosts a vertical drama feed inside fragment_container. When the sticky DpInitEvent arrives, it
 * embeds either the fragment of a widget built by DJXSdk or, if the limit count is zero or no
 * widget is produced, a DrawApiFragment. The widget's listener adds a follow and share overlay to
 * each item, saves follow state and opened dramas to the database, and reports swipe progress on
 * FlowBus. Lifecycle and visibility callbacks are passed on to the embedded widget fragment by
 * hand.
 */
package com.tools.app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.tools.app.DpInitEvent
import com.tools.app.PageName
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.shareDrama
import com.tools.app.common.showInviteDialog
import com.tools.app.common.showToast
import com.tools.app.databinding.DrawExtraLayoutBinding
import com.tools.app.databinding.FragmentDrawBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.db.DramaMapper
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.TaskCenter
import com.tools.app.utils.LogUtils

class DrawFragment : BaseFragment() {
    /**
     * The binding is inflated once on first access and then reused, so every onCreateView call
     * returns the same root view.
     */
    private val bindingLazy = lazy { FragmentDrawBinding.inflate(layoutInflater) }
    private val binding: FragmentDrawBinding by bindingLazy
    /**
     * Null until createDrawWidget yields a widget, and it stays null when the fallback is used, so
     * each forwarding call below then does nothing.
     */
    private var widget: IDJXWidget? = null
    /**
     * Counts forward page changes seen by onDJXPageChange. It grows by one per forward change, not
     * by the size of the jump.
     */
    private var pageIndex = 0

    private fun onSearchClick(view: View) {
        SearchActivity.start(activity, "")
    }

    /**
     * Both this and createDrawWidget replace whatever sits in fragment_container under the tag
     * Draw and commit at once, so the last call wins.
     */
    private fun addFallbackFragment() {
        childFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            DrawApiFragment().apply {
                // While the fallback list refreshes, the search button and the parent's controls
                // are hidden, then shown again on finish. The parent is only touched when it is a
                // HomeDrawFragment.
                setRefreshListener(object : DrawApiFragment.RefreshListener {
                    override fun onStart() {
                        binding.search.isVisible = false
                        (this@DrawFragment.parentFragment as? HomeDrawFragment)?.setControlsVisible(false)
                    }

                    override fun onFinish() {
                        binding.search.isVisible = true
                        (this@DrawFragment.parentFragment as? HomeDrawFragment)?.setControlsVisible(true)
                    }
                })
            }, "Draw"
        ).commitNowAllowingStateLoss()
    }

    private fun createDrawWidget() {
        // Either factory() or createDraw may yield null. In both cases widget stays null and the
        // fallback is added further down.
        widget = DJXSdk.factory()?.createDraw(
            DJXWidgetDrawParams.obtain()
                .drawContentType(1)
                .drawChannelType(1)
                .enableRefresh(true)
                .progressBarStyle(1)
                .hideClose(true, null)
                .hideChannelName(true)
                .hideFavorButton(true)
                .hideLikeButton(true)
                .setEnterDelegate { context, drama, position ->
                    onEnterDrama(context, drama!!, position)
                }
                .listener(object : IDJXDrawListener() {
                    // isFinished serves as the follow flag: each tap flips it and saves the drama.
                    // Only a new follow shows the toast and notifies TaskCenter; unfollowing just
                    // saves and updates the icon.
                    private fun onFollowClick(drama: Drama, fragment: DrawFragment, extraBinding: DrawExtraLayoutBinding, view: View) {
                        val follow = !drama.isFinished
                        drama.isFinished = follow
                        AppDatabase.instance.dramaDao().saveDrama(drama)
                        if (follow) {
                            showToast(R.string.follow_add)
                            TaskCenter.followDrama(fragment.requireActivity())
                        }
                        fragment.setFollowIcon(extraBinding.follow, drama.isFinished)
                    }

                    private fun onShareClick(view: View, fragment: DrawFragment, drama: Drama) {
                        // With sharing enabled, the invite dialog is shown instead of sharing the
                        // drama itself.
                        if (AppConfig.isShareEnabled()) {
                            showInviteDialog(fragment.requireActivity())
                        } else {
                            shareDrama(drama)
                        }
                    }

                    override fun createCustomView(viewGroup: ViewGroup?, map: MutableMap<String, Any>?): View? {
                        val binding = DrawExtraLayoutBinding.inflate(layoutInflater, viewGroup, false)
                        // If the map is null or the mapping gives null, the extra view is returned
                        // empty, with no listeners and default icons.
                        map?.let { DramaMapper.fromMap(it) }?.let { drama ->
                            AppDatabase.instance.dramaDao().findById(drama.dramaId)?.let {
                                drama.isFinished = it.isFinished
                            }
                            binding.follow.setOnClickListener { view ->
                                onFollowClick(drama, this@DrawFragment, binding, view)
                            }
                            this@DrawFragment.setFollowIcon(binding.follow, drama.isFinished)
                            // The share button is hidden when AppConfig has no share URL, though
                            // its click listener is still set.
                            binding.share.isVisible = AppConfig.hasShareUrl()
                            binding.share.setOnClickListener { view ->
                                onShareClick(view, this@DrawFragment, drama)
                            }
                        }
                        return binding.root
                    }

                    override fun onDJXPageChange(index: Int, map: MutableMap<String, Any>?) {
                        super.onDJXPageChange(index, map)
                        LogUtils.log("createDraw onDJXPageChange index=$index $map")
                        // 每向后新滑到4个上报一次
                        if (index > pageIndex) {
                            pageIndex++
                            if (pageIndex % 4 == 0) {
                                FlowBus.post(PageName, "穿山甲滑滑流-滑4个")
                            }
                        }
                    }
                })
        )
        LogUtils.log("createDraw $widget")
        widget?.let {
            childFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                it.fragment,
                "Draw"
            ).commitNowAllowingStateLoss()
        } ?: addFallbackFragment()
    }

    /**
     * The tapped drama is saved with its feed index as rank before the detail screen opens, so
     * that screen receives the stored entity.
     */
    private fun onEnterDrama(context: Context?, drama: DJXDrama, position: Int) {
        val dbDrama = DramaMapper.fromDjxDrama(drama)
        dbDrama.rank = drama.index
        AppDatabase.instance.dramaDao().saveDrama(dbDrama)
        DramaDetailActivity.start(activity, dbDrama)
    }

    /**
     * Sets only the top drawable; the filled icon marks a followed drama.
     */
    private fun setFollowIcon(view: TextView, isFinished: Boolean) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (isFinished) R.drawable.follow_yes else R.drawable.follow, 0, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    // 同步给内嵌的短剧页面
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        widget?.fragment?.onHiddenChanged(hidden)
    }

    // 同步给内嵌的短剧页面
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        widget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.search.setOnClickListener(::onSearchClick)
        // Sticky observation means an init event posted before this view existed still triggers
        // setup right away. A limit count of zero skips the SDK widget entirely.
        FlowBus.observeEvent(this, DpInitEvent, isSticky = true) {
            if (AppConfig.limitCount == 0) {
                addFallbackFragment()
            } else {
                createDrawWidget()
            }
        }
    }

    /**
     * Resume and pause are forwarded to the widget's fragment so that it follows this fragment's
     * lifecycle.
     */
    override fun onResume() {
        super.onResume()
        widget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        widget?.fragment?.onPause()
    }
}
