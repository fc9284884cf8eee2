/*
 * Runs a VIP purchase screen. On start it shows the saved user's avatar and nickname, asks the
 * view model for goods, and keeps the first returned item's id as the one to buy. The OK button
 * needs the agreement checkbox ticked, then a confirmation dialog, before createOrder runs. When
 * ShareToWxUtils.isWeixinAvilible reports false, buying opens a QR-code page built from the host
 * and goods id. Otherwise the view model creates an order, and its result, observed in
 * onCreateObserver, becomes a WeChat PayReq. The outcome returns as a WxPayResultEvent over
 * EventBus, registered in initData and unregistered in onDestroy.
 */
package com.pelralia.knowledge.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import coil.Coil
import coil.request.ImageRequest
import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.http.ext.observeState
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.toast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.bean.OrderBean
import com.pelralia.knowledge.databinding.ActivityBuyVipBinding
import com.pelralia.knowledge.dialog.CommonDialog
import com.pelralia.knowledge.event.WxPayResultEvent
import com.pelralia.knowledge.event.WxPaySuccessEvent
import com.pelralia.knowledge.ui.viewmodel.VipViewModel
import com.pelralia.knowledge.utils.ShareToWxUtils
import com.dranerio.common.constant.ZKConstant
import com.dranerio.home.bean.GoodsBean
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyVipActivity : ZKBaseActivity<ActivityBuyVipBinding, VipViewModel>() {

    /**
     * Holds the goods from the last successful goodsData result; only its first element is ever
     * read, for the selected id and for the QR page's title, details and price.
     */
    var goodList: ArrayList<GoodsBean>? = ArrayList()
    /**
     * Starts empty, so createOrder refuses to continue until a non-empty goods list has arrived
     * and initGoodList has set it.
     */
    private var selectGoodsId: String? = ""



    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_buy_vip

    override fun initVariableId() = BR.viewModel



    override fun initData() {
        ZKStatusBarUtil.setDarkMode(this)
        ZKStatusBarUtil.setColor(this, resources.getColor(R.color.white))
        // Registration is guarded, so calling initData again does not subscribe this activity
        // twice.
        registerEvent()
        initListener()
        initTitleBar()
        val bean = ZKSpUtil.getInstance().userBean
        val headIv = binding.headIv
        val loader = Coil.imageLoader(headIv.context)
        loader.enqueue(ImageRequest.Builder(headIv.context).data(bean?.headImgUrl).target(headIv).build())
        binding.nickTv.text = bean?.nickName
        // Assigning flags replaces every existing paint flag with the underline flag alone, which
        // is why anti-aliasing is switched back on right after.
        binding.protocolTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.protocolTv.paint.isAntiAlias = true
        binding.privateTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.privateTv.paint.isAntiAlias = true

        // The loading dialog shown here is closed by the goodsData observer on both success and
        // failure.
        getGoods()
    }

    private fun initTitleBar() {
        binding.tvTitle.text = "VIP会员"
        binding.btnBack.singleClick { finish() }
    }

    private fun initListener() {
        binding.protocolTv.singleClick {
            goWebActivity("https://static.example/web/html/knowledgeUserAgreement.html", "用户协议")
        }
        binding.privateTv.singleClick {
            goWebActivity("https://static.example/web/html/knowledgePrivacyPolicy.html", "隐私政策")
        }
        binding.okBtn.singleClick {
            showAgreeDialog()
        }
    }

    private fun goWebActivity(url: String, title: String) {
        val intent = Intent(this@BuyVipActivity, CommonWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /**
     * Leaves selectGoodsId unchanged for a null or empty list; otherwise takes the first item, so
     * a list whose first id is 12 gives "12".
     */
    public fun initGoodList() {
        if (goodList == null || goodList!!.isEmpty()) {
            return
        }
        selectGoodsId = goodList!![0].id.toString()
    }

    private fun getGoods() {
        showDialog()
        viewModel?.getGoods()
    }

    override fun onCreateObserver() {
        observeState(viewModel.goodsData) {
            dismissDialog()
            onSuccess {
                goodList = it
                initGoodList()
                Log.e("TAG", "onSuccess: ", )
            }
            onFailed {
                Log.e("TAG", "onFailed: ", )
                toast("获取商品失败")
            }
        }

        // Only a successful order leads to payment; a failed one just closes the loading dialog
        // and logs.
        observeState(viewModel.orderData) {
            dismissDialog()
            onSuccess {

                getWxPay(it)
                Log.e("TAG", "onSuccess: ", )
            }
            onFailed {
                Log.e("TAG", "onFailed: ", )
            }
        }
    }

    /**
     * Copies the server's signed order fields one to one into a PayReq and sends it through the
     * shared ShareToWxUtils.api, creating that API first if it is still null; a null order sends
     * nothing.
     */
    fun getWxPay(orderBean: OrderBean?) {
        if (orderBean == null) {
            return
        }
        val request = PayReq()
        request.appId = orderBean.appid
        request.partnerId = orderBean.partnerid
        request.prepayId = orderBean.prepayid
        request.nonceStr = orderBean.noncestr
        request.timeStamp = orderBean.timestamp
        request.packageValue = orderBean.packageX
        request.sign = orderBean.paySign
        if (ShareToWxUtils.api == null) {
            ShareToWxUtils.api = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WX_APP_ID", false)
        }
        ShareToWxUtils.api!!.sendReq(request)
    }

    /**
     * Checks run in order: a missing goods id stops with a toast, the shared WeChat API is created
     * if absent, then the availability check chooses between the QR-code page and a server order.
     */
    private fun createOrder() {
        if (selectGoodsId.isNullOrEmpty()) {
            toast("获取商品失败")
            return
        }
        if (ShareToWxUtils.api == null) {
            ShareToWxUtils.api = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WX_APP_ID", false)
        }
        if (!ShareToWxUtils.isWeixinAvilible(this)) {
            // A missing first item or price passes null extras to the QR page instead of failing.
            val goodsBean = goodList?.getOrNull(0)
            startActivity(
                Intent(this, ShowQRCodePayActivity::class.java)
                    .putExtra("url", ZKConstant.ZKHost.APP_HOST + "/page/classBuyFormal.html?goods_id=" + selectGoodsId)
                    .putExtra("goodsTitle", goodsBean?.title)
                    .putExtra("goodsDetails", goodsBean?.details)
                    .putExtra("price", goodsBean?.currentPrice as Serializable?)
            )
            return
        }
        // 创建订单
        showDialog()

        // The loading dialog shown just above is closed by the orderData observer.
        viewModel?.createOrder(selectGoodsId ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxPayResultEvent) {
        var msg = event.msg
        // Success is handled before the text is chosen, so finish() is requested and the toast
        // below still shows for code 0.
        if (event.code == 0) {
            // 获取用户信息
            viewModel?.getUserInfo(this)

            //微信支付成功
            EventBus.getDefault().post(WxPaySuccessEvent())
            // 微信支付成功,关闭当前界面
            finish()
        }
        // Only when the event carries no message is text picked from the code: -1 and -2 have
        // their own text, 0 reports success and every other code reports failure.
        if (TextUtils.isEmpty(msg)) {
            msg = when (event.code) {
                -1 -> "参数错误"
                -2 -> "取消支付"
                0 -> "支付成功"
                else -> "支付失败"
            }
        }
        toast(msg)
    }


    /**
     * 同意协议后,创建订单并支付
     */
    private fun showAgreeDialog() {
        // Only the dialog's confirm callback creates the order; an unticked checkbox stops here
        // with a toast.
        if (!binding.cbAgree.isChecked) {
            toast("请先勾选同意用户协议&隐私政策")
            return
        }
        CommonDialog(
            this,
            "确认同意要开通会员吗",
            "拒绝"
        ) {
            //创建订单
            createOrder()
        }.show()
    }

}
