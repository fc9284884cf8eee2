/*
 * Shows the user's owned medals in a three-column grid and lets them choose which ones to wear, up
 * to a maximum count. Data comes either from a MedalListModel passed in the intent or, when none
 * is passed, from the view model's LiveData. Both routes go through setModelListData, which fills
 * the adapter, pre-checks the medals already worn and refreshes the counter text. The action
 * button switches the adapter between view mode, where a tap opens a detail dialog, and selection
 * mode. Leaving selection mode sends the checked badge IDs to the server, and only a successful
 * reply updates currentWearList, which drives the wear markers and the counter.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.fastjson.JSONObject
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.MedalBean
import com.pelralia.melmenex.bean.MedalListModel
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityMedalListBinding
import com.pelralia.melmenex.event.HomeNavigateEvent
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.MedalViewModel
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 勋章墙页面
 */
class MedalListActivity : SqBindActivity<ActivityMedalListBinding, MedalViewModel>() {

    companion object {
        /**
         * Logs the visit with type before launching; type is only logged and never put into the
         * intent, while needBackToMain is read back in initData.
         */
        fun startActivity(
            context: Context,
            medalListModel: MedalListModel?,
            type: Int = 1,
            needBackToMain: Boolean = false
        ) {
            AnalyticsManager.pushLogWithIdType(context, "logs/goWearBadgePage", mapOf("type" to type.toString()))
            val intent = Intent(context, MedalListActivity::class.java)
            intent.putExtra("medalListModel", medalListModel)
            intent.putExtra("needBackToMain", needBackToMain)
            context.startActivity(intent)
        }
    }

    private var needBackToMain = false //返回时是否打开勋章主页

    /**
     * Assigned in initData before the intent's model list is applied, since setModelListData and
     * toggleEditable both use it.
     */
    private lateinit var bindingAdapter: BindingAdapter

    // 最多穿戴数量
    var maxWearCount = 3

    // 当前穿戴的列表
    var currentWearList = listOf<Int>()

    override fun initData() {
        needBackToMain = intent.getBooleanExtra("needBackToMain", false)

        mBinding.toolbar.ivBack.setOnClickListener { doOnBackPressed() }
        mBinding.tvName.text = MySelfInfo.getInstance().nickname
        mBinding.btnAction.singleClick {
            toggleEditable()
        }

        bindingAdapter =
            mBinding.rvMedalList.grid(3)
                .dividerSpace(8.dp, DividerOrientation.VERTICAL)
                .dividerSpace(16.dp, DividerOrientation.HORIZONTAL)
                .setup {
                    // Rows are matched by badgeId when the model list is replaced.
                    itemDifferCallback = MedalDiffCallback()

                    addType<MedalBean>(R.layout.item_medal_list)
                    // 绑定勋章项
                    onBind {
                        val medalItem = getModel<MedalBean>()
                        val ivMedal = findView<ImageView>(R.id.ivMedal)
                        val imgUrl = medalItem.activityImg
                        Coil.imageLoader(ivMedal.context)
                            .enqueue(ImageRequest.Builder(ivMedal.context).data(imgUrl).target(ivMedal).build())
                        ivMedal.singleClick {
                            // In view mode the dialog's callback hands a page key to
                            // navigateToPage. In selection mode a checked medal can always be
                            // unchecked, but an unchecked one is only checked while checkedCount <
                            // maxWearCount; with a maximum of 3 and 3 checked, a fourth tap shows
                            // the tip instead.
                            if (!toggleMode) {
                                mViewModel.showMedalDetailDialog(this@MedalListActivity,medalItem){
                                    navigateToPage(it)
                                }
                            } else if (medalItem.selected || checkedCount < maxWearCount) {
                                // setChecked fires onChecked below, which stores the flag on the
                                // bean and redraws the row.
                                setChecked(modelPosition,!medalItem.selected)
                            } else {
                                tips("最多只能选择${maxWearCount}个勋章")
                            }
                        }
                        val ivSelect = findView<View>(R.id.ivSelect)
                        // Selection marks show only in selection mode, so selected flags kept
                        // while in view mode stay hidden.
                        ivSelect.setVisible(toggleMode && medalItem.selected)
                        val ivSelectBg = findView<View>(R.id.ivSelectBg)
                        ivSelectBg.setVisible(toggleMode && medalItem.selected)

                        val ivWear = findView<View>(R.id.ivWear)
                        // The worn marker follows currentWearList rather than the selection, so it
                        // shows server-confirmed state until a wear request succeeds.
                        val isWearing = currentWearList.any { it == medalItem.badgeId }
                        ivWear.setVisible(isWearing)
                    }

                    onChecked { position, checked, _ ->
                        getModel<MedalBean>(position).selected = checked
                        notifyItemChanged(position)
                    }

                    // Redraws every toggled item so the selection marks appear or disappear with
                    // the mode.
                    onToggle { i, _, _ ->
                        notifyItemChanged(i)
                    }
                }

        // A passed model is used directly; otherwise the fetched result arrives later through the
        // medalListLiveData observer.
        val medalListModel = intent.getSerializableExtra("medalListModel") as MedalListModel?
        if (medalListModel != null) {
            setModelListData(medalListModel)
        } else {
            mViewModel.getAllMedalList()
        }
    }

