/*
 * Shows the class-mate hub screen: entry images for the class and desk-mate sections, a notice
 * about pending desk-mate applications, and a voice prompt bubble that opens another screen.
 * onViewCreated calls loadData, which wires the click handlers, collects the view model's
 * page-info flow while the fragment is resumed, and requests a fetch. Each non-null emission goes
 * to initPageInfo, which updates the notice and then calls setUpVoiceLayout. onResume fetches
 * again, so coming back from a launched activity refreshes the page. hasPlayVoice lasts across
 * refreshes, so the bubble's voice plays at most once per fragment instance.
 */
package com.pelralia.melmenex.Fragment

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.drarolix.util.SoundUtils
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.DeskMateContainActivity
import com.pelralia.melmenex.activity.dm.ClassApplyActivity
import com.pelralia.melmenex.activity.dm.ClassMainActivity
import com.pelralia.melmenex.activity.dm.ClassRosterActivity
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.deskmate.PageInitInfo
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentClassMateBinding
import com.pelralia.melmenex.dialog.DeskMateShouldKnowDialog
import com.pelralia.melmenex.dialog.DmEntryDialog
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.ClassVoiceHelper
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.viewmodel.dm.ClassPageViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * The constructor may supply this, and every initPageInfo call overwrites it; the shown code only
 * writes it.
 */
