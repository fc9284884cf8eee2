/*
 * Shows the user's medals: an earned-medal count, a row of medals being worn, and a vertical list
 * of medal categories, each with a three-column grid of medals. Each time the screen resumes it
 * asks MedalViewModel to reload all medals, and initObserver passes each result to
 * handleMedalList. handleMedalList stores the result in currentMedalInfo, updates the count and
 * the worn row, and feeds the categories to the outer list built in initData. Each category row
 * trims its medals through flattenToShowing, while its "more" button opens a bottom sheet listing
 * the whole category with the same grid binding.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.Fragment.MedalDetailFragment
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.MedalBean
import com.pelralia.melmenex.bean.MedalListModel
import com.pelralia.melmenex.bean.MedalType
import com.pelralia.melmenex.databinding.ActivityMedalMainBinding
import com.pelralia.melmenex.event.HomeNavigateEvent
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.loadGray
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.viewmodel.MedalViewModel

import org.greenrobot.eventbus.EventBus

class MedalMainActivity : SqBindActivity<ActivityMedalMainBinding, MedalViewModel>() {

    private var detailFragment: MedalDetailFragment? = null

    /**
     * Latest result from the observer. It stays null until the first load, so tapping tvShowMore
     * before then does nothing.
     */
    var currentMedalInfo: MedalListModel? = null
    override fun initData() {
        mBinding.apply {
            toolbar.findViewById<View>(R.id.ivBack).singleClick {
                finish()
            }
            toolbar.findViewById<TextView>(R.id.tvTitle).setText("勋章佩戴区")
            tvShowMore.singleClick {
                currentMedalInfo?.let {
                    // True when any category holds at least one earned medal. A null badgeList
                    // counts as none.
                    val hasHave =
                        it.list.any { it.badgeList?.any { it.have } == true }
                    if (hasHave) {
                        MedalListActivity.startActivity(this@MedalMainActivity, it, 3)
                    } else {
                        tips("你还未获得勋章哦~")
                    }
                }
            }
            // Shows 0 until the first result arrives.
            setTotalMedalCount(0)
            rvMedalList.linear().dividerSpace(getDp(24)).setup {
                addType<MedalType>(R.layout.item_medal_type_list)
                onBind {
                    val model = getModel<MedalType>()
                    findView<TextView>(R.id.tvMore).singleClick {
                        showMedalTypeDialog(model)?.show()
                    }
                    val rvMedal = findView<RecyclerView>(R.id.rvMedal)
                    // Rows are recycled, so each inner grid gets its adapter only the first time
                    // it is bound. Later binds just replace its models.
                    val adapter = if (rvMedal.adapter == null) {
                        bindCommonMedalItem(rvMedal)
                    } else {
                        rvMedal.bindingAdapter
                    }
                    adapter.models = flattenToShowing(model)
                }
            }
        }
    }

    private fun setTotalMedalCount(total: Int) {
        mBinding.tvTotal.buildSpannableString {
            addText("共获得")
            addText("$total") {
                setColor("#249EFB")
                setSize(if (isPad()) 32 else 24)
            }
            addText("枚勋章")
        }
    }

    fun bindCommonMedalItem(rvMedal: RecyclerView): BindingAdapter {
        return rvMedal.grid(3)
            .dividerSpace(getDp(if (isPad()) 50 else 25), DividerOrientation.VERTICAL)
            .dividerSpace(getDp(if (isPad()) 32 else 16), DividerOrientation.HORIZONTAL)
            .setup {
                addType<MedalBean>(R.layout.item_medal_type_item)
                onBind {
                    val badge: MedalBean = this.getModel()
                    // Unearned medals with typeId 3 hide their description and show the default
                    // image instead of their own.
                    val isMystery = badge.typeId == 3
                    findView<TextView>(R.id.tvMedalDesc).visibility =
                        if (isMystery && !badge.have) View.INVISIBLE else View.VISIBLE
                    findView<ImageView>(R.id.ivMedal).also { iv ->
                        if (isMystery && !badge.have) {
                            iv.load(R.drawable.ic_default_medal)
                        } else {
                            // The second argument is true for unearned medals.
                            iv.loadGray(badge.activityImg, !badge.have)
                        }
                        iv.singleClick {
                            if (isMystery && !badge.have) {
                                tips("完成神秘任务，解锁盲盒勋章~")
                            } else {
                                mViewModel.showMedalDetailDialog(
                                    this@MedalMainActivity,
                                    badge,
                                ) { page -> navigateToPage(page) }
                            }
                        }
                    }
                    // Finds the position of the first unearned medal in this grid. Only that item
                    // shows the progress bar, and never for typeId 3. For example, with models
                    // [earned, earned, unearned, unearned] only position 2 shows it.
                    val inProgressIndex = models?.indexOfFirst {
                        !(it as MedalBean).have
                    } ?: -1
                    // 最多只显示第一个待获得的 badge
                    val show = !badge.have && inProgressIndex == modelPosition && badge.typeId != 3
                    findView<View>(R.id.llProgress).setVisible(show)
                    // Skips a zero total to avoid dividing by zero. Integer math: 3 of 4 gives 75.
                    if (badge.taskTotalProgress > 0) {
                        findView<ProgressBar>(R.id.pbProgress).apply {
                            setProgress(badge.taskProgress * 100 / badge.taskTotalProgress)
                        }
                    }
                }
            }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.medalListLiveData.observe(this) {
            handleMedalList(it)
        }
    }

    private fun handleMedalList(model: MedalListModel) {
        currentMedalInfo = model
        val list = model.list
        // Counts across all categories and treats a null badgeList as empty.
        val totalHasHaveCount = list
            .flatMap { it.badgeList ?: emptyList() }
            .count { it.have }
        setTotalMedalCount(totalHasHaveCount)
        // 顶部佩戴勋章
        val wearingBadgeList = model.wearingBadgeList
        mBinding.layoutTopItem.setVisible(wearingBadgeList.isNotEmpty())
        mBinding.medalGroupView.setGroup(wearingBadgeList)
        // The listener is replaced on each load and uses that load's wearingBadgeList. When that
        // list is empty, tapping closes this screen and asks the main activity, if it still
        // exists, to show its read page.
        mBinding.medalGroupView.singleClick {
            val medalInfo = currentMedalInfo
            if (medalInfo != null && wearingBadgeList.isNotEmpty()) {
                MedalListActivity.startActivity(this@MedalMainActivity, medalInfo, 3)
            } else {
                finish()
                QDMainActivity.instance?.takeIf { !it.isDestroyed }?.showReadRecycler()
            }
        }

        // 底部勋章列表分类
        mBinding.rvMedalList.bindingAdapter.models = list
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the data after returning from the list or detail
        // screens.
        mViewModel.getAllMedalList()
    }

    /**
     * Closes this screen first, then routes by key. An unknown key only closes the screen.
     */
    fun navigateToPage(page: String) {
        finish()
        when (page) {
            "social" -> {
                // Posts an event asking the home screen to switch to the community tab.
                EventBus.getDefault().post(
                    HomeNavigateEvent(QDMainActivity.COMMUNITY_TAB_INDEX, false),
                )
            }

            "hd_dog" -> {
                this.startActivity(android.content.Intent(this, DogDevelopActivity::class.java))
            }

            "home_read" -> {
                QDMainActivity.instance?.takeIf { !it.isDestroyed }?.showReadRecycler()
            }
        }
    }

    /**
     * Picks which medals a category row shows. Null or empty badgeList gives an empty list.
     */
    fun flattenToShowing(medalType: MedalType): List<Any> {
        val list = medalType.badgeList ?: return emptyList()
        if (list.isEmpty()) return emptyList()
        // This check uses the category's badgeType, while the grid binding checks each medal's
        // typeId.
        if (medalType.badgeType == 3) {
            // 盲盒类：展示最后一个未点亮 + 已点亮的（最多3个）
            val lastUnlit = list.lastOrNull { !it.have }
            return if (lastUnlit != null) {
                // 展示已点亮的（最多2个，给未点亮的留位置）+ 最后一个未点亮的
                val lit = list.filter { it.have }.takeLast(2).toMutableList()
                lit.add(lastUnlit)
                lit
            } else {
                // 全部点亮，展示最后3个
                list.filter { it.have }.takeLast(3).toMutableList()
            }
        }
        return list.toLastSix()
    }

    /**
     * 非盲盒类：找到第一个未点亮勋章，展示它所在行 + 上一行
     * 如果没有未点亮的（全部完成），展示最后两行
     */
    private fun List<MedalBean>.toLastSix(): List<MedalBean> {
        // With six or fewer medals, the list is returned as it is.
        if (size <= 6) return this
        
        // Example with 10 medals: rows are 0-2, 3-5, 6-8 and 9. If medal 7 is the first unearned
        // one, its row index is 2, so rows 1 and 2 (medals 3-8) are shown. If all are earned, the
        // last two rows give only four medals (6-9), since the final row can be short.
        val rows = chunked(3)
        val firstUnlitIndex = rows.indexOfFirst { row -> row.any { !it.have } }

        return when {
            // 有未点亮的
            firstUnlitIndex != -1 -> {
                when {
                    // 第一行就包含未点亮的，展示前两行
                    firstUnlitIndex == 0 -> this.take(6)
                    // 展示上一行 + 未点亮所在行
                    else -> rows[firstUnlitIndex - 1] + rows[firstUnlitIndex]
                }
            }
            // 全部完成，展示最后两行
            else -> rows.takeLast(2).flatten()
        }
    }

    /**
     * Builds a bottom sheet listing the category's full, unfiltered badgeList through
     * bindCommonMedalItem, so the typeId 3 and progress rules apply there too. The dialog is
     * returned unshown, and the caller calls show().
     */
    fun showMedalTypeDialog(item: MedalType): BottomDialog? {
        return BottomDialog.build(object :
            OnBindView<BottomDialog>(R.layout.layout_medal_type_dialog) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val tvMedalType = v.findViewById<TextView>(R.id.tvType)
                tvMedalType.text = item.typeTitle
                val rvMedalType: RecyclerView = v.findViewById(R.id.rvMedalType)
                this@MedalMainActivity.bindCommonMedalItem(rvMedalType).models = item.badgeList
            }
        }).setRadius(getDp(27).toFloat()).setMinHeight(getDp(500))
    }

    override fun getLayoutId() = R.layout.activity_medal_main

    companion object {
        /**
         * type is only sent to analytics and is not passed to the started activity.
         */
        fun startActivity(context: Context, type: Int = 1) {
            context.startActivity(Intent(context, MedalMainActivity::class.java))
            AnalyticsManager.pushLogWithIdType(
                context,
                "logs/goBadgePage",
                mapOf("type" to "$type"),
            )
        }
    }
}
