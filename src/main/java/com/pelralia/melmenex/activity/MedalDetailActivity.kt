/*
 * A medal detail screen bound to its layout and MedalViewModel through SqBindActivity; initData
 * sets nothing up, so only the layout's own content appears.
 */
package com.pelralia.melmenex.activity

import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityMedalDetailBinding
import com.pelralia.melmenex.viewmodel.MedalViewModel

class MedalDetailActivity: SqBindActivity<ActivityMedalDetailBinding, MedalViewModel>() {
    override fun getLayoutId() = R.layout.activity_medal_detail


    override fun initData() {
    }
}
