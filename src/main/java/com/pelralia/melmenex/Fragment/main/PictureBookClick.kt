/*
 * Handles a cover tap by logging the library click event and then starting PictureBookActivityV2
 * with the book's type. It uses the holder's context, and the holder and book are fixed when
 * PictureBookBind creates the click.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.activity.PictureBookActivityV2
import com.pelralia.melmenex.bean.res.PictureBook
import com.pelralia.melmenex.constant.MobConstants

/**
 * 绘本点击
 */
class PictureBookClick(
    private val onBind: BindingAdapter.BindingViewHolder,
    private val book: PictureBook
    ) : (View) -> Unit {
    override fun invoke(p1: View) {
        MobConstants.pushWithDefault(onBind.context, "Resourcelibrary_module_library_click", null)
        PictureBookActivityV2.startActivity(onBind.context, book.type)
    }
}
