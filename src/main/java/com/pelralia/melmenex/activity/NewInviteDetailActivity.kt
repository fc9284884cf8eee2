/*
 * Shows an invite list built from a server response. onCreate sets a white status bar and top bar,
 * wires the back button and title, and then sets up a linear BRV list whose rows are
 * PromotionUserVO models. It then requests promotion/inviteUserDetails asynchronously. On a
 * successful HttpResult, fastjson parses the data string into InviteDetail, and its
 * PromotionUserVOList becomes the adapter's models, which are shown through onBind. The adapter is
 * created before the request because the callback captures it.
 */
package com.pelralia.melmenex.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.InviteDetail
import com.pelralia.melmenex.bean.PromotionUserVO
import com.pelralia.melmenex.utils.GlideLoadUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewInviteDetailActivity : SqBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_invite_detail)
        ZKStatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"))

        // The top bar id comes from the com.pelralia.knowledge R class, not this module's R.
        val base_topBar: ConstraintLayout = findViewById(com.pelralia.knowledge.R.id.base_topBar)
        base_topBar.setBackgroundColor(Color.parseColor("#FFFFFF"))
        ZKStatusBarUtil.setPaddingTop(this@NewInviteDetailActivity, base_topBar)

        val ivback: ImageView = findViewById(R.id.ivback)
        ivback.setOnClickListener {
            finish()
        }

        val tvToobarTitle: TextView = findViewById(R.id.toobar_tv_title)
        tvToobarTitle.text = "邀请详情"

        //数据
        val mRv: RecyclerView = findViewById(R.id.mRv)
        // setup returns the adapter, and it is kept in a local so the network callback can assign
        // models once the response arrives.
        val adapterInviteDetail = mRv.linear().setup {
            addType<PromotionUserVO>(R.layout.item_new_invite_detail)
            onBind {
                val incomePageBean: PromotionUserVO = getModel()

                val ivHeader = findView<ImageView>(R.id.ivHeader)
                GlideLoadUtils.getInstance().glideLoad(
                    this@NewInviteDetailActivity, incomePageBean.userHeadImgUrl, ivHeader
                )
                val tvNumber = findView<TextView>(R.id.tvNumber)
                tvNumber.text = incomePageBean.phoneTailNumber

                val tvStatus = findView<TextView>(R.id.tvStatus)
                tvStatus.text = incomePageBean.status
                val ivStatus = findView<ImageView>(R.id.ivStatus)
                // Only this exact status text selects icon_invite_detail_item_yigoumai. Any other
                // value, including null, gets icon_invite_detail_item_yizhuce, while tvStatus
                // still shows the raw text.
                if (incomePageBean.status == "已购买") {
                    ivStatus.setImageResource(R.drawable.icon_invite_detail_item_yigoumai)
                } else {
                    ivStatus.setImageResource(R.drawable.icon_invite_detail_item_yizhuce)
                }

                val clItem = findView<ConstraintLayout>(R.id.clItem)
                // Rows alternate by position: 0, 2 and 4 get the opaque #FFFFEEC5 tint, and 1 and
                // 3 get white. Both branches set a colour because a recycled view would otherwise
                // keep the background of its previous row.
                if (layoutPosition % 2 == 0) {
                    clItem.setBackgroundColor(Color.parseColor("#FFFFEEC5"))
                } else {
                    clItem.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
        }

        // The call is enqueued, so onCreate returns at once and the list stays empty until
        // onResponse assigns models.
        ApiService.getInstance(this).getUid("promotion/inviteUserDetails", null)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(
                    call: Call<JSONObject?>,
                    response: Response<JSONObject?>
                ) {
                    // The response can arrive after the back button has closed the screen.
                    // Returning here avoids touching an adapter whose activity is finishing or
                    // destroyed.
                    if (isFinishing || isDestroyed) return
                    val body: JSONObject? = response.body()
                    var result = HttpResult(body)
                    // Only a successful result is handled; any other result leaves the list as it
                    // was.
                    when {
                        result.isSuccess -> {
                            // A parse error is printed and swallowed, so malformed data leaves the
                            // list unchanged rather than crashing the screen.
                            try {
                                val inviteDetail = JSON.parseObject(
                                    result.dataStr, InviteDetail::class.java
                                )
                                val models: List<PromotionUserVO>? = inviteDetail.PromotionUserVOList
                                // Assigning models replaces the whole list and rebinds the rows.
                                adapterInviteDetail.models = models
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }

                override fun onFailure(
                    call: Call<JSONObject?>,
                    t: Throwable
                ) {

                }
            })
    }

}
