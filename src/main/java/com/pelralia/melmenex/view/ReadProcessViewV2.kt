/*
 * Shows a daily reading-progress ruler. It has a progress bar with three level markers, the user's
 * own avatar that slides along the bar, and avatars of other users placed by their reading time.
 * setReadProcess is the entry point: it stores the model, updates marker icons and labels, turns
 * the level times into thresholds, and animates from the last fraction to the new one. onLayout
 * measures the marker dots against the bar to set the guide-line fractions that calculateProcess
 * maps onto. Other users are placed only once the bar width is known, so the animator retries on
 * each frame until then. An overtake flag adds a scale pop, a one-shot WebP animation and a sound
 * when the slide ends.
 */
package com.pelralia.melmenex.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import cn.drarolix.util.SoundUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.LevelInfo
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.spannable.DslSpannableStringBuilder
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.utils.visible

class ReadProcessViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {


    /**
     * Holds needReadTime of each level in model order. The mapping functions use only the first
     * three entries and return 0 while fewer than three exist, which includes the time before the
     * first setReadProcess.
     */
    private var readLevelTimeList: List<Int> = listOf()
    /**
     * Reset by each setReadProcess and set by setBotProcess once the bar width is non-zero. This
     * stops the animator from re-placing other users on every frame.
     */
    private var botProcessDone = false
    private val tvProcessOne: TextView
    private val tvProcessTwo: TextView
    private val tvProcessThree: TextView
    private val ivProcessOne: ImageView
    private val ivProcessTwo: ImageView
    private val ivProcessThree: ImageView
    private val rlProcessView: ViewGroup
    private val rlProcessViewTwo: ViewGroup
    private val rlProcessViewThree: ViewGroup
    private val ivProcessDotOne: ImageView
    private val ivProcessDotTwo: ImageView
    private val ivProcessDotThree: ImageView
    private val readProgressBar: ScalableProgressBar
    private val ivAvatar: ImageView
    private val rlAvatar: View
    private val tvReadCount: TextView
    private val tvreadTime: TextView
    private val llReadTime: View
    private val ivRunning: ImageView
    private val ivJiaYou: ImageView
    private var dotWidth = 0
    /**
     * Stays 0 until the first layout with a measured bar. setBotProcess checks for 0, and
     * calculateTranslationX multiplies by it.
     */
    private var progressBarWidth = 0
    /**
     * botImageViews and botProcessRls are parallel. Entry i of otherUserInfo.userInfo goes to
     * index i in both lists, and each list has three entries.
     */
    private var botImageViews: List<ImageView> = listOf()
    private var botProcessRls: List<ViewGroup> = listOf()

    /**
     * Number of levels reached, taken from model.progress. Marker n is drawn active when this
     * value is at least n.
     */
    private var currentProcess = 0
    /**
     * The user's current position on the bar as a 0..1 fraction. Each new animation starts from
     * this value, so repeated setReadProcess calls slide on from the last spot instead of from
     * zero.
     */
    private var currentProcessFraction = 0.0f
    private val mineViewGroup: ViewGroup

    /** 用户头像额外向前的偏移距离（px），大屏设备上更大 */
    private var mineForwardOffsetPx = 0
    /**
     * Read by animator callbacks and setBotProcess. It is always assigned in setReadProcess before
     * any animation starts.
     */
    private lateinit var currentProcessModel: ReadProgressModel

    // 记录标尺上第一个和第二个圆点的位置
    private var firstGuideLine = 0.1515f
    /**
     * These are fallback fractions, used until onLayout measures the real dot centers.
     */
    private var secondGuideLine = 0.519f

