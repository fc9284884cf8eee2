/*
 * Screen for managing up to three reading time ranges: it lists them, and lets the user add, edit,
 * switch on or off and delete them. The view switcher flips between child 0 (the list) and child 1
 * (the time picker). The picker callback sends add or update requests to the view model, and the
 * observers in initObserver then change the adapter's list in place. The hideList extra opens the
 * picker with no list and finishes after an add; a model extra prefills the picker and finishes
 * after an update.
 */
package com.pelralia.melmenex.activity

import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.util.SoundUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.http.httpbase.HttpResultState
import com.lorrarex.lib_wenchang.utils.isVisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.ReadingRemindModel
import com.pelralia.melmenex.databinding.ActivitySelectReadingTimeBinding
import com.pelralia.melmenex.databinding.ItemReadRemindCycleBinding
import com.pelralia.melmenex.databinding.ItemReadingTimeLayoutBinding
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.viewmodel.ReadingTimeViewModel

class SelectReadingTimeActivity : SqBindActivity<ActivitySelectReadingTimeBinding, ReadingTimeViewModel>() {

    var mBindingAdapter: BindingAdapter? = null
    /**
     * True only while more than one entry exists. onBind reads it for each row's delete button,
     * and setReadingTimeList and setDeleteState keep it in step.
     */
    var deleteAble: Boolean = false
    /**
     * Set from the intent; when present, the picker starts prefilled and the screen finishes once
     * the update result arrives.
     */
    private var editModel: ReadingRemindModel? = null
    override fun initData() {
        hideList = intent?.getBooleanExtra("hideList", false) ?: false
        editModel = intent?.getSerializableExtra("model") as ReadingRemindModel?
        mBinding.apply {
            btAddRedingTime.singleClick {
                // With the list hidden the adapter is never set up, so the count falls back to 0
                // and the picker opens.
                if ((mBindingAdapter?.modelCount ?: 0) >= 3) {
                    tips("最多设置 3 个阅读时间哦~")
                } else {
                    viewSwitcher.displayedChild = 1
                }
            }
            btSave.singleClick {
                finish()
            }
            btClose.setOnClickListener { finish() }
            // Status 0 marks a new entry and goes to addReadingTime; any other status builds a
            // model for that id and sends it as an update.
            timePickView.onTimeSelectListener = { status,id, start, end ->

                if (!hideList) {
                    viewSwitcher.displayedChild = 0
                }
                if (status == 0) {
                    mViewModel.addReadingTime(id,start, end)
                } else {
                    val readModel = ReadingRemindModel(id,end, status, start)
                    updateNewModel(readModel)
                }
            }
            editModel?.let {
                mBinding.timePickView.setInitModel(it)
            }

            // Hidden mode shows the picker at once and skips both the list adapter setup and the
            // voice prompt.
            if (hideList) {
                mBinding.viewSwitcher.displayedChild = 1
                rvReadingTime.isVisible = false
            } else {
                initReadingTimeList()
                SoundUtils.getInstance().playMp3(R.raw.read_remind_voice)
            }
        }
    }

