/*
 * Shows the weekly activity's poster images in a gallery-style banner and turns a tap on a poster
 * into a share flow. loadData builds the adapter and banner, then initObserver feeds them from the
 * activity-scoped WeeklyShareViewModel: activity info supplies the images, config supplies
 * per-user data, and events open the sentence dialog. The view model's currentPoster is the shared
 * state: page selection, a tap and a single-image load all set it, and CreatePoster reads it once
 * the dialog confirms. A tap posts an event instead of acting directly, so the dialog is opened by
 * the observer bound to the view lifecycle.
 */
package com.pelralia.melmenex.Fragment.weekly

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.WeeklyPosterBannerAdapter
import com.pelralia.melmenex.bean.weekly.PosterImg
import com.pelralia.melmenex.bean.weekly.isUmc
import com.pelralia.melmenex.databinding.FragmentWeeklyPosterBinding
import com.pelralia.melmenex.dialog.InvitationSentenceDialog
import com.pelralia.melmenex.utils.WxShareUtil
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.viewmodel.weekly.WeeklyEvent
import com.pelralia.melmenex.viewmodel.weekly.WeeklyShareViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WeeklyPosterFragment: WeeklyBaseFragment() {

    lateinit var binding: FragmentWeeklyPosterBinding
    /**
     * activityViewModels gives this fragment the same instance as its activity and sibling
     * fragments, so events posted here reach their observers too.
     */
    private val viewModel: WeeklyShareViewModel by activityViewModels()
    private var currentBannerPosition = 0
    lateinit var bannerAdapter: WeeklyPosterBannerAdapter

    override fun onCreateView(): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_weekly_poster, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }



    override fun loadData() {
        // The adapter invokes this callback with an item view and its poster; the QR URL is
        // requested only while the fragment has a context, so a detached fragment skips it.
        bannerAdapter = WeeklyPosterBannerAdapter(emptyList(), { view, data ->
            this@WeeklyPosterFragment.context?.let {
                viewModel.getUserPosterQrUrl(it, data, view)
            }
        })
        bannerAdapter.setOnBannerListener(object : OnBannerListener<PosterImg> {
            override fun OnBannerClick(data: PosterImg, position: Int) {
                viewModel.currentPoster = data
                // isUmc posters go to the make-poster screen; all others log share step 1 and open
                // the sentence dialog through CreatePoster.
                if (data.isUmc()) {
                    viewModel.weeklyEvent.postValue(WeeklyEvent.GotoMakePoster)
                } else {
                    viewModel.logShareClick(1)
                    viewModel.weeklyEvent.postValue(WeeklyEvent.CreatePoster)
                }
            }
        })
        binding.banner.apply {
            setStartPosition(0)
            setAdapter(bannerAdapter)
            // With auto loop off, the 5000 ms loop time has no effect unless looping is turned on
            // later.
            isAutoLoop(false)
            setLoopTime(5000)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    Log.d("bannerAdapter", "onPageSelected() called with: position = $position")
                    // getData's result is nullable, so a position without data clears
                    // currentPoster.
                    val data: PosterImg? = bannerAdapter.getData(position)
                    viewModel.currentPoster = data
                    currentBannerPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            setBannerGalleryEffect(18, 10)
            start()
        }
        initObserver()
    }

    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
             // collectLatest cancels the block for an older emission when a new one arrives; this
             // block has no suspension point, so each emission is handled completely.
             viewModel.weeklyActivityInfo.collectLatest {
                 bannerAdapter.setDatas(it?.posterImgList)
                 bannerAdapter.notifyDataSetChanged()
                 val img = it?.posterImgList?.firstOrNull()
                 if (img != null){
                     // With more than one item the banner moves to index 1, and currentPoster is
                     // left to onPageSelected; with a single image no page change is made, so
                     // position 0 and currentPoster are set here.
                     if (bannerAdapter.itemCount > 1){
                         binding.banner.setCurrentItem(1, true)
                     }else{
                         currentBannerPosition = 0
                         viewModel.currentPoster = img
                     }
                 }
             }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.weeklyConfig.collectLatest {
                bannerAdapter.setReadData(it?.userPosterData)
            }
        }

        viewModel.weeklyEvent.observe(viewLifecycleOwner) {
            when(it){
                is WeeklyEvent.CreatePoster -> {
                    // Null entries and null contents are dropped, and missing copywriting becomes
                    // an empty list for the dialog.
                    val content = viewModel.weeklyActivityInfo.value?.copywriting?.mapNotNull { copywriting ->
                        copywriting?.content
                    }
                    InvitationSentenceDialog.show(
                        content ?: emptyList(),
                        {
                            viewModel.showLoadingDialog()
                            // The loading dialog is dismissed on both paths: in the bitmap
                            // callback, or at once when no poster is selected.
                            viewModel.currentPoster?.let { poster ->
                                viewLifecycleOwner.lifecycleScope.launch {
                                    // Share step 2 is logged before the bitmap is checked, so it
                                    // is counted even when poster generation fails.
                                    viewModel.createCurrentBannerBitmap(requireContext(), poster, { bitmap ->
                                        viewModel.logShareClick(2)
                                        viewModel.dismissLoadingDialog()
                                        if (bitmap != null) {
                                            Log.d("BaseWeeklyViewModel", "分享海报到微信：$bitmap ${it}")
                                            WxShareUtil.shareToWx(bitmap, it)
                                        } else {
                                            tips("生成海报失败")
                                        }
                                    })
                                }
                            } ?: run {
                                viewModel.dismissLoadingDialog()
                                tips("当前海报为空")
                            }
                        }
                    )
                }
                else -> {

                }
            }
        }
    }

}
