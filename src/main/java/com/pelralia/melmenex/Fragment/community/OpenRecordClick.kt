/*
 * Opens the recording screen for a tapped row and expects a result back.
 */
package com.pelralia.melmenex.Fragment.community

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.activity.RecordActivity
import com.pelralia.melmenex.bean.CommunityProgresserList
import kotlin.jvm.internal.Lambda

/**
 * 社区
 */
internal class OpenRecordClick(private val fragment: BaseCommunityFragment) :
    Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, position: Int) {
        val model = onClick.getModel<CommunityProgresserList.Community>()
        // The extras carry the row's soundRecordId and title, mark the source as
        // community_list_first, and send an empty tempType.
        val intent = Intent(
            onClick.itemView.context,
            RecordActivity::class.java
        ).putExtra("recordId", model.soundRecordId)
            .putExtra("title", model.title)
            .putExtra("from", "community_list_first")
            .putExtra("tempType", "")
        // Starting from the fragment means the result returns to the fragment's onActivityResult,
        // tagged with its REQUEST_CODE.
        fragment.startActivityForResult(
            intent,
            fragment. REQUEST_CODE
        )
    }
}
