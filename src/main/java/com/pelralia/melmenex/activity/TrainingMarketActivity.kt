/*
 * Shows the price of one fixed training-camp product and starts a WeChat payment for it. onCreate
 * sizes the banner image, wires the back and buy controls, and loads the price once through
 * getData. A buy tap runs getData(true), which fetches the same goods record, caches it for push
 * reporting, and calls createOrder. createOrder turns the server's order fields into a PayReq and
 * closes the screen. The "支付状态" and "支付套餐" preference keys are shared by getShowDialog,
 * createOrder and the dialog's cancel handler, which read, set and reset the payment outcome and
 * package type.
 */
package com.pelralia.melmenex.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lorrarex.lib_wenchang.utils.singleClick
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.Goods
import com.pelralia.melmenex.bean.PayBean
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityTrainingMarketBinding
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.dialog.PayDialog
import com.pelralia.melmenex.utils.BDPushHelper
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.view.CustomToast

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrainingMarketActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainingMarketBinding
    /**
     * Source-page tag from the launching intent, attached to the buy-click analytics event. It
     * falls back to an empty string when the extra is absent.
     */
    private var sourcePage = ""
    /**
     * Stays null until onCreate creates it, so createOrder reaches the WeChat API only through a
     * safe call.
     */
    private var api: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_training_market)
        QMUIStatusBarHelper.translucent(this) // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        api = WXAPIFactory.createWXAPI(applicationContext, "WX_APP_ID_PLACEHOLDER")
        sourcePage = intent.getStringExtra("sourcePage") ?: ""
        binding.tvTitle.text = "阅读训练营"
        binding.btnBack.setOnClickListener {
            finish()
        }

        // The drawable is set before getImageDisplayRect runs because that method reads the view's
        // current drawable and image matrix.
        val len = binding.classImage
        len.setImageResource(R.drawable.class_lesson_bg_market)
        val rectDest = getImageDisplayRect(len)
        // Example: a 600×900 display rect on a 1080-pixel-wide screen gives a height of 900 / 600
        // × 1080 = 1620, rounded into the layout params.
        val screenWidth = getScreenWidth(this)
        // scale the image height to the screen width, keeping its aspect ratio
        val bgHeight = 1f * rectDest.height() / rectDest.width() * screenWidth
        val layoutParams = len.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = Math.round(bgHeight)
        len.layoutParams = layoutParams
        // The buy image and the price text share one handler. Each logs the click and then fetches
        // the goods again with order creation enabled, rather than reusing the price already
        // shown.
        binding.ivBuy.singleClick {
            MobConstants.pushWithSourcePage(this, "118buypage_buybtn_click", sourcePage)
            getData(true)
        }
        binding.tvNewPrices.singleClick {
            MobConstants.pushWithSourcePage(this, "118buypage_buybtn_click", sourcePage)
            getData(true)
        }
        // Initial load with createOrder defaulting to false, so it only fills in the price labels.
        getData()
        // Page-view analytics event keyed by the stored user id.
        val dataMap = HashMap<String, String>()
        val uid: String = SPManager.getUid(QDApplication.getContext())
        dataMap["userId"] = uid
        MobclickAgent.onEvent(this, "MK_page_total_view_count_vip7", dataMap)
    }

    /**
     * Fetches the product by its fixed goods key behind a loading dialog. On success it parses the
     * payload into Goods. When createOrder is true it caches the goods and places an order with
     * its id, and in every success case it then refreshes the price labels. Failure or a
     * non-success result only shows a toast.
     */
    private fun getData(createOrder: Boolean = false) {
        val dialog = LoadingAlertDialog(this)
        dialog.show()
        val params = HashMap<String, String>()
        val entCode = "ZLH_lorrarex_market_sub01"
        params["goodsKey"] = entCode
        ApiService.getInstance(this)
                .getUid("goodsInfo/getGoodsInfoByGoodsKey", params)
                .enqueue(object : Callback<JSONObject> {
                    override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                        // Callbacks can arrive after the screen has closed. Returning early skips
                        // touching a finished activity, and the loading dialog is left undismissed
                        // in that case.
                        if (isFinishing || isDestroyed) return
                        dialog.dismiss()
                        val result = HttpResult(response.body())
                        val model = result.dataStr

                        if (result.isSuccess) {
                            // The dataStr payload is parsed through toString, so its shape must
                            // match the Goods bean for the id and prices to be filled.
                            val goods: Goods = JSON.parseObject(model.toString(), Goods::class.java)
                            if (createOrder) {
                                BDPushHelper.cachePurchaseGoods(goods)
                                createOrder(goods.id)
                            }
                            showPrice(goods)
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), result.msg, 2000)
                        }
                    }

                    override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                        if (isFinishing || isDestroyed) return
                        dialog.dismiss()
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000)
                    }
                })
    }

    /**
     * Sets the old price with a strike-through flag, OR-ed in so existing paint flags are kept.
     * The current price is built as a spannable of three pieces, with only the number enlarged (40
     * on a tablet, 30 otherwise).
     */
    private fun showPrice(goods: Goods) {
        binding.tvOldPrices.text = "原价 " + goods.oldPrice + "元"
        binding.tvOldPrices.paintFlags = (binding.tvOldPrices.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        // A zero price shows as "0". Any other float uses Kotlin's string form, so 9.9f shows
        // "9.9" and 10f shows "10.0".
        val price: String = if (goods.price == 0f) "0" else "" + goods.price
        val endPrice = price
        binding.tvNewPrices.buildSpannableString {
            addText("限时")
            addText(endPrice) {
                setSize(if (isPad()) 40 else 30)
            }
            addText("元领取")
        }
    }

    /**
     * Asks the server to create an order for the goods id, with "original" fixed to "0". A
     * successful response carries the WeChat prepay fields that become the PayReq.
     */
    private fun createOrder(goodsId: Int) {
        if (isFinishing || isDestroyed) return
        val params = HashMap<String, String>()
        params["goods_id"] = "" + goodsId
        params["original"] = "0"
        val dialog = LoadingAlertDialog(this)
        dialog.show()
        ApiService.getInstance(this)
                .getUid("APPpay/createorder", params)
                .enqueue(object : Callback<JSONObject> {
                    override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                        if (isFinishing || isDestroyed) return
                        dialog.dismiss()
                        val result = HttpResult(response.body())
                        if (result.isSuccess) {
                            val data = result.data
                            if (data != null) {
                                // Each PayReq field is copied from a same-purpose key in the
                                // response. The sign comes from "paySign", not "sign".
                                val req = PayReq()
                                req.appId = data.getString("appid")
                                req.partnerId = data.getString("partnerid")
                                req.prepayId = data.getString("prepayid")
                                req.nonceStr = data.getString("noncestr")
                                req.timeStamp = data.getString("timestamp")
                                req.packageValue = data.getString("package")
                                req.sign = data.getString("paySign")
                                api?.sendReq(req)
                                // The screen closes as soon as the request is handed to WeChat.
                                // Execution still continues to the preference writes below.
                                finish()
                            }
                            // These writes run on any successful response, even when data is null
                            // and no payment was sent. They set the refresh flag and record
                            // package type 1, which getShowDialog later passes on to the dialog.
                            SPManager.setRefresh(this@TrainingMarketActivity, true)
                            SPUtil.putInt(this@TrainingMarketActivity, "支付套餐", "goodType", 1)
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), result.msg, 2000)
                        }
                    }

                    override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                        if (isFinishing || isDestroyed) return
                        dialog.dismiss()
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000)
                    }
                })
    }

    @Suppress("DEPRECATION")
    fun getScreenWidth(context: Context): Int {
        val wm: WindowManager = context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        val d = wm.defaultDisplay
        d.getMetrics(dm)
        return dm.widthPixels // 屏幕宽度
    }

    /**
     * Multiplies the drawable's intrinsic size by the X and Y scale entries of the image matrix,
     * and centres the scaled size on the intrinsic size. Example: a 400×300 drawable at scale 2
     * gives 800×600, with left −200 and top −150. Only the width-to-height ratio is used by
     * onCreate.
     */
    fun getImageDisplayRect(imageView: ImageView): Rect {
        val viewMatrix: Matrix = imageView.imageMatrix
        val matrixArray = FloatArray(10)
        viewMatrix.getValues(matrixArray)
        // MScaleX    [0]
        // MSkewX     [1]
        // Mtranx     [2]
        // MSkewY     [3]
        // MScaleY    [4]
        // MTransy    [5]
        // [0] 为 x 轴的缩放组件  [4] 是 y 轴的放大倍数
        val scaleWidth = matrixArray[0]
        val scaleHeight = matrixArray[4]
        // The drawable must already be set, or this non-null declaration fails.
        val d: Drawable = imageView.drawable
        val origW = d.intrinsicWidth.toFloat()
        val origH = d.intrinsicHeight.toFloat()
        val width = (scaleWidth * origW).toInt()
        val height = (scaleHeight * origH).toInt()
        val rect = Rect()
        rect.left = ((origW - width) / 2).toInt()
        rect.top = ((origH - height) / 2).toInt()
        rect.right = rect.left + width
        rect.bottom = rect.top + height
        return rect
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Acts only when "isPayBack" is "true". A stored type of 0 counts as success, and any other
     * value, including the −3 default, counts as failure. In both cases the cached purchase is
     * reported and the teacher dialog is requested with the saved package type.
     */
    private fun getShowDialog() {
        val preferences: SharedPreferences = QDApplication.getContext().getSharedPreferences("支付状态",
                AppCompatActivity.MODE_PRIVATE)
        val b = preferences.getString("isPayBack", "false")
        val result = preferences.getInt("type", -3)
        val goodsType = SPUtil.getInt(this, "支付套餐", "goodType", 0)
        if ("true" == b) {
            if (result == 0) {
                BDPushHelper.consumeCachedPurchaseAndReport(true) //消费成功
                getTeacher("success", goodsType)
            } else {
                BDPushHelper.consumeCachedPurchaseAndReport(false)
                getTeacher("error", goodsType)
            }
        }
    }

    /**
     * Requests the post-payment dialog content for "success" or "error". It uses the application
     * context and, unlike the other requests, checks no activity state before showing the dialog
     * or a toast.
     */
    fun getTeacher(type: String, goodType: Int) {
        val params = HashMap<String, String>()
        params["type"] = type
        ApiService.getInstance(QDApplication.getContext())
                .getUid("teacherInfo/pay", params)
                .enqueue(object : Callback<JSONObject> {
                    override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                        val result = HttpResult(response.body())
                        val model = result.resultStr
                        if (result.isSuccess) {
                            // resultStr is parsed into PayBean, whose title, text and QR-code URL
                            // fill the dialog.
                            val bean = JSON.parseObject(model, PayBean::class.java)
                            showDialog(bean.title, bean.text, bean.qrCode, goodType)
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), result.msg, 2000)
                        }
                    }

                    override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000)
                    }
                })
    }

    /**
     * Builds a PayDialog from the fetched text and image. The bottom actions either save the shown
     * image or dismiss the dialog and clear the stored payment outcome.
     */
    fun showDialog(title: String?, message: String?, imageUrl: String?, goodType: Int) {
        val dialog = PayDialog(this)
        dialog.setTitleStr(title)
        dialog.setMessageStr(message)
        dialog.setImageUrl(imageUrl)
        dialog.setGoodType(goodType)
        dialog.setOnClickBottomListener(
                object : PayDialog.OnClickBottomListener {
                    override fun onExplainClick() {
                        // Only checks whether storage permission is already granted; it never
                        // requests it. Without the permission the user is told to enable it in
                        // settings.
                        if ((ContextCompat.checkSelfPermission(this@TrainingMarketActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED)) {
                            //未开启存储权限
                            CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000)
                        } else {
                            // Requires the dialog's image view to exist, otherwise the non-null
                            // assertion throws. Only a loaded BitmapDrawable is saved; any other
                            // drawable, or none, is skipped.
                            val drawable: Drawable? = dialog.weiXinBn!!.drawable
                            val bitmap: Bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return
                            saveImage(bitmap)
                        }
                    }

                    // Resets the outcome keys to the same defaults getShowDialog reads ("false"
                    // and −3) and sets the package type to 0. A later check therefore finds no
                    // pending payment and shows nothing.
                    override fun onCancelClick() {
                        dialog.dismiss()
                        val sharedPreferences = QDApplication.getContext()
                                .getSharedPreferences("支付状态", AppCompatActivity.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putString("isPayBack", "false")
                        editor.putInt("type", -3)
                        // commit writes synchronously, so the reset is stored before the method
                        // returns.
                        editor.commit()
                        SPUtil.putInt(this@TrainingMarketActivity, "支付套餐", "goodType", 0)
                    }
                })
                .show()
    }

    // 保存图片
    internal fun saveImage(image: Bitmap) {
        // Writes the bitmap as a JPEG at quality 100 into the public Pictures directory, creating
        // it if needed. It then asks the media scanner to index the file and shows a toast.
        var savedImagePath = ""
        // A millisecond timestamp in the name keeps repeated saves from overwriting one another.
        val imageFileName = "lorrarex_" + System.currentTimeMillis().toString() + ".jpg"
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "")

        var success = true
        // If the directory cannot be created, success stays false and the method ends with no file
        // written and no message shown.
        if (!storageDir.exists()) {
            success = storageDir.mkdirs()
        }
        if (success) {
            val imageFile = File(storageDir, imageFileName)
            savedImagePath = imageFile.absolutePath
            try {
                val fOut: OutputStream = FileOutputStream(imageFile)
                image.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()

            } catch (e: Exception) {
                // A write failure is only printed. The gallery scan and the success toast below
                // are skipped.
                e.printStackTrace()
                return
            }
            // Add the image to the system gallery

            galleryAddPic(savedImagePath)
            CustomToast.showToast(QDApplication.getContext(), "保存成功", 2000)
        }

    }

    /**
     * Broadcasts a scan request for the file URI so the saved picture can appear in gallery apps.
     */
    private fun galleryAddPic(imagePath: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(imagePath)
        val contentUri = Uri.fromFile(f)
        mediaScanIntent.data = contentUri
        sendBroadcast(mediaScanIntent)
    }
}
