/*
 * Shows a web page in a WebView and, for a square activity item, an action image below it whose
 * tap behaviour depends on a numeric status. start() passes a full SquareActivity, while
 * startCrossRecommend() passes only a URL, so the item fields stay unset until the page reports
 * one through the JavaScript bridge. initData copies the item into mutable fields, loads the page,
 * then wires the button; the bridge can later overwrite those fields and wire it again. Status 1
 * leads through a calculation dialog and a goods request to a receive dialog, which can lead on to
 * an add-teacher dialog or to opening the partner app. Dismissing the receive or add-teacher
 * dialog sets RESULT_OK, and in most paths also finishes the activity.
 */
package com.pelralia.melmenex.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.PlazaReciveVo
import com.pelralia.melmenex.bean.SquareActivity
import com.pelralia.melmenex.bean.SquareTeacherInfo
import com.pelralia.melmenex.databinding.ActivitySquareWebBinding
import com.pelralia.melmenex.databinding.DialogSquareAddTeacherBinding
import com.pelralia.melmenex.databinding.DialogSquareReceiveBinding
import com.pelralia.melmenex.dialog.JisuanDialog
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.SquareUtils
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.viewmodel.SquareViewModel
import cn.drarolix.util.sys.InstallUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SquareWebActivity : SqBindActivity<ActivitySquareWebBinding, SquareViewModel>() {

    companion object {
        /**
         * Carries the whole item as a parcelable extra, so the bottom button can be wired as soon
         * as the activity starts.
         */
        fun start(
            context: Context,
            model: SquareActivity,
            url: String?,
            title: String?,
            intoType: Int
        ) {
            val intent = Intent(context, SquareWebActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("intoType", intoType)
            context.startActivity(intent)
        }

        /**
         * Sends no item, so activityId and goodId stay at -1 and initBottomButton returns early
         * until the page calls the bridge; a true isLandingPage also hides the action image at
         * first.
         */
        fun startCrossRecommend(
            context: Context,
            url: String?,
            isLandingPage: Boolean = true,
            intoType: Int = 3
        ) {
            val intent = Intent(context, SquareWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("intoType", intoType)
            intent.putExtra("isLandingPage", isLandingPage)
            context.startActivity(intent)
        }
    }

    private var isLandingPage = false
    private var model: SquareActivity? = null
    /**
     * -1 and empty strings mean "no item yet"; initBottomButton tests activityId and goodId
     * against -1 before wiring anything.
     */
    internal var intoType = -1
    internal var status = -1
    internal var activityId = -1
    internal var goodId = -1
    internal var appId = -1
    internal var androidPackage = ""
    internal var androidScheme = ""

    override fun initData() {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        model = intent.getParcelableExtra<SquareActivity>("model")
        val url = intent.getStringExtra("url")
        isLandingPage = intent.getBooleanExtra("isLandingPage", false)
        intoType = intent.getIntExtra("intoType", -1)

        // Only hidden for landing pages; the bridge makes it visible again once the page sends an
        // item.
        mBinding.ivAction.setVisible(isLandingPage.not())

        // With no model extra, as from startCrossRecommend, every field keeps its default.
        model?.let {
            status = it.status
            activityId = it.activityId
            goodId = it.goodId
            appId = it.appId
            androidPackage = it.androidPackage ?: ""
            androidScheme = it.androidScheme ?: ""
        }

        mBinding.baseIvBack.setOnClickListener {
            finish()
        }

        // The fields above must be filled before initBottomButton reads them; an empty URL only
        // stops the page load, and the button is still set up.
        initWebView(url)

        initBottomButton()
    }


    private fun initWebView(url: String?) {
        // An empty or missing URL shows a tip and leaves the WebView blank, with no settings or
        // clients installed.
        if (url.isNullOrEmpty()) {
            tips("链接无效")
            return
        }

        val webSettings = mBinding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        mBinding.webView.webViewClient = object : WebViewClient() {
            // Returning false keeps http and https pages inside the WebView. Any other scheme goes
            // to the system as ACTION_VIEW; if no app handles it, the error is only printed.
            // Returning true in both cases stops the WebView from loading that URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false
                }

                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }

        // Page script reaches the JsBridge methods under the name AndroidBridge.
        mBinding.webView.addJavascriptInterface(JsBridge(), "AndroidBridge")
        mBinding.webView.loadUrl(url)
    }

    /**
     * Status 1 means receive, 2 add a teacher, 3 open the app; 4 and any other value show the
     * disabled image and clear the click listener. The bridge can call this again, so it runs more
     * than once.
     */
    internal fun initBottomButton() {
        // When either id is unset, the image and its listener are left as they are.
        if (activityId == -1 || goodId == -1) return
        when (status) {
            1 -> {
                // 待领取
                mBinding.ivAction.setImageResource(R.drawable.ic_squre_web_recive)
                mBinding.ivAction.singleClick {
                    // The lambda reads the fields when tapped rather than when wired, so values
                    // the bridge sets later apply here.
                    if (activityId < 0 || goodId < 0) return@singleClick
                    AnalyticsManager.pushWithDefault(
                        this,
                        "logs/clickReceivePlazaActivity",
                        hashMapOf(
                            "activityId" to activityId.toString(),
                            "goodId" to goodId.toString(),
                            "clickType" to "2",
                            "intoType" to intoType.toString()
                        )
                    )
                    // 计算对话框
                    jiSuanDialog()
                }
            }

            2 -> {
                // 待添加老师
                mBinding.ivAction.setImageResource(R.drawable.ic_square_web_add_teacher)
                mBinding.ivAction.singleClick {
                    // The teacher info arrives through the callback; showAddTeacherDialog then
                    // waits until the activity is resumed before it shows anything.
                    mViewModel.getTeacherInfo(appId = appId, goodId, activityId) {
                        showAddTeacherDialog(it)
                    }
                }
            }

            3 -> {
                //去使用
                mBinding.ivAction.setImageResource(R.drawable.ic_square_web_use)
                mBinding.ivAction.singleClick {
                    handleUseApp()
                }
            }

            4 -> {
                mBinding.ivAction.setImageResource(R.drawable.ic_square_web_disenable)
                mBinding.ivAction.setOnClickListener(null)
            }

            else -> {
                mBinding.ivAction.setImageResource(R.drawable.ic_square_web_disenable)
                mBinding.ivAction.setOnClickListener(null)
            }
        }
    }

    // 计算对话框
    private fun jiSuanDialog() {
        // Cancelling is turned off, so only the two buttons close this dialog.
        val dialog = JisuanDialog(this)
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setCalculateOnRight(true)
            setLeftBtnText("取消").setRightBtnText("确定")
                .setOnClickBottomListener(object : JisuanDialog.OnClickBottomListener {
                    override fun onLeftClick() {
                        dialog.dismiss()
                    }

                    override fun onRightClick() {
                        // Only the confirm button requests the goods; the analytics success event
                        // and the receive dialog both wait for the callback.
                        mViewModel.getGoods(goodId, activityId) { it ->
                            AnalyticsManager.pushWithDefault(
                                this@SquareWebActivity,
                                "logs/receivePlazaActivitySuccess",
                                hashMapOf(
                                    "activityId" to activityId.toString(),
                                    "goodId" to goodId.toString(),
                                    "clickType" to "2",
                                    "intoType" to intoType.toString()
                                )
                            )
                            // A result that arrives while the activity is paused is held until it
                            // resumes, so the dialog is not shown over another screen.
                            lifecycleScope.launchWhenResumed {
                                withContext(Dispatchers.Main) {
                                    showReceiveDialog(it)
                                }
                            }
                        }
                        // Dismisses as soon as the request starts, not when it returns.
                        dialog.dismiss()
                    }
                }).show()
        }
    }


    fun showReceiveDialog(plazaReciveVo: PlazaReciveVo) {
        // Tells the dismiss paths apart. The add-teacher button sets it so the activity stays open
        // while teacher info loads; any other dismiss finishes the activity.
        var keepOpen = false
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_square_receive) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val binding = DialogSquareReceiveBinding.bind(v!!)
                binding.apply {
                    tvType.text = plazaReciveVo.tip
                    tvWarning.text = plazaReciveVo.warmTip
                    tvPhone.text = "登录手机号: " + plazaReciveVo.phone.orEmpty()
                    btnAddTeacher.singleClick {
                        keepOpen = true
                        dialog?.dismiss()
                        mViewModel.getTeacherInfo(appId = appId, goodId, activityId) {
                            showAddTeacherDialog(it)
                        }
                    }
                    btnUse.singleClick {
                        dialog?.dismiss()
                        handleUseApp()
                    }
                }
            }
        }).setCancelable(false).setMaskColor(ContextCompat.getColor(this, R.color.black80))
            .onDismiss {
                // RESULT_OK is set on every dismiss, even when the activity stays open for the
                // teacher dialog.
                setResult(RESULT_OK)
                if (!keepOpen) finish()
            }
    }


    fun showAddTeacherDialog(squareTeacherInfo: SquareTeacherInfo) {
        // Gated on the resumed state because both the status-2 button and the receive dialog call
        // it from a network callback.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Main) {
                CustomDialog.show(object :
                    OnBindView<CustomDialog>(R.layout.dialog_square_add_teacher) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val binding = DialogSquareAddTeacherBinding.bind(v!!)
                        binding.apply {
                            tvTeacherName.text = squareTeacherInfo.teacherName ?: ""
                            tvAppName.text = squareTeacherInfo.appName ?: ""
                            Coil.imageLoader(ivAvatar.context).enqueue(
                                ImageRequest.Builder(ivAvatar.context)
                                    .data(squareTeacherInfo.teacherAvatar)
                                    .target(ivAvatar)
                                    .build()
                            )
                            // 加载二维码
                            squareTeacherInfo.qrCode?.let { qrCode ->
                                Coil.imageLoader(ivQrCode.context).enqueue(
                                    ImageRequest.Builder(ivQrCode.context)
                                        .data(qrCode)
                                        .target(ivQrCode)
                                        .build()
                                )
                            }
                            // Returning true consumes the long press. The QR code URL and link are
                            // passed even when null, since the null check above only skips the
                            // image load.
                            ivQrCode.setOnLongClickListener {
                                recognizeQrCodeAndOpenWeChat(
                                    squareTeacherInfo.qrCode,
                                    squareTeacherInfo.link
                                )
                                dialog?.dismiss()
                                true
                            }
                            btnAddTeacher.singleClick {
                                addTeacher(this@SquareWebActivity, squareTeacherInfo.link)
                                dialog?.dismiss()
                            }
                        }
                    }
                }).setCancelable(false).setMaskColor(ContextCompat.getColor(this@SquareWebActivity, R.color.black80))
                    .onDismiss {
                        setResult(RESULT_OK)
                        finish()
                    }
            }
        }
    }

    /**
     * Acts only when a package name is set; a scheme with no package does nothing. If the package
     * is installed, the scheme is opened when set, falling back to launching the app by package
     * when no activity handles it. If the package is missing, a download page opens in the
     * browser, with the app market as the fallback.
     */
    internal fun handleUseApp() {
        // Returns early when both targets are empty.
        if (TextUtils.isEmpty(androidPackage) && TextUtils.isEmpty(androidScheme)) return
        if (!TextUtils.isEmpty(androidPackage)) {
            if (InstallUtil.isAppInstalled(this, androidPackage)) {
                if (!TextUtils.isEmpty(androidScheme)) {
                    try {
                        //跳转到指定页面
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(androidScheme))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        InstallUtil.openApp(this, androidPackage)
                    }
                } else {
                    InstallUtil.openApp(this, androidPackage)
                }
            } else {
                // Reached only when the package is not installed; this page is the first place a
                // user is sent to get the app.
                val url = "https://download.example/english/page/appUpload.html"

                if (!TextUtils.isEmpty(url)) {
                    try {
                        //跳转到指定页面
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Exception) {
                        // The market page is opened for the same package name when no browser can
                        // open the download page.
                        MarketUtil.gotoMarket(this, androidPackage)
                    }
                } else {
                    MarketUtil.gotoMarket(this, androidPackage)
                }
            }
        }
    }

    /**
     * Both helpers only pass this activity and the arguments on to SquareUtils.
     */
    internal fun recognizeQrCodeAndOpenWeChat(qrCodeUrl: String?, link: String?) {
        SquareUtils.recognizeQrCodeAndOpenWeChat(this, qrCodeUrl, link)
    }

    internal fun addTeacher(context: Context, link: String?) {
        SquareUtils.addTeacher(context, link)
    }

    override fun getLayoutId(): Int =
        R.layout.activity_square_web

    /**
     * JS接口类
     */
    inner class JsBridge {
        /**
         * WebView calls interface methods on a background thread, so the work moves to the main
         * thread before it touches views or the shared fields.
         */
        @JavascriptInterface
        fun loadPlazaGoodDetailPageEvent(obj: String) {
            // 主线程
            lifecycleScope.launch(Dispatchers.Main) {
                // Ignores calls made after the page has moved to a different host from the launch
                // URL, so a page on another site cannot change the button.
                if (Uri.parse(mBinding.webView.url ?: "").host != Uri.parse(intent.getStringExtra("url") ?: "").host) return@launch
                // Gson returns null for an empty string, which the next line stops.
                val activity = Gson().fromJson(obj, SquareActivity::class.java)
                if (activity == null) return@launch
                status = activity.status
                activityId = activity.activityId
                goodId = activity.goodId
                appId = activity.appId
                androidPackage = activity.androidPackage ?: ""
                androidScheme = activity.androidScheme ?: ""
                // Shown even on landing pages, where initData hid it, because the page has now
                // supplied an item.
                mBinding.ivAction.setVisible(true)
                // Wires the button again from the overwritten fields; if activityId or goodId is
                // still -1, it returns early.
                initBottomButton()
            }
        }
    }
}
