/*
 * Binds pages for a zhpan banner view: every view type uses item_banner_invite, and each bound
 * CarouselImageBean has its carouselImageUrl loaded into banner_image through GlideLoadUtils,
 * using the context given at construction.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.widget.ImageView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.CarouselImageBean
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 轮播图item容器,放置banner的地方
 * */
class BannerItemAdapter(val context: Context) :
    BaseBannerAdapter<CarouselImageBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_invite
    }

    override fun bindData(
        holder: BaseViewHolder<CarouselImageBean>,
        data: CarouselImageBean?,
        position: Int,
        pageSize: Int
    ) {
        val imageView: ImageView = holder.findViewById(R.id.banner_image)
        // A null bean passes a null URL on to the loader.
        GlideLoadUtils.getInstance().glideLoad(context, data?.carouselImageUrl, imageView)
    }
}
