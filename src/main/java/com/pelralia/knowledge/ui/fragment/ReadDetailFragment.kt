/*
 * Shows one page of a read-along pager: a rounded cover image, a list of sentence items that are
 * highlighted in step with a narration track, a background-music track, a play/pause toggle and a
 * volume panel. initData registers a page-change callback on the activity's ViewPager2; when this
 * fragment's own page is selected it either starts playback after a delay (first visit) or
 * restarts from the beginning via rePlay. startPlay hands a progress callback to ExoPlayerManager,
 * which feeds setProgress; setProgress marks items whose wb time has been reached, and each list
 * binding recolours the checked item. The volume panel changes only the background-music volume,
 * stores the slider value, and hides itself after four seconds without input.
 */
package com.pelralia.knowledge.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.luck.picture.lib.thread.PictureThreadUtils
import com.lorrarex.lib_wenchang.base.ZKBaseFragment
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.lorrarex.lib_wenchang.utils.dp
import com.lorrarex.lib_wenchang.utils.getScreenHeight
import com.lorrarex.lib_wenchang.utils.invisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.visible
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.FragmentReadDetailBinding
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.BgmExoPlayerManager
import com.pelralia.knowledge.utils.ExoPlayerManager
import com.pelralia.knowledge.utils.isPad
import com.pelralia.knowledge.widget.chipslayoutmanager.ChipsLayoutManager
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform
import com.dranerio.home.bean.DetailContent
import com.dranerio.home.bean.SentenceByXF

class ReadDetailFragment : ZKBaseFragment<FragmentReadDetailBinding, HomeViewModel>() {
    private var detailContent: DetailContent? = null
    private var sentenceByXFList: List<SentenceByXF>? = null
    /**
     * Position of the next item to mark as checked; setProgress advances it once per newly reached
     * item and rePlay resets it to 0.
     */
    private var index = 0
    /**
     * True while the user has paused both players; flipped by playSetting and reset by rePlay and
     * onResume.
     */
    private var isPause = false
    /**
     * Adapter of mRv, created in initData with one of two item layouts; null until then, so every
     * use is null-safe.
     */
    private var setup: BindingAdapter? = null
    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = R.layout.fragment_read_detail

    override fun initVariableId() = BR.viewModel

