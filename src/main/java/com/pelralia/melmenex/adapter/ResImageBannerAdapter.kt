/*
 * Shows a list of NewActivityBean items as pages in a youth Banner. Each page inflates
 * item_banner_bgstory, and Glide loads either the item's pad image or its phone image into
 * ivBanner with rounded corners. isPad() is checked on every bind, so the chosen image follows
 * whatever that helper reports at that moment.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerAdapter
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.activity.NewActivityBean

/**
 * The list goes to BannerAdapter, which supplies the item passed to onBindView for each page.
 */
class ResImageBannerAdapter(val context: Context, val imageUrls: List<NewActivityBean>) : BannerAdapter<NewActivityBean, ResImageBannerAdapter.MyViewHolder>(imageUrls) {



    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ResImageBannerAdapter.MyViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_banner_bgstory, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindView(
        holder: ResImageBannerAdapter.MyViewHolder?,
        data: NewActivityBean?,
        position: Int,
        size: Int
    ) {
        // A null holder skips loading. A null data makes both branches yield null, so Glide gets a
        // null model.
        holder?.itemView?.let {
            Glide.with(it)
                .load(
                    if (isPad()) {
                        data?.activityImgPad
                    } else {
                        data?.activityImgPhone
                    }
                )
                .apply(RequestOptions.bitmapTransform(RoundedCorners(35)))
                .into(holder.ivBanner)
        }
    }

    /**
     * The holder looks up ivBanner once per inflated page.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBanner: ImageView = itemView.findViewById(com.pelralia.melmenex.R.id.ivBanner)
    }

}
