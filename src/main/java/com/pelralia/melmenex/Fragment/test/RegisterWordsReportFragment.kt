/*
 * Shows a registered user's word-test report. loadData opens a loading dialog and asks the shared
 * view model for read-plan info. When readPlanLiveData emits, the dialog closes and the model is
 * stored. The model's showPlan flag, treated as true when absent, picks either the plan layout or
 * the no-plan layout. updateUI then fills the shared header and the chosen body, and on the
 * no-plan path it also requests forecast data whose arrival rewrites the forecast text. Both
 * buttons call goBack, which clears stored test data and then either opens the main screen
 * directly or first plays a guide video.
 */
package com.pelralia.melmenex.Fragment.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import cn.drarolix.common.sp.SPManager
import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.bean.TestWordReportModel
import com.pelralia.melmenex.databinding.FragmentRegisterWordsReportBinding
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.model.GuideVideoKey
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.pelralia.melmenex.utils.GuideVideoUtils
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.view.CustomToast

/**
 * 注册用户的测字报告
 * */
class RegisterWordsReportFragment : BaseWordsReportFragment() {

    /**
     * Assigned in getContentView; every view access below goes through it, so nothing may touch it
     * before that inflation has run.
     */
    private lateinit var mBinding: FragmentRegisterWordsReportBinding
    private var isHighLevel = false
    /**
     * Read from the arguments in onViewCreated; here it only decides whether an analytics event is
     * sent.
     */
    private var requireWatchVideo = false
    /**
     * Created lazily in loadData, shown during data loading and the guide-video request, and
     * cleared in onDestroyView; every use goes through ?. so a null dialog is simply skipped.
     */
    private var loadingAlertDialog: LoadingAlertDialog? = null
    /**
     * Latest report, kept so the prediction observer can later read the user's name from it.
     */
    private var reportModel: TestWordReportModel? = null
    /**
     * updateUI branches on this field rather than on its argument, so the observer must set it
     * before calling updateUI.
     */
    private var showPlan: Boolean = true // 默认使用带计划的布局

