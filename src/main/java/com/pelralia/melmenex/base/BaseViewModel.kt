/*
 * Base ViewModel that gives subclasses a coroutine launcher tied to the ViewModel's lifetime and
 * one shared loading dialog. The dialog is built on the first showLoadingDialog call and reused by
 * later show and dismiss calls.
 */
package com.pelralia.melmenex.base

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    /**
     * 开启协程任务
     */
    protected fun request(
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Blocks run on Dispatchers.Default, off the main thread, so any UI work inside must
        // switch context; viewModelScope cancels them when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            block()
        }
    }



    private var waitDialog: CustomDialog? = null

    /**
     * 显示等待Dialog
     */
    fun showLoadingDialog() {
        // The dialog is built only once; later calls show the same instance again.
        if (waitDialog == null) {
            waitDialog = CustomDialog.build(object :
                OnBindView<CustomDialog>(R.layout.layout_ai_loading) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val loadingImageView: ImageView? = v?.findViewById(R.id.loading_image)
                    // Posting to the ImageView runs the Glide load later, on the view's message
                    // queue, rather than inside onBind.
                    loadingImageView?.post {
                        Glide.with(QDApplication.getContext())
                            .setDefaultRequestOptions(RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                            .load(R.drawable.loading_gif)
                            .skipMemoryCache(true)
                            .into(loadingImageView)
                    }
                }
            })
        }
        // The mask is black at 0x80 alpha, about half-transparent.
        waitDialog?.show()?.setMaskColor(Color.parseColor("#80000000"))
    }

    /**
     * 隐藏等待Dialog
     */
    fun dismissLoadingDialog() {
        // Dismissing keeps the instance, so the next show reuses it.
        waitDialog?.dismiss()
    }
}
