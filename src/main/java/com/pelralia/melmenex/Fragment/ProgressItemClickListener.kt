/*
 * Handles a click on an item in the progress list. It maps the row's layout position to an index
 * in the fragment's communityProgresserList and stores it as selectPosition. It then opens
 * RecordActivity for result 1001 with that entry's record id, title and article id.
 */
package com.pelralia.melmenex.Fragment

import android.content.Intent
import android.view.View
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.activity.RecordActivity

internal class ProgressItemClickListener(private val holder: BindingAdapter.BindingViewHolder,
                                         private val fragment: CommunityFragment1
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Only the single full-width row at position 0 comes first, so layout position 1 is index
        // 0.
        val selectPosition = holder.layoutPosition - 1
        fragment.selectPosition = selectPosition
        val intent = Intent(fragment.context, RecordActivity::class.java)
            .putExtra("recordId", fragment.communityProgresserList?.get(selectPosition)?.soundRecordId!!)
            .putExtra("title", fragment.communityProgresserList?.get(selectPosition)?.title)
            .putExtra("from", "community_list_progress")
            .putExtra("newType", "作品墙")
            .putExtra("tempType", "作品墙")
            .putExtra("articleId", fragment.communityProgresserList?.get(selectPosition)?.articleId!!)
        fragment.startActivityForResult(intent, 1001)
    }
}
