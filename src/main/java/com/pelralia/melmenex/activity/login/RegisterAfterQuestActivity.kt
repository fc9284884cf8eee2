/*
 * Plays a short waiting screen after the register questions: three text lines fade and float in
 * one after another, bubbles burst out from a central bubble, and then the third register step
 * opens. Just before the first frame the bubbles are collapsed onto the center, and the layout's
 * own constraints are kept as the end state. Two coroutines on lifecycleScope drive the timing, so
 * both stop if the activity is destroyed first. Measured from the text start, the bubbles animate
 * from 4000 to 4600 ms and navigation follows at about 7400 ms.
 */
package com.pelralia.melmenex.activity.login

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import cn.drarolix.common.sp.SPManager
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityRegisterAfterQuestBinding
import com.pelralia.melmenex.viewmodel.RegisterAfterQuestViewModel
import kotlinx.coroutines.launch

/**
 * 注册后中转页（稍待片刻）：
 * - 标题和描述文本依次淡入
 * - 气泡从中心弹开
 * - 随后跳转到注册 Step3
 */
class RegisterAfterQuestActivity : SqBindActivity<ActivityRegisterAfterQuestBinding, RegisterAfterQuestViewModel>() {

    /**
     * The peripheral bubbles start stacked on the center bubble and are sent back to their layout
     * spots in the burst.
     */
    companion object {
        private const val CENTER_BUBBLE_ID = R.id.ivBubbleCenter
        private val PERIPHERAL_BUBBLE_IDS = intArrayOf(
            R.id.ivBubbleLeft,
            R.id.ivBubbleTopRight,
            R.id.ivBubbleRight,
            R.id.ivBubbleBottomRight,
            R.id.ivBubbleBottomLeft
        )
        /**
         * Used by both the constraint transition and the alpha and scale animators, so movement
         * and fade-in end together.
         */
        private const val BUBBLE_ANIM_DURATION_MS = 600L
        
        /** Intent extra: 是否从注册完成后的流程进入 */
        const val EXTRA_FROM_REGISTER = "from_register"
    }

    private lateinit var bubbleRoot: ConstraintLayout
    /**
     * The layout's original constraints, captured before the collapsed start state replaces them.
     */
    private var bubbleEndConstraintSet: ConstraintSet? = null
    /**
     * Makes the collapse run once; a second run would clone the collapsed layout as the end state.
     */
    private var bubbleStartApplied = false

    override fun getLayoutId(): Int = R.layout.activity_register_after_quest

    override fun initData() {
        bubbleRoot = mBinding.bubbleContainer
        // Runs after the bubbles are laid out but before they are drawn, so they are never seen in
        // their final spots first.
        bubbleRoot.doOnPreDraw {
            if (!bubbleStartApplied) {
                bubbleStartApplied = true
                applyBubbleStartState()
            }
        }
        MobConstants.pushWithDefault(this, "NaturalCeziStartTransition_Enter")
        // The bubble timer starts here too and does not wait for the text set to end.
        startTextAnimations()
    }

    private fun applyBubbleStartState() {
        // 记录布局中的最终状态；起始状态：中心收缩到中部，四周全部收缩到中心位置
        val endSet = ConstraintSet()
        // Cloned before any change, so it keeps each bubble's position from the layout.
        endSet.clone(bubbleRoot)
        bubbleEndConstraintSet = endSet

        val startSet = ConstraintSet()
        startSet.clone(bubbleRoot)
        startSet.setAlpha(CENTER_BUBBLE_ID, 0f)
        startSet.setScaleX(CENTER_BUBBLE_ID, 0f)
        startSet.setScaleY(CENTER_BUBBLE_ID, 0f)

        PERIPHERAL_BUBBLE_IDS.forEach { id ->
            // 四周全部吸附到中心（收缩到一起）
            startSet.clear(id)
            startSet.connect(id, ConstraintSet.START, CENTER_BUBBLE_ID, ConstraintSet.START)
            startSet.connect(id, ConstraintSet.END, CENTER_BUBBLE_ID, ConstraintSet.END)
            startSet.connect(id, ConstraintSet.TOP, CENTER_BUBBLE_ID, ConstraintSet.TOP)
            startSet.connect(id, ConstraintSet.BOTTOM, CENTER_BUBBLE_ID, ConstraintSet.BOTTOM)
            startSet.setAlpha(id, 0f)
            startSet.setScaleX(id, 0f)
            startSet.setScaleY(id, 0f)
        }
        startSet.applyTo(bubbleRoot)
    }

