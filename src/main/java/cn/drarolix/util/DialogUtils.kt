/*
 * Pops up the app's dialogs, or routes to a training screen in place of one. Each call builds and
 * shows its dialog at once and returns right away. The upgrade dialog chains an intro animation
 * into a second animation while a voice clip plays; either the clip ending or a tap on the mask
 * stops the sound and closes it. The label picker uses isInTopHalfOfScreen to decide whether it
 * opens below or above its anchor view, and it writes selection state into the caller's Label
 * objects.
 */
package cn.drarolix.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.load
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
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.NewTrainingActivity
import com.pelralia.melmenex.bean.Label
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.dialog.ClassAlertDialog
import com.pelralia.melmenex.dialog.ParentClassMarketAddDialog
import com.pelralia.melmenex.dialog.ParentClassMarketDialog
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.loadWebPImage

object DialogUtils {
    //家长市场活动弹窗
    fun showParentMarketDialog(context: Context, data: ParentClassData) {
        // The add dialog is chosen only when isAddTeacher is 0 and customerLink is non-empty. For
        // example, isAddTeacher 1 with a link, or 0 with an empty link, both show
        // ParentClassMarketDialog.
        if (data.isAddTeacher == 0 && !TextUtils.isEmpty(data.customerLink))
            ParentClassMarketAddDialog(context, data).show()
        else
            ParentClassMarketDialog(context, data).show()
    }

    fun showVipAlertDialog(context: Context?, data: ParentClassData? = null, backToStory: Boolean = true) {
        // Forwards with an empty sourcePage and drops the returned dialog, so callers of this
        // overload can't keep a reference to it.
        showVipAlertDialog(context, data, backToStory, "")
    }

