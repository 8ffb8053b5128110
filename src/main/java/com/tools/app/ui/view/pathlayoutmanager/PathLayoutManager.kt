/*
 * Places RecyclerView items along a Path and scrolls them by changing one float, offset, which is
 * subtracted from every item's distance along the path. Each layout scraps all views, then gives
 * item i the distance i*itemOffset - offset, skips items off the path, and positions, rotates and
 * scales the rest from the PathMeasure point and tangent at that distance. Drags, jumps and the
 * smooth-scroll animator all change only offset and then lay out again. In loop mode distances
 * wrap modulo count*itemOffset, so items leaving the end reappear at the start.
 */
package com.tools.app.ui.view.pathlayoutmanager

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.atan2
import kotlin.math.roundToInt

/**
 * Lays items out along a path, itemOffset px apart, and scrolls them along it. The current item
 * is the one nearest the middle of the path. orientation 0 scrolls with horizontal drags, any
 * other value with vertical ones; scroll mode 2 loops the items endlessly.
 */
class PathLayoutManager(
    path: Path,
    private val itemOffset: Int,
    private val orientation: Int,
) : RecyclerView.LayoutManager() {

    companion object {
        const val SCROLL_MODE_LOOP = 2
    }

    /**
     * The path is measured open, and its length is fixed at construction; a later change to the
     * Path object is not seen here.
     */
    private val pathMeasure = PathMeasure(path, false)
    private val pathLength = pathMeasure.length
    /**
     * Output buffers reused by getPosTan for every item, so layout allocates no arrays.
     */
    private val pos = FloatArray(2)
    private val tan = FloatArray(2)
    private var itemDirectionFixed = false
    private var scaleRatios = floatArrayOf()
    private var scrollMode = 0
    /**
     * With offset = offsetFor(p), item p lands at the middle of the path.
     */
    private var offset = 0f
    private var animator: ValueAnimator? = null

    fun setItemDirectionFixed(fixed: Boolean) {
        itemDirectionFixed = fixed
        requestLayout()
    }

    /**
     * Pairs of (scale, fraction of the path): e.g. 1.4f, 0.5f scales the item at the middle by
     * 1.4, with scales in between interpolated from 1 at both ends.
     */
    fun setItemScaleRatio(vararg ratios: Float) {
        scaleRatios = ratios
        requestLayout()
    }

    fun setScrollMode(mode: Int) {
        scrollMode = mode
        requestLayout()
    }

    fun getCurrentPosition(): Int {
        if (itemCount == 0) return -1
        // Example: pathLength 1000, itemOffset 200, offset 300 gives (300 + 500) / 200 = 4;
        // floorMod maps looped or negative indices into range, e.g. -1 with 5 items gives 4.
        val index = ((offset + pathLength / 2) / itemOffset).roundToInt()
        return Math.floorMod(index, itemCount)
    }

    override fun scrollToPosition(position: Int) {
        // Cancelled first, so a running smooth scroll does not overwrite the new offset on its
        // next frame.
        animator?.cancel()
        offset = offsetFor(position)
        requestLayout()
    }

    fun smoothScrollToItem(position: Int) {
        if (itemCount == 0) return
        var target = offsetFor(position)
        if (scrollMode == SCROLL_MODE_LOOP) {
            // Takes the shorter way round the loop.
            val loop = itemCount.toFloat() * itemOffset
            // Example: 5 items, itemOffset 100, loop 500, current 0, target 400: delta 400 is more
            // than 250, so it becomes -100 and the items move back one step instead of forward
            // four.
            val current = ((offset % loop) + loop) % loop
            val wrapped = ((target % loop) + loop) % loop
            var delta = wrapped - current
            if (delta > loop / 2) delta -= loop
            if (delta < -loop / 2) delta += loop
            target = offset + delta
        }
        animator?.cancel()
        animator = ValueAnimator.ofFloat(offset, target).apply {
            duration = 300
            addUpdateListener {
                offset = it.animatedValue as Float
                requestLayout()
            }
            start()
        }
    }

    /**
     * Solves position*itemOffset - offset = pathLength/2, so the item sits at the middle of the
     * path.
     */
    private fun offsetFor(position: Int): Float = position.toFloat() * itemOffset - pathLength / 2

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = orientation == 0

    override fun canScrollVertically(): Boolean = orientation != 0

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dy, recycler)

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (itemCount == 0) return 0
        var consumed = delta.toFloat()
        // Outside loop mode the offset is clamped between item 0 at the middle and the last item
        // at the middle; returning less than delta tells RecyclerView that the rest of the scroll
        // was not used.
        if (scrollMode != SCROLL_MODE_LOOP) {
            val min = -pathLength / 2
            val max = (itemCount - 1).toFloat() * itemOffset - pathLength / 2
            consumed = (offset + delta).coerceIn(min, max) - offset
        }
        offset += consumed
        layoutItems(recycler)
        return consumed.toInt()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        layoutItems(recycler)
    }

    private fun layoutItems(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val count = itemCount
        // A zero itemOffset would make the loop length zero and the wrap below divide by zero.
        if (count == 0 || itemOffset <= 0) return
        val loop = count.toFloat() * itemOffset
        for (index in 0 until count) {
            var distance = index.toFloat() * itemOffset - offset
            if (scrollMode == SCROLL_MODE_LOOP) {
                // Makes the remainder non-negative: distance -150 with loop 500 becomes 350.
                distance = ((distance % loop) + loop) % loop
            }
            // Items before the start or past the end of the path are not added; their scrapped
            // views are recycled below.
            if (distance < 0 || distance > pathLength) continue
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            pathMeasure.getPosTan(distance, pos, tan)
            // Centers the view on the path point rather than placing its corner there.
            val left = (pos[0] - w / 2f).toInt()
            val top = (pos[1] - h / 2f).toInt()
            layoutDecorated(view, left, top, left + w, top + h)
            // Turns the item to the path's direction at that point, from the tangent's angle.
            view.rotation = if (itemDirectionFixed) 0f else Math.toDegrees(atan2(tan[1], tan[0]).toDouble()).toFloat()
            val scale = scaleAt(distance / pathLength)
            view.scaleX = scale
            view.scaleY = scale
        }
        // Copied first, because recycling a scrapped view takes it out of the scrap list being
        // iterated.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    /**
     * Piecewise linear from scale 1 at fraction 0, through each (scale, fraction) pair, back to 1
     * at fraction 1. With 1.4f, 0.5f: fraction 0.25 gives 1 + 0.4 * 0.25 / 0.5 = 1.2, and 0.75
     * gives 1.4 - 0.4 * 0.5 = 1.2. An empty array gives 1 everywhere; an odd last value is
     * ignored.
     */
    private fun scaleAt(fraction: Float): Float {
        var lastScale = 1f
        var lastFraction = 0f
        var i = 0
        while (i + 1 < scaleRatios.size) {
            val scale = scaleRatios[i]
            val at = scaleRatios[i + 1]
            if (fraction <= at) {
                val span = at - lastFraction
                // A pair at the same fraction as the one before it returns its scale at once
                // instead of dividing by zero.
                return if (span <= 0f) scale else lastScale + (scale - lastScale) * (fraction - lastFraction) / span
            }
            lastScale = scale
            lastFraction = at
            i += 2
        }
        val span = 1f - lastFraction
        return if (span <= 0f) lastScale else lastScale + (1f - lastScale) * (fraction - lastFraction) / span
    }
}
