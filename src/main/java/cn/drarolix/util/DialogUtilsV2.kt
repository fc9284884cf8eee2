/*
 * Builds and shows the app's dialogs and popup menus: the parent-market and VIP dialogs, a
 * reading-level upgrade dialog, a label picker and a dislike menu. The upgrade path is the most
 * involved. showReadProgressUpgradeDialog loads a one-shot WebP animation and plays a sound. When
 * the animation ends or fails to load, it calls dismissReadUpgradeWithAnchorAnim, which snapshots
 * the animated view with createSnapshotBitmap and flies that copy across the activity's decor view
 * to an anchor before closing. AtomicBooleans shared by these closures let the fly-out start at
 * most once and the end callback run at most once, and the popup menus use isInTopHalfOfScreen to
 * open below or above their base view.
 */
package cn.drarolix.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.Label
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.dialog.ClassAlertDialog
import com.pelralia.melmenex.dialog.ParentClassMarketAddDialog
import com.pelralia.melmenex.dialog.ParentClassMarketDialog
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.view.ReadProcessViewV2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A stateless singleton with no fields; each call builds its own dialog and keeps its state only
 * in local closures.
 */
object DialogUtilsV2 {
    /**
     * 展示家长市场弹窗
     */
    fun showParentMarketDialog(context: Context, data: ParentClassData) {
        // The add-teacher variant is chosen only when isAddTeacher is exactly 0 and customerLink
        // is neither null nor empty; any other combination shows the plain market dialog.
        if (data.isAddTeacher == 0 && !TextUtils.isEmpty(data.customerLink)) {
            ParentClassMarketAddDialog(context, data).show()
        } else {
            ParentClassMarketDialog(context, data).show()
        }
    }

    /**
     * 展示VIP弹出框
     * @param context 上下文
     * @param data 家长班级数据
     * @param backToStory 是否需返回听故事
     */
    fun showVipAlertDialog(
        context: Context?,
        data: ParentClassData? = null,
        backToStory: Boolean = true
    ) {
        // Naming sourcePage makes this call resolve to the four-parameter overload below; the
        // returned dialog is dropped, so callers of this overload cannot reach it.
        showVipAlertDialog(context, data, backToStory, sourcePage = "")
    }

    fun showVipAlertDialog(
        context: Context?,
        data: ParentClassData? = null,
        backToStory: Boolean = true,
        sourcePage: String = ""
    ): ClassAlertDialog? {
        // A null context shows nothing and returns null, so callers of this overload must handle a
        // null result.
        if (null == context) return null
        // 市场用户为 1，其余为 0
        val dialogType = if (data?.isMarketUser == 1) {
            1
        } else {
            // Null data also lands here, because data?.isMarketUser is then null and not equal to
            // 1.
            0
        }
        // Cancelable and outside-touch are both turned off before show(), so neither the back key
        // nor a tap on the dim area closes it.
        val dialog = ClassAlertDialog(context, dialogType, backToStory, sourcePage).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        return dialog
    }

