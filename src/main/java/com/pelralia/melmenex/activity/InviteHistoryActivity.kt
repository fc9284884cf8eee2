/*
 * Shows the signed-in user's invitation history: their accumulated income, the invited users, and
 * the pending reward for each invitation. Callers open it through the companion's startActivity,
 * which passes the cumulative amount and a QR code string as extras. onCreate builds the views
 * first, then starts two independent network requests that both send the same userId, accountId
 * and appVersion map. One request fills the invited-user adapter, and the other fills the
 * pending-rewards list that initView set up. The shared loading overlay is shown once but can be
 * dismissed by either request's callback.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.lfutils.LUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.dp
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.Fragment.ScanCodeDialogFragment
import com.pelralia.melmenex.activity.weekly.WeeklyShareActivity
import com.pelralia.melmenex.adapter.InvitedUserInfoAdapter
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.InviteWaitBean
import com.pelralia.melmenex.bean.PromotionUserVOList
import com.pelralia.melmenex.databinding.ItemInvateWaitBinding

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteHistoryActivity : SqBaseActivity() {

    companion object {
        private const val CUMULATIVE_AMOUNT = "cumulative_amount"
        private const val QR_CODE = "qr_code"
        private const val WEEK_SHARE_IMG = "week_share_img"

        /**
         * The amount is passed as an Int here and only turned into a Double when it is displayed.
         */
        fun startActivity(context: Context, cumulativeAmount: Int, qrCode: String) {
            val intent = Intent(context, InviteHistoryActivity::class.java).apply {
                putExtra(CUMULATIVE_AMOUNT, cumulativeAmount)
                putExtra(QR_CODE, qrCode)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_history)
        // initView must run before the requests start, because the pending-rewards callback finds
        // the adapter that initView installs on rvAwait.
        initView()
        initData()
        getWaitGetAmount()
    }

    private fun initView() {
        // Pads the root view by the system-bar insets so that the title bar and lists are not
        // drawn under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // 标题栏
        findViewById<View>(R.id.title_bar).setBackgroundColor(Color.parseColor("#FFFFFF"))
        findViewById<TextView>(R.id.text_back).text = getString(R.string.string_invite_history)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.ic_exchange_cash).singleClick {
            // The QR dialog opens only when the QR_CODE extra is present; a click without it does
            // nothing.
            intent.getStringExtra(QR_CODE)?.let { qrCode ->
                ScanCodeDialogFragment.newInstance(qrCode).show(
                    supportFragmentManager,
                    "ScanCodeDialogFragment"
                )
            }
        }

        findViewById<ImageView>(R.id.iv_banner).singleClick {
            WeeklyShareActivity.startActivity(this@InviteHistoryActivity, "1", "1", "0")
        }
        findViewById<RecyclerView>(R.id.rvAwait)?.linear()?.dividerSpace(10.dp)?.setup {
            addType<InviteWaitBean>(R.layout.item_invate_wait)
            onBind {
                val bean = getModel<InviteWaitBean>()
                val binding = getBinding<ItemInvateWaitBinding>()
                val state = bean.state
                // A state of -1 marks a refunded invitation: the amount is still shown, but with
                // the text that it cannot be earned.
                if (state != null && state == -1) {
                    binding.tvAmount.text = bean.amount.toString() + "元"
                    binding.tvDesc.text = "好友退费，不可获得"
                } else {
                    binding.tvAmount.text = bean.amount.toString() + "元"
                    // A null awaitDays counts as 0, so it and any value of 0 or less show as
                    // credited. For example, awaitDays 3 shows "还需等待3天".
                    binding.tvDesc.text =
                        if ((bean.awaitDays ?: 0) <= 0) {
                            "已入账"
                        } else {
                            "还需等待${bean.awaitDays}天"
                        }

                }
            }
        }
    }

    private fun initData() {
        // 获取传递过来的数据
        val cumulativeAmount = intent.getIntExtra(CUMULATIVE_AMOUNT, 0).toDouble()
        // 获取邀请详情
        showLoading()
        val userInfoAdapter = InvitedUserInfoAdapter(this)
        findViewById<RecyclerView>(R.id.rv_user_info).adapter = userInfoAdapter
        val map = hashMapOf<String, String>()
        map["userId"] = SPManager.getUid(this)
        // This requires an account id in SPManager; if it is null, the `!!` throws before any
        // request is sent.
        map["accountId"] = SPManager.getAccountid(this)!!
        map["appVersion"] = LUtils.GetVersion(this)

        ApiService.getInstance(this)
            .getUid("promotion/inviteUserDetails", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    // If the activity is closing, the callback returns without touching any views.
                    if (isFinishing || isDestroyed) return
                    val result = HttpResult(response.body())
                    if (result.isSuccess) {
                        try {
                            val userList = JSON.parseObject(
                                result.data.toString(),
                                PromotionUserVOList::class.java
                            )

                            findViewById<TextView>(R.id.tv_income).text =
                                cumulativeAmount.toString()
                            // An empty user list shows the no-data image and tells the adapter to
                            // show its empty state instead of user rows.
                            if (userList.PromotionUserVOList.isNotEmpty()) {
                                findViewById<ImageView>(R.id.ic_no_data).visibility = View.GONE
                                userInfoAdapter.setUserList(userList)
                            } else {
                                findViewById<ImageView>(R.id.ic_no_data).visibility = View.VISIBLE
                                userInfoAdapter.setNoData()
                            }
                            // The loading overlay from showLoading is dismissed here on
                            // success, in the catch, on a non-success result, or in onFailure.
                            dismissLoading()
                        } catch (e: Exception) {
                            // A parse error only logs; the income text and lists stay as they
                            // were.
                            e.printStackTrace()
                            dismissLoading()
                        }
                    } else {
                        dismissLoading()
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    dismissLoading()
                }
            })
    }

    private fun getWaitGetAmount() {
        val map = hashMapOf<String, String>()
        map["userId"] = SPManager.getUid(this)
        // This has the same precondition as initData: a null account id throws here.
        map["accountId"] = SPManager.getAccountid(this)!!
        map["appVersion"] = LUtils.GetVersion(this)

        ApiService.getInstance(this)
            .getUid("promotion/getUserWaitGetAmount", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    if (isFinishing || isDestroyed) return
                    val result = HttpResult(response.body())
                    if (result.isSuccess) {
                        try {
                            setWaitGetAmount(
                                JSONObject.parseArray(
                                    result.dataListStr.toString(),
                                    InviteWaitBean::class.java
                                )
                            )
                            // Only this success path dismisses the loading overlay; a failed
                            // result, a parse error or onFailure leaves it to initData's callback.
                            dismissLoading()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // A network failure is ignored, so the pending-rewards list stays empty.
                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                }
            })
    }

    private fun setWaitGetAmount(listData: List<InviteWaitBean>) {
        // Assigning models to the adapter that initView set up replaces the whole pending list and
        // rebinds every row through onBind.
        findViewById<RecyclerView>(R.id.rvAwait)?.bindingAdapter?.let {
            it.models = listData
        }
    }

}