    init {
        val view = inflate(context, R.layout.layout_read_process_v2, this)
        tvProcessOne = view.findViewById(R.id.tvProcessOne)
        tvProcessTwo = view.findViewById(R.id.tvProcessTwo)
        tvProcessThree = view.findViewById(R.id.tvProcessThree)
        ivProcessOne = view.findViewById(R.id.ivProcessOne)
        ivProcessTwo = view.findViewById(R.id.ivProcessTwo)
        ivProcessThree = view.findViewById(R.id.ivProcessThree)
        rlProcessView = view.findViewById(R.id.rlBotOne)
        rlProcessViewTwo = view.findViewById(R.id.rlBotTwo)
        rlProcessViewThree = view.findViewById(R.id.rlBotThree)
        ivProcessDotOne = view.findViewById(R.id.ivProcessDotOne)
        ivProcessDotTwo = view.findViewById(R.id.ivProcessDotTwo)
        ivProcessDotThree = view.findViewById(R.id.ivProcessDotThree)
        readProgressBar = view.findViewById(R.id.readbotProgressBar)
        ivAvatar = view.findViewById(R.id.ivAvatar)
        rlAvatar = view.findViewById(R.id.rlAvatar)
        tvReadCount = view.findViewById(R.id.tvReadCount)
        tvreadTime = view.findViewById(R.id.tvReadTime)
        llReadTime = view.findViewById(R.id.llReadTime)
        ivRunning = view.findViewById(R.id.ivRunning)
        ivJiaYou = view.findViewById(R.id.ivJiaYou)
        // The running animation is loaded once here. The overtake image stays hidden until
        // playOvertakeJiaYouAnimation shows it.
        ivRunning.loadWebPImage(context, R.drawable.animator_running)
        ivJiaYou.gone()
        botImageViews = listOf(
            view.findViewById(R.id.ivBotOne),
            view.findViewById(R.id.ivBotTwo),
            view.findViewById(R.id.ivBotThree)
        )
        botProcessRls = listOf(rlProcessView, rlProcessViewTwo, rlProcessViewThree)
        mineViewGroup = view.findViewById(R.id.flMineAvatar)
        // The smallest-width check treats screens of 600dp or more as large, which gives a larger
        // forward offset.
        mineForwardOffsetPx = if (resources.configuration.smallestScreenWidthDp >= 600) {
            24.getDp()
        } else {
            12.getDp()
        }
        setMineBgVisiable(false)
        readProgressBar.setProcessBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        dotWidth = ivProcessDotOne.width // 获取view的宽度
        progressBarWidth = readProgressBar.width // 获取进度条的宽度
        // Skips the fractions before the bar is measured, which avoids dividing by zero.
        if (progressBarWidth > 0) {
            val progressBarStart = readProgressBar.x
            val firstDotCenter = ivProcessDotOne.x + ivProcessDotOne.width / 2f
            val secondDotCenter = ivProcessDotTwo.x + ivProcessDotTwo.width / 2f
            // 独立判断各自边界；若落在 0.05..0.95 外，沿用上一次的值
            val nextFirst = ((firstDotCenter - progressBarStart) / progressBarWidth).coerceIn(0f, 1f)
            val nextSecond = ((secondDotCenter - progressBarStart) / progressBarWidth).coerceIn(0f, 1f)
            if (nextFirst in 0.05f..0.95f) {
                firstGuideLine = nextFirst
            }
            if (nextSecond in 0.05f..0.95f) {
                secondGuideLine = nextSecond
            }

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * currentProcess must be set before setProcessResources, which reads it. botProcessDone is
     * cleared so the new model's other users get placed.
     */
    fun setReadProcess(model: ReadProgressModel) {
        currentProcess = model.progress
        currentProcessModel = model
        setProcessResources(model)
        botProcessDone = false
        // Any exception in this block is dropped, so the time label below is still filled.
        kotlin.runCatching {
            // 设置标尺的三个关键节点
            readLevelTimeList = model.levelInfo.map { it.needReadTime }
            setBotProcess(model)
            // The target fraction comes from today's time through the piecewise mapping. The slide
            // starts from currentProcessFraction.
            animateToProcess(calculateProcess(model.todayReadTime))
        }
        tvreadTime.buildSpannableString {
            // Formats with one decimal in the default locale, so 12.34 becomes "12.3". Some
            // locales use a comma as the separator.
            addText(String.format("%.1f", model.todayReadTime)) { }
            addText("分钟")
        }
        invalidate()
    }


    /**
     * @description 根据状态获取对应的进度图标
     */
    fun getProcessTargetView(state: Int): View {
        // A state outside 1..3 falls back to the first marker icon.
        return when (state) {
            1 -> ivProcessOne
            2 -> ivProcessTwo
            3 -> ivProcessThree
            else -> ivProcessOne
        }
    }

    fun setHeadImgUrl(url: String?) {
        // The load is posted to the view's queue. A null or blank URL shows the default user
        // drawable.
        ivAvatar.post {
            if (url.isNullOrBlank()) {
                ivAvatar.setImageResource(R.drawable.user)
            } else {
                GlideLoadUtils.getInstance().glideLoad(this@ReadProcessViewV2, url, ivAvatar)
            }
        }
        invalidate()
    }


    /**
     * Loads a user's avatar and moves that user's container to the fraction's x. Unlike the own
     * avatar, no rlAvatar centering or forward offset is applied.
     */
    private fun setProcessUI(
        process: Float, imageView: ImageView, src: String?, group: ViewGroup
    ) {
        imageView.post {
            if (src.isNullOrBlank()) {
                imageView.setImageResource(R.drawable.user)
            } else {
                GlideLoadUtils.getInstance().glideLoad(this@ReadProcessViewV2, src, imageView)
            }
            imageView.visible()
            group.visible()
            group.x = calculateTranslationX(process)
            invalidate()
        }
    }

    /**
     * Positions mineViewGroup so the center of rlAvatar lands on the target x, then pushes it
     * forward. For example, targetX 100 with rlAvatar at x 10 and width 40 (center 30) gives 70
     * plus the offset.
     */
    private fun updateMineViewPosition() {
        val targetX = calculateTranslationX(currentProcessFraction)
        Log.d("ReadProcessView", "updateMineViewPosition: targetX = $targetX")
        val rlCenterX = rlAvatar.x + rlAvatar.width / 2f
        mineViewGroup.x = targetX - rlCenterX + mineForwardOffsetPx
    }

    /**
     * 调整用户头像的额外前向位移（px），并刷新其位置。
     */
    fun setMineForwardOffsetPx(px: Int) {
        mineForwardOffsetPx = px
        // Posted so the new position is computed after any pending layout.
        post { updateMineViewPosition() }
    }

    /**
     * Attaches two listeners. The first shows the background at start. The second hides it at end
     * and checks for an overtake.
     */
    private fun animateToProcess(process: Float) {
        val animator = ValueAnimator.ofFloat(currentProcessFraction, process)
        animator.duration = 500
        animator.addUpdateListener { animation ->
            currentProcessFraction = animation.animatedValue as Float
            updateMineViewPosition()
            // The bar takes whole percent, so 0.519 becomes 51.
            readProgressBar.setProgress((currentProcessFraction * 100).toInt())
            // Retries placing other users on each frame until a measured width lets setBotProcess
            // complete.
            if (!botProcessDone) {
                setBotProcess(currentProcessModel)
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                setMineBgVisiable(true)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                setMineBgVisiable(false)
                val otherUserInfo = currentProcessModel.otherUserInfo
                // The overtake effect plays only when other-user info exists and its isOvertake
                // flag is true.
                if (otherUserInfo == null || !otherUserInfo.isOvertake) {
                    return
                }
                playOvertakeJiaYouAnimation()
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * The time label is hidden while the overtake image plays. endHandler restores it in three
     * cases: on load failure, when a WebP finishes, or after a fixed delay for other drawable
     * types. The sound starts right away, whatever happens to the image.
     */
    private fun playOvertakeJiaYouAnimation() {
        playMineScalePopAnimation()
        llReadTime.visibility = View.INVISIBLE
        ivJiaYou.visible()
        val endHandler = Runnable {
            ivJiaYou.gone()
            llReadTime.visibility = View.VISIBLE
        }
        ivJiaYou.loadWebPImage(
            context = context,
            resource = R.drawable.animator_jia_you,
            listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    endHandler.run()
                    // Returning false lets Glide carry on with its own failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource is WebpDrawable) {
                        // A loop count of 1 makes the WebP play once, so its end callback fires.
                        // The handler is posted to run on the view's queue.
                        resource.setLoopCount(1)
                        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                super.onAnimationEnd(drawable)
                                post { endHandler.run() }
                            }
                        })
                    } else {
                        // Non-WebP drawables have no end callback, so a 1200 ms delay stands in
                        // for it.
                        postDelayed({ endHandler.run() }, 1200L)
                    }
                    return false
                }
            },
        )
        SoundUtils.getInstance().playMp3Idle(R.raw.nzwg_overtake)
    }

    private fun playMineScalePopAnimation() {
        // Centered pivots make the pop scale around the middle of the group.
        mineViewGroup.pivotX = mineViewGroup.width / 2f
        mineViewGroup.pivotY = mineViewGroup.height / 2f
        // The scale goes from 1 up to 1.35 and back to 1 over 700 ms.
        val animator = ValueAnimator.ofFloat(1f, 1.35f, 1f)
        animator.duration = 700L
        animator.addUpdateListener {
            val scale = it.animatedValue as Float
            mineViewGroup.scaleX = scale
            mineViewGroup.scaleY = scale
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Forces exact 1 at the end, so no rounding leftover from the last frame remains.
                mineViewGroup.scaleX = 1f
                mineViewGroup.scaleY = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * Places each other user at the fraction of their read time.
     */
    private fun setBotProcess(model: ReadProgressModel) {
        // 进度条宽度未测量出来前不处理，留待动画回调中再次设置
        if (progressBarWidth == 0) return
        model.otherUserInfo?.let {
            it.userInfo?.forEachIndexed { index, userInfo ->
                setProcessUI(
                    calculateProcess(userInfo.readTime),
                    botImageViews[index],
                    userInfo.headImg,
                    botProcessRls[index],
                )
            }
        }
        // This is set even when there is no other-user info, so no further retries happen for this
        // model.
        botProcessDone = true
    }

    /**
     * Shifts left by half the avatar width so the avatar centers on the point. For example, 0.5 ×
     * 400 − 48/2 = 176. The halving is integer division (49/2 = 24). A fraction of 0 or less gives
     * 0.
     */
    private fun calculateTranslationX(process: Float): Float {
        return if (process > 0) {
            Log.d("ReadProcessView", "计算头像的平移距离: width = ${readProgressBar.width}  ")

            (process * progressBarWidth)-ivAvatar.width / 2
        } else {
            0f
        }
    }

    /**
     * Maps read time linearly within each segment. Before level 0 the range is 0..firstGuideLine,
     * then firstGuideLine..secondGuideLine, then secondGuideLine..1, and the last level or beyond
     * gives 1. With levels [10, 30, 60] and guides 0.1515/0.519, 5 minutes gives 0.07575 and 20
     * minutes gives 0.1515 + 0.5 × 0.3675 = 0.33525.
     */
    private fun calculateProcess(
        readTime: Float
    ): Float {
        if (readLevelTimeList.size < 3) return 0f
        return when (calculateIndex(readTime)) {
            0 -> readTime.div(readLevelTimeList[0]) * firstGuideLine
            1 -> firstGuideLine + (readTime - readLevelTimeList[0]).div(
                readLevelTimeList[1] - readLevelTimeList[0]
            ) * (secondGuideLine - firstGuideLine)

            2 -> secondGuideLine + (readTime - readLevelTimeList[1]).div(
                readLevelTimeList[2] - readLevelTimeList[1]
            ) * (1f - secondGuideLine)

            3 -> 1f
            else -> 0f
        }
    }

    /**
     * Returns the index of the first threshold greater than readTime. A time equal to a threshold
     * falls into the next segment, so 10 with [10, 30, 60] gives 1.
     */
    private fun calculateIndex(
        readTime: Float,
    ): Int {
        if (readLevelTimeList.size < 3) return 0
        return when {
            readTime < readLevelTimeList[0] -> 0
            readTime < readLevelTimeList[1] -> 1
            readTime < readLevelTimeList[2] -> 2
            else -> 3
        }
    }

    /**
     * The word count is always shown. With fewer than three levels, the markers keep their
     * previous icons and labels.
     */
    private fun setProcessResources(model: ReadProgressModel) {
        tvReadCount.text = "今日阅读字数：${model.todayReadWordCount}"
        if (model.levelInfo.size < 3) return
        setProcessOneActive(currentProcess >= 1, model.levelInfo[0])
        setProcessTwoActive(currentProcess >= 2, model.levelInfo[1])
        setProcessThreeActive(currentProcess >= 3, model.levelInfo[2])
    }

    /**
     * Each marker's icon, dot and label switch together between active and normal.
     * setProcessTwoActive and setProcessThreeActive follow the same pattern.
     */
    private fun setProcessOneActive(active: Boolean, levelInfo: LevelInfo) {
        ivProcessOne.setImageResource(
            when {
                active -> R.drawable.ic_read_process_1_v2
                else -> R.drawable.ic_read_process_1_normal_v2
            }
        )
        ivProcessDotOne.setImageResource(
            when {
                active -> R.drawable.ic_location_actived_v2
                else -> R.drawable.ic_location_normal_v2
            }
        )
        tvProcessOne.buildSpannableString { buildTextByActive(active, levelInfo) }
    }

    private fun setProcessTwoActive(active: Boolean, levelInfo: LevelInfo) {
        ivProcessTwo.setImageResource(
            when {
                active -> R.drawable.ic_read_process_2_v2
                else -> R.drawable.ic_read_process_2_normal_v2
            }
        )
        ivProcessDotTwo.setImageResource(
            when {
                active -> R.drawable.ic_location_actived_v2
                else -> R.drawable.ic_location_normal_v2
            }
        )
        tvProcessTwo.buildSpannableString {
            buildTextByActive(active, levelInfo)
        }
    }

    private fun setProcessThreeActive(active: Boolean, levelInfo: LevelInfo) {
        ivProcessThree.setImageResource(
            when {
                active -> R.drawable.ic_read_process_3_v2
                else -> R.drawable.ic_read_process_3_normal_v2
            }
        )
        ivProcessDotThree.setImageResource(
            when {
                active -> R.drawable.ic_location_actived_v2
                else -> R.drawable.ic_location_normal_v2
            }
        )
        tvProcessThree.buildSpannableString {
            buildTextByActive(active, levelInfo)
        }
    }

    /**
     * Builds the "read N minutes" label in three spans. The active state uses black text with a
     * highlight color on the number, and the inactive state uses grey tones.
     */
    private fun DslSpannableStringBuilder.buildTextByActive(
        active: Boolean, levelInfo: LevelInfo
    ) {
        if (active) {
            addText("阅读") { setColor("#000000") }
            addText("${levelInfo.needReadTime}") {
                setColor("#F48A0E")
            }
            addText("分钟") {
                setColor("#000000")
            }
        } else {
            addText("阅读") {
                setColor("#333333")
            }
            addText("${levelInfo.needReadTime}") {
                setColor("#898B89")
            }
            addText("分钟") {
                setColor("#333333")
            }
        }
    }

    private fun setMineBgVisiable(visible: Boolean) {
    }
}
