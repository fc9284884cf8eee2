/*
 * A developer test screen that hands each button a single action: opening other screens, showing
 * dialogs, playing audio, calling a heartbeat endpoint, or showing diagnostics. onCreate binds the
 * views with ButterKnife and then runs initView, initPlayer, initListener, netTest and
 * getMemoryInfo in that order. The only state the handlers share is the devUid preference, the
 * MediaPlayer with its LoudnessEnhancer, playerPrepared, count and maskView. The devUid preference
 * is written by save and clear and read back by initView on the next launch. The player and
 * enhancer are set up in initPlayer, started from the addVoice button and released in onDestroy.
 */
package com.pelralia.melmenex.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import cn.drarolix.common.sp.SPUtil
import cn.drarolix.constants.Converts
import cn.drarolix.httpframe.HttpControl
import cn.drarolix.util.SoundUtils
import cn.drarolix.util.sys.InstallUtil
import com.kongzue.dialogx.dialogs.onDismiss

import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.login.NewRegisterActivity
import com.pelralia.melmenex.activity.login.RegisterAfterQuestActivity
import com.pelralia.melmenex.activity.login.RegisterSuccessActivity
import com.pelralia.melmenex.base.CommonWebActivity
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.dialog.JisuanDialog
import com.pelralia.melmenex.dialog.MsgExitDialog
import com.pelralia.melmenex.dialog.Vip118DialogUtils
import com.pelralia.melmenex.dialog.MsgRemindDialog
import com.pelralia.melmenex.utils.ActivityJumpUtils
import com.pelralia.melmenex.utils.AppInfoUtils
import com.pelralia.melmenex.utils.EncryptUtils
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.PackageUtils
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.CustomToast

import java.io.IOException

