/*
 * Lets the user pick a birth date on the second registration step and hands it to a view model
 * shared with the host activity. newInstance stores a nature flag in the arguments. onViewCreated
 * reads that flag, switches between two layouts, wires the back and next buttons and builds a
 * wheel date picker embedded in the page. Each picked date is formatted as yyyy-MM-dd and passed
 * to updateBirthday. The next button makes the picker report its current value before nextStep
 * runs.
 */
package com.pelralia.melmenex.Fragment.login

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentRegisterStep2Binding
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.viewmodel.NewRegisterViewModel
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 注册步骤2 - 完善信息
 */
class RegisterStep2Fragment : Fragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView because
     * the fragment can outlive its view.
     */
    private var _binding: FragmentRegisterStep2Binding? = null
    /**
     * Throws if read outside the view lifecycle, while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so every step using this view model shares the same birthday
     * and step state.
     */
    private val viewModel: NewRegisterViewModel by activityViewModels()

    /**
     * Stays false when no arguments were supplied; it decides the layout, the progress bar and
     * whether the enter event is logged.
     */
    private var isNature = false
    private var timePickerView: TimePickerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Must run before setupViews and initListeners, because both read isNature.
        arguments?.let {
            isNature = it.getBoolean(ARG_IS_NATURE, false)
            if (isNature) {
                MobConstants.pushWithDefault(requireContext(), "NaturalChooseDateOfBirth_Enter")
            }
        }

        setupViews()
        initListeners()
        initTimePicker()

        observeState()
    }

    private fun setupViews() {
        if (isNature) {
            binding.layoutTypeNormal.setVisible(false)
            binding.layoutTypeNature.setVisible(true)
            // The progress bar is nullable in the binding, so these calls are skipped when the
            // layout has none; here it shows step 2 of 3.
            binding.progressBar?.setMaxSteps(3)
            binding.progressBar?.setProgressSteps(2)
        } else {
            binding.layoutTypeNormal.setVisible(true)
            binding.layoutTypeNature.setVisible(false)
        }
    }

    private fun initListeners() {
        binding.btnBack.singleClick { viewModel.previousStep() }
        binding.btnNext.singleClick {
            // 点击下一步时强制提交当前日期选择
            timePickerView?.returnData()
            viewModel.nextStep(requireContext(), isNature)
        }
    }

    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        val year = selectedDate[Calendar.YEAR]
        val month = selectedDate[Calendar.MONTH]
        val day = selectedDate[Calendar.DAY_OF_MONTH]

        val startDate = Calendar.getInstance()
        // Calendar months start at 0, so this is January 1 fifteen years back; with current year
        // Y, the selectable range runs from Jan 1 of Y-15 through today.
        startDate.set(year - 15, 0, 1)
        
        val endDate = Calendar.getInstance()
        endDate.set(year, month, day)

        val todayDate = Calendar.getInstance()
        // Initial wheel position is today's month and day in year Y-5.
        todayDate.set(year - 5, month, day)

        // Fires on each returnData call and passes the picked date to setBirthday.
        timePickerView = TimePickerBuilder(requireContext()) { date, _ ->
             setBirthday(date)
        }
            .setLayoutRes(R.layout.layout_puckerview_time) {
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "", "", "")
            .setDate(todayDate)
            .setRangDate(startDate, endDate)
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setContentTextSize(24)
            .setOutSideColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT)
            .setLineSpacingMultiplier(2.0f)
            .setDividerType(WheelView.DividerType.WRAP)
            .setDividerColor(Color.TRANSPARENT)
            .setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.color_4E9DFF))
            .setTextColorOut(ContextCompat.getColor(requireContext(), R.color.color_1d3152_20))
            .isAlphaGradient(true)
            .setDecorView(binding.flDatePicker)
            .isDialog(false)
            .build()
            .apply {
                // The picker is embedded in flDatePicker rather than shown as a dialog, and
                // neither the back key nor outside taps dismiss it.
                setKeyBackCancelable(false)
                show()
            }
    }

    private fun setBirthday(date: Date?) {
        // A null date leaves the stored birthday unchanged.
        if (date == null) return
        // Locale.US keeps the digits ASCII whatever the device language is.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val birthday = sdf.format(date)
        viewModel.updateBirthday(birthday)
    }

    private fun observeState() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the picker along with the view so it is not held past onDestroyView.
        timePickerView = null
        _binding = null
    }

    companion object {
        private const val ARG_IS_NATURE = "is_nature"

        /**
         * The default of false gives the normal layout.
         */
        fun newInstance(isNature: Boolean = false): RegisterStep2Fragment {
            return RegisterStep2Fragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_NATURE, isNature)
                }
            }
        }
    }
}