class ClassMateFragment(
    private var currentPageInfo: PageInitInfo? = null
) : BaseFragment() {

    private lateinit var binding: FragmentClassMateBinding
    private lateinit var mViewModel: ClassPageViewModel
    /**
     * Only the bubble voice sets this flag; the empty-state voice in setUpVoiceLayout neither
     * checks nor sets it.
     */
    private var hasPlayVoice = false
    override fun onCreateView(): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_class_mate,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        loadData()
    }

    override fun loadData() {
        // The view model exists only after this line runs, which is why onResume checks
        // isInitialized before using it.
        mViewModel = ViewModelProvider(this).get(ClassPageViewModel::class.java)

        binding.ivClassEntry.singleClick {
            gotoClassPage()
        }

        binding.ivDmEntry.singleClick {
            MobConstants.pushWithDefault(context, "Click_Teammate_Entry_Button")
            // Non-VIP users get DmEntryDialog instead of the desk-mate page, but the click is
            // tracked either way.
            if (MySelfInfo.getInstance().isVip) {
                //跳转至同桌的页面
                gotoDeskMatePage()
            } else {
                //弹出只有会员才能使用同桌功能的弹框
                DmEntryDialog(requireContext()).show()
            }
        }

        binding.llNotice.singleClick {
            //跳转至申请同桌页面
            goToApplyPage()
            MobConstants.pushWithDefault(context, "Click_Message_Entry_Button")
        }

        binding.ivTips.singleClick {
            goToApplyPage()
            MobConstants.pushWithDefault(context, "Click_Message_Entry_Button")
        }

        binding.ivBack.singleClick {
            requireActivity().finish()
        }

        binding.ivDialog.setOnClickListener {
            showNoticeDialog()
        }

        binding.ivClassEntry.loadWebPImage(requireActivity(), R.drawable.ic_dm_class_entry_1)
        binding.ivDmEntry.loadWebPImage(requireActivity(), R.drawable.ic_dm_mate_entry_1)

        // Collection is suspended while the fragment is below the resumed state, and null
        // emissions are skipped.
        lifecycleScope.launchWhenResumed {
            mViewModel.pageInfoFlow.collectLatest {
                it?.let {
                    initPageInfo(it)
                }
            }
        }
        // Starts the first load; the result arrives through the collector above, not as a return
        // value.
        mViewModel.fetchPageInfo()
    }

    fun initPageInfo(info: PageInitInfo) {
        currentPageInfo = info
        // A null or empty application list hides both notice views, while the text below is still
        // built with a count of 0.
        val hasTips = !info.applyForDmMsgDetail.isNullOrEmpty()
        binding.ivTips.setVisible(hasTips)
        binding.llNotice.setVisible(hasTips)
        binding.tvApplyMsg.buildSpannableString {
            addText("有")
            // For example, three applications give "有3位同学申请成为你的同桌…" with the 3 drawn in #FFF8AB2C.
            addText("${info.applyForDmMsgDetail?.size ?: 0}") {
                setColor("#FFF8AB2C")
            }
            addText("位同学申请成为你的同桌，快点击查看！")
        }
        setUpVoiceLayout(info)
    }

    private fun setUpVoiceLayout(info: PageInitInfo) {
        var voiceInfo: VoiceInfo? = null
        // Each status from 1 to 3 picks a message, a sound and a destination; for example, status
        // 2 shows "快来申请新同桌吧" and a tap opens the roster page. Any other value leaves voiceInfo
        // null.
        when (info.dmRelaBreakUpSatus) {
            1 -> {
                voiceInfo = VoiceInfo(
                    1, R.raw.voice_class_6, "快来看看是谁发来同桌申请啦",
                    router = {
                        goToApplyPage()
                    })
            }

            2 -> {
                voiceInfo = VoiceInfo(
                    2, R.raw.voice_class_7, "快来申请新同桌吧",
                    router = {
                        gotoRosterPage()
                    })
            }

            3 -> {
                voiceInfo = VoiceInfo(
                    3, R.raw.voice_class_8, "快来完成今日任务吧",
                    router = {
                        gotoDeskMatePage()
                    })
            }
        }

        // The fallback runs only when no status matched and sureHasDeskmate is false. If all tasks
        // are complete, bubble 4 points to the desk-mate page; otherwise only the empty-state
        // sound plays and the bubble stays hidden.
        if (voiceInfo == null && !info.sureHasDeskmate) {
            if (info.sureHasCompleteAllTask) {
                voiceInfo = VoiceInfo(
                    4, R.raw.voice_class_12, "你已经完成了今日任务，快去找个同桌吧~",
                    router = {
                        gotoDeskMatePage()
                    })
            } else {
                //播放空态的语音
                ClassVoiceHelper.playVoice(R.raw.voice_class_11)
            }
        }

        binding.VoiceLayout.setVisible(voiceInfo != null)
        voiceInfo?.let {
            // The layout is shown only when a voiceInfo exists; a later refresh without a
            // voiceInfo hides it.
            binding.VoiceLayout.setVisible(true)
            binding.tvVoiceMessage.text = it.popMsg
            // The listener is replaced on every refresh, so a tap follows the latest status's
            // router.
            binding.VoiceLayout.setOnClickListener {
                voiceInfo.router()
            }
            //首次进入页面的时候需要播出语音
            if (!hasPlayVoice) {
                ClassVoiceHelper.playVoice(voiceInfo.voice)
                hasPlayVoice = true
            }
        }
    }

    //显示须知弹框
    private fun showNoticeDialog() {
        // If the fragment is detached, context is null and no dialog is shown.
        context?.let { context ->
            DeskMateShouldKnowDialog(context).show()
        }
    }

    fun gotoDeskMatePage() {
        startActivity(Intent(context, DeskMateContainActivity::class.java))
    }

    private fun gotoClassPage() {
        startActivity(Intent(context, ClassMainActivity::class.java))
    }

    /**
     * These navigation helpers are public; the voice bubble routers and the click handlers call
     * them.
     */
    fun gotoRosterPage() {
        startActivity(Intent(context, ClassRosterActivity::class.java))
    }

    fun goToApplyPage() {
        startActivity(Intent(context, ClassApplyActivity::class.java))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback on the shared SoundUtils instance when the view is destroyed.
        SoundUtils.getInstance().stop()
    }

    override fun onResume() {
        super.onResume()
        // The refetch only happens when the fragment is visible to the user and loadData has
        // created the view model; the result reaches initPageInfo through the collector.
        if (isVisibleToUser()) {
            if (::mViewModel.isInitialized) {
                mViewModel.fetchPageInfo()
            }
        }
    }
}
