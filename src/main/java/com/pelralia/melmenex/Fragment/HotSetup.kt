/*
 * Sets up the hot list adapter. Header uses the layout id passed in, while CommunityTop3Bean and
 * Community use fixed layouts. Every bound holder is passed to the fragment's setHotRV to fill its
 * views.
 */
package com.pelralia.melmenex.Fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.bean.CommunityTop3Bean

internal class HotSetup(
	private val layoutItemHotHeaderId: Int,
	private val fragment: CommunityFragment1,
	) : (BindingAdapter, RecyclerView) -> Unit {
	override fun invoke(setup: BindingAdapter, it: RecyclerView) {
		setup.addType<Header> {
			layoutItemHotHeaderId
		}
		setup.addType<CommunityTop3Bean> {
			R.layout.item_community_first
		}
		setup.addType<CommunityProgresserList.Community> {
			R.layout.item_community
		}

		setup.onBind {
			fragment.setHotRV(this)
		}
	}
}
