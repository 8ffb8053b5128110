/*
 * Shows a single banner row for the first drama in the list, with a looping, auto-playing preview
 * video laid over a cover image when the item has a cover video. The adapter keeps the bound
 * holder's video view, cover image, URL and mute flag in its own fields. Every callback works on
 * those fields: binding, attach and host resume start playback, host pause pauses it, and detach
 * or a rebind releases it. Play-state callbacks from the player then decide whether the cover
 * image shows.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.api.Drama2
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.clipRoundRect
import com.tools.app.common.loadImage
import com.tools.app.common.setClickListeners
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.databinding.ItemBannerDramaBinding
import com.tools.app.db.DramaMapper
import com.tools.app.ui.view.player.custom.exo.ExoVideoView
import com.tools.app.ui.view.player.player.VideoView

class BannerDramaAdapter : BaseAdapter<ItemBannerDramaBinding, Drama2>(),
    VideoView.PlayStateListener {

    /**
     * The video view of the most recently bound holder. startPlayback, pausePlayback and
     * releasePlayer all act on this single reference.
     */
    private var videoView: ExoVideoView? = null
    private var coverImage: ImageView? = null
    /**
     * Cover video URL of the last bound item. onViewAttachedToWindow checks it to decide whether
     * to restart playback after a detach.
     */
    private var url: String? = null
    /**
     * Mute state lives on the adapter rather than on the holder, so startPlayback applies the
     * user's last choice again after a rebind. It starts muted.
     */
    private var muted = true;

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemBannerDramaBinding> {
        val binding = ItemBannerDramaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun getItemCount(): Int {
        // Always reports one row, even before items arrive; onBindViewHolder collapses that row
        // when the list is empty.
        return 1
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemBannerDramaBinding>,
        position: Int
    ) {
        // 设置为 0
        if (items.isEmpty()) {
            // The fixed single row is hidden and given zero size rather than removed, because the
            // count stays at one.
            setHolderVisible(holder, false)
            return
        }
        setHolderVisible(holder, true)

        // Position is always 0 here, so only the first drama in items is shown.
        val item = items[position]

        // The previous player is released and its listeners cleared before the new holder's view
        // is taken, so the old view stops playing and stops notifying this adapter.
        releasePlayer()
        videoView = holder.binding.videoView!!
        videoView?.clipRoundRect(8f)
        coverImage = holder.binding.cover

        // 视频和图片加载
        url = item.coverVideo
        if (url.isNullOrEmpty()) {
            holder.binding.silent.visibility = View.GONE
            // 只显示图片
        } else {
            holder.binding.silent.visibility = View.VISIBLE
            // 1. 显示封面cover
            // 2. 自动播放：video >onPlayStateChanged->coverImage.visibility 4

            videoView?.setUrl(url)
            // The cover stays visible until onPlayStateChanged reports a state other than -1 or 0.
            startPlayback()
        }

        // 是否静音
        holder.binding.silent.setOnClickListener {
            // Flipping the shared flag carries the choice over to later binds, because
            // startPlayback calls setMute(muted).
            muted = !muted
            holder.binding.videoView?.setMute(muted)
            holder.binding.silent.setImageResource(
                if (muted) R.drawable.play_silent else R.drawable.play_normal
            )
        }

        // 其他控件
        holder.binding.cover.loadImage(item.coverImage)
        holder.binding.name.text = item.name
        holder.binding.category.text =
            AppContext.get().getString(R.string.category_and_count, item.categoryName, item.episodes)
        holder.binding.desc.text = item.description

        // Unknown or null label codes hide the tag. This matters because a rebound view may still
        // show the tag from an earlier bind.
        when (item.labelCode) {
            "hot" -> {
                holder.binding.tag.visibility = View.VISIBLE
                holder.binding.tag.setText(R.string.tag_hot)
                holder.binding.tag.setBackgroundResource(R.drawable.tag_hot)
            }
            "new" -> {
                holder.binding.tag.visibility = View.VISIBLE
                holder.binding.tag.setText(R.string.tag_new)
                holder.binding.tag.setBackgroundResource(R.drawable.tag_new)
            }
            "exclusive" -> {
                holder.binding.tag.visibility = View.VISIBLE
                holder.binding.tag.setText(R.string.tag_exclusive)
                holder.binding.tag.setBackgroundResource(R.drawable.tag_exclusive)
            }
            else -> holder.binding.tag.visibility = View.GONE
        }

        // 事件
        setClickListeners(holder.itemView, holder.binding.play) {
            // Both the whole row and the play button open the detail screen, with the API model
            // converted through DramaMapper first.
            DramaDetailActivity.start(holder.itemView.context, DramaMapper.fromApiDrama(item))
        }
    }

    // 视图绑定到窗口时调用
    override fun onViewAttachedToWindow(holder: BaseViewHolderWithBinding<ItemBannerDramaBinding>) {
        super.onViewAttachedToWindow(holder)

        // 如果有URL，则开始播放
        if (!url.isNullOrEmpty()) {
            // Detaching released the player, so attaching again restarts it from the remembered
            // URL.
            startPlayback()
        }
    }

    // 视图从窗口分离时调用
    override fun onViewDetachedFromWindow(holder: BaseViewHolderWithBinding<ItemBannerDramaBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Detaching fully releases the player rather than pausing it, so reattaching goes through
        // startPlayback.
        releasePlayer()
    }

    fun releasePlayer() {
        videoView?.clearOnStateChangeListeners()
        videoView?.release()
    }

    fun startPlayback() {
        // Play state 4 continues the existing playback. Any other state goes through full setup,
        // which registers this adapter as listener again because releasePlayer cleared it.
        if (videoView?.getCurrentPlayState() == 4) {
            videoView?.resume()   // 恢复播放，而不是重新初始化
        } else {
            videoView?.setOnStateChangeListener(this)
            videoView?.setMute(muted)
            videoView?.setLooping(true)
            videoView?.setScreenScaleType(5)
            videoView?.start()
        }
    }

    fun pausePlayback() {
        videoView?.pause()  // 只暂停，不释放
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The lifecycle comes from the RecyclerView's view tree. If no owner is found, no pause or
        // resume handling is installed.
        val lifecycle = recyclerView.findViewTreeLifecycleOwner()?.lifecycle

        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Host ON_PAUSE only pauses and keeps the player, so ON_RESUME can continue it
                // through startPlayback.
                if (event == Lifecycle.Event.ON_PAUSE) pausePlayback()
                else if (event == Lifecycle.Event.ON_RESUME) startPlayback()
            }
        })
    }

    override fun onPlayStateChanged(playState: Int) {
        // States -1 and 0 show the cover, and every other state hides it. INVISIBLE keeps the
        // cover's layout space, so the video area does not shift.
        when (playState) {
            -1,
            0 -> {
                // 只显示图片
                coverImage?.visibility = View.VISIBLE
            }

            else -> {
                // 其他播放状态，隐藏封面
                coverImage?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }
}
