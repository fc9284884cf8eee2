/*
 * Community tab that refreshes via getRecommendList type 1 and binds rows with its own layout,
 * showing the whole days elapsed since each item's followTime.
 */
package com.pelralia.melmenex.Fragment.community

import android.text.TextUtils
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.CommunityProgresserList
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GrowStarsFragment : BaseCommunityFragment() {
    /**
     * Only formats and parses nowTime, so both sides use the same pattern.
     */
    private val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * followTime must match this pattern, with a literal T and no zone, or parse throws
     * ParseException.
     */
    private val sdf: DateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    private val date = Date(System.currentTimeMillis())
    /**
     * Fixed when the fragment is constructed, so day counts do not advance while it lives;
     * formatting to seconds and parsing back drops the milliseconds.
     */
    private val nowTime = simpleDateFormat.format(date)

    override val rvLayoutId: Int
        get() = R.layout.item_community_grow_stars

    override fun onRefresh(page: PageRefreshLayout, onFailure: (Throwable) -> Unit) =
        viewModel.getRecommendList(page.index, 1, onFailure)

    override fun initView() {
        viewModel.growStarsLiveData.observe(this) {
            addData(it)
        }
    }


    override fun onRvBind(bindingViewHolder: BindingAdapter.BindingViewHolder, model: CommunityProgresserList.Community) {
        // When followTime is empty, tvJoinTime is cleared.
        if (!TextUtils.isEmpty(model.followTime)) {
            val date = sdf.parse(model.followTime)
            val d1 = simpleDateFormat.parse(nowTime)
            val diff = d1.time - date.time
            // Integer division truncates toward zero: 47 hours is 169200000 / 86400000 = 1 day,
            // and a followTime later than nowTime yields zero or a negative count.
            val days = diff / (1000 * 60 * 60 * 24)
            bindingViewHolder.findView<TextView>(R.id.tvJoinTime).text = String.format("%s天", days)

        } else {
            bindingViewHolder.findView<TextView>(R.id.tvJoinTime).text = ""
        }
    }

    override val medalClickKey: String
        get() = "click_community_star_medal"
}