    companion object {
        /**
         * Companion field, so it is shared by every instance and holds the narration duration from
         * the latest progress callback of whichever page played last.
         */
        var currentDuration: Long = 0
        /**
         * Preference key for the saved volume slider value; readers fall back to 20 when it is
         * unset.
         */
        const val EXO_PLAYER_VOLUME = "exo_player_volume"
        private const val PARAM = "param"
        private const val INDEX = "index"
        private const val SIZE = "size"
        private const val BGM_URL = "bgmUrl"
        /**
         * index is this page's position in the ViewPager2 and is compared with the selected
         * position in onPageSelected.
         */
        fun newInstance(param: DetailContent, index: Int, size: Int, bgmUrl: String) =
            ReadDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM, param)
                    putInt(INDEX, index)
                    putInt(SIZE, size)
                    putString(BGM_URL, bgmUrl)
                }
            }
    }

    /**
     * Nullable because they are read through arguments?; without arguments they stay null and no
     * selected position ever matches.
     */
    private var viewPagerIndex: Int? = 0
    private var viewPagerSize: Int? = 0
    /**
     * Kept as a field so that selecting another page can cancel a pending first start with
     * removeCallbacksAndMessages(null).
     */
    private val startPlayHandler = Handler(Looper.getMainLooper())
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun initData() {
        viewPagerIndex = arguments?.getInt(INDEX)
        viewPagerSize = arguments?.getInt(SIZE)
        detailContent = arguments?.getSerializable(PARAM) as DetailContent
        detailContent ?: return
        // Every page fragment registers its own callback on the shared pager and reacts only to
        // its own position; onDestroyView removes it.
        mActivity.findViewById<ViewPager2>(R.id.viewPager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == viewPagerIndex) {
                        // First selection releases whatever narration is playing, such as the
                        // previous page's, and starts this page after 1000 ms; later selections
                        // restart from the beginning via rePlay.
                        if (isFirstTimeVisible) {
                            ExoPlayerManager.releasePlayer()
                            val handler = startPlayHandler
                            handler.postDelayed({
                                // The delayed start can fire after the activity is closing, so
                                // playback is started only while it is still alive.
                                if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                                    startPlay()
                                }
                            }, 1000)
                        } else {
                            rePlay()
                        }
                        isFirstTimeVisible = false
                    } else {
                        // Leaving before the 1000 ms delay ends drops the pending start so a
                        // hidden page does not begin playing.
                        startPlayHandler.removeCallbacksAndMessages(null)
                    }
                }
            }.also { pageChangeCallback = it })
        sentenceByXFList = detailContent?.sentenceByXFList
        binding.ivRePlay.singleClick {
            rePlay()
        }
        binding.ivAdjustVolume.singleClick {
            clickAdjustVolume()
        }
        binding.ivPlay.singleClick {
            playSetting()
        }

        val imageLoader = Coil.imageLoader(binding.ivCover.context)
        val requestBuilder =
            ImageRequest.Builder(binding.ivCover.context).transformations(
                ZKColiRoundCornersTransform(30, 0)
            ).data(detailContent?.imgUrl).target(binding.ivCover).build()

        imageLoader.enqueue(requestBuilder)
        // The list height is the screen height minus a fixed top area and the status bar height:
        // 560.dp plus 60.dp on a pad, 314.dp plus 30.dp otherwise.
        if (isPad()) {
            binding.mRv.layoutParams.height =
                mActivity.getScreenHeight() - (560.dp + 60.dp + ZKStatusBarUtil.getStatusBarHeight(
                    mActivity
                ))
        } else {
            binding.mRv.layoutParams.height =
                mActivity.getScreenHeight() - (314.dp + 30.dp + ZKStatusBarUtil.getStatusBarHeight(
                    mActivity
                ))
        }
        // No item animator, so the frequent notifyItemChanged calls from highlighting redraw
        // without change animations.
        binding.mRv.itemAnimator = null
        // 诗词使用居中的线性列表，其他内容使用流式布局
        if (isPoetry()) {
            setup = binding.mRv.linear().setup {
                addType<SentenceByXF> { R.layout.item_read_detail_center }
                onBind {
                    setReadDetail(this)
                }
            }
        } else {
            binding.mRv.layoutManager = getContentLayoutManager(mActivity)
            setup = binding.mRv.setup {
                addType<SentenceByXF> { R.layout.item_read_detail }
                onBind {
                    setReadDetail(this)
                }
            }
        }
        // Puts a space between characters and adds one at the end, so a word "好。\n" becomes "好 。
        // \n " and matches the "\n " row breaker in getContentLayoutManager. The models are
        // changed in place.
        sentenceByXFList?.forEach {
            it.word = it.word.map { c -> c }.joinToString(" ") + " "
        }
        setup?.setModels(sentenceByXFList)
    }

    /**
     * 判断当前内容是否是诗词
     */
    private fun isPoetry(): Boolean {
        return detailContent?.frameType == 2
    }

    /**
     * Restarts this page from the start: releases narration, resets the highlight position, hides
     * the page-flip hint and shows the playing icon, then after 300 ms clears every item's flags,
     * rebinds and calls startPlay.
     */
    private fun rePlay() {
        ExoPlayerManager.releasePlayer()
        index = 0
        binding.llFlippingPage.invisible()
        isPause = false
        binding.ivPlay.setImageResource(R.drawable.icon_read_start_play)
        // This delayed restart uses its own Handler, so the removeCallbacksAndMessages call in
        // onPageSelected does not cancel it.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                // Both flags must be cleared; setProgress skips items already isHighlighted, so
                // stale flags would stop the highlight from moving again.
                sentenceByXFList?.forEach {
                    it.check = false
                    it.isHighlighted = false
                }
                setup?.notifyDataSetChanged()
                startPlay()
            }
        }, 300)
    }

    /**
     * True until this page is first selected; decides between the delayed first start and rePlay.
     */
    private var isFirstTimeVisible = true

    /**
     * 启动播放器
     */
    private fun startPlay() {

        // Starts the narration from audioUrl and the background music from the bgmUrl argument,
        // then registers the progress and completion callbacks on ExoPlayerManager.
        ExoPlayerManager.playOnline(mActivity, detailContent?.audioUrl)
        BgmExoPlayerManager.playOnline(mActivity, arguments?.getString(BGM_URL))
        ExoPlayerManager.setProgressUpdateCallback { currentPosition, duration ->
            currentDuration = duration
            setProgress(currentPosition)
        }
        // When narration ends, the page-flip hint is shown with its looping animation and the
        // background music is released.
        ExoPlayerManager.setCompletionCallback {
            binding.llFlippingPage.visible()
            startAnimation()
            BgmExoPlayerManager.releasePlayer()
        }
    }

    /**
     * Slides ivTouch from 0 to -100 px over 1200 ms and restarts from onAnimationEnd, so the hint
     * repeats; cancel and reset put the icon back at 0 before each run.
     */
    fun startAnimation() {
        binding.ivTouch.animate().cancel()
        binding.ivTouch.translationX = 0f
        binding.ivTouch.animate().translationX(-100f).setDuration(1200)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    startAnimation()
                }
            }).start()
    }

    /**
     * On the UI thread, each item with wb at or below the position that is not yet highlighted
     * checks the item at index, unchecks the one before it and advances index. With wb values 0,
     * 800 and 1500 and a first position of 900, items 0 and 1 are reached, item 1 ends checked and
     * index is 2. This matches only when items are in ascending wb order.
     */
    private fun setProgress(currentPosition: Long) {
        PictureThreadUtils.runOnUiThread {
            sentenceByXFList?.forEach {
                try {
                    if (it.wb <= currentPosition && !it.isHighlighted) {
                        it.isHighlighted = true
                        sentenceByXFList?.get(index)?.check = true
                        setup?.notifyItemChanged(index)
                        // 取消上一句的高亮
                        if (index > 0) {
                            sentenceByXFList?.get(index - 1)?.check = false
                            setup?.notifyItemChanged(index - 1)
                        }
                        index++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Binds one item for both layouts: the word text, orange when checked and black otherwise.
     */
    fun setReadDetail(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<SentenceByXF>()
        val tvContent = holder.findView<TextView>(R.id.tvContent)
        tvContent.text = model.word
        if (model.check) {
            tvContent.setTextColor(resources.getColor(R.color.color_FFFF7F2D))
        } else {
            tvContent.setTextColor(resources.getColor(R.color.black))
        }
    }

    /**
     * Flow layout for non-poetry content: rows hold at most 20 items on a pad or 15 otherwise, and
     * a new row starts after any word ending in "\n ".
     */
    private fun getContentLayoutManager(context: Context): ChipsLayoutManager {

        return ChipsLayoutManager.newBuilder(context)
            // set vertical gravity for all items in a row
            .setChildGravity(Gravity.CENTER_VERTICAL)
            // whether RecyclerView can scroll
            .setScrollingEnabled(true)
            // set maximum views count in a particular row
            .setMaxViewsInRow(if (isPad()) 20 else 15)
            // break the row after a word ending with a line break
            .setRowBreaker { position ->
                sentenceByXFList?.get(position)?.word?.endsWith("\n ") == true
            }
            .setOrientation(1)
            // row strategy
            .setRowStrategy(1)
            // whether strategy is applied to last row
            .withLastRow(true)
            .build()
    }

    private var volumeAdjustHandler: Handler? = null
    private var volumeAdjustRunnable: Runnable? = null
    /**
     * Delay in milliseconds before the volume panel hides itself.
     */
    private val volumeAdjustTimeout: Long = 4000 // 4 seconds
    private var audioManager: AudioManager? = null

    /**
     * Toggles the volume panel. Opening loads the saved value, wires the plus and minus buttons,
     * disables direct touch on the slider and starts the auto-hide timer; closing cancels the
     * pending hide.
     */
    private fun clickAdjustVolume() {
        if (binding.clAdjustVolume.visibility != View.VISIBLE) {
            binding.ivAdjustVolume.setImageResource(R.drawable.ic_adjust_volume_open)
            binding.clAdjustVolume.visibility = View.VISIBLE
            binding.sbVolume.progress = ZKSpUtil.getInstance()
                .getIntValue(EXO_PLAYER_VOLUME, 20)
            binding.tvAdd.singleClick {
                increaseVolume()
                resetVolumeAdjustTimeout()
            }
            binding.tvSub.singleClick {
                decreaseVolume()
                resetVolumeAdjustTimeout()
            }

            // Only user-driven slider changes reach the player here; the buttons set the volume
            // themselves.
            binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    if (fromUser) {
                        BgmExoPlayerManager.getExoPlayer()?.volume = progress / 100f
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            binding.sbVolume.isClickable = false
            binding.sbVolume.isFocusable = false
            binding.sbVolume.isEnabled = false

            startVolumeAdjustTimeout()
        } else {
            volumeAdjustRunnable?.let { volumeAdjustHandler?.removeCallbacks(it) }
            binding.ivAdjustVolume.setImageResource(R.drawable.ic_adjust_volume_close)
            binding.clAdjustVolume.visibility = View.GONE
        }
    }

    /**
     * Raises the slider by 20, capped at its max, saves it and sets the background-music volume to
     * progress / 100, so 20 becomes 40 and a volume of 0.4. Narration volume is not changed.
     */
    private fun increaseVolume() {
        val newProgress =
            (binding.sbVolume.progress + 20).coerceAtMost(binding.sbVolume.max)
        binding.sbVolume.progress = newProgress
        ZKSpUtil.getInstance().setIntValue(EXO_PLAYER_VOLUME, newProgress)
        BgmExoPlayerManager.getExoPlayer()?.volume = newProgress / 100f
    }

    /**
     * Same as increaseVolume but lowers by 20 with a floor of 0.
     */
    private fun decreaseVolume() {
        val newProgress =
            (binding.sbVolume.progress - 20).coerceAtLeast(0)
        binding.sbVolume.progress = newProgress
        ZKSpUtil.getInstance().setIntValue(EXO_PLAYER_VOLUME, newProgress)
        BgmExoPlayerManager.getExoPlayer()?.volume = newProgress / 100f
    }

    /**
     * Pauses or resumes narration and background music together and swaps the icon; isPause is
     * flipped after the players are called.
     */
    private fun playSetting() {
        if (isPause) {
            ExoPlayerManager.resume()
            BgmExoPlayerManager.resume()
            binding.ivPlay.setImageResource(R.drawable.icon_read_start_play)
        } else {
            ExoPlayerManager.pause()
            BgmExoPlayerManager.pause()
            binding.ivPlay.setImageResource(R.drawable.icon_read_pause_play)
        }
        isPause = !isPause
    }

    /**
     * Each call makes a new Handler and Runnable that hide the panel and reset its icon after
     * volumeAdjustTimeout.
     */
    private fun startVolumeAdjustTimeout() {
        volumeAdjustHandler = Handler(Looper.getMainLooper())
        volumeAdjustRunnable = Runnable {
            binding.ivAdjustVolume.setImageResource(R.drawable.ic_adjust_volume_close)
            binding.clAdjustVolume.visibility = View.GONE
        }
        volumeAdjustHandler?.postDelayed(volumeAdjustRunnable!!, volumeAdjustTimeout)
    }

    /**
     * Each plus or minus press moves the hide back to a full four seconds. The buttons are wired
     * only when the panel opens, which also starts the timer, so the runnable is set by then.
     */
    private fun resetVolumeAdjustTimeout() {
        volumeAdjustHandler?.removeCallbacks(volumeAdjustRunnable!!)
        startVolumeAdjustTimeout()
    }

    /**
     * Hides only the panel; the icon and any pending hide are left unchanged.
     */
    fun hideSeekBar() {
        binding.clAdjustVolume.visibility = View.GONE
    }
    /**
     * Resets the pause state and icon to playing without calling either player.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        binding.ivPlay.setImageResource(R.drawable.icon_read_start_play)
    }

    /**
     * The callback is removed before the view goes away, since its rePlay path uses this
     * fragment's binding.
     */
    override fun onDestroyView() {
        pageChangeCallback?.let {
            mActivity.findViewById<ViewPager2>(R.id.viewPager)?.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
        super.onDestroyView()
    }
}
