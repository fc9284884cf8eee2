/*
 * Builds and shows a DialogX top notification whose custom layout holds one activity image,
 * choosing the pad or phone image by device type. A tap on the image passes the bean to onClick
 * and dismisses the notification. A horizontal drag moves the image with the finger. Releasing it
 * more than 200px from the start slides the image off-screen and dismisses the notification, while
 * a shorter release springs it back. The notification dismisses itself after 5000ms, and its outer
 * box is made transparent after showing.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.utils.isPad
import kotlin.math.abs

/**
 * The already-shown notification is returned so the caller can keep or dismiss it.
 */
fun showHomePopNotification(
    context: Context,
    popInfo: NewActivityBean,
    onClick: (NewActivityBean) -> Unit
): PopNotification {
    val notification = PopNotification.build()
        .setCustomView(object : OnBindView<PopNotification>(R.layout.layout_home_top_notification) {

            // startX lives on the binder object and is reset on every ACTION_DOWN, so each gesture
            // measures from its own touch-down point.
            private var startX = 0f
            // The threshold is in raw pixels, not dp, so the physical swipe distance varies with
            // screen density.
            private val swipeThreshold = 200

            override fun onBind(dialog: PopNotification?, v: View?) {
                v ?: return
                val imageView = v.findViewById<ImageView>(R.id.ivActivity)
                imageView?.let {
                    val img = if (context.isPad()) popInfo.activityImgPad else popInfo.activityImgPhone
                    Coil.imageLoader(imageView.context)
                        .enqueue(ImageRequest.Builder(imageView.context).data(img).target(imageView).build())
                    imageView.singleClick {
                        onClick.invoke(popInfo)
                        dialog?.dismiss()
                    }

                    // isClick is captured by the touch lambda and decides, on release, whether the
                    // gesture counts as a tap.
                    var isClick = true

                    // 设置触摸监听器实现滑动关闭功能，同时保留点击事件
                    imageView.setOnTouchListener { view, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // 记录初始触摸位置
                                startX = event.rawX
                                // 假设这是一次点击，稍后验证
                                isClick = true
                                true
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // 实时更新视图位置
                                val offsetX = event.rawX - startX
                                view.translationX = offsetX

                                // 移动距离超过100则不再认为是点击
                                if (abs(offsetX) > 100) {
                                    isClick = false
                                }
                                true
                            }

                            MotionEvent.ACTION_UP -> {
                                // 如果没有发生明显滑动，触发点击事件
                                if (isClick) {
                                    // A tap both runs onClick and dismisses; because its offset is
                                    // small, the spring-back branch below also runs.
                                    imageView.performClick()
                                }

                                // 获取最终偏移量
                                val finalOffsetX = event.rawX - startX

                                // 检查是否超过滑动阈值
                                if (abs(finalOffsetX) > swipeThreshold) {
                                    // 滑动超过阈值，关闭对话框
                                    view.animate()
                                        .translationX(if (finalOffsetX > 0) view.width.toFloat() else -view.width.toFloat())
                                        .alpha(0f)
                                        .setDuration(300)
                                        .withEndAction {
                                            dialog?.dismiss()
                                        }
                                } else {
                                    // 滑动未超过阈值，恢复原位
                                    view.animate()
                                        .translationX(0f)
                                        .alpha(1f)
                                        .setDuration(200)
                                }
                                true
                            }

                            else -> false
                        }
                    }
                }
            }
        })
        .autoDismiss(5000L)
        .show()
    // The default box background is cleared only after show(), so only the custom layout's own
    // background remains visible.
    notification.dialogImpl.boxBody.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    return notification
}
