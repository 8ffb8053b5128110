/*
 * Collects Android UI helpers as top-level and extension functions: background lookup and color
 * sampling, text styling, outline clipping, Glide loading, main-thread dispatch, toasts, a
 * breathing animation, double-click detection, dp/px conversion and Activity lookup. Some helpers
 * keep per-view state in view tags: the breathing animator and the last click time. The toast
 * helpers share one file-level Toast reference. Image loading falls back to AppContext when no
 * lifecycle at least CREATED is found, and showToast goes through runOnMainThread, so it can be
 * called from any thread.
 */
package com.tools.app.common

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.tools.app.AppContext
import com.tools.app.base.R
import com.tools.app.utils.DensityUtils

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.abs

// ==================== drawable ====================

/**
 * 从 View 向上遍历祖先链，找到第一个非空背景 Drawable。
 *
 * 遍历规则：
 * 1. 先检查自身 View 的 background
 * 2. 若为空，向上遍历所有父 ViewGroup
 * 3. 返回第一个非空 Drawable；到达根节点仍为 null 则返回 null
 */
fun View.findBackgroundDrawable(): Drawable? =
    background ?: (parent as? ViewGroup)?.findBackgroundDrawable()

/**
 * 设置 TextView 文字的纵向渐变色
 */
fun TextView.setGradientColors(vararg colors: Int) {
    // The gradient runs vertically from y=0 to y=textSize, and CLAMP keeps the last color below
    // that height; LinearGradient needs at least two colors.
    paint.shader = LinearGradient(
        0f, 0f,
        0f, textSize,
        colors,
        null,
        Shader.TileMode.CLAMP
    )
    // The first color is also set as the plain text color, so an empty vararg throws here.
    setTextColor(colors[0])
}

/**
 * 将 View 裁剪为圆角矩形（超出圆角的背景、前景、子 View 均被裁切）。
 *
 * @param radius 圆角半径（dp）
 */
fun View.clipRoundRect(radius: Float) {
    // Clipping to the outline is what cuts the background, foreground and children to the rounded
    // shape.
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Width and height are read each time the outline is requested, so the shape follows
            // layout changes; for example, 8dp at density 2 gives a 16px radius.
            outline?.setRoundRect(
                0, 0,
                this@clipRoundRect.width,
                this@clipRoundRect.height,
                radius.dpToPxFloat(),
            )
        }
    }
}

/**
 * 裁剪 View 左侧为圆角、右侧为直角。
 *
 * @param radius 圆角半径（dp）
 */
fun View.clipLeftRounded(radius: Float) {
    // Converted once when the provider is installed rather than on every outline request.
    val cornerPx = radius.dpToPxFloat()
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline?) {
            val w = view.width
            val h = view.height
            val r = cornerPx

            // Traces the top edge, the straight right edge and the bottom edge back to x=r, then
            // the bottom-left and top-left quarter arcs inside 2r squares, which ends at (r,0).
            val path = Path().apply {
                moveTo(r, 0f)
                lineTo(w.toFloat(), 0f)
                lineTo(w.toFloat(), h.toFloat())
                lineTo(r, h.toFloat())
                // 左下圆角
                arcTo(RectF(0f, h - 2 * r, 2 * r, h.toFloat()), 90f, 90f)
                lineTo(0f, r)
                // 左上圆角
                arcTo(RectF(0f, 0f, 2 * r, 2 * r), 180f, 90f)
                close()
            }
            // setConvexPath needs a convex path; this shape stays convex only while 2r fits within
            // the view height.
            outline?.setConvexPath(path)
        }
    }
}


/**
 * The "#.##" pattern keeps at most two decimals and drops trailing zeros, and DOWN truncates
 * toward zero instead of rounding.
 */
private val yuanFormat: DecimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.DOWN
}

/**
 * 将分转换为元
 */
fun Long.fenToYuanString(): String {
    // Divides by 100.0, so 150 becomes "1.5" and 100 becomes "1".
    return yuanFormat.format(this / 100.0)
}


