package com.pelralia.melmenex.Fragment.main

import android.content.Intent
import android.view.View
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.activity.PoemActivity
import com.pelralia.melmenex.bean.PoemBean
import com.pelralia.melmenex.constant.MobConstants

/**
 * 古诗词封面点击
 */
class PoemCoverClick(
    private val onBind: BindingAdapter.BindingViewHolder,
    private val fragment: NewResFragment,
    private val model: PoemBean
) : (View) -> Unit {
    /**
     * Logs the poem click event, then opens PoemActivity (nothing about the tapped poem is passed).
     */
    override fun invoke(p1: View) {
        MobConstants.pushWithDefault(onBind.context, "Resourcelibrary_module_poem_click", null)
        fragment.startActivity(Intent(onBind.context, PoemActivity::class.java))
    }
}
