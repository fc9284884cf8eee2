/*
 * Click handler for a character entry that logs the Resourcelibrary_module_charactervideo_click
 * event through MobConstants, then calls jumpToShuowenjiezi on NewResFragment with the holder and
 * character captured when the handler was built.
 */
package com.pelralia.melmenex.Fragment.main

import android.view.View
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.res.ExplainGraphsAnalyzeCharacter
import com.pelralia.melmenex.constant.MobConstants

class CharacterVideoClick(
    private val onBind: BindingAdapter.BindingViewHolder,
    private val fragment: NewResFragment,
    private val character: ExplainGraphsAnalyzeCharacter,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The event is pushed before the jump, so it is logged even if the jump fails.
        MobConstants.pushWithDefault(onBind.context, "Resourcelibrary_module_charactervideo_click", null)
        fragment.jumpToShuowenjiezi(onBind, character)
    }
}
