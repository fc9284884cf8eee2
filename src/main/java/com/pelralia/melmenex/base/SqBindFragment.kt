/*
 * Fragment base that inflates a data-binding layout and resolves a fragment-scoped ViewModel in
 * onCreateView. It waits until onViewCreated to call initObserver and then initData, so both run
 * with the view in place.
 */
package com.pelralia.melmenex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * @desc ViewModel支持databinding
 */
abstract class SqBindFragment<VB: ViewDataBinding, VM: BaseViewModel> : BaseFragment() {

    protected lateinit var mViewModel: VM

    protected lateinit var mBinding: VB

    abstract fun getLayoutId(): Int

    abstract fun initData()

    open fun initObserver() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        val type = javaClass.genericSuperclass
        @Suppress("UNCHECKED_CAST")
        val clazz = if (type is ParameterizedType)
            // Reads the second generic argument of the direct superclass, falling back to
            // BaseViewModel.
            type.actualTypeArguments[1] as Class<BaseViewModel>
        else BaseViewModel::class.java
        // ViewModelProvider(this) scopes the ViewModel to this fragment, not the host activity.
        mViewModel = ViewModelProvider(this).get(clazz) as VM
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initData()
    }

    /**
     * Empty override, so subclasses load through initData instead.
     */
    override fun loadData() {

    }
}