    companion object {
        /**
         * The bundle keys here must match the ones read back in onViewCreated.
         */
        fun newInstance(isHighLevel: Boolean, requireWatchVideo: Boolean = false): RegisterWordsReportFragment {
            val fragment = RegisterWordsReportFragment()
            val bundle = Bundle()
            bundle.putBoolean("isHighLevel", isHighLevel)
            bundle.putBoolean("requireWatchVideo", requireWatchVideo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentRegisterWordsReportBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comparing with true turns missing arguments into false.
        isHighLevel = arguments?.getBoolean("isHighLevel", false) == true
        requireWatchVideo = arguments?.getBoolean("requireWatchVideo", false) == true
        if (requireWatchVideo) {
            MobclickAgent.onEvent(requireContext(), "Register_Start_Test_Word_To_Summary")
        }
    }

    override fun initViews() {
        // Both buttons lead to the same exit path and differ only in the flag passed to goBack.
        mBinding.btnBack.singleClick {
            goBack(false)
        }
        mBinding.btnGoRead.singleClick {
            goBack(true)
        }
    }

    override fun initObservers() {
        // Order matters: the layout is switched before updateUI, so on the no-plan path
        // initNoPlanLayout prepares the chart before updateUI requests forecast data for it.
        mViewModel.readPlanLiveData.observe(viewLifecycleOwner) { model ->
            loadingAlertDialog?.dismiss()
            reportModel = model
            // 根据返回数据决定显示哪个布局
            showPlan = model.showPlan ?: true
            switchLayoutByPlan(showPlan)
            updateUI(model)
        }
        
        // 初始化预测图表的观察者
        initPredictionObserver(mBinding.layoutContent.chart) { growRecord ->
            // 数据加载成功后更新增长预测文案
            reportModel?.userInfo?.let { userInfo ->
                mBinding.layoutContent.tvForecast.setText(getPredictionText(userInfo.userName ?: "宝贝"))
            }
        }
    }

    /**
     * 根据计划显示控制显示对应的布局
     */
    private fun switchLayoutByPlan(showPlan: Boolean) {
        // Exactly one of the two included layouts is visible after this call.
        if (showPlan) {
            // 显示带计划的布局
            mBinding.layoutContent.root.setVisible(false)
            mBinding.layoutContentWithPlan.root.setVisible(true)
            
        } else {
            // 显示不带计划的布局
            mBinding.layoutContent.root.setVisible(true)
            mBinding.layoutContentWithPlan.root.setVisible(false)
            // Runs on every no-plan emission, so the tabs, zoom buttons and chart are set up again
            // each time data arrives.
            initNoPlanLayout()
            
            
        }
    }
    
    /**
     * 初始化不带计划的布局
     */
    private fun initNoPlanLayout() {
        //显示预测图表
        mBinding.layoutContent.tvForecast.setVisible(true)
        mBinding.layoutContent.forecastLayout.setVisible(true)
        
        // 初始化Tab布局
        initPredictionTabLayout(mBinding.layoutContent.tabLayout, 1)
        // 初始化缩放按钮
        setupZoomButtons(mBinding.layoutContent.ivMinus, mBinding.layoutContent.ivAdd)
        // 初始化准备预测图表
        initPredictionChart(mBinding.layoutContent.chart)
    }
    

    /**
     * 更新UI
     */
    private fun updateUI(model: TestWordReportModel) {
        // 更新用户信息
        model.userInfo?.let { userInfo ->
            mBinding.layoutTop.tvNickName.setText(userInfo.userName ?: "")

            // 构建年龄显示文案
            val ageText = if (userInfo.ageMonths != null && userInfo.ageMonths > 0) {
                "${userInfo.ageYears ?: 0}岁${userInfo.ageMonths}个月"
            } else {
                "${userInfo.ageYears ?: 0}岁"
            }
            mBinding.layoutTop.tvAge.setText(ageText)


            // Falls back to the signed-in user's stored head image when the report has no avatar.
            GlideLoadUtils.getInstance().glideLoad(
                requireContext(),
                userInfo.avatar ?: MySelfInfo.getInstance().headImgUrl,
                mBinding.layoutTop.ivAvatar
            )
        }

        // 更新能力状态
        model.abilityStatus?.let { abilityStatus ->
            mBinding.layoutTop.tvWordCount.setText((abilityStatus.currentWordCount ?: 0).toString())
            // A null percentage shows "0%" and also sets the progress bar to 0.
            mBinding.layoutTop.tvRankPercent.setText("${abilityStatus.surpassPeerPercent ?: 0}%")
            updateProgressBar((abilityStatus.surpassPeerPercent ?: 0).toFloat())
        }

        // 更新dr天的建议
        mBinding.tvDrTianSuggest.setText(model.suggest
            ?: "阅读识字是所有科学的基础，培养孩子的阅读习惯及阅读理解能力尤为重要，适趣真正实现了阅读和识字相辅相成，在培养孩子阅读习惯的同时轻松识字，在识字的同时快乐阅读。")

        if (showPlan) {
            updatePlanLayout(model)
        } else {
            // Forecast data is requested only for the no-plan layout, after its text has been
            // filled.
            updateNoPlanLayout(model)
            // 获取预测数据
            getGrowRecordForecastData()
        }
    }

    /**
     * 更新带计划的布局UI
     */
    private fun updatePlanLayout(model: TestWordReportModel) {
        // When planTargetInfo is null, none of the plan views are updated and they keep their
        // layout defaults.
        model.planTargetInfo?.let { planTargetInfo ->
            // 更新分析描述
            mBinding.layoutContentWithPlan.tvAiSuggest.setText(HtmlCompat.fromHtml(planTargetInfo.timeDescription ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))

            // 更新当前阶段信息
            mBinding.layoutContentWithPlan.tvCurrentStage.setText(planTargetInfo.currentStageName ?: "学前阶段")
            mBinding.layoutContentWithPlan.tvCurrentCount.setText((planTargetInfo.currentStageKnowWordCount ?: 0).toString())

            // 更新下一阶段信息
            mBinding.layoutContentWithPlan.tvNextStage.buildSpannableString {
                addText(planTargetInfo.targetStageTitle ?: "下一阶段")
                // The subtitle goes on its own line in a smaller size, 20 on pads and 14
                // otherwise.
                if (!planTargetInfo.targetStageSubTitle.isNullOrEmpty()) {
                    addText("\n" + planTargetInfo.targetStageSubTitle) {
                        setSize(if (isPad()) 20 else 14)
                    }
                }
            }
            mBinding.layoutContentWithPlan.tvNextCount.setText((planTargetInfo.targetStageKnowWordCount ?: 0).toString())

            // 更新老师提示信息
            val increaseWord = planTargetInfo.describrIncreaseWordCount ?: 0
            val targetWord = planTargetInfo.describeTargetWordCount ?: 0
            val targetRead = planTargetInfo.describeTargetReadCount ?: 0
            // Builds one sentence from plain segments, with the three numbers in #4365FF. For
            // example, 300, 1600 and 50000 read as growth of 300 characters, reaching 1600, with
            // reading volume reaching 50000.
            mBinding.layoutContentWithPlan.tvTeacherTip.buildSpannableString {
                addText("识字量增长")
                addText(increaseWord.toString()) {
                    setColor("#4365FF")
                }
                addText("字，达到")
                addText(targetWord.toString()) {
                    setColor("#4365FF")
                }
                addText("字，实现自主阅读")
                addText("阅读量达到")
                addText(targetRead.toString()) {
                    setColor("#4365FF")
                }
                addText("字，阅读理解能力远远超越同龄人，读题做题更容易")
            }


            // 更新能力指数表格
            planTargetInfo.abilityIndexes?.let { abilityIndexes ->
                // 识字
                abilityIndexes.getOrNull(0)?.let { literacy ->
                    mBinding.layoutContentWithPlan.tvStandardLiteracy.setText(literacy.standardRequirement ?: "1600")
                    mBinding.layoutContentWithPlan.tv21dayLiteracy.setText(literacy.after21Days ?: "")
                    mBinding.layoutContentWithPlan.tv2yearLiteracy.setText(literacy.after2Years ?: "")
                }
                // 阅读量
                abilityIndexes.getOrNull(1)?.let { reading ->
                    mBinding.layoutContentWithPlan.tvStandardReading.setText(reading.standardRequirement ?: "50000")
                    mBinding.layoutContentWithPlan.tv21dayReading.setText(reading.after21Days ?: "")
                    mBinding.layoutContentWithPlan.tv2yearReading.setText(reading.after2Years ?: "")
                }
                // 阅读能力
                abilityIndexes.getOrNull(2)?.let { ability ->
                    mBinding.layoutContentWithPlan.tvStandardAbility.setText(ability.standardRequirement ?: "借助图画阅读\n感受语言优美")
                    mBinding.layoutContentWithPlan.tv21dayAbility.setText(ability.after21Days ?: "")
                    mBinding.layoutContentWithPlan.tv2yearAbility.setText(ability.after2Years ?: "")
                }
            }
        }
    }

    /**
     * 更新不带计划的布局UI
     */
    private fun updateNoPlanLayout(model: TestWordReportModel) {
        // 更新教师描述信息
        model.noPlanTargetInfo?.let { info ->
            // 更新老师提示描述
            val knowWord = info.currentWordCount ?: 0
            mBinding.layoutContent.tvTeacherTip.buildSpannableString {
                // The threshold is inclusive: 800 gets the congratulation wording, while 799 gets
                // the encouragement wording.
                if (knowWord >= 800) {
                    addText("恭喜！您的孩子识字量已达到")
                    addText(knowWord.toString()) {
                        setColor("#4365FF")
                    }
                    addText("字，超过同龄平均水平，阅读能力表现良好。")
                } else {
                    addText("您的孩子识字量已达到")
                    addText(knowWord.toString()) {
                        setColor("#4365FF")
                    }
                    addText("字，正在稳步提升中，继续保持！")
                }
            }
            mBinding.layoutContent.tvTeacherDescription.setText(info.description)
        }


        // 更新预测文案
        model.userInfo?.let { userInfo ->
            mBinding.layoutContent.tvForecast.setText(getPredictionText(userInfo.userName ?: "宝贝"))
        }

    }

    /**
     * 更新进度条数据
     */
    private fun updateProgressBar(percent: Float) {
        // Progress is set first, then ticks at 20-point steps with matching labels are rebuilt on
        // each update.
        mBinding.layoutTop.progressBar.setProgress(percent)

        val scales = listOf(0f, 20f, 40f, 60f, 80f, 100f)
        val labels = listOf("0%", "20%", "40%", "60%", "80%", "100%")
        mBinding.layoutTop.progressBar.setScales(scales, labels)
    }

    override fun goBack(goRead: Boolean) {
        val sharedPreferences =
            QDApplication.getContext().getSharedPreferences("测字数据", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Clears the whole "测字数据" preference file. commit writes synchronously, so the data is
        // gone before the next screen opens.
        editor.clear()
        editor.commit()
        openQDMainActivityGuideVideo()
    }

    private fun openQDMainActivityGuideVideo() {
        // When the stored preference hides the guide video, the user goes straight to the main
        // screen.
        if (SPManager.getHideTianVideo(requireContext())) {
            // 不显示天引导视频
            jumpMainActivity()
            return
        }
        // If loadData never ran, the dialog is null and nothing is shown while the video list
        // loads.
        loadingAlertDialog?.show()
        GuideVideoUtils.goToGuideVideo(
            requireActivity(),
            GuideVideoKey.AFTER_CHARACTER_TEST_GUIDANCE,
            true,
            object : GuideVideoUtils.ISelectGuideVideoResult {
                override fun onWatchedFinish() {
                    // 处理任意渠道观看完成
                    jumpMainActivity()
                }

                // Skips all UI work once the host activity is finishing or destroyed. On failure
                // the user stays on this screen and sees a 2000 ms toast.
                override fun onRequestFailure(t: Throwable) {
                    // 网络失败
                    if (activity?.isFinishing == true || activity?.isDestroyed == true) return
                    loadingAlertDialog?.dismiss()
                    CustomToast.showToast(
                        requireContext(),
                        "网络错误，加载失败",
                        2000
                    )
                }

                // The list loaded but no video is available, so only the dialog is closed and no
                // navigation happens.
                override fun onNoWatchedFish() {
                    // 完成视频列表加载，但是无任意渠道展示的视频时
                    if (activity?.isFinishing == true || activity?.isDestroyed == true) return
                    loadingAlertDialog?.dismiss()
                }

                // Unlike a request failure, an error code still moves the user on to the main
                // screen after the toast.
                override fun onApiError(errMsg: String) {
                    // 请求成功但是 返回code 错误
                    if (activity?.isFinishing == true || activity?.isDestroyed == true) return
                    CustomToast.showToast(
                        requireContext(),
                        "网络异常 " + errMsg,
                        2000
                    )
                    loadingAlertDialog?.dismiss()
                    jumpMainActivity()
                }
            })
    }

    private fun jumpMainActivity() {
        val intent = Intent(requireContext(), QDMainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK starts the main activity as the root of a fresh task,
        // removing this screen and everything beneath it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("from", "WordsReportIndexActivity")
        startActivity(intent)
        activity?.finish()
    }

    /**
     * The dialog is dismissed before super so it does not outlive the view, and nulled so the next
     * loadData builds one for the current context.
     */
    override fun onDestroyView() {
        // 关闭 loading dialog
        loadingAlertDialog?.dismiss()
        loadingAlertDialog = null
        super.onDestroyView()
    }

    /**
     * 获取预测文案
     */
    protected override fun getPredictionText(nickName: String): String = "AI预测：切换下方标签，可查看每天不同阅读时长下累计阅读字数和识字量的变化"

    /**
     * The dialog is reused if it exists. It is closed both from this callback and from the
     * readPlanLiveData observer, so either path hides it.
     */
    override fun loadData() {
        if (loadingAlertDialog == null) {
            loadingAlertDialog = LoadingAlertDialog(requireContext())
        }
        loadingAlertDialog?.show()
        mViewModel.getReadPlanInfo {
            loadingAlertDialog?.dismiss()
        }
    }

}
