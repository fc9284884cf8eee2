/*
 * Runs the first registration step, where the user picks a sex by tapping one of two avatar images
 * and types a nickname. All input goes into an activity-scoped NewRegisterViewModel through
 * updateSex and updateNickname. The fragment collects registerState to refresh the nickname text,
 * the selection strokes and the avatar animations. onViewCreated reads the is_nature argument
 * first, because setupViews and the analytics event depend on it. It then wires listeners and
 * starts observing before calling loadRegisterInfo, so the loaded state is received by an active
 * collector.
 */
package com.pelralia.melmenex.Fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.RegisterNeedInfoVo
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentRegisterStep1Binding
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 新注册页面 - 第一步：选择头像和昵称
 */
class RegisterStep1Fragment : Fragment() {
    
    private var _binding: FragmentRegisterStep1Binding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView; the collector runs in the view
     * lifecycle scope, so it stops before the binding is cleared.
     */
    private val binding get() = _binding!!
    
    /**
     * Scoped to the host activity, so the state is shared with the other register steps and
     * survives moving between them.
     */
    private val viewModel: NewRegisterViewModel by activityViewModels()
    
    private var isNature = false
    /**
     * Info whose animations are currently loaded, compared with each emitted state so the avatars
     * reload only when the info changes.
     */
    private var registerInfo: RegisterNeedInfoVo? = null
    
    companion object {
        private const val ARG_IS_NATURE = "is_nature"
        
        fun newInstance(isNature: Boolean = false): RegisterStep1Fragment {
            return RegisterStep1Fragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_NATURE, isNature)
                }
            }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterStep1Binding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 绑定数据
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // A missing arguments bundle or key falls back to false, which gives the normal
        // registration path.
        isNature = arguments?.getBoolean(ARG_IS_NATURE, false) ?: false
        
        // 数据埋点
        if (isNature) {
            MobConstants.pushWithDefault(requireContext(), "NaturalConfirmSexAndName_Enter")
        }
        
        // 设置视图可见性
        setupViews()
        
        // 初始化事件监听
        initListeners()
        
        // 观察状态变化
        observeState()
        
        // 加载注册信息
        viewModel.loadRegisterInfo()
        
    }
    
    /**
     * 设置视图可见性
     */
    private fun setupViews() {
        if (isNature) {
            // 自然注册：隐藏普通注册标题，显示自然注册标题
            binding.layoutTypeNormal?.setVisible(false)
            // These views are nullable bindings, so the safe calls do nothing when the inflated
            // layout lacks them.
            binding.layoutTypeNature?.setVisible(true)
            
            // 设置进度条为3步
            binding.progressBar?.setMaxSteps(3)
            // Three steps in total, with this screen as step one; the normal path leaves the
            // progress bar as the layout defines it.
            binding.progressBar?.setProgressSteps(1)
        } else {
            // 普通注册：显示普通注册标题，隐藏自然注册标题
            binding.layoutTypeNormal?.setVisible(true)
            binding.layoutTypeNature?.setVisible(false)
        }
    }
    
    /**
     * 初始化事件监听
     */
    private fun initListeners() {
        // 返回按钮
        binding.btnBack.singleClick {
            viewModel.previousStep()
        }
        
        // 男孩头像点击
        binding.ivBoyAvatar.singleClick {
            // 1 means boy and 2 means girl, the same codes that updateGenderSelection checks.
            viewModel.updateSex(1)
        }
        
        // 女孩头像点击
        binding.ivGirlAvatar.singleClick {
            viewModel.updateSex(2)
        }
        
        // 昵称输入框
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes trimmed text, so typing " Ann " stores "Ann".
                viewModel.updateNickname(s.toString().trim())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        
        // 下一步按钮
        binding.btnNext.singleClick {
            // 先获取当前输入框的值并更新到ViewModel
            val nickname = binding.etNickname.text.toString().trim()
            // Pushes the current text once more so nextStep sees the latest nickname even if the
            // watcher and this click race.
            viewModel.updateNickname(nickname)
            
            // 然后调用nextStep
            viewModel.nextStep(requireContext(),isNature)
        }
        
        // 加载默认头像（占位图）
        binding.ivBoyAvatar.loadWebPImage(requireContext(), R.drawable.animator_register_boy)
        // These bundled drawables stay visible until registerInfo arrives with animation URLs.
        binding.ivGirlAvatar.loadWebPImage(requireContext(), R.drawable.animator_register_girl)
    }
    
    /**
     * 观察状态变化
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older state when a newer one arrives.
            viewModel.registerState.collectLatest { state ->
                // 更新UI状态
                // 注意：如果昵称输入框已有焦点，不更新Text，避免光标跳动
                if (!binding.etNickname.hasFocus() && binding.etNickname.text.toString() != state.nickname) {
                    binding.etNickname.setText(state.nickname)
                    // Moves the cursor to the end of the restored text.
                    binding.etNickname.setSelection(state.nickname.length)
                }
                
                // 更新选中状态
                updateGenderSelection(state.sex, state.registerInfo)
                
                // 注册信息变化时按其中的动画地址重新加载头像
                if (registerInfo != state.registerInfo) {
                    registerInfo = state.registerInfo
                    registerInfo?.let {
                        // The bundled drawable is passed as the last argument, the same one used
                        // for the initial load of this avatar.
                        binding.ivBoyAvatar.loadWebPImage(
                            requireContext(),
                            it.boyShowAnimation,
                            null,
                            R.drawable.animator_register_boy
                        )
                        binding.ivGirlAvatar.loadWebPImage(
                            requireContext(),
                            it.girlShowAnimation,
                            null,
                            R.drawable.animator_register_girl
                        )
                    }
                }
            }
        }
    }
    
    /**
     * 更新性别选中状态
     */
    private fun updateGenderSelection(selectedSex: Int, registerInfo: RegisterNeedInfoVo?) {
        // 显示/隐藏边框
        binding.boySelectStroke.setVisible(selectedSex == 1)
        // Any other value, such as 0 before a choice, hides both strokes.
        binding.girlSelectStroke.setVisible(selectedSex == 2)
        
    }
    
    /**
     * 加载默认头像（占位图）
     */
    private fun loadDefaultAvatar() {
        binding.ivBoyAvatar.loadWebPImage(requireContext(), R.drawable.animator_register_boy)
        binding.ivGirlAvatar.loadWebPImage(requireContext(), R.drawable.animator_register_girl)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view.
        _binding = null
        // Cleared so a recreated view reloads the avatar animations on its first emitted state.
        registerInfo = null
    }
}
