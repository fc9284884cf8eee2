package com.pelralia.melmenex.base

import com.qmuiteam.qmui.arch.QMUIFragment

/**
 * 页面 Fragment 基类（QMUIFragment：子类在 onCreateView() 里返回根布局）。
 * 每次可见（onResume）时调用 loadData()；首次调用结束后 isLoaded 置为 true，
 * 子类据此只在第一次初始化界面，之后只刷新数据。
 */
abstract class BaseFragment : QMUIFragment() {

    @JvmField
    protected var isLoaded = false

    abstract fun loadData()

    override fun onResume() {
        super.onResume()
        loadData()
        isLoaded = true
    }
}
