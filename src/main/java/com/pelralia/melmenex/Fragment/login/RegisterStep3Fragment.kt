/*
 * Lets the user pick how many characters they know from a wheel picker during registration, then
 * moves on to the next step. The picker's items come from `wordKnowledgeList` in the shared
 * `NewRegisterViewModel` state. The fragment keeps its own copy of that list and rebuilds the
 * wheel whenever a different list is emitted. Each wheel selection is written back through
 * `updateWordKnowledge`. The next button's action depends on which activity hosts the fragment.
 * The `isNature` argument chooses between two layouts and must be read before `setupViews` runs.
 */
package com.pelralia.melmenex.Fragment.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.drarolix.common.sp.SPManager
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.RegisterTestActivity
import com.pelralia.melmenex.activity.login.NewRegisterActivity
import com.pelralia.melmenex.activity.login.RegisterStep3Activity
import com.pelralia.melmenex.bean.TestWordNumItemList
import com.pelralia.melmenex.databinding.FragmentRegisterStep3Binding
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RegisterStep3Fragment : Fragment() {

    private var _binding: FragmentRegisterStep3Binding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Scoped to the host activity, so the state is shared with that activity and any sibling
     * fragments.
     */
    private val viewModel: NewRegisterViewModel by activityViewModels()

    private var wheelView: WheelView? = null
    /**
     * Local copy compared against each emitted state, so the wheel is rebuilt only when the list
     * actually changes.
     */
    private var wordKnowledgeList = listOf<TestWordNumItemList>()

    private var isNature = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // 读取参数
        isNature = arguments?.getBoolean(ARG_IS_NATURE, false) ?: false

        setupViews()
        initListeners()
        observeState()
    }

    private fun setupViews() {
        if (isNature) {
            binding.btnBack.setVisible(false)
            // 设置 nature 布局和进度条
            binding.layoutTypeNormal.setVisible(false)
            binding.layoutTypeNature.setVisible(true)
            // The progress bar is nullable in the binding, so these calls are skipped when the
            // layout has no such view.
            binding.progressBar?.setMaxSteps(2)
            binding.progressBar?.setProgressSteps(1)
        } else {
            // 普通认字布局
            binding.layoutTypeNormal.setVisible(true)
            binding.layoutTypeNature.setVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // ViewModel 中已有数据时直接初始化滚轮，否则加载注册信息
        val currentState = viewModel.registerState.value
        if (!currentState.wordKnowledgeList.isNullOrEmpty()) {
            // After the view is recreated, the field still holds the old list, so the observer
            // sees no change and does not rebuild. This branch then builds the wheel, because
            // onDestroyView cleared wheelView.
            if (wheelView == null && wordKnowledgeList.isNotEmpty()) {
                initWheelView()
            }
        } else {
            // When the list arrives, observeState builds the wheel.
            viewModel.loadRegisterInfo()
        }
    }

    /**
     * 初始化自定义字数滚轮
     */
    private fun initWheelView() {
        if (wordKnowledgeList.isEmpty()) return

        // 清除旧的 WheelView（如果存在）
        binding.flWordKnowledgeWheelHost.removeAllViews()

        val view = WheelView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setCyclic(false)
            setTextSize(24f)
            setLineSpacingMultiplier(2f)
            setDividerType(WheelView.DividerType.WRAP)
            setDividerColor(android.graphics.Color.TRANSPARENT)
            setTextColorCenter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_4E9DFF
                )
            ) // 选中：4E9DFF
            setTextColorOut(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1d3152_20
                )
            ) // 远离：1d3152 20%
            // 启用透明度渐变
            setAlphaGradient(true)

            adapter = object : WheelAdapter<String> {
                // Reads the field at call time, not a snapshot taken when the adapter was created.
                override fun getItemsCount() = wordKnowledgeList.size
                override fun getItem(index: Int): String {
                    return if (index in wordKnowledgeList.indices) {
                        wordKnowledgeList[index].title ?: ""
                    } else {
                        ""
                    }
                }
                override fun indexOf(o: String?): Int {
                    // Returns -1 when no title matches.
                    return wordKnowledgeList.indexOfFirst { it.title == o }
                }
            }

            // 设置选择监听
            setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    if (index in wordKnowledgeList.indices) {
                        // Items with a null value are ignored, so the stored value stays
                        // unchanged.
                        wordKnowledgeList[index].value?.let { value ->
                            viewModel.updateWordKnowledge(value.toLong())
                        }
                    }
                }
            })

            // 设置初始选中项
            val currentValue = viewModel.registerState.value.wordKnowledgeValue
            // Matches by numeric value. If none matches, the middle item is chosen, for example
            // index 3 for both 6 and 7 items.
            val initialIndex = wordKnowledgeList.indexOfFirst { it.value?.toInt() == currentValue }
            if (initialIndex >= 0) {
                currentItem = initialIndex
            } else {
                currentItem = wordKnowledgeList.size / 2
            }
        }
        wheelView = view
        binding.flWordKnowledgeWheelHost.addView(view)
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {

        // 返回按钮
        binding.btnBack.singleClick {
            val activity = activity
            when (activity) {
                is RegisterStep3Activity -> {
                    // 独立页面模式，使用 RegisterStep3Activity 的导航
                    activity.goBack()
                }

                is NewRegisterActivity -> {
                    // 在 NewRegisterActivity 中，使用 ViewModel 导航
                    viewModel.previousStep()
                }

                else -> {
                    // 其他情况，关闭 Activity
                    requireActivity().finish()
                }
            }
        }

        // 下一步按钮
        binding.btnNext.singleClick {
            val value = viewModel.registerState.value.wordKnowledgeValue
            // A stored value of 0 is treated as "nothing chosen yet". The wheel's current item is
            // pushed manually, and the updated state is re-read after 500 ms. If there is no
            // wheel, the click does nothing.
            if (value == 0) {
                // 触发滚轮的选择事件，确保值已更新
                wheelView?.let { it.onItemSelected()
                    // isAdded prevents requireContext in handleNextStep from throwing if the
                    // fragment was detached during the delay.
                    it.postDelayed({ if (isAdded) handleNextStep(viewModel.registerState.value.wordKnowledgeValue) },500)
                }
            }else{
                handleNextStep(value)
            }
        }
    }

    /**
     * 处理下一步按钮点击
     */
    private fun handleNextStep(value: Int) {
        val activity = activity
        when (activity) {

            is RegisterStep3Activity -> {
                // 独立页面模式
                if (value == -1) {
                    // 0字，直接提交
                    viewModel.submitTestZero(requireContext(), true)
                } else {
                    SPManager.setRegisterTestWordCount(requireContext(), value)
                    // 跳转到 RegisterTestActivity
                    goToRegisterTest()
                }
            }

            is NewRegisterActivity -> {
                // 在 NewRegisterActivity 中
                viewModel.nextStep(requireContext(),false)
            }
            else -> {
                // 其他情况，使用 ViewModel 导航
                viewModel.nextStep(requireContext(),false)
            }
        }

    }

    /**
     * 跳转到注册测试页面
     */
    private fun goToRegisterTest() {
        val intent = Intent(requireContext(), RegisterTestActivity::class.java)
        startActivity(intent)
        // Finishes this activity so that Back from the test does not return here.
        requireActivity().finish()
    }

    /**
     * 观察状态变化
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so collection stops at onDestroyView before
            // the binding is cleared. collectLatest cancels unfinished handling when a newer state
            // arrives.
            viewModel.registerState.collectLatest { state ->
                // 当 wordKnowledgeList 数据变化时，重新初始化滚轮
                state.wordKnowledgeList?.let { newList ->
                    if (newList != wordKnowledgeList) {
                        wordKnowledgeList = newList
                        initWheelView()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清理引用，防止内存泄漏
        wheelView = null
        _binding = null
    }

    companion object {
        private const val ARG_IS_NATURE = "is_nature"

        /**
         * The flag is stored in arguments rather than a field, so it survives fragment recreation
         * and is read back in onViewCreated.
         */
        fun newInstance(isNature: Boolean = false): RegisterStep3Fragment {
            return RegisterStep3Fragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_NATURE, isNature)
                }
            }
        }
    }
}
