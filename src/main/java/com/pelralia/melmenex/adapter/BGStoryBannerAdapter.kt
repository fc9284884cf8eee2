/*
 * Supplies pages to a banner carousel from a list of image URLs: the list becomes the base
 * adapter's data, each page is inflated from item_banner_bgstory, and each bound page loads its
 * URL into ivBanner through Glide.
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
import com.pelralia.melmenex.R

class BGStoryBannerAdapter(val context: Context, val imageUrls: List<String>) :
    BannerAdapter<String, BGStoryBannerAdapter.MyViewHolder>(imageUrls) {


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBanner: ImageView = itemView.findViewById(R.id.ivBanner)
    }


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_banner_bgstory, parent, false
            )
        )
    }

    /**
     * Nothing is loaded when the holder is null, and RoundedCorners(35) gives the decoded bitmap a
     * 35-pixel corner radius.
     */
    override fun onBindView(holder: MyViewHolder?, data: String?, position: Int, size: Int) {
        holder?.itemView?.let {
            Glide.with(it)
                .load(data)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(35)))
                .into(holder.ivBanner)
        }
    }


}