// ==================== Glide ====================

/**
 * 加载图片，占位图与失败图均为 [placeholder]，并应用变换。
 *
 * 生命周期可用（至少 CREATED）时使用 View 的 Context，否则使用应用 Context。
 *
 * @param url 图片 URL，为 `null` 或空字符串时加载占位图
 * @param placeholder 占位图资源 ID
 * @param lifecycleOwner 用于判断生命周期状态，为空时从 View 查找
 */
fun ImageView.loadImageTransformed(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    lifecycleOwner: LifecycleOwner? = null
) {
    // The placeholder doubles as the error image, and CenterCrop applies to both URL and
    // placeholder loads.
    val options: RequestOptions = RequestOptions()
        .placeholder(placeholder)
        .error(placeholder)
        .transform(CenterCrop())
    // The owner is taken from the argument first, then the view tree's owner, then the host
    // FragmentActivity.
    val owner = lifecycleOwner
        ?: findViewTreeLifecycleOwner()
        ?: (findFragmentActivityFromView() as? LifecycleOwner)
    // Only a lifecycle at least CREATED uses the view's context; INITIALIZED, DESTROYED or a
    // missing owner falls back to the application context, which Glide does not tie to an
    // Activity.
    val loadContext =
        if (owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
            context
        } else {
            AppContext.get()
        }
    // A null or empty URL loads the placeholder resource itself, so the crop options still apply.
    val requestBuilder = if (url.isNullOrEmpty()) {
        Glide.with(loadContext).load(placeholder)
    } else {
        Glide.with(loadContext).load(url)
    }
    requestBuilder.apply(options).dontAnimate().into(this)
}

/**
 * 加载网络图片。
 *
 * 生命周期可用（至少 CREATED）时随 View 加载，否则使用应用 Context 加载。
 */
fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    lifecycleOwner: LifecycleOwner? = null
) {
    // The owner here comes only from the argument or the host FragmentActivity.
    val owner = lifecycleOwner ?: (findFragmentActivityFromView() as? LifecycleOwner)
    if (owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
        // Glide.with(this) ties the request to the view's host lifecycle.
        Glide
            .with(this)
            .load(url)
            .placeholder(placeholder)
            .dontAnimate()
            .into(this)
        return
    }
    Glide
        .with(AppContext.get())
        .load(url)
        .placeholder(placeholder)
        .dontAnimate()
        .into(this)
}

// ==================== Threading ====================

/**
 * 确保以下逻辑在主线程执行。
 *
 * - 若当前已在主线程，直接执行 [cb]
 * - 否则投递到主线程 Handler
 */
fun runOnMainThread(cb: () -> Unit) {
    // On the main thread, cb runs synchronously before this returns; on any other thread it is
    // posted and runs later.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        cb()
    } else {
        AppContext.mainHandler().post { cb.invoke() }
    }
}

// ==================== Click ====================

/**
 * 为一组 View 设置点击监听。
 *
 * @param listener 点击回调，接收被点击的 [View]
 */
fun setClickListeners(vararg views: View?, listener: (View) -> Unit) {
    // Null entries are skipped, and the same listener is attached to each remaining view.
    for (view in views) {
        view?.setOnClickListener { listener(it) }
    }
}

// ==================== Toast ====================

private var currentToast: Toast? = null

/**
 * 显示字符串资源对应的 Toast。
 *
 * @param textGravity 文字对齐方式，默认 [Gravity.LEFT]
 */
fun showToast(@StringRes stringResId: Int, textGravity: Int = Gravity.LEFT) {
    val content: String = AppContext.get().getString(stringResId)
    showToast(content, textGravity)
}

/**
 * 显示 Toast，gravity 可选。
 *
 * @param textGravity 文字对齐方式，默认 [Gravity.LEFT]
 */
