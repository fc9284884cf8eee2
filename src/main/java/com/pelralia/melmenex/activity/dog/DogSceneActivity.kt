/*
 * Lets the user dress up a dog and pick its scene, with costumes and scenes in two grids inside a
 * ViewSwitcher. initData reads the starting coin, level and guide flag from the intent, sets up
 * the listeners and grids, then asks the view model to load both lists. initObserver feeds those
 * flows into the grids and turns the selected-tab flow into button colours and the visible grid.
 * Tapping a costume opens a bottom detail dialog whose button tag picks between changing into it
 * and buying it. Purchases are confirmed in a dialog, and the local coin count drops only in the
 * view model's success callback.
 */
package com.pelralia.melmenex.activity.dog

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onDismiss
import com.lorrarex.lib_wenchang.utils.dp
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.dog.DogCostumeDTO
import com.pelralia.melmenex.bean.dog.DogThemeDTO
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityDogSceneBinding
import com.pelralia.melmenex.databinding.DialogDogCostumeBuyBinding
import com.pelralia.melmenex.viewmodel.DogDecorationTab
import com.pelralia.melmenex.viewmodel.DogThemeViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.collectLatest

class DogSceneActivity : SqBindActivity<ActivityDogSceneBinding, DogThemeViewModel>() {

    /**
     * Local balance, seeded from the "coin" extra. Each buy path compares it with the item price,
     * and the buy dialogs lower it after a successful purchase; the shown code does not reload it
     * from elsewhere.
     */
    var coin: Int = 0

    /**
     * Filled from the "needGuide" extra in initData.
     */
    var needGuide = AtomicBoolean(false)
    
    /**
     * 底部弹窗引用（用于管理关闭动作）
     */
    var costumeDetailDialog: BottomDialog? = null

    /**
     * These ids all start at -1, before any costume or scene has been recorded.
     */
    var currentSelectedCostumeId = -1

    var currentSelectedSceneId = -1