import jaygoo.widget.wlv.WaveLineView

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class DevActivity : SqBaseActivity() {
    /**
     * Tap counter for testTreadToast, starting at 1. The first tap (1f, odd) toasts on the calling
     * thread, the second (2f, even) toasts from a new Thread, and so on alternately.
     */
    var count = 1f
    @BindView(R.id.ivBack)
    lateinit var ivBack: View

    @BindView(R.id.btnSave)
    lateinit var btnSave: View

    @BindView(R.id.btnClean)
    lateinit var btnClean: View

    @BindView(R.id.tvUserId)
    lateinit var tvUserId: TextView

    @BindView(R.id.etUserId)
    lateinit var etUserId: EditText

    /**
     * Nullable, so its click listener is attached with ?. and is skipped whenever the field is
     * null.
     */
    @JvmField
    @BindView(R.id.dogMemoir)
    var dogMemoir: View? = null

    @JvmField
    @BindView(R.id.btnToggle118DialogTest)
    var btnToggle118DialogTest: View? = null

    @BindView(R.id.addVoice)
    lateinit var addVoice: View
    /**
     * Holds the overlay added by showMask so hideMask can remove that same view. Null means no
     * overlay is currently attached.
     */
    private var maskView: View? = null

    // 新注册链路测试入口
    @JvmField
    @BindView(R.id.btntest1)
    var btnTest1: View? = null
    @JvmField
    @BindView(R.id.btnTest2)
    var btnTest2: View? = null
    @JvmField
    @BindView(R.id.btnTest3)
    var btnTest3: View? = null
    @JvmField
    @BindView(R.id.btnTest4)
    var btnTest4: View? = null

    @BindView(R.id.normalVoice)
    lateinit var normalVoice: View

    @BindView(R.id.tvFounder)
    lateinit var tvFounder: TextView

    @BindView(R.id.apiBtn)
    lateinit var apiBtn: View

    /**
     * Created in initPlayer and released in onDestroy. Nothing may call start() until
     * playerPrepared is true.
     */
    private lateinit var player: MediaPlayer
    private lateinit var loudnessEnhancer: LoudnessEnhancer
    /**
     * Set only by the prepared callback and never cleared. It is the single gate on the addVoice
     * handler.
     */
    private var playerPrepared = false
    /**
     * setContentView must come before ButterKnife.bind, and bind before the init methods, because
     * those methods read the bound lateinit views and call findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dev)
        ButterKnife.bind(this)

        initView()
        initPlayer()

        initListener()
        netTest()
        getMemoryInfo()
    }

    private fun initView() {
        // A missing or empty stored value leaves the label with its layout text. Clearing stores
        // "", which counts as empty here.
        val devUid = SPUtil.getStringValue(this , "devUid")
        if (!TextUtils.isEmpty(devUid)){
            tvUserId.text = devUid
        }

        apiBtn.setOnClickListener {
            testTreadToast()
        }

        // Looked up by id rather than bound. The animation keeps running until onDestroy calls
        // release() on the same view.
        findViewById<WaveLineView>(R.id.view_wave).startAnim()

        findViewById<WaveLineView>(R.id.view_wave).setOnClickListener {
            PackageUtils.judgementMarket(this)
        }
    }

    private fun testTreadToast() {
        // Even counts run the toast on a fresh background thread, odd counts on the thread that
        // handled the click. count rises by one after either branch.
        if (count % 2 == 0f) {
            Thread {
                CustomToast.showToast(this, "哈哈哈_子线程")
            }.start()
        } else {
            CustomToast.showToast(this, "哈哈哈_主线程")
        }
        count++
    }

    private fun gotoTestThousandsActivity() {
        val dialog = JisuanDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setLeftBtnText("取消").setRightBtnText("确认")
            setCalculateOnRight(true)
            setOnClickBottomListener(object : JisuanDialog.OnClickBottomListener {
                // 计算答对后进入；这里没有答题进度，按空进度打开
                override fun onRightClick() = onRightBtnClicked(0, null, null, null)

                override fun onLeftClick() = onLeftBtnClicked(null)

                // Only the (0, null, null, null) call from onRightClick reaches this, so the
                // bundle stays empty on that path.
                fun onRightBtnClicked(type: Int, result: Int?, totalQuestionCount: Int?, rightCount: Int?) {
                    dismiss()
                    startActivity(Intent(this@DevActivity, SuanshushendongActivity::class.java).putExtras(
                        Bundle().also{
                            // Extras are written only when type is 2 and result is non-null and at
                            // most totalQuestionCount, and then both counts must be non-null or !!
                            // throws. Example: type 2, result 5, total 10, right 4 sets the user
                            // flag, puts 4 and 10, and enables the VIP check.
                            if (type == 2 && result != null && result <= totalQuestionCount!!) {
                                it.putInt(ActivityJumpUtils.KEY_IF_USER, 1)
                                it.putInt(ActivityJumpUtils.KEY_CUR_ANSWER_RIGHT_COUNT, rightCount!!)
                                it.putInt(ActivityJumpUtils.KEY_CUR_ANSWER_COUNT, totalQuestionCount)
                                it.putBoolean(ActivityJumpUtils.KEY_EXTRA_ANSWER_CHECK_SHOWVIP, true)
                            }
                        }
                    ))
                }

                fun onLeftBtnClicked(view: View?) {
                    dismiss()
                }
            })
        }.show()
    }

    private fun showMask() {
        // The overlay is added as the last child of the window's decor view, so it draws above the
        // whole layout. Its color comes from the black50 resource.
        val root = window.decorView as ViewGroup
        maskView = View(this).apply {
            setBackgroundColor(ContextCompat.getColor(this@DevActivity, R.color.black50))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        root.addView(maskView)
    }

    private fun hideMask() {
        // Does nothing when no overlay is attached. Nulling the field afterwards lets a later
        // showMask add a fresh overlay.
        maskView?.let {
            val root = window.decorView as ViewGroup
            root.removeView(it)
            maskView = null
        }
    }

    /**
     * Handlers use three kinds of view: ButterKnife lateinit views, nullable bound views reached
     * through ?., and views looked up with findViewById. Each handler acts only when clicked.
     */
    private fun initListener() {
        btnTest1?.setOnClickListener {
            startActivity(
                Intent(this, WordsReportContainerActivity::class.java)
                    .putExtra("fromRegister", true).putExtra("isNatureRegister", true)
            )
        }
        btnTest2?.setOnClickListener {
            Log.d("点击按钮","点击按钮 2: ")
            tips("点击按钮 2")

            startActivity(
                Intent(this, NewRegisterActivity::class.java)
                    .putExtra("fromRegister", true).putExtra("loginPhone",
                    "13800000000"
                ))
        }
        btnTest3?.setOnClickListener {
            startActivity(
                Intent(this, RegisterAfterQuestActivity::class.java)
            )
        }
        btnTest4?.setOnClickListener {
            startActivity(
                Intent(this, RegisterSuccessActivity::class.java)
            )
        }
        btnToggle118DialogTest?.setOnClickListener {
            Vip118DialogUtils.show118LoginInDialog(this,"")?.apply {
                onDismiss {

                }
            }

        }


        dogMemoir?.setOnClickListener {
            // The text typed in edHand becomes the page URL. An empty or null text falls back to
            // the fixed page.
            val url = findViewById<EditText>(R.id.edHand).text?.toString()
            val intent = Intent(this, HandwritingWebViewActivity::class.java)
            val handUrl = if (TextUtils.isEmpty(url)) ("https://web.example/ch/web/page/wordStrokeAnimat.html?wordId=8369") else url
            intent.putExtra("handwriting_url", handUrl)
            startActivity(intent)
        }

        findViewById<Button>(R.id.btnLandscapePictureBook).setOnClickListener {
            startActivity(Intent(this, LandscapePictureBookTestActivity::class.java))
        }

        findViewById<Button>(R.id.btnLandscapePictureBookP2).setOnClickListener {
            // Same screen as the button above, but the extras choose the asset directory and JSON
            // file it loads.
            val intent = Intent(this, LandscapePictureBookTestActivity::class.java).apply {
                putExtra("asset_dir", "p2")
                putExtra("json_name", "book2.json")
            }
            startActivity(intent)
        }

        findViewById<Button>(R.id.btnReadProcessViewTest).setOnClickListener {
            startActivity(Intent(this, ReadProcessViewTestActivity::class.java))
        }

        findViewById<Button>(R.id.btGoWeb).setOnClickListener {
            val url = "https://pages.example/page/record/soundRecordDetailSJ.html?id=3670970&source=growStartSound"
            startActivity(
                Intent(this@DevActivity,CommonWebActivity::class.java)
                    .putExtra("url", url)
            )
        }
        findViewById<Button>(R.id.tvMsgExit).setOnClickListener {
            MsgExitDialog(this).show()
            startActivity(
                Intent(this, BindPhoneActivity::class.java)
            )
        }
        findViewById<Button>(R.id.tvMsgRemin).setOnClickListener {
            MsgRemindDialog(this@DevActivity).show()
        }
        findViewById<Button>(R.id.btnSign).setOnClickListener{
            // The three signing digests come from AppInfoUtils and are shown in tvSign. The text
            // is assigned inside the try after getMD5(this, true), so an exception from that call
            // leaves tvSign unchanged and is swallowed.
            val sb = StringBuilder()
            sb.append("MD5:${AppInfoUtils.getMD5(this)}\n")
            sb.append("Sha1:${AppInfoUtils.getSha1(this)}\n")
            sb.append("Sha256:${AppInfoUtils.getSHA256(this)}")
            try {
                val appInfo1 = AppInfoUtils.getMD5(this, true)
                findViewById<TextView>(R.id.tvSign).text = sb
                // Logs whether the 32-character MD5 of the getMD5(this, true) result equals the
                // fixed hex string.
                Log.d("===dbg===","签名信息是否匹配="+TextUtils.equals(EncryptUtils.getMD5Str(appInfo1,32),"0613ba5b05474904d8ee4385e4391349"))
            } catch (e: Exception) {

            }
        }
        findViewById<Button>(R.id.btnJump).setOnClickListener {
            val pkgName = "com.pelralia.sqjiazhangduan"
            // If the package is installed, its launch intent is started with the extra
            // jumpType=unLock. Otherwise the market page for that package opens.
            if (InstallUtil.isAppInstalled(this, pkgName)) {
                // 直接打开家长端并传 extra
                val intent = application?.packageManager
                    ?.getLaunchIntentForPackage(pkgName)?.apply {
                        putExtra("jumpType", "unLock")
                    }
                startActivity(intent)
            } else {
                // 未安装则跳应用市场下载家长端
                MarketUtil.gotoMarket(this, pkgName)
            }

        }
        ivBack.setOnClickListener {
            finish()
        }
        btnSave.setOnClickListener {

            // The stored id is the typed text, an underscore and a 32-character MD5 of the text
            // with a fixed suffix appended. Typing 42 stores 42_ followed by the digest of 42 plus
            // that suffix. The label and the devUid preference get the same combined value.
            var uid = etUserId.text.toString()
            uid+="_${EncryptUtils.getMD5Str(uid+"SALT_PLACEHOLDER",32)}"
            tvUserId.text = uid
            SPUtil.setStringValue(this ,"devUid" ,uid)
        }

        btnClean.setOnClickListener {
            // Writes an empty string rather than removing the key. initView treats that like a
            // missing value.
            SPUtil.setStringValue(this ,"devUid" ,"")
            tvUserId.text = ""
            CustomToast.showToast(this,"清除成功")
        }

        addVoice.setOnClickListener {
            // Taps before asynchronous preparation finishes are ignored. Playback always goes
            // through the one player carrying the enhancer gain.
            if (playerPrepared) player.start()
        }
        normalVoice.setOnClickListener {
            // Plays the same audio address through SoundUtils, which is not attached to the
            // LoudnessEnhancer created in initPlayer.
            SoundUtils.getInstance()
                .playOnline("https://media.example/audio/articleTitleSound/590.mp3")
        }

        findViewById<Button>(R.id.versionBtn).setOnClickListener {
            startActivity(Intent(this, UpdateManagerActivity::class.java))
        }

        ParentClassData()

        findViewById<Button>(R.id.testBtn).setOnClickListener {

        }

    }

    private fun initPlayer() {
        // Preparation runs asynchronously, so the network fetch of the source does not block
        // onCreate. A failing setDataSource is only printed.
        player = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            reset()

            try {
                setDataSource("https://media.example/audio/articleTitleSound/590.mp3")
            } catch (e: IOException) {
                e.printStackTrace()
            }

            prepareAsync()
            setOnPreparedListener {
                playerPrepared = true
            }
        }

        // The enhancer binds to the player's audio session, so only this player's output is
        // boosted. setTargetGain takes millibels, so 2000 adds 20 dB. The log shows the gain
        // before and after the change.
        loudnessEnhancer = LoudnessEnhancer(player.audioSessionId)
        val preTargetGain=loudnessEnhancer.targetGain
        loudnessEnhancer.setTargetGain(2000)
        Log.d("===dbg===","preTargetGain=${preTargetGain},nowTargetGain=${loudnessEnhancer.targetGain}")
        loudnessEnhancer.enabled=true

    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen awake while the activity is in the foreground. onStop clears the flag
        // and the next onResume sets it again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun netTest() {
        // Shows the loading indicator, then sends a GET to the heartbeat path under
        // Converts.BASEURL using the client from HttpControl. enqueue runs the callbacks on an
        // OkHttp worker thread, and both success and failure dismiss the indicator.
        findViewById<Button>(R.id.netBtn).setOnClickListener {
            showLoading()

            val client=HttpControl.getInstance(this).client
            client.newCall(
                Request.Builder()
                    .url(Converts.BASEURL+"operations/heartbeat")
            .build())
                .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    dismissLoading()
                }

                override fun onResponse(call: Call, response: Response) {
                    Log.e("===dbg===","code===>${response.code}")
                    // Only the status code is read. Closing the response releases its body and
                    // connection.
                    response.close()
                    dismissLoading()
                }
            })
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The wave view, enhancer and player are the resources started in initView and initPlayer.
        // The enhancer is released before the player whose session it is attached to.
        findViewById<WaveLineView>(R.id.view_wave).release()
        loudnessEnhancer.release()
        player.release()
    }

    private fun getMemoryInfo() {
        val mActivityManager =
            this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val textView = findViewById<TextView>(R.id.tvMemory)
        // Runtime figures cover this process's Java heap: maxMemory is the ceiling, totalMemory
        // the part currently reserved and freeMemory the unused share of that.
        val maxMemory = Formatter.formatFileSize(baseContext, Runtime.getRuntime().maxMemory())
        val memoryTotal = Formatter.formatFileSize(baseContext, Runtime.getRuntime().totalMemory())
        val memoryFree = Formatter.formatFileSize(baseContext, Runtime.getRuntime().freeMemory())
        // Used heap is reserved minus free. For example, 64 MB reserved with 16 MB free shows 48
        // MB. Formatter turns each byte count into a readable size string.
        val memoryOccupy =
            Formatter.formatFileSize(baseContext, Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
        val currentMemory = StringBuilder()
        currentMemory.append("app可用的最大内存：")
        currentMemory.append(maxMemory)
        currentMemory.append("\n")
        currentMemory.append("app已占用的内存：")
        currentMemory.append(memoryTotal)
        currentMemory.append("\n")
        currentMemory.append("APP剩余内存：")
        currentMemory.append(memoryFree)
        currentMemory.append("\n")
        currentMemory.append("APP当前使用的内存：")
        currentMemory.append(memoryOccupy)
        currentMemory.append("\n")
        currentMemory.append("系统当前可用内存：")
        currentMemory.append(getAvailMemory())
        currentMemory.append("\n")

        currentMemory.append("设备宽度：")
        // The screen width in pixels is converted to dp through SQDeviceInfoUtil before it is
        // shown.
        currentMemory.append(SQDeviceInfoUtil.px2dp(this, SQDeviceInfoUtil.screenWidth(this).toFloat()))
        currentMemory.append("dp")
        currentMemory.append("\n")

        currentMemory.append("设备尺寸：")
        currentMemory.append(SQDeviceInfoUtil.getScreenInch(this))
        currentMemory.append("寸")
        currentMemory.append("\n")

        currentMemory.append("dpi：")
        currentMemory.append(SQDeviceInfoUtil.getDensityDpi(this))
        currentMemory.append("\n")

        currentMemory.append("Density：")
        currentMemory.append(SQDeviceInfoUtil.getDensity(this))
        currentMemory.append("\n")

        currentMemory.append("分辨率：")
        currentMemory.append(SQDeviceInfoUtil.getResolution(this))
        currentMemory.append("\n")

        // All the memory and screen lines are written into tvMemory once, during onCreate, and
        // never refreshed.
        textView.text = currentMemory

    }

    /**
     * 获取当前可用内存大小
     */
    private fun getAvailMemory(): String? {
        // availMem is the device-wide available RAM reported by ActivityManager, unlike the
        // per-process Runtime values in getMemoryInfo.
        val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        return Formatter.formatFileSize(baseContext, memoryInfo.availMem)
    }
}
