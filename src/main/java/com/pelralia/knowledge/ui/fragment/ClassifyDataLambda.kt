/*
 * Handles the article-type list: picks one type, marks it checked, requests its first article page
 * and stores the type on MainFragment. Then it fills the classify list and scrolls to the chosen
 * type.
 */
package com.pelralia.knowledge.ui.fragment

import android.os.Handler
import android.os.Looper
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.dranerio.home.bean.NewArticleTypeListBean

class ClassifyDataLambda(
    private val fragment: MainFragment,
) : (NewArticleTypeListBean) -> Unit {
    override fun invoke(it: NewArticleTypeListBean) {
        // With no types nothing is selected and no article request is made, so the fragment's
        // typeId and classifyList keep their old values.
        if (it.typeList.isNullOrEmpty()) return

        // Preselect the user's saved type, falling back to the first one
        var selectPosition = it.typeList.indexOfFirst { t ->
            t.typeId == ZKSpUtil.getInstance().getUserBean().typeId
        }
        if (selectPosition == -1) selectPosition = 0

        // The flag is set before setModels, so the list is drawn with this type already checked.
        it.typeList[selectPosition].isCheck = true

        // Always requests page 1 for the chosen type, using the fragment's readType and
        // currentLevelId.
        fragment.viewModel.getArticleListByType(
            it.typeList[selectPosition].typeId,
            fragment.readType,
            1,
            fragment.currentLevelId
        )
        fragment.typeId = it.typeList[selectPosition].typeId
        fragment.classifyList = it.typeList
        fragment.classifySetup?.setModels(fragment.classifyList)

        // The scroll is posted 200 ms later on the main looper, after setModels has handed the new
        // models to the list.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            fragment.binding.rvClassify.smoothScrollToPosition(selectPosition)
        }, 200)
    }
}
