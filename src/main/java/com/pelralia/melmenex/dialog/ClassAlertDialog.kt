/*
 * Shows a course-purchase popup whose background image and buttons depend on classType (0 or 1).
 * onCreate binds the views, attaches the click handlers, then asks the server whether the
 * redemption-code button should appear; until a reply arrives that button stays hidden. The go-buy
 * button reports an analytics event, opens the activity chosen by classType, notifies the optional
 * listener and dismisses. The show and click event names come from mobShow and mobClick, which
 * setFromHome replaces, so it must be called before show() to change the show event.
 */
package com.pelralia.melmenex.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSONObject
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.NewTrainingActivity
import com.pelralia.melmenex.activity.RedemptionCodeActivity
import com.pelralia.melmenex.activity.TrainingMarketActivity
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.view.CustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassAlertDialog : Dialog {
    /**
     * Sent as the "isStory" extra to whichever activity go-buy opens; the single-argument
     * constructor leaves it true.
     */
    private var backToStory = true
    /**
     * Forwarded with both analytics events and as the "sourcePage" extra of both activity intents.
     */
    private var sourcePage = ""
    private var goBuyBtn: ImageView? = null
    private var purchasedBtn: ImageView? = null
    private var closeBtn: View? = null
    private var getClassBtn: ImageView? = null
    private var onClickBottomListener: OnClickBottomListener? = null
    /**
     * Reported in show() and on the go-buy click; setFromHome swaps both names for the home-page
     * variants.
     */
    private var mobShow = "Popup_readpage_118buy_show"
    private var mobClick = "Popup_readpage_118buy_click"
    /**
     * 0 selects the new-training image and target, 1 the market ones; any other value keeps the
     * layout's images, and go-buy then starts nothing but still notifies the listener and
     * dismisses.
     */
    private var classType = 0

    constructor(context: Context) : super(context, R.style.CustomDialog)

    constructor(context: Context, classType: Int, backToStory: Boolean) : this(
        context,
        classType,
        backToStory,
        ""
    )

    constructor(
        context: Context,
        alertType: Int,
        backToStory: Boolean,
        sourcePage: String
    ) : super(context, R.style.CustomDialog) {
        this.classType = alertType
        this.backToStory = backToStory
        this.sourcePage = sourcePage
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_class_alert)
        // Taps outside the dialog do not close it, so the close button is the on-screen way out.
        setCanceledOnTouchOutside(false)

        // initView must fill the view fields before initEvent and the network callback use them;
        // with null fields the safe calls would silently do nothing.
        initView()
        initEvent()
        getIsNeededDialogResponse()
    }

    private fun initEvent() {
        closeBtn?.setOnClickListener {
            // The listener may be null; onCancelClick runs before the dialog is dismissed.
            onClickBottomListener?.onCancelClick()
            dismiss()
        }

        goBuyBtn?.setOnClickListener {
            MobConstants.pushWithSourcePage(context, mobClick, sourcePage)
            when (classType) {
                0 -> {
                    context.startActivity(
                        Intent(
                            QDApplication.getContext(),
                            NewTrainingActivity::class.java
                        )
                            .putExtra("isStory", backToStory)
                            .putExtra("sourcePage", sourcePage)
                    )
                }

                1 -> {
                    // Tags the event with the stored uid under the "userId" key.
                    val map = HashMap<String, String>()
                    val userId: String = SPManager.getUid(QDApplication.getContext())
                    map["userId"] = userId

                    MobclickAgent.onEvent(
                        context,
                        "MK_popup_total_click_count_vip7",
                        map
                    )
                    context.startActivity(
                        Intent(
                            QDApplication.getContext(),
                            TrainingMarketActivity::class.java
                        )
                            .putExtra("isStory", backToStory)
                            .putExtra("sourcePage", sourcePage)
                    )
                }
            }
            // Runs after the activity start for every classType, then closes the dialog.
            onClickBottomListener?.onLessonClick()
            dismiss()
        }

        // Opens the redemption screen without notifying the listener.
        purchasedBtn?.setOnClickListener {
            context.startActivity(
                Intent(QDApplication.getContext(), RedemptionCodeActivity::class.java)
            )
            dismiss()
        }

        // Starts with the redemption button hidden and the type_2 go-buy image until the server
        // reply arrives.
        hidePurchasedBtn(true)
    }

    /**
     * The button is shown only when the request succeeds and resultStr equals "true"; an
     * unsuccessful result or a network failure keeps it hidden and shows a 2000 ms toast.
     */
    fun getIsNeededDialogResponse() {
        ApiService.getInstance(QDApplication.getContext())
            .getUid("doudian/checkOffCode/isNeedCheckOff", null).enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    val result =
                        HttpResult(response.body())
                    if (result.isSuccess) {
                        val resultStr = result.resultStr
                        // Exact, case-sensitive match: "True" or "1" still hides the button.
                        val isNeeded = "true" == resultStr
                        hidePurchasedBtn(!isNeeded)
                    } else {
                        hidePurchasedBtn(true)
                        CustomToast.showToast(QDApplication.getContext(), result.msg, 2000)
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, throwable: Throwable) {
                    hidePurchasedBtn(true)
                    CustomToast.showToast(
                        QDApplication.getContext(),
                        "网络错误，加载失败", 2000
                    )
                }
            })
    }

    /**
     * Hides or shows the purchased button and switches the go-buy image to match.
     */
    private fun hidePurchasedBtn(isHide: Boolean) {
        // Hidden pairs with btn_go_buy_type_2, shown pairs with btn_go_buy; goBuyBtn visibility is
        // never changed here.
        if (isHide) {
            purchasedBtn?.visibility = View.GONE
            goBuyBtn?.setImageResource(R.drawable.btn_go_buy_type_2)
        } else {
            purchasedBtn?.visibility = View.VISIBLE
            goBuyBtn?.setImageResource(R.drawable.btn_go_buy)
        }
    }

    override fun show() {
        // The event is logged before super.show(), once for each call.
        MobConstants.pushWithSourcePage(context, mobShow, sourcePage)
        super.show()
    }

    private fun initView() {
        getClassBtn = findViewById(R.id.ivAlert)
        goBuyBtn = findViewById(R.id.btn_go_buy)
        purchasedBtn = findViewById(R.id.btn_purchased)
        closeBtn = findViewById(R.id.close_btn)
        when (classType) {
            0 -> getClassBtn?.setImageResource(R.drawable.class_alert_bg_new)
            1 -> {
                getClassBtn?.setImageResource(R.drawable.class_alert_bg_market)
                // Only this line sets goBuyBtn visibility; hidePurchasedBtn may later make
                // purchasedBtn visible again.
                goBuyBtn?.visibility = View.GONE
                purchasedBtn?.visibility = View.GONE
            }
        }
    }

    fun setFromHome() {
        mobShow = "Popup_homepage_118buy_show"
        mobClick = "Popup_homepage_118buy_click"
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): ClassAlertDialog {
        this.onClickBottomListener = onClickBottomListener
        return this
    }

    interface OnClickBottomListener {
        fun onLessonClick()
        fun onCancelClick()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
