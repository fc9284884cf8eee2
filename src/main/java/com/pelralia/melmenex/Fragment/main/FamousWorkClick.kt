/*
 * Click handler that logs the famouswork click event and then opens album detail in NewResFragment
 * for the captured ArticleAlbumDTO, passing its id, a fixed label and its title.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.res.ArticleAlbumDTO
import com.pelralia.melmenex.constant.MobConstants

class FamousWorkClick(
    private val onBind: BindingAdapter.BindingViewHolder,
    private val fragment: NewResFragment,
    private val model: ArticleAlbumDTO,
) : (View) -> Unit {
    override fun invoke(view: View) {
        MobConstants.pushWithDefault(onBind.context, "Resourcelibrary_module_famouswork_click", null)
        // A null title is passed as an empty string.
        fragment.goAlbumDetail(model.id, "名著连载", model.title ?: "")
    }
}
