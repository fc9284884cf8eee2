/*
 * Shows one registration question as a list of options and reports the chosen indexes to the
 * parent fragment manager. The question arrives as a JSON argument, is parsed in onCreate and is
 * handed with a single or multi selection mode to a fragment-scoped view model. An activity-scoped
 * guide view model carries a submitting flag shared with whatever else requests it from the same
 * activity. Two coroutines collect the two UI states, and both decide the Next button's enabled
 * flag. Pressing Next publishes the question id and a CSV of indexes under REQUEST_SUBMIT.
 */
package com.pelralia.melmenex.Fragment.registerquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.qmuiteam.qmui.util.QMUIDeviceHelper
import com.pelralia.melmenex.adapter.setupRegisterQuestionOptions
import com.pelralia.melmenex.adapter.toOptionItem
import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectVo
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentRegisterQuestionSelectBinding
import com.pelralia.melmenex.viewmodel.RegisterQuestionGuideViewModel
import com.pelralia.melmenex.viewmodel.RegisterQuestionSelectUiState
import com.pelralia.melmenex.viewmodel.RegisterQuestionSelectViewModel
import com.pelralia.melmenex.viewmodel.SelectionMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RegisterQuestionSelectFragment : Fragment() {
    private var _binding: FragmentRegisterQuestionSelectBinding? = null
    /**
     * Throws when accessed outside the window in which onCreateView has set _binding and
     * onDestroyView has not yet cleared it.
     */
    private val binding get() = _binding ?: error("Binding only valid between onCreateView and onDestroyView")

    private lateinit var guideViewModel: RegisterQuestionGuideViewModel
    private lateinit var viewModel: RegisterQuestionSelectViewModel
    /**
     * Stays null when parsing yields null, and in that case viewModel.init is skipped.
     */
    private var question: RegisterQuestionMultiSelectVo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val questionJson = arguments?.getString(ARG_QUESTION_JSON).orEmpty()
        question = JSON.parseObject(questionJson, RegisterQuestionMultiSelectVo::class.java)
        // A missing argument falls back to single, and at the if below any value other than 2, for
        // example 1 or 0, becomes SelectionMode.SINGLE.
        val selectionModeValue = arguments?.getInt(ARG_SELECTION_MODE, SELECTION_MODE_SINGLE)
            ?: SELECTION_MODE_SINGLE
        viewModel = ViewModelProvider(this).get(RegisterQuestionSelectViewModel::class.java)
        guideViewModel = ViewModelProvider(requireActivity()).get(RegisterQuestionGuideViewModel::class.java)
        val selectionMode = if (selectionModeValue == SELECTION_MODE_MULTI) {
            SelectionMode.MULTI
        } else {
            SelectionMode.SINGLE
        }
        question?.let { viewModel.init(it, selectionMode) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterQuestionSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOptions.linear().divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(if (QMUIDeviceHelper.isTablet(requireContext())) 18 else 12, true)
        }.setupRegisterQuestionOptions {
            // A tap only toggles the option in the view model, and the list redraws when the new
            // state reaches the uiState collector.
            viewModel.toggleOption(it)
        }

        binding.btnNext.setOnClickListener {
            submitCurrentSelection()
        }

        // Reads the selection state's current value so that a change in either state applies the
        // same enable rule as renderState.
        lifecycleScope.launch {
            guideViewModel.uiState.collectLatest { state ->
                binding.btnNext.isEnabled = !state.isSubmitting && viewModel.uiState.value.isNextEnabled
                binding.rvOptions.isEnabled = !state.isSubmitting
            }
        }

        lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                renderState(state)
            }
        }

        // Logs an enter event tagged with the question id each time the view is created.
        MobConstants.pushWithDefault(
            requireContext(),
            "NaturalMultipleChoice1_Enter",
            hashMapOf("question_numbers" to question!!.id.toString())
        )
    }

    private fun renderState(state: RegisterQuestionSelectUiState) {
        binding.tvQuestionTitle.text = state.titleText
        // An option is marked selected when its index is in selectedIndexes, so {0, 2} selects
        // options 0 and 2; a null disabled counts as enabled.
        val items = state.options.map { option ->
            option.toOptionItem(
                state.selectedIndexes.contains(option.index),
                option.disabled == true,
                "#分割点#"
            )
        }
        // Replaces the whole model list on every state emission.
        binding.rvOptions.bindingAdapter.models = items
        binding.btnNext.isEnabled = !guideViewModel.uiState.value.isSubmitting && state.isNextEnabled
    }

    private fun submitCurrentSelection() {
        val state = viewModel.uiState.value
        // Returns without publishing anything when the selection does not allow moving on.
        if (!state.isNextEnabled) return

        // Whatever listener is registered for REQUEST_SUBMIT on the parent fragment manager
        // receives the id and the comma-separated indexes.
        parentFragmentManager.setFragmentResult(
            REQUEST_SUBMIT,
            bundleOf(
                KEY_QUESTION_ID to state.questionId,
                KEY_SELECTED_INDEXES to state.selectedIndexesCsv
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The request key and result keys are public so that the receiving side can read the result
     * bundle.
     */
    companion object {
        const val REQUEST_SUBMIT = "request_submit_register_question"
        const val KEY_QUESTION_ID = "key_question_id"
        const val KEY_SELECTED_INDEXES = "key_selected_indexes"

        private const val ARG_QUESTION_JSON = "arg_question_json"
        private const val ARG_SELECTION_MODE = "arg_selection_mode"
        const val SELECTION_MODE_SINGLE = 1
        const val SELECTION_MODE_MULTI = 2

        /**
         * Packs the JSON and mode into the arguments, which onCreate reads back, with single
         * selection as the default.
         */
        fun newInstance(questionJson: String, selectionMode: Int = SELECTION_MODE_SINGLE): RegisterQuestionSelectFragment {
            return RegisterQuestionSelectFragment().apply {
                arguments = bundleOf(
                    ARG_QUESTION_JSON to questionJson,
                    ARG_SELECTION_MODE to selectionMode
                )
            }
        }
    }
}
