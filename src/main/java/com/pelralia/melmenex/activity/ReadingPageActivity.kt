/*
 * Shows one reading channel's page: a header built from the YeyChannelInfo passed in the intent,
 * and a paged grid of community reading records that ReadPageViewModel loads on refresh and
 * load-more. Each loaded page fills in missing avatars from weChatDomainMap and merges praise
 * records into the shared praise map, which setProgressRV and likeCommunity read and update when
 * an item is liked. Tapping an item opens RecordActivity for a result. onActivityResult uses
 * selectPosition, stored at the tap, to find the same record and copy the returned praise count
 * back into it. The other buttons lead to the main screen's reading list or to OldUserActivity.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smart.refresh.header.MaterialHeader
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.CommunityPGAdapter
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.bean.RecordList.RecordPraise
import com.pelralia.melmenex.bean.YeyChannelInfo
import com.pelralia.melmenex.databinding.ActivityReadingPageBinding
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.ReadPageViewModel
import java.io.Serializable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReadingPageActivity : SqBindActivity<ActivityReadingPageBinding, ReadPageViewModel>() {
    private var yeyChannelInfo: YeyChannelInfo? = null // 阅读馆频道信息
    /**
     * Layout position of the last tapped item. The click handler in setProgressRV writes it, and
     * onActivityResult reads it as the first place to look for the returned record.
     */
    private var selectPosition = 0
    /**
     * Pairs the RecordActivity launch in setProgressRV with the check in onActivityResult.
     */
    private val REQUEST_CODE = 1001
    /**
     * Keyed by soundRecordId as a string. Each loaded page's soundRecordPraiseMap is merged in, so
     * a later page overwrites entries that have the same key. likeCommunity adds zeroed entries
     * and raises counts after a successful praise call.
     */
    private var praise: MutableMap<String, RecordPraise>? = LinkedHashMap() // 作品点赞信息
    /**
     * Pattern used both to format nowTime and to parse it back in setProgressRV.
     */
    private val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Parses followTime, which has a literal T and no zone, so it is read in the device's default
     * zone.
     */
    private val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    /**
     * Captured once when the activity instance is created, so day counts in setProgressRV measure
     * from that moment, not from when a row is bound.
     */
    private val date = Date(System.currentTimeMillis())
    private val nowTime = simpleDateFormat.format(date)

    override fun getLayoutId(): Int = R.layout.activity_reading_page

    /**
     * Fills the header, sets up the grid and adapter, and wires the refresh callback. autoRefresh
     * at the end of that chain loads the first page at once.
     */
    override fun initData() {
        // Null when the activity is started without this extra; the header and every data load are
        // then skipped.
        yeyChannelInfo = intent.getSerializableExtra("yeyChannelInfo") as YeyChannelInfo?
        yeyChannelInfo?.run {
            mBinding.tvReadTitle.text = channelDesc
            mBinding.tvHeadName.text = "《" + channelDesc + "》"
            val ivHead = mBinding.ivHead
            Coil.imageLoader(ivHead.context).enqueue(
                ImageRequest.Builder(ivHead.context)
                    .placeholder(R.drawable.ic_read_page_head)
                    .data(headUrl)
                    .target(ivHead)
                    .build()
            )
        }
        // Two columns on devices that SQDeviceInfoUtil reports as 1500px pads, one column
        // otherwise.
        val gridLayoutManager = if (SQDeviceInfoUtil.is1500pxPad(this)) {
            GridLayoutManager(this, 2)
        } else {
            GridLayoutManager(this, 1)
        }
        // 首项占满整行
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 spans every column, so on a two-column pad the first record fills a
                // whole row and the later ones pair up. With one column each item spans 1 anyway.
                return if (position < 1) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }
        // Uses the same device check, so the pad cell layout always goes with the two-column grid.
        val layoutId = if (SQDeviceInfoUtil.is1500pxPad(this)) {
            R.layout.pad_item_community_progresser
        } else {
            R.layout.item_community_progresser
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.ivReadStart.singleClick {
            gotoReadFragment()
        }
        mBinding.ivReadGrow.singleClick {
            gotoUserActivity()
        }
        mBinding.rvRead.run {

            layoutManager = gridLayoutManager
            isFocusable = false
            // A single model type, bound through setProgressRV each time a holder is bound.
            setup {
                addType<CommunityProgresserList.Community>(layoutId)
                onBind {
                    setProgressRV(this)
                }
            }
        }
        mBinding.pageRefreshLayout.setRefreshHeader(MaterialHeader(this))
        mBinding.pageRefreshLayout.setEnableLoadMore(true)
        // Serves both pull-to-refresh and load-more. index is passed to loadData as the page to
        // fetch.
        mBinding.pageRefreshLayout.onRefresh {
            // Without a channel name nothing is requested.
            yeyChannelInfo?.channelName ?: return@onRefresh
            // The block waits until the activity is resumed before running.
            lifecycleScope.launchWhenResumed {
                // Response data is processed off the main thread; adapter and view updates switch
                // back to Main below.
                withContext(Dispatchers.Default) {
                    mViewModel.loadData(index, yeyChannelInfo?.channelName!!).onSuccess { data ->
                        val weChatDomainMap = data.weChatDomainMap
                        if (weChatDomainMap != null) {
                            data.communityPageInfo.list?.let { communities ->
                                val list: MutableList<CommunityProgresserList.Community> = ArrayList()
                                communities.forEach {
                                    // Collects only records with no avatar whose userId is a key
                                    // in the map. For example, userId 42 with a null headImgUrl
                                    // and key "42" present takes that entry's headImgUrl. Records
                                    // that already have an avatar stay unchanged.
                                    if (it.headImgUrl == null && weChatDomainMap.containsKey(it.userId.toString())) {
                                        list.add(it)
                                    }
                                }
                                list.forEach {
                                    it.headImgUrl = weChatDomainMap.get(it.userId.toString())?.headImgUrl
                                }
                            }
                        }
                        // Adds the page's praise records to the shared map that likeCommunity
                        // checks against its limit.
                        data.soundRecordPraiseMap?.let {
                            praise?.putAll(it)
                        }
                        withContext(Dispatchers.Main) {
                            // isHasNextPage decides whether further load-more requests are
                            // allowed.
                            addData(data.communityPageInfo.list, hasMore = { data.communityPageInfo.isHasNextPage })
                            // A model count of zero after adding means no records were loaded at
                            // all, so an empty-list tip is shown.
                            if ((rv?.bindingAdapter?.modelCount) == 0) tips("暂无作品")
                        }
                    }.onFailure {
                        withContext(Dispatchers.Main) {
                            // Ends the refresh or load-more in its failed state before the network
                            // error tip.
                            mBinding.pageRefreshLayout.finish(false)
                            tipsNetError()
                        }
                    }
                }

            }
        }.autoRefresh()
        mBinding.pageRefreshLayout.showContent()

    }

    override fun initObserver() {
        mViewModel.getListLiveData().observe(this) {

        }
    }

    /**
     * Closes this page, then asks the main activity, if it exists and is not destroyed, to show
     * its reading list.
     */
    private fun gotoReadFragment() {
        finish()
        QDMainActivity.instance?.takeIf { !it.isDestroyed }?.showReadRecycler()
    }

    private fun gotoUserActivity() {
        val uid = SPManager.getUid(QDApplication.getContext())
        // Takes the part of the stored uid before the first underscore as the id, e.g. "123_abc"
        // gives "123"; a uid without one is taken whole.
        val i = uid.indexOf("_")
        val uidN = if (i < 0) uid else uid.substring(0, i)
        // An empty id, e.g. from uid "_abc" or an empty uid, stops here with a tip.
        if (uidN.isEmpty()) {
            tips("无效用户")
            return
        }
        try {
            // toInt throws for a non-numeric id or one beyond Int range. The catch only prints it,
            // so nothing opens.
            val recordId = uidN.toInt()
            val intent = Intent(this, OldUserActivity::class.java)
            intent.putExtra("recordId", recordId)
            intent.putExtra("showUserInfo", true)
            startActivity(intent)
        } catch (e: java.lang.Exception) {

            e.printStackTrace()
        }

    }

    /**
     * Acts only on RESULT_OK for REQUEST_CODE. A missing extra reads as 0, and a null data intent
     * gives a null recordId and a praiseCount of 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            val recordId = data?.getIntExtra("recordId", 0)
            val praiseCount = data?.getIntExtra("praiseCount", 0) ?: 0

            getModels()?.run {
                var updatePosition = 0
                var targetPositionPraiseCount = -1
                // Fast path: if the item at the remembered position still has the returned
                // recordId, it is the target.
                if (selectPosition < size) {
                    val communitySoundRecordId: Int? = this@run[selectPosition].soundRecordId

                    if (recordId !== null) {
                        if (communitySoundRecordId == recordId) {
                            targetPositionPraiseCount = selectPosition
                        }
                    }
                }
                if (targetPositionPraiseCount == -1) {
                    // Otherwise scans in order for the first match. For example, recordId 7
                    // sitting at index 3 gives 3. No match leaves -1 and updates nothing.
                    for (it in this@run) {
                        val soundRecordId = it.soundRecordId
                        if (recordId === null || soundRecordId != recordId) {
                            updatePosition++
                        } else {
                            targetPositionPraiseCount = updatePosition
                            break
                        }
                    }
                }
                if (targetPositionPraiseCount != -1) {
                    // Only the model's displayed count changes here; the praise map keeps its own
                    // count.
                    this[targetPositionPraiseCount].praiseCount = praiseCount
                }
                kotlin.runCatching {
                    // Any exception from the notify call is swallowed.
                    mBinding.rvRead.bindingAdapter.notifyItemChanged(targetPositionPraiseCount)
                }
            }
        }
    }

    private fun getModels(): List<CommunityProgresserList.Community>? {
        // Unchecked cast of the adapter's models; null when the adapter holds none.
        return mBinding.rvRead.bindingAdapter.models as List<CommunityProgresserList.Community>?
    }

    /**
     * Runs on every bind, so the text and click listeners are set again for whichever record a
     * recycled holder now shows.
     */
    private fun setProgressRV(holder: BindingAdapter.BindingViewHolder) {
        Log.d("阅读", "setProgressRV() called")
        val model = holder.getModel<CommunityProgresserList.Community>()
        holder.findView<ConstraintLayout>(R.id.clItemProgress).onClick {
            // layoutPosition is read when the click happens, not at bind time, so it follows items
            // that have moved since.
            holder.layoutPosition.apply {
                selectPosition = this
                startActivityForResult(
                    Intent(this@ReadingPageActivity, RecordActivity::class.java)
                        .putExtra("recordId", getModels()?.get(this)?.soundRecordId)
                        .putExtra("title", getModels()?.get(this)?.title)
                        .putExtra("from", "community_list_progress")
                        .putExtra("newType", "作品墙")
                        .putExtra("tempType", "作品墙")
                        .putExtra("articleId", getModels()?.get(this)?.articleId)
                    ,
                    REQUEST_CODE
                )
            }
        }

        val firstLineRight = holder.findView<TextView>(R.id.firstline_right)
        val secondLineRight = holder.findView<TextView>(R.id.secondline_right)
        val thirdLineRight = holder.findView<TextView>(R.id.thirdline_right)
        val ivHead = holder.findView<ImageView>(R.id.iv_community_head_progress)
        val tvNickname = holder.findView<TextView>(R.id.tv_community_name_progress)
        val tvAge = holder.findView<TextView>(R.id.tv_community_age_progress)
        val ivCover = holder.findView<ImageView>(R.id.iv_community_cover_progress)
        val tvTitle = holder.findView<TextView>(R.id.tv_community_title_progress)
        val tvTime = holder.findView<TextView>(R.id.tv_community_time_progress)
        val tvLikeNumber = holder.findView<TextView>(R.id.tv_community_like_progress)
        val scoreLineButton = holder.findView<TextView>(R.id.score_line_button)
        val itemHasPraise = holder.findView<ImageView>(R.id.iv_community_like_progress)
        val levelName = holder.findView<TextView>(R.id.tv_level_name)


        var days = 0L
        var dayStr : String
        try {
            if (!TextUtils.isEmpty(model.followTime)) {
                val date: Date = sdf.parse(model.followTime)
                // Whole days from followTime to nowTime; integer division truncates, so 36 hours
                // gives 1. If followTime is empty or fails to parse, the view keeps its previous
                // text.
                days = (simpleDateFormat.parse(nowTime).time
                        - date.time) / (24 * 60 * 60 * 1000)
                dayStr = "%s天".format(days.toString())
                firstLineRight.text = dayStr
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val knownWord = model.allKnownWord
        dayStr = "%s字".format(knownWord.toString())
        secondLineRight.text = dayStr

        val readWordNum = model.readWordNum
        // Counts above 10000 are shown in truncated thousands, e.g. 12345 becomes "12k字"; exactly
        // 10000 is shown in full.
        if (readWordNum > 10000) {
            dayStr = "%sk字".format((readWordNum / 1000).toString())
            thirdLineRight.text = dayStr
        } else {
            dayStr = "%s字".format(readWordNum.toString())
            thirdLineRight.text = dayStr
        }


        levelName.text = model.userPraise
        tvNickname.text = model.nickName
        tvAge.text = "%s岁".format(model.age)
        tvTitle.text = "阅读的绘本是《  %s  》！".format(model.title)
        // When flagged, timeZoneShowTime is treated as GMT+8 and converted to the device zone by
        // CommunityPGAdapter.transformTime. A parse failure leaves the previous text in place.
        if (model.isNeedTransTimeZoneShowTime) {
            val timeZone = TimeZone.getTimeZone("GMT+08:00")
            val deviceTimeZone =
                TimeZone.getDefault()
            try {
                tvTime.text = CommunityPGAdapter.transformTime(
                    model.timeZoneShowTime,
                    timeZone,
                    deviceTimeZone
                )
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
            }
        } else {
            tvTime.text = model.showTime
        }
        tvLikeNumber.text = model.praiseCount.toString() + ""
        // Empty or null avatar URLs fall back to the bundled user image.
        if (!TextUtils.isEmpty(model.headImgUrl)) {
            Glide.with(holder.context).load(model.headImgUrl).into(ivHead)
        } else {
            ivHead.setImageResource(R.drawable.user)
        }
        Glide.with(holder.context).load(model.cover).into(ivCover)

        //年龄点赞成绩跳转
        scoreLineButton.setOnClickListener { v: View? ->
            jumpToOldUser(
                holder.context,
                model
            )
        }
        // Hands the shared praise map and the row position to likeCommunity so both the limit and
        // the row update refer to this record.
        itemHasPraise.setOnClickListener { v: View? ->
            likeCommunity(
                holder.context, model, praise, holder.adapter,
                holder.layoutPosition
            )
        }
    }

    //跳转老用户页面
    private fun jumpToOldUser(mActivity: Context, community: CommunityProgresserList.Community) {
        // Passes the whole record as a Serializable under "result", unlike gotoUserActivity, which
        // passes only a recordId.
        val intent = Intent(mActivity, OldUserActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("result", community)
        intent.putExtras(bundle)
        mActivity.startActivity(intent)
    }

    //作品点赞，每个作品最多3次
    private fun likeCommunity(
        mActivity: Context,
        community: CommunityProgresserList.Community,
        praise: MutableMap<String, RecordPraise>?,
        adapter: BindingAdapter, layoutPosition: Int
    ) {
        // The praise count already given to this record, taken from the map. A record not yet in
        // the map first gets a zeroed entry, so a later success can raise its count.
        var praiseCount = 0
        if (praise != null && praise.containsKey(community.soundRecordId.toString() + "")) {
            val praiseTemp = praise[community.soundRecordId.toString() + ""]
            praiseCount = praiseTemp!!.praiseCount
        } else {
            val praiseTemp = RecordPraise()
            praiseTemp.soundRecordId = community.soundRecordId
            praiseTemp.praiseCount = 0
            praise?.put(community.soundRecordId.toString() + "", praiseTemp)
            if (praise?.get(community.soundRecordId.toString() + "") != null) {
                praise.put(community.soundRecordId.toString() + "", praiseTemp)
            }
        }
        // Three or more stored praises, e.g. a count of 3, show a toast and send no request.
        if (praiseCount >= 3) {
            CustomToast.showToast(
                QDApplication.getContext(),
                "点赞已超过最大限制", 2000
            )
            return
        }
        val params: MutableMap<String, String> = HashMap()
        params["soundRecordId"] = community.soundRecordId.toString() + ""
        // Async Retrofit call; Retrofit on Android delivers the callbacks below on the main
        // thread, so they can touch the adapter.
        val call = ApiService.getInstance(mActivity).getUid("soundRecord/praise", params)
        call.enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                val result = HttpResult(response.body())
                // On success both the map entry and the model count go up by one. The map entry is
                // what the next limit check reads; the model count is what the rebound row
                // displays.
                if (result.isSuccess) {
                    if (praise?.get("" + community.soundRecordId) != null) {
                        val praiseRecord = praise?.get("" + community.soundRecordId)
                        praiseRecord?.let { it.praiseCount += 1 }
                    }
                    community.praiseCount = community.praiseCount + 1
                    adapter.notifyItemChanged(layoutPosition)
                } else {
                    CustomToast.showToast(
                        QDApplication.getContext(),
                        "网络错误，加载失败", 2000
                    )
                }
            }

            // A transport failure changes no counts.
            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                CustomToast.showToast(
                    QDApplication.getContext(),
                    "网络错误，加载失败", 2000
                )
            }
        })
    }


    companion object {
        /**
         * Puts the channel info under the key that initData reads back.
         */
        fun start(context: Context, yeyChannelInfo: YeyChannelInfo) {
            val intent = Intent(context, ReadingPageActivity::class.java)
            intent.putExtra("yeyChannelInfo", yeyChannelInfo as Serializable)
            context.startActivity(intent)
        }
    }

}
