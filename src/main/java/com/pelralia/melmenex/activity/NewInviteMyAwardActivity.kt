/*
 * Shows the user's invite awards in two tabs, pending and received, taken either from intent
 * extras or loaded through the view model. Award lists reach the recycler through view-model flows
 * collected while the screen is resumed, and each is applied only if its tab is the current one.
 * updateList re-reads the current values on a tab change, on first setup and after a successful
 * address submission. Claiming a pending award whose date has come opens the address dialog, or,
 * for type 2, asks for a reading card and submits to the last saved address. An English card first
 * needs a network registration check, and before the date a gift dialog is shown instead.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.AwardPending
import com.pelralia.melmenex.databinding.ActivityNewInviteMyAwardBinding
import com.pelralia.melmenex.dialog.AddressInfoDialog
import com.pelralia.melmenex.dialog.InviteGottenGiftDialog
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.dialog.ReadingCardDialog
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.MyAwardViewModel
import com.pelralia.melmenex.viewmodel.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CountDownLatch

class NewInviteMyAwardActivity : SqBindActivity<ActivityNewInviteMyAwardBinding, MyAwardViewModel>() {

    /**
     * 0 selects the pending list and 1 the received list. The flow collectors check this value, so
     * a list that arrives for the hidden tab is only shown after a switch calls updateList.
     */
    private var currentTabIndex: Int = 0
    /**
     * These lookups use unsynchronized lazy initialization. In the shown code they are only
     * touched from main-thread callbacks.
     */
    private val tab by lazy(LazyThreadSafetyMode.NONE) { mBinding.awardTab }
    private val rv by lazy(LazyThreadSafetyMode.NONE) { mBinding.rvAward }
    private val state by lazy(LazyThreadSafetyMode.NONE) { mBinding.state }
    private val back by lazy(LazyThreadSafetyMode.NONE) { mBinding.ivBack }

    private val userId: String by lazy { SPManager.getUid(this) }

    private val loadingDialog by lazy { LoadingAlertDialog(this) }
    /**
     * A prizeId of -1 from the dialog means the prize could not be loaded, so only a toast is
     * shown. Otherwise the details go to the same view-model submit whose result the collector in
     * initListener handles.
     */
    private val addressDialog by lazy {
        AddressInfoDialog(this) { addrId, prizeId, recipientName, recipientPhone, recipientAddress, activityId, projectType ->
            if (prizeId == -1) {
                CustomToast.showToast(this, "奖品加载失败，请稍后再试")
            } else {
                mViewModel.summitUserAddress(
                    recipientName,
                    recipientPhone,
                    recipientAddress,
                    prizeId,
                    addrId,
                    activityId,
                    projectType
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_new_invite_my_award

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty layout is registered before any updateListState call can reach showEmpty.
        state.setEmptyLayout(R.layout.layout_award_empty)

        val pendingAwardList = intent.getParcelableArrayListExtra<AwardPending>("pending_awards")
        val receivedAwardList = intent.getParcelableArrayListExtra<AwardPending>("received_awards")

        // When both extras are null or empty nothing is seeded here, and initData makes the same
        // check and loads from the network. When only one is given, the missing one becomes an
        // empty list.
        if (pendingAwardList.isNullOrEmpty() && receivedAwardList.isNullOrEmpty()) {
            // 列表为空时由 initData 从网络加载
        } else {
            // 使用传递的奖品列表
            mViewModel.updateAwardLists(
                pendingAwardList ?: emptyList(),
                receivedAwardList ?: emptyList()
            )
        }

        // initView sets up the adapter and applies the current values before initListener starts
        // collecting, so the first collected emission replaces the same data.
        initView()
        initListener()
        initData()
    }

    private fun initListener() {
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to 0, the pending tab.
                currentTabIndex = tab?.position ?: 0
                updateList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // launchWhenResumed suspends these collectors while the screen is not resumed and resumes
        // them afterwards. Emissions are handled only in the resumed state.
        lifecycleScope.launchWhenResumed {
            launch {
                mViewModel.pendingAwardList.collect { awardList ->
                    if (currentTabIndex == 0) {
                        updateListState(awardList)
                    }
                }
            }

            launch {
                mViewModel.receivedAwardList.collect { awardList ->
                    if (currentTabIndex == 1) {
                        updateListState(awardList)
                    }
                }
            }

            // Success refreshes the visible tab from the view-model values and closes both
            // dialogs, and Error shows the server message. Loading only shows the loading dialog,
            // and a null value just closes both dialogs.
            launch {
                mViewModel.summitUserAddress.collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            updateList()
                            CustomToast.showToast(this@NewInviteMyAwardActivity, "提交成功")
                            loadingDialog.dismiss()
                            addressDialog.dismiss()
                        }

                        is Resource.Error -> {
                            CustomToast.showToast(this@NewInviteMyAwardActivity, result.message)
                            loadingDialog.dismiss()
                            addressDialog.dismiss()
                        }

                        is Resource.Loading -> loadingDialog.show()
                        null -> {
                            loadingDialog.dismiss()
                            addressDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty list shows the empty layout. Otherwise the models replace the adapter's data
     * and the content is shown.
     */
    private fun updateListState(awardList: List<AwardPending>?) {
        if (awardList.isNullOrEmpty()) {
            state.showEmpty()
        } else {
            rv.setModels(awardList)
            state.showContent()
        }
    }

    private fun initView() {
        back.setOnClickListener { finish() }

        // Item spacing is 24 on a pad and 12 elsewhere, converted by getDp.
        rv.linear().dividerSpace(getDp(if (isPad()) 24 else 12)).setup {
            // Only state "0" uses the claimable layout. Any other state value is drawn as an
            // already received award.
            addType<AwardPending> { if (this.state == "0") R.layout.item_my_award_getting else R.layout.item_my_award_gotten }

            onBind {
                when (itemViewType) {
                    R.layout.item_my_award_getting -> {
                        val model = getModel<AwardPending>()
                        findView<TextView>(R.id.award_name).text = model.title
                        findView<TextView>(R.id.time).text = "(" + model.expectedReceiveTime + ")"
                        // The ready icon appears once the expected date is today or earlier, and
                        // the same check decides what a click on this icon does.
                        findView<ImageView>(R.id.iv_award_get).setImageResource(
                            if (isDateReached(model.expectedReceiveTime)) {
                                R.drawable.ic_award_ready
                            } else {
                                R.drawable.ic_award_how_to_get
                            }
                        )
                        Glide.with(context).load(model.prizeImg)
                            .into(findView<ImageView>(R.id.award_picture))
                    }

                    R.layout.item_my_award_gotten -> {
                        val model = getModel<AwardPending>()
                        findView<TextView>(R.id.award_name).text = model.title
                        Glide.with(context).load(model.prizeImg)
                            .into(findView<ImageView>(R.id.award_picture))
                    }
                }
            }

            // Date reached and type 2 starts the reading card flow, and date reached with another
            // type opens the address dialog with projectType 0. Date not reached shows the gift
            // dialog.
            onClick(R.id.iv_award_get) {
                val model = getModel<AwardPending>()
                if (isDateReached(model.expectedReceiveTime)) {
                    if (model.type == 2) {
                        // 先显示对话框并获取用户选择的 projectType
                        showReadingCardDialog { projectType ->
                            when (projectType) {
                                1 -> { // 汉语
                                    submitWithoutAddress(model, projectType)
                                }

                                2 -> { // 英语
                                    showLoading()
                                    // The loading dialog is dismissed after each of the three
                                    // outcomes. A code of -1 marks a network or parse error, and
                                    // false data means the user is not registered, so nothing is
                                    // submitted.
                                    getUserLorrarexEngInfo { code, msg, data ->
                                        if (code == -1) {
                                            CustomToast.showToast(
                                                this@NewInviteMyAwardActivity, msg
                                            )
                                        } else if (!data) {
                                            CustomToast.showToast(
                                                this@NewInviteMyAwardActivity,
                                                "请先注册登录【适趣英语】app"
                                            )
                                        } else {
                                            submitWithoutAddress(model, projectType)
                                        }
                                        dismissLoading()
                                    }
                                }

                                0 -> { // 取消
                                }
                            }
                        }
                    } else {
                        showAddressDialog(model, 0)
                    }
                } else {
                    InviteGottenGiftDialog(this@NewInviteMyAwardActivity).show()
                }
            }
        }

        updateList()
    }

    /**
     * The dialog is shown first and then filled with the last saved address loaded in initData,
     * plus the award's prize, activity and source.
     */
    private fun showAddressDialog(item: AwardPending, projectType: Int) {
        addressDialog.show()
        addressDialog.setMessage(
            mViewModel.lastUserAddress.value,
            item.prizeId,
            item.activityId,
            item.source,
            projectType
        )
    }

    /**
     * Uses whatever lastUserAddress holds at click time. If getLastUserAddress has not finished
     * yet, that is its current value.
     */
    private fun submitWithoutAddress(item: AwardPending, projectType: Int) {
        // The award is submitted to the last saved address without opening the address dialog.
        mViewModel.summitUserAddress(
            mViewModel.lastUserAddress.value.name,
            mViewModel.lastUserAddress.value.phone,
            mViewModel.lastUserAddress.value.address,
            item.prizeId,
            item.activityId,
            item.source,
            projectType
        )
    }

    /*
     * 获取用户适趣英语信息
     * */
    fun getUserLorrarexEngInfo(callback: (Int, String, Boolean) -> Unit) {
        // The request carries only the stored user id.
        val params = HashMap<String, String>().apply {
            put("userId", SPManager.getUid(this@NewInviteMyAwardActivity))
        }

        val call =
            ApiService.getInstance(this).getUid("promotion/checkUserIsRegisterLorrarexEnglish", params)

        call.enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                try {
                    // A null body becomes an empty object. fastjson's getIntValue then yields 0
                    // for the missing code, msg becomes "" and data false.
                    val jsonObject = response.body() ?: JSONObject()
                    val code = jsonObject.getIntValue("code")
                    val msg = jsonObject.getString("msg") ?: ""
                    // Only a real JSON boolean counts; a string such as "true" gives false.
                    val data = if (jsonObject["data"] is Boolean) jsonObject["data"] as Boolean else false

                    callback(code, msg, data)

                } catch (e: Exception) {
                    // Parse errors and network failures both report code -1, which the caller
                    // turns into a toast.
                    callback(-1, "数据解析异常: ${e.message}", false)
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                callback(-1, "网络异常: ${t.message}", false)
            }
        })
    }

    /**
     * The callback gets 1 for a Chinese card, 2 for an English card, and 0 when the dialog is
     * cancelled or dismissed without a choice. It runs once on the main thread.
     */
    private fun showReadingCardDialog(callback: (Int) -> Unit) {
        // The latch is released by a card choice, by cancelling or by dismissing the dialog. Waiting on
        // it off the main thread keeps the main thread free to run the dialog that releases it.
        val latch = CountDownLatch(1)

        // This is written on the main thread and read after await. The latch makes the write
        // visible to the waiting coroutine.
        var selectedType = 0

        val readingCardDialog = ReadingCardDialog(this) { cardType ->
            selectedType = when (cardType) {
                ReadingCardDialog.CardType.CHINESE -> 1
                ReadingCardDialog.CardType.ENGLISH -> 2
            }
            latch.countDown()
        }
        readingCardDialog.setOnCancelListener {
            selectedType = 0
            latch.countDown()
        }
        readingCardDialog.setOnDismissListener {
            latch.countDown()
        }

        readingCardDialog.show()

        // 在 IO 调度器中等待用户选择
        lifecycleScope.launch(Dispatchers.IO) {
            // If lifecycleScope is cancelled while waiting, runInterruptible interrupts the
            // blocked thread and the callback is never called.
            runInterruptible { latch.await() } // 在 IO 线程中阻塞
            // 切换回主线程调用回调（更新 UI 等操作建议在主线程）
            withContext(Dispatchers.Main) {
                callback(selectedType)
            }
        }
    }

    /**
     * The extras are read again here, so the network load happens only when neither list was
     * passed. The last user address is always requested, because both the address dialog and
     * submitWithoutAddress read it.
     */
    override fun initData() {
        // 如果没有从Intent中获取到数据，则从网络加载，否则使用传递的数据
        lifecycleScope.launchWhenResumed {
            val pendingAwardList = intent.getParcelableArrayListExtra<AwardPending>("pending_awards")
            val receivedAwardList = intent.getParcelableArrayListExtra<AwardPending>("received_awards")

            if (pendingAwardList.isNullOrEmpty() && receivedAwardList.isNullOrEmpty()) {
                launch {
                    mViewModel.getMyAwardList()
                }
            }
            launch {
                mViewModel.getLastUserAddress()
            }
        }
    }

    /**
     * Returns true when the given yyyy-MM-dd day is today or earlier in the device time zone. For
     * example, today's date parses to today's midnight, which equals currentDate, so it returns
     * true, while tomorrow's date returns false. An unparsable string throws inside the try and
     * returns false. Text after the date part is ignored by parse.
     */
    private fun isDateReached(dataString: String): Boolean {
        try {
            // 将字符串转换为 Date 对象
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val targetDate = dateFormat.parse(dataString)

            // 获取当前时间
            val calendar = Calendar.getInstance()
            // 设置为当天的开始时间
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            val currentDate = calendar.time

            // 比较当前时间和目标时间
            return if (targetDate != null) {
                targetDate.before(currentDate) || currentDate == targetDate
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Only indexes 0 and 1 update the list; any other index leaves it unchanged.
     */
    private fun updateList() {
        when (currentTabIndex) {
            0 -> updateListState(mViewModel.pendingAwardList.value)
            1 -> updateListState(mViewModel.receivedAwardList.value)
        }
    }
}
