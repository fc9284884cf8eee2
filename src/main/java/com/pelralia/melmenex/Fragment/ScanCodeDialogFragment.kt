/*
 * Dialog that shows a single image loaded by Glide from the string given to newInstance; the
 * ImageView is the whole dialog content.
 */
package com.pelralia.melmenex.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/**
 * 扫码弹窗：展示传入地址的二维码图片，点击弹窗外或返回键关闭。
 */
class ScanCodeDialogFragment : DialogFragment() {

    companion object {
        private const val QR_CODE = "qr_code"

        fun newInstance(qrCode: String): ScanCodeDialogFragment {
            return ScanCodeDialogFragment().apply {
                // The string rides in the arguments Bundle so it is still there if the dialog is
                // recreated.
                arguments = Bundle().apply { putString(QR_CODE, qrCode) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ivQrCode = ImageView(requireContext())
        // Keeps the view's bounds matched to the loaded image's aspect ratio.
        ivQrCode.adjustViewBounds = true
        Glide.with(this).load(arguments?.getString(QR_CODE)).into(ivQrCode)
        return ivQrCode
    }
}
