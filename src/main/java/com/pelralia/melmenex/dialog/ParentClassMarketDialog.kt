/*
 * Shows a centered, cancelable dialog with a styled welcome message and a list of clickable items
 * taken from mData's link list. init sizes and pads the window and calls initView, which builds
 * the message from mData's day and date. initView then creates a ParentClassDialogAdapter over
 * that list and attaches it to rvVideo together with a dotted divider. Picking an item closes the
 * dialog, records an analytics event with the stored user id and opens FamilyActivity with the
 * item's id as currentClassId.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.drarolix.common.sp.SPManager
import cn.drarolix.util.YUtils

import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.FamilyActivity
import com.pelralia.melmenex.adapter.ParentClassDialogAdapter
import com.pelralia.melmenex.bean.ParentClassBean
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.decorator.DottedDividerItemDecoration
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.spannable.buildSpannableString

class ParentClassMarketDialog(
    private val mContext: Context,
    private val mData: ParentClassData?
) : BaseDialog(
    mContext
) {

    /**
     * Holds the list handed to the adapter; it is set only in initView and is null when mData or
     * its link list is null.
     */
    private var mList: List<ParentClassBean>? = null

    override fun init() {
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val dp26 = YUtils.dip2px(context, 26f)
        window!!.decorView.setPadding(dp26, 0, dp26, 0)
        window?.setGravity(Gravity.CENTER)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        initView()

    }

    private fun initView() {
        Log.d("adapter", "initView() called")
        val mTvContent = findViewById<TextView>(R.id.tv_content)
        if (mTvContent != null) {
            // Three bracketed segments are coloured orange; with a null mData the day and date
            // print as null.
            mTvContent.buildSpannableString {
                addText("亲爱的家长您好，欢迎参加")
                addText("【适趣AI中文-${mData?.day}天阅读识字营】！\n") {
                    setColor("#FFFF6A00")
                }
                addText("预计")
                addText("【${mData?.date}号晚18:30】") {
                    setColor("#FFFF6A00")
                }
                addText("统一开通阅读时长，即可在APP里进行阅读，有问题可以随时私信专属老师。\n")
                addText("在等待开营的时间里，适趣创始人张博士 专门与您分享了")
                addText("【精英家庭先进教育理念】") {
                    setColor("#FFFF6A00")
                }
                addText(",开营后将不再展示，机会难得，快来点击观看吧！")
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rvVideo)
        mList = mData?.link
        // The adapter and its listener are built even when rvVideo is missing, but they are
        // attached only inside the null checks below.
        val adapter = ParentClassDialogAdapter(
            this.mContext,
            mList,
            R.layout.item_dialog_parent_class_market
        )
        adapter.setItemListener(object : ParentClassDialogAdapter.ItemClickListener {
            override fun onItemClick(bean: ParentClassBean) {
                // dismiss runs first, so the dialog is closed before the analytics event is sent
                // and FamilyActivity starts.
                dismiss()
                // 启动 FamilyActivity
                val intent = Intent(mContext, FamilyActivity::class.java)
                val map: MutableMap<String, String> = HashMap()
                val userId: String = SPManager.getUid(QDApplication.getContext())
                map["userId"] = userId
                //埋点
                MobclickAgent.onEvent(context, "MK_popup_total_click_count_parent_class", map)
                // FamilyActivity receives the tapped item's id under the key currentClassId.
                intent.putExtra("currentClassId", bean.id) // 传递当前 classId
                mContext.startActivity(intent)
            }
        })
        if (recyclerView != null) {
            recyclerView.addItemDecoration(
                DottedDividerItemDecoration(
                    mContext,
                    R.color.color_FE690F
                )
            )
        }
        if (recyclerView != null) {
            recyclerView.adapter = adapter
        }
    }

    interface ClickListener {
        fun onCloseClick()
        fun onSaveImageClick()
        fun onAddTeacherClick()
    }

    /**
     * Both branches return dialog_parent_class_market, so the pad check does not change which
     * layout is used.
     */
    override fun layoutId(): Int {
        return if (mContext?.let { SQDeviceInfoUtil.is1500pxPad(it) } == true)
            R.layout.dialog_parent_class_market
        else R.layout.dialog_parent_class_market
    }

}
