/*
 * Shows in-app banner notifications through DialogX PopNotification, each built from one of three
 * custom layouts. Every public entry point builds a PopNotification whose OnBindView fills the
 * layout in onBind. It then wires a tap that runs the caller's callback and dismisses, and adds a
 * touch listener that drags the view and dismisses it once a swipe passes 200 pixels. After
 * show(), the dialog body background is made transparent so only the custom layout is visible.
 * showSimple, showLong and showPersistent only fix the dismiss time before delegating to show, and
 * showMallPopup picks between showImageOnly and show.
 */
package com.pelralia.melmenex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import coil.Coil
import coil.request.ImageRequest
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.interfaces.OnBindView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import kotlin.math.abs

/**
 * 通知消息通用工具类
 * 封装 PopNotification 的调用，提供更简洁的 API
 */
object PopNotificationHelper {
    /**
     * 显示通知消息
     * @param title 标题（支持 HTML）
     * @param content 内容（支持 HTML）
     * @param iconUrl 图标 URL（可选）
     * @param autoDismissTime 自动关闭时间（毫秒），-1 表示不自动关闭
     * @param onClick 点击回调
     */
    fun show(
        context: Context,
        title: String,
        content: String,
        iconUrl: String? = null,
        autoDismissTime: Long = 5000L,
        onClick: (() -> Unit)? = null
    ): PopNotification? {
        // The binder object is handed to the builder and the layout is bound through onBind. The
        // dismiss time and show() are applied last, and the result may be null, which callers must
        // handle.
        val popNotification = PopNotification.build()
            .setCustomView(object : OnBindView<PopNotification>(R.layout.layout_pop_notification) {

                // These are fields of the anonymous binder, so they keep their values between
                // touch events. ACTION_DOWN writes them, and ACTION_MOVE and ACTION_UP read them
                // as the gesture origin.
                private var startX = 0f
                private var startY = 0f
                // Compared against rawX/rawY differences, which are screen pixels, so the distance
                // is not scaled by density. A 250 px horizontal release dismisses; a 150 px one
                // snaps back.
                private val swipeThreshold = 200

                // The touch listener consumes the events itself and calls performClick on taps, so
                // the lint check for missing click handling is silenced here.
                @SuppressLint("ClickableViewAccessibility")
                override fun onBind(dialog: PopNotification?, v: View?) {
                    // When the bound view is null nothing is filled in and no listeners are
                    // attached.
                    v?.let { view ->
                        val ivIcon = view.findViewById<QMUIRadiusImageView>(R.id.ivIcon)
                        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                        // The content text goes into the view with id tv_recommendContent; there
                        // is no separate content-visibility handling, so an empty content string
                        // just leaves it blank.
                        val tvContent = view.findViewById<TextView>(R.id.tv_recommendContent)
                        val rootLayout = view.findViewById<View>(R.id.rootLayout)

                        // 设置标题
                        if (title.isNotEmpty()) {
                            tvTitle.visibility = View.VISIBLE
                            // Only text that isHtml recognises is parsed; other text, even if it
                            // contains other tags, is shown literally.
                            tvTitle.text = if (title.isHtml()) {
                                HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            } else {
                                title
                            }
                        } else {
                            // An empty title uses GONE rather than INVISIBLE, so the title row
                            // takes no space.
                            tvTitle.visibility = View.GONE
                        }

                        // 设置内容（支持 HTML）
                        tvContent.text = if (content.isHtml()) {
                            HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        } else {
                            content
                        }

                        // 加载图标
                        if (!iconUrl.isNullOrEmpty()) {
                            // Posting defers the Coil request until the view's queue runs it,
                            // after onBind returns. The placeholder shows while loading and the
                            // launcher icon replaces it if loading fails.
                            ivIcon.post {
                                val imageLoader = Coil.imageLoader(ivIcon.context)
                                val request = ImageRequest.Builder(ivIcon.context)
                                    .placeholder(R.drawable.ic_pop_notificatioon_default)
                                    .error(R.mipmap.ic_launcher)
                                    .data(iconUrl)
                                    .target(ivIcon)
                                    .build()
                                imageLoader.enqueue(request)
                            }
                        } else {
                            // A null or empty URL shows the launcher icon directly, the same image
                            // used as the load-error fallback.
                            ivIcon.setImageResource(R.mipmap.ic_launcher)
                        }

                        // The callback runs before dismiss. Because the touch listener below
                        // returns true for down, move, up and cancel, taps arrive here through the
                        // performClick call on ACTION_UP.
                        rootLayout.singleClick {
                            onClick?.invoke()
                            dialog?.dismiss()
                        }

                        // 设置滑动手势：左右滑动或向上滑动超过阈值时关闭
                        var isClick = true

                        // isClick is a local captured by this lambda, so it is shared by all
                        // events of one gesture and reset on each ACTION_DOWN.
                        rootLayout.setOnTouchListener { _, event ->
                            when (event.action) {
                                // Returning true for ACTION_DOWN is what makes the view receive
                                // the rest of the gesture's MOVE and UP events.
                                MotionEvent.ACTION_DOWN -> {
                                    startX = event.rawX
                                    startY = event.rawY
                                    isClick = true
                                    true
                                }
                                MotionEvent.ACTION_UP -> {
                                    // The click is decided before the swipe check. For example, a
                                    // 30 px drag released keeps isClick true, fires the click
                                    // (which dismisses), and then falls to the snap-back branch.
                                    if (isClick) {
                                        rootLayout.performClick()
                                    }
                                    // Deltas are measured from the release point, not from the
                                    // last MOVE event.
                                    val deltaX = event.rawX - startX
                                    val deltaY = event.rawY - startY

                                    // Horizontal distance is checked first, so dx = -250, dy =
                                    // -400 slides the view left by its width rather than up. The
                                    // sign of deltaX picks the direction, and dismiss runs only
                                    // when the 300 ms animation ends.
                                    if (abs(deltaX) > swipeThreshold) {
                                        rootLayout.animate()
                                            .translationX(if (deltaX > 0) rootLayout.width.toFloat() else -rootLayout.width.toFloat())
                                            .alpha(0f)
                                            .setDuration(300)
                                            .withEndAction { dialog?.dismiss() }
                                    } else if (deltaY < -swipeThreshold) {
                                        // Only an upward release beyond 200 px (deltaY < -200)
                                        // dismisses here. A downward release of any length goes to
                                        // the snap-back branch.
                                        rootLayout.animate()
                                            .translationY(-rootLayout.height.toFloat())
                                            .alpha(0f)
                                            .setDuration(300)
                                            .withEndAction { dialog?.dismiss() }
                                    } else {
                                        // Below both thresholds the view animates back to its
                                        // original position and full opacity over 200 ms, undoing
                                        // the offsets applied during MOVE.
                                        rootLayout.animate()
                                            .translationX(0f)
                                            .translationY(0f)
                                            .alpha(1f)
                                            .setDuration(200)
                                    }
                                    true
                                }
                                MotionEvent.ACTION_MOVE -> {
                                    val deltaX = event.rawX - startX
                                    val deltaY = event.rawY - startY

                                    // Only the dominant axis moves the view, and downward drags
                                    // are ignored. A drag that switches axis keeps the other axis
                                    // at its last offset until ACTION_UP or ACTION_CANCEL resets both.
                                    if (abs(deltaY) > abs(deltaX)) {
                                        if (deltaY < 0) {
                                            rootLayout.translationY = deltaY
                                        }
                                    } else {
                                        rootLayout.translationX = deltaX
                                    }

                                    // The 50 px slop is checked on every MOVE. Once exceeded,
                                    // isClick stays false until the next ACTION_DOWN, even if the
                                    // finger returns to the start point.
                                    if (abs(deltaX) > 50 || abs(deltaY) > 50) {
                                        isClick = false
                                    }
                                    true
                                }
                                // A cancelled gesture restores position and opacity without
                                // clicking or dismissing.
                                MotionEvent.ACTION_CANCEL -> {
                                    rootLayout.animate()
                                        .translationX(0f)
                                        .translationY(0f)
                                        .alpha(1f)
                                        .setDuration(200)
                                    true
                                }
                                else -> false
                            }
                        }
                    }
                }
            })
            .autoDismiss(autoDismissTime)
            .show()

        // Run after show() so the container's background is replaced by the transparent colour,
        // leaving the custom layout's own background as the only visible one.
        popNotification?.let {
            it.dialogImpl.boxBody.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent)
            )
        }

        return popNotification
    }

    /**
     * 显示简单通知（无图标，默认5秒关闭）
     */
    fun showSimple(
        context: Context,
        title: String,
        content: String,
        onClick: (() -> Unit)? = null
    ): PopNotification? {
        // Passing null as the icon URL makes show display the launcher icon.
        return show(context, title, content, null, 5000L, onClick)
    }

    /**
     * 显示长时间通知（10秒关闭）
     */
    fun showLong(
        context: Context,
        title: String,
        content: String,
        iconUrl: String? = null,
        onClick: (() -> Unit)? = null
    ): PopNotification? {
        // Same as show with a fixed 10000 ms dismiss time.
        return show(context, title, content, iconUrl, 10000L, onClick)
    }

    /**
     * 显示持久性通知（不自动关闭）
     */
    fun showPersistent(
        context: Context,
        title: String,
        content: String,
        iconUrl: String? = null,
        onClick: (() -> Unit)? = null
    ): PopNotification? {
        // -1L is passed as the dismiss time, the value show's parameter documentation gives for no
        // auto-dismiss.
        return show(context, title, content, iconUrl, -1L, onClick)
    }

    /**
     * 显示图片通知（使用 layout_home_top_notification）
     * @param imageUrl 图片 URL
     * @param autoDismissTime 自动关闭时间（毫秒），-1 表示不自动关闭
     * @param onClick 点击回调
     */
    fun showImageOnly(
        context: Context,
        imageUrl: String,
        autoDismissTime: Long = 5000L,
        onClick: (() -> Unit)? = null
    ): PopNotification? {
        // Follows the same binding and gesture flow as show, but with one image view and no title,
        // content or icon handling.
        val popNotification = PopNotification.build()
            .setCustomView(object : OnBindView<PopNotification>(R.layout.layout_home_top_notification) {

                private var startX = 0f
                private var startY = 0f
                private val swipeThreshold = 200

                @SuppressLint("ClickableViewAccessibility")
                override fun onBind(dialog: PopNotification?, v: View?) {
                    v?.let { view ->
                        val ivActivity = view.findViewById<ImageView>(R.id.ivActivity)

                        // Unlike the icon in show, this request is enqueued straight from onBind
                        // and sets no placeholder or error image. A failed load leaves whatever
                        // the layout gives ivActivity.
                        val imageLoader = Coil.imageLoader(ivActivity.context)
                        val request = ImageRequest.Builder(ivActivity.context)
                            .data(imageUrl)
                            .target(ivActivity)
                            .build()
                        imageLoader.enqueue(request)

                        // Click and touch are attached to the bound root view itself, so the swipe
                        // animations move the whole layout.
                        view.singleClick {
                            onClick?.invoke()
                            dialog?.dismiss()
                        }

                        // 设置滑动手势：左右滑动或向上滑动超过阈值时关闭
                        var isClick = true

                        view.setOnTouchListener { _, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    startX = event.rawX
                                    startY = event.rawY
                                    isClick = true
                                    true
                                }
                                MotionEvent.ACTION_UP -> {
                                    if (isClick) {
                                        view.performClick()
                                    }
                                    val deltaX = event.rawX - startX
                                    val deltaY = event.rawY - startY

                                    // Same rules as in show: a horizontal release beyond 200 px
                                    // wins over vertical, and dismiss waits for the animation's
                                    // end action.
                                    if (abs(deltaX) > swipeThreshold) {
                                        view.animate()
                                            .translationX(if (deltaX > 0) view.width.toFloat() else -view.width.toFloat())
                                            .alpha(0f)
                                            .setDuration(300)
                                            .withEndAction { dialog?.dismiss() }
                                    } else if (deltaY < -swipeThreshold) {
                                        // An upward release past 200 px slides the view up by its
                                        // height before dismissing.
                                        view.animate()
                                            .translationY(-view.height.toFloat())
                                            .alpha(0f)
                                            .setDuration(300)
                                            .withEndAction { dialog?.dismiss() }
                                    } else {
                                        // Any shorter or downward release restores translation and
                                        // alpha over 200 ms.
                                        view.animate()
                                            .translationX(0f)
                                            .translationY(0f)
                                            .alpha(1f)
                                            .setDuration(200)
                                    }
                                    true
                                }
                                MotionEvent.ACTION_MOVE -> {
                                    val deltaX = event.rawX - startX
                                    val deltaY = event.rawY - startY

                                    if (abs(deltaY) > abs(deltaX)) {
                                        if (deltaY < 0) {
                                            view.translationY = deltaY
                                        }
                                    } else {
                                        view.translationX = deltaX
                                    }

                                    // Movement beyond 50 px on either axis turns the gesture into
                                    // a drag, so the release no longer clicks.
                                    if (abs(deltaX) > 50 || abs(deltaY) > 50) {
                                        isClick = false
                                    }
                                    true
                                }
                                MotionEvent.ACTION_CANCEL -> {
                                    view.animate()
                                        .translationX(0f)
                                        .translationY(0f)
                                        .alpha(1f)
                                        .setDuration(200)
                                    true
                                }
                                else -> false
                            }
                        }
                    }
                }
            })
            .autoDismiss(autoDismissTime)
            .show()

        popNotification?.let {
            it.dialogImpl.boxBody.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent)
            )
        }

        return popNotification
    }

    /**
     * 显示置顶推荐弹窗（使用 dialog_top_recommend 布局）
     * @param showText 1-显示 tvTopDialogText1, 2-显示 tvTopDialogText2
     * @param autoDismissTime 自动关闭时间（毫秒），-1 表示不自动关闭
     * @param onClick 点击回调
     */
    fun showTopRecommendPopup(
        context: Context,
        showText: Int,
        autoDismissTime: Long = 5000L,
        onClick: (() -> Unit)? = null
    ): PopNotification? {
        // Same build, bind and transparent-background steps as the other builders, but the gesture
        // only tracks vertical movement.
        val popNotification = PopNotification.build()
            .setCustomView(object : OnBindView<PopNotification>(R.layout.dialog_top_recommend) {

                private var startX = 0f
                private var startY = 0f
                private val swipeThreshold = 200

                @SuppressLint("ClickableViewAccessibility")
                override fun onBind(dialog: PopNotification?, v: View?) {
                    v?.let { view ->
                        val tvText1 = view.findViewById<TextView>(R.id.tvTopDialogText1)
                        val tvText2 = view.findViewById<TextView>(R.id.tvTopDialogText2)

                        // 根据 showText 参数控制显示哪一行文本
                        tvText1.visibility = if (showText == 1) View.VISIBLE else View.GONE
                        // Values other than 1 or 2 hide both lines. For example, showText = 3
                        // shows neither text view.
                        tvText2.visibility = if (showText == 2) View.VISIBLE else View.GONE

                        view.singleClick {
                            onClick?.invoke()
                            dialog?.dismiss()
                        }

                        // 设置滑动手势：向上滑动超过阈值时关闭
                        var isClick = true
                        view.setOnTouchListener { _, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    startX = event.rawX
                                    startY = event.rawY
                                    isClick = true
                                    true
                                }
                                MotionEvent.ACTION_UP -> {
                                    if (isClick) {
                                        view.performClick()
                                    }
                                    // Only vertical distance is read here, so no horizontal
                                    // release, however long, dismisses this popup.
                                    val deltaY = event.rawY - startY

                                    // A release with deltaY = -250 slides the view up by its
                                    // height and then dismisses; deltaY = -150 or any downward
                                    // value snaps back.
                                    if (deltaY < -swipeThreshold) {
                                        view.animate()
                                            .translationY(-view.height.toFloat())
                                            .alpha(0f)
                                            .setDuration(300)
                                            .withEndAction { dialog?.dismiss() }
                                    } else {
                                        view.animate()
                                            .translationY(0f)
                                            .alpha(1f)
                                            .setDuration(200)
                                    }
                                    true
                                }
                                MotionEvent.ACTION_MOVE -> {
                                    val deltaY = event.rawY - startY
                                    if (deltaY < 0) {
                                        // Downward drags leave translationY unchanged, and
                                        // translationX is never set, so the view follows only
                                        // upward motion.
                                        view.translationY = deltaY
                                    }

                                    // Horizontal movement still cancels the click. With dx = 60
                                    // and dy = 0 the release neither clicks nor dismisses, and the
                                    // view just snaps back.
                                    if (abs(event.rawX - startX) > 50 || abs(deltaY) > 50) {
                                        isClick = false
                                    }
                                    true
                                }
                                MotionEvent.ACTION_CANCEL -> {
                                    view.animate()
                                        .translationY(0f)
                                        .alpha(1f)
                                        .setDuration(200)
                                    true
                                }
                                else -> false
                            }
                        }
                    }
                }
            })
            .autoDismiss(autoDismissTime)
            .show()

        popNotification?.let {
            it.dialogImpl.boxBody.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent)
            )
        }

        return popNotification
    }

    /**
     * 显示商城推广通知（综合方法）
     * 根据是否有图片和文本内容自动选择合适的展示方式
     * @param imageOnly 是否仅显示图片
     * @param imageUrl 图片 URL
     * @param iconUrl 图标 URL
     * @param htmlContent HTML 内容
     * @param textContent 纯文本内容
     * @param title 标题
     * @param autoDismissTime 自动关闭时间
     * @param onClick 点击回调
     */
    fun showMallPopup(
        context: Context,
        imageOnly: Boolean = false,
        imageUrl: String? = null,
        iconUrl: String? = null,
        htmlContent: String? = null,
        textContent: String? = null,
        title: String? = null,
        autoDismissTime: Long = 5000L,
        onClick: (() -> Unit)? = null
    ): PopNotification? {
        // The first matching branch decides which layout is used.
        return when {
            // imageOnly with a null or empty imageUrl falls through to the text popup instead of
            // showing an empty image. The null check lets imageUrl be passed as non-null below.
            imageOnly && !imageUrl.isNullOrEmpty() -> {
                showImageOnly(context, imageUrl, autoDismissTime, onClick)
            }
            else -> {
                // An empty htmlContent is skipped like null, so textContent is used instead. For
                // example, htmlContent = "" and textContent = "hi" yield "hi".
                val content = htmlContent?.takeIf { it.isNotEmpty() } ?: textContent ?: ""
                // A null title becomes "", which show treats as empty and hides. If both
                // htmlContent and textContent are null or empty, the content view is left blank.
                show(context, title ?: "", content, iconUrl, autoDismissTime, onClick)
            }
        }
    }

    /**
     * 判断文本是否包含 HTML 标签
     */
    private fun String.isHtml(): Boolean {
        // These are plain, case-sensitive substring checks. "a<br/>b" counts as HTML, but
        // "<b>bold</b>", "<P>" or "<p class=x>" do not, so such text is shown with its tags
        // visible.
        return contains("<div") ||
                contains("<span") ||
                contains("<html") ||
                contains("<p>") ||
                contains("<br") ||
                contains("<style")
    }
}
