/*
 * Shows a message passed in the "msg" extra. Both close controls only finish the activity, and the
 * bound ViewModel is not called here.
 */
package com.pelralia.knowledge.ui.activity

import android.os.Bundle

import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.ActivityTodayNotPlanBinding
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel

/**
 * 今天没有计划弹窗
 *
 */
class TodayNotPlanActivity : ZKBaseActivity<ActivityTodayNotPlanBinding, HomeViewModel>() {
    
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_today_not_plan

    override fun initVariableId(): Int  = BR.viewModel

    override fun initData() {

        binding.tvClose.setOnClickListener { finish() }
        binding.ivClose.setOnClickListener { finish() }
        // A missing extra gives null, which the TextView shows as empty text.
        binding.tvText.text = intent.getStringExtra("msg")
    }
}
