/*
 * Hosts the home screen, a five-tab segment over a pager that cannot be swiped. The pager's
 * fragments are built only after the view model delivers the user's app config, and its newUi flag
 * picks either the new or the legacy read and resource pages. initData runs a fixed startup
 * sequence once, while onResume refreshes user info, analytics, daily notices and the font each
 * time the screen returns. LiveData observers update tab badges, store preferences and schedule
 * local notifications. EventBus subscribers route red-dot, navigation and MQTT reading-status
 * events to the tabs, the legacy read fragment and view-model read events; the companion's static
 * instance is cleared in onDestroy.
 */
package com.pelralia.melmenex

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.lfutils.LUtils
import cn.drarolix.util.YUtils
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.PopNotification
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.umeng.analytics.MobclickAgent
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.pelralia.melmenex.Fragment.NewMineFragment
import com.pelralia.melmenex.Fragment.ReadFragment
import com.pelralia.melmenex.Fragment.ResLibraryFragment
import com.pelralia.melmenex.Fragment.community.NewCommunityFragment
import com.pelralia.melmenex.Fragment.main.NewResFragment
import com.pelralia.melmenex.Fragment.main.SquareFragment
import com.pelralia.melmenex.activity.EventActivity
import com.pelralia.melmenex.activity.RecordActivity
import com.pelralia.melmenex.activity.ReplyListActivity
import com.pelralia.melmenex.activity.StoryIndexActivity
import com.pelralia.melmenex.activity.XhsWebActivity
import com.pelralia.melmenex.adapter.MyQMUIFragmentPagerAdapter
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.LoginAccount
import com.pelralia.melmenex.bean.UserAppConfig
import com.pelralia.melmenex.bean.deskmate.PageInitInfo
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityNewMainBinding
import com.pelralia.melmenex.dialog.Vip118DialogUtils
import com.pelralia.melmenex.event.HomeNavigateEvent
import com.pelralia.melmenex.event.HomeRedDotEvent
import com.pelralia.melmenex.event.MqttEvent
import com.pelralia.melmenex.main.NewReadFragment
import com.pelralia.melmenex.manager.ErrorManager
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.mqtt.CloudReadingStatusMessage
import com.pelralia.melmenex.mqtt.MqttCenter
import com.pelralia.melmenex.mqtt.SelfReadingStatusMessage
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.AppInfoUtils
import com.pelralia.melmenex.utils.DispUtil
import com.pelralia.melmenex.utils.EncryptUtils
import com.pelralia.melmenex.utils.handleUmengLink
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.PushHelper
import com.pelralia.melmenex.view.tab.MyQMUITab
import com.pelralia.melmenex.view.tab.MyQMUITabSegment
import com.pelralia.melmenex.view.tab.QMUITabBuilder
import com.pelralia.melmenex.viewmodel.HomeViewModel
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 首页
 */
