package com.pelralia.melmenex.Fragment

import com.pelralia.melmenex.R

/**
 * Inflates the medal detail layout in a lazy fragment, with empty view and data setup.
 */
class MedalDetailFragment : SQLazyFragment() {
    override fun getLayoutResId(): Int =
        R.layout.activity_medal_detail

    override fun initView() {
    }

    override fun initData() {
    }

}