fun showToast(content: CharSequence, textGravity: Int = Gravity.LEFT) {
    runOnMainThread {
        // Cancelling the previous toast makes a new call replace one still showing instead of
        // queueing behind it.
        currentToast?.cancel()
        currentToast = Toast.makeText(AppContext.get(), content, Toast.LENGTH_LONG)
        // The custom layout must contain a TextView with id toast_content.
        currentToast?.view =
            LayoutInflater.from(AppContext.get()).inflate(R.layout.view_toast, null).apply {
                findViewById<TextView>(R.id.toast_content).apply {
                    text = content
                    // 设置文字对齐方式
                    gravity = textGravity
                }
            }
        // Centered on screen with zero offsets; textGravity only aligns text inside the toast
        // view.
        currentToast?.setGravity(
            Gravity.CENTER, 0, 0
        )
        currentToast?.show()
    }
}


// ==================== TextView / ViewHolder ====================

/**
 * 设置删除线
 * @param isThrough true 添加删除线, false 取消
 */
fun TextView.setStrikeThrough(isThrough: Boolean) {
    // Only the strike-through bit changes; OR and AND-NOT leave the other paint flags as they
    // were.
    paintFlags = if (isThrough) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * 设置 RecyclerView Item 可见性，不可见时高度归零且不参与布局。
 *
 * @param visible 是否可见
 */
fun RecyclerView.ViewHolder.setItemVisible(visible: Boolean) {
    // Needs existing layout params; height 0 plus GONE removes the row's space, and showing the
    // row sets WRAP_CONTENT.
    itemView.layoutParams = itemView.layoutParams.apply {
        height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    }
    itemView.isVisible = visible
}


// ==================== 呼吸灯动画 ====================

/**
 * 启动呼吸灯动画（缩放闪烁），View 分离窗口时自动取消。
 */
fun View.startBreathing() {
    // Cancels any animator already in the tag first, so repeated calls leave a single running one.
    stopBreathing()
    // Each 1200 ms cycle scales both axes from 1.0 to 1.1 and back.
    val animator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f).apply {
        duration = 1200
        addUpdateListener { anim ->
            val scale = anim.animatedValue as Float
            scaleX = scale
            scaleY = scale
        }
        // The listener is registered on the view, and its cancel() resolves to this animator
        // through the apply scope.
        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    cancel()
                }
            })

        repeatCount = ValueAnimator.INFINITE
        start()
    }
    // Stored in the tag so that stopBreathing and later startBreathing calls can find it.
    setTag(R.id.tag_view_breath_animator, animator)
}

/**
 * 停止呼吸灯动画。
 */
fun View.stopBreathing() {
    (getTag(R.id.tag_view_breath_animator) as? ValueAnimator)?.cancel()
}


// ==================== 快速点击检测 ====================

/**
 * 检测是否为快速连续点击（双击防抖）。
 *
 * 通过 View tag 存储上次点击时间戳，与当前时间差小于 500ms 视为快速点击。
 *
 * @return `true` 表示本次点击应被忽略
 */
fun View.isFastDoubleClick(): Boolean {
    // Anything but a Long, such as null on the first click, counts as not fast.
    val lastClickTime = getTag(R.id.tag_last_click_time)
    val currentTimeMillis = System.currentTimeMillis()
    // abs also catches a clock that moved backwards; for example, last 1000 and now 1400 gives 400
    // < 500, so the result is true.
    val result =
        lastClickTime is Long && abs(currentTimeMillis - lastClickTime) < 500L
    // Updated even for rejected clicks, so taps spaced under 500 ms apart keep being rejected.
    setTag(R.id.tag_last_click_time, currentTimeMillis)
    return result
}


// ==================== View ====================

/**
 * 从父 ViewGroup 中移除自身。
 */
fun View.removeFromParent() {
    (this.parent as? ViewGroup)?.removeView(this)
}


fun Intent.addNewTaskFlag(context: Context) {
    // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; Activity
    // contexts are left unchanged.
    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}