    /**
     * 显示vip优惠弹窗
     * 非市场用户不显示弹窗，直接跳转到 NewTrainingActivity
     * @param context
     * @param data 为空或 isMarketUser 不为 1 时直接跳转
     * @param backToStory 传给 ClassAlertDialog
     */
    fun showVipAlertDialog(context: Context?, data: ParentClassData? = null, backToStory: Boolean = true, sourcePage: String = ""): ClassAlertDialog? {
        if (context == null) return null
        // A null data makes the safe call yield null, and null == 1 is false, so missing data
        // takes the non-market route just like isMarketUser 0.
        val market = data?.isMarketUser == 1
        if (!market) {
            val intent = Intent(context, NewTrainingActivity::class.java)
                .putExtra("sourcePage", sourcePage)
            // 判断 context 是 Activity 还是 Service
            if (context !is Activity) {
                // 若是在 Service 等非 Activity 环境启动 Activity，需要添加 FLAG_ACTIVITY_NEW_TASK 标志
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else if (context !is QDMainActivity) {
                // Any Activity other than QDMainActivity is finished, so the new screen replaces
                // it; the main activity stays in the back stack.
                context.finish()
            }
            // SINGLE_TOP reuses a NewTrainingActivity already on top of the stack instead of
            // stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            // Returning null tells the caller that no dialog was shown and navigation happened
            // instead.
            return null
        } else {
            // In this branch market is always true, so the second argument is always 1.
            val dialog = ClassAlertDialog(context, if (market) 1 else 0, backToStory, sourcePage)
            // Both flags make the dialog ignore back presses and outside taps, so only the
            // dialog's own controls can close it.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return dialog
        }


    }

    /**
     * 亲子-升级弹窗 type
     * @param context
     * @param onDismiss 升级完弹窗消失的回调
     */
    fun showReadProgressUpgradeDialog(
        context: Context,
        state: Int,
        onDismiss: DialogXRunnable<CustomDialog>
    ): CustomDialog? {
        // CustomDialog.show displays the dialog, then onDismiss, non-cancelable mode and the 80%
        // black mask are applied to the returned instance, which is also what this method returns.
        return CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.dialog_read_progress_upgrade) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                val ivUpgrade = v.findViewById<LottieAnimationView>(R.id.ivUpgrade)
                // Only states 2 and 3 have their own resources; any other value, such as 1, 0 or
                // 5, falls back to the _1 set, so state 5 plays animate_read_p_1_2 and
                // voice_read_progress_1.
                val animate =
                    if (state == 2) R.drawable.animate_read_p_2_2 else if (state == 3) R.drawable.animate_read_p_3_2 else R.drawable.animate_read_p_1_2
                val voice =
                    if (state == 2) R.raw.voice_read_progress_2 else if (state == 3) R.raw.voice_read_progress_3 else R.raw.voice_read_progress_1
                // The Lottie image folder is set only for states 2 and 3; every other state leaves
                // the view's existing folder unchanged.
                if (state == 2) {
                    ivUpgrade.setImageAssetsFolder("read_images_2/")
                } else if (state == 3) {
                    ivUpgrade.setImageAssetsFolder("read_images_3/")
                }
                // Links the two animation stages. If the intro (_1) fails to load, it jumps
                // straight to the second (_2) animation. Returning false lets Glide go on with its
                // normal handling.
                val glideListener = object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        ivUpgrade.loadWebPImage(context, animate)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The loop count of 1 makes the intro play once; its end callback then
                        // loads the second animation. A resource that isn't a WebpDrawable stays
                        // as loaded and never advances.
                        if (resource is WebpDrawable) {
                            resource.setLoopCount(1)
                            resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    super.onAnimationEnd(drawable)
                                    ivUpgrade.loadWebPImage(context, animate)
                                }
                            })
                        }
                        return false
                    }
                }
                ivUpgrade.loadWebPImage(
                    context,
                    if (state == 2) R.drawable.animate_read_p_2_1 else if (state == 3) R.drawable.animate_read_p_3_1 else R.drawable.animate_read_p_1_1,
                    glideListener
                )
                // Stopping the sound before dismissing keeps the voice from playing on after the
                // dialog is gone.
                v.findViewById<View?>(R.id.mask).setOnClickListener { v1: View? ->
                    SoundUtils.getInstance().stop()
                    dialog?.dismiss()
                }
                // The voice's completion callback also closes the dialog, so it stays open only as
                // long as the clip lasts unless the mask is tapped first.
                SoundUtils.getInstance().playMp3(voice) { mediaPlayer: MediaPlayer? ->
                    SoundUtils.getInstance().stop()
                    dialog?.dismiss()
                }
            }
        }).onDismiss(onDismiss).setCancelable(false)
            .setMaskColor(ContextCompat.getColor(context, com.kongzue.dialogx.R.color.black80))
    }

    /**
     * 显示分类列表
     */
    fun showReadLabelSpinner(
        v: View,
        text: String,
        labels: List<Label>,
        onSelect: (Label) -> Unit
    ) {
        // The menu opens below the anchor when the anchor's top edge is in the upper half of the
        // screen, and above it otherwise. It is 175dp wide on a pad and 126dp elsewhere, and it
        // does not cover the anchor view.
        val popMenu = PopMenu.build()
            .setCustomView(object : OnBindView<PopMenu?>(R.layout.layout_read_label) {
                override fun onBind(dialog: PopMenu?, v: View) {
                    val rv = v.findViewById<RecyclerView>(R.id.rv)
                    val lable = rv.linear()
                        .dividerSpace(8.getDp())
                        .setup {
                            addType<Label>(R.layout.item_read_label)
                            onBind {
                                findView<TextView>(R.id.tv).text =
                                    getModel<Label>().labelName
                            }
                            // Copies the adapter's check state into the model and calls
                            // notifyChange so the item's binding can refresh.
                            onChecked { position, checked, allChecked ->
                                val model = getModel<Label>(position)
                                model.isCheck = checked
                                model.notifyChange()
                            }
                            // A tap marks the item as checked, reports the chosen label to the
                            // caller and closes the menu.
                            onClick(R.id.tv) {
                                setChecked(modelPosition, true)
                                onSelect(getModel<Label>())
                                dialog?.dismiss()
                            }
                        }
                    // Preselects every label whose labelName equals text and clears the others.
                    // This changes the caller's objects; if nothing matches, no label is checked.
                    for (it in labels) {
                        it.isCheck = it.labelName == text
                    }
                    lable.models = labels
                }
            })
            .setBaseView(v).setOverlayBaseView(false)
            .setAlignGravity(if (v.isInTopHalfOfScreen()) Gravity.BOTTOM else Gravity.TOP)
            .setRadius(12.getDp().toFloat()).setWidth(if (isPad()) 175.getDp() else 126.getDp())
        popMenu.show()
        val popmenuDialogImpl = popMenu.dialogImpl
        // Overrides the menu box background with color_f6fbff, using the anchor view's resources.
        popmenuDialogImpl.boxBody.setBackgroundColor(
            v.context.resources.getColor(
                R.color.color_f6fbff
            )
        )
    }

    fun View.isInTopHalfOfScreen(): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)//获取在整个屏幕内的绝对坐标
        val screenHeight = resources.displayMetrics.heightPixels
        val translateY = location[1]
        // Only the view's top edge is compared with half the display height. For a 2000-pixel-high
        // screen, a top at y 999 gives true and at y 1000 gives false, whatever the view's height.
        if (translateY < screenHeight.div(2))
            return true
        return false
    }

    fun showFullScreenImage(context: Context, imgUrl: String) {
        // Loads imgUrl with Coil into a fullscreen dialog. Tapping either the image or the close
        // button dismisses it, and nothing is returned to the caller.
        CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.dialog_fullscreen_image) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val btnClose = v?.findViewById<ImageView>(R.id.btn_close_fullscreen)
                val imageViewFullscreen = v?.findViewById<ImageView>(R.id.iv_fullscreen)
                imageViewFullscreen?.load(imgUrl)
                btnClose?.setOnClickListener {
                    dialog?.dismiss()
                }
                imageViewFullscreen?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        })
    }

}
