package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.HomeBean
import com.pelralia.melmenex.bean.IPVideoBean
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.bean.RemindBean
import com.pelralia.melmenex.bean.YeyChannelInfo
import com.pelralia.melmenex.bean.activity.NewActivityBean

/**
 * Holds the home page's state in four data classes. Every field has a default, so a no-argument
 * constructor gives the empty state of nulls, false and zero, and copy() can change one field
 * while keeping the rest. As a DefaultLifecycleObserver it can be added to a lifecycle without
 * overriding any callback.
 */
class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * 首页数据状态
     */
    data class HomeDataState(
        val homeBean: HomeBean? = null,
        val remindBean: RemindBean? = null,
        val ipVideoBean: IPVideoBean? = null,
        val showTestPage: Boolean = false,
        val showNetError: Boolean = false
    )

    /**
     * 入口与消息状态
     */
    data class EntryState(
        val dogEntryStatus: Int = 0,
        val messageNum: Int = 0,
        val showKnowledge: Boolean = false,
        val todayReadTime: Int = 0,
        val knowledgeUnlockDuration: Int = 0
    )

    /**
     * Banner 状态
     */
    data class BannerState(
        val yeyBanner: YeyChannelInfo? = null,
        val tuanBanner: Boolean = false,
        val eventBanner: NewActivityBean? = null,
        val showVip21Banner: Boolean = false,
        val parentClassBanner: Boolean = false,
        val addTeacherBtn: Boolean = false,
        val isMarketUser: Boolean = false,
        val suspendActivity: NewActivityBean? = null,
        val getGift: Boolean = false
    )

    /**
     * 今日任务和最近阅读
     */
    data class TodayTasksState(
        val todayTasks: List<NewMore>? = null,
        val recentRead: List<NewMore>? = null
    )
}
