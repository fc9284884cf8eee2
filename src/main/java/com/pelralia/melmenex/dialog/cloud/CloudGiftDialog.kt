/*
 * Shows a gift notice from a GiftMessage as a DialogX custom dialog that plays the gift's animated
 * WebP image once and then closes itself. The bound view loads the image through loadWebPImage
 * with a Glide listener. A load failure, the end of a single animation loop, or the close button
 * each dismiss the dialog. Half a second after binding, the MotionLayout root runs its transition
 * to the end state. Back presses do not cancel the dialog, and its mask is transparent.
 */
package com.pelralia.melmenex.dialog.cloud

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.mqtt.GiftMessage
import com.pelralia.melmenex.utils.loadWebPImage

class CloudGiftDialog {
    companion object {
        /**
         * The shown dialog is returned so callers can hold or dismiss it; giftMessage is captured
         * by the bind callback and read when the view is bound.
         */
        fun show(giftMessage: GiftMessage): CustomDialog {
            return CustomDialog.show(
                object : OnBindView<CustomDialog>(R.layout.layout_cloud_gift_dialog) {
                    override fun onBind(dialog: CustomDialog?, v: View) {
                        val ivGif = v.findViewById<ImageView>(R.id.ivGif)
                        val context = v.context
                        ivGif.loadWebPImage(context, giftMessage.imgUrl, object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                dialog?.dismiss()
                                // Returning false lets Glide continue its normal failure handling
                                // on the target after the dialog has been closed.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Only a WebpDrawable gets the one-loop limit and the end
                                // callback; any other drawable type stays on screen until the
                                // close button is pressed.
                                if (resource is WebpDrawable) {
                                    // Play the animation once, then close the dialog
                                    resource.loopCount = 1
                                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                        override fun onAnimationEnd(drawable: Drawable?) {
                                            super.onAnimationEnd(drawable)
                                            dialog?.dismiss()
                                        }
                                    })
                                }
                                // False lets Glide put the drawable into ivGif as usual, so the
                                // one-loop animation set up above is what plays.
                                return false
                            }
                        })
                        v.findViewById<ImageView>(R.id.ivGifClose).singleClick {
                            dialog?.dismiss()
                        }
                        val motionLayout: MotionLayout = v.findViewById(R.id.root)
                        // The transition is posted on the view and starts 500 ms after binding
                        // rather than straight away.
                        motionLayout.postDelayed({
                            motionLayout.transitionToEnd()
                        }, 500)
                    }
                },
            ).setCancelable(false)
                .setMaskColor(ContextCompat.getColor(QDApplication.getContext(), R.color.transparent))
        }
    }
}
