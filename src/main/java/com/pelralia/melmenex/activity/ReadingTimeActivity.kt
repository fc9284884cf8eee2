/*
 * Shows the user's reading-time reminders, which it loads through ReadingTimeViewModel. Each row
 * shows its time span, an enable switch, weekday chips in a nested horizontal list, and edit and
 * delete actions. onResume requests the list each time the screen becomes visible, and the
 * observer passes successful results to setReadingTimeList, which fills the adapter. The
 * deleteAble flag is shared by all rows: it decides whether delete buttons show and is recomputed
 * after each local delete.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.http.httpbase.HttpResultState
import com.lorrarex.lib_wenchang.utils.setVisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.ReadingRemindModel
import com.pelralia.melmenex.databinding.ActivityReadingTimeBinding
import com.pelralia.melmenex.databinding.ItemReadRemindCycleBinding
import com.pelralia.melmenex.databinding.ItemReadingTimeLayoutBinding
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.viewmodel.ReadingTimeViewModel

class ReadingTimeActivity : SqBindActivity<ActivityReadingTimeBinding, ReadingTimeViewModel>() {

    /**
     * Built in initReadingTimeList and null until then, so readers fall back, treating a null
     * adapter as zero models.
     */
    var mBindingAdapter: BindingAdapter? = null

    /**
     * Read by every row bind to show or hide tvDelete; set from list size on load and changed by
     * setDeleteState.
     */
    var deleteAble = false

    override fun initData() {
        mBinding.tvTitle.text = "阅读时间"
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btAddRedingTime.setOnClickListener {
            // With three models already present, the tap shows a tip instead of opening the
            // editor; fewer opens it in add mode with a null model.
            if ((mBindingAdapter?.modelCount ?: 0) >= 3) {
                tips("最多设置 3 个阅读时间哦~")
            } else {
                gotoEditActivity(null)
            }
        }
        initReadingTimeList()
    }

    private fun initReadingTimeList() {
        mBindingAdapter = mBinding.rvReadingTime.linear().divider {
            setIncludeVisible(true)
            setDivider(20, true)
        }.setup {
            addType<ReadingRemindModel>(R.layout.item_reading_time_layout)
            // onCreate runs once per row holder, so the nested weekday list is configured once and
            // each bind only replaces its models.
            onCreate {
                getBinding<ItemReadingTimeLayoutBinding>().apply {
                    rvRemindCycle.linear(RecyclerView.HORIZONTAL).divider {
                        setIncludeVisible(true)
                        setDivider(4, true)
                    }.setup {
                        addType<String>(R.layout.item_read_remind_cycle)
                        onBind {
                            val model = getModel<String>()
                            getBinding<ItemReadRemindCycleBinding>().apply {
                                tvWeek.text = model
                            }
                        }
                    }
                }
            }
            onBind {
                val model = getModel<ReadingRemindModel>()
                getBinding<ItemReadingTimeLayoutBinding>().apply {
                    tvTime.text = "${model.startTime}-${model.endTime}"
                    // Recycled holders still carry the previous row's listener, so it is cleared
                    // before isChecked is set; otherwise binding would send an update for the
                    // wrong model.
                    enableSwitch.setOnCheckedChangeListener(null)
                    enableSwitch.isChecked = model.status == 1
                    tvDelete.setVisible(deleteAble)
                    tvUpdate.singleClick {
                        gotoEditActivity(model)
                    }
                    tvDelete.singleClick {
                        mViewModel.deleteReadingTime(model.id)
                        // The row is dropped from the adapter right away, without waiting for the
                        // delete result observed in initObserver.
                        mBindingAdapter?.mutable?.removeAt(modelPosition)
                        mBindingAdapter?.notifyItemRemoved(modelPosition)
                        setDeleteState()
                    }
                    enableSwitch.setOnCheckedChangeListener { _, isChecked ->
                        val newModel = model.copy(status = if (isChecked) 1 else 0)
                        mViewModel.updateReadingTime(newModel)
                    }
                    rvRemindCycle.setModels(
                        mViewModel.daysOfWeekToChinese(model.daysOfWeek)
                    )
                }
            }
        }

    }

    override fun initObserver() {
        mViewModel.readingTimeListWrapper.observe(this) {
            when (it) {
                is HttpResultState.Loading -> {}
                is HttpResultState.Success -> setReadingTimeList(it.data)
                is HttpResultState.Error -> tipsNetError(it.error.message)
            }
        }
        mViewModel.deleteReadingTimeWrapper.observe(this) {
            tips("删除成功")
        }
    }

    private fun setReadingTimeList(it: List<ReadingRemindModel>) {
        mBinding.apply {
            // For example, two entries give true and one gives false, so a single remaining entry
            // has no delete button.
            deleteAble = it.size > 1
        }
        mBindingAdapter?.setModels(it)
    }

    fun gotoEditActivity(model: ReadingRemindModel?) {
        Intent(this, SelectReadingTimeActivity::class.java).apply {
            putExtra("hideList", true)
            putExtra("model", model)
            startActivity(this)
        }
    }

    /** Hides the delete buttons when only one entry is left, shows them otherwise. */
    fun setDeleteState() {
        val adapter = mBindingAdapter ?: return
        // Example: two rows with deleteAble true, one deleted, count becomes 1, so the flag turns
        // false and the full rebind hides every delete button.
        if (deleteAble && adapter.modelCount <= 1) {
            deleteAble = false
            adapter.notifyDataSetChanged()
        } else if (!deleteAble) {
            deleteAble = true
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_reading_time

    override fun onResume() {
        super.onResume()
        // Refetching on every resume makes changes saved in SelectReadingTimeActivity appear on
        // return.
        mViewModel.getReadingTimeList(this)
    }
}
