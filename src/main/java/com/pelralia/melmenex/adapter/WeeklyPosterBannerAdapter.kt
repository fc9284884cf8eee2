/*
 * Renders weekly poster pages in a youth Banner. Each page shows a poster image, the current
 * user's nickname, reading stats from one shared UserPosterData, and a QR view handed back to the
 * caller through onQrLoaded. For items where isUmc() holds and a crop URL exists, the Glide image
 * is cleared and replaced by a Coil request. That request's Disposable is stored on the holder so
 * the next bind can cancel it. setReadData and hideExampleImg apply to every page, and getItemView
 * returns the view last bound at a position.
 */
package com.pelralia.melmenex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.weekly.PosterImg
import com.pelralia.melmenex.bean.weekly.UserPosterData
import com.pelralia.melmenex.bean.weekly.isUmc
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.invisible
import com.pelralia.melmenex.utils.setVisible

class WeeklyPosterBannerAdapter(
    imageUrls: List<PosterImg>,
    private val onQrLoaded: (ImageView, PosterImg) -> Unit,
) : BannerAdapter<PosterImg, WeeklyPosterBannerAdapter.MyViewHolder>(imageUrls) {

    /** 为 true 时用 postImg 代替 posterExampleImg */
    var hideExampleImg: Boolean = false

    /**
     * One stats object is shared by all pages. While it is null, the stat text views keep whatever
     * they showed before.
     */
    private var readData: UserPosterData? = null

    /**
     * The nickname is read once, when the adapter is built, so later changes are not shown. A null
     * nickname becomes empty text.
     */
    private val userName = MySelfInfo.getInstance().getNickname() ?: ""

    fun setReadData(data: UserPosterData?) {
        // Rebinds every page so all of them pick up the new stats.
        readData = data
        notifyDataSetChanged()
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner_weekly_poster, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindView(
        holder: MyViewHolder,
        data: PosterImg,
        position: Int,
        size: Int
    ) {
        // With hideExampleImg set, only postImg is used. Otherwise posterExampleImg wins unless it
        // is null or empty. For example, posterExampleImg "" and postImg "a" gives "a".
        val url = if (hideExampleImg) data.postImg ?: null
        else (data.posterExampleImg?.takeIf { it.isNotEmpty() } ?: data.postImg ?: null)
        holder.ivBanner.scaleType = ImageView.ScaleType.FIT_XY
        // Cancels the Coil crop request left from this holder's previous bind, so a late result
        // cannot cover the image for the new item.
        holder.cropRequest?.dispose()
        holder.cropRequest = null
        Glide.with(holder.ivBanner).load(url).into(holder.ivBanner)

        holder.tvUserName.text = "${userName}阅读情况"
        // The QR view is reset with invisible() before onQrLoaded receives it on every bind,
        // together with this page's item.
        holder.ivQrCode.invisible()
        holder.tvKnowWords.setVisible(true)
        holder.tvReadDays.setVisible(true)
        holder.tvReadWords.setVisible(true)

        onQrLoaded(holder.ivQrCode, data)

        readData?.let {
            holder.tvKnowWords.text = it.knowWordNum.toString()
            holder.tvReadDays.text = it.allReaddays.toString()
            holder.tvReadWords.text = it.readWordNum.toString()
        }

        // The add icon stays visible only for items where isUmc() holds but no non-empty
        // cropFileUrl exists. When a crop URL exists, the icon is hidden once the Coil load is
        // queued.
        if (data.isUmc()) {
            holder.icUmcAdd.setVisible(true)
            data.cropFileUrl?.takeIf { it.isNotEmpty() }?.let { cropUrl ->
                val ivBanner = holder.ivBanner
                val imageLoader = Coil.imageLoader(ivBanner.context)
                val builder = ImageRequest.Builder(ivBanner.context)
                // Coil then decodes into software bitmaps rather than hardware ones.
                builder.allowHardware(false)
                // Clears Glide's load on the same view so that it cannot later replace the Coil
                // crop image.
                Glide.with(ivBanner).clear(ivBanner)
                holder.cropRequest = imageLoader.enqueue(builder.data(cropUrl).target(ivBanner).build())
                holder.icUmcAdd.setVisible(false)
            }
        } else {
            holder.icUmcAdd.setVisible(false)
        }
        // The entry for a position is overwritten on each bind and never removed.
        positionToItemView[position] = holder.itemView
    }

    private val positionToItemView = mutableMapOf<Int, View>()

    /**
     * Returns the view last bound at that position, or null if that position has not been bound
     * yet.
     */
    fun getItemView(position: Int): View? = positionToItemView[position]

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val ivBanner: ImageView = view.findViewById(R.id.ivBanner)
        val icUmcAdd: ImageView = view.findViewById(R.id.icUmcAdd)
        val ivQrCode: ImageView = view.findViewById(R.id.qrCode)
        val tvKnowWords: TextView = view.findViewById(R.id.tvKnowWords)
        val tvReadDays: TextView = view.findViewById(R.id.tvReadDays)
        val tvReadWords: TextView = view.findViewById(R.id.tvReadWords)
        val tvUserName: TextView = view.findViewById(R.id.tvUserName)
        /**
         * Holds the Coil request from the latest bind, or null when the item used Glide only.
         */
        var cropRequest: Disposable? = null
    }
}
