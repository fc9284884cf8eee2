/*
 * Builds the guided tours for the dog screen in three variants. Type1 and Type3 put DogGuideItem
 * steps in a list and pass it to DogGuideQueue. Each step holds a caption, a target view, a
 * placement gravity, an arrow alignment and a voice clip. Type2 has no queue: it sets up one
 * MyGuideDialog directly around a single view. All three take an optional onSkip and a required
 * onDone, and pass the user's choice back through them.
 */
package com.pelralia.melmenex.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import cn.drarolix.util.SoundUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.databinding.ActivityDogDevelopBinding
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.gone

/**
 * DogGuideDialog 兼容方法
 */
fun showDogGuideDialogType1(
    mBinding: ActivityDogDevelopBinding,
    onSkip: (() -> Unit)? = null,
    onDone: () -> Unit
) {
    // The seven steps go to the queue in list order. Each targets a view from mBinding, and each
    // arrow alignment sits on the opposite side from the gravity. For example, BOTTOM or LEFT
    // placement is paired with a TOP_RIGHT arrow.
    val list = arrayListOf(
        DogGuideItem(
            "这是我的小档案！ 有名字、等级、金币和经验值~\n 多阅读我就能升级得金币，一起加油吧！",
            mBinding.layoutInfo, Gravity.BOTTOM,
            CustomDialog.ALIGN.TOP_LEFT,
            R.raw.dog_voice_guide_5
        ),
        DogGuideItem(
            "点这里能看到今天的任务！每天阅读10分钟就能打卡，打卡就能获得经验值让我成长哦！",
            mBinding.taskDetails, Gravity.TOP or Gravity.CENTER_HORIZONTAL,
            CustomDialog.ALIGN.BOTTOM_LEFT,
            R.raw.dog_voice_guide_6
        ),
        DogGuideItem(
            "这里显示任务进度和完成情况~每天有3个阅读任务，完成就能得到金币！",
            mBinding.processContainer, Gravity.TOP or Gravity.CENTER_HORIZONTAL,
            CustomDialog.ALIGN.BOTTOM_LEFT,
            R.raw.dog_voice_guide_7
        ),
        DogGuideItem(
            "点击这里可以查看历史打卡的情况哦~让我们一起完成这些打卡！",
            mBinding.ivDays, Gravity.BOTTOM or Gravity.LEFT,
            CustomDialog.ALIGN.TOP_RIGHT,
            R.raw.dog_voice_guide_8
        ),
        DogGuideItem(
            "点击这里可以给我喂食。我最爱吃榴莲啦~",
            mBinding.ivEat, Gravity.BOTTOM or Gravity.LEFT,
            CustomDialog.ALIGN.TOP_RIGHT,
            R.raw.dog_voice_guide_9
        ),
        DogGuideItem(
            "这里可以帮我洗香香。干净的狗狗更可爱哦~",
            mBinding.ivWash, Gravity.BOTTOM or Gravity.LEFT,
            CustomDialog.ALIGN.TOP_RIGHT,
            R.raw.dog_voice_guide_10
        ),
        DogGuideItem(
            "等我长大一点就能换新衣服啦～",
            mBinding.ivTheme, Gravity.BOTTOM or Gravity.LEFT,
            CustomDialog.ALIGN.TOP_RIGHT,
            R.raw.dog_voice_dress_22
        ),
    )
    // onSkip is nullable, so it is called through a safe call and nothing runs when it is absent.
    // onDone is always called on completion.
    DogGuideQueue()
        .addAll(list)
        .onSkip { onSkip?.invoke() }
        .onComplete { onDone.invoke() }
        .show()
}

/**
 * Shows a single highlighted step for guideView instead of a queued tour, so there is no
 * step-to-step navigation here.
 */
fun showDogGuideDialogType2(
    guideView: View,
    onSkip: (() -> Unit)? = null,
    onDone: () -> Unit
) {
    // The dialog sits below and to the left of guideView, with a rectangular highlight around it
    // and rounded corners of 8dp.
    MyGuideDialog.build()
        .setCustomView(object : OnBindView<CustomDialog?>(R.layout.dialog_dog_guide) {
            // Each lookup and each use goes through a safe call, so a null root view or a missing
            // id is skipped instead of throwing.
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val tvContent = v?.findViewById<TextView>(R.id.titleTv)
                val ivArrowTopLeft = v?.findViewById<View>(R.id.ivArrowTopLeft)
                val ivArrowTUpRight = v?.findViewById<View>(R.id.ivArrowTopRight)
                val ivArrowBottomLeft = v?.findViewById<View>(R.id.ivArrowBottomLeft)
                val tvSkip = v?.findViewById<TextView>(R.id.tvSkip)
                val tvNext = v?.findViewById<TextView>(R.id.tvNext)
                tvContent?.text = "哇！我升到3级啦~ \n 现在可以穿好看的衣服了，主人快点这里给我换衣服！"
                // Only the top-right arrow stays visible, which matches the BOTTOM or LEFT placement
                // of the dialog.
                ivArrowTopLeft?.gone()
                ivArrowBottomLeft?.gone()
                // Skip calls onSkip first and dismisses afterwards, so the callback runs while the
                // dialog is still showing.
                tvSkip?.setOnClickListener {
                    onSkip?.invoke()
                    dialog?.dismiss()
                }
                // Next ends this one-step guide, so it counts as completion and calls onDone
                // rather than moving to another step.
                tvNext?.setOnClickListener {
                    onDone.invoke()
                    dialog?.dismiss()
                }
                // The clip is played inside onBind, so it plays each time the custom view is
                // bound.
                SoundUtils.getInstance().playMp3(R.raw.dog_voice_dress_12);
            }
        })
        .setAlignBaseViewGravity(guideView, Gravity.BOTTOM or Gravity.LEFT)
        .setAutoUnsafePlacePadding(false)
        .setBkgInterceptTouch(false)
        .setStageLightType(MyGuideDialog.STAGE_LIGHT_TYPE.RECTANGLE)
        .setStageLightFilletRadius(8.dp)
        .show()

}

fun showDogGuideDialogType3(
    view1: View,
    view2: View,
    onSkip: (() -> Unit)? = null,
    onDone: () -> Unit
) {
    // In this tour the first two steps point at the caller's views.
    val list = arrayListOf(
        DogGuideItem(
            "选择喜欢的服装，点击更换装饰按钮就可以帮我更换服装啦~",
            view1,
            Gravity.TOP,
            CustomDialog.ALIGN.BOTTOM_LEFT,
            R.raw.dog_voice_dress_13
        ),
        DogGuideItem(
            "部分装扮需要升级和消耗金币才可以获取哦~主人快去升级领取金币吧~",
            view2,
            Gravity.TOP,
            CustomDialog.ALIGN.BOTTOM_LEFT,
            R.raw.dog_voice_dress_14
        ),
        DogGuideItem(
            "接下来主人可以给我换衣服或买新衣服啦，好期待呀~",
            null,
            Gravity.BOTTOM or Gravity.LEFT,
            CustomDialog.ALIGN.TOP_RIGHT,
            R.raw.dog_voice_dress_15
        ),
    )
    // The callbacks are wired the same way as in Type1: onSkip may be null, and onDone is always
    // called.
    DogGuideQueue()
        .addAll(list)
        .onSkip {
            onSkip?.invoke()
        }
        .onComplete {
            onDone.invoke()
        }
        .show()

}
