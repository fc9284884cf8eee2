/*
 * Shows a list of poems and decides, per tap, whether the user may open one. initData shows a
 * loading indicator and requests the poem list, and the response is stored in the adapter that
 * setRecyclerView builds. If that response arrives before the adapter exists, the safe call drops
 * the list. A tap takes one of three paths: VIP users go straight to clickPoemItem; users whose
 * stored version is "homeSchool" are checked against a rest-time flag in shared preferences; all
 * other users start a chain of two requests (getTrialClassData, then getParentClassData) that ends
 * in a parent-class, market or VIP dialog. Each network callback returns early once this fragment
 * or its parent fragment is no longer added.
 */
package com.pelralia.melmenex.Fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.util.DialogUtils
import cn.drarolix.util.TitleAudioUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.bean.PoemBean
import com.pelralia.melmenex.dialog.CustomDialog
import com.pelralia.melmenex.dialog.MatureDialog
import com.pelralia.melmenex.dialog.ParentClassDialog
import com.pelralia.melmenex.dialog.PoemCompleteDialog
import com.pelralia.melmenex.dialog.VideoLockAlertDialog
import com.pelralia.melmenex.activity.VIPActivity
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.SQJSONUtils
import com.pelralia.melmenex.utils.needShowParentClassDialog
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.TopCompoundDrawable

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PoemFragment : SQLazyFragment() {
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * Adapter whose models hold the poem list. The click handlers read it with !!, so they rely on
     * setRecyclerView having run first.
     */
    private var contentSetup: BindingAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_poem
    }


    override fun initView() {
        setRecyclerView()
    }

    override fun initData() {
        showLoading()
        getPoemData()
    }

    private fun setRecyclerView() {
        // Vertical linear list with a single row type, PoemBean, and every row is bound through
        // setContentRV.
        contentSetup = recyclerView.linear().setup {
            addType<PoemBean>(R.layout.item_poem)
            onBind {
                setContentRV(this)
            }
        }
    }

    /**
     * Binds one recycled row: the tap gate, the title and its sound icon, the cover image, and the
     * lock and hot markers.
     */
    fun setContentRV(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<PoemBean>()
        val poemLayout = holder.findView<CardView>(R.id.itemView)
        val coverImg = holder.findView<ImageView>(R.id.video_img)
        val videoTitle = holder.findView<TextView>(R.id.video_title)
        val videoContent = holder.findView<TextView>(R.id.video_content)
        val lockImgLay = holder.findView<RelativeLayout>(R.id.back_ground)
        val hotImg = holder.findView<ImageView>(R.id.hot_image)
        poemLayout.setOnClickListener {
            MobclickAgent.onEvent(holder.context, "Click_TabPoem")
            if (MySelfInfo.getInstance().isVip) {
                // Passes the whole model list with the adapter position read at tap time, so a row
                // that has since moved still opens the right poem.
                clickPoemItem(contentSetup!!.models as List<PoemBean>, holder.bindingAdapterPosition)
            } else {
                //校园版会员判断
                val preferences = holder.context.getSharedPreferences("设置版本", Context.MODE_PRIVATE)
                // Values come from a named preferences file; when the keys are missing the
                // defaults are false and "", which sends the user to the trial-class check.
                val isSchoolRestTime = preferences.getBoolean("isSchoolRestTime", false)
                //版本设置，校园版
                val localVersion = preferences.getString("isVersionType", "")
                // With version "homeSchool" and a rest-time flag of true, the poem opens; if the
                // flag is false, the expiry notice is shown. Any other version, including the
                // default "", goes to getTrialClassData.
                if (localVersion == "homeSchool") {
                    if (isSchoolRestTime == true) {
                        clickPoemItem(contentSetup!!.models as List<PoemBean>, holder.bindingAdapterPosition)
                    } else
                        showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！")
                } else {
                    getTrialClassData()
                }
            }

        }

        videoTitle.text = item.title
        val titleAudio = item.titleAudioNew
        // The title's left icon shows whether titleAudio is empty, but the click listener on the
        // next line is attached either way.
        setTitleLeftDrawable(videoTitle, titleAudio)
        videoTitle.setOnClickListener { TitleAudioUtils.playAudio(holder.context, titleAudio) }
        videoContent.text = item.dynasty + "    " + item.author
        var requestOption = RequestOptions.bitmapTransform(RoundedCorners(20))
        // Loads through the application context, so the request is tied to the application
        // lifecycle rather than the fragment's. Corners are rounded by 20 pixels.
        Glide.with(QDApplication.getContext()).load(item.cover).apply(requestOption).into(
                coverImg)
        //更新解锁状态
        lockImgLay.visibility = if (item.lock) View.VISIBLE else View.GONE
        hotImg.visibility = if (item.hot) View.VISIBLE else View.GONE

    }

    private fun clickPoemItem(poemBeanArrayList: List<PoemBean>, position: Int) {
        // A locked poem gets a dialog that cannot be cancelled, plays the locking sound and offers
        // one button. An unlocked poem opens the video dialog at the same position.
        if (poemBeanArrayList[position].lock!!) {
            val dialog = VideoLockAlertDialog(context)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setSoundStr(R.raw.book_locking)
            dialog.setTitle("提示").setCancel("").setMessage("阅读更多绘本\n再来解锁吧!").setSingle(true).show()
        } else
            showPoemVideoDialog(poemBeanArrayList, position)
    }

    private fun showPoemVideoDialog(poemBeanArrayList: List<PoemBean>, position: Int) {
        // The dialog receives the full list and the starting position. Its bottom button releases
        // the video player before dismissing, so playback stops when the dialog closes.
        val poemCompleteDialog = PoemCompleteDialog(context, poemBeanArrayList, position)
        poemCompleteDialog.setCancelable(false)
        poemCompleteDialog.setCanceledOnTouchOutside(false)
        poemCompleteDialog.setOnClickBottomListener {
            poemCompleteDialog.videoPlayer.release()
            poemCompleteDialog.dismiss()
        }
        poemCompleteDialog.show()
    }

    /**
     * 弹出我知道了的弹窗
     */
    private fun showKnowDialog(title: String, content: String) {
        // Dialog that cannot be cancelled and has one button; that button only dismisses it.
        val mature = MatureDialog(context)
        mature.setTitle(title)
        mature.setContent(content)
        mature.setCancelable(false)
        mature.setCanceledOnTouchOutside(false)
        mature.setOnClickBottomListener {
            mature.dismiss()
        }
        mature.show()
    }


    /**
     * 显示会员到期弹窗
     */
    private fun showVIPExpireDialog() {
        val customDialog = CustomDialog(context)
        customDialog.setCancelable(false)
        customDialog.setCanceledOnTouchOutside(false)
        // A null nickname becomes "", so the title reads just the greeting. The positive button
        // dismisses the dialog and then opens VIPActivity; the negative button only dismisses.
        customDialog.setTitle("亲爱的" + (MySelfInfo.getInstance().nickname ?: "")).setNegtive("取消")
                .setPositive("前往").showOutDate(true)
                .setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识3000字！", "开通会员，继续阅读吧！")
                .setSingle(false)
                .setOnClickBottomListener(object : CustomDialog.OnClickBottomListener {
                    override fun onPositiveClick() {
                        customDialog.dismiss()
                        val intent = Intent(customDialog.context, VIPActivity::class.java)
                        startActivity(intent)
                    }

                    override fun onNegtiveClick() {
                        customDialog.dismiss()
                    }
                })
        customDialog.show()
    }

    /**
     * 家长课堂弹窗
     */
    private fun showParentClassDialog(data: ParentClassData?) {
        // Null data shows nothing. An isMarketOrder value of 1 routes to the market dialog in
        // place of the parent-class dialog.
        if (null == data) return
        if (data.isMarketOrder == 1) {
            DialogUtils.showParentMarketDialog(activity!!, data)
            return
        }

        // Stays null when the fragment has no activity, and then no dialog is shown. The close
        // callback is left empty, and the other two buttons call back into the dialog itself.
        var courDialog: ParentClassDialog? = activity?.let { ParentClassDialog(it, data) }
        courDialog?.clickListener = (object : ParentClassDialog.ClickListener {
            override fun onCloseClick() {
            }

            override fun onAddTeacherClick() {
                courDialog?.addTeacher()
            }

            override fun onSaveImageClick() {
                courDialog?.saveImage()
            }


        })
        courDialog?.show()
    }


    private fun setTitleLeftDrawable(tvTitle: TextView?, titleAudio: String?) {
        if (null == tvTitle) return
        // Picks the disabled sound icon when titleAudio is null or "", and the normal icon
        // otherwise.
        val resLeftId = if (TextUtils.isEmpty(titleAudio)) {
            R.drawable.ic_list_title_sound_disable
        } else
            R.drawable.ic_list_title_sound
        // Returns without setting an icon when the fragment has no context, for example after it
        // is detached.
        val drawable = context?.let {
            ContextCompat.getDrawable(it, resLeftId)
        } ?: return

        /**可设置上下左右4个图片位置  */
        val d = TopCompoundDrawable(drawable)
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // setCompoundDrawables uses the bounds exactly as given, unlike the WithIntrinsicBounds
        // variant. Both the wrapper and the wrapped drawable therefore get the drawable's minimum
        // size.
        d.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvTitle.setCompoundDrawables(d, null, null, null)
    }

    /**
     * 获取是否已经开通家长课堂
     */
    private fun getTrialClassData() {
        val map = HashMap<String, String>()
        // Asks the server for the stored user id's trial-class status; the answer picks the next
        // step.
        val userId = SPManager.getUid(QDApplication.getContext())
        map["userId"] = userId
        ApiService.getInstance(context).getUid("goodsInfo/openTrialClass", map).enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                // Skips the result once this fragment, or its parent fragment, has been removed,
                // so no dialog is shown on a detached screen.
                if (!isAdded || parentFragment != null && !parentFragment!!.isAdded) {
                    return
                }
                val res: HttpResult = HttpResult(response.body())
                if (res.isSuccess) {
                    // The result is compared as text. Example: a boolean true becomes "true" and
                    // loads the parent-class data; a null result becomes "" and shows the
                    // VIP-expired dialog.
                    val str: String =
                        if (res.resultStr == null) "" else res.resultStr.toString() + ""
                    if (str == "true") {
                        getParentClassData()
                    } else
                        showVIPExpireDialog()
                } else {
                    // Shows the server's message for 2000 ms when the call returned but was not
                    // successful.
                    CustomToast.showToast(context, res.msg, 2000)
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                CustomToast.showToast(context, "网络错误，加载失败", 2000)
            }
        })
    }

    /**
     * 获取家长课堂数据
     */
    private fun getParentClassData() {
        val map: HashMap<String, String> = HashMap()
        // Sends an empty parameter map.
        ApiService.getInstance(context).getUid("parentClass/getVideo/fine/text", map)
            .enqueue(object : Callback<JSONObject> {

                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    if (!isAdded || parentFragment != null && !parentFragment!!.isAdded) {
                        return
                    }
                    val res: HttpResult = HttpResult(response.body())
                    val data: ParentClassData? = SQJSONUtils.parseObject(
                        res.dataStr,
                        ParentClassData::class.java
                    )

                    val link = data?.link

                    // The parent-class dialog appears only when the call succeeded and
                    // needShowParentClassDialog accepts the data. In every other case the VIP
                    // alert is shown with the parsed data, which may be null.
                    if (res.isSuccess && needShowParentClassDialog(data)) {
                        showParentClassDialog(data)
                    } else
                        DialogUtils.showVipAlertDialog(context, data, true, "资源库")
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    // On a network failure the VIP alert is shown with no data.
                    DialogUtils.showVipAlertDialog(context, null, true, "资源库")
                }

            })
    }


    /**
     * 有趣古诗
     */
    private fun getPoemData() {
        val map = HashMap<String, String>()
        ApiService.getInstance(context).getUid("article/getInterestingPoetry", map).enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                // Runs before the attachment check, so the loading indicator is cleared even if
                // the fragment is gone.
                dismissLoading()
                if (!isAdded || parentFragment != null && !parentFragment!!.isAdded) {
                    return
                }
                val res: HttpResult = HttpResult(response.body())
                if (res.isSuccess) {
                    // Parses resultStr as an array of PoemBean and replaces all adapter models
                    // with it; a null result is assigned as is.
                    val list: List<PoemBean>? = JSON.parseArray(res.resultStr, PoemBean::class.java)
                    contentSetup?.models = list
                } else {
                    CustomToast.showToast(context, res.msg, 2000)
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                // Clears the loading indicator and shows a fixed network-error message for 2000
                // ms.
                dismissLoading()
                CustomToast.showToast(context, "网络错误，加载失败", 2000)
            }
        })
    }

    companion object {
        /**
         * Argument key under which newInstance stores its string parameter.
         */
        private const val PARAM = "param"

        /**
         * 创建带参数的实例
         */
        @JvmStatic
        fun newInstance(param: String) = PoemFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM, param)
            }
        }
    }
}