    /**
     * Declared below initData but assigned from the intent at its first step, before any read.
     */
    private var hideList = false
    private fun initReadingTimeList() {
        mBindingAdapter = mBinding.rvReadingTime.linear().divider {
            setIncludeVisible(true)
            setDivider(20, true)//height
        }.setup {
            addType<ReadingRemindModel>(R.layout.item_reading_time_layout)
            //item被创建时, 此时还不能拿到真实数据, 可以在此时初始化item的逻辑或事件
            onCreate {
                // The nested horizontal list is set up once per created row; onBind only supplies
                // its models.
                val rvRemindCycle = getBinding<ItemReadingTimeLayoutBinding>().rvRemindCycle
                rvRemindCycle.linear(RecyclerView.HORIZONTAL).divider {
                    setIncludeVisible(true)
                    setDivider(4, true)//height
                }.setup {
                    addType<String>(R.layout.item_read_remind_cycle)

                    onBind {
                        getBinding<ItemReadRemindCycleBinding>().tvWeek.text = getModel<String>()

                    }
                }

            }
            //绑定数据到item布局, 此时可以拿到真实数据, 可以编写给item设置数据的逻辑
            onBind {
                val model = getModel<ReadingRemindModel>()
                getBinding<ItemReadingTimeLayoutBinding>().run {
                    tvTime.text = model.startTime + "-" + model.endTime
                    // Clearing the listener before setting isChecked keeps a recycled row's old
                    // listener from firing and sending an update for a different model.
                    enableSwitch.setOnCheckedChangeListener(null)
                    enableSwitch.isChecked = model.status == 1
                    tvDelete.isVisible = deleteAble
                    tvUpdate.singleClick {
                        mBinding.timePickView.setInitModel(model)
                        mBinding.viewSwitcher.displayedChild = 1
                    }
                    tvDelete.singleClick {

                        // The row is removed locally at once; the delete observer only shows a
                        // message.
                        mViewModel.deleteReadingTime(model.id)
                        mBindingAdapter?.mutable?.removeAt(modelPosition)
                        mBindingAdapter?.notifyItemRemoved(modelPosition)
                        setDeleteState()
                    }
                    // Toggling sends a copy with status 1 for on and 0 for off; the row is
                    // replaced when the update result is observed.
                    enableSwitch.setOnCheckedChangeListener { _, isChecked ->
                        val newModel = model.copy(status = if (isChecked) 1 else 0)
                        mViewModel.updateReadingTime(newModel)

                    }
                    //周
                    rvRemindCycle.models = mViewModel.daysOfWeekToChinese(model.daysOfWeek)

                }
            }
        }
    }

    override fun initObserver() {
        // The list is requested in onResume, so it reloads each time the screen comes back to the
        // front.
        mViewModel.readingTimeListWrapper.observe(this) {
            when (it) {
                is HttpResultState.Loading -> {}
                is HttpResultState.Success -> {
                    setReadingTimeList(it.data)
                }

                is HttpResultState.Error -> {
                    tipsNetError(it.error.message)
                }
            }
        }

        mViewModel.addReadingTimeWrapper.observe(this) {
            mBindingAdapter?.run {
                // New entries go on top. With two rows, setDeleteState then turns the delete
                // buttons on.
                mutable.add(0,it)
                notifyItemInserted(0)
                setDeleteState()
            }
            if (hideList) {
                finish()
            }
        }

        mViewModel.deleteReadingTimeWrapper.observe(this) {
            tips("删除成功")
        }
        mViewModel.updateReadingTimeWrapper.observe(this) {
            mBindingAdapter?.run {
                // Rows are matched by id; if no row matches, nothing changes.
                val index = mutable.indexOfFirst { item ->
                    (item as ReadingRemindModel).id == it.id
                }
                if (index != -1) {
                    mutable[index] = it
                    notifyItemChanged(index)
                }
            }
            // Edit mode ends after its single update.
            if (editModel != null) {
                finish()
            }

        }
    }

    private fun updateNewModel(it: ReadingRemindModel) {
        mViewModel.updateReadingTime(it)
    }

    private fun setReadingTimeList(it: List<ReadingRemindModel>) {
        mBinding.apply {
            // One entry gives false and two give true; an empty list switches straight to the
            // picker.
            deleteAble = it.size > 1
            mBindingAdapter?.models = it
            if (it.isEmpty()) {
                viewSwitcher.displayedChild = 1
            }
        }
    }

    fun setDeleteState() {
        mBindingAdapter?.run {
            // All rows are redrawn only when the flag flips, for example when a delete takes the
            // count from 2 to 1.
            if (deleteAble && modelCount <= 1) {
                deleteAble = false
                notifyDataSetChanged()
            } else if (!deleteAble && modelCount > 1) {
                deleteAble = true
                notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden mode has no list to fill, so no fetch is made.
        if (!hideList)
            mViewModel.getReadingTimeList(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the voice prompt started in initData.
        SoundUtils.getInstance().stop()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_reading_time
    }

}
