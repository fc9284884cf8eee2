/*
 * Presents the grade step of a registration flow as a horizontal grid of fixed grade options and
 * pushes the single checked grade into a NewRegisterViewModel shared with the activity.
 * onViewCreated sets up data binding, logs an entry event, sets the progress bar, builds the list,
 * attaches the back and next listeners and then re-applies the saved grade. Selection is stored on
 * each GradeItemModel's isChecked flag, which onBind reads to colour the item. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.pelralia.melmenex.Fragment.login

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.GradeItemModel
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentRegisterGradeBinding
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel

class RegisterGradeFragment : Fragment() {

    companion object {
        fun newInstance() = RegisterGradeFragment()
    }

    private var _binding: FragmentRegisterGradeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has set _binding back to null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity rather than this fragment, so its registerState outlives this
     * fragment's view.
     */
    private val viewModel: NewRegisterViewModel by activityViewModels()

    // Grade list
    private val gradeList = listOf(
        GradeItemModel(0, "未上幼儿园"),
        GradeItemModel(1, "小班"),
        GradeItemModel(2, "中班"),
        GradeItemModel(3, "大班"),
        GradeItemModel(4, "一年级"),
        GradeItemModel(5, "二年级"),
        GradeItemModel(6, "三年级"),
        GradeItemModel(7, "四年级以上")
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterGradeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化 DataBinding
        binding.viewModel = viewModel
        // Ties binding updates to the view's lifecycle instead of the fragment's, which can
        // outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner

        // 打点
        MobConstants.pushWithDefault(requireContext(), "NaturalChooseGrade_Enter")

        // 设置UI
        setupViews()

        // 初始化年级列表
        initGradeList()

        // 设置监听器
        initListeners()

        // 恢复之前选中的年级
        restoreSelectedGrade()
    }

    private fun setupViews() {
        // 显示自然类型布局
        val layoutTypeNature = binding.layoutTypeNature
        layoutTypeNature.setVisible(true)

        // 设置初始进度（第三步）
        binding.progressBar.apply {
            setMaxSteps(3)
            // Current step equals the maximum, so this is shown as the third of three steps.
            setProgressSteps(3)
        }
    }

    private fun initGradeList() {
        binding.rvGradeList.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)

            // 横向4行Grid布局，左右分别有1列
            grid(4, RecyclerView.HORIZONTAL)

            dividerSpace(
                getDp(12),
                orientation = DividerOrientation.HORIZONTAL
            )
            setup {
                // 计算item宽度：列表宽度的一半（占用左右各1列）
                var screenWidth = width
                // For example, a list width of 720 gives items 360 wide, so both columns fit side
                // by side.
                var itemWidth = screenWidth / 2

                addType<GradeItemModel>(R.layout.item_grade_select)
                onBind {
                    // 在绑定时再次检查并设置宽度，确保使用最新的宽度值
                    if (screenWidth == 0 || itemWidth == 0) {
                        screenWidth = width
                        itemWidth = screenWidth / 2
                    }

                    val params = itemView.layoutParams
                    params.width = itemWidth
                    itemView.layoutParams = params

                    // 根据选中状态改变背景颜色
                    val isSelected = getModel<GradeItemModel>(modelPosition).isChecked
                    // The item root's background must be a QMUIRoundButtonDrawable, or this cast
                    // throws.
                    val qmuiRoundButtonDrawable =
                        findView<QMUIRoundLinearLayout>(R.id.itemView)
                            .background as QMUIRoundButtonDrawable

                    qmuiRoundButtonDrawable.setBgData(
                        if (isSelected) ColorStateList.valueOf(Color.parseColor("#3FA8F2"))
                        else ColorStateList.valueOf(Color.parseColor("#ffffff"))
                    )
                }

                onClick(R.id.itemView) {
                    // 点击item设置为选中
                    setChecked(modelPosition, true)
                }

                onChecked { position, isChecked, _ ->
                    val item = getModel<GradeItemModel>(position)
                    // Copying the state onto the model matters because onBind reads the colour
                    // from the model, and notifyItemChanged re-runs onBind.
                    item.isChecked = isChecked

                    // 强制更新UI
                    notifyItemChanged(position)

                    // Only a check updates the grade; the uncheck of the old item leaves the view
                    // model untouched.
                    if (isChecked) {
                        // 更新ViewModel
                        viewModel.updateGrade(item.value)
                    }
                }
            }.models = gradeList

            // 设置为单选模式
            bindingAdapter.singleMode = true

            // 默认选中已保存的年级，没有则选中第一项
            val savedIndex = gradeList.indexOfFirst { it.value == viewModel.registerState.value.grade }
            // If the saved grade matches no option, index 0 is checked, and that in turn stores
            // grade value 0 through onChecked.
            bindingAdapter.setChecked(if (savedIndex >= 0) savedIndex else 0, true)
        }
    }

    private fun restoreSelectedGrade() {
        val grade = viewModel.registerState.value.grade

        // 找到对应value的索引
        val index = gradeList.indexOfFirst { it.value == grade }

        // An unknown grade is skipped here, leaving the fallback choice from initGradeList in
        // place.
        if (index >= 0) {
            binding.rvGradeList.bindingAdapter.setChecked(index, true)
        }
    }

    private fun initListeners() {
        // 返回按钮
        binding.btnBack.singleClick {
            viewModel.previousStep()
        }

        // 下一步按钮
        binding.btnNext.singleClick {
            viewModel.nextStep(requireContext(), true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so this fragment does not hold on to a destroyed view hierarchy.
        _binding = null
    }
}
