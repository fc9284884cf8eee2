/*
 * Fragment base that sets up binding and a fragment-scoped ViewModel across the fragment
 * callbacks. onAttach keeps the host, onCreateView inflates the layout, and onViewCreated creates
 * and binds the ViewModel and then calls initData. The dialog and back helpers act on the host
 * activity.
 */
package com.lorrarex.lib_wenchang.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.WaitDialog
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * 知识模块 Fragment 基类（DataBinding + ViewModel）。
 * onCreateView 用 initContentView() 的布局得到 binding；onViewCreated 中按第二个类型参数创建本 Fragment 的
 * viewModel，绑定到 initVariableId() 后调用 initData()；每次 onResume 调用 onFragmentResume()。
 */
abstract class ZKBaseFragment<VB : ViewDataBinding, VM : ZKBaseViewModel<*>> : Fragment() {

    lateinit var binding: VB

    lateinit var viewModel: VM

    lateinit var mActivity: AppCompatActivity

    abstract fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int

    abstract fun initVariableId(): Int

    open fun initData() {}

    open fun onFragmentResume() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host is an AppCompatActivity; the dialog and back
        // helpers rely on this field.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()
        binding.setVariable(initVariableId(), viewModel)
        // Uses viewLifecycleOwner rather than the fragment, so layout observers stop when the view
        // is destroyed while the fragment lives on, for example on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        initData()
    }

    override fun onResume() {
        super.onResume()
        onFragmentResume()
    }

    /** 显示加载框 */
    fun showDialog() {
        WaitDialog.show(mActivity, "加载中...")
    }

    /** 关闭加载框 */
    fun dismissDialog() {
        WaitDialog.dismiss(mActivity)
    }

    /** 标题栏返回 */
    fun onBackClick() {
        mActivity.onBackPressed()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        val type = javaClass.genericSuperclass
        val clazz = if (type is ParameterizedType) type.actualTypeArguments[1] as Class<VM>
        else ZKBaseViewModel::class.java as Class<VM>
        // Scoped to this fragment, not the activity, so two fragments of the same type each get
        // their own instance.
        return ViewModelProvider(this).get(clazz)
    }
}