    /**
     * Flattens the grouped badge lists, treating a null group list as empty, and keeps only the
     * owned medals.
     */
    private fun setModelListData(medalListModel: MedalListModel) {
        // 全部勋章
        val allMedalList = medalListModel.list.flatMap { it.badgeList ?: emptyList() }

        // 已拥有的勋章
        val myMedalList = allMedalList.filter { it.have }

        val wearingBadgeList = medalListModel.wearingBadgeList
        // Wearing entries are matched against each bean's badgeId by their id.
        currentWearList = wearingBadgeList.map { it.id }

        //圈点选择 && 穿戴中的勋章
        bindingAdapter.setModels(myMedalList)
        // Pre-checks the worn medals, so entering selection mode starts from the current wear set.
        bindingAdapter.models?.forEachIndexed { i, data ->
            if (data is MedalBean && currentWearList.any { it == data.badgeId }) {
                bindingAdapter.setChecked(i,true)
            }
        }

        // Set before updateWearCount so the counter uses the server's limit, not the default of 3.
        maxWearCount = medalListModel.maxWearCount
        updateWearCount()
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.medalListLiveData.observe(this) {
            setModelListData(it)
        }
    }

    fun navigateToPage(page: String) {
        // The page closes for every key, including ones no branch handles.
        finish()
        when (page) {
            "home_read" -> {
                val intent = Intent(this, QDMainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // Also asks a still-alive existing main instance to show its read list directly;
                // the social branch posts an event instead.
                QDMainActivity.instance?.takeIf { !it.isDestroyed }?.showReadRecycler()
            }

            "social" -> {
                val intent = Intent(this, QDMainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // 发送事件到QDMainActivity，切换到社区tab
                EventBus.getDefault().post(HomeNavigateEvent(QDMainActivity.COMMUNITY_TAB_INDEX, false))
            }

            "hd_dog" -> {
                startActivity(Intent(this, DogDevelopActivity::class.java))
            }
        }
    }

    private fun updateWearCount() {
        val wearingCount = currentWearList.size
        // With a maximum of 3 and 1 worn, the text shows 1 and 2; if more are worn than allowed,
        // the remainder floors at 0.
        val canWearMoreCount = (maxWearCount - wearingCount).coerceAtLeast(0)
        mBinding.tvWear.text = "您已佩戴[$wearingCount]个勋章，还可佩戴[$canWearMoreCount]个"
    }

    private fun toggleEditable() {
        // toggleMode is read before switching: true means the user is in selection mode and this
        // press confirms the choice.
        val isEditable = bindingAdapter.toggleMode
        mBinding.btnAction.setImageResource(if (!isEditable) R.drawable.ic_btn_confirm_medal else R.drawable.ic_btn_change_medal)

        if (isEditable) {
            // Returning here leaves the adapter in selection mode so the user can uncheck medals.
            if (bindingAdapter.checkedCount > maxWearCount) {
                tips("最多只能选择${maxWearCount}个勋章")
                return
            }
            // Checked medals are taken in adapter order; their IDs are joined with commas for the
            // event log.
            val wearIdList = bindingAdapter.getCheckedModels<MedalBean>().map { it.badgeId }.toIntArray()
            AnalyticsManager.pushLogWithIdType(this, "logs/wearBadge", null)
            MobConstants.pushWithDefault(this, "medal_change", hashMapOf("medal_id" to wearIdList.joinToString(",")))
            wearMedal(wearIdList)
        }
        // Switches mode right away; the wear request finishes later in its callback.
        bindingAdapter.toggle(!isEditable)
    }

    /**
     * 穿戴勋章
     */
    private fun wearMedal(wearIdList: IntArray) {
        // IDs go to the server in contentToString form, e.g. [12, 7] becomes "[12, 7]".
        ApiService.getInstance(this).wearBadge(true, wearIdList.contentToString()).enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                val res = HttpResult(response.body())
                if (res.isSuccess) {
                    tips("恭喜你佩戴成功~")
                    // Replacing the list and redrawing every row moves the worn markers to the
                    // confirmed medals.
                    currentWearList = wearIdList.toList()
                    updateWearCount()
                    bindingAdapter.notifyDataSetChanged()
                } else {
                    // On a rejected request the worn list, counter and markers keep their previous
                    // values.
                    tipsNetError(res.msg)
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                CustomToast.showToast(this@MedalListActivity, "网络错误，佩戴失败", 2000)
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_medal_list

    class MedalDiffCallback : ItemDifferCallback {

        /**
         * The casts hold because MedalBean is the only item type registered with the adapter.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldMedalItem = oldItem as MedalBean
            val newMedalItem = newItem as MedalBean
            return oldMedalItem.badgeId == newMedalItem.badgeId
        }
    }

    /**
     * The system back action and the toolbar back button share one path.
     */
    override fun onBackPressed() {
        doOnBackPressed()
    }

    private fun doOnBackPressed() {
        // When the page was opened with needBackToMain, the medal main page is opened with 2
        // before this page closes.
        if (needBackToMain) {
            MedalMainActivity.startActivity(this@MedalListActivity, 2)
        }
        finish()
    }

}
