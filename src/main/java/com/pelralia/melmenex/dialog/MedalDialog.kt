/*
 * Builds and shows two full-screen medal dialogs on DialogX CustomDialog and gives a fixed sample
 * model for trying them out. The "get" dialog plays a sound and runs a MotionLayout transition to
 * its end state 500 ms after binding. If the model's animation JSON parses, it also loops a Lottie
 * animation loaded from a URL. Closing it either dismisses directly or reverses the transition,
 * and the transition listener dismisses once the start state is reached again. Both dialogs turn
 * off cancel-on-back or outside, so only their own buttons or callbacks can close them.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import cn.drarolix.util.SoundUtils
import coil.load
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ActiveAnimation
import com.pelralia.melmenex.bean.MedalWearModel
import com.pelralia.melmenex.constant.MobConstants

/**
 * Returns a fixed model whose animation JSON has start, center and end keys; of these, only center
 * is read below.
 */
fun testMedal(): MedalWearModel {
    return MedalWearModel(
        "{\"start\":\"https://cdn.example/badge/chBadgeAnimationTest1/1/start.json\",\"center\":\"https://cdn.example/chBadgeAnimation/1/center.json\",\"end\":\"https://cdn.example/chBadgeAnimation/1/end.json\"}",
        "https://cdn.example/badge/activityImage/3.png",
        "每日阅读100字",1,
        typeId = 1, title = "测试勋章", sort = 1
    )
}

/**
 * 勋章获得动画框
 */
fun showMedalGetDialog(
    context: Context,
    model: MedalWearModel,
    showButton: Boolean = false,
    onShareClick: ((model: MedalWearModel, type: Int) -> Boolean)? = null,//(0：分享 1：佩戴）返回true关闭弹窗
    onDismiss: DialogXRunnable<CustomDialog>
): CustomDialog {
    return CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_medal_get_animation) {
        override fun onBind(dialog: CustomDialog?, v: View) {
            v.findViewById<TextView>(R.id.tvDesc)?.text=model.describe
            val ivUpgrade = v.findViewById<LottieAnimationView>(R.id.ivUpgrade)
            val ivClose = v.findViewById<ImageView>(R.id.ivClose)
            val tvTop = v.findViewById<TextView>(R.id.tvTop)
            val ivShare = v.findViewById<ImageView>(R.id.ivShare)
            val ivWear = v.findViewById<ImageView>(R.id.ivWear)
            ivClose.singleClick {
                SoundUtils.getInstance().stop()
                dialog?.dismiss()
            }
            SoundUtils.getInstance().playMp3(R.raw.medal_get_audio)
            model.activeAnimation?.let {
                // Malformed JSON yields null rather than throwing, so the Lottie part is skipped
                // and the dialog still shows.
                val animation = try { JSON.parseObject(it, ActiveAnimation::class.java) } catch (e: Exception) { null }
                animation?.let { active ->
                    ivClose?.singleClick {
                        v.findViewById<MotionLayout>(R.id.root).transitionToStart()
                    }
                    // Clears listeners left on the view before a new composition is loaded into
                    // it.
                    ivUpgrade.removeAllAnimatorListeners()
                    try {
                        // The cache key joins the model id with the URL, so each medal and URL
                        // pair gets its own cached composition.
                        ivUpgrade.setAnimationFromUrl(
                            active.center,
                            "${model.id}_center_${active.center}"
                        )
                        // INFINITE keeps the center animation looping until the dialog goes away.
                        ivUpgrade.repeatCount = LottieDrawable.INFINITE
                        ivUpgrade.playAnimation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            }

            val motionLayout = v.findViewById<MotionLayout>(R.id.root)
            motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                ) {
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float,
                ) {
                }

                override fun onTransitionCompleted(
                    motionLayout: MotionLayout?,
                    currentId: Int,
                ) {
                    // Only reaching the start state does anything. Reaching the end after the
                    // intro leaves the dialog open.
                    when (currentId) {
                        R.id.start -> {
                            SoundUtils.getInstance().stop()
                            dialog?.dismiss()
                        }
                    }
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float,
                ) {
                    // Intentionally empty
                }
            })
            // Waits 500 ms after binding before playing the intro transition to the end state.
            motionLayout.postDelayed({ motionLayout.transitionToEnd() }, 500)
            // Share and wear are wired only when showButton is true; the views' visibility is not
            // changed here.
            if (showButton) {
                ivShare?.singleClick {
                    MobConstants.pushWithDefault(context, "popup_sharemedal_click", null)
                    // Type 0 means share. The dialog closes only when the callback returns true,
                    // and a null callback gives null, which is not true, so the dialog stays open.
                    if (onShareClick?.invoke(model, 0) == true) {
                        SoundUtils.getInstance().stop()
                        dialog?.dismiss()
                    }
                }
                ivWear.singleClick {
                    // Type 1 means wear, with the same return-true-to-close rule as share.
                    if (onShareClick?.invoke(model, 1) == true) {
                        SoundUtils.getInstance().stop()
                        dialog?.dismiss()
                    }
                }
            }
        }

    })
        .onDismiss(onDismiss)
        .setCancelable(false)
        .setMaskColor(ContextCompat.getColor(context, R.color.black80))
}

/**
 *  勋章上墙动画框
 */
fun showMedalShowingDialog(
    context: Context,
    model: MedalWearModel?,
    onDismiss: DialogXRunnable<CustomDialog>
): CustomDialog {
    // Shows a medal image and description, with a plain click listener on close that stops the
    // sound and dismisses.
    return CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_medal_showing) {
        override fun onBind(dialog: CustomDialog?, v: View) {
            val desc = "嘘，天机不可泄漏！\n盲盒勋章暗藏绝密行动"
            model?.let {
                v.findViewById<ImageView>(R.id.ivMedal).load(it.activityImg)
                // Medals with typeId 3 show the fixed teaser text instead of their own
                // description.
                v.findViewById<TextView>(R.id.tvDesc).text = if (it.typeId == 3) desc else it.describe
            } ?: let {
                v.findViewById<ImageView>(R.id.ivMedal).load(R.drawable.ic_default_medal)
                v.findViewById<TextView>(R.id.tvDesc).text = desc
            }
            v.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                SoundUtils.getInstance().stop()
                dialog?.dismiss()
            }
        }

    })
        .onDismiss(onDismiss)
        .setCancelable(false)
        .setMaskColor(ContextCompat.getColor(context, R.color.black80))
}
