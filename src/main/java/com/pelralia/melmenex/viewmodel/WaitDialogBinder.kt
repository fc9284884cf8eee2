/*
 * Inflates the AI loading layout into a DialogX custom dialog and shows the loading GIF in its
 * ImageView through Glide.
 */
package com.pelralia.melmenex.viewmodel

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R

// 等待弹窗视图绑定器
class WaitDialogBinder : OnBindView<CustomDialog>(R.layout.layout_ai_loading) {
    @Override
    override fun onBind(customDialog: CustomDialog, v: View?) {
        val iv = v?.findViewById<ImageView>(R.id.loading_image)
        // The load is posted to the view's message queue to run after binding; if the ImageView is
        // not found, the whole load is skipped.
        iv?.post {
            // Glide is bound to the application context, not the dialog. ARGB_8888 decoding and
            // skipping the memory cache make the GIF decode afresh at full colour depth.
            Glide.with(QDApplication.getContext())
                .setDefaultRequestOptions(
                    RequestOptions()
                        .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                )
                .load(R.drawable.loading_gif)
                .skipMemoryCache(true)
                .into(iv!!)
        }
    }
}
