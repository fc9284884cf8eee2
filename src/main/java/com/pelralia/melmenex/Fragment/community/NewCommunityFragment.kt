/*
 * Shows the community tab: a header with follow, follower, like and unread counts, a strip of
 * people the user may know, a banner with optional audio, and a ViewPager of tab fragments built
 * from server tab data. loadData wires the views and observers once, then asks the activity-shared
 * CommunityViewModel for social and banner info, whose LiveData results flow into setupView and
 * the banner observer. The pager and the tab layout share the fragments list, which is filled from
 * the first info that arrives while the tab layout is empty. Red dots are matched to tabs through
 * shownTabs, which applies the same filter, and the combined dot state is posted on EventBus.
 * Banner audio plays at most once per local day for each status value, tracked in
 * SharedPreferences.
 */
package com.pelralia.melmenex.Fragment.community

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.drarolix.util.SoundUtils
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.onDismiss
import com.qmuiteam.qmui.arch.QMUIFragment
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.visible
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.ClassMateActivity
import com.pelralia.melmenex.activity.CommunityFollowActivity
import com.pelralia.melmenex.activity.CommunitySearchActivity
import com.pelralia.melmenex.activity.MessageHistoryActivity
import com.pelralia.melmenex.activity.OldUserActivity
import com.pelralia.melmenex.adapter.MyQMUIFragmentPagerAdapter
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.CommunityUserInfo
import com.pelralia.melmenex.bean.MayKnowUserBean
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentNewCommunityBinding
import com.pelralia.melmenex.event.HomeRedDotEvent
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.StackedItemDecoration
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.ShimmerImageView
import com.pelralia.melmenex.viewmodel.CommunityViewModel
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class NewCommunityFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so other fragments of the same activity see the same LiveData
     * and requests.
     */
    internal val mViewModel: CommunityViewModel by activityViewModels()
    private lateinit var binding: FragmentNewCommunityBinding
    /**
     * Latest value from communityUserInfoLiveData; stays null until the first result, and the like
     * tip, red dots and home event all read it.
     */
    var currentInfo: CommunityUserInfo? = null
    /**
     * Backing list for MyPageAdapter; index i must be the fragment of tab i in tabLayoutCommunity.
     */
    val fragments = ArrayList<BaseFragment>()

    /**
     * Created on first use, which must happen while the fragment is attached, since requireContext
     * throws otherwise.
     */
    private val audioPrefs by lazy {
        requireContext().getSharedPreferences("audio_playback", Context.MODE_PRIVATE)
    }

    override fun onCreateView(): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_new_community,
            null,
            false
        )
        return binding.root
    }

    private fun initView() {
        // The adapter reads fragments on each getCount, so the pager has no pages until setupView
        // fills the list.
        binding.viewPager.adapter = MyPageAdapter(childFragmentManager)
        //当 OnPageChangeListener 监听的 ViewPager 发生滚动时，会进行回调；范围在0~n；n乃ViewPage的个数
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the highlighted tab in step when the user swipes pages.
            override fun onPageSelected(position: Int) {
                binding.tabLayoutCommunity.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.tvLikeNum.singleClick{
            // Falls back to 0 likes when no community info has arrived yet.
            tips("${MySelfInfo.getInstance().nickname}已经获得了${currentInfo?.likeCount ?: 0}个赞！")
        }
        binding.ivNotify.singleClick{
            //友盟统计:查看消息
            MobclickAgent.onEvent(QDApplication.getContext(), "Click_CommunityMessages")
            MessageHistoryActivity.startActivity(requireActivity());
        }
        binding.llSearch.singleClick {
            startActivity(Intent(requireContext(), CommunitySearchActivity::class.java))
        }
        binding.tvMyFollowNum.singleClick{
            val intent = Intent(activity, CommunityFollowActivity::class.java)
            // pageType 0 is opened from the follow count and 1 from the follower count.
            intent.putExtra("pageType", 0)
            startActivity(intent)
        }
        binding.tvFollowerNum.singleClick{
            val intent = Intent(activity, CommunityFollowActivity::class.java)
            intent.putExtra("pageType", 1)
            startActivity(intent)
        }
        // The decoration gets a negative offset of 6 dp.
        val stackedItemDecoration = StackedItemDecoration(offsetPx = getDp(-6))
        binding.rvConnections.addItemDecoration(stackedItemDecoration)
        binding.rvConnections.linear(orientation = RecyclerView.HORIZONTAL, reverseLayout = false)
            .setup(possibleConnectionsInit)

        // Any touch that ends on the strip opens the dialog, including the end of a horizontal
        // scroll; returning false lets the RecyclerView still handle the event.
        binding.rvConnections.setOnTouchListener{ _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    showMayKnowUserBottom()
                }
            }
            false
        }
        binding.ivKnowUserMore.singleClick {
            showMayKnowUserBottom()
        }
        binding.dmBannerImg.singleClick {
            // Reported as an empty string when no banner info has loaded.
            val params = mViewModel.bannerInfoLiveData.value?.status?.toString() ?: ""
            MobConstants.pushWithDefault(
                QDApplication.getContext(),
                "deskmate_banner_click", hashMapOf(
                    "banner_type" to params,
                )
            )
            val intent = Intent(getContext(), ClassMateActivity::class.java)
            startActivity(intent)
        }

        binding.tabLayoutCommunity.setOnTabSelectListener(TabSelectListener(binding, this))
        binding.viewPager.isSaveEnabled = false
    }

    private fun initObserver() {
        mViewModel.communityUserInfoLiveData.observe(this) {
            currentInfo = it
            setupView(it)
        }
        mViewModel.bannerInfoLiveData.observe(this) {
            it?.run {
                val bannerUrl = this.banner
                val status = this.status
                val audioUrl = this.audio
                // Audio needs a URL and no play for this status since local midnight; the day is
                // marked as soon as playback is requested.
                if (audioUrl != null && !hasPlayedToday(status)) {
                    SoundUtils.getInstance().playOnline(audioUrl);
                    markStatusPlayed(status)
                }
                if (bannerUrl != null) {
                    Log.d("bannerInfo", "bannerInfo : show")
                    MobConstants.pushWithDefault(
                        QDApplication.getContext(),
                        "deskmate_banner_show", hashMapOf(
                            "banner_type" to status.toString(),
                        )
                    )
                    binding.dmBannerImg.visible()
                    val bannerView: ImageView = binding.dmBannerImg
                    // Coil loads the banner URL straight into the image view.
                    Coil.imageLoader(bannerView.context).enqueue(
                        ImageRequest.Builder(bannerView.context).data(bannerUrl).target(bannerView).build()
                    )
                    binding.dmBannerShimmer.visible()
                    // The shimmer view is made visible even when bannerAnimation is null; it only
                    // gets an image when an animation is present.
                    bannerAnimation?.run {
                        binding.dmBannerShimmer.loadWebPImage(
                            requireContext(),
                            bannerAnimation
                        )
                    }
                } else {
                    Log.d("bannerInfo", "bannerInfo : hide")
                    binding.dmBannerImg.gone()
                    binding.dmBannerShimmer.gone()
                }
            }
        }
    }

    private fun setupView(info: CommunityUserInfo) {
        // Each count is shown as a pair, for example followedCount 3 and followingCount 10 give
        // "3/10".
        binding.tvMyFollowNum.text = "${info.followedCount}/${info.followingCount}"
        binding.tvFollowerNum.text = "${info.followedByCount}/${info.followersCount}"
        binding.tvLikeNum.text = info.likeCount.toString()
        if (info.possibleConnections.isNotEmpty()) {
            binding.layoutMayKnowUser.setVisible(true)
            // At most four suggestions are shown; with six connections only the first four reach
            // the adapter.
            binding.rvConnections.bindingAdapter.models = info.possibleConnections?.take(4)
        } else {
            binding.layoutMayKnowUser.setVisible(false)
        }
        binding.tvNotifyNum.text = info.unreadMessageCount.toString()
        binding.llNotifyDot.setVisible(info.unreadMessageCount > 0)

        // Tabs and fragments are built only once, from the first info while the layout is empty;
        // later updates refresh counts and dots but not the tab set.
        if (binding.tabLayoutCommunity.tabCount == 0) {
            fragments.clear()

            // Entries whose creator returns null get neither a tab nor a fragment, so tabs and
            // fragments stay index-aligned; with keys 1, 4, 5 and a null for key 4, keys 1 and 5
            // take positions 0 and 1.
            val tabs = info.tabs.mapNotNull { redDotInfo ->
                val individualTabFragment = createFragment(redDotInfo.key)
                val fragment = individualTabFragment.creator()  ?: return@mapNotNull null
                fragments.add(fragment)
                MyCustomTab(redDotInfo.title, individualTabFragment.resId)
            }
            binding.tabLayoutCommunity.setTabData(ArrayList(tabs))
            binding.tabLayoutCommunity.notifyDataSetChanged()
            // The pager is told to recount only after fragments has been refilled.
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
        showRedDot()
    }

    fun showRedDot() {
        // Set when any shown tab has redCount.
        var hasTabDot = false
        // Dots use the positions of the tabs in currentInfo.tabs that have a fragment. Nothing is
        // shown when currentInfo is null.
        shownTabs()?.forEachIndexed { index,item ->
            if(item.redCount) {
                binding.tabLayoutCommunity.showDot(index)
                hasTabDot = true
            } else {
                binding.tabLayoutCommunity.hideMsg(index)
            }
        }
        // Posted even when no tab has a dot, so the home indicator can also be cleared.
        makeHomeRedPoint(hasTabDot)
    }

    /** The tabs of currentInfo that have a fragment, at the positions the tab layout shows them. */
    internal fun shownTabs() = currentInfo?.tabs?.filter { createFragment(it.key).creator() != null }

    /**
     * Maps a server tab key to its icon and factory; keys outside 1 to 5 fall back to
     * GrowStarsTabFactory with the grow-stars icon.
     */
    private fun createFragment(key: Int): FragmentCreator {
        return when(key) {
            1 -> FragmentCreator(R.drawable.ic_tab_follow, CommFollowFactory)
            2 -> FragmentCreator(R.drawable.ic_tab_example, CommExampleFactory)
            3 -> FragmentCreator(R.drawable.ic_tab_grow_stars, GrowStarsFactory)
            4 -> FragmentCreator(R.drawable.ic_tab_dm, NullFragmentFactory)
            5 -> FragmentCreator(R.drawable.ic_tab_recommend, CommRecommendFactory)
            else -> {
                // 不支持能力
                FragmentCreator(R.drawable.ic_tab_grow_stars, GrowStarsTabFactory)
            }
        }

    }

    private fun makeHomeRedPoint(hasTabDot: Boolean) {
        currentInfo?.run {
            // Nothing is posted while currentInfo is null; the flag is true when there are unread
            // messages or any tab dot.
            EventBus.getDefault().post(
                HomeRedDotEvent(
                    1,
                    this.unreadMessageCount > 0 || hasTabDot
                )
            )
        }
    }

    inner class MyPageAdapter(fm: FragmentManager) :
        MyQMUIFragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            // Zero until setupView has built the tabs.
            return fragments.size
        }

        override fun createFragment(index: Int): QMUIFragment {
            // Every entry must be a QMUIFragment, or the cast throws ClassCastException.
            return fragments[index] as QMUIFragment
        }
    }

    private fun showMayKnowUserBottom() {
        // 打开时请求接口
        // The dialog's loading job is kept so it can be cancelled on dismiss. Counts are then
        // refreshed because follows may have changed in the dialog.
        val job = Ref.ObjectRef<Job?>()
        // The Ref is shared with MayKnowUserBottomRefresh so the job it stores can be cancelled
        // from onDismiss.
        showMayKnowUserBottomAsny(onItemClick = {
            OldUserActivity.showUserInfoActivity(requireContext(), it, true, true)
        }, block = MayKnowUserBottomRefresh(job, this@NewCommunityFragment))?.onDismiss {
            job.element?.cancel()
            job.element = null
            // 关闭时刷新社区信息
            mViewModel.getSocialInfo()
        }
    }

    private fun showMayKnowUserBottomAsny(
        onItemClick: (Int) -> Unit,
        block: (PageRefreshLayout) -> Unit
    ): BottomDialog? {
        // Builds the dialog from the binder with 24 dp corners and returns the dialog that show
        // gives back.
        return BottomDialog.build(MayKnowUserBottomBinder(onItemClick, this, block))
            .setRadius(getDp(24f))
            .show()
    }

    fun handleRelateChange(type: Int, model: MayKnowUserBean) {
        // launchWhenResumed waits until the fragment is resumed, then the follow change runs on
        // the Default dispatcher.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                followMayKnowUser(model, type)
            }
        }
    }

    /**
     * Compares the stored play time with local midnight: a play at 09:00 today counts, one from
     * yesterday does not, and a missing key reads as 0 and never counts.
     */
    private fun hasPlayedToday(status: Int): Boolean {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val todayStart = calendar.timeInMillis
        // One key per status value, so each status has its own daily limit.
        val key = "last_played_status_$status"
        return audioPrefs.getLong(key, 0) >= todayStart
    }

    private fun markStatusPlayed(status: Int) {
        val key = "last_played_status_$status"
        // apply writes in the background; the value is readable from audioPrefs at once.
        audioPrefs.edit().putLong(key, System.currentTimeMillis()).apply()
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * isLoaded guards initView and initObserver so listeners and observers are added only once,
     * while both requests run on every call.
     */
    override fun loadData() {
        MobclickAgent.onPageStart("首页社区标签")
        if (!isLoaded) {
            initView()
            initObserver()
        }
        mViewModel.getSocialInfo()
        mViewModel.getDmBannerInfo()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("首页社区标签")
        // Stops banner audio that may still be playing when the fragment pauses.
        SoundUtils.getInstance().stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun startShimmerAnimation(imageView: ShimmerImageView, imageUrl: String) {
        val view: ImageView = imageView
        // The load is only enqueued, so the shimmer starts straight away, without waiting for the
        // image to arrive.
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context).data(imageUrl).target(view).build()
        )
        imageView.startShimmer()
    }
}
