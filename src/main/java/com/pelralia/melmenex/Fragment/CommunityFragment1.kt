/*
 * Shows the community work wall as two grid lists that the user can switch between: a hot list,
 * whose first page leads with a three-work top card, and a progress list, each topped by a header
 * row that holds the mode switch. Both lists are filled by loadV2Data. It requests
 * soundRecordV2/communityListV2 with the current type and page, fills missing avatars from the
 * returned WeChat domain map, and merges like data into praise. The response's type then decides
 * which list receives the page. Pull-to-refresh and the header switches clear the same shared
 * lists and maps before loading page 1, while load-more appends the next page. When RecordActivity
 * returns for request codes 1001, 1002 or 1003, onActivityResult copies the returned like count
 * onto the matching work and redraws that list.
 */
package com.pelralia.melmenex.Fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.NewVideoPlayActivity
import com.pelralia.melmenex.activity.RecordActivity
import com.pelralia.melmenex.adapter.CommunityFirstAdapter
import com.pelralia.melmenex.adapter.CommunityPGAdapter
import com.pelralia.melmenex.adapter.CommunitySecondAdapter
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.bean.CommunityTop3Bean
import com.pelralia.melmenex.bean.RecordList
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.dialog.OneButtonImageDialog
import com.pelralia.melmenex.utils.DebouncedClickListener
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.RoundImageBackView
import com.pelralia.melmenex.view.SwitchReformedView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunityFragment1 : BaseFragment() {
    /**
     * Adapter position of the last tapped list row. It is set just before RecordActivity is opened
     * for a result and read back in onActivityResult to try that index first.
     */
    var selectPosition = 0
    /**
     * Built on first use by showWorkWallDialog and then reused; stays null if construction threw.
     */
    private var workWallDialog: OneButtonImageDialog? = null
    /**
     * Every progress-mode work loaded so far across pages. This same list is given to
     * progressAdapter as its models, so in-place like updates show after notifyDataSetChanged.
     */
    val communityProgresserList = arrayListOf<CommunityProgresserList.Community>()
    /**
     * First-page hot works meant for the top-three card, or shown as plain rows when fewer than
     * three came back; emptied before each load-more.
     */
    private val communityHotList1 = arrayListOf<CommunityProgresserList.Community>()
    /**
     * Hot works shown as plain rows: the first page's works after index 2, plus every work of
     * later pages.
     */
    val communityHotList2 = arrayListOf<CommunityProgresserList.Community>()
    /**
     * Models for hotAdapter: an optional CommunityTop3Bean followed by the plain hot rows.
     */
    private val hotData = mutableListOf<Any>()
    /**
     * Replaced by each response's weChatDomainMap and keyed by user id as a string; supplies
     * avatars for works whose headImgUrl is null.
     */
    var weChatDomainMap: MutableMap<String, CommunityProgresserList.WeChatDomain>? = LinkedHashMap()
    /**
     * Like records merged from every loaded page and passed to likeCommunity; cleared only by a
     * refresh or a mode switch.
     */
    private val praise = LinkedHashMap<String, RecordList.RecordPraise>()
    /**
     * Page number last requested. loadV2Data increments it before each request, so resetting it to
     * 0 makes the next request ask for page 1.
     */
    private var page = 0
    /**
     * Taken from the last successful response; stops load-more requests once the first page has
     * been passed.
     */
    private var hasNextPage = false

    /**
     * Request type values. DEFAULT is sent until a successful response sets type to HOT_WOKS or
     * PROGRESS_STAR, and after that type decides both the request and which list is filled.
     */
    private val DEFAULT = -1
    private val PROGRESS_STAR = 1
    private val HOT_WOKS = 0
    private var type = DEFAULT

    private var isInit = true

    private lateinit var progressAdapter: BindingAdapter
    private lateinit var hotAdapter: BindingAdapter
    private lateinit var rvHot: RecyclerView
    private lateinit var rvProgress: RecyclerView
    private lateinit var pageRefreshLayout: SmartRefreshLayout

    override fun onCreateView(): View {
        // When SQDeviceInfoUtil.is1500pxPad returns true, pad layouts are used with wider grids: 2
        // progress columns and 3 hot columns, against 1 and 2 on other devices.
        val isPad =
            SQDeviceInfoUtil.is1500pxPad(context)
        var layout: Int
        var hotHeader: Int
        var progressHeader: Int
        var rvProgressLayout: Int
        var spanSize: Int
        var spanSize2: Int
        if (isPad) {
            layout = R.layout.pad_fragment_community1
            hotHeader = R.layout.pad_item_hot_header
            progressHeader = R.layout.pad_item_progress_header
            rvProgressLayout = R.layout.pad_item_community_progresser
            spanSize = 2
            spanSize2 = 3
        } else {
            layout = R.layout.fragment_community1
            hotHeader = R.layout.item_hot_header
            progressHeader = R.layout.item_progress_header
            rvProgressLayout = R.layout.item_community_progresser
            spanSize = 1
            spanSize2 = 2
        }
        val view =  LayoutInflater.from(this@CommunityFragment1.context).inflate(layout, null)
        rvProgress = view.findViewById(R.id.rvProgress)
        rvHot = view.findViewById(R.id.rvHot)
        pageRefreshLayout = view.findViewById(R.id.pageRefreshLayout)
        pageRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        // Pull-down refresh maps to loadV2Data state 1 through reloadV2Data, and pull-up load-more
        // maps to state 2 through loadMoreV2Data; each state closes its own indicator when the
        // request ends.
        pageRefreshLayout.setOnRefreshListener {
            reloadV2Data()
        }
        pageRefreshLayout.setOnLoadMoreListener {
            loadMoreV2Data()
        }

        // Header rows span the whole grid width while works take one cell each, so with spanSize 1
        // every row is a single column. The lookup reads progressAdapter, which is assigned just
        // below and before any layout pass calls it.
        val manager1 = GridLayoutManager(this@CommunityFragment1.context, spanSize).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (progressAdapter.getModel<Any>(position)
                            .javaClass == Header::class.java
                    ) {
                        spanSize
                    } else 1
                }
            }
        }
        rvProgress.layoutManager = manager1
        // BRV setup maps each model class to its item layout; Header rows and Community rows are
        // both bound by setProgressRV.
        progressAdapter =  rvProgress.setup {
            addType<Header>(progressHeader)
            addType<CommunityProgresserList.Community>(rvProgressLayout)

            onBind {
                setProgressRV(this)
            }
        }
        // The header row carries the mode switch, the intro video and the dialog button, so it is
        // added before any data arrives.
        progressAdapter.addHeader(Header(), animation = true)

        // Only the Header row spans all spanSize2 columns; every other model, the top-three card
        // included, takes one cell.
        val manager = GridLayoutManager(this@CommunityFragment1.context, spanSize2).also {
              it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                  override fun getSpanSize(position: Int): Int {
                      return if (hotAdapter.getModel<Any>(position)
                              .javaClass == Header::class.java
                      ) {
                          spanSize2
                      } else 1
                  }
              }
          }
        rvHot.layoutManager = manager
        // Three row types (header, top-three card and single hot work) are all bound by setHotRV.
        hotAdapter =  rvHot.setup {
                addType<Header>(hotHeader)
                addType<CommunityTop3Bean>(R.layout.item_community_top3)
                addType<CommunityProgresserList.Community>(R.layout.item_community_hot)

                onBind {
                    setHotRV(this)
                }
            }
        hotAdapter.addHeader(Header())

        // The hot list shows first; the progress list appears once a response reports a non-hot
        // type or the switch is used.
        rvProgress.visibility = View.GONE
        return view
    }

    /**
     * Runs the first load only while isLoaded, which comes from BaseFragment, is false. State 0
     * has no refresh indicator to close.
     */
    override fun loadData() {
        if (isLoaded) {
            return
        }
        page = 0
        loadV2Data(0)
    }

    /**
     * Requests one page and routes it into the hot or progress list. state is 0 for a first load
     * or a mode switch, 1 for pull refresh and 2 for load-more; it decides whether a hot page
     * builds the top card and which indicator gets closed.
     */
    private fun loadV2Data(state: Int) {
        // The page number advances before the request. A load-more past the last page only closes
        // the load-more indicator and sends nothing.
        page++
        if (page > 1 && !hasNextPage && state==2) {
            pageRefreshLayout.finishLoadMore()
            return
        }

        //显示转菊花
        val dialog = LoadingAlertDialog(activity as Context)
        // A loading dialog covers the request and is dismissed in both callbacks once the fragment
        // is still alive.
        dialog.show()
        val params: MutableMap<String, String> = HashMap()
        // type and page are sent as strings, for example type 0 and page 2 for the second hot
        // page.
        params["type"] = type.toString() + ""
        params["page"] = page.toString() + ""
        val call =
            ApiService.getInstance(context).getUid("soundRecordV2/communityListV2", params)
        call.enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                //页面已销毁时不再更新界面
                if (isDestroyed()) {
                    return
                }
                dialog.dismiss()
                // HttpResult wraps the JSON body. When it is not a success, its msg is toasted and
                // neither list changes.
                val result =
                    HttpResult(response.body())
                if (result.isSuccess) {
                    val list = JSON.parseObject(result.dataStr, CommunityProgresserList::class.java)
                    // hasNextPage, the domain map and the type are all taken from this page, so
                    // the latest response always wins.
                    hasNextPage = list.communityPageInfo.isHasNextPage
                    val communityList: List<CommunityProgresserList.Community>? =
                        list.communityPageInfo.list
                    // The map is replaced rather than merged, so only users on this page can
                    // supply avatars.
                    weChatDomainMap = list.weChatDomainMap

                    // Praise entries merge into the existing map; a key repeated by a later page
                    // takes the later value.
                    if (list.soundRecordPraiseMap != null) {
                        praise.putAll(list.soundRecordPraiseMap)
                    }
                    // Any type other than the string "0", including null, selects progress mode.
                    if ("0" == list.type) {
                        type = HOT_WOKS
                    } else {
                        type = PROGRESS_STAR
                    }
                    // An empty or missing page leaves both lists unchanged, but the indicators
                    // below are still closed.
                    if (communityList != null && communityList.isNotEmpty()) {
                        for (community in communityList) {
                            // Avatar fallback: a work without headImgUrl takes the one stored for
                            // its user id in weChatDomainMap, if there is one.
                            if (community.headImgUrl == null) {
                                if (weChatDomainMap?.get(community.userId.toString()) != null) {
                                    val domain: CommunityProgresserList.WeChatDomain? =
                                        weChatDomainMap?.get(community.userId.toString())
                                    community.headImgUrl = domain?.headImgUrl
                                }
                            }
                        }

                        // Hot page layout example: a first page of 5 works puts works 0 to 2 into
                        // one CommunityTop3Bean and works 3 and 4 into communityHotList2, so
                        // hotData ends as [top card, 3, 4].
                        if (type==HOT_WOKS) {
                            val communityHotList = arrayListOf<CommunityProgresserList.Community>()
                            communityHotList.addAll(communityList)
                            // On a first load, refresh or switch (any state except 2), up to the
                            // first three works of the page are split off into communityHotList1.
                            if (state != 2) {
                                communityHotList1.clear()
                                if (communityHotList.size>0) {
                                    communityHotList1.add(communityHotList[0]!!)
                                }
                                if (communityHotList.size>1) {
                                    communityHotList1.add(communityHotList[1]!!)
                                }
                                if (communityHotList.size>2) {
                                    communityHotList1.add(communityHotList[2]!!)
                                }

                                // The top card needs exactly three works. With one or two, they
                                // become plain rows instead, so a 2-work page gives hotData [0,
                                // 1].
                                if (communityHotList1.size == 3) {
                                    hotData.add(
                                        CommunityTop3Bean(
                                            communityHotList1[0],
                                            communityHotList1[1],
                                            communityHotList1[2]
                                        )
                                    )
                                } else {
                                    communityHotList2.addAll(communityHotList1)
                                }
                                for (i in 3 until communityHotList.size) {
                                    communityHotList2.add(communityHotList[i])
                                }
                                // This step counts on hotData and communityHotList2 having been
                                // cleared before a state 0 or 1 load; otherwise rows kept from
                                // earlier would be added a second time.
                                hotData.addAll(communityHotList2)
                            } else {
                                // Load-more pages never form a top card; every work is appended as
                                // a plain row to both lists.
                                communityHotList2.addAll(communityHotList)
                                hotData.addAll(communityHotList)
                            }
                            // hotData itself is handed to hotAdapter as its models on every hot
                            // page.
                            hotAdapter.models = hotData
                            progressAdapter.notifyDataSetChanged()
                        } else {
                            // Progress pages only append; the list is emptied only by reloadV2Data
                            // or a mode switch.
                            rvProgress.visibility = View.VISIBLE
                            communityProgresserList.addAll(communityList)
                            progressAdapter.models = communityProgresserList
                            progressAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    CustomToast.showToast(context, result.msg, 2000)
                }
                // Only states 1 and 2 have an open indicator to close; state 0 used the dialog
                // alone.
                when (state) {
                    1 -> pageRefreshLayout.finishRefresh()
                    2 -> pageRefreshLayout.finishLoadMore()
                }
            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                //页面已销毁时不再更新界面
                if (isDestroyed()) {
                    return
                }
                dialog.dismiss()
                // A failed load-more gives back its page number, so the next pull asks for the
                // same page again.
                if (state == 2) {
                    page--
                }
                CustomToast.showToast(context, "网络错误，加载失败", 2000)
                when (state) {
                    1 -> pageRefreshLayout.finishRefresh()
                    2 -> pageRefreshLayout.finishLoadMore()
                }
            }
        })
    }

    /**
     * True once the fragment has no context or no activity, or its activity is destroyed.
     * requireActivity is reached only after activity has been checked for null.
     */
    private fun isDestroyed(): Boolean {
        return context == null || activity == null || requireActivity().isDestroyed
    }

    /**
     * Pull-to-refresh drops every loaded page and both shared maps, then requests page 1 in state
     * 1.
     */
    private fun reloadV2Data() {
        page = 0
        communityProgresserList.clear()
        communityHotList1.clear()
        communityHotList2.clear()
        hotData.clear()
        weChatDomainMap?.clear()
        praise.clear()
        loadV2Data(1)
    }

    /**
     * communityHotList1 is emptied before the next page is requested in state 2, so after a
     * load-more it no longer holds the top-card works.
     */
    private fun loadMoreV2Data() {
        communityHotList1.clear()
        loadV2Data(2)
    }

    /**
     * Creates the dialog on the first call and reuses it afterwards. If creation failed, the field
     * stays null, nothing is shown, and the next call tries again.
     */
    private fun showWorkWallDialog() {
        if (workWallDialog == null) {
            workWallDialog = createCustomDialog()
        }
        workWallDialog?.show()
    }
    private val TAG = "CommunityFragment"

    /**
     * Builds the work-wall dialog through the chained setters; any exception is logged and null is
     * returned.
     */
    private fun createCustomDialog(): OneButtonImageDialog? {
        var dialog: OneButtonImageDialog? = null
        try {
            dialog = OneButtonImageDialog(requireContext())
                .setImageBg(R.drawable.ic_bg_work_wall)
                .setButtonCloseBackground(R.drawable.ic_btn_close_work_wall)
                .setButtonOkBackground(R.drawable.ic_btn_ok_work_wall)
                .setButtonCloseVisibility(true)
                .setBtnOkInternalMarginBottom(50)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "createCustomDialog()发生异常----:" + e.message)
        }
        return dialog
    }

     /**
     * 从作品页返回后，同步对应列表中作品的点赞数
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Like sync for progress rows (code 1001): the row at selectPosition is tried first, then
        // the first work with the returned recordId, and a missing extra reads as 0. For example,
        // if row 4 holds record 77 and the result carries recordId 77 and praiseCount 12, that
        // row's count becomes 12.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val recordId = data!!.getIntExtra("recordId", 0)
            val praiseCount = data.getIntExtra("praiseCount", 0)

            val size = communityProgresserList.size
            // selectPosition is an adapter position, so it is bounds-checked before it indexes the
            // list, and the record id is compared before that row is updated.
            if (selectPosition < size) {
                val community = communityProgresserList[selectPosition]
                if (community.soundRecordId == recordId) {
                    communityProgresserList[selectPosition].praiseCount = praiseCount
                } else {
                    for (community in communityProgresserList) {
                        if (community.soundRecordId == recordId) {
                            community.praiseCount = praiseCount
                            break
                        }
                    }
                }
            } else {
                for (community in communityProgresserList) {
                    if (community.soundRecordId == recordId) {
                        community.praiseCount = praiseCount
                        break
                    }
                }
            }
            progressAdapter.notifyDataSetChanged()
        }
        // Code 1002 indexes communityHotList1 directly by selectPosition and otherwise searches it
        // by recordId; hotAdapter is redrawn afterwards.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            val recordId = data!!.getIntExtra("recordId", 0)
            val praiseCount = data.getIntExtra("praiseCount", 0)
            if (communityHotList1[selectPosition].soundRecordId != recordId) {
                for (community in communityHotList1) {
                    if (community.soundRecordId == recordId) {
                        community.praiseCount = praiseCount
                        break
                    }
                }
            } else {
                communityHotList1[selectPosition].praiseCount = praiseCount
            }
            hotAdapter.notifyDataSetChanged()
        }

        // Code 1003 comes from plain hot rows. getOrNull lets an out-of-range selectPosition fall
        // through to the search by recordId.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            val recordId = data!!.getIntExtra("recordId", 0)
            val praiseCount = data.getIntExtra("praiseCount", 0)
            if (communityHotList2.getOrNull(selectPosition)?.soundRecordId != recordId) {
                for (community in communityHotList2) {
                    if (community.soundRecordId == recordId) {
                        community.praiseCount = praiseCount
                        break
                    }
                }
            } else {
                communityHotList2[selectPosition].praiseCount = praiseCount
            }
            hotAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Binds one hot-grid row by model type. The header wires the intro video, the dialog button
     * and the switch to progress mode; a CommunityTop3Bean fills the three top cards; any other
     * model is cast to Community and bound as a plain row.
     */
    fun setHotRV(holder: BindingAdapter.BindingViewHolder) {
        val header: Any = holder.getModel<Any>()
        if (header is Header) {
            val iv = holder.findView<ImageView>(R.id.iv_top_hot)
            val cmDialog = holder.findView<Button>(R.id.cm_dialog)
            val switchButton = holder.findView<SwitchReformedView>(R.id.community_switch)
            // Opens the intro video in NewVideoPlayActivity and logs a Umeng analytics event.
            iv.setOnClickListener {
                startActivity(
                    Intent(context, NewVideoPlayActivity::class.java)
                        .putExtra("type", "原理介绍")
                        .putExtra("isTest", "false")
                )
                MobclickAgent.onEvent(context, "Click_WorkWall_PrincipleVideo")
            }
            DebouncedClickListener.create(cmDialog) {
                showWorkWallDialog()
            }
            // Switching to progress mode clears the same state as a refresh, swaps which
            // RecyclerView is visible and requests page 1 with type PROGRESS_STAR.
            fun onClickSwitch() {
                Log.i(TAG, "setHotRV: 热门被点击")
                page = 0
                communityProgresserList.clear()
                communityHotList1.clear()
                communityHotList2.clear()
                hotData.clear()
                praise.clear()
                weChatDomainMap?.clear()
                rvHot.visibility = View.GONE
                rvProgress.visibility = View.VISIBLE
                type = PROGRESS_STAR
                switchButton.isChecked = true
                loadV2Data(0)
            }
            DebouncedClickListener.create(switchButton) {
                onClickSwitch()
            }
        } else if (header is CommunityTop3Bean) {
            // This local name hides the field of the same name; here it is the CommunityTop3Bean
            // being bound.
            val communityHotList1 = header
            val community1 = communityHotList1.community1
            val community2 = communityHotList1.community2
            val community3 = communityHotList1.community3

            val tvHot1 = holder.findView<TextView>(R.id.tv_community_hot_first)
            val ivHead1 = holder.findView<ImageView>(R.id.iv_community_head_first)
            val tvName1 = holder.findView<TextView>(R.id.tv_community_name_first)
            val tvAge1 = holder.findView<TextView>(R.id.tv_community_age_first)
            val ivCover1 = holder.findView<ImageView>(R.id.iv_community_cover_first)
            val tvTitle1 = holder.findView<TextView>(R.id.tv_community_title_first)
            val tvTime1 = holder.findView<TextView>(R.id.tv_community_time_first)
            val tvLike1 = holder.findView<TextView>(R.id.tv_community_like_first)
            val ivLike1 = holder.findView<ImageView>(R.id.iv_community_like_first)

            val tvHot2 = holder.findView<TextView>(R.id.tv_community_hot_second)
            val ivHead2 = holder.findView<ImageView>(R.id.iv_community_head_second)
            val tvName2 = holder.findView<TextView>(R.id.tv_community_name_second)
            val tvAge2 = holder.findView<TextView>(R.id.tv_community_age_second)
            val ivCover2 = holder.findView<RoundImageBackView>(R.id.iv_community_cover_second)
            val tvTitle2 = holder.findView<TextView>(R.id.tv_community_title_second)
            val tvTime2 = holder.findView<TextView>(R.id.tv_community_time_second)
            val tvLike2 = holder.findView<TextView>(R.id.tv_community_like_second)
            val ivLike2 = holder.findView<ImageView>(R.id.iv_community_like_second)

            val tvHot3 = holder.findView<TextView>(R.id.tv_community_hot_third)
            val ivHead3 = holder.findView<ImageView>(R.id.iv_community_head_third)
            val tvName3 = holder.findView<TextView>(R.id.tv_community_name_third)
            val tvAge3 = holder.findView<TextView>(R.id.tv_community_age_third)
            val ivCover3 = holder.findView<RoundImageBackView>(R.id.iv_community_cover_third)
            val tvTitle3 = holder.findView<TextView>(R.id.tv_community_title_third)
            val tvTime3 = holder.findView<TextView>(R.id.tv_community_time_third)
            val tvLike3 = holder.findView<TextView>(R.id.tv_community_like_third)
            val ivLike3 = holder.findView<ImageView>(R.id.iv_community_like_third)
            val clClickShowWorkDetail1 = holder.findView<CardView>(R.id.card_first)
            val clClickShowWorkDetail2 = holder.findView<CardView>(R.id.card_second)
            val clClickShowWorkDetail3 = holder.findView<CardView>(R.id.card_third)
            //加载第一名作品
            tvHot1.text = community1?.praiseCount.toString() + ""
            tvName1.text = community1?.nickName
            tvAge1.text = community1?.age.toString() + "岁"
            tvTitle1.text = "阅读的绘本是《" + community1.title + "》！"
            // GMT+08:00 is passed as the second argument and the device zone as the third, the
            // same order used by the other bindings. The device zone is the device's default zone.
            if (community1.isNeedTransTimeZoneShowTime) {
                val toTimeZone = TimeZone.getTimeZone("GMT+08:00")
                val fromTimeZone = TimeZone.getDefault()
                try {
                    tvTime1.text = CommunityFirstAdapter.transformTime(
                        community1.timeZoneShowTime, toTimeZone, fromTimeZone
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                tvTime1.text = community1.showTime
            }
            tvLike1.text = community1.praiseCount.toString() + ""
            // A null or empty headImgUrl shows the bundled user image instead.
            if (!TextUtils.isEmpty(community1.headImgUrl)) {
                Glide.with(holder.context).load(community1.headImgUrl).into(ivHead1)
            } else {
                ivHead1.setImageResource(R.drawable.user)
            }
            Glide.with(holder.context).load(community1.cover).into(ivCover1)
            //加载第二名作品
            tvHot2.text = community2.praiseCount.toString() + ""
            tvName2.text = community2.nickName
            tvAge2.text = community2.age.toString() + "岁"
            tvTitle2.text = "阅读的绘本是《" + community2.title + "》！"
            if (community2.isNeedTransTimeZoneShowTime) {
                val toTimeZone = TimeZone.getTimeZone("GMT+08:00")
                val fromTimeZone = TimeZone.getDefault()
                try {
                    tvTime2.text = CommunityFirstAdapter.transformTime(
                        community2.timeZoneShowTime, toTimeZone, fromTimeZone
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                tvTime2.text = community2.showTime
            }
            tvLike2.text = community2.praiseCount.toString() + ""
            if (!TextUtils.isEmpty(community2.headImgUrl)) {
                Glide.with(holder.context).load(community2.headImgUrl).into(ivHead2)
            } else {
                ivHead2.setImageResource(R.drawable.user)
            }
            Glide.with(holder.context).load(community2.cover).into(ivCover2)
            //加载第三名作品
            tvHot3.text = community3.praiseCount.toString()
            tvName3.text = community3.nickName
            tvAge3.text = community3.age.toString() + "岁"
            tvTitle3.text = "阅读的绘本是《" + community3.title + "》！"
            if (community3.isNeedTransTimeZoneShowTime) {
                val toTimeZone = TimeZone.getTimeZone("GMT+08:00")
                val fromTimeZone = TimeZone.getDefault()
                try {
                    tvTime3.text = CommunityFirstAdapter.transformTime(
                        community3.timeZoneShowTime, toTimeZone, fromTimeZone
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                tvTime3.text = community3.showTime
            }
            tvLike3.text = community3.praiseCount.toString() + ""
            if (!TextUtils.isEmpty(community3.headImgUrl)) {
                Glide.with(holder.context).load(community3.headImgUrl).into(ivHead3)
            } else {
                ivHead3.setImageResource(R.drawable.user)
            }
            Glide.with(holder.context).load(community3.cover).into(ivCover3)
            //查看第一名作品详情
            clClickShowWorkDetail1.setOnClickListener {
                // The top cards open RecordActivity with startActivity rather than for a result,
                // so onActivityResult gets no like count back from them.
                val recordId1 = community1.soundRecordId
                val title1 = community1.title
                val showWorkIntent = Intent(clClickShowWorkDetail1.context, RecordActivity::class.java)
                showWorkIntent.putExtra("recordId", recordId1)
                showWorkIntent.putExtra("title", title1)
                showWorkIntent.putExtra("from", "community_list_first")
                showWorkIntent.putExtra("tempType", "")
                holder.context.startActivity(showWorkIntent)
            }
            clClickShowWorkDetail1.isClickable = true
            //查看第二名作品详情
            clClickShowWorkDetail2.setOnClickListener {
                val recordId2 = community2.soundRecordId
                val title2 = community2.title
                val showWorkIntent = Intent(clClickShowWorkDetail2.context, RecordActivity::class.java)
                showWorkIntent.putExtra("recordId", recordId2)
                showWorkIntent.putExtra("title", title2)
                showWorkIntent.putExtra("from", "community_list_first")
                showWorkIntent.putExtra("tempType", "")
                holder.context.startActivity(showWorkIntent)
            }
            clClickShowWorkDetail2.isClickable = true
            //查看第三名作品详情
            clClickShowWorkDetail3.setOnClickListener {
                val showWorkIntent = Intent(clClickShowWorkDetail3.context, RecordActivity::class.java)
                showWorkIntent.putExtra("recordId", community3.soundRecordId)
                showWorkIntent.putExtra("title", community3.title)
                showWorkIntent.putExtra("from", "community_list_first")
                showWorkIntent.putExtra("tempType", "")
                holder.context.startActivity(showWorkIntent)
            }
            clClickShowWorkDetail3.isClickable = true

            // Each like button passes its own work, the shared praise map and this row's adapter
            // to likeCommunity.
            ivLike1.setOnClickListener { likeCommunity(holder.context, community1, praise, holder.adapter) }
            ivLike2.setOnClickListener { likeCommunity(holder.context, community2, praise, holder.adapter) }
            ivLike3.setOnClickListener { likeCommunity(holder.context, community3, praise, holder.adapter) }
        } else {
            // Any model that is neither Header nor CommunityTop3Bean is cast to Community; any
            // other type would throw ClassCastException here.
            val s = header as CommunityProgresserList.Community
            holder.findView<ConstraintLayout>(R.id.clHot).onClick {
                //打开作品详情
                selectPosition = holder.adapterPosition
                // Tapping a plain hot row stores its adapter position and opens RecordActivity
                // with request code 1003, so the like count can be synced on return.
                val recordId = s.soundRecordId
                MobclickAgent.onEvent(this@CommunityFragment1.context, "Click_WorkWall_WorkItem")
                startActivityForResult(
                    Intent(this@CommunityFragment1.context, RecordActivity::class.java)
                        .putExtra("recordId", recordId).putExtra("from", "community_list_first")
                        .putExtra("tempType", ""), 1003
                )
            }
            val hotHead = holder.findView<ImageView>(R.id.iv_community_head)
            val hotName = holder.findView<TextView>(R.id.tv_community_name)
            val hotAge = holder.findView<TextView>(R.id.tv_community_age)
            val hotCover = holder.findView<ImageView>(R.id.iv_community_cover)
            val hotTitle = holder.findView<TextView>(R.id.tv_community_title)
            val hotTime = holder.findView<TextView>(R.id.tv_community_time)
            val hotLike = holder.findView<TextView>(R.id.tv_community_like)
            val hotLikeButton = holder.findView<ImageView>(R.id.iv_community_like)
            hotName.text = s.nickName
            hotAge.text = s.age.toString() + "岁"
            hotTitle.text = "阅读的绘本是《" + s.title + "》！"
            // The local names are swapped here, but the arguments still go in the order GMT+08:00
            // first and then the device zone, matching the other bindings.
            if (s.isNeedTransTimeZoneShowTime) {
                val share_zoneCode = holder.context
                    .getSharedPreferences("时区", Context.MODE_PRIVATE)
                val zoneCode = share_zoneCode.getString("zoneCode", "")
                val fromTimeZone = TimeZone.getTimeZone("GMT+08:00")
                val toTimeZone = TimeZone.getDefault()
                try {
                    hotTime.text = CommunitySecondAdapter.transformTime(
                        s.timeZoneShowTime, fromTimeZone, toTimeZone
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                hotTime.text = s.showTime
            }
            hotLike.text = s.praiseCount.toString() + ""
            if (!TextUtils.isEmpty(s.headImgUrl)) {
                Glide.with(holder.context).load(s.headImgUrl).into(hotHead)
            } else {
                hotHead.setImageResource(R.drawable.user)
            }
            Glide.with(holder.context).load(s.cover).into(hotCover)

            hotLikeButton.setOnClickListener {
                likeCommunity(holder.context, s, praise, holder.adapter)
            }
        }
    }
    /**
     * Binds one progress-grid row. The header mirrors the one in setHotRV, except that its switch
     * returns to hot mode; every other model is a Community shown with follow days, known words,
     * words read and a like button.
     */
    fun setProgressRV(holder: BindingAdapter.BindingViewHolder) {
        val header: Any = holder.getModel<Any>()
        if (header is Header) {
            val iv = holder.findView<ImageView>(R.id.iv_top_hot)
            val cmDialog = holder.findView<Button>(R.id.cm_dialog)
            val switchButton = holder.findView<SwitchReformedView>(R.id.community_switch)
            iv.setOnClickListener {
                startActivity(
                    Intent(context, NewVideoPlayActivity::class.java)
                        .putExtra("type", "原理介绍")
                        .putExtra("isTest", "false")
                )
                MobclickAgent.onEvent(context, "Click_WorkWall_PrincipleVideo")
            }
            DebouncedClickListener.create(cmDialog) {
                showWorkWallDialog()
            }
            // Switching back clears the shared state, shows rvHot and requests page 1 with type
            // HOT_WOKS in state 0, so the first hot page again forms the top card.
            fun onClickSwitch() {
                Log.i(TAG, "setHotRV: 佳作被点击")
                page = 0
                communityProgresserList.clear()
                communityHotList1.clear()
                communityHotList2.clear()
                hotData.clear()
                praise.clear()
                weChatDomainMap?.clear()
                rvProgress.visibility = View.GONE
                rvHot.visibility = View.VISIBLE
                switchButton.isChecked = false
                type = HOT_WOKS
                loadV2Data(0)
            }
            DebouncedClickListener.create(switchButton) {
                onClickSwitch()
            }
        } else {
            val item = header as CommunityProgresserList.Community
            holder.findView<ConstraintLayout>(R.id.clItemProgress).onClick {
                //打开作品详情
                selectPosition = holder.adapterPosition
                // Stores the tapped adapter position and opens RecordActivity with request code
                // 1001, which onActivityResult uses to sync the like count.
                val recordId = item.soundRecordId
                MobclickAgent.onEvent(this@CommunityFragment1.context, "Click_WorkWall_WorkItem")
                startActivityForResult(
                    Intent(context, RecordActivity::class.java)
                        .putExtra("recordId", recordId).putExtra(
                            "from",
                            "community_list_first"
                        ).putExtra("tempType", ""), 1001
                )
            }
            val firstLine = holder.findView<TextView>(R.id.firstline_right)
            val secondLine = holder.findView<TextView>(R.id.secondline_right)
            val threeLine = holder.findView<TextView>(R.id.thirdline_right)
            val progressHead = holder.findView<ImageView>(R.id.iv_community_head_progress)
            val progressName = holder.findView<TextView>(R.id.tv_community_name_progress)
            val progressAge = holder.findView<TextView>(R.id.tv_community_age_progress)
            val progressCover = holder.findView<ImageView>(R.id.iv_community_cover_progress)
            val progressTitle = holder.findView<TextView>(R.id.tv_community_title_progress)
            val progressTime = holder.findView<TextView>(R.id.tv_community_time_progress)
            val progressLike = holder.findView<TextView>(R.id.tv_community_like_progress)
            val scoreLineButton = holder.findView<TextView>(R.id.score_line_button)
            val progressLikeButton = holder.findView<ImageView>(R.id.iv_community_like_progress)

            val levelName = holder.findView<TextView>(R.id.tv_level_name)
            // followTime is parsed in the yyyy-MM-dd'T'HH:mm:ss form, while the current time uses
            // a space-separated form; both are read in the device's default zone.
            val dateFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dateFormat2: DateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // Formatting the current time and parsing it back drops its milliseconds before the
            // subtraction.
            val sysDate = dateFormat.format(Date(System.currentTimeMillis()))
            val followTime = item.followTime
            try {
                if (!TextUtils.isEmpty(followTime)) {
                    val date = dateFormat2.parse(followTime)
                    // Whole days come from integer division of the millisecond difference; a
                    // follow 36 hours ago gives 129600000 / 86400000 = 1 day. An empty followTime
                    // leaves the text unchanged, and a parse failure is only printed.
                    val day = (dateFormat.parse(sysDate).time - date.time) / (1000 * 60 * 60 * 24)
                    firstLine.text = String.format("%s天", day)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            secondLine.text = String.format("%s字", item.allKnownWord)
            val length = item.readWordNum
            // Counts above 10000 are divided by 1000 and shown with a k suffix; exactly 10000 is
            // still shown in full.
            if (length > 10000) {
                threeLine.text = String.format("%sk字", length / 1000)
            } else {
                threeLine.text = String.format("%s字", length)
            }
            levelName.text = item.userPraise
            progressName.text = item.nickName
            progressAge.text =
                String.format("%s岁", item.age)
            progressTitle.text =
                String.format("阅读的绘本是《  %s  》！", item.title)
            if (item.isNeedTransTimeZoneShowTime) {
                val toTimeZone = TimeZone.getTimeZone("GMT+08:00")
                val fromTimeZone = TimeZone.getDefault()
                try {
                    progressTime.text = CommunityPGAdapter.transformTime(
                        item.timeZoneShowTime,
                        toTimeZone, fromTimeZone
                    )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                progressTime.text = item.showTime
            }
            progressLike.text = item.praiseCount.toString() + ""
            if (!TextUtils.isEmpty(item.headImgUrl)) {
                Glide.with(holder.context).load(item.headImgUrl).into(progressHead)
            } else {
                progressHead.setImageResource(R.drawable.user)
            }
            Glide.with(holder.context).load(item.cover).into(progressCover)
            // The score line button hands this work to jumpToOldUser; the like button passes it,
            // the shared praise map and this adapter to likeCommunity.
            scoreLineButton.setOnClickListener {
                jumpToOldUser(holder.context, item)
            }
            progressLikeButton.setOnClickListener {
                likeCommunity(holder.context, item, praise, holder.adapter)
            }
        }
    }
}
