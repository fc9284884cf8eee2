/*
 * Hosts the third register step: it binds the view model to the layout and puts
 * RegisterStep3Fragment in the container on first creation.
 */
package com.pelralia.melmenex.activity.login

import android.os.Bundle
import com.pelralia.melmenex.Fragment.login.RegisterStep3Fragment
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityRegisterStep3Binding
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel

/**
 * 注册第三步页面（承载 RegisterStep3Fragment）
 */
class RegisterStep3Activity : SqBindActivity<ActivityRegisterStep3Binding, NewRegisterViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_register_step3

    override fun initData() {
        MobConstants.pushWithDefault(this, "NaturalEstimateShiziliangRange_Enter")
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        mBinding.lifecycleOwner = this
        // Lets the layout's bindings read the view model and observe its live values with this
        // activity's lifecycle.
        mBinding.viewModel = mViewModel
        
        // 加载 Fragment
        if (savedInstanceState == null) {
            val fromRegister = true  // 从注册流程进入
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    RegisterStep3Fragment.newInstance(fromRegister)
                )
                .commit()
        }
    }
    
    fun goBack() {
        finish()
    }
}
