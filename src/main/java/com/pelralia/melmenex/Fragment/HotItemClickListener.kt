/*
 * Handles a click on an item in the hot list. It turns the row's layout position into an index in
 * the fragment's communityHotList2 and stores it as selectPosition. It then opens RecordActivity
 * for a result, passing that entry's record id and title.
 */
package com.pelralia.melmenex.Fragment

import android.content.Intent
import android.view.View
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.activity.RecordActivity

internal class HotItemClickListener(private val holder: BindingAdapter.BindingViewHolder,
                                    private val fragment: CommunityFragment1,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Two full-width rows (positions 0 and 1 in HotSpanSizeLookup) come before the items, so
        // layout position 2 maps to index 0.
        val selectPosition = holder.layoutPosition - 2
        fragment.selectPosition = selectPosition
        val intent = Intent(fragment.context, RecordActivity::class.java)
            .putExtra("recordId", fragment.communityHotList2[selectPosition].soundRecordId)
            .putExtra("title", fragment.communityHotList2[selectPosition].title)
            .putExtra("from", "community_list_more")
            .putExtra("newType", "作品墙")
            .putExtra("tempType", "")
        // Request code 1003 is different from the 1001 that ProgressItemClickListener uses.
        fragment.startActivityForResult(intent, 1003)
    }
}
