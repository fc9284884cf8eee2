/*
 * Drives a home screen made of a horizontal category strip and a paged article list, both fed by
 * HomeViewModel, along with a level picker, an app update prompt and the today-plan and add-tutor
 * screens. initData sets up the click handlers and both RecyclerView adapters, then subscribes to
 * the view model's state streams and to LiveEventBus events, and it passes most responses to
 * helper callables that receive this fragment. The level, category typeId, readType and page are
 * kept in fields, and every article request reads all four. Screens shown at most once a day are
 * throttled through ZKSpUtil keys that store an end-of-day timestamp and the user id.
 */
package com.pelralia.knowledge.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.util.ApkUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorrarex.lib_wenchang.base.ZKBaseFragment
import com.lorrarex.lib_wenchang.http.ext.observeState
import com.lorrarex.lib_wenchang.http.http.ZKResponse
import com.lorrarex.lib_wenchang.utils.CommonUtils
import com.lorrarex.lib_wenchang.utils.ZKGsonUtils
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.lorrarex.lib_wenchang.utils.gone
import com.lorrarex.lib_wenchang.utils.setVisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.toast
import com.lorrarex.lib_wenchang.utils.visible
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.bean.AddTutorDialogBean
import com.pelralia.knowledge.bean.LearnSelectBean
import com.pelralia.knowledge.bean.TeacherInfoResponse
import com.pelralia.knowledge.databinding.FragmentKnowledgeHomeBinding
import com.pelralia.knowledge.dialog.LearnSelectDialog
import com.pelralia.knowledge.dialog.VipDialog
import com.pelralia.knowledge.event.PlanListEvent
import com.pelralia.knowledge.event.RedPointEvent
import com.pelralia.knowledge.ui.activity.AchievemenActivity
import com.pelralia.knowledge.ui.activity.DialogAddTutorActivity
import com.pelralia.knowledge.ui.activity.ReadLevelActivity
import com.pelralia.knowledge.ui.activity.TodayNotPlanActivity
import com.pelralia.knowledge.ui.activity.TodayPlanActivity
import com.pelralia.knowledge.ui.activity.TodayPlanListActivity
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.ExoPlayerManager
import com.pelralia.knowledge.utils.MarketUtil
import com.pelralia.knowledge.utils.isPad
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform
import com.dranerio.home.bean.ArticleItem
import com.dranerio.home.bean.ArticleTypeListBean
import com.dranerio.home.bean.RefreshHomeEvent
import com.dranerio.home.bean.UpdateInfo
import java.util.Calendar

/**
 * The binding, viewModel and view lifecycle come from ZKBaseFragment, and this class only supplies
 * the layout, the variable id and the wiring done in initData.
 */
class MainFragment : ZKBaseFragment<FragmentKnowledgeHomeBinding, HomeViewModel>() {
    /**
     * The article observer reads this to decide whether to replace the list or append to it.
     * Load-more increments it, and a category change, a filter change or a refresh event resets it
     * to 1.
     */
    var page: Int = 1 // 文章列表默认页码
    /**
     * This is set from the tapped category in topClassify and is sent with every article list
     * request, including load-more and refresh.
     */
    var typeId: Int = 0 // 请求文章列表所用typeId

    /**
     * Only allArticle and unreadArticle change this value, and both also restyle the two filter
     * tabs.
     */
    var readType: Int = 0 //0全部文章（已阅全部未阅）1只查询未阅文章

    /**
     * Each change is also written to ZKSpUtil under selectLevel, and selectLearn reads that stored
     * value, not this field, to decide which level to preselect.
     */
    var currentLevelId: Int = 0//选择的等级ID，默认0

    /**
     * A tap on a VIP-gated category shows the VIP dialog when this is set and requests teacher
     * info when it is null.
     */
    var teacherInfoResponse: TeacherInfoResponse? = null

    /**
     * These are assigned once in initData; observers and click handlers reach them through safe
     * calls.
     */
    var articleSetup: BindingAdapter? = null
    var classifySetup: BindingAdapter? = null

    /**
     * topClassify indexes this by layoutPosition, so it has to stay in the same order as the
     * strip's items.
     */
    var classifyList: ArrayList<ArticleTypeListBean>? = null

