/*
 * Shows the weekly upload screen and drives it from a view model that is shared across the
 * activity. A tap on an upload or retry panel may first ask for storage permission, then opens the
 * system image picker. The chosen URI is turned into a file path, or left as its URI string, and
 * passed to `realUploadImage`. Two flows feed the screen: `uploadUiState` decides which single
 * status panel and preview image are visible, and `weeklyActivityInfo` loads the example image and
 * builds the reward step bar. `binding` must be inflated in `onCreateView` before `onViewCreated`
 * starts the click handlers and collectors.
 */
package com.pelralia.melmenex.Fragment.weekly

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.drarolix.util.DialogUtils
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.visible
import com.pelralia.melmenex.R
import com.pelralia.melmenex.databinding.FragmentWeeklyUploadBinding
import com.pelralia.melmenex.utils.FileUtils
import com.pelralia.melmenex.utils.stepview.StepProgressView
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.viewmodel.weekly.UploadUiState
import com.pelralia.melmenex.viewmodel.weekly.WeeklyShareViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WeeklyUploadFragment: WeeklyBaseFragment() {

    /**
     * Scoped to the activity, so any fragment in the same activity that uses
     * `activityViewModels()` sees this same instance and its upload state.
     */
    internal val viewModel: WeeklyShareViewModel by activityViewModels()
    /**
     * Assigned only in `onCreateView`; reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    internal lateinit var binding:FragmentWeeklyUploadBinding

    /**
     * Registered as a property initializer, so it exists before the fragment is created, which
     * `registerForActivityResult` requires. A cancelled pick or a result with no data URI does
     * nothing.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                val filePath = FileUtils.getFilePathFromUri(requireContext(), uri)
                // When the URI cannot be resolved to a file path, the raw URI string is uploaded
                // instead, so the upload is still attempted.
                if (filePath != null) {
                    viewModel.realUploadImage(requireContext(), filePath)
                } else {
                    viewModel.realUploadImage(requireContext(), uri.toString())
                }
            }
        }
    }

    /**
     * If the user denies the permission, nothing happens: the picker is not opened and no message
     * is shown.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openImagePicker()
        }
    }

    override fun onCreateView(): View {
        // The layout is inflated with no parent and `attachToRoot` false, because the fragment
        // returns the root view itself.
        binding = DataBindingUtil.inflate<FragmentWeeklyUploadBinding>(
            layoutInflater, R.layout.fragment_weekly_upload, null, false
        )
        // Ties the binding's lifecycle to the view rather than to the fragment, so data-binding
        // observers stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    /**
     * Left empty: all data for this screen comes from the shared view model's flows.
     */
    override fun loadData() {}

    private fun initViews() {
        // With no activity loaded, the picker is never opened; the user only sees a toast.
        binding.llUploadButton.singleClick {
            if (viewModel.weeklyActivityInfo.value == null) {
                "目前没有活动".tips()
                return@singleClick
            }
            checkPermissionAndPickImage()
        }

        // `retryUpload` runs before the picker opens, so the state is reset even if the user then
        // cancels the pick.
        binding.llUploadFailed.singleClick {
            viewModel.retryUpload()
            checkPermissionAndPickImage()
        }

        // Clicks are consumed here but do nothing.
        binding.llReviewPassed.singleClick {
            // 审核通过，无需操作
        }

        binding.llReviewFailed.singleClick {
            viewModel.retryUpload()
            checkPermissionAndPickImage()
        }

        // A tap does nothing while there is no activity info or it has no example image URL.
        binding.ivExampleImage.singleClick {
            viewModel.weeklyActivityInfo.value?.exampleImg?.let { imageUrl ->
                DialogUtils.showFullScreenImage(requireContext(), imageUrl)
            }
        }

        // 初始化 StepProgressView
        binding.shareStepView.setShowCurrentIcon(true) // 显示当前步骤图标
    }

    private fun observeViewModel() {
        // Runs in the view lifecycle scope, so collection ends when the view is destroyed.
        // `collectLatest` drops an unfinished UI update when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uploadUiState.collectLatest { state ->
                updateUI(state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.weeklyActivityInfo.collectLatest { activityInfo ->
                activityInfo?.let { data ->
                    // 加载示例图片
                    binding.ivExampleImage.apply {
                        val imageLoader = coil.Coil.imageLoader(context)
                        val imgUrl = data.exampleImg
                        val request = coil.request.ImageRequest.Builder(context)
                            .data(imgUrl)
                            .target(binding.ivExampleImage)
                            .build()
                        imageLoader.enqueue(request)
                    }

                    // 初始化 StepProgressView 数据
                    data.newUserAwardContent?.let { awardContent ->
                        if (awardContent.isNotEmpty()) {
                            binding.shareStepView.visible()
                             // Every node gets an x value 30 apart, starting at 13: for three
                             // awards, 13, 43 and 73. Each label pair is the content and the bonus
                             // text, with null replaced by an empty string.
                             val stepNodes = awardContent.mapIndexed { index, shareContent ->
                                val x = 13f + index * 30f
                                val content = shareContent.content ?: ""
                                val bonusContent = shareContent.bonusContent ?: ""
                                StepProgressView.StepNode(x, listOf(content,bonusContent))
                            }
                            // `weeklyConfig` is read only when activity info is emitted, so a
                            // later config change alone does not redraw the steps. For example, 2
                            // successful commits give index 1, while 0 commits or a null config
                            // give -1.
                            val currenSelectedIndex = viewModel.weeklyConfig.value?.successCommitRecordCount?: 0
                            binding.shareStepView.submitSteps(stepNodes,currenSelectedIndex-1)
                        }
                    }
                }
            }
        }

    }


    /**
     * Every state first hides all panels and then shows exactly one, so no panel from an earlier
     * state stays visible.
     */
    private fun updateUI(state: UploadUiState) {
        // 隐藏所有状态视图
        hideAllStates()
        
        when (state) {
            is UploadUiState.Init -> {
                binding.llUploadButton.visibility = View.VISIBLE
            }
            is UploadUiState.Uploading -> {
                binding.llUploading.visibility = View.VISIBLE
            }
            is UploadUiState.Success -> {
                binding.llUploadSuccess.visibility = View.VISIBLE
                // The path is non-null here, so only an empty path is checked. The other image
                // states also guard against null.
                if (state.imagePath.isNotEmpty()) {
                    binding.ivUploadImg.apply {
                        val imageLoader = coil.Coil.imageLoader(context)
                        val request = coil.request.ImageRequest.Builder(context)
                            .data(state.imagePath)
                            .target(this)
                            .build()
                        imageLoader.enqueue(request)
                    }
                    binding.ivUploadImg.visible()
                }
            }
            is UploadUiState.Failed -> {
                binding.llUploadFailed.visibility = View.VISIBLE
            }
            is UploadUiState.ReviewPending -> {
                // A pending review reuses the success panel, so on screen it looks the same as a
                // finished upload.
                binding.llUploadSuccess.visibility = View.VISIBLE
                if (!state.imagePath.isNullOrEmpty()) {
                    binding.ivUploadImg.apply {
                        val imageLoader = coil.Coil.imageLoader(context)
                        val request = coil.request.ImageRequest.Builder(context)
                            .data(state.imagePath)
                            .target(this)
                            .build()
                        imageLoader.enqueue(request)
                    }
                    binding.ivUploadImg.visible()
                }
            }
            is UploadUiState.ReviewPassed -> {
                binding.llReviewPassed.visibility = View.VISIBLE
                if (!state.imagePath.isNullOrEmpty()) {
                    binding.ivUploadImg.apply {
                        val imageLoader = coil.Coil.imageLoader(context)
                        val request = coil.request.ImageRequest.Builder(context)
                            .data(state.imagePath)
                            .target(this)
                            .build()
                        imageLoader.enqueue(request)
                    }
                    binding.ivUploadImg.visible()
                }
            }
            is UploadUiState.ReviewFailed -> {
                binding.llReviewFailed.visibility = View.VISIBLE
                if (!state.imagePath.isNullOrEmpty()) {
                    binding.ivUploadImg.apply {
                        val imageLoader = coil.Coil.imageLoader(context)
                        val request = coil.request.ImageRequest.Builder(context)
                            .data(state.imagePath)
                            .target(this)
                            .build()
                        imageLoader.enqueue(request)
                    }
                    binding.ivUploadImg.visible()
                }
            }
        }
    }

    /**
     * `ivUploadImg` is in this list so it stays hidden for states that have no image, or whose
     * image path is empty.
     */
    private fun hideAllStates() {
        listOf(
            binding.llUploadButton,
            binding.llUploading,
            binding.llUploadSuccess,
            binding.llUploadFailed,
            binding.llReviewPassed,
            binding.llReviewFailed,
            binding.ivUploadImg
        ).forEach { it.visibility = View.GONE }
    }

    private fun checkPermissionAndPickImage() {
        when {
            // From Android 13 the legacy storage permission is never granted; the picker grants
            // access to the chosen image itself.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                openImagePicker()
            }
            ContextCompat.checkSelfPermission(
                requireContext(),
                READ_EXTERNAL_STORAGE
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED -> {
                openImagePicker()
            }
            // Both the rationale case and the first-request case just launch the permission
            // request, and no explanation is shown first.
            shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE) -> {
                requestPermission()
            }
            else -> {
                requestPermission()
            }
        }
    }

    private fun requestPermission() {
        permissionLauncher.launch(READ_EXTERNAL_STORAGE)
    }

    private fun openImagePicker() {
        // `ACTION_PICK` on the external images collection returns a content URI for the chosen
        // image, which the launcher above receives.
        val intent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        imagePickerLauncher.launch(intent)
    }
}