    /**
     * 文本动画：
     * 1. 标题文本和描述文本依次淡入显示
     * 2. 文本动画开始4秒后播放气泡从中心弹开动画
     */
    private fun startTextAnimations() {
        // 文本动画序列：
        // 1. 标题：延迟500ms后开始，透明度从0到1，上移8像素，持续300ms
        // 2. 第一行描述文本：标题完成后间隔500ms开始，持续300ms
        // 3. 第二行描述文本：第一行描述完成后间隔1000ms开始，持续300ms
        val titleSet = createFadeInAnimator(mBinding.tvTitle, 500)
        val firstDescSet = createFadeInAnimator(mBinding.tvFirstDesc, 500)
        val secondDescSet = createFadeInAnimator(mBinding.tvSecondDesc, 1000)

        val textAnimatorSet = AnimatorSet().apply {
            playSequentially(titleSet, firstDescSet, secondDescSet)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // 文本动画结束后，4.5秒后跳转到步骤3
                    lifecycleScope.launch {
                        // The text ends at 2900 ms, so navigation comes at about 7400 ms, well
                        // after the burst ends at 4600 ms.
                        kotlinx.coroutines.delay(4500)
                        goToRegisterStep3()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        textAnimatorSet.start()
        
        // 气泡动画延迟4秒开始，在文本动画之后
        lifecycleScope.launch {
            // Counted from the text start, not its end, so the burst begins at 4000 ms.
            kotlinx.coroutines.delay(4000)
            startBubbleAnimations()
        }
    }

    /**
     * 创建文本元素的动画：从底部浮动上来 + 渐显
     * 效果：文本从下方8像素的位置向上浮动到目标位置，同时从透明渐变到完全显示
     * @param view 要添加动画的文本元素
     * @param delay 延迟开始时间（毫秒）
     * @return AnimatorSet 返回动画集合
     */
    private fun createFadeInAnimator(view: View, delay: Long): AnimatorSet {
        // 初始状态：透明 + 向下偏移8像素
        view.alpha = 0f
        // Set at once, so all three lines stay hidden while they wait for their delays; 8 is in
        // pixels.
        view.translationY = 8f
        
        // 淡入动画：从透明到完全显示
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = 300  // 动画时长
        }
        // 浮动动画：从下方8像素位置向上浮动到0（目标位置）
        val translationAnimator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            8f,  // 起始位置：向下偏移8像素
            0f   // 目标位置：原始位置（0表示不偏移）
        ).apply {
            duration = 300  // 动画时长（与淡入动画同步）
        }
        return AnimatorSet().apply {
            playTogether(alphaAnimator, translationAnimator)
            startDelay = delay  // 设置延迟开始时间
        }
    }

    /**
     * 启动气泡从中心弹开动画：
     * 中心气泡放大显示，四周气泡从中心移回各自位置并放大
     */
    private fun startBubbleAnimations(): AnimatorSet {
        // Normally the set saved before the first frame; it is cloned here only if that callback
        // never ran.
        val endSet = bubbleEndConstraintSet ?: ConstraintSet().apply {
            clone(bubbleRoot)
            bubbleEndConstraintSet = this
        }

        // Forces the target state to be fully visible at full size, whatever the clone captured.
        endSet.setAlpha(CENTER_BUBBLE_ID, 1f)
        endSet.setScaleX(CENTER_BUBBLE_ID, 1f)
        endSet.setScaleY(CENTER_BUBBLE_ID, 1f)
        PERIPHERAL_BUBBLE_IDS.forEach { id ->
            endSet.setAlpha(id, 1f)
            endSet.setScaleX(id, 1f)
            endSet.setScaleY(id, 1f)
        }

        val autoTransition = AutoTransition().apply {
            duration = BUBBLE_ANIM_DURATION_MS
            interpolator = DecelerateInterpolator()
        }
        // Captures the collapsed positions, so applying endSet next animates each bubble back out
        // over 600 ms.
        TransitionManager.beginDelayedTransition(bubbleRoot, autoTransition)
        endSet.applyTo(bubbleRoot)

        val animatorSet = AnimatorSet()
        val bubbleViews = (listOf(CENTER_BUBBLE_ID) + PERIPHERAL_BUBBLE_IDS.toList()).map { bubbleRoot.findViewById<View>(it) }
        animatorSet.playTogether(
            *bubbleViews.map { bubble ->
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(bubble, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(bubble, View.SCALE_X, 0f, 1f),
                        ObjectAnimator.ofFloat(bubble, View.SCALE_Y, 0f, 1f)
                    )
                }
            }.toTypedArray()
        )
        // The parent's duration is passed down to every child set and its animators, so all 18
        // property animations run 600 ms.
        animatorSet.duration = BUBBLE_ANIM_DURATION_MS
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()
        return animatorSet
    }

    /**
     * 跳转到注册 Step3 并关闭当前页
     */
    private fun goToRegisterStep3() {
        // 标记已走完问答流程
        SPManager.setRegisterQuestionDone(this, true)
        // The extra marks the entry as coming from registration, and the flag saved just before
        // records that the questions are done.
        val intent = Intent(this, RegisterStep3Activity::class.java).apply {
            putExtra(EXTRA_FROM_REGISTER, true)
        }
        startActivity(intent)
        // Finishing right after the start means Back from step 3 does not return here.
        finish()
    }
}
