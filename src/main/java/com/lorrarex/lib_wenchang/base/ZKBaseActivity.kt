/*
 * Activity base that pairs a DataBinding layout with a ViewModel chosen from its own generic
 * signature, runs subclass hooks in a fixed order, and wraps a wait dialog and an EasyPermissions
 * request. Both the already-granted path and a fully granted result end in onPermissionSuccess
 * with the caller's request code.
 */
package com.lorrarex.lib_wenchang.base

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pub.devrel.easypermissions.EasyPermissions
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.kongzue.dialogx.dialogs.WaitDialog
import java.lang.reflect.ParameterizedType

/**
 * 知识模块 Activity 基类（DataBinding + ViewModel）。
 * onCreate 中：setContentView(initContentView()) 得到 binding，按第二个类型参数创建 viewModel，
 * 绑定到布局变量 initVariableId()，然后依次调用 initViewObservable()、onCreateObserver()、initData()。
 */
abstract class ZKBaseActivity<VB : ViewDataBinding, VM : ZKBaseViewModel<*>> : AppCompatActivity() {

    lateinit var binding: VB

    lateinit var viewModel: VM

    lateinit var mActivity: AppCompatActivity

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    abstract fun initVariableId(): Int

    open fun initData() {}

    open fun initViewObservable() {}

    open fun onCreateObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        // initContentView runs before binding is assigned, so it must not read binding or
        // viewModel; both are lateinit and throw until set.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        viewModel = createViewModel()
        binding.setVariable(initVariableId(), viewModel)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        initViewObservable()
        onCreateObserver()
        initData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        val type = javaClass.genericSuperclass
        // Index 1 is VM. It resolves only when the concrete class extends this base directly:
        // class A : ZKBaseActivity<ABinding, AViewModel>() yields AViewModel, and otherwise a
        // plain ZKBaseViewModel is created.
        val clazz = if (type is ParameterizedType) type.actualTypeArguments[1] as Class<VM>
        else ZKBaseViewModel::class.java as Class<VM>
        return ViewModelProvider(this).get(clazz)
    }

    /** 显示加载框 */
    fun showDialog() {
        WaitDialog.show(this, "加载中...")
    }

    /** 关闭加载框 */
    fun dismissDialog() {
        WaitDialog.dismiss(this)
    }

    /** 权限请求：已有权限时直接回调 onPermissionSuccess */
    fun requestPermission(list: List<String>, requestCode: Int = 0) {
        if (EasyPermissions.hasPermissions(this, *list.toTypedArray())) {
            onPermissionSuccess(requestCode)
        } else {
            EasyPermissions.requestPermissions(this, "为了正常使用，需要获取以下权限", requestCode, *list.toTypedArray())
        }
    }

    /** 权限请求成功 */
    open fun onPermissionSuccess(requestCode: Int) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request (empty results) or any denied entry calls nothing.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionSuccess(requestCode)
        }
    }
}
