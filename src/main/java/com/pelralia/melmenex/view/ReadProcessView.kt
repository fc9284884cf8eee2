/*
 * Draws a reading-progress track with three level markers, the user's avatar, a minutes label and
 * up to three other users' avatars, each placed along the bar by reading time. setReadProcess
 * styles the markers, turns minutes into a 0..1 fraction with calculateProcess and animates the
 * user's avatar and the bar toward it. Pixel positions need the bar width cached in onLayout, so
 * placing the other avatars is retried on each animation frame until it succeeds once. When the
 * model reports an overtake, a pulsing scale animation with a sound follows the move, and a WebP
 * background is shown only while these animations run.
 */
package com.pelralia.melmenex.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.drarolix.util.SoundUtils

import coil.Coil
import coil.request.ImageRequest

import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.LevelInfo
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.utils.spannable.DslSpannableStringBuilder
import com.pelralia.melmenex.utils.spannable.buildSpannableString

class ReadProcessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    /**
     * Fraction of the bar reached at exactly the first level's time; the first segment spans 0 to
     * this value.
     */
    private val firstGuildLine: Float = 0.255f
    /**
     * Fraction of the bar reached at exactly the second level's time; the third segment spans from
     * here to 1.0.
     */
    private val secondGuildLine: Float = 0.61f
    private val tvProcessOne: TextView
    private val tvProcessTwo: TextView
    private val tvProcessThree: TextView
    private val ivProcessOne: ImageView
    private val ivProcessTwo: ImageView
    private val ivProcessThree: ImageView
    private val ivProcessDotOne: ImageView
    private val ivProcessDotTwo: ImageView
    private val ivProcessDotThree: ImageView
    private val readProgressBar: ScalableProgressBar
    private val ivAvatar: ImageView
    private val tvReadCount: TextView
    private val tvreadTime: TextView
    private val llReadTime: View

    /**
     * Position of the user's avatar as a 0..1 fraction of the bar. It is also the start value of
     * the next animation, so a new model animates from wherever the last one stopped.
     */
    private var currentProcessFraction: Float = 0f
    /**
     * Needed minutes for each level, in model order; calculateProcess returns 0 until it holds at
     * least three entries.
     */
    private var readLevelTimeList: List<Int> = listOf()
    private var dotWidth: Int = 0
    /**
     * Stays 0 until the first layout pass. setBotProcess treats 0 as "not measured yet" and skips.
     */
    private var progressBarWidth: Int = 0
    /**
     * Number of levels already reached; a value of 2 makes the first two markers active.
     */
    private var currentProcess:Int = 0
    private lateinit var currentProcessModel: ReadProgressModel
    /**
     * Set once the other users' avatars have been placed for the current model. It is reset in
     * setReadProcess so each new model places them again.
     */
    private var botProcessDone:Boolean = false
    private val icMineBg1: ImageView
    private val icMineBg2: ImageView
    private val mineViewGroup: ViewGroup

    /**
     * Holds three avatar views, indexed in the same order as the model's userInfo list.
     */
    private var botImageViews: List<ImageView> = listOf()

    init {
        val view = inflate(context, R.layout.layout_read_process, this)
        tvProcessOne = view.findViewById(R.id.tvProcessOne)
        tvProcessTwo = view.findViewById(R.id.tvProcessTwo)
        tvProcessThree = view.findViewById(R.id.tvProcessThree)
        ivProcessOne = view.findViewById(R.id.ivProcessOne)
        ivProcessTwo = view.findViewById(R.id.ivProcessTwo)
        ivProcessThree = view.findViewById(R.id.ivProcessThree)
        ivProcessDotOne = view.findViewById(R.id.ivProcessDotOne)
        ivProcessDotTwo = view.findViewById(R.id.ivProcessDotTwo)
        ivProcessDotThree = view.findViewById(R.id.ivProcessDotThree)
        readProgressBar = view.findViewById(R.id.readbotProgressBar)

        ivAvatar = view.findViewById(R.id.ivAvatar)
        tvReadCount = view.findViewById(R.id.tvReadCount)
        tvreadTime = view.findViewById(R.id.tvReadTime)
        llReadTime = view.findViewById(R.id.llReadTime)

        botImageViews = listOf(
            view.findViewById(R.id.ivBotOne),
            view.findViewById(R.id.ivBotTwo),
            view.findViewById(R.id.ivBotThree)
        )
        icMineBg1 = view.findViewById(R.id.ic_mine_bg_1)
        icMineBg2 = view.findViewById(R.id.ic_mine_bg_2)
        mineViewGroup = view.findViewById(R.id.flMineAvatar)
        // The WebP background is loaded here but stays hidden until an animation starts.
        icMineBg2.loadWebPImage(context, R.drawable.ic_nzwg_webp_2)
        setMineBgVisiable(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Widths are only known after layout, so they are cached here for the position maths.
        dotWidth = ivProcessDotOne.width
        progressBarWidth = readProgressBar.width
        Log.w("ReadProcessView", " progressBarWidth: $progressBarWidth")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    fun setReadProcess(model: ReadProgressModel) {
        // currentProcess must be set before setProcessResources, which reads it to choose the
        // active markers.
        currentProcess = model.progress
        currentProcessModel = model
        setProcessResources(model)
        botProcessDone = false
        // Any exception while mapping levels or animating is swallowed, so the minutes label below
        // is still updated.
        try {
            // This list must be filled before calculateProcess runs, because every fraction is
            // computed from it.
            readLevelTimeList = model.levelInfo.map {
                it.needReadTime
            }
            // On the first call this may do nothing, because the bar is not measured yet; the
            // animation frames retry it.
            setBotProcess(model)
            animateToProcess(calculateProcess(model.todayReadTime))
        } catch (e: Throwable) {
            // failures while computing the progress are ignored
        }

        tvreadTime.buildSpannableString {
            // Shows one decimal place, so 12.34 minutes appears as 12.3 before the unit text.
            addText(String.format("%.1f", model.todayReadTime)) {
                setColor("#F48A0E")
            }
            addText("分钟")
        }
        invalidate()
    }

    fun setHeadImgUrl(url: String?) {
        // Posting defers the image change to the view's message queue; a null or blank URL falls
        // back to the default user drawable.
        ivAvatar.post {
            if (url.isNullOrBlank()) {
                ivAvatar.setImageResource(R.drawable.user)
            } else {
                Coil.imageLoader(ivAvatar.context).enqueue(
                    ImageRequest.Builder(ivAvatar.context).data(url).target(ivAvatar)
                        .build()
                )
            }
        }
        invalidate()
    }

    /**
     * Loads one other user's avatar and moves it to the pixel position of their progress fraction.
     * Posting lets the view receive the position after any pending layout work.
     */
    private fun setProcessUI(process: Float, imageView: ImageView, headImg: String?) {
        imageView.post {
            if (headImg.isNullOrBlank()) {
                imageView.setImageResource(R.drawable.user)
            } else {
                Coil.imageLoader(imageView.context)
                    .enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(headImg)
                            .target(imageView)
                            .build()
                    )
            }

            imageView.visible()
            imageView.x = calculateTranslationX(process)
        }

    }

    private fun updateMineViewPosition() {
        // A zero width means the group has not been laid out yet, so positions would be wrong;
        // skip until it has.
        if (mineViewGroup.width == 0){
            return
        }
        val calculateTranslationX = calculateTranslationX(currentProcessFraction)
        mineViewGroup.x = calculateTranslationX
        // Up to 0.75 the minutes label starts at the avatar's left edge and extends to the right.
        // Beyond that it is shifted left by its own width so it ends at the avatar's left edge and
        // does not run past the bar. Because the first range includes 0.75, exactly 0.75 uses the
        // right-extending layout; fractions outside 0..1 hide the label.
        if (currentProcessFraction in 0f..0.75f) {
            llReadTime.x = calculateTranslationX
            llReadTime.visibility = View.VISIBLE
        } else if (currentProcessFraction in 0.75f..1.0f) {
            llReadTime.x = calculateTranslationX - llReadTime.width
            llReadTime.visibility = View.VISIBLE
        } else {
            llReadTime.visibility = View.GONE
        }
    }

    private fun animateToProcess(process: Float) {
        Log.d("ReadProcessView", "animateToProcess:  oldProcess: $currentProcessFraction, process:$process")
        // An equal target would run an empty animation and still trigger the overtake logic, so it
        // returns early.
        if (currentProcessFraction == process) {
            return
        }
        // Tweens the fraction over 500 ms. Each frame moves the avatar and label, sets the bar to
        // a whole percent (0.4325 gives 43) and keeps retrying bot placement until it has run.
        ValueAnimator.ofFloat(currentProcessFraction, process).apply {
            duration = 500
            addUpdateListener {
                currentProcessFraction = it.animatedValue as Float
                updateMineViewPosition()
                readProgressBar.setProgress((currentProcessFraction * 100).toInt())
                if (!botProcessDone) {
                    setBotProcess(currentProcessModel)
                }
            }
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    setMineBgVisiable(true)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            // At the end the pulse starts if the model flags an overtake; otherwise the background
            // shown at start is hidden again.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (currentProcessModel.otherUserInfo?.isOvertake == true) {
                        startRepeatOvertakeAnimation()
                    }else{
                        setMineBgVisiable(false)
                    }
                }
            })
        }.start()
    }

    private fun setMineBgVisiable(visiable: Boolean) {
        if (visiable){
            icMineBg2.visible()
        }else{
            icMineBg2.gone()
        }
    }

    /**
     * Scales the user's avatar group and the bar together through 1, 1.3, 0.8, 1.2 and back to 1
     * over 800 ms. With the default repeatCount of 2 the cycle plays three times.
     */
    private fun startRepeatOvertakeAnimation(repeatCount: Int = 2) {
        ValueAnimator.ofFloat(1f, 1.3f, 0.8f, 1.2f, 1f).apply {
            duration = 800
            this.repeatCount = repeatCount
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                mineViewGroup.scaleX = value
                mineViewGroup.scaleY = value
                readProgressBar.setScaleFraction(value)
            }
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    setMineBgVisiable(true)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setMineBgVisiable(false)
                    // Repositions the avatar and label from the current fraction once scaling has
                    // finished.
                    updateMineViewPosition()
                }
            })
        }.start()
        // The sound is requested right after start(), so it plays alongside the first pulse.
        SoundUtils.getInstance().playMp3Idle(R.raw.nzwg_overtake)
    }


    /**
     * Places each other user's avatar by their own reading time, using the same mapping as the
     * user's avatar. Entry i of userInfo goes into botImageViews[i].
     */
    private fun setBotProcess(readProgressModel: ReadProgressModel) {
        if (progressBarWidth == 0){
            return
        }
        readProgressModel.otherUserInfo?.userInfo?.forEachIndexed { index, data ->
            val targetFraction = calculateProcess(data.readTime)
            setProcessUI(targetFraction, botImageViews[index], data.headImg)
        }
        botProcessDone = true
    }

    private fun calculateTranslationX(process: Float): Float {
        return if (process > 0f) {
            Log.d("ReadProcessView", "计算头像的平移距离: width = ${readProgressBar.width}  ")
            // The avatar's centre goes to the fraction's pixel point. For a 600 px bar, fraction
            // 0.5 and a 40 px avatar, x = 300 - 20 = 280. The result is clamped at 0 so small
            // fractions never push the avatar off the left edge.
            maxOf(0f, process * progressBarWidth - ivAvatar.width / 2)
        } else 0f
    }

    /**
     * Piecewise-linear mapping from minutes to a bar fraction, with one segment per level. With
     * levels [10, 20, 30]: 5 min gives 5/10*0.255 = 0.1275; 15 min gives 0.255 + 0.5*0.355 =
     * 0.4325; 25 min gives 0.61 + 0.5*0.39 = 0.805; 30 min or more gives 1.0.
     */
    private fun calculateProcess(readTime: Float): Float {
        if (readLevelTimeList.size < 3) {
            return 0f
        }
        return when (calculateIndex(readTime)) {
            0 -> readTime / readLevelTimeList[0] * firstGuildLine
            1 -> {
                firstGuildLine + (readTime - readLevelTimeList[0]).toFloat() / (readLevelTimeList[1] - readLevelTimeList[0])
                    .toFloat() * (secondGuildLine - firstGuildLine)
            }

            2 -> {
                secondGuildLine + (readTime - readLevelTimeList[1]).toFloat() / (readLevelTimeList[2] - readLevelTimeList[1])
                    .toFloat() * (1.0f - secondGuildLine)
            }

            3 -> 1.0f
            else -> {
                0f
            }
        }
    }


    /**
     * Picks the segment for readTime: 0 below the first level, 1 and 2 between later levels, and 3
     * once the last level is reached. Each bound is exclusive, so exactly 10 minutes with levels
     * [10, 20, 30] falls in segment 1.
     */
    private fun calculateIndex(readTime: Float): Int {
        return when {
            (readLevelTimeList.size < 3) -> 0
            readTime < readLevelTimeList[0] -> 0
            readTime < readLevelTimeList[1] -> 1
            readTime < readLevelTimeList[2] -> 2
            else -> 3
        }
    }


    private fun setProcessResources(readProgressModel: ReadProgressModel) {
        // The word count is set before the size check, so it updates even when the markers cannot
        // be styled.
        tvReadCount.text = "今日阅读字数：" + readProgressModel.todayReadWordCount
        if (readProgressModel.levelInfo.size < 3) {
            return
        }
        setProcessOneActive(
            currentProcess >= 1,
            readProgressModel.levelInfo[0]
        )
        setProcessTwoActive(
            currentProcess >= 2,
            readProgressModel.levelInfo[1]
        )
        setProcessThreeActive(
            currentProcess >= 3,
            readProgressModel.levelInfo[2]
        )
    }

    private fun setProcessOneActive(
        active: Boolean,
        levelInfo: LevelInfo
    ) {
        ivProcessOne.setImageResource(
            if (active) R.drawable.ic_read_process_1_actived else R.drawable.ic_read_process_1_normal
        )
        ivProcessDotOne.setImageResource(
            if (active) R.drawable.ic_location_actived else R.drawable.ic_location_normal
        )
        tvProcessOne.buildSpannableString {
            buildTextByActive(active, levelInfo)
        }
    }

    private fun setProcessTwoActive(
        active: Boolean,
        levelInfo: LevelInfo
    ) {
        ivProcessTwo.setImageResource(
            if (active) R.drawable.ic_read_process_2_actived else R.drawable.ic_read_process_2_normal
        )
        ivProcessDotTwo.setImageResource(
            if (active) R.drawable.ic_location_actived else R.drawable.ic_location_normal
        )
        tvProcessTwo.buildSpannableString {
            buildTextByActive(active, levelInfo)
        }
    }

    private fun setProcessThreeActive(
        active: Boolean,
        levelInfo: LevelInfo
    ) {
        ivProcessThree.setImageResource(
            if (active) R.drawable.ic_read_process_3_actived else R.drawable.ic_read_process_3_normal
        )
        ivProcessDotThree.setImageResource(
            if (active) R.drawable.ic_location_actived else R.drawable.ic_location_normal
        )
        tvProcessThree.buildSpannableString {
            buildTextByActive(active, levelInfo)
        }

    }

    /**
     * Builds "阅读", the needed minutes and "分钟". Active markers use black text with orange minutes;
     * inactive ones use dark and light grey.
     */
    private fun DslSpannableStringBuilder.buildTextByActive(
        active: Boolean,
        levelInfo: LevelInfo
    ) {
        if (active) {
            addText("阅读") {
                setColor("#000000")
            }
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
}
