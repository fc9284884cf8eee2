/*
 * Opens MoreActivityV2 from the fragment with the extra isMore set to false. RecentItemBinder
 * attaches this listener to the footer view through singleClick.
 */
package com.pelralia.melmenex.main

import android.content.Intent
import android.view.View

import com.pelralia.melmenex.activity.MoreActivityV2

internal class OpenMoreListener(
    private val fragment: NewReadFragment,
    private val view: View
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.startActivity(
            Intent(view.context, MoreActivityV2::class.java)
                .putExtra("isMore", false)
        )
    }

}