    var currentUsedCostumeId = -1
    var currentUsedSceneId = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_dog_scene
    }

    override fun initData() {
        // A missing intent or extra falls back to 0 through the safe call and the elvis operator.
        coin = intent?.getIntExtra("coin", 0) ?: 0
        val level = intent?.getIntExtra("level", 0) ?: 0
        // Comparing with true turns the nullable result into false when the intent is null.
        needGuide.set(intent?.getBooleanExtra("needGuide", false) == true)
        mBinding.tvLevel.text = level.toString()
        mBinding.tvExperience.text = coin.toString()
        // The grids are set up here, before the load calls below, so their adapters exist by the
        // time the list flows emit and assign models.
        initListener()
        initRecycleView()
        initViewSwitcher()
        
        // 触发数据加载
        mViewModel.getDogCostumeList()
        mViewModel.getDogThemeList()
    }

    override fun initObserver() {
        // 监听服装列表
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed pauses collection while the screen is not resumed. Empty lists are
            // skipped, so an empty value never clears a grid, and an emptied list also leaves the
            // old items on screen.
            mViewModel.costumeList.collectLatest { list ->
                if (list.isNotEmpty()) {
                    mBinding.rvDogCostume.models = list
                }
            }
        }
        
        // 监听场景列表
        lifecycleScope.launchWhenResumed {
            mViewModel.themeList.collectLatest { list ->
                if (list.isNotEmpty()) {
                    mBinding.rvDogScene.models = list
                }
            }
        }
        
        // 监听选中 Tab 变化
        lifecycleScope.launchWhenResumed {
            // Tab clicks only update the view model; this collector is what actually repaints the
            // buttons and switches the grid.
            mViewModel.selectedTab.collectLatest { tab ->
                updateTabState(tab)
            }
        }
    }

    private fun initListener() {
        // 返回按钮
        mBinding.ivBack.singleClick {
            finish()
        }
        
        // 服装标签切换
        mBinding.btnDogCostume.singleClick {
            mViewModel.selectTab(DogDecorationTab.COSTUME)
        }

        // 场景标签切换
        mBinding.btnDogScene.singleClick {
            mViewModel.selectTab(DogDecorationTab.SCENE)
        }

        // 详情弹窗底部按钮（根据 tag 调用换装或弹购买框）
        mBinding.btnBuy.singleClick {
            // A missing or foreign tag becomes NONE, which falls through the when and does
            // nothing.
            val action = (it.tag as? CostumeDetailAction) ?: CostumeDetailAction.NONE
            // 先取出当前详情服装，关闭弹窗时会被清空
            val dto = currentDetailCostume
            when (action) {
                CostumeDetailAction.CHANGE -> {
                    // 提交换装埋点
                    MobConstants.pushWithDefault(QDApplication.getContext(), "change_dress_up_click")
                    if (dto != null) {
                        // The chosen id is also returned to the caller as "KEY_CLOTHING_ID". No
                        // result is set when no detail costume is held.
                        mViewModel.useDogCostume(dto.id)
                        
                        // 返回结果
                        val intent = Intent().apply {
                            putExtra("KEY_CLOTHING_ID", dto.id)
                        }
                        setResult(RESULT_OK, intent)
                    }
                    hideDogCostumeDetail()
                }
                CostumeDetailAction.BUY -> {
                    // 金币足够则弹购买确认框，否则提示金币不足
                    if (dto != null) {
                        // With coin 120, a price of 100 opens the purchase confirmation, while a
                        // price of 150 shows the low-coin dialog. Either way the detail dialog is
                        // closed afterwards, even when dto is null.
                        if (coin >= dto.price) {
                            showDogCostumeBuyDialog(dto)
                        } else {
                            showCoinWeakDialog()
                        }
                    }
                    hideDogCostumeDetail()
                }
                else -> {
                    // 其他动作不处理
                }
            }
        }
    }

    private fun initRecycleView() {
        // 使用 BRV grid API 设置网格布局
        mBinding.rvDogCostume.grid(if (isPad())4 else 3).setup {
            addType<DogCostumeDTO> { R.layout.item_dog_costume }

            onBind(CostumeBinder(this@DogSceneActivity))
            onClick(R.id.cl_dog_costume, block = CostumeClickHandler(this@DogSceneActivity, this@setup))
            onPayload(CostumeSelectionPayloadHandler(this@DogSceneActivity))
        }

        // 场景网格
        mBinding.rvDogScene.grid(if (isPad())4 else 3).setup {
            addType<DogThemeDTO>(ThemeLayoutProvider())

            onBind(ThemeBindHandler(this@DogSceneActivity))
            onClick(R.id.cl_dog_scene, block = ThemeClickHandler(this@DogSceneActivity, this@setup))

            onClick(R.id.btn_buy) {
                val theme = getModel<DogThemeDTO>()
                // Same coin check as the costume BUY path: enough coin opens the confirmation,
                // otherwise the low-coin dialog.
                if (coin >= theme.price) {
                    showBuyDialog(theme)
                } else {
                    showCoinWeakDialog()
                }
            }
            onClick(R.id.btn_use) {
                // Using an owned scene goes straight to the view model, with no confirmation
                // dialog.
                mViewModel.useDogTheme(getModel<DogThemeDTO>().id)
            }
            onPayload(ThemePayloadHandler(this@DogSceneActivity))
        }
    }
    
    /**
     * 初始化 ViewSwitcher 动画
     */
    private fun initViewSwitcher() {
        // 给 ViewSwitcher 设置淡入淡出动画
        val fadeIn = AlphaAnimation(0f, 1f)
        // Both directions last 300 ms, so the old grid fades out while the new one fades in.
        fadeIn.duration = 300
        
        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.duration = 300
        
        mBinding.vsRecyclerViews.inAnimation = fadeIn
        mBinding.vsRecyclerViews.outAnimation = fadeOut
    }
    
    /**
     * 更新 Tab 状态和显示内容
     */
    fun updateTabState(tab: DogDecorationTab) {
        when (tab) {
            DogDecorationTab.COSTUME -> {
                // 选中服装 Tab
                mBinding.btnDogCostume.setTextColor(Color.parseColor("#FFAB6B24"))
                mBinding.btnDogCostume.setBackgroundColor(Color.parseColor("#FFFFE29C"))
                mBinding.btnDogScene.setTextColor(Color.parseColor("#99AB6B24"))
                mBinding.btnDogScene.setBackgroundColor(Color.parseColor("#55FFE29C"))
                
                // 切换到服装列表 (index 0)
                if (mBinding.vsRecyclerViews.displayedChild != 0) {
                    mBinding.vsRecyclerViews.displayedChild = 0
                }
            }
            
            DogDecorationTab.SCENE -> {
                // 选中场景 Tab
                mBinding.btnDogScene.setTextColor(Color.parseColor("#FFAB6B24"))
                mBinding.btnDogScene.setBackgroundColor(Color.parseColor("#FFFFE29C"))
                mBinding.btnDogCostume.setTextColor(Color.parseColor("#99AB6B24"))
                mBinding.btnDogCostume.setBackgroundColor(Color.parseColor("#55FFE29C"))
                
                // 切换到场景列表 (index 1)
                if (mBinding.vsRecyclerViews.displayedChild != 1) {
                    mBinding.vsRecyclerViews.displayedChild = 1
                }
            }
            
            else -> {
                // 其他状态不处理
            }
        }
    }
    
    /**
     * Set by showDogCostumeDetail and cleared by hideDogCostumeDetail or by the current dialog's
     * dismiss. The btnBuy handler reads it before hiding the dialog.
     */
    private var currentDetailCostume: DogCostumeDTO? = null
    
    /**
     * 更新顶部服装图片
     */
    fun updateTopCostumeImage(imageUrl: String) {
        val ivDogWithCostume = mBinding.ivDogWithCostume
        // Glide ties the load to this activity's lifecycle. TopCostumeImageTarget receives the
        // image view it will fill.
        Glide.with(this)
            .load(imageUrl)
            .into(TopCostumeImageTarget(ivDogWithCostume))
    }
    
    /**
     * 更新顶部场景图片
     */
    fun updateTopSceneImage(imageUrl: String) {
        val ivDogScene = mBinding.ivDogScene
        Glide.with(this)
            .load(imageUrl)
            .into(TopSceneImageTarget(ivDogScene))
    }
    
    /**
     * The coin is deducted only inside the success callback, wrapped in runOnUiThread because the
     * callback may run off the main thread. With coin 300 and a price of 120, the label then shows
     * 180.
     */
    fun showBuyDialog(theme: DogThemeDTO) {
        showCommonDialog(
            R.drawable.ic_theme_buy,
            "确认使用"+theme.price+"金币购买吗？",
            onPositiveClick = {
                mViewModel.buyDogTheme(theme.id) {
                    // 购买成功后扣除金币
                    runOnUiThread {
                        coin -= theme.price
                        mBinding.tvExperience.text = coin.toString()
                    }
                }
            }
        )
    }

    fun showCoinWeakDialog() {
        showCommonDialog(
            R.drawable.ic_theme_coin_weak,
            "当前金币不足，多多阅读可以获得金币奖励！",
            singleMode = true,
            paddingRight = true
        )
    }

    /**
     * singleMode hides the negative button, and paddingRight adds 24 dp of right padding to the
     * head image. Each button dismisses the dialog before running its callback, and
     * onNegativeClick may be null.
     */
    private fun showCommonDialog(
        headRes: Int,
        content : String,
        singleMode: Boolean =false,
        paddingRight : Boolean = false,
        onNegativeClick: (() -> Unit)? = null,
        onPositiveClick: () -> Unit = {}
    ){
        CustomDialog.build(
            object : OnBindView<CustomDialog>(R.layout.dialog_dog_common) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<ImageView>(R.id.iv_head).apply {
                        setImageResource(headRes)
                        if (paddingRight) {
                            setPadding(0, 0, 24f.dp.toInt(), 0)
                        }
                    }
                    v.findViewById<TextView>(R.id.tv_content).text = content

                    // 单按钮模式下隐藏取消按钮
                    val btnNegative = v.findViewById<View>(R.id.btn_negative)
                    btnNegative.visibility = if (singleMode) View.GONE else View.VISIBLE
                    btnNegative.singleClick {
                        dialog.dismiss()
                        onNegativeClick?.invoke()
                    }
                    v.findViewById<View>(R.id.btn_positive).singleClick {
                        dialog.dismiss()
                        onPositiveClick()
                    }
                }
            }
        )
            .setMaskColor(ContextCompat.getColor(this, R.color.color_black_65))
            .show()
    }

    /**
     * 展示服装详情底部弹窗
     */
    fun showDogCostumeDetail(costume: DogCostumeDTO) {
        // 如果底部弹窗已经打开，先关闭它
        if (costumeDetailDialog != null) {
            // Closing the previous dialog first keeps only one detail dialog and one
            // currentDetailCostume at a time.
            hideDogCostumeDetail()
        }
        currentDetailCostume = costume

        val dialog = BottomDialog.build(CostumeDetailBinder(costume, this))
        // The old dialog's dismiss callback can fire after a new one has been stored here. The
        // identity check stops it from clearing the newer dialog's state.
        costumeDetailDialog = dialog
            .setRadius(24f.dp)
            .onDismiss {
                // 弹窗关闭后，清空数据（仅当关闭的是当前弹窗）
                if (costumeDetailDialog === dialog) {
                    costumeDetailDialog = null
                    currentDetailCostume = null
                }
            }.show()
    }

    /**
     * 隐藏 Dog 服装详情底部弹窗
     */
    fun hideDogCostumeDetail() {
        // The fields are cleared right away rather than waiting for the dismiss callback, so a
        // following showDogCostumeDetail starts from empty state.
        costumeDetailDialog?.dismiss()
        costumeDetailDialog = null
        currentDetailCostume = null
    }

    /**
     * 行为动作枚举（用于区分换装与购买）
     */
    enum class CostumeDetailAction {
        /**
         * NONE is also the fallback when btnBuy carries no usable tag.
         */
        CHANGE,
        BUY,
        NONE
    }
    /**
     * 展示 Dog 服装购买对话框（普通对话框形式）
     */
    private fun showDogCostumeBuyDialog(costume: DogCostumeDTO) {
        // CustomDialog.show builds and displays the dialog in one call, with a mask colour set on
        // the result.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_dog_costume_buy) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogDogCostumeBuyBinding.bind(v)

                Glide.with(this@DogSceneActivity)
                    .load(costume.img)
                    .into(binding.ivDogCostume)
                // The costume name is shown through toString on the name.
                binding.tvDogCostumeName.text = costume.name.toString()
                binding.tvDogCostumePrice.text = "${costume.price}金币"
                binding.tvUserBalance.text = "${coin}金币"

                // 设置服装标签文字
                when (costume.level) {
                    10 -> binding.tvDogCostumeTag.text = "普通品质"
                    20 -> binding.tvDogCostumeTag.text = "稀有品质"
                    30 -> binding.tvDogCostumeTag.text = "史诗品质"
                    40 -> binding.tvDogCostumeTag.text = "传说品质"
                    50 -> binding.tvDogCostumeTag.text = "神话品质"
                }

                // 取消按钮
                binding.btnCancel.singleClick {
                    dialog.dismiss()
                }

                // 确认购买
                binding.btnConfirm.singleClick {
                    // The dialog closes at once without waiting for the purchase. The balance
                    // changes only if the view model reports success, through the same UI-thread
                    // deduction as showBuyDialog.
                    mViewModel.buyDogCostume(costume.id) {
                        // 购买成功后扣除金币
                        runOnUiThread {
                            coin -= costume.price
                            mBinding.tvExperience.text = coin.toString()
                        }
                    }
                    dialog.dismiss()
                }
            }
        }).setMaskColor(Color.parseColor("#88000000"))
    }
}
