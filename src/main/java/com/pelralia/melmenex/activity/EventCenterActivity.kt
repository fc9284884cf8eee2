/*
 * Loads the user's activity list from the server and shows it, or an empty image when there is
 * nothing to show. The list is reloaded from onCreate and from every onRestart. getData enqueues
 * the request, parses the body into NewUserActivityListInfo, sets which of the list and the empty
 * image is visible, then passes the list to initRv. initRv builds a new adapter on each call. A
 * tapped row sends a click report and then goes to handleActivityClick, and each unread row that
 * attaches to the window sends a read report. All report calls ignore their responses.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSONObject
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.MsgCenterAdapter
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.activity.NewEventBean
import com.pelralia.melmenex.bean.activity.NewUserActivityListInfo
import com.pelralia.melmenex.utils.handleActivityClick
import com.pelralia.melmenex.utils.SQJSONUtils
import com.pelralia.melmenex.view.CustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventCenterActivity : SqBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_center)
        initTitleBar()
        getData()
    }

    /**
     * Reloads whenever the activity comes back from being stopped, such as after a page opened by
     * handleActivityClick. Each reload replaces the adapter and takes the beans' read flags from
     * the new response.
     */
    override fun onRestart() {
        super.onRestart()
        getData()
    }


    /**
     * 状态栏和标题栏
     */
    private fun initTitleBar() {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        findViewById<TextView>(R.id.base_tv_title).text = "活动中心"
        findViewById<ImageView>(R.id.base_iv_back).setOnClickListener { finish() }
        findViewById<ConstraintLayout>(R.id.base_topBar).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
    }

    /**
     * The list may be null and is passed to the adapter as it is; the layout manager and the
     * adapter are replaced on every call.
     */
    private fun initRv(list: List<NewEventBean>?) {
        findViewById<RecyclerView>(R.id.rv_msg).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = MsgCenterAdapter(this, list)
        findViewById<RecyclerView>(R.id.rv_msg).adapter = adapter
        adapter.listener = (object : MsgCenterAdapter.ItemClickListener {
            override fun onItemClick(bean: NewEventBean) {
                if (bean == null) {
                    return
                }
                val jumpPage = bean.jumpPage
                val title = bean.title
                val id = bean.id
                // An item with no jumpPage or no title is ignored completely, so no click report
                // is sent for it either.
                if (jumpPage == null || title == null) {
                    return
                }

                // The click report is fire-and-forget, so sending it before navigating does not
                // delay the page change.
                reportActivityClick(id)

                handleActivityClick(
                    this@EventCenterActivity,
                    jumpPage,
                    title,
                    id,
                    bean.jumpPageType,
                    null
                )
            }
        })

        // initRv runs after every load, so the old listener must be cleared first. Otherwise each
        // earlier listener would stay attached with its own old list and report reads for those
        // stale beans at the same positions.
        findViewById<RecyclerView>(R.id.rv_msg).clearOnChildAttachStateChangeListeners()
        findViewById<RecyclerView>(R.id.rv_msg).addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // NO_POSITION comes back when the view's holder has no adapter position, such as
                // while it is being removed.
                val holderPosition = findViewById<RecyclerView>(R.id.rv_msg).getChildAdapterPosition(view)

                // 先检查 holderPosition 是否有效
                if (holderPosition == RecyclerView.NO_POSITION) {
                    // 无效位置，直接返回
                    return
                }

                // 安全的访问，未读的活动上报已读
                list?.getOrNull(holderPosition)?.let { bean ->
                    if (!bean.read) {
                        // Setting read to true after the call means a row scrolled out and back in
                        // is reported only once per loaded list. A later reload brings new beans,
                        // so an item the server still lists as unread is reported again.
                        reportActivityRead(bean.id)
                        bean.read = true
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }
        })
    }

    private fun showEmpty() {
        findViewById<RecyclerView>(R.id.rv_msg).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_empty).visibility = View.VISIBLE
    }

    /**
     * activityV2/getUserActivityList
     */
    private fun getData() {
        showLoading()
        val map = HashMap<String, String>()
        // The request sends an empty map; the endpoint path alone selects the data.
        ApiService.getInstance(QDApplication.getContext()).getUid("activityV2/getUserActivityList", map).enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>?, response: Response<JSONObject>?) {
                dismissLoading()
                val httpResult = HttpResult(response?.body())
                if (httpResult.isSuccess) {
                    val info = SQJSONUtils.parseObject(
                        httpResult.dataStr,
                        NewUserActivityListInfo::class.java
                    )

                    // Covers both a null info and a null or empty list. For example, if parsing
                    // yields null, info?.list is null and the empty image is shown.
                    if(info?.list.isNullOrEmpty()){
                        showEmpty()
                    } else {
                        findViewById<RecyclerView>(R.id.rv_msg).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_empty).visibility = View.GONE
                    }

                    // Runs in both branches, so an empty result still replaces the previous
                    // adapter and its attach listener.
                    initRv(info?.list)

                } else {
                    // On a non-success result, the list and visibility from the previous load stay
                    // unchanged, and a null msg falls back to an empty string.
                    CustomToast.showToast(this@EventCenterActivity, httpResult.msg ?: "")
                }
            }

            // A network failure only hides the loading indicator: no message is shown and the old
            // content stays.
            override fun onFailure(call: Call<JSONObject>?, t: Throwable?) {
                dismissLoading()
            }
        })
    }

    /**
     * 上报活动点击 activityV2/log/clickActivity
     */
    private fun reportActivityClick(activityId: Int) {
        val map = HashMap<String, String>()
        // The id is sent as its decimal string, for example 42 becomes "42".
        map["activityId"] = activityId.toString()
        ApiService.getInstance(QDApplication.getContext())
            .getUid("activityV2/log/clickActivity", map)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(
                    call: Call<JSONObject>?,
                    response: Response<JSONObject>?,
                ) {
                }

                override fun onFailure(
                    call: Call<JSONObject>?,
                    t: Throwable?,
                ) {
                }
            })
    }

    /**
     * Same request shape as reportActivityClick, but sent to the read log. The result is ignored,
     * so a failed read report is not retried for the list currently loaded.
     */
    private fun reportActivityRead(activityId: Int) {
        val map = HashMap<String, String>()
        map["activityId"] = activityId.toString()
        ApiService.getInstance(QDApplication.getContext())
            .getUid("activityV2/log/readActivity", map)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(
                    call: Call<JSONObject>?,
                    response: Response<JSONObject>?,
                ) {
                }

                override fun onFailure(
                    call: Call<JSONObject>?,
                    t: Throwable?,
                ) {
                }
            })
    }

}
