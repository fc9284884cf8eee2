/*
 * Drives a square screen with a looping top banner, a list of activity cards from SquareViewModel,
 * fixed entry icons, and dialogs for daily rewards, adding a teacher and opening other apps. On
 * first load, loadData builds the views, starts collecting activityListState and asks for the
 * activity list. Each state that arrives redraws the list, the banner and the recommended-read
 * button, so any later change to the screen goes through the view model. Clicks on list items and
 * banners are routed by functionType or jumpPageType to a web page, the reward dialog or
 * handleActivityClick. Claiming a reward and closing the reward dialog both call
 * refreshActivityList, which starts another round of that cycle.
 */
package com.pelralia.melmenex.Fragment.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import cn.drarolix.common.sp.SPManager
import cn.drarolix.util.sys.InstallUtil
import coil.load
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.lorrarex.lib_wenchang.utils.singleClick
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.AlphaPageTransformer
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.CommonQuestionActivity
import com.pelralia.melmenex.activity.DoctorCourseActivity
import com.pelralia.melmenex.activity.ParentShareActivity
import com.pelralia.melmenex.activity.SquareWebActivity
import com.pelralia.melmenex.activity.print.PrintSelectActivity
import com.pelralia.melmenex.adapter.ResImageBannerAdapter
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.PlazaReciveVo
import com.pelralia.melmenex.bean.SquareActivity
import com.pelralia.melmenex.bean.SquareTeacherInfo
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ItemSquareActivityV2Binding
import com.pelralia.melmenex.databinding.LayoutSquareFragmentBinding
import com.pelralia.melmenex.dialog.JisuanDialog
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.CountDownManager
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.SquareUtils
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.getMyUidFormSP
import com.pelralia.melmenex.utils.handleActivityClick
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.viewmodel.SquareViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class SquareFragment : BaseFragment() {

    /**
     * Set on every loadData call. Code that can run before the first call, such as
     * refreshActivityList, checks isInitialized before it uses this.
     */
    internal lateinit var mViewModel: SquareViewModel
    internal lateinit var binding: LayoutSquareFragmentBinding
    internal lateinit var bannerAdapter: ResImageBannerAdapter

    /**
     * Holds the name of the latest newUserRead recommendation. Only the state collector writes it.
     */
    internal var userIdDiffText: String? = null

    /**
     * Inflated with no parent and not attached, so binding is assigned here before loadData or any
     * init method reads it.
     */
    override fun onCreateView(): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_square_fragment, null, false)
        return binding.root
    }

    override fun loadData() {
        // The provider is scoped to this fragment, so later calls return the same view model. The
        // isLoaded guard keeps the views, the collector and the first request from being set up
        // twice.
        mViewModel = ViewModelProvider(this)[SquareViewModel::class.java]
        if (!isLoaded) {
            // The order matters: initView creates bannerAdapter and the list adapter that the
            // collector writes into, and the collector is started before the first list request.
            initView()
            initObserver()
            refreshActivityList()
        }
    }

    private fun initView() {
        initBanner()
        initClicks()

        // A vertical list with 16dp gaps and a single item type, SquareActivity, bound to
        // item_square_activity_v2.
        binding.rvRecommend.linear().dividerSpace(16.dp).setup {
            addType<SquareActivity>(R.layout.item_square_activity_v2)
            onBind {
                val mActivityModel = getModel<SquareActivity>()
                val binding: ItemSquareActivityV2Binding = getBinding()
                binding.text.text = mActivityModel.title
                binding.ivIcon.load(mActivityModel.icon)
                // Clicking the title routes by functionType. 50 fetches the daily recommendation
                // and shows the reward dialog with it, 11 opens the web page with intoType 1, and
                // any other value goes to handleActivityClick with empty-string fallbacks and
                // source "9".
                binding.text.singleClick {
                    when (mActivityModel.functionType) {
                        50 -> {
                            mViewModel.getDailyRecommend {
                                showReceiveDialog(mActivityModel, it)
                            }
                        }
                        11 -> {
                            openSquareWeb(mActivityModel, 1)
                        }
                        else -> {
                            handleActivityClick(
                                binding.root.context,
                                mActivityModel.goodInfoUrl ?: "",
                                mActivityModel.title ?: "",
                                mActivityModel.activityId,
                                mActivityModel.functionType,
                                "9"
                            )
                        }
                    }
                }
                // Runs on every bind, after the title click is set, with the same holder, so the
                // rest of the card is bound by ActivityCardBinder.
                ActivityCardBinder(this@SquareFragment).invoke(this)
            }
        }
    }

    /**
     * Appends userId, groupName, vipGroupName, intoType and activityId to goodInfoUrl, each with a
     * leading "&" and no "?" added. For example, "page?a=1" with intoType 2 and activityId 7
     * becomes "page?a=1&userId=…&groupName=…&vipGroupName=…&intoType=2&activityId=7". Callers pass
     * intoType 1 from the list, 2 from the banner and 0 from the reward dialog.
     */
    internal fun openSquareWeb(model: SquareActivity, intoType: Int) {
        val goodInfoUrl = model.goodInfoUrl
        // A null or blank URL shows a tip and starts nothing.
        if (goodInfoUrl.isNullOrBlank()) {
            tips("暂无活动详情")
            return
        }
        val context = requireContext()
        SquareWebActivity.start(
            context,
            model,
            "${goodInfoUrl}&userId=${context.getMyUidFormSP()}&groupName=${
                SPManager.getGroupName(context)
            }&vipGroupName=${SPManager.getVipGroupName(context)}&intoType=$intoType"+"&activityId="+model.activityId,
            "",intoType
        )
    }

    /**
     * Three icons open fixed screens. The print icon first logs one AnalyticsManager event and one
     * MobConstants event.
     */
    private fun initClicks() = binding.run {
        ivParentShare.singleClick {
            startActivity(Intent(context, ParentShareActivity::class.java))
        }
        ivClassVideo.singleClick {
            startActivity(Intent(context, DoctorCourseActivity::class.java))
        }
        ivQuestion.singleClick {
            startActivity(Intent(context, CommonQuestionActivity::class.java))
        }
        ivSquarePrint.singleClick {
            AnalyticsManager.pushWithDefault(context, "logs/print/squareClickPrint")
            MobConstants.pushWithDefault(context, "Changprint_SquareClickChangprint")
            // This is false when there is no state yet or when userIdentity is anything but 1.
            val userIdentity = mViewModel.activityListState.value?.userIdentity == 1
            PrintSelectActivity.start(requireContext(), userIdentity)
        }
        // This is the default listener. The collector replaces it once a state with newUserRead
        // arrives.
        btnGotoRead.singleClick(block = ShowReadRecyclerClick)
    }

    private fun initObserver() {
        // Collects only while the fragment is resumed. collectLatest cancels an unfinished block
        // when a newer state comes, and a null state is skipped.
        lifecycleScope.launchWhenResumed {
            mViewModel.activityListState.collectLatest { state ->
                val activityTileList = state ?: return@collectLatest

                // When newUserRead is null, the text and the button listener keep whatever they
                // had before.
                activityTileList.newUserRead?.let { recommendRead ->
                    userIdDiffText = recommendRead.name
                    binding.tvRecommendPrint.text = recommendRead.name

                    // This replaces the listener that initClicks set on btnGotoRead (it shows the
                    // read tab until a state with newUserRead arrives).
                    binding.btnGotoRead.singleClick { view ->
                        AnalyticsManager.pushWithDefault(view.context, "logs/square/SquareStoryMachineActivity")

                        AnalyticsManager.pushWithDefault(view.context, "logs/square/SquareClickHuanSquare")

                        // jumpUrl is passed on unchanged. A null isShowNewUserBtn counts as false,
                        // and the last argument is always 2.
                        recommendRead.jumpUrl.let { link ->
                            SquareWebActivity.startCrossRecommend(
                                view.context,
                                link,
                                recommendRead.isShowNewUserBtn == true,
                                2
                            )
                        }
                    }
                }
                // A null or empty list counts as no list. This chooses which of the two recommend
                // texts is visible.
                val hasList = !activityTileList.activityList.isNullOrEmpty()
                setActivityListType(hasList, activityTileList.chineseCardInfo)
                binding.rvRecommend.bindingAdapter.models = activityTileList.activityList
                // The banner is hidden when the list is null or empty, but setDatas still runs
                // with an empty list, so old slides are cleared. The mapping moves bannerImgPad to
                // the pad image, bannerImg to the phone image and jumpType to jumpPageType.
                activityTileList.bannerList.let {
                    binding.topBanner.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                    bannerAdapter.setDatas(it.orEmpty().map { b -> NewActivityBean(activityImgPad = b.bannerImgPad, activityImgPhone = b.bannerImg, id = b.id, title = b.title, jumpValue = b.jumpValue, jumpPageType = b.jumpType) })
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs each time the view is destroyed, not only when the fragment is, so
     * CountDownManager.clearAll is called once for each view the fragment creates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CountDownManager.clearAll()
    }

    /**
     * The top and bottom recommend texts are never shown together. The card layout is shown only
     * when chineseCardInfo is non-null, and its image is cardImgPad on a pad and cardImg
     * otherwise.
     */
    internal fun setActivityListType(hasList: Boolean, chineseCardInfo: SquareActivity?) {
        binding.tvRecommendTop.setVisible(!hasList)
        binding.tvRecommendBottom.setVisible(hasList)
       binding.layoutSQai.setVisible(chineseCardInfo != null)
        chineseCardInfo?.apply {
            binding.ivSqai.load(if (isPad()) cardImgPad else cardImg)
        }

    }

    /**
     * Sets up the banner: an indicator attached to it, with a white 18dp selected dot and 14dp
     * normal dots, an alpha page transition and auto-loop every 5000 ms, and then starts it.
     */
    private fun initBanner() {
        bannerAdapter = ResImageBannerAdapter(requireContext(), emptyList())
        binding.topBanner.apply {
            setAdapter(bannerAdapter)
            setIndicator(binding.bannerIndicator, false)
            setPageTransformer(AlphaPageTransformer())
            indicatorConfig.setSelectedColor(Color.WHITE)
                .setNormalColor(ContextCompat.getColor(context, R.color.white40))
                .setAttachToBanner(true)
                .setSelectedWidth(18.dp)
                .setNormalWidth(14.dp)
            isAutoLoop(true)
            setLoopTime(5000L)
            setOnBannerListener(object : OnBannerListener<NewActivityBean> {
                // Every click first logs the banner id, which is the text "null" when data is
                // null. Type 13 is looked up by activityId in the current state, type 15 by banner
                // id, and anything else goes to handleActivityClick with source "7".
                override fun OnBannerClick(data: NewActivityBean?, position: Int) {
                    MobConstants.pushWithDefault(
                        requireContext(), "Resourcelibrary_banner_click",
                        hashMapOf("banner_id" to data?.id.toString())
                    )
                    if (data != null && data.jumpPageType == 13) {
                        // A null jumpValue becomes 0. The match is made against the list held in
                        // the view model's current state, not against the banner data.
                        val activityId = data.jumpValue?.toInt() ?: 0
                        val activityTileList = mViewModel.activityListState.value
                        val selectedActivity = activityTileList?.activityList?.find {
                            it.activityId == activityId
                        }
                        if (selectedActivity != null) {
                            openSquareWeb(selectedActivity,2)
                        } else {
                            tips("未找到活动")
                        }
                    } else if(data != null && data.jumpPageType == 15){
                        // The jumpValue is read again from the state's bannerList by matching the
                        // id, and then userId is appended with "&".
                        val jumpValue = mViewModel.activityListState.value?.bannerList?.find {
                            it.id == data.id
                        }?.jumpValue
                        if (!jumpValue.isNullOrBlank()) {
                            "${jumpValue}&userId=${SPManager.getUid(binding.topBanner.context)}".let { link ->
                                SquareWebActivity.startCrossRecommend(
                                    requireContext(),
                                    link
                                )
                            }
                        } else {
                            tips("链接无效")
                        }
                    }else {
                        // Uses jumpPage when it is non-empty and falls back to jumpValue, then to
                        // an empty string. With null data, every field falls back to an empty
                        // string or 0.
                        handleActivityClick(
                            requireContext(),
                            data?.jumpPage?.takeIf { it.isNotEmpty() } ?: data?.jumpValue ?: "",
                            data?.title ?: "",
                            data?.id ?: 0,
                            data?.jumpPageType ?: 0,
                            "7"
                        )
                    }
                }
            })
        }.start()
    }

    /**
     * Shows a JisuanDialog for the given activity. The two clicks are handled by
     * JiSuanDialogListener, which gets the dialog, this fragment and the activity.
     */
    internal fun jiSuanDialog(squareActivity: SquareActivity) {
        val dialog = JisuanDialog(context)
        // The dialog is neither cancellable nor dismissed by touching outside it. Only its two
        // buttons close it, and only the right button goes on to receive the goods.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCalculateOnRight(true)
        dialog.setLeftBtnText("取消").setRightBtnText("确定")
            .setOnClickBottomListener(JiSuanDialogListener(dialog, this, squareActivity)).show()
    }

    /**
     * The dialog layout's root view is cast to a Button, which is its only control. If the current
     * uid equals the recommendation's userId, or isRecevice is set, the button only closes the
     * dialog. Otherwise it claims the reward, and isRewarded chooses between the two claim labels.
     * Because the dialog cannot be cancelled, the button is the only way to close it. Every
     * dismissal refreshes the list, so a claim that carries a webUrl refreshes twice.
     */
    fun showReceiveDialog(
        shareBean: SquareActivity,
        plazaReciveVo: PlazaReciveVo
    ) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_daily_magic_receive) {
            override fun onBind(dialog: CustomDialog, v: View) {
                (v as Button).apply {
                    setBackgroundResource(R.drawable.bg_dailymagic_red)
                    // The uid is read from shared preferences and compared with the user who owns
                    // this recommendation.
                    if (requireContext().getMyUidFormSP() == plazaReciveVo.userId || plazaReciveVo.isRecevice) {
                        text = "邀请好友"
                        setOnClickListener {
                            dialog.dismiss()
                        }
                    } else {
                        text = if (plazaReciveVo.isRewarded) "双倍领取" else "直接领取"
                        setOnClickListener {
                            lifecycleScope.launchWhenCreated {
                                // The claim is sent with dailyMagicReward set to 1, using the
                                // recommendation's rewardValue and dailyRewardId.
                                mViewModel.reciveReward(plazaReciveVo.rewardValue!!, plazaReciveVo.dailyRewardId!!, dailyMagicReward = 1) {
                                    // The dialog closes once the claim returns. The web page
                                    // opens only when the recommendation carries a webUrl.
                                    dialog.dismiss()
                                    plazaReciveVo.webUrl?.let {
                                        openSquareWeb(
                                            shareBean,
                                            0
                                        )
                                        refreshActivityList()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }).setCancelable(false).onDismiss {
            refreshActivityList()
        }.setMaskColor(ContextCompat.getColor(requireContext(),R.color.black80))
    }

    /**
     * Waits until the fragment is resumed, then shows a dialog with the teacher title,
     * requirements text and button label. The close button only dismisses. The main button
     * dismisses and then uses the QR code and link when oneclickAddFriendStatus is true, or
     * wechatId when it is false or null.
     */
    fun showAddTeacherDialog(
        squareActivity: SquareActivity, squareTeacherInfo: SquareTeacherInfo,
    ) {
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Main) {
                CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_mine_wc_add_teacher) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val copyTitle =
                            v.findViewById<TextView>(R.id.tv_copy_name)
                        val message =
                            v.findViewById<TextView>(R.id.tv_explain)
                        val button =
                            v.findViewById<Button>(R.id.btn_use_app)
                        copyTitle.text = squareTeacherInfo.teacherTitleContent
                        message.text = squareTeacherInfo.specialRequirementsContent
                        button.text = squareTeacherInfo.buttonContent
                        v.findViewById<Button>(R.id.btn_close)
                            .setOnClickListener { dialog.dismiss() }
                        button.singleClick {
                            dialog.dismiss()
                            if (squareTeacherInfo.oneclickAddFriendStatus == true) {
                                recognizeQrCodeAndOpenWeChat(
                                    squareTeacherInfo.qrCodeUrl,
                                    squareTeacherInfo.link,
                                    null
                                )
                            } else {
                                addTeacher(
                                    v.context,
                                    squareTeacherInfo.wechatId
                                )
                            }
                        }
                    }
                }).setMaskColor(ContextCompat.getColor(requireContext(), R.color.black80))
            }
        }

    }

    /**
     * The package decides the path. With neither package nor scheme set, it shows a tip. With only
     * a scheme set, no branch runs and nothing happens. An installed app is opened through its
     * scheme in a new task, falling back to openApp when no activity handles the scheme or there
     * is no scheme. An app that is not installed sends the user to a download page, falling back
     * to the market on any exception.
     */
    internal fun handleUseApp(squareActivity: SquareActivity) {
        val androidPackage = squareActivity.androidPackage
        val androidScheme = squareActivity.androidScheme

        if (TextUtils.isEmpty(androidPackage) && TextUtils.isEmpty(androidScheme)) {
            Log.d("SquareFragment", "未配置应用信息")
            tips("未配置应用信息")
            return
        }

        if (!TextUtils.isEmpty(androidPackage)) {
            val isInstalled = InstallUtil.isAppInstalled(requireContext(), androidPackage)
            if (isInstalled) {

                Log.d("SquareFragment", "已安装  $androidScheme")

                // 尝试使用 URL Scheme 直接跳转
                if (!TextUtils.isEmpty(androidScheme)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(androidScheme))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        Log.d("SquareFragment", "通过 URL Scheme 跳转")
                    } catch (e: ActivityNotFoundException) {
                        // Scheme 跳转失败，尝试直接打开 App
                        Log.d("SquareFragment", "Scheme 跳转失败，尝试直接打开 App")
                        InstallUtil.openApp(requireContext(), androidPackage)
                    }
                } else {
                    // 没有 Scheme，直接打开
                    Log.d("SquareFragment", "没有 Scheme，直接打开 App")
                    InstallUtil.openApp(requireContext(), androidPackage)
                }
            } else {
                // 未安装，跳转应用宝/下载页
                val downloadUrl =
                    "https://downloads.example/english/page/appUpload.html"
                if (!TextUtils.isEmpty(downloadUrl)) {
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        Log.d("SquareFragment", "跳转应用宝/浏览器下载页")
                    } catch (e: Exception) {
                        Log.d("SquareFragment", "下载链接无效，跳转应用宝")
                        MarketUtil.gotoMarket(requireContext(), androidPackage)
                    }
                } else {
                    Log.d("SquareFragment", "没有下载链接，跳转应用宝")
                    MarketUtil.gotoMarket(requireContext(), androidPackage)
                }
            }
        }
    }


    /**
     * Passes the fragment's context, which Android returns as null while the fragment is not
     * attached, together with a null drawable from the teacher dialog.
     */
    internal fun recognizeQrCodeAndOpenWeChat(qrCodeUrl: String?, link: String?, drawable: Drawable?) {
        SquareUtils.recognizeQrCodeAndOpenWeChat(context, qrCodeUrl, link, drawable)
    }


    /**
     * Hands the context and the value on to SquareUtils.addTeacher unchanged.
     */
    internal fun addTeacher(context: Context, link: String?) {
        SquareUtils.addTeacher(context, link)
    }

    /**
     * Calls made before loadData has set the view model do nothing. Otherwise it asks for the list
     * again, and the new state comes back through the collector.
     */
    internal fun refreshActivityList(){
        if (::mViewModel.isInitialized){
            mViewModel.getActivityList()
        }
    }

}
