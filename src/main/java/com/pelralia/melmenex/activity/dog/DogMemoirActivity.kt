/*
 * Shows a pet growth memoir screen. onCreate inflates the layout and attaches a TaskAdapter to a
 * vertical RecyclerView. initView binds the photo, date and stat views. initObserver then
 * subscribes to the view model, and loadData asks it to fetch. Each non-null HdV3GrowMemoirsDTO
 * from memoirData goes through updateUI, which splits it into growth photos, user stats and tasks,
 * and each part fills its own views. The isLoading flag switches between showLoading and
 * hideLoading.
 */
package com.pelralia.melmenex.activity.dog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.TaskAdapter
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.GrowInfo
import com.pelralia.melmenex.bean.HdV3GrowMemoirsDTO
import com.pelralia.melmenex.bean.TaskInfo
import com.pelralia.melmenex.bean.UserData
import com.pelralia.melmenex.viewmodel.DogMemoirViewModel

class DogMemoirActivity : SqBaseActivity() {
    private lateinit var viewModel: DogMemoirViewModel
    private lateinit var rvTaskList: RecyclerView
    private lateinit var taskAdapter: TaskAdapter
    private lateinit var ivBack: ImageView

    // 宠物资料View
    private lateinit var ivDogBefore: ImageView
    private lateinit var ivDogAfter: ImageView
    private lateinit var tvDateBefore: TextView
    private lateinit var tvDateAfter: TextView

    private lateinit var tvFeedTimes: TextView
    private lateinit var tvShowerTimes: TextView
    private lateinit var tvLevel: TextView
    private lateinit var tvOutfitNum: TextView

    private lateinit var tvReward1: TextView // 任务奖励1
    private lateinit var tvReward2: TextView // 任务奖励2
    private lateinit var tvReward3: TextView // 任务奖励3
    private lateinit var tvTaskContent1: TextView // 任务内容1
    private lateinit var tvTaskContent2: TextView // 任务内容2
    private lateinit var tvTaskContent3: TextView // 任务内容3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dog_memoir)
        viewModel = ViewModelProvider(this).get(DogMemoirViewModel::class.java)
        rvTaskList = findViewById(R.id.rv_task_list)
        viewModel = ViewModelProvider(this)[DogMemoirViewModel::class.java]
        taskAdapter = TaskAdapter()
        // Lays tasks out as a single vertical list, which updateTaskInfo later fills through the
        // adapter.
        rvTaskList.layoutManager = LinearLayoutManager(this)
        rvTaskList.adapter = taskAdapter

        initView()
        initObserver()
        loadData()
    }

    private fun initView() {

        // The back button is the view with this generic layout id, and tapping it finishes the
        // activity.
        ivBack = findViewById(R.id.imageView42)
        ivDogBefore = findViewById(R.id.iv_dog_before)
        ivDogAfter = findViewById(R.id.iv_dog_after)
        tvDateBefore = findViewById(R.id.tv_date_before)
        tvDateAfter = findViewById(R.id.tv_date_after)

        tvFeedTimes = findViewById(R.id.tv_feed_times)
        tvShowerTimes = findViewById(R.id.tv_shower_times)
        tvLevel = findViewById(R.id.tv_level)
        tvOutfitNum = findViewById(R.id.tv_outfit_num)

        // back
        ivBack.setOnClickListener { finish() }
    }

    private fun initObserver() {
        // 观察回忆录数据
        viewModel.memoirData.observe(this) { data ->
            data?.let {
                updateUI(it)
            }
        }

        // 观察加载状态
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun loadData() {
        // 获取回忆录数据
        viewModel.getMemoirData()
    }

    private fun updateUI(data: HdV3GrowMemoirsDTO) {
        // 更新成长信息
        updateGrowInfo(data.growInfoList)

        // 更新用户数据
        updateUserData(data.userDataList)

        // 更新任务信息
        updateTaskInfo(data.taskInfoList)
    }

    private fun updateUserData(userDataList: List<UserData>) {
        for (item in userDataList) {
            // Stats are matched by their Chinese label in item.name. Entries with any other name
            // are skipped, and a view whose label never arrives keeps its layout text. If a label
            // repeats, the last value wins.
            when (item.name) {
                "投喂次数" -> tvFeedTimes.text = item.value
                "洗澡次数" -> tvShowerTimes.text = item.value
                "获得等级" -> tvLevel.text = item.value
                "获得装扮" -> tvOutfitNum.text = item.value
            }
        }
    }

    private fun updateGrowInfo(growInfoList: List<GrowInfo>) {
        // With fewer than two entries, both photos and dates stay untouched. With three or more,
        // only index 0 (before) and index 1 (after) are shown.
        if (growInfoList.size < 2) {
            return
        }
        growInfoList[0].let {
            // Glide loads it.img into the view and ties the request to this activity's lifecycle.
            Glide.with(this).load(it.img).into(ivDogBefore)
            tvDateBefore.text = it.date
        }
        growInfoList[1].let {
            Glide.with(this).load(it.img).into(ivDogAfter)
            tvDateAfter.text = it.date
        }
    }

    private fun updateTaskInfo(taskInfoList: List<TaskInfo>) {
        // Hands the whole task list to the adapter, which the RecyclerView set up in onCreate
        // renders.
        taskAdapter.updateTasks(taskInfoList)
    }

    /**
     * Overrides the SqBaseActivity hook and runs whenever isLoading is true. The body is empty, so
     * nothing appears on screen.
     */
    override fun showLoading() {

    }

    /**
     * Runs whenever isLoading turns false. The body is empty, so nothing changes on screen.
     */
    private fun hideLoading() {

    }
}
