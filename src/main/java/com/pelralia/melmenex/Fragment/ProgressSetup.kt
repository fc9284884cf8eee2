/*
 * Sets up the progress list adapter. Header rows and Community items each get a layout id from the
 * constructor. Every bound holder goes to the fragment's setProgressRV to fill its views.
 */
package com.pelralia.melmenex.Fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.CommunityProgresserList

internal class ProgressSetup(
	private val layoutItemProgressHeaderId: Int,
	private val layoutItemProgressId: Int,
	private val fragment: CommunityFragment1,
	) : (BindingAdapter, RecyclerView) -> Unit {
	override fun invoke(setup: BindingAdapter, it: RecyclerView) {
		setup.addType<Header> {
			layoutItemProgressHeaderId
		}
		setup.addType<CommunityProgresserList.Community> {
			layoutItemProgressId
		}

		setup.onBind {
			fragment.setProgressRV(this)
		}
	}

}
