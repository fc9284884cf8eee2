/*
 * Shows today's plan for the first article in a JSON list passed as "TodayPlanBean". It starts the
 * today_plan audio and fills in the cover, title, theme month and word count. The start button
 * opens ReadLevelActivity for that article and closes this page.
 */
package com.pelralia.knowledge.ui.activity

import android.content.Intent
import android.os.Bundle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.ActivityTodayPlanBinding
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.ExoPlayerManager
import com.dranerio.home.bean.ArticleItem

/**
 * 首页今日计划
 *
 */
class TodayPlanActivity : ZKBaseActivity<ActivityTodayPlanBinding, HomeViewModel>() {
    
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_today_plan

    override fun initVariableId(): Int  = BR.viewModel

    override fun initData() {

        binding.imgX.setOnClickListener { finish() }

        // Without the extra, nothing plays and only the close button works.
        val data = intent.getStringExtra("TodayPlanBean") ?: return
        val list: ArrayList<ArticleItem> = Gson().fromJson(data, object : TypeToken<ArrayList<ArticleItem>>() {}.type)
        // An empty array also stops before any audio or view setup, and entries after the first
        // are ignored.
        if (list.isEmpty()) return
        val bean = list[0]
        ExoPlayerManager.playOnline(this@TodayPlanActivity,"today_plan",true)
        // The cover is center-cropped first and then its corners are rounded with an 80 px radius.
        Glide.with(this).load(bean.cover)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(80)))
            .into(binding.imgContent)
        binding.tvStoryName.text = "《${bean.title}》"
        binding.tvThemeMonth.text = "主题月:${bean.typeName}"
        binding.tvFontNum.text = "共计${bean.wordNum}个字"

        binding.btnStartRead.setOnClickListener {
            startActivity(Intent(this,ReadLevelActivity::class.java)
                .putExtra("aid",bean.id))
            // This page closes right after launching the reader, so going back from reading skips
            // it.
            finish()
        }
    }
}