/**
 * Uses system display metrics; 10f at density 2.0 gives 20f.
 */
fun Float.dpToPxFloat(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * Truncates the result: 3 at density 1.5 gives 4.5, which is returned as 4.
 */
fun Int.dpToPxInt(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

fun Int.pxToDp(): Int = DensityUtils.pxToDp(this)


// ==================== Context / FragmentActivity ====================

fun findFragmentActivity(context: Context?): FragmentActivity? {
    // Follows baseContext through AppCompat and platform ContextThemeWrapper layers and returns
    // the first FragmentActivity it finds.
    var cont: Context? = context
    // The loop stops at null or at any context that is neither wrapper type, such as the
    // application context, and then returns null.
    while (cont is ContextThemeWrapper || cont is android.view.ContextThemeWrapper) {
        if (cont is FragmentActivity) return cont
        cont = (cont as? ContextThemeWrapper)?.baseContext
            ?: (cont as? android.view.ContextThemeWrapper)?.baseContext
    }
    return null
}

fun View.findFragmentActivityFromView(): FragmentActivity? = findFragmentActivity(context)

/**
 * 获取根布局（android.R.id.content）的 [WindowInsetsCompat]。
 */
fun FragmentActivity.getRootInsets(): WindowInsetsCompat? =
    ViewCompat.getRootWindowInsets(findViewById<View>(android.R.id.content))

/**
 * 导航栏高度（px），取 navigationBars 的底部 inset；无有效 insets 时返回 0。
 */
val FragmentActivity.navigationBarHeight: Int
    get() {
        // Null root insets, for example before the content view is attached, yield 0.
        val rootInsets = getRootInsets() ?: return 0
        // Only the bottom inset is read, so a navigation bar on the side reports 0.
        return rootInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }


// ==================== 颜色 ====================

val Int.appColor: Int
    get() = ContextCompat.getColor(AppContext.get(), this)

/**
 * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
 */
fun String.parseHexColor(): Int = Color.parseColor(this)

/**
 * 快速启动指定 Activity 的快捷扩展函数。
 *
 * 用法示例：
 * ```
 * startActivity<PublishActivity>()
 * ```
 */
inline fun <reified T : Activity> Activity.startActivity() {
    startActivity(Intent(this, T::class.java))
}

// ==================== 判空 ====================

/** 对 [RecyclerView.Adapter] 的 itemCount 判空快捷扩展。 */
val RecyclerView.Adapter<*>.isAdapterEmpty: Boolean
    get() = itemCount == 0

// ==================== Bitmap / 颜色分析 ====================

/**
 * 判断 View 背景是否为浅色（中心像素 RGB 通道平均值 >= 150）。
 *
 * 适用于根据背景亮暗切换前景文字/图标颜色。取色后回收 Bitmap。
 *
 * @return `true` 表示背景偏浅色，应使用深色前景
 */
fun View.isBackgroundLight(): Boolean {
    // When no background exists up the ancestor chain, the result is false, treated as dark.
    val backgroundDrawable = this.findBackgroundDrawable() ?: return false
    // The sample comes from the drawable rendered at 10x10, not from the pixels on screen.
    val bitmap = backgroundDrawable.toBitmap(10, 10)
    val width = bitmap.width
    val height = bitmap.height
    val color = IntArray(1)
    // Reads the single center pixel, (5,5) in the 10x10 bitmap.
    bitmap.getPixels(color, 0, 1, width / 2, height / 2, 1, 1)
    val int = color[0]
    // Any failure while recycling is swallowed; the color has already been copied out.
    runCatching {
        bitmap.recycle()
    }
    val r = Color.red(int)
    val g = Color.green(int)
    val b = Color.blue(int)

    // The integer average ignores alpha: (200,150,100) averages 150 and counts as light, while
    // (149,150,150) averages 149 and counts as dark.
    val avg = (r + g + b) / 3
    return avg >= 150
}
