/*
 * Fills in the long-term VIP poster dialog. It loads the poster image with Coil, draws a QR code
 * for the share link and wires up the close and share buttons. The QR container view and the
 * dialog pass between this binder and the activity through Ref.ObjectRef holders. The container is
 * written during binding, and the dialog holder is read only when share is tapped. All data comes
 * from the activity's homePageBean, so a null bean leaves the image, QR code and share action
 * empty.
 */
package com.pelralia.melmenex.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.doDismiss
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.ZXingUtils
import com.pelralia.melmenex.utils.dp
import kotlin.jvm.internal.Ref

/** 长期会员海报弹窗的绑定视图 */
class LongVipPosterOnBindView(
    val clQrCodeContainer: Ref.ObjectRef<View>,
    val activity: InviteWithGiftActivity,
    val source: String,
    val dialogRef: Ref.ObjectRef<CustomDialog?>
) : OnBindView<CustomDialog>(R.layout.dialog_long_vip_poster) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // This is stored in the shared holder so the share sheet gets the view that holds the
        // poster and QR code.
        clQrCodeContainer.element = v.findViewById(R.id.clQrCodeContainer)
        val imageView: ImageView = v.findViewById(R.id.ivLongVipPoster)
        val ivLongVipQrCode = v.findViewById<ImageView?>(R.id.ivLongVipQrCode)
        val btnShare = v.findViewById<ImageView?>(R.id.btnShare)
        val btnClose = v.findViewById<ImageView?>(R.id.ivClose)
        val url = activity.homePageBean?.longVipPosterImg
        // Hardware bitmaps are turned off so the loaded image stays a software bitmap, which can
        // be read back or drawn into a canvas.
        val request = ImageRequest
            .Builder(imageView.context)
            .listener(
                InviteWithGiftPosterImageListener(
                    imageView
                )
            )
            .allowHardware(false)
            .data(url).target(imageView).build()
        Coil.imageLoader(imageView.context).enqueue(request)
        // A QR code of 85dp by 85dp is drawn only when a share URL exists. Otherwise the QR image
        // view keeps whatever its layout gives it.
        activity.homePageBean?.longVipShareUrl?.let { shareUrl ->
            val temBitmap =
                ZXingUtils.createQRCodeBitmap(
                    shareUrl,
                    85.dp,
                    85.dp,
                    "UTF-8",
                    "L",
                    "1",
                    Color.BLACK,
                    Color.WHITE
                )
            ivLongVipQrCode?.setImageBitmap(temBitmap)
        }
        btnClose?.singleClick {
            dialog.doDismiss()
        }
        btnShare?.singleClick {
            val longVipShareUrl = activity.homePageBean?.longVipShareUrl
            val longVipBean = activity.homePageBean?.longVipId
            // The share sheet opens only when the long VIP id is non-empty and parses as an Int,
            // and the share URL is non-empty. For example, id "12" with a URL opens it, while
            // "abc" or "" does nothing.
            if (longVipBean?.isNotEmpty() == true) {
                if (longVipShareUrl?.isNotEmpty() == true) {
                    if (longVipBean.toIntOrNull() != null) {
                        if (longVipShareUrl != null) {
                            activity.showLongVipShareBottomSheet(
                                source,
                                dialogRef.element,
                                clQrCodeContainer.element
                            )
                        }
                    }
                }
            }
        }
    }
}