    /**
     * 显示阅读等级提升弹窗，庆祝动画结束后弹窗内容飞向目标进度节点
     *
     * @param state 进度等级，决定庆祝图、音效与目标节点
     * @param anchorView 目标 view；传 [ReadProcessViewV2] 时自动取其内部对应节点
     */
    fun showReadProgressUpgradeDialog(
        context: Context,
        state: Int,
        anchorView: View? = null,
        onDismiss: DialogXRunnable<CustomDialog>,
        onAnimationEnd: (() -> Unit)? = null
    ): CustomDialog {
        // A ReadProcessViewV2 anchor is swapped for its node for this state, and any other view is
        // used as it is. A null anchor leaves no target, so the dialog later closes without the
        // flight.
        val morphTarget = if (anchorView is ReadProcessViewV2) {
            anchorView.getProcessTargetView(state)
        } else {
            anchorView
        }
        // Guards onAnimationEnd so it runs at most once, whether it is reached from the fly-out's
        // end or from onDismiss.
        val endFired = AtomicBoolean(false)
        val fireEnd: () -> Unit = {
            if (endFired.compareAndSet(false, true)) onAnimationEnd?.invoke()
        }
        // Set by whichever comes first, a load failure or the WebP animation's end, so the fly-out
        // starts once; onDismiss also reads it to learn whether the fly-out will call fireEnd
        // itself.
        val dismissing = AtomicBoolean(false)
        return CustomDialog.show(
            object : OnBindView<CustomDialog>(R.layout.dialog_read_progress_upgrade) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    val ivUpgrade = v.findViewById<LottieAnimationView>(R.id.ivUpgrade)
                    // States 2 and 3 have their own animation and sound, and every other value,
                    // including 0 or negatives, falls back to the state-1 pair.
                    val (webpRes, mp3Res) = when (state) {
                        2 -> R.drawable.animate_read_p_2_v3 to R.raw.voice_read_progress_2
                        3 -> R.drawable.animate_read_p_3_v3 to R.raw.voice_read_progress_3
                        else -> R.drawable.animate_read_p_1_v3 to R.raw.voice_read_progress_1
                    }
                    val glideListener = object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed load still goes through the fly-out path, so the dialog
                            // does not wait for an animation that cannot play.
                            if (dismissing.compareAndSet(false, true)) {
                                dismissReadUpgradeWithAnchorAnim(context, dialog, ivUpgrade, morphTarget, state, fireEnd)
                            }
                            // Returning false lets Glide continue its normal failure handling on
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The end-of-animation trigger is registered only when the loaded
                            // drawable is a WebpDrawable.
                            if (resource is WebpDrawable) {
                                // A loop count of 1 stops the animation after one pass, which is
                                // what lets onAnimationEnd fire.
                                resource.setLoopCount(1)
                                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                    override fun onAnimationEnd(drawable: Drawable?) {
                                        super.onAnimationEnd(drawable)
                                        if (dismissing.compareAndSet(false, true)) {
                                            dismissReadUpgradeWithAnchorAnim(context, dialog, ivUpgrade, morphTarget, state, fireEnd)
                                        }
                                    }
                                })
                            }
                            // Returning false lets Glide put the drawable on ivUpgrade itself.
                            return false
                        }
                    }
                    ivUpgrade.loadWebPImage(context, webpRes, glideListener)
                    // The sound starts alongside the image load, not after it, and its completion
                    // callback does nothing.
                    SoundUtils.getInstance().playMp3(mp3Res) {}
                }
            }
        )
            .onDismiss { dialog ->
                if (!dismissing.get()) {
                    // If the dialog closed before any fly-out started, the end callback fires
                    // here; otherwise the fly-out's own onEnd calls it, and endFired keeps it from
                    // running twice.
                    fireEnd()
                }
                // The caller's onDismiss runs on every dismissal, after the fireEnd check.
                onDismiss.run(dialog)
            }
            .setCancelable(false)
            .setMaskColor(ContextCompat.getColor(context, com.kongzue.dialogx.R.color.black80))
    }

    /**
     * 弹窗 morph 动效：
     * - 起点：弹窗动画 view 的快照；终点：目标进度节点
     * - 动画：先放大倾斜，再位移并缩小，末段淡出
     * - 位移末段关闭弹窗，fromView 隐藏
     */
    private fun dismissReadUpgradeWithAnchorAnim(
        context: Context,
        dialog: CustomDialog?,
        fromView: View,
        anchorView: View?,
        state: Int,
        onEnd: () -> Unit = {}
    ) {
        // A fallback that closes the dialog and reports the end; every early-exit and failure path
        // below uses it.
        val dismiss = {
            dialog?.dismiss()
            onEnd.invoke()
        }
        val activity = context as? Activity
        // The flight needs an Activity for its decor view, a dialog to close and a target, and if
        // any is missing the dialog just closes.
        if (activity == null || dialog == null || anchorView == null) {
            dismiss()
            return
        }
        val fromRect = Rect()
        // The global visible rect gives screen coordinates of the visible part. When the view is
        // not visible, its layout size is used and its position falls back to 0 below.
        val fromHasRect = fromView.getGlobalVisibleRect(fromRect)
        val fromW = if (fromHasRect) fromRect.width() else fromView.width
        val fromH = if (fromHasRect) fromRect.height() else fromView.height
        // The bitmap takes the view's full layout size, while flyView is sized to the visible
        // rect; FIT_CENTER scales the image between the two.
        val bitmap = if (fromW > 0 && fromH > 0) createSnapshotBitmap(fromView) else null
        val decorView = activity.window?.decorView
        val root = decorView as? ViewGroup
        if (bitmap == null || root == null) {
            dismiss()
            return
        }

        // This is deferred so it can run after the anchor's layout, and any exception inside falls
        // back to a plain dismiss.
        val performAnim = {
            try {
                val toRect = Rect()
                val toHasRect = anchorView.getGlobalVisibleRect(toRect)
                val toW = if (toHasRect) toRect.width() else anchorView.width
                val toH = if (toHasRect) toRect.height() else anchorView.height
                // A target with no size gives nowhere to fly, so the dialog just closes.
                if (toW > 0 && toH > 0) {
                    val decorLoc = IntArray(2)
                    root.getLocationOnScreen(decorLoc)
                    val flyView = ImageView(activity).apply {
                        setImageBitmap(bitmap)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    // Screen positions become decor-relative by subtracting the decor's screen
                    // origin, because flyView is placed in the decor view through FrameLayout
                    // margins.
                    val fromX = (if (fromHasRect) fromRect.left else 0) - decorLoc[0]
                    val fromY = (if (fromHasRect) fromRect.top else 0) - decorLoc[1]
                    val toX = (if (toHasRect) toRect.left else 0) - decorLoc[0]
                    val toY = (if (toHasRect) toRect.top else 0) - decorLoc[1]
                    val layoutParams = FrameLayout.LayoutParams(fromW, fromH).apply {
                        leftMargin = fromX
                        topMargin = fromY
                    }
                    // A centre pivot makes scale and rotation happen around the middle of the
                    // snapshot.
                    flyView.pivotX = fromW / 2f
                    flyView.pivotY = fromH / 2f
                    root.addView(flyView, layoutParams)
                    // Hiding the original leaves only the flying copy visible at its place.
                    fromView.alpha = 0f
                    val cx = fromX + fromW / 2f
                    val cy = fromY + fromH / 2f
                    val endCx = toX + toW / 2f
                    val endCy = toY + toH / 2f
                    // Deltas are measured between centres. For example, a 200x200 snapshot at
                    // (100, 400) has its centre at (200, 500), and a 40x40 node at (20, 60) has
                    // its centre at (40, 80), giving deltaX -160 and deltaY -420.
                    val deltaX = endCx - cx
                    val deltaY = endCy - cy
                    flyView.translationX = 0f
                    flyView.translationY = 0f
                    flyView.scaleX = 1f
                    flyView.scaleY = 1f
                    flyView.rotation = 0f
                    // 轻微左右回摆，仅在水平位移较明显时启用
                    val maxWobble = when (state) {
                        2 -> 0f
                        else -> if (deltaX < -1f) 12f else if (deltaX > 1f) -12f else 0f
                    }
                    // Makes sure dialog.dismiss() is called only once, by either the update
                    // listener or the end listener.
                    val popupDismissed = AtomicBoolean(false)

                    val va = ValueAnimator.ofFloat(0f, 1f).apply {
                        // The timeline over the interpolated p runs as follows: from 0 to 0.18 it
                        // grows to 1.2 and tilts in, from 0.18 to 0.30 it holds, from 0.30 to 1 it
                        // moves and shrinks to 0.8, and from 0.75 to 1 it fades out.
                        duration = 1400L
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener { anim ->
                            val p = anim.animatedValue as Float
                            // 尽量后移位移，前段先形变
                            val moveStart = 0.30f
                            // For example, p = 0.65 gives moveProgress (0.65 - 0.30) / 0.70 = 0.5,
                            // so half the distance is covered and scale is 1.2 - 0.4 * 0.5 = 1.0.
                            val moveProgress = if (p <= moveStart) {
                                0f
                            } else {
                                ((p - moveStart) / (1f - moveStart)).coerceIn(0f, 1f)
                            }
                            flyView.translationX = deltaX * moveProgress
                            flyView.translationY = deltaY * moveProgress
                            // 先放大到 1.2，位移阶段缩小到 0.8
                            val scale = if (p <= 0.18f) {
                                1f + (p / 0.18f) * (1.2f - 1f)
                            } else if (p <= moveStart) {
                                1.2f
                            } else {
                                1.2f + (0.8f - 1.2f) * moveProgress
                            }
                            flyView.scaleX = scale
                            flyView.scaleY = scale
                            val tiltProgress = if (p <= 0.18f) (p / 0.18f).coerceIn(0f, 1f) else 1f
                            flyView.rotation = maxWobble * tiltProgress
                            // 末段淡出
                            val alpha = if (p < 0.75f) 1f else 1f - (p - 0.75f) / 0.25f
                            flyView.alpha = alpha
                            // 位移末段关闭弹窗
                            if (moveProgress >= 0.92f && popupDismissed.compareAndSet(false, true)) {
                                dialog.dismiss()
                            }
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Removes the copy, closes the dialog if the update listener has
                                // not, then reports the end; an animator cancel also reaches this
                                // callback.
                                root.removeView(flyView)
                                if (popupDismissed.compareAndSet(false, true)) {
                                    dialog.dismiss()
                                }
                                onEnd.invoke()
                            }
                        })
                    }
                    va.start()
                } else {
                    dismiss()
                }
            } catch (e: Throwable) {
                dismiss()
            }
        }

        // A laid-out anchor with no pending layout already has valid coordinates; otherwise the
        // flight waits for the anchor's next layout pass.
        if (ViewCompat.isLaidOut(anchorView) && !anchorView.isLayoutRequested) {
            performAnim()
        } else {
            anchorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed before running, so a later layout does not start a
                    // second flight.
                    v.removeOnLayoutChangeListener(this)
                    performAnim()
                }
            })
        }
    }

    /** 将 view 当前内容画到 Bitmap，用于复刻飞行动效 */
    private fun createSnapshotBitmap(view: View): Bitmap? {
        // A zero-size view cannot back a bitmap, and returning null sends the caller to the plain
        // dismiss.
        if (view.width <= 0 || view.height <= 0) return null
        return try {
            // Any throwable, including running out of memory for the ARGB_8888 buffer, yields null
            // instead of propagating.
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { bmp ->
                view.draw(Canvas(bmp))
            }
        } catch (e: Throwable) {
            null
        }
    }

    //展示阅读标签筛选框
    fun showReadLabelSpinner(
        v: View,
        text: String,
        labels: List<Label>,
        onSelect: (Label) -> Unit
    ) {
        // Views in the top half get the menu aligned with Gravity.BOTTOM, below them, and all
        // others get Gravity.TOP.
        val reversed = v.isInTopHalfOfScreen()
        val dialog = PopMenu.build()
            .setCustomView(object : OnBindView<PopMenu>(R.layout.layout_read_label) {
                override fun onBind(dialog: PopMenu?, v: View) {
                    val rv = v.findViewById<RecyclerView>(R.id.rv)
                    // Each row shows its labelName. The check state is stored on the Label objects
                    // and redrawn through notifyChange.
                    rv.linear().dividerSpace(getDp(8)).setup {
                        addType<Label>(R.layout.item_read_label)
                        onBind {
                            val res = getModel<Label>()
                            findView<TextView>(R.id.tv).text = res.labelName
                        }
                        onChecked { position, checked, _ ->
                            val item = getModel<Label>(position)
                            item.isCheck = checked
                            item.notifyChange()
                        }
                        // Tapping a row marks it checked, hands it to onSelect and closes the
                        // menu; because models is the caller's list, its isCheck flags change too.
                        R.id.tv.onClick {
                            setChecked(modelPosition, true)
                            val item = getModel<Label>()
                            onSelect(item)
                            dialog?.dismiss()
                        }
                    }.models = labels.apply {
                        for (item in this) {
                            item.isCheck = item.labelName == text
                        }
                    }
                }
            })
            .setBaseView(v)
            .setOverlayBaseView(false)
            .setAlignGravity(if (reversed) Gravity.BOTTOM else Gravity.TOP)
            .setRadius(getDp(12).toFloat())
            .setWidth(getDp(if (isPad()) 175 else 126))
        dialog.show()
        // The body colour is applied through dialogImpl after show(), replacing the menu's default
        // background.
        dialog.dialogImpl.boxBody.setBackgroundColor(v.context.resources.getColor(R.color.color_f6fbff))
    }

    //展示阅读-不喜欢筛选框
    fun showReadDislike(v: View, more: More, likeArticle: (Int, Int, Int) -> Unit) {
        // Position decides first: top-half views get the downward layout on every device, and only
        // the upward layout has a pad variant.
        val layoutResId = if (v.isInTopHalfOfScreen()) {
            R.layout.item_down_popup
        } else if (isPad()) {
            R.layout.pad_item_up_popup
        } else {
            R.layout.item_up_popup
        }
        val dialog = PopMenu.build()
            .setCustomView(object : OnBindView<PopMenu>(layoutResId) {
                override fun onBind(dialog: PopMenu?, v: View) {
                    val jianDanLayout = v.findViewById<LinearLayout>(R.id.jian_dan_layout)
                    val wuQuLayout = v.findViewById<LinearLayout>(R.id.wu_qu_layout)
                    val buShiLayout = v.findViewById<LinearLayout>(R.id.bu_shi_layout)
                    val cancelLayout = v.findViewById<LinearLayout>(R.id.cancel_layout)
                    jianDanLayout.setOnClickListener {
                        // All three options pass 1 as the first argument and differ only in the
                        // second (1, 2 or 3), with the item's id last.
                        likeArticle(1, 1, more.id)
                        dialog?.dismiss()
                    }
                    wuQuLayout.setOnClickListener {
                        likeArticle(1, 2, more.id)
                        dialog?.dismiss()
                    }
                    buShiLayout.setOnClickListener {
                        likeArticle(1, 3, more.id)
                        dialog?.dismiss()
                    }
                    // Cancel only closes the menu and never calls likeArticle.
                    cancelLayout.setOnClickListener {
                        dialog?.dismiss()
                    }
                }
            })
            .setBaseView(v)
            .setOverlayBaseView(true)
            .setAlignGravity(if (v.isInTopHalfOfScreen()) Gravity.BOTTOM or Gravity.RIGHT else Gravity.TOP or Gravity.RIGHT)
            .setRadius(getDp(12).toFloat())
            .setWidth(getDp(if (isPad()) 190 else 150))
        dialog.show()
        val boxBody = dialog.dialogImpl.boxBody
        // A transparent background and zero elevation remove the menu's own box, so only the
        // custom layout is visible.
        boxBody.setBackgroundColor(v.context.resources.getColor(com.lorrarex.lib.dns.R.color.transparent))
        boxBody.elevation = 0f
    }

    /**
     * 判断view是否在Y轴上的上半屏
     */
    fun View.isInTopHalfOfScreen(): Boolean {
        // Compares the view's top edge on screen, not its centre, with half the display height.
        // For example, on a 2000-pixel display a view whose top is at 999 counts as top half, and
        // one at 1000 does not.
        val location = IntArray(2)
        getLocationOnScreen(location)
        val screenHeight = resources.displayMetrics.heightPixels
        return location[1] < screenHeight / 2
    }

}
