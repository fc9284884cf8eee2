/*
 * Base fragment that inflates a layout supplied by the subclass, binds views and defers data
 * loading until the view is both created and started. onCreateView calls initParam after binding.
 * onViewCreated registers a view-lifecycle observer, marks the view as created, calls initView and
 * then tries lazyLoad. ON_START and ON_STOP toggle isUIVisible, and every ON_START retries
 * initData, so initData can run more than once for the same view. A single loading dialog is
 * reused, and guarded helpers show and dismiss it.
 */
package com.pelralia.melmenex.Fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import butterknife.ButterKnife

import com.pelralia.melmenex.dialog.LoadingAlertDialog

abstract class SQLazyFragment : Fragment() {
    private var isViewCreated = false           // 视图是否已创建
    private var isUIVisible = false            // UI 是否可见（生命周期 STARTED）
    private var mDialog: LoadingAlertDialog? = null

    protected fun showLoading() {
        // Returns early when the fragment is detached or the activity is finishing or destroyed,
        // because showing a window there would fail.
        val activity = getSafeActivity() ?: return
        if (activity.isDestroyed || activity.isFinishing) return

        // The dialog is created on first use and reused by later calls.
        if (mDialog == null) {
            mDialog = LoadingAlertDialog(activity).apply { setOwnerActivity(activity) }
        }
        mDialog?.show()
    }

    protected fun dismissLoading() {
        val dialog = mDialog ?: return
        // Skipped when no dialog is showing or when the dialog's own activity is already destroyed.
        if (!dialog.isShowing || dialog.ownerActivity?.isDestroyed == true) return

        dialog.dismiss()
    }

    private fun getSafeActivity(): Activity? {
        return if (isAdded && context != null) activity else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getLayoutResId(), container, false)
        ButterKnife.bind(this, view)
        initParam()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ✅ 使用 viewLifecycleOwner 监听生命周期
        viewLifecycleObserver()
        isViewCreated = true
        initView()
        // Covers the case where ON_START is delivered while the observer is being registered,
        // before isViewCreated was set; otherwise isUIVisible is still false here and the ON_START
        // callback does the load.
        lazyLoad()
    }

    /** 监听视图生命周期，切换可见状态 **/
    private fun viewLifecycleObserver() {
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    isUIVisible = true
                    lazyLoad()
                }

                Lifecycle.Event.ON_STOP -> {
                    isUIVisible = false
                }

                else -> {}
            }
        })
    }

    /** 懒加载核心逻辑 **/
    private fun lazyLoad() {
        if (isViewCreated && isUIVisible) initData()
    }

    /** 显式传递 layout 资源 ID **/
    protected abstract fun getLayoutResId(): Int

    /** 初始化参数 **/
    protected open fun initParam() {}

    /** 初始化 View **/
    protected abstract fun initView()

    /** 懒加载数据 **/
    protected abstract fun initData()
}