class QDMainActivity : SqBindActivity<ActivityNewMainBinding, HomeViewModel>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Assigned from the binding in initViews, which initData calls before anything else that
     * touches the pager or tabs.
     */
    private lateinit var mViewPager: QMUIViewPager
    private lateinit var mTabSegment: MyQMUITabSegment
    private lateinit var pagerAdapter: MyQMUIFragmentPagerAdapter
    /**
     * Replaced as a whole by initFragments on every config emission; its order must stay square,
     * community, read, resource, me so positions line up with the companion tab indexes.
     */
    var fragments: MutableList<QMUIFragment> = mutableListOf()
    private lateinit var activityContext: Context

    /**
     * These five stay null until the first config arrives; getMineTab and getCommunityTab look
     * them up in fragments to find their tab positions.
     */
    private var communityFragment: NewCommunityFragment? = null
    private var meFragment: NewMineFragment? = null
    private var squareFragment: SquareFragment? = null
    private var newReadFragment: NewReadFragment? = null
    private var newResFragment: NewResFragment? = null

    // 旧版界面
    private var readFragment: ReadFragment? = null
    private var resLibraryFragment: ResLibraryFragment? = null

    /**
     * These four come from the launching intent in handleIntentExtras; uMengId stays -1 when the
     * "id" extra is absent or not an Int.
     */
    private var uMengTitle: String? = null
    private var uMengFrom: String? = null
    private var uMengType: String? = null
    private var uMengId: Int = -1
    /**
     * Day of week from stringData, Monday 1 through Sunday 7, or 0 if unmatched; it is sent as the
     * notice-config query.
     */
    private var currentWeek: Int = 0

    private var currentPageInfo: PageInitInfo? = null
    private var appConfig: UserAppConfig? = null
    private var isAppConfig: Boolean = false
    /**
     * Asset path loaded by replaceSystemDefaultFont on every onResume.
     */
    var fontPath: String = "fonts/AlibabaPuHuiTiRegular.ttf"
    /**
     * Plain list without duplicate checks; dispatchTouchEvent hands every touch to each entry in
     * registration order.
     */
    private val myTouchListeners: MutableList<MyTouchListener> = ArrayList()

    companion object {
        private const val TAG = "QDMainActivity"
        // These indexes must match the addTab order in initTabs and the fragment order in
        // initFragments.
        val SQUARE_TAB_INDEX = 0
        val COMMUNITY_TAB_INDEX = 1
        val READ_TAB_INDEX = 2
        val RES_LIB_TAB_INDEX = 3
        val ME_TAB_INDEX = 4
        // Set in initData; onDestroy clears it only while it still points at this activity, so a
        // newer instance that already replaced it keeps its reference.
        var instance: QDMainActivity? = null
        // Set in initUmengLink and cleared in onDestroy under the same identity check as instance.
        var mContext: Context? = null
        // True only when the config's print field equals "1"; recomputed on each config emission.
        var printEnable: Boolean = false

    }


    /**
     * Adding the same listener twice makes it receive every event twice; unRegisterMyTouchListener
     * removes one occurrence per call.
     */
    fun registerMyTouchListener(listener: MyTouchListener) {
        myTouchListeners.add(listener)
    }

    fun unRegisterMyTouchListener(listener: MyTouchListener) {
        myTouchListeners.remove(listener)
    }

    /**
     * Registered listeners see the event before the view hierarchy does, so they observe touches
     * even ones a child later consumes; any exception from normal dispatch is swallowed and
     * reported as not handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        for (listener in myTouchListeners) {
            listener.onTouchEvent(ev!!)
        }
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Flips to true on the first successful register, so registerEvent registers at most once per
     * activity instance.
     */
    private val isRegister = AtomicBoolean(false)

    override fun getLayoutId(): Int = R.layout.activity_new_main

    /**
     * Order matters: initViews must run first because later steps use the pager, tab segment and
     * activityContext. initAppConfig only starts the request; fragments and the adapter appear
     * later through the config observer. getNewIntent runs last to copy the record-report flag.
     */
    override fun initData() {
        instance = this
        initViews()
        initEventBus()
        initTabs()
        initPagers()
        initAppConfig()
        initAppSign()
        initAccount()
        initParentControl()
        initDeviceUniqueNo()
        handleIntentExtras()
        initUmengLink()
        initInstallParams()
        checkDeviceVersion()
        getNewIntent(intent)
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission rebuilds all fragments and installs a new adapter, which also resets the
        // pager to the read tab.
        mViewModel.userAppConfigLiveData.observe(this) {
            isAppConfig = true
            appConfig = it
            initFragments(it)
            initViewPager()
        }
        // Runs after every getUserInfo call from onResume; before the config arrives both tab
        // lookups return null, so only the group names are saved.
        mViewModel.userInfoLiveData.observe(this, { userInfo ->
            userInfo?.let {
                val mineTab = getMineTab()
                val communityTab = getCommunityTab()
                SPManager.saveGroupName(
                    QDApplication.getContext(),
                    it.groupName,
                    it.vipGroupName
                )
                // For example, reviewWordCount 3 puts a red point on the mine tab and 0 clears it.
                if (it.reviewWordCount > 0) {
                    mineTab?.setRedPoint()
                } else {
                    mineTab?.clearSignCountOrRedPoint()
                }
                // Precedence is badge text first, then the red-point flag, otherwise the badge is
                // cleared.
                if (it.communityBadgeText != null) {
                    communityTab?.setSignText(it.communityBadgeText)
                } else if (it.isCommunityRedPoint) {
                    communityTab?.setRedPoint()
                } else {
                    communityTab?.clearSignCountOrRedPoint()
                }
                mTabSegment.notifyDataChanged()
            }
        })
        // Notifications are scheduled at most once per calendar day: today's "yyyy-MM-dd" string
        // is checked against a stored list and added to it before the notice list is even
        // examined, so an empty list still uses up the day.
        mViewModel.noticeConfigLiveData.observe(this) { noticeList ->
            val apkEnableArray =
                SPUtil.getApkEnableArray(QDApplication.getContext(), "通知日期")
            Log.d("TAG", "onActivityStarted: $apkEnableArray")
            val format = SimpleDateFormat("yyyy-MM-dd")
            val dateString = format.format(System.currentTimeMillis())
            if (apkEnableArray.contains(dateString)) {
                return@observe
            }
            apkEnableArray.add(dateString)
            SPUtil.saveApkEnableArray(
                QDApplication.getContext(),
                apkEnableArray,
                "通知日期"
            )
            if (noticeList.isNullOrEmpty()) {
                return@observe
            }
            // Year, month and day are built without zero padding; the later yyyy-MM-dd parse still
            // accepts single-digit month and day.
            val currentWeek = Calendar.getInstance()
            // The zone is the device default zone.
            currentWeek.timeZone = TimeZone.getDefault()
            val year = currentWeek.get(Calendar.YEAR).toString()
            val month = (currentWeek.get(Calendar.MONTH) + 1).toString()
            val day = (currentWeek.get(Calendar.DAY_OF_MONTH)).toString()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            for (sendBean in noticeList) {
                getTime(year + "年" + month + "月" + day + "日 " + sendBean.pushTime + ":00")
                val format1 = simpleDateFormat.format(System.currentTimeMillis())
                // pushTime is expected as "HH:mm", since ":00" is appended to give seconds; a
                // string that fails to parse makes compareDate return false and the notice is
                // shown at once.
                val isBeforePushTime = compareDate(
                    format1,
                    "$year-$month-$day ${sendBean.pushTime}:00"
                )
                // Future times are delayed by the gap in seconds: at 18:00:00 with pushTime 20:30
                // the gap is 9000 s, posted as 9,000,000 ms; times already passed today are shown
                // immediately.
                if (isBeforePushTime) {
                    val format2 = simpleDateFormat.format(System.currentTimeMillis())
                    val neededTime = calDateDifferent(
                        format2,
                        "$year-$month-$day ${sendBean.pushTime}:00"
                    )
                    // noticeHandler runs on the main looper; onDestroy removes what is still pending.
                    noticeHandler.postDelayed({
                        val content = sendBean.content ?: ""
                        val id = sendBean.id
                        // sendBean.id serves as both the PendingIntent request code and the
                        // notification id, so notices with distinct ids show as separate entries
                        // and equal ids replace each other.
                        showNotification("适趣AI中文", content, id, intent)
                    }, neededTime * 1000)
                } else {
                    val content = sendBean.content ?: ""
                    val id = sendBean.id
                    showNotification("适趣AI中文", content, id, intent)
                }
            }
        }
        // Stores the pinyin flag under a key per uid; initParentControlInfo skips the request once
        // this key exists.
        mViewModel.parentControlInfoLiveData.observe(this, { parentControlInfo ->
            val key = "control_pinyin" + SPManager.getUid(this)
            val isHasPinyin = parentControlInfo.PINYIN
            SPUtil.setBooleanValue(this, key, (isHasPinyin == 1))
        })

        // Addresses the community tab by its fixed index rather than through getCommunityTab;
        // setSignCount(0) is used for the "has new" state and the tab is re-set before notifying
        // the segment.
        mViewModel.hasMessageLiveData.observe(this, { hasNew ->
            val communityTab = mTabSegment.getTab(COMMUNITY_TAB_INDEX)
            if (hasNew == true) {
                communityTab.setSignCount(0)
            } else {
                communityTab.clearSignCountOrRedPoint()
            }
            mTabSegment.replaceTab(COMMUNITY_TAB_INDEX, communityTab)
            mTabSegment.notifyDataChanged()
        })

    }

    /**
     * Runs on every return to the screen: the track log is scheduled only once per instance,
     * getUserInfo refreshes the badges through its observer, and notices are requested only while
     * notifications are enabled.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        initTrackService()
        initInviteWithGiftUserType()
        getUserInfo()
        handlePushNotification()
        handleFirstRecord()
        checkNotificationPermission()
        replaceSystemDefaultFont()
        handleFreeReading()
    }

    /**
     * A refresh intent short-circuits into a delayed recreate; any other intent is checked for a
     * deep link and for the record-report flag.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (checkRestart(intent)) {
            return
        }
        handleUmengLinkIntent(intent)
        getNewIntent(intent)
    }

    /**
     * When "isRefresh" is set, shows a toast and loading, then after 2200 ms dismisses loading and
     * recreates the activity; returning true tells onNewIntent to stop.
     */
    private fun checkRestart(intent: Intent): Boolean {
        if (intent.getBooleanExtra("isRefresh", false)) {
            CustomToast.showToast(this, "正在切换，请稍后")
            showLoading()
            // 延迟后重建当前界面
            Handler(Looper.getMainLooper()).postDelayed({
                dismissLoading()
                this.recreate()
            }, 2200)
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Tears down what earlier steps set up: EventBus registration, the pending track log, the MQTT
     * center, and delayed notices, which would otherwise still fire after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        cleanupTrackHandler()
        releaseMqttCenter()
        noticeHandler.removeCallbacksAndMessages(null)
        if (instance === this) instance = null
        if (mContext === this) mContext = null
    }

    private fun initViews() {
        mViewPager = mBinding.pager
        mTabSegment = mBinding.tabs
        activityContext = this
    }

    /**
     * A null config or any newUi other than "1" selects the legacy read and resource fragments;
     * both paths create fresh community, mine and square fragments.
     */
    private fun initFragments(it: UserAppConfig?) {
        fragments.clear()
        printEnable = it?.print == "1"
        val newUi = it?.newUi == "1"
        if (newUi == true) {
            newReadFragment = NewReadFragment()
            newResFragment = NewResFragment()
        } else {
            readFragment = ReadFragment()
            resLibraryFragment = ResLibraryFragment()
        }
        val ff = if (newUi == true) newReadFragment else readFragment
        val resFrag = if (newUi == true) newResFragment else resLibraryFragment
        communityFragment = NewCommunityFragment()
        meFragment = NewMineFragment()
        squareFragment = SquareFragment()
        fragments =
            listOf(squareFragment!!, communityFragment!!, ff!!, resFrag!!, meFragment!!).toMutableList()
    }

    /**
     * setupWithViewPager binds the segment to the new adapter; the pager opens on READ_TAB_INDEX,
     * the third tab.
     */
    private fun initViewPager() {
        pagerAdapter = object : MyQMUIFragmentPagerAdapter(supportFragmentManager) {
            override fun createFragment(position: Int): QMUIFragment = fragments[position]
            override fun getCount(): Int = fragments.size
        }
        mViewPager.adapter = pagerAdapter
        mViewPager.fitsSystemWindows = false
        mTabSegment.setupWithViewPager(mViewPager, false)
        mViewPager.currentItem = READ_TAB_INDEX
    }

    private fun initEventBus() {
        registerEvent()
    }

    /**
     * Shared tab styling, with 13sp text normally and 15sp when selected; icon tinting and skin
     * tint changes are turned off so the drawables show as supplied.
     */
    fun getNewTabBuild(): QMUITabBuilder = mTabSegment.tabBuilder()
        .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 15))
        .setDynamicChangeIconColor(false)
        .skinChangeWithTintColor(false)

    /**
     * Adds the five tabs in the order the companion indexes assume; the read tab has no text
     * because its icon is drawn separately in ivMid.
     */
    private fun initTabs() {
        val typeface = Typeface.createFromAsset(assets, "fonts/AlibabaPuHuiTiRegular.ttf")

        fun createTab(
            normalDrawable: Int,
            selectedDrawable: Int,
            text: String,
            config: QMUITabBuilder.() -> Unit = {}
        ) = getNewTabBuild()
            .setNormalDrawable(ContextCompat.getDrawable(this, normalDrawable))
            .setSelectedDrawable(ContextCompat.getDrawable(this, selectedDrawable))
            .setDynamicChangeIconColor(false)
            .setText(text)
            .setTypeface(typeface, typeface)
            .apply(config)
            .build(this)

        mTabSegment.apply {
            addTab(createTab(R.drawable.tab_square, R.drawable.tab_squre_on, "广场"))
            addTab(createTab(R.drawable.tab_community, R.drawable.tab_community_on, "社区"))
            addTab(createTab(R.drawable.tab_read, R.drawable.tab_read_on, ""))
            addTab(createTab(R.drawable.tab_picture_book, R.drawable.tab_picture_book_on, "资源库"))
            addTab(createTab(R.drawable.tab_me, R.drawable.tab_me_on, "我的") {
                setSignCountMarginInfo(0, -10, 20)
            })
        }

        // Clearing first keeps listeners from stacking if tabs are set up again.
        mTabSegment.clearOnTabSelectedListeners()
        mTabSegment.addOnTabSelectedListener(object : MyQMUITabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                // ivMid is reset to the plain read icon on every selection and switched to its on
                // state only when the read tab is chosen.
                mBinding.ivMid.setImageResource(R.drawable.tab_read_2)
                if (index == COMMUNITY_TAB_INDEX) {
                    MobclickAgent.onEvent(this@QDMainActivity, "Click_TabWorkwall")
                } else if(index == READ_TAB_INDEX) {
                    MobConstants.pushWithDefault(this@QDMainActivity,"Home_Page", null)
                    mBinding.ivMid.setImageResource(R.drawable.tab_read_2_on)
                }else if (index == ME_TAB_INDEX){
                    AnalyticsManager.pushLogWithIdType(this@QDMainActivity, "logs/goMinePage", null)
                }
                // The pager cannot be swiped, so tab selection and the programmatic setCurrentItem
                // calls are the only ways pages change.
                mViewPager.setCurrentItem(index, true)
            }

            override fun onTabUnselected(index: Int) {}
            override fun onTabReselected(index: Int) {}
            override fun onDoubleTap(index: Int) {}
        })
    }

    private fun initPagers() {
        mViewPager.setSwipeable(false)
    }

    private fun initAppConfig() {
        mViewModel.getUserAppConfig()
    }

    private fun initAppSign() {
        checkAppSign()
    }

    private fun initAccount() {
        saveCurrentAccount()
    }

    private fun initParentControl() {
        initParentControlInfo()
    }

    private fun initDeviceUniqueNo() {
        pushDeviceUniqueNo()
    }

    /**
     * Reads the launch extras once during initData; "id" is read as an Int here, while
     * handlePushNotification reads the same key as a String, so only the matching type yields a
     * value.
     */
    private fun handleIntentExtras() {
        uMengId = intent.getIntExtra("id", -1)
        uMengType = intent.getStringExtra("type")
        uMengTitle = intent.getStringExtra("title")
        uMengFrom = intent.getStringExtra("from")
        handleUmengType()
    }

    /**
     * A null type does nothing; CloudReading, AppWebView and InviteWithGift are accepted without
     * action, and any unlisted type opens a record. The title is cleared only after the jump has
     * already read it.
     */
    private fun handleUmengType() {
        uMengType?.let {
            when (it) {
                "dmTipMsg" ->
                    MobclickAgent.onEvent(this@QDMainActivity, "deskmate_remind_push_receive")
                "CloudReading" -> {
                }
                "AppWebView" -> {
                }
                "event" -> handleEventJump()
                "ReplyListActivity" -> {
                    startActivity(Intent(QDApplication.getContext(), ReplyListActivity::class.java))
                }
                "ReadFragment" -> handleReadFragmentJump()
                "InviteWithGift" -> {
                }
                else -> handleRecordJump()
            }
            uMengTitle = null
        }
    }

    /**
     * Moves the pager to index 0 before opening the story index for uMengId.
     */
    private fun handleReadFragmentJump() {
        mViewPager.setCurrentItem(0, true)
        Intent(QDApplication.getContext(), StoryIndexActivity::class.java).apply {
            putExtra("id", uMengId)
            putExtra("more", false)
            putExtra("like", "")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
        }
    }

    /**
     * The uid is cut at its first underscore, so "123_abc" becomes "123". A url "u" becomes
     * "u?userId=123&activity=7", and "u?a=1" becomes "u?a=1&userId=123&activity=7".
     */
    private fun handleEventJump() {
        val url = intent.getStringExtra("url")!!
        val activityId = intent.getIntExtra("id", -1)
        var str = SPManager.getUid(this)
        if (!TextUtils.isEmpty(url) && str.contains("_")) {
            str = str.substring(0, str.indexOf("_"))
        }
        val path = if (!TextUtils.isEmpty(url)) {
            "${url}${if (url.contains("?")) "&" else "?"}userId=${str}&activity=$activityId"
        } else url
        EventActivity.goEventActivity(this, intent.getStringExtra("title")!!, path, activityId)
    }

    /**
     * Moves the pager to index 1, the community tab, then opens the record screen using the stored
     * id, title and source.
     */
    private fun handleRecordJump() {
        mViewPager.setCurrentItem(1, true)
        Intent(QDApplication.getContext(), RecordActivity::class.java).apply {
            putExtra("recordId", uMengId)
            putExtra("title", uMengTitle)
            putExtra("from", uMengFrom)
            putExtra("tempType", "")
            startActivity(this)
        }
    }

    /**
     * Besides setting mContext and disabling display-density changes, a launch carrying a data URI
     * is handed to the link SDK, whose callbacks arrive in umlinkAdapter.
     */
    private fun initUmengLink() {
        mContext = this@QDMainActivity
        DispUtil.disabledDisplayDpiChange(resources)
        val data = intent.data
        if (data != null) {
            MobclickLink.handleUMLinkURI(
                this@QDMainActivity, data, umlinkAdapter
            )
        }
    }

    /**
     * Install parameters are fetched 2000 ms after start only until umlinkAdapter.onInstall sets
     * the stored flag, so a completed fetch is not repeated.
     */
    private fun initInstallParams() {
        if (!SPUtil.getBooleanValue(this, "MY_PREFERENCE", "key_Has_Get_InstallParams")) {
            val handler = Handler()
            handler.postDelayed({
                MobclickLink.getInstallParams(this@QDMainActivity, umlinkAdapter)
            }, 2000)
        }
    }


    private fun checkDeviceVersion() {
        // Below Android 9 (API 28) the warning toast is shown once; the stored flag stops it on
        // later launches.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && !SPUtil.getBooleanValue(this, "VERSION_LOW", false)) {
            CustomToast.showToast(this, "当前设备版本较低，使用过程中可能出现卡顿，建议更换设备")
            SPUtil.setBooleanValue(this, "VERSION_LOW", true)
        }
    }

    private fun registerEvent() {
        // Requires both EventBus's own check and the one-shot flag, so a second call never
        // registers again.
        if (!EventBus.getDefault().isRegistered(this) && isRegister.compareAndSet(false, true)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun cleanupTrackHandler() {
        trackRunnable?.let { trackHandler.removeCallbacks(it) }
    }

    private fun releaseMqttCenter() {
        MqttCenter.instance.release()
    }

    /**
     * Created while the activity is being built on the main thread, so both handlers post to the
     * main looper.
     */
    private val trackHandler = Handler()
    private val noticeHandler = Handler(Looper.getMainLooper())
    private var trackRunnable: Runnable? = null
    private var trackServiceInit = false

    /**
     * Schedules a single appRecord log 10 s after the first resume, carrying the app version
     * ("unknown" if unavailable) and the stored invite user type; the runnable is kept so
     * onDestroy can cancel it.
     */
    private fun initTrackService() {
        if (!trackServiceInit) {
            trackRunnable = Runnable {
                val params = hashMapOf(
                    "appVersion" to (LUtils.GetVersion(activityContext) ?: "unknown"),
                    "inviteGiftUserType" to SPManager.getInviteWithGiftUserType(
                        this@QDMainActivity
                    ).toString()
                )
                AnalyticsManager.pushLogWithIdDiff(this@QDMainActivity, "logs/appRecord", params)
            }
            trackHandler.postDelayed(trackRunnable!!, 10000)
            trackServiceInit = true
        }
    }

    private fun initInviteWithGiftUserType() {
        // Only runs when an update bean has been stored; the server returns the user type, which
        // is saved locally.
        if (SPManager.getUpdateBean(this) != null) {
            getUserTypeAndAddUpdateNewAppVersionUser(LUtils.GetVersion(this))
        }
    }

    private fun getUserTypeAndAddUpdateNewAppVersionUser(appVersion: String) {
        val params = hashMapOf(
            "userId" to SPManager.getUid(this),
            "appVersion" to appVersion
        )
        ApiService.getInstance(this).getUid("promotion/getUserTypeAndAddUpdateNewAppVersionUser", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    try {
                        val result = HttpResult(response.body())
                        // The type is read from the parsed result's data object when present,
                        // otherwise from the body's own "data" field, and defaults to 0.
                        val userType =
                            if (result.data != null) result.data.getInteger("data") ?: 0
                            else response.body()?.getIntValue("data") ?: 0
                        SPManager.setInviteWithGiftUserType(this@QDMainActivity, userType)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CustomToast.showToast(this@QDMainActivity, "网络异常，请重试")
                    }
                }

                // Dismisses any loading indicator and shows a network-error toast; the stored user
                // type stays as it was.
                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    dismissLoading()
                    CustomToast.showToast(this@QDMainActivity, "网络错误，加载失败")
                }
            })
    }

    private fun getUserInfo() {
        mViewModel.getUserInfo()
    }

    /**
     * Logs a push-click event only when a String "id" extra is present, passing id, content and
     * time.
     */
    private fun handlePushNotification() {
        val id = intent.getStringExtra("id")
        val content = intent.getStringExtra("content")
        val time = intent.getStringExtra("time")

        if (!TextUtils.isEmpty(id)) {
            val params = hashMapOf<String, String?>().apply {
                put("id", id)
                put("content", content)
                put("time", time)
            }
            MobclickAgent.onEvent(QDApplication.getContext(), "Click_Push", params)
        }
    }

    private fun handleFirstRecord() {
        // Writes "true" only when the key is still empty, so an existing value is never
        // overwritten here.
        val key = SPUtil.getStringValue(QDApplication.getContext(), "录音题目", "isFirstRecord")
        if (key.isEmpty()) {
            SPUtil.setStringValue(
                QDApplication.getContext(),
                "录音题目",
                "isFirstRecord",
                "true"
            )
        }
    }

    private fun checkNotificationPermission() {
        val notification = NotificationManagerCompat.from(QDApplication.getContext())
        // Notice config is requested only when the app may post notifications; otherwise no daily
        // notices are scheduled.
        if (notification.areNotificationsEnabled()) {
            getNotice()
        }
    }

    private fun replaceSystemDefaultFont() {
        replaceSystemDefaultFont(this, fontPath)
    }

    private fun handleFreeReading() {
        // Applies the one-time chance only for users stored as experienced.
        if (SPManager.isExperienced(QDApplication.getContext())) {
            YUtils.setUseOncChance(this)
        }
    }

    private fun handleUmengLinkIntent(intent: Intent) {
        intent.data?.let {
            MobclickLink.handleUMLinkURI(this, it, umlinkAdapter)
        }
    }

    /**
     * A missing extra yields false, so each intent without it resets the view model's flag.
     */
    private fun getNewIntent(intent: Intent?) {
        if (intent == null) return
        val isFromRecordReport =
            intent.getBooleanExtra("isFromRecordReport", false)
        mViewModel.fromReadReport.set(isFromRecordReport)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeRedDotEvent) {
        // Returns early when no tab exists at the position. Hide requests never clear the
        // community tab, whose badge is managed by the user-info and message observers.
        val tab = mTabSegment.getTab(event.position) ?: return
        if (event.isShow) {
            tab.setRedPoint()
        } else {
            if (tab != getCommunityTab()) {
                tab.clearSignCountOrRedPoint()
            }
        }
        mTabSegment.notifyDataChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeNavigateEvent) {
        // Selecting the tab fires the tab listener, which also moves the pager.
        mTabSegment.selectTab(event.index)
        if (event.index == 0 && event.needScroll == true) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mqttEvent: MqttEvent) {
        handleMqttEvent(mqttEvent)
    }

    /**
     * Re-serializes the message data with Gson so its "type" field can be read: "y5" is a
     * self-reading status, "y4" a cloud-reading status, and other types are ignored. Any parse
     * error is caught and logged.
     */
    private fun handleMqttEvent(mqttEvent: MqttEvent) {
        mqttEvent.mqttMessage?.let { message ->
            try {
                val jsonStr = Gson().toJson(message.data)
                val type = org.json.JSONObject(jsonStr).getString("type")
                when (type) {
                    "y5" -> handleSelfReadingMessage(jsonStr)
                    "y4" -> handleCloudReadingMessage(jsonStr)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleSelfReadingMessage(data: String) {
        // Any banner is hidden first; an ended state shows the banner again with the replay URL
        // and opens the web page, while a started state shows the reminder.
        hideCloudPopOpenDialog()
        val message = Gson().fromJson(data, SelfReadingStatusMessage::class.java)
        when (message.zState) {
            "已结束" -> {
                showCloudPopOpenDialog(message.liUrl)
                XhsWebActivity.goXhsWebActivity(this, "", message.liUrl,-1)
            }
            "已开始" -> showCloudRemindDialog(message)
        }
    }

    private fun handleCloudReadingMessage(data: String) {
        val message = Gson().fromJson(data, CloudReadingStatusMessage::class.java)
        // Started shows the banner, ended hides it, and forced entry shows it only when no dialog
        // is held before opening the web page.
        when (message.yState) {
            "已开始" -> showCloudPopOpenDialog(message.liUrl)
            "已结束" -> hideCloudPopOpenDialog()
            "强制进入" -> {
                if (cloudPopOpenDialog == null){
                    showCloudPopOpenDialog(message.liUrl)
                }
                XhsWebActivity.goXhsWebActivity(this, "", message.liUrl,-1)
            }
        }
    }

    private fun showCloudRemindDialog(selfReadingStatusMessage: SelfReadingStatusMessage) {
        // Sent both to the legacy fragment, null under the new UI, and as a view-model event, so
        // whichever read page is active receives it.
        readFragment?.showCloudRemindDialog(selfReadingStatusMessage)
        mViewModel.postReadEvent(HomeViewModel.ReadEvent.ShowCloudRemindDialog(selfReadingStatusMessage))
    }

    private var cloudPopOpenDialog: PopNotification? = null

    /**
     * Like hideCloudPopOpenDialog, it updates the legacy fragment directly and posts the same
     * state for the new read page.
     */
    fun showCloudPopOpenDialog(url: String?) {
        readFragment?.setCloudBannerVisibility(true, url)
        mViewModel.postReadEvent(HomeViewModel.ReadEvent.ShowCloudBanner(true, url))
    }

    fun hideCloudPopOpenDialog() {
        cloudPopOpenDialog?.dismiss()
        readFragment?.setCloudBannerVisibility(false, null)
        mViewModel.postReadEvent(HomeViewModel.ReadEvent.ShowCloudBanner(false, null))
    }

    fun showRead() {
        mTabSegment.selectTab(getReadTabIndex())
    }

    /**
     * Selects the read tab, then asks the legacy fragment and the new read page to scroll to the
     * recommendations.
     */
    fun showReadRecycler() {
        mTabSegment.selectTab(getReadTabIndex())
        readFragment?.mainSvScroll()
        mViewModel.postReadEvent(HomeViewModel.ReadEvent.ScrollToRecommend)
    }

    /**
     * Replaces Typeface's static MONOSPACE field through reflection with the asset font, so text
     * that asks for monospace uses it; a new typeface is built on every call.
     */
    fun replaceSystemDefaultFont(context: Context, fontPath: String) {
        replaceTypefaceField("MONOSPACE", createTypeface(context, fontPath))
    }

    private fun createTypeface(context: Context, fontPath: String) =
        Typeface.createFromAsset(context.assets, fontPath)

    /**
     * Failures such as a missing or inaccessible field are printed and ignored, leaving the field
     * unchanged.
     */
    private fun replaceTypefaceField(fieldName: String, value: Any) {
        try {
            val field = Typeface::class.java.getDeclaredField(fieldName)
            field.isAccessible = true
            field.set(null, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 权限请求
     */
    fun requestPermission(list: List<String>, requestCode: Int = 0) {
        // When every permission is already held it goes straight to onPermissionSuccess; otherwise
        // the result arrives through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, *list.toTypedArray())) {
            onPermissionSuccess(requestCode)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "为了正常使用，需要获取以下权限",
                requestCode,
                *list.toTypedArray()
            )
        }
    }


    private val umlinkAdapter = object : UMLinkListener {
        override fun onLink(path: String, query_params: HashMap<String, String>) {
            // Each link is handed to handleUmengLink together with any install parameters stored
            // earlier.
            handleUmengLink(this@QDMainActivity, path, query_params, mInstallParams)
        }

        override fun onInstall(
            install_params: HashMap<String, String>,
            uri: Uri
        ) {
            // Parameters are kept only when non-empty and the URI is resolved only when non-empty,
            // but the flag is stored either way, so install parameters are fetched at most once.
            if (install_params.isNotEmpty() || !TextUtils.isEmpty(uri.toString())) {
                if (install_params.isNotEmpty()) {
                    mInstallParams = install_params
                }
                if (!TextUtils.isEmpty(uri.toString())) {
                    MobclickLink.handleUMLinkURI(activityContext, uri, this)
                }
            }
            SPUtil.setBooleanValue(
                activityContext,
                "MY_PREFERENCE",
                "key_Has_Get_InstallParams",
                true
            )
        }

        override fun onError(error: String) {
            Log.i("mob", error)
        }
    }

    /**
     * 权限请求成功
     * @param requestCode 请求id
     */
    protected fun onPermissionSuccess(requestCode: Int) {
        // Every granted request re-runs the device-number upload, so the IMEI can be included once
        // phone-state permission exists.
        pushDeviceUniqueNo()
    }

    /**
     * 权限请求失败
     * @param requestCode 请求id
     */
    protected fun onPermissionFail(requestCode: Int) {}
    /**
     * Filled by onInstall and null until then.
     */
    private var mInstallParams: HashMap<String, String>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 处理权限回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // 118 明日登录弹窗的日历权限
        Vip118DialogUtils.onRequestPermissionsResult(requestCode, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        onPermissionSuccess(requestCode)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // 处理权限被拒绝显示Rationale对话框
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限请求")
                .setRationale("需要在设置中开启权限")
                .build()
                .show()
        } else {
            onPermissionFail(requestCode)
        }
    }

    /**
     * 通知栏消息推送
     */
    fun showNotification(title: String, content: String, notifyId: Int, intent: Intent) {
        // 获取PendingIntent
        val mainPendingIntent = PendingIntent.getActivity(
            this,
            notifyId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // 创建消息通道
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android 8+ the channel "ID" is created on every call; creating an existing channel
        // again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("ID", "NAME", NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.vibrationPattern = longArrayOf(
                100,
                200,
                300,
                400,
                500,
                400,
                300,
                200,
                400
            )
            notificationManager.createNotificationChannel(channel)
        }
        // 构造消息内容
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "ID")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setVibrate(
                longArrayOf(
                    100,
                    200,
                    300,
                    400,
                    500,
                    400,
                    300,
                    200,
                    400
                )
            )
            .setDefaults(Notification.DEFAULT_ALL) // 调用系统默认声音
            .setAutoCancel(true) // 当点击消息时就自动删除通知
            .setContentTitle(title) // 消息标题
            .setContentText(content) // 消息内容
            .setContentIntent(mainPendingIntent)
        // 发送通知并设置ID
        notificationManager.notify(notifyId, builder.build())
    }


    /**
     * 获取设备唯一号并上传服务器
     */
    fun pushDeviceUniqueNo() {
        // OAID is preferred only when non-empty and valid, then ANDROID_ID, then IMEI; the chosen
        // value and its type are stored, while all three raw values are uploaded whatever was
        // chosen.
        Log.d("MainActivity", "推送设备唯一号")
        val androidId = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        var imei: String? = null
        // Before Android 6 (API 23) permissions are granted at install, so the IMEI is read
        // without a runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imei = YUtils.getIMEI(this)
        }
        
        PushHelper.getOAID(this) { oaid ->
            Log.d("MainActivity", "获取 OAID: $oaid")
            var uniqueNo: String? = null
            var uniqueType: String? = null
            
            if (!TextUtils.isEmpty(oaid) && PushHelper.oaidIsValid(oaid)) {
                uniqueNo = oaid
                uniqueType = "oaid"
            } else if (!TextUtils.isEmpty(androidId)) {
                uniqueNo = androidId
                uniqueType = "androidId"
            } else if (!TextUtils.isEmpty(imei)) {
                uniqueNo = imei
                uniqueType = "imei"
            }
            
            if (!TextUtils.isEmpty(uniqueNo) && !TextUtils.isEmpty(uniqueType)) {
                SPManager.setAndroidId(this, uniqueNo!!)
                SPManager.setAndroidIdType(this, uniqueType!!)
            }
            uploadDeviceUniqueNoV2(imei, androidId, oaid)
        }
    }
    
    private fun uploadDeviceUniqueNoV2(imei: String?, androidId: String?, oaid: String?) {
        mViewModel.uploadDeviceUniqueNoV2(imei, androidId, oaid)
    }

    /**
     * 根据 Fragment 获取对应的 tab
     */
    fun getMineTab(): MyQMUITab? {
        // Returns null until initFragments has run, because the fragment is null or the list is
        // empty; otherwise it gives the tab at the fragment's list position.
        return meFragment?.let { f ->
            if (fragments.isEmpty()) null
            else mTabSegment.getTab(fragments.indexOf(f))
        }
    }

    fun getCommunityTab(): MyQMUITab? {
        return communityFragment?.let { f ->
            if (fragments.isEmpty()) null
            else mTabSegment.getTab(fragments.indexOf(f))
        }
    }



    /**
     * 获取阅读 Tab 索引
     */
    private fun getReadTabIndex(): Int {
        return READ_TAB_INDEX
    }

    /**
     * 获取今日通知内容
     */
    fun getNotice() {
        // Stores today's weekday number, then requests that day's notice list; the result reaches
        // the notice observer.
        currentWeek = stringData()
        mViewModel.getNoticeConfig(currentWeek)
    }

    /**
     * 时间比较
     */
    fun compareDate(nowDate: String, compareDate: String): Boolean {
        // True only when nowDate is strictly earlier; equal times or a parse failure give false.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var isBefore = false
        try {
            val start = dateFormat.parse(nowDate)
            val end = dateFormat.parse(compareDate)
            if (start.time < end.time) {
                isBefore = true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return isBefore
    }

    /**
     * 计算时间差（秒）
     */
    fun calDateDifferent(date1: String, date2: String): Long {
        // Seconds from date1 to date2, truncated: 18:00:00 to 20:30:00 gives 9,000,000 ms and so
        // 9000. A later date1 gives a negative value, and a parse failure gives 0.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var diff = 0L
        try {
            val d1 = df.parse(date1)
            val d2 = df.parse(date2)
            diff = d2!!.time - d1!!.time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return diff / 1000
    }

    /**
     * 获取星期 1-7
     */
    fun stringData(): Int {
        val strData: String
        val calendar = Calendar.getInstance()
        val timeZone = TimeZone.getDefault()
        calendar.timeZone = timeZone
        // Maps Calendar's Sunday-first values to Monday 1 through Sunday 7, so Calendar.SUNDAY (1)
        // becomes 7; the else branch yields 0 through toIntOrNull.
        when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> strData = "1"
            Calendar.TUESDAY -> strData = "2"
            Calendar.WEDNESDAY -> strData = "3"
            Calendar.THURSDAY -> strData = "4"
            Calendar.FRIDAY -> strData = "5"
            Calendar.SATURDAY -> strData = "6"
            Calendar.SUNDAY -> strData = "7"
            else -> strData = "error"
        }
        return strData.toIntOrNull() ?: 0
    }

    /**
     * 时间转时间戳
     */
    fun getTime(timeString: String): String {
        // Returns epoch milliseconds as a string, or "" when parsing fails; parsing stops after
        // the minutes, so trailing ":00" seconds are ignored.
        val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
        var timeStamp: String? = null
        try {
            val date = sdf.parse(timeString)
            timeStamp = date.time.toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timeStamp ?: ""
    }

    /**
     * Digests the UTF-8 bytes and writes each byte as two lowercase hex digits, zero-padded, so a
     * 0x0a byte becomes "0a" and the result is always 32 characters.
     */
    fun md5(content: String): String {
        return try {
            val diget = MessageDigest.getInstance("MD5")
            val bs = diget.digest(content.toByteArray(Charset.forName("UTF-8")))
            val hex = StringBuilder(bs.size * 2)
            for (b in bs) {
                val intValue = b.toInt() and 255
                if (intValue < 16) {
                    hex.append("0")
                }
                hex.append(Integer.toHexString(intValue))
            }
            hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            // 不可能的异常
            throw RuntimeException("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("UnsupportedEncodingException", e)
        }
    }

    /**
     * Same hex layout as md5 but hashes with the platform default charset; any failure returns an
     * empty string.
     */
    fun getMD5(info: String): String {
        val hexDigits = charArrayOf(
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )
        var resultString = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(info.toByteArray())
            val strTemp = md.digest()
            val str = CharArray(16 * 2)
            var k = 0
            for (i in 0..15) {
                val byte0 = strTemp[i]
                str[k++] = hexDigits[byte0.toInt() ushr 4 and 0xf]
                str[k++] = hexDigits[byte0.toInt() and 0xf]
            }
            resultString = String(str)
        } catch (e: Exception) {
        }
        return resultString
    }


    /**
     * 检查应用签名
     */
    private fun checkAppSign() {
        // The signing certificate's MD5 is digested again and compared with the stored value; on
        // mismatch an error report carries the unhashed MD5, and the app keeps running.
        val md5 = AppInfoUtils.getMD5(this, true)
        val signMD5 = EncryptUtils.getMD5Str(md5, 32)
        if (!TextUtils.equals("0613ba5b05474904d8ee4385e4391349", signMD5)) {
            Log.e("checkAppSign", "签名信息不匹配")

            val jsonObject = JSONObject()
            jsonObject["signMD5"] = md5

            ErrorManager().postError(this, jsonObject.toJSONString())
        }
    }

    /**
     * 保存当前账号
     */
    private fun saveCurrentAccount() {
        // Reads the current account and writes it back through the manager; a null account is
        // passed on as is.
        val currentAccount: LoginAccount? = LoginAccountManager.getCurrentAccount(activityContext)
        LoginAccountManager.updateLoginAccount(activityContext, currentAccount)
    }

    /**
     * 家长控制
     */
    private fun initParentControlInfo() {
        // The idle handler runs once the main queue goes idle, keeping the request off the startup
        // path; returning false removes it after one run.
        Looper.myQueue().addIdleHandler {
            val key = "control_pinyin" + SPManager.getUid(this)
            if (!SPUtil.containsBooleanValue(this, key)) {
                mViewModel.getParentControlInfo()
            }
            false
        }
    }


    /**
     * 监听物理返回键，按下返回键关闭页面
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The first back press finishes the activity directly; key repeats fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources triggers the getResources override, which resets a changed font scale
        // before the configuration change is handled.
        if (newConfig.fontScale != 1f)//非默认值
            resources
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        //还原字体大小
        var resources = super.getResources()
        // Whenever the system font scale is not 1, a default configuration is applied, so the
        // system font-size setting does not enlarge text on this screen.
        if (resources.configuration.fontScale != 1f) {//非默认值
            val configuration: Configuration = Configuration()
            configuration.setToDefaults()//设置默认
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * Implementations receive each touch before the activity dispatches it.
     */
    interface MyTouchListener {
        fun onTouchEvent(event: MotionEvent)
    }

}