    /**
     * While this is null or empty, tapping the level name does nothing.
     */
    var learnSelectList: ArrayList<LearnSelectBean>? = null

    //是否首次加载
    var isFirst: Boolean = true

    //最新内容的文章ID
    private var newContentId = 0

    //是否为顶部逻辑
    var isTopExecuted = true

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_knowledge_home
    }

    /**
     * The adapters are created before the observers are registered, so articleSetup and
     * classifySetup already exist when the first data arrives.
     */
    override fun initData() {
        // The picker callback stores the chosen level in the field and in ZKSpUtil, writes typeId
        // into the cached user bean, reloads the categories for the level and shows the level
        // name.
        val learnSelectDialog = LearnSelectDialog(mActivity) { levelId, levelName, typeId ->
            currentLevelId = levelId
            ZKSpUtil.getInstance().setIntValue("selectLevel", currentLevelId);
            var userBean = ZKSpUtil.getInstance().userBean
            userBean.typeId = typeId
            // The bean is read, changed and then assigned back through the setter, so the stored
            // copy carries the new typeId.
            ZKSpUtil.getInstance().userBean = userBean
            viewModel.getArticleTypeList(currentLevelId)
            binding.tvThemeMonthRight.text = levelName
        }
        binding.tvAllArticle.singleClick { allArticle() }
        binding.tvUnreadArticle.singleClick { unreadArticle() }
        binding.ivAvatar.singleClick { goEditInfoActivity() }
        binding.tvName.singleClick { goEditInfoActivity() }
        binding.tvAge.singleClick { goEditInfoActivity() }
        binding.llGrowthRecord.singleClick { goAchievement() }
        // The dialog instance is created once and reused for every tap.
        binding.tvThemeMonthRight.singleClick { selectLearn(learnSelectDialog) }

        // 点击返回
        binding.ivBack?.run {
            setOnClickListener {
                onBackClick()
            }
        }

        // 点击启动应用
        binding.btnToApp?.run {
            setOnClickListener {
                launchApp(requireContext(), "com.pelralia.knowledge")
            }
        }


        // 关闭下拉刷新，保留加载更多
        binding.refreshLayout.setEnableRefresh(false)
        // Each load-more moves to the next page with the current typeId, readType and level, and
        // the article observer appends the results.
        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            viewModel.getArticleListByType(typeId, readType, page, currentLevelId)
        }

        // 顶部分类
        classifySetup = binding.rvClassify.linear(RecyclerView.HORIZONTAL).setup {
            addType<ArticleTypeListBean>(R.layout.item_home_classify)
            onBind {
                topClassify()
            }
        }
        // 文章列表
        if (isPad()) {
            // Tablets get a two-column grid and phones a single-column list; the same item layout
            // and binder serve both.
            binding.rvArticle.grid(2)
        } else {
            binding.rvArticle.linear()
        }
        articleSetup = binding.rvArticle.setup {
            addType<ArticleItem>(R.layout.item_home_article)
            onBind {
                articleItem()
            }
        }
        // 首页分类列表接口返回
        observeState(viewModel.articleTypeListData) {
            onSuccess {
                // A null payload leaves the strip as it is; otherwise the data goes to
                // ClassifyDataLambda together with this fragment.
                if (it == null) return@onSuccess
                ClassifyDataLambda(this@MainFragment).invoke(it)
            }
        }
        observeState(viewModel.articleListByTypeData) {
            onSuccess {
                if (it == null) return@onSuccess
                // Page 1 replaces the models and turns load-more back on. Later pages append and
                // stop paging when they return anything other than 10 items: a third page with 7
                // items ends paging, while exactly 10 keeps it open. A null list also counts as
                // not 10 and ends paging.
                if (page == 1) {
                    articleSetup?.models = it.list
                    binding.refreshLayout.setNoMoreData(false)
                } else {
                    articleSetup?.addModels(it.list)
                    if (it.list?.size != 10) {
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        binding.refreshLayout.setNoMoreData(false)
                    }
                }
            }
        }
        // 升级接口返回
        observeState(viewModel.updateData) {
            onSuccess {
                // The update info is saved as JSON first because showAutomaticDialog reads it back
                // from ZKSpUtil, not from this callback.
                ZKSpUtil.getInstance().setStringValue("updateInfo", ZKGsonUtils.getGsonInstance().toJson(it))
                showAutomaticDialog()
            }
            onFailed { }
        }
        //获取更详细个人信息成功
        observeState(viewModel.getDetailData) {
            onSuccess {
                UserInfoLambda(this@MainFragment).invoke(it)
            }
            onFailed { }
        }
        //等级列表
        observeState(viewModel.getLevelListData) {
            onSuccess {
                LearnSelectLambda(this@MainFragment).invoke(it)
            }
        }
        //教师信息
        observeState(viewModel.teacherInfoResponse) {
            onSuccess {
                TeacherInfoLambda(this@MainFragment).invoke(it)
            }
            onFailed { }
        }
        //L1L2会员信息
        observeState(viewModel.getL1L2VipData) {
            onSuccess { LevelTFDialogCallback(this@MainFragment).invoke(it) }
            onFailed {
                // The failure text is compared to one exact server message; that message triggers
                // a teacher info request, and any other text is shown as a toast.
                if (it == "语音包并非买断制，使用日期超出租赁有效期，无法播放 ，请重新支付租金。") {
                    viewModel.getTeacherInfo()
                } else {
                    toast(it)
                }
            }
        }

        //更新刷新首页
        LiveEventBus.get(RefreshHomeEvent::class.java).observe(this) {
            // A refresh event reloads page 1 with whatever category, filter and level are current.
            page = 1
            viewModel.getArticleListByType(typeId, readType, page, currentLevelId)
        }
        //更新小红点
        LiveEventBus.get(RedPointEvent::class.java).observe(this) {
            // Only an event whose aid equals newContentId clears the flags. Setting newContent to
            // -1 on every category hides every red dot, because topClassify shows the dot only for
            // 1.
            if (newContentId == it.aid) {
                classifyList?.forEach {
                    it.newContent = -1
                }
                classifySetup?.notifyDataSetChanged()
            }
        }
        //顶部滚动逻辑
        setRvScroll()
        // A plan list event performs the same level switch as the picker callback, so the two
        // paths should be changed together.
        LiveEventBus.get(PlanListEvent::class.java).observe(this) {
            currentLevelId = it.levelId
            ZKSpUtil.getInstance().setIntValue("selectLevel", currentLevelId)
            viewModel.getArticleTypeList(currentLevelId)
            binding.tvThemeMonthRight.text = it.levelName
            var userBean = ZKSpUtil.getInstance().userBean
            userBean.typeId = it.typeId
            ZKSpUtil.getInstance().userBean = userBean
        }
    }



    /**
     * Opens the picker and then marks exactly one level as selected: the one whose levelId equals
     * the stored selectLevel, or the first one when none match. show runs before setData, so the
     * dialog receives its list after it is already displayed.
     */
    private fun selectLearn(learnSelectDialog: LearnSelectDialog) {
        val learnSelectList1 = learnSelectList
        if (learnSelectList1.isNullOrEmpty()) return
        learnSelectDialog.show()
        var index =
            learnSelectList?.indexOfFirst { it.levelId == ZKSpUtil.getInstance().getIntValue("selectLevel") }
        learnSelectList?.forEach {
            it.isSelect = false
        }
        if (index != null) {
            // indexOfFirst returns -1 when nothing matches, for example a stored 0 against levels
            // 5 and 6, and the first level is used in that case.
            if (index == -1) {
                index = 0
            }
        }

        learnSelectList?.get(index!!)?.isSelect = true
        learnSelectDialog.setData(learnSelectList)


    }

    /**
     * Uses two thresholds: the state becomes compact once the offset goes past 200 and returns to
     * full only at exactly 0. An offset of 150 therefore keeps whichever state was already set.
     * Each switch redraws the strip so topClassify can swap between full tiles and compact labels.
     */
    private fun setRvScroll() {
        binding.rvArticle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val scrollY = recyclerView.computeVerticalScrollOffset()
                // 在滚动到最顶部时执行的逻辑
                if (scrollY == 0 && !isTopExecuted) {
                    classifySetup?.notifyDataSetChanged()
                    isTopExecuted = true


                }
                if (scrollY > 200 && isTopExecuted) {
                    classifySetup?.notifyDataSetChanged()
                    isTopExecuted = false
                }
            }
        })
    }


    /**
     * Skips the request when the stored end-of-day time is still in the future for the same user.
     * Otherwise it asks for today's plan and chooses a screen from the response code and the size
     * of the list.
     */
    fun showTodayPlan() {
        val userId = ZKSpUtil.getInstance().userBean.id
        val lastUpdateTime = ZKSpUtil.getInstance().getLongValue("lastUpdateTime")
        val lastUserId = ZKSpUtil.getInstance().getIntValue("lastUserId")
        // lastUpdateTime holds 23:59:59 of the day it was written, so the check lets requests
        // through again after that moment, or at once for a different user id.
        if (lastUpdateTime > System.currentTimeMillis() && lastUserId == userId) {
            return
        }
        viewModel.getTodayPlan({
            // Code 0 with one plan opens the single-plan screen, and more than one plan opens the
            // list screen, with the data passed as JSON. An empty or null list returns before the
            // timestamp is written, so the next call asks again.
            if (it.code == 0) {
                if (it.data == null || it.data?.isEmpty() == true) return@getTodayPlan
                val todayBean = Gson().toJson(it.data)
                if (it.data?.size == 1) {
                    startActivity(
                        Intent(
                            mActivity,
                            TodayPlanActivity::class.java
                        ).putExtra("TodayPlanBean", todayBean)
                    )
                } else {
                    startActivity(
                        Intent(
                            mActivity,
                            TodayPlanListActivity::class.java
                        ).putExtra("TodayPlanBean", todayBean)
                    )
                }
            } else if (it.code == -2) {
                startActivity(
                    Intent(
                        mActivity,
                        TodayNotPlanActivity::class.java
                    ).putExtra("msg", it.msg)
                )
            }
            // Builds today at 23:59:59.000 in the default time zone. A call at 09:15 with any code
            // other than the early return suppresses further requests until that time.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 0)
            ZKSpUtil.getInstance().setLongValue("lastUpdateTime", calendar.timeInMillis)
        })
        // This is written at once, outside the callback, so it is set before the response arrives.
        // shouldShowAddTutorDialog reads the same key.
        ZKSpUtil.getInstance().setIntValue("lastUserId", userId)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Every resume reloads the detailed profile, which reaches UserInfoLambda through the
        // getDetailData observer.
        viewModel.getDetail()
    }


    private fun goEditInfoActivity() {
    }

    private fun goAchievement() {
        startActivity(Intent(context, AchievemenActivity::class.java))
    }

    //文章列表
    fun BindingAdapter.BindingViewHolder.articleItem() {
        val item = getModel<ArticleItem>()
        val tvTitle = findView<TextView>(R.id.tvTitle)
        val tvLockTime = findView<TextView>(R.id.tvLockTime)
        val tvNewContent = findView<TextView>(R.id.tvNewContent)
        val clLock = findView<ConstraintLayout>(R.id.clLock)
        val ivStar1 = findView<ImageView>(R.id.ivStar1)
        val ivStar2 = findView<ImageView>(R.id.ivStar2)
        val ivStar3 = findView<ImageView>(R.id.ivStar3)
        val ivCover = findView<ImageView>(R.id.ivCover)
        Coil.imageLoader(ivCover.context).enqueue(
            ImageRequest.Builder(ivCover.context)
                .transformations(ZKColiRoundCornersTransform(20, 0))
                .data(item.cover)
                .target(ivCover)
                .build()
        )
        val tvWordCount = findView<TextView>(R.id.tvWordCount)
        tvWordCount.text = "${item.wordNum}字"
        //设置星级背景
        mutableListOf(ivStar1, ivStar2, ivStar3).forEach {
            it.setImageResource(R.drawable.icon_item_main_list_star_normal)
        }
        //设置星级
        mutableListOf(ivStar1, ivStar2, ivStar3).apply {
            // level sets how many stars are lit, so level 2 lights the first two. Level 3 also
            // switches the title icon to the complete one.
            for (i in 0 until item.level) {
                this[i].setImageResource(R.drawable.icon_item_main_list_star_select)
            }
        }
        //设置标题末尾图标
        CommonUtils.addImageToTextViewRight(
            tvTitle, item.title,
            if (item.level == 3) {
                R.drawable.icon_main_list_complete
            } else {
                R.drawable.icon_main_list_incompletion
            }
        )
        //设置解锁时间
        tvLockTime.text = item.unlockDate
        //设置遮罩
        clLock.setVisible(item.isUnlock != 1)
        //设置点击事件
        findView<ConstraintLayout>(R.id.clItem).setOnClickListener {
            if (item.isUnlock == -1) {
                toast("内容还未解锁，敬请期待")
                // Along with the toast, the not_unlock sound is played through ExoPlayerManager.
                ExoPlayerManager.playOnline(mActivity, "not_unlock", true)
                return@setOnClickListener
            }
            startActivity(
                Intent(mActivity, ReadLevelActivity::class.java).putExtra(
                    "aid",
                    item.id
                )
            )
        }
        val tvReadStatus = findView<TextView>(R.id.tvReadStatus)
        // A readCount of 0 shows the unread label in grey, and any other count shows the number of
        // reads in the accent color; 3 reads, for example, shows 3 in the text.
        if (item.readCount == 0) {
            tvReadStatus.text = "未读"
            tvReadStatus.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF868FA4
                )
            )
        } else {
            tvReadStatus.text = "已阅读${item.readCount}次"
            tvReadStatus.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF7E6FFF
                )
            )
        }
        tvNewContent.setVisible(item.newContent == 1)
        // This records the id of the last bound row flagged as new, and the RedPointEvent handler
        // compares its aid against it.
        if (item.newContent == 1) {
            newContentId = item.id
        }
    }

    //顶部分类
    fun BindingAdapter.BindingViewHolder.topClassify() {
        val item = getModel<ArticleTypeListBean>()
        val tvTypeName = findView<TextView>(R.id.tvTypeName)
        val scrollName = findView<TextView>(R.id.tvScrollName)
        val clClassify = findView<ConstraintLayout>(R.id.llBg)
        val clMain = findView<ConstraintLayout>(R.id.clMain)
        val flMain = findView<FrameLayout>(R.id.flMain)
        val ivImg = findView<ImageView>(R.id.ivImg)
        val clMask = findView<ConstraintLayout>(R.id.clMask)
        val tvRedPoint = findView<TextView>(R.id.tvRedPoint)
        val clMask2 = findView<ConstraintLayout>(R.id.clMask2)
        tvTypeName.text = item.typeName
        scrollName.text = item.typeName
        Coil.imageLoader(ivImg.context).enqueue(
            ImageRequest.Builder(ivImg.context)
                .data(item.typeImg)
                .target(ivImg)
                .build()
        )


        if (item.check) {
            tvTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            clClassify.setBackgroundResource(
                R.drawable.bg_main_classify_top_selecter
            )
            scrollName.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            scrollName.setBackgroundResource(
                R.drawable.bg_main_classify_top_scroll_selecter
            )
        } else {
            tvTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF293A42))
            clClassify.setBackgroundResource(
                R.drawable.bg_main_classify_top_normal
            )
            scrollName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF293A42))
            scrollName.setBackgroundResource(
                R.drawable.bg_main_classify_top_scroll_normal
            )
        }
        // Both masks follow isUnlock == 1 together, so a value of 0 masks the tile just as -1
        // does.
        if (item.isUnlock == 1) {
            clMask.gone()
            clMask2.gone()
        } else {
            clMask.visible()
            clMask2.visible()

        }
        if (isTopExecuted) {
            scrollName.gone()
            clMain.visible()
        } else {
            scrollName.visible()
            clMain.gone()

        }


        if (item.newContent == 1) {
            tvRedPoint.visible()
        } else {
            tvRedPoint.gone()
        }

        // Taps on the already checked tile are ignored. VIP-gated tiles show the dialog or fetch
        // teacher info and then stop. Tiles with -1 show a toast and play a sound. Any other tile
        // takes the check and loads page 1 of its articles.
        flMain.setOnClickListener {
            if (item.check) return@setOnClickListener
            if (item.isShowVipDialog == 1) {
                teacherInfoResponse?.let { it1 -> showVipAlterDialog(it1) }
                    ?: run {
                        viewModel.getTeacherInfo()
                    }
                return@setOnClickListener
            }
            if (item.isUnlock == -1) {
                toast("内容还未解锁，敬请期待")
                //播放mp3
                ExoPlayerManager.playOnline(mActivity, "not_unlock", true)
                return@setOnClickListener
            }
            // Setting this to true makes the redraw show full tiles, even though the article
            // list's scroll position stays where it was.
            isTopExecuted = true
            classifyList?.let {
                for (position in it) {
                    position.check = false
                }

            }
            // layoutPosition is used as the index into classifyList, which assumes the list
            // matches the adapter's order.
            classifyList?.get(layoutPosition)?.check = true
            classifySetup?.notifyDataSetChanged()
            page = 1
            typeId = item.typeId
            // The category's typeId is stored before the request so that later load-more and
            // filter changes keep using it.
            viewModel.getArticleListByType(typeId, readType, page, currentLevelId)

        }


    }

    /**
     * Switches to unread-only and restarts from page 1. allArticle is its mirror image, and a
     * background resource of 0 clears the other tab's highlight.
     */
    private fun unreadArticle() {
        page = 1
        readType = 1
        binding.tvUnreadArticle.setBackgroundResource(R.drawable.shape_theme_month_text)
        binding.tvUnreadArticle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7E6FFF))

        binding.tvAllArticle.setBackgroundResource(0)
        binding.tvAllArticle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF293A42))
        viewModel.getArticleListByType(typeId, readType, page, currentLevelId)
    }

    private fun allArticle() {
        page = 1
        readType = 0
        binding.tvAllArticle.setBackgroundResource(R.drawable.shape_theme_month_text)
        binding.tvAllArticle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7E6FFF))

        binding.tvUnreadArticle.setBackgroundResource(0)
        binding.tvUnreadArticle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF293A42))
        viewModel.getArticleListByType(typeId, readType, page, currentLevelId)
    }

    /**
     * Starts an update only when the updateAlert flag is set and alertUpdate is 1. The flag is
     * cleared on first read, even when the JSON is missing or alertUpdate is 0, so the prompt
     * fires at most once per setting of the flag. A null userBean returns before the flag is
     * touched.
     */
    fun showAutomaticDialog() {
        val userBean = ZKSpUtil.getInstance().userBean ?: return
        val updateInfo: UpdateInfo? = fromJson<UpdateInfo>(ZKSpUtil.getInstance().getStringValue("updateInfo"))
        var showDialog = false
        if (ZKSpUtil.getInstance().getBooleanValue("updateAlert")) {
            ZKSpUtil.getInstance().setBooleanValue("updateAlert", false)
            showDialog = true
        }
        if (updateInfo?.alertUpdate == 1 && showDialog) {
            startUpdate(updateInfo)
        }
    }

    fun showVipAlterDialog(teacherInfoResponse: TeacherInfoResponse) {
        VipDialog(requireContext(), teacherInfoResponse).show()
    }

    /**
     * Returns true when there is data and either the stored end-of-day time has passed or the user
     * id changed. lastUserId is shared with showTodayPlan, so a write from either method affects
     * this check.
     */
    fun shouldShowAddTutorDialog(result: ZKResponse<AddTutorDialogBean>?): Boolean {
        val lastUpdateTime = ZKSpUtil.getInstance().getLongValue("lastAddTime")
        val currentTimeMillis = System.currentTimeMillis()
        val userId = ZKSpUtil.getInstance().userBean.id
        val lastUserId = ZKSpUtil.getInstance().getIntValue("lastUserId")

        return result?.data != null && (lastUpdateTime <= currentTimeMillis || lastUserId != userId)
    }

    /**
     * Launches through startForResult so that a RESULT_OK result leads to showTodayPlan, then
     * stores today's 23:59:59 as lastAddTime for the throttle in shouldShowAddTutorDialog.
     */
    fun showAddTutorDialog(result: ZKResponse<AddTutorDialogBean>?) {
        startForResult.launch(
            Intent(
                mActivity,
                DialogAddTutorActivity::class.java
            ).addFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION
            ).putExtra(
                "id", result?.data?.id.toString()
            ).putExtra(
                "qrCode", result?.data?.qrCode
            )
        )
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 0)
        ZKSpUtil.getInstance().setLongValue("lastAddTime", calendar.timeInMillis)
        ZKSpUtil.getInstance().setIntValue("lastUserId", ZKSpUtil.getInstance().userBean.id)
    }

    //显示更新弹窗
    private fun startUpdate(updateInfo: UpdateInfo) {
        val appName = resources.getString(R.string.app_name)
        // build is the last expression inside run, so its result becomes mManager. The file name
        // joins the app name, v and the version; version 2.1 gives the app name followed by
        // v2.1.apk.
        val mManager = DownloadManager.Builder(mActivity).run {
            //指定apk文件的下载地址
            apkUrl(updateInfo.updateAppUrl)
            //指定下载后的apk文件名
            apkName("$appName" + "v" + updateInfo.appVersion + ".apk")
            //应用图标
            smallIcon(R.mipmap.app_logo)
            //显示最新版本toast
            showNewerToast(true)
            //是否显示通知栏进度
            showNotification(true)//默认显示
            //下载完成后跳转安装页面
            jumpInstallPage(true)
            //是否打印调试log
            enableLog(true)
            showBgdToast(true)
            dialogProgressBarColor(
                ContextCompat.getColor(mActivity, R.color.app_update_progress)
            )
            dialogButtonTextColor(
                Color.WHITE
            )
            // Whether the upgrade is forced comes from isForcedUpgrade. The remaining settings
            // pass the server's version code, name and notes through unchanged.
            forcedUpgrade(isForcedUpgrade(updateInfo))
            apkVersionCode(updateInfo.versionCode)
            apkVersionName(updateInfo.appVersion)
            apkDescription(updateInfo.updateInfo)
            build()
        }
        mManager?.download()
    }

    // 服务端要求强制更新，或当前版本低于最低版本时强制更新
    private fun isForcedUpgrade(updateInfo: UpdateInfo): Boolean {
        // For example, an installed version code of 40 with a minAppVersion of 45 forces the
        // upgrade even when forceUpdate is 0.
        return updateInfo.forceUpdate == 1 || ApkUtil.getVersionCode(mActivity) < updateInfo.minAppVersion
    }

    /**
     * Registered as a property initializer, which runs while the fragment is constructed; the
     * Activity Result API needs registration before the fragment is created.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showTodayPlan()

            }
        }

    /**
     * Blank, null and unparseable JSON all return null, so callers treat bad stored data the same
     * as missing data. reified lets T::class.java be used inside the inline body.
     */
    private inline fun <reified T> fromJson(json: String?): T? {
        if (json.isNullOrBlank()) {
            return null
        }
        return try {
            ZKGsonUtils.getGsonInstance().fromJson(json, T::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * First tries the package's launcher intent, then an explicit login activity inside that
     * package. If starting either one throws, it falls back to MarketUtil.gotoMarket for the same
     * package.
     */
    private fun launchApp(context: Context, packageName: String) {
        try {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            intent?.let {
                context.startActivity(it)
            } ?: run {
                // 如果找不到包名对应的 Activity，尝试启动 ComponentName
                val launchIntent = Intent().apply {
                    component = ComponentName(packageName, "com.dranerio.home.ui.activity.LoginPhoneActivity")
                }
                context.startActivity(launchIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MarketUtil.gotoMarket(context, packageName);
        }
    }


    companion object {
        private const val PARAM = "param"

        /**
         * The param is stored in the arguments bundle under PARAM, and the platform keeps
         * arguments when it recreates the fragment.
         */
        fun newInstance(param: String?): MainFragment {
            return MainFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM, param)
                }
            }
        }
    }
}
