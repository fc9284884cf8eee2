/*
 * Base activity that inflates a data-binding layout and gets a ViewModel whose class comes from
 * its own generic arguments. It then runs initObserver and then initData.
 */
package com.pelralia.melmenex.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.pelralia.melmenex.activity.FixOreoOrientationActivity
import java.lang.reflect.ParameterizedType

abstract class SqBindActivity<VB : ViewDataBinding, VM : BaseViewModel> : FixOreoOrientationActivity() {

    lateinit var mViewModel: VM

    lateinit var mBinding: VB

    abstract fun getLayoutId(): Int

    abstract fun initData()

    open fun initObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // With a subclass declared as X : SqBindActivity<ActivityXBinding, XViewModel>, argument
        // index 1 is XViewModel; without direct type arguments, plain BaseViewModel is used.
        val type = javaClass.genericSuperclass
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val clazz = if (type is ParameterizedType)
            type.actualTypeArguments[1] as Class<BaseViewModel>
        else BaseViewModel::class.java

        // The ViewModel is scoped to this activity.
        mViewModel = ViewModelProvider(this).get(clazz) as VM
        initObserver()
        initData()
    }
}
