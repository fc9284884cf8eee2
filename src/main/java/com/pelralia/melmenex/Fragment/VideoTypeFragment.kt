/*
 * Shows a two-pane video library: a list of categories on the left and a paged list of videos on
 * the right, with pull-to-refresh and load-more. initData requests the categories and the first
 * page of videos at the same time. Clicking a category resets paging and sets type to the row
 * position plus one, then refetches. Tapping a video reads version and holiday flags from shared
 * preferences, or VIP status, and then plays the video, shows a lock or expiry dialog, or asks the
 * server whether a trial class is open. The fields selectId, type and page drive every video
 * request, and each response is checked against the values it was sent with, so stale replies are
 * dropped.
 */
package com.pelralia.melmenex.Fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.util.DialogUtils
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.VIPActivity
import com.pelralia.melmenex.activity.VideoPlayActivity
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.bean.VideoBean
import com.pelralia.melmenex.bean.videoInfo
import com.pelralia.melmenex.bean.videoType
import com.pelralia.melmenex.dialog.CustomDialog
import com.pelralia.melmenex.dialog.MatureDialog
import com.pelralia.melmenex.dialog.ParentClassDialog
import com.pelralia.melmenex.dialog.VideoLockAlertDialog
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.SQJSONUtils
import com.pelralia.melmenex.utils.needShowParentClassDialog
import com.pelralia.melmenex.view.CustomToast
import java.util.HashMap
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Views are bound through ButterKnife annotations. setRefresh and setRecyclerView attach the
 * listeners and adapters that the network callbacks later update.
 */
class VideoTypeFragment : SQLazyFragment() {

    @BindView(R.id.leftRv)
    lateinit var leftRv: RecyclerView
    /**
     * Stays null until setRecyclerView runs, so the safe calls on it quietly skip any response
     * that arrives before then.
     */
    private var leftSetup: BindingAdapter? = null

    @BindView(R.id.contentRv)
    lateinit var contentRv: RecyclerView
    private var contentSetup: BindingAdapter? = null

    @BindView(R.id.smartRefreshLayout)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    /**
     * Holds the adapter position of the highlighted category, which setLeftRV compares with
     * modelPosition. Starting at 0 highlights the first row.
     */
    private var selectId = 0//左侧分类选中id
    /**
     * Sent as the "type" request parameter. After a click it always equals selectId + 1, so the
     * starting value of 1 matches selectId 0.
     */
    private var type = 1//分类
    /**
     * Pages start at 1. Page 1 replaces the video list in getVideoData, and any larger page
     * appends to it.
     */
    private var page = 1

    override fun getLayoutResId(): Int {
        return R.layout.fragment_video_type
    }

    override fun initView() {
        setRefresh()
        setRecyclerView()
    }

    /**
     * showLoading is only dismissed inside getVideoTypeData's callbacks. getVideoData never
     * dismisses it, and the two requests run in no fixed order.
     */
    override fun initData() {
        showLoading()
        getVideoTypeData()
        getVideoData()
    }

    //设置智能刷新
    private fun setRefresh() {
        smartRefreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the response replace the list instead of appending to it.
            page = 1
            getVideoData()
        }

        smartRefreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request is made. onFailure steps it back, so the
            // next pull-up asks for the same page again.
            page++
            getVideoData()
        }
    }

    private fun setRecyclerView() {
        // Each adapter registers a single item layout and hands binding to setLeftRV or
        // setContentRV.
        leftSetup = leftRv.linear().setup {
            addType<videoType>(R.layout.item_picture_book_left)
            onBind {
                setLeftRV(this)
            }
        }

        contentSetup = contentRv.linear().setup {
            addType<videoInfo>(R.layout.item_picture_book_right_video)
            onBind {
                setContentRV(this)
            }
        }
    }

    //左侧分类
    fun setLeftRV(holder: BindingViewHolder) {
        val model = holder.getModel<videoType>()
        val itemView = holder.findView<LinearLayout>(R.id.itemView)
        val tvTitle = holder.findView<TextView>(R.id.left_title)

        // For example, clicking the third row (position 2) gives selectId 2 and type 3, with page
        // 1. notifyDataSetChanged rebinds every row so the old highlight is cleared. Because type
        // and page change before the request, any in-flight reply for the old category fails the
        // staleness check in getVideoData.
        itemView.setOnClickListener {
            page = 1
            selectId = holder.bindingAdapterPosition
            type = holder.bindingAdapterPosition + 1
            getVideoData()
            leftSetup?.notifyDataSetChanged()
        }

        tvTitle.text = model.title
        // The plain colour is applied first so a recycled row does not keep a previous highlight
        // drawable. The selected branch overwrites it below.
        tvTitle.setBackgroundColor(Color.parseColor("#F0F4F5"))
        // modelPosition is compared here, while the click handler stores bindingAdapterPosition.
        if (selectId == holder.modelPosition) {
            // On large pads the selected row gets a rounded drawable plus extra padding and
            // margins. Unselected pad rows get only the spacing.
            if (SQDeviceInfoUtil.is1500pxPad(holder.context)) {
                tvTitle.setBackgroundResource(R.drawable.corner18_28a3fe)
                setTvPad(tvTitle)
            } else {
                tvTitle.setBackgroundResource(R.drawable.picture_nav_bg)
            }
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            if (SQDeviceInfoUtil.is1500pxPad(holder.context)) {
                setTvPad(tvTitle)
            }
            tvTitle.setBackgroundColor(Color.parseColor("#F0F4F5"))
            tvTitle.setTextColor(Color.parseColor("#4D4D4D"))
        }
    }

    //动态设置TextView的padding
    private fun setTvPad(tvTitle: TextView) {
        tvTitle.setPadding(10, 3, 10, 3)
        // The cast requires the parent layout to supply MarginLayoutParams, otherwise it throws
        // ClassCastException. Both the padding and the margins are raw pixels.
        val pHd: ViewGroup.MarginLayoutParams = tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        pHd.setMargins(0, 20, 0, 20)
        tvTitle.layoutParams = pHd
    }

    fun setContentRV(holder: BindingViewHolder) {
        val model = holder.getModel<videoInfo>()
        val itemView = holder.findView<CardView>(R.id.itemView)
        val Cover = holder.findView<ImageView>(R.id.video_img)
        val time = holder.findView<TextView>(R.id.video_time)
        val Title = holder.findView<TextView>(R.id.video_title)
        val BackGround = holder.findView<RelativeLayout>(R.id.back_ground)

        // In the homeSchool version, outside the holiday the school expiry notice is shown; during
        // the holiday, id 0 shows the lock dialog and any other id plays. In every other version,
        // non-VIP users go through the server trial check, and VIP users follow the same id rule.
        itemView.setOnClickListener {
            //这里是学校版的图书显示版本，需要注意
            val json = MySelfInfo.getInstance().getCache(holder.context)
            // Missing keys default to false and to an empty string, so any version value other
            // than homeSchool takes the VIP branch.
            val sharedPreferences = holder.context.getSharedPreferences("设置版本", Context.MODE_PRIVATE)
            val isSchoolResetTime = sharedPreferences.getBoolean("isSchoolRestTime",false)//是否在假期
            val isVersionType = sharedPreferences.getString("isVersionType","")//判断版本是否为 用于区分学校版

            if (isVersionType == "homeSchool") {
                if(!isSchoolResetTime){//不在假期中
                    showKnowDialog()
                }else{//正在放假
                    // Id 0 marks a locked video. The same rule drives the translucent overlay
                    // further down.
                    if(model.id == 0){
                        showVideoLockAlertDialog()
                    }else{
                        gotoVideoPlayActivity(model.id)
                    }
                }
            } else {
                if (!MySelfInfo.getInstance().isVip) {
                    getTrialClassData()
                }else{
                    if(model.id == 0){
                        showVideoLockAlertDialog()
                    }else{
                        gotoVideoPlayActivity(model.id)
                    }
                }
            }
        }

        time.text = model.videoTime
        Title.text = model.title

        // Alpha 80 is out of 255, so locked covers are dimmed. INVISIBLE keeps the overlay's
        // layout space for unlocked items.
        if (model.id == 0) {
            BackGround.setVisibility(View.VISIBLE)
            BackGround.getBackground().setAlpha(80)
        } else {
            BackGround.setVisibility(View.INVISIBLE)
        }

        // Corners are rounded with an 18-pixel radius. Glide is given the application context, so
        // the load follows the application lifecycle rather than this fragment's.
        val options = RequestOptions.bitmapTransform(RoundedCorners(18))
        Glide.with(QDApplication.getContext())
            .load(model.cover)
            .apply(options)
            .into(Cover)
    }

    //跳转到视频播放页
    private fun gotoVideoPlayActivity(vid:Int){
        // The video id travels as the int extra "videoId".
        val intent = Intent(context,VideoPlayActivity::class.java)
        intent.putExtra("videoId",vid)
        startActivity(intent)
    }

    //学校版，会员到期弹出
    private fun showKnowDialog(){
        // The dialog cannot be cancelled by back or an outside touch, so its bottom button is the
        // only way to dismiss it.
        val knowDialog = MatureDialog(context)
        knowDialog.setTitle("提 示")
        knowDialog.setContent("你的校园版会员已到期，请联系学校老师进行处理！")
        knowDialog.setCancelable(false)
        knowDialog.setCanceledOnTouchOutside(false)
        knowDialog.setOnClickBottomListener { knowDialog.dismiss() }
        knowDialog.show()
    }

    //锁住的click弹出
    private fun showVideoLockAlertDialog() {
        val dialog = VideoLockAlertDialog(context)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Plays a raw sound resource. setSingle(true) is passed with an empty cancel label.
        dialog.setSoundStr(R.raw.book_locking)
        dialog.setTitle("提示")
            .setCancel("")
            .setMessage("阅读更多绘本\n再来解锁吧!")
            .setSingle(true)
            .show()
    }

    //VIP到期弹出框
    private fun showVIPExpireDialog(){
        val dialog =  CustomDialog(context)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A null nickname becomes an empty string, leaving only the greeting prefix.
        dialog.setTitle("亲爱的" + (MySelfInfo.getInstance().nickname ?: ""))
                .setNegtive("取消")
                .setPositive("前往")
                .showOutDate(true)
                .setVipTxt("您的会员已到期","AI定制阅读内容150小时轻松认识3000字！","开通会员，继续阅读吧！")
                .setSingle(false)
                .setOnClickBottomListener(object : CustomDialog.OnClickBottomListener {
                    // The dialog is dismissed before VIPActivity is started, using the dialog's
                    // context.
                    override fun onPositiveClick() {
                        dialog.dismiss()
                        startActivity(Intent(dialog.context, VIPActivity::class.java))
                    }

                    override fun onNegtiveClick() {
                        dialog.dismiss()
                    }
                })
                .show()
    }

    /**
     * A null argument returns without showing anything. isMarketOrder 1 uses the market dialog,
     * which needs a non-null activity or activity!! throws; any other value builds a
     * ParentClassDialog.
     */
    private fun showParentClassDialog(parentClassData: ParentClassData?) {
        if (parentClassData == null) {
            return
        }
        if (parentClassData.isMarketOrder == 1) {
            DialogUtils.showParentMarketDialog(
                    activity!!,
                    parentClassData
            )
        } else {
            // If the fragment has no activity, the dialog is null and the safe calls below skip
            // the listener and show.
            val parentClassDialog = activity?.let { ParentClassDialog(it, parentClassData) }
            parentClassDialog?.clickListener = (object : ParentClassDialog.ClickListener {
                override fun onAddTeacherClick() {
                    parentClassDialog!!.addTeacher()
                }

                override fun onSaveImageClick() {
                    parentClassDialog!!.saveImage()
                }

                // Closing needs no extra handling here.
                override fun onCloseClick() {

                }
            })
            parentClassDialog?.show()
        }
    }


    //判断是否过期
    private fun getTrialClassData() {
        // The only parameter is the user id taken from SPManager.
        val map: MutableMap<String, String> = HashMap()
        val uId = SPManager.getUid(QDApplication.getContext())
        map["userId"]=uId
        ApiService.getInstance(context).getUid(
            "goodsInfo/openTrialClass", map).enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                // The reply can arrive after this fragment or its parent is detached. Returning
                // early avoids touching context and dialogs then.
                if (!isAdded) return
                if (getParentFragment() != null) {
                    if (!getParentFragment()!!.isAdded) {
                        return
                    }
                }
                val result = HttpResult(response.body())
                if (result.isSuccess) {
                    val state = result.resultStr
                    // Only the exact string "true" counts as an open trial and leads to
                    // getParentClassData. Null or any other value shows the VIP expiry dialog.
                    if ((state?.toString() ?: "") == "true") {
                        getParentClassData()
                    } else {
                        showVIPExpireDialog()
                    }
                } else {
                    // A failed result shows the server's message for 2000 ms.
                    CustomToast.showToast(context,result.msg, 2000);
                }
            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                CustomToast.showToast(context,"网络错误，加载失败", 2000);
            }
        })
    }


    private fun getParentClassData() {
        val map: MutableMap<String, String> = HashMap()
        ApiService.getInstance(context)
            .getUid("parentClass/getVideo/fine/text", map).enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    if (!isAdded) return
                    val result = HttpResult(response.body())
                    // The data is parsed before isSuccess is checked, so parentClassData may be
                    // null.
                    val parentClassData = SQJSONUtils.parseObject(
                        result.dataStr,
                        ParentClassData::class.java
                    )
                    val link = parentClassData?.link
                    // The parent-class dialog is used only on success when
                    // needShowParentClassDialog agrees. Otherwise the VIP alert receives the
                    // possibly null data.
                    if (result.isSuccess && needShowParentClassDialog(parentClassData)) {
                        showParentClassDialog(parentClassData)
                    } else {
                        DialogUtils.showVipAlertDialog(
                            context,
                            parentClassData,
                            true,
                            "资源库"
                        )
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    // A network failure shows the same alert with null data.
                    DialogUtils.showVipAlertDialog(context, null, true, "资源库")
                }
            })
    }

    private fun getVideoTypeData() {
        val map: MutableMap<String, String> = HashMap()
        ApiService.getInstance(context).getUid(
            "article/getVideoType", map).enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                // The loading dialog is dismissed before the isAdded check, so it closes even if
                // the fragment has since detached.
                dismissLoading()
                if (!isAdded) return
                if (getParentFragment() != null) {
                    if (!getParentFragment()!!.isAdded) {
                        return
                    }
                }
                val result = HttpResult(response.body());
                if (result.isSuccess){
                    // Each category becomes a videoType model. The list is cast so it can be
                    // passed to the untyped setModels.
                    val list = JSONObject.parseArray(result.getDataListStr(), videoType::class.java)
                    leftSetup?.setModels(list as MutableList<Any?>?)
                }else{
                    CustomToast.showToast(context,result.msg, 2000);
                }
            }
            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                dismissLoading()
                CustomToast.showToast(context,"网络错误，加载失败", 2000);
            }
        })
    }

    private fun getVideoData() {
        val map: MutableMap<String, String> = HashMap()
        map["type"] = type.toString()
        map["page"] = page.toString()
        // These snapshots let the callbacks tell whether type or page changed while the request
        // was in flight.
        val reqType = type
        val reqPage = page
        ApiService.getInstance(context).getUid(
            "article/listVideo", map).enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                if (!isAdded) return
                if (getParentFragment() != null) {
                    if (!getParentFragment()!!.isAdded) {
                        return
                    }
                }
                // Say page 3 of type 2 is loading when the user picks the fourth category, making
                // type 4 and page 1. The late reply has reqType 2 and reqPage 3, so it is ignored
                // instead of being appended to the new list.
                if (reqType != type || reqPage != page) return
                // Refresh and load-more finish before the result is checked, so the spinners stop
                // even on a server error.
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()
                val result = HttpResult(response.body())
                if (result.isSuccess){
                    val dataObject: JSONObject? = result.dataStr?.let { JSONObject.parseObject(it) }
                    val data = dataObject?.toJavaObject(VideoBean::class.java)
                    if (data != null) {
                        // Page 1 replaces the models and scrolls to the top, and later pages
                        // append.
                        if(page == 1){
                            contentSetup?.setModels(data.list)
                            contentRv.scrollToPosition(0)
                        }else{
                            contentSetup?.addModels(data.list)
                        }

                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();

                        // Load-more is disabled only when the first page is empty. An empty later
                        // page leaves it enabled, so each pull-up asks for the next page again.
                        if (data.list.isEmpty() && page == 1) {
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                    }
                }else{
                    CustomToast.showToast(context,result.msg, 2000);
                }
            }
            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                // Only the current request rolls back. For example, a failed load of page 4 sets
                // page back to 3, so the next pull-up retries 4. The toast is shown even for stale
                // failures.
                if (isAdded && reqType == type && reqPage == page) {
                    if (page > 1) page--
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMore()
                }
                CustomToast.showToast(context,"网络错误，加载失败", 2000);
            }
        })
    }


    companion object {
        /**
         * Key under which newInstance stores its argument in the fragment's arguments bundle.
         */
        private const val PARAM = "param"

        @JvmStatic
        fun newInstance(param: String?): VideoTypeFragment {
            val fragment = VideoTypeFragment()
            val args = Bundle()
            args.putString(PARAM, param)
            fragment.arguments = args
            return fragment
        }
    }
}
