/*
 * Shows a paged feed of community recordings in a RecyclerView wrapped by a PageRefreshLayout,
 * binding each row's avatar, cover, badges, time, follow icon, likers and like button. Subclasses
 * supply initView, onRefresh, the medal analytics key and optionally the row layout, empty text
 * and an extra bind hook. loadData runs initView then initData, which builds the adapter and
 * starts the first refresh. Praise lists, share data, praise and relation requests run in
 * lifecycleScope off the main thread. Their results, and praise results returned under
 * REQUEST_CODE, are written into the row models, which are then redrawn with notifyItemChanged.
 */
package com.pelralia.melmenex.Fragment.community

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cn.drarolix.common.sp.SPManager

import coil.Coil
import coil.request.ImageRequest

import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.toast
import com.umeng.analytics.MobclickAgent
import com.pelralia.knowledge.utils.StringUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.OldUserActivity
import com.pelralia.melmenex.adapter.CommunityFirstAdapter
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.bean.CommunityProgresserList.Community
import com.pelralia.melmenex.bean.PraiseBean
import com.pelralia.melmenex.bean.RecordList
import com.pelralia.melmenex.bean.ShareData
import com.pelralia.melmenex.databinding.FragmentCommunityExampleBinding
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.dialog.ShareRecordDialog
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.showLikeBottom
import com.pelralia.melmenex.utils.SQShareToWxUtils
import com.pelralia.melmenex.utils.StackedItemDecoration
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.MedalTextView
import com.pelralia.melmenex.viewmodel.CommunityViewModel

import java.text.ParseException
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.kongzue.dialogx.dialogs.onDismiss

abstract class BaseCommunityFragment : BaseFragment() {
    /**
     * activityViewModels scopes the CommunityViewModel to the host activity, so fragments of the
     * same activity share one instance.
     */
    val viewModel: CommunityViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCommunityExampleBinding

    /**
     * Row layout for every Community item; an override must still contain every view id that
     * bindCommonLayout looks up.
     */
    open val rvLayoutId: Int
        get() = R.layout.item_community_comm_layout
    /**
     * Written into tvEmpty when the page reaches its empty state.
     */
    open val emptyText: String
        get() = "暂无数据"

    /**
     * Umeng event id sent each time a badge in a row is tapped.
     */
    abstract val medalClickKey: String

    /**
     * A new dialog is created on every share tap, and the listener's callbacks dismiss whichever
     * instance this field holds at that moment.
     */
    private lateinit var shareDialog: ShareRecordDialog

    /**
     * Used when opening a user page from the liker sheet, and checked again in onActivityResult
     * before any praise data is merged back.
     */
    internal val REQUEST_CODE = 1004

    override fun onCreateView(): View {
        // Inflated with no parent and attachToRoot false; the fragment framework attaches the
        // returned root.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_community_example,
            null,
            false
        )
        return binding.root
    }


    override fun loadData() {
        // Setup runs only while isLoaded is false, and initView comes first so subclass views
        // exist before autoRefresh triggers onRefresh.
        if (!isLoaded) {
            initView()
            initData()
        }
    }

    abstract fun initView()

    open fun initData() {
        // Rows are separated by 16dp and there is a single item type, keyed by the Community
        // class.
        binding.rv.linear().dividerSpace(getDp(16)).setup {
            addType<CommunityProgresserList.Community>(rvLayoutId)
            onBind {
                // The common binding runs first, so anything a subclass sets in onRvBind overrides
                // it.
                bindCommonLayout(this, getModel())
                onRvBind(this, getModel())
            }
            // Tapping the avatar, name or age all open the same user page for that row.
            onClick(R.id.ivAvatar, R.id.tvName, R.id.tvAge) {
                gotoUserActivity(this)
            }
            onClick(R.id.itemView) {
                // Opens the work's record page; its praise result comes back under REQUEST_CODE.
                OpenRecordClick(this@BaseCommunityFragment).invoke(this, it)
            }
        }
        binding.page.onRefresh {
            // If the subclass reports a failure, finish(false) ends the refresh in its failed
            // state. autoRefresh then starts the first load immediately.
            onRefresh(this) {
                binding.page.finish(false)
            }
        }.onEmpty {
            findViewById<TextView>(R.id.tvEmpty)?.text = emptyText
        }.autoRefresh()
    }

    /**
     * The row's whole Community model travels to OldUserActivity as a serializable extra under
     * "result".
     */
    internal fun gotoUserActivity(holder: BindingAdapter.BindingViewHolder) {
        val intent = Intent(holder.context, OldUserActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("result", holder.getModel<Community>())
        intent.putExtras(bundle)
        holder.context.startActivity(intent)
    }

    /**
     * Empty hook, called after the common binding for each row.
     */
    open fun onRvBind(
        bindingViewHolder: BindingAdapter.BindingViewHolder,
        model: CommunityProgresserList.Community
    ) {

    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindCommonLayout(holder: BindingAdapter.BindingViewHolder, model: Community) {
        // 头像
        val ivAvatar = holder.findView<ImageView>(R.id.ivAvatar)
        // When headImgUrl is null, the bundled R.drawable.user image is loaded instead.
        Coil.imageLoader(ivAvatar.context).enqueue(
            ImageRequest.Builder(ivAvatar.context)
                .data(model.headImgUrl ?: R.drawable.user)
                .target(ivAvatar)
                .build()
        )
        // 封面
        val ivCover = holder.findView<ImageView>(R.id.ivCover)
        Coil.imageLoader(ivCover.context).enqueue(
            ImageRequest.Builder(ivCover.context)
                .data(model.cover)
                .target(ivCover)
                .build()
        )

        // 分享
        holder.findView<ImageView>(R.id.ivShare).singleClick {
            showShareView(model.soundRecordId, model.nickName, model.title)
        }
        // 徽章
        holder.findView<MedalTextView>(R.id.medalView).apply {
            setMedalList(model.wearBadgeList)
            setOnItemClickListener {
                MobclickAgent.onEvent(context, medalClickKey)
            }
        }
        // 显示时间
        if (model.isNeedTransTimeZoneShowTime) {
            // 服务端标准时间 +8时区
            val serverTimeZone = TimeZone.getTimeZone("GMT+08:00")
            // 当前系统默认时区
            val currentTimeZone =
                TimeZone.getDefault()
            // transformTime converts timeZoneShowTime from the server's GMT+8 clock to the
            // device's default time zone.
            try {
                holder.findView<TextView>(R.id.tvShowTime).text =
                    CommunityFirstAdapter.transformTime(
                        model.timeZoneShowTime,
                        serverTimeZone,
                        currentTimeZone
                    )
            } catch (e: ParseException) {
                // On a parse failure the untransformed showTime is shown for this bind.
                holder.findView<TextView>(R.id.tvShowTime).text = model.showTime
                e.printStackTrace()
            }
        } else {
            holder.findView<TextView>(R.id.tvShowTime).text = model.showTime
        }
        // 关注
        val ivState = holder.findView<ImageView>(R.id.ivState)
        // relationType 0 and any value outside 0–2 share the "follow" icon; 1 and 2 get the two
        // followed icons.
        ivState.setImageResource(
            when (model.relationType) {
                0 -> R.drawable.ic_comm_focus
                1 -> R.drawable.ic_comm_has_focus
                2 -> R.drawable.ic_comm_has_follow
                else -> R.drawable.ic_comm_focus
            }
        )
        ivState.singleClick(block = FollowStateClick(model, ivState, this, holder))
        // 点赞
        val btnLike = holder.findView<View>(R.id.btnLike)
        val ivLike = holder.findView<ImageView>(R.id.ivLike)
        val tvLikeNum = holder.findView<TextView>(R.id.tvLikeNum)
        val rvLikeUser = holder.findView<RecyclerView>(R.id.rvLikeUser)
        // Returning false leaves the touch to the RecyclerView, so it still scrolls. Only
        // an ACTION_UP that does not end a drag opens the liker sheet.
        rvLikeUser.setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_UP -> {
                    if (rvLikeUser.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        showPraiseBottomSheet(model.soundRecordId)
                    }
                }
            }
            return@setOnTouchListener false
        }
        // The liker strip is shown only when praiseCount > 0 and praiseList is non-null and
        // non-empty; every other case hides it.
        model.praiseCount.takeIf { it > 0 }
            ?.also {
                model.praiseList?.takeIf { list -> list.isNotEmpty() }?.also {
                    rvLikeUser.setVisible(true)
                    // Recycled holders keep their decorations, so this guard stops a new one being
                    // stacked on each bind; the negative 6dp offset makes the avatars overlap.
                    if (rvLikeUser.itemDecorationCount == 0) {
                        rvLikeUser.addItemDecoration(StackedItemDecoration(getDp(-6)))
                    }
                    // The inner adapter is created once per holder view and reused afterwards,
                    // with only its models replaced.
                    if (rvLikeUser.adapter == null) {
                        rvLikeUser.linear(RecyclerView.HORIZONTAL).setup {
                            addType<PraiseBean>(R.layout.item_like_user)
                        }
                    }
                    // take(4) runs before filterNotNull, so nulls among the first four shrink the
                    // strip: [a, null, b, c, d] shows a, b, c.
                    rvLikeUser.bindingAdapter.models = model.praiseList!!.take(4).filterNotNull()
                } ?: rvLikeUser.setVisible(false)
            } ?: rvLikeUser.setVisible(false)
        (model.userPraiseCount > 0).also {
            // A positive userPraiseCount selects the filled like icon; zero or less shows the
            // white one.
            if (it) ivLike.setImageResource(R.drawable.ic_community_like) else ivLike.setImageResource(
                R.drawable.ic_common_like_white
            )
        }
        btnLike.singleClick(block = LikeButtonClick(model, this))
    }

    abstract fun onRefresh(
        page: PageRefreshLayout,
        onFailure: (Throwable) -> Unit = {}
    )

    /**
     * Fills in missing avatars, then appends the page. For example, a user 42 with a null
     * headImgUrl takes headImgUrl from the weChatDomainMap entry under "42", if there is one.
     */
    fun addData(list: CommunityProgresserList) {
        val listCommunity = list.communityPageInfo.list
        val weChatDomainMap = list.weChatDomainMap
        if (listCommunity.isEmpty().not()) {
            for (i in listCommunity) {
                if (null == i.headImgUrl && null != weChatDomainMap[i.userId.toString()]) {
                    i.headImgUrl = weChatDomainMap[i.userId.toString()]?.headImgUrl
                }
            }
        }
        // The lambda tells the layout whether another page can be loaded, using isHasNextPage.
        binding.page.addData(listCommunity) {
            list.communityPageInfo.isHasNextPage
        }
    }

    /**
     * Tapping a liker who has a userId opens that user's page for a result. Each page the sheet
     * requests launches a load for onLoaded.index.
     */
    private fun showPraiseBottomSheet(soundRecordId: Int) {
        // Holds only the latest load job, so dismissing the sheet cancels it and a late response
        // is not applied to a closed sheet.
        var job: Job? = null
        val callback =
            showLikeBottom({ praise ->
                if (praise.userId != null) {
                    OldUserActivity.showUserInfoActivityForResult(
                        requireActivity(),
                        praise.userId!!,
                        true,
                        true,
                        REQUEST_CODE
                    )
                }
            }, { onLoaded ->
                job = lifecycleScope.launch {
                    // getPraiseList returns a Result; a success is handed to addPraiseData, and a
                    // failure shows the network tip.
                    val praiseList = withContext(Dispatchers.Default) {
                        viewModel.getPraiseList(soundRecordId, onLoaded.index)
                    }
                    praiseList.onSuccess { addPraiseData(it, onLoaded) }.onFailure {
                        tipsNetError(it.message)
                        // Ends this page of the sheet in its failed state.
                        onLoaded.finish(false)
                    }
                }
            })
        // If showLikeBottom returns null, no dismiss handler is installed and a running job is not
        // cancelled.
        callback?.let {
            it.onDismiss {
                job?.cancel()
                job = null
            }
        }
    }

    /**
     * 点赞
     */
    internal fun praiseRecord(community: Community) {
        var record = RecordList.RecordPraise()
        record.soundRecordId = community.soundRecordId
        record.praiseCount = 0
        val recordId = community.soundRecordId
        // launchWhenResumed holds the start until the fragment is resumed. The work is done by the
        // top-level praiseRecord on Dispatchers.Default, which gets this fragment, the record id
        // and the model.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                praiseRecord(this@BaseCommunityFragment, recordId, community)
            }
        }
    }

    /**
     * 发送关系变动请求
     */
    internal fun handleRelateChange(
        type: Int,
        model: CommunityProgresserList.Community,
        modelPosition: Int
    ) {
        // Same pattern as praiseRecord: it waits for the resumed state, then hands the request to
        // requestRelateChange on Dispatchers.Default.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                requestRelateChange(this@BaseCommunityFragment, model, type, modelPosition)
            }
        }
    }

    /**
     * 关系变动后，刷新item
     */
    internal fun onRelateChange(
        type: Int,
        model: CommunityProgresserList.Community,
        modelPosition: Int
    ) {
        // Every row by the same author is updated, not only the tapped one. For example, rows 2
        // and 5 by user 7 both get the new type and are redrawn.
        val list = binding.rv.models
        if (list.isNullOrEmpty()) {
            return
        }
        for (index in list.indices) {
            val item = list[index]
            if (item is CommunityProgresserList.Community && item.userId == model.userId) {
                item.relationType = type
                binding.rv.bindingAdapter.notifyItemChanged(index)
            }
        }
    }


    /**
     * 显示分享弹窗
     */
    private fun showShareView(recordId: Int, name: String, title: String) {
        // Built fresh for each tap with that row's record id, nickname and title.
        shareDialog = ShareRecordDialog(requireContext())
        shareDialog.setOnClickShareListener(object : ShareRecordDialog.OnClickShareListener {
            override fun onCloseClick() {
                shareDialog.dismiss()
            }

            override fun onCopyClick(text: String) {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Puts the dialog's text on the clipboard as plain text labelled "text".
                val clip = ClipData.newPlainText("text", text)
                clipboard.setPrimaryClip(clip)
                CustomToast.showToast(QDApplication.getContext(), "复制成功", 2000)
            }

            override fun onShareClick(type: Int) {
                // Share types 0 and 1 each log their own Umeng event; other types log nothing but
                // are still requested.
                when (type) {
                    0 -> {
                        MobclickAgent.onEvent(requireContext(), "Click_ShareWeChatfriends")
                    }
                    1 -> {
                        MobclickAgent.onEvent(requireContext(), "Click_ShareWeChatcircle")
                    }
                    else -> {}
                }
                requestShareData(type, recordId, name, title)
                shareDialog.dismiss()
            }
        }).show()
    }

    /**
     * 获取分享数据
     */
    private fun requestShareData(type: Int, recordId: Int, name: String, title: String) {
        // The loading dialog is shown on the main thread, the share data is fetched on Default,
        // and the code switches back to Main to dismiss the dialog and share.
        lifecycleScope.launchWhenResumed {
            var loadingDialog = LoadingAlertDialog(requireContext())
            loadingDialog.show()
            withContext(Dispatchers.Default) {
                val shareData = viewModel.getShareData(recordId)
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    // A failed fetch becomes null here, and shareToWeChat then uses its fallback
                    // text, image and link.
                    shareToWeChat(type, recordId, name, title, shareData.getOrNull())
                }
            }
        }
    }

    /**
     * 分享
     */
    private fun shareToWeChat(
        type: Int,
        recordId: Int,
        name: String,
        title: String,
        result: ShareData?
    ) {
        MySelfInfo.getInstance().getCache(requireContext())
        // 对方分享渠道
        var channelStr = ""
        // 分享标题
        val shareTitle: String
        // 分享描述
        val shareDes: String

        // Type 0 uses the school line as the description when a school is saved; otherwise it uses
        // the generic line if there is no result, or the user's reading stats if there is. Type 1
        // appends the school to the title and leaves the description empty.
        when (type) {
            0 -> {
                shareTitle = name + "朗读了《$title" + "》，期待你的点赞❤️！"
                shareDes = if (!SPManager.getSchool(QDApplication.getContext())
                        .isNullOrEmpty()
                ) SPManager.getSchool(
                    QDApplication.getContext()
                ) + "·适趣AI中文，让每个人爱上朗读！" else if (result == null) {
                    "最新科技！！适趣AI中文为每个人定制阅读，150小时认识3000字。"
                } else {
                    name + "爱阅读，我已经阅读了" + result.allReaddays + "天了，有" + result.soundRecordNum + "个朗读作品了，阅读过" + result.readWordNum + "个字"
                }
            }
            1 -> {
                shareTitle = if (!SPManager.getSchool(QDApplication.getContext())
                        .isNullOrEmpty()
                ) name + "朗读了《$title" + "》，期待你的点赞❤️！@" + SPManager.getSchool(
                    QDApplication.getContext()
                ) + "·适趣AI中文" else name + "朗读了《$title" + "》，期待你的点赞❤️！"
                shareDes = ""
            }
            else -> {
                shareTitle = ""
                shareDes = ""
            }
        }
        // 分享图片
        val shareImg = if (result != null) result.soundShareImage else ""
        // The channel parameter is added only when share data arrived, so a failed fetch yields a
        // link with just the id.
        if (result != null) {
            channelStr = "&shareUserChannel=${result.shareUserChannel}"
        }

        // Type 2 copies the link instead of sending to WeChat. For example, recordId 15 with
        // channel abc gives a link ending in id=15&shareUserChannel=abc.
        if (type == 2) {
            // 复制链接
            StringUtil.copyToClipboard(
                requireContext(),
                "https://app.example/a/h/sound?source=share&id=$recordId$channelStr"
            )
            toast("已复制到剪贴板")
        } else {
            SQShareToWxUtils.shareWebToWx(
                requireContext(),
                type,
                "https://app.example/a/h/sound?source=share&id=$recordId$channelStr",
                shareImg,
                shareTitle,
                shareDes
            )
        }
    }

    /**
     * Only REQUEST_CODE results with RESULT_OK are handled, and a RESULT_OK result must carry
     * data. Each row whose soundRecordId matches takes the returned praise count, likers and
     * own-praise count, and is redrawn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                data!!
                // A missing extra reads as 0, which only matches rows whose soundRecordId is 0.
                val recordId = data.getIntExtra("recordId", 0)
                val praiseCount = data.getIntExtra("praiseCount", 0)
                val praiseList: ArrayList<PraiseBean> =
                    data.getSerializableExtra("praiseList") as ArrayList<PraiseBean>
                val userPraiseCount = data.getIntExtra("userPraiseCount", 0)
                // The adapter is null until initData has run, and then there are no rows to
                // update.
                if (binding.rv.adapter != null) {
                    binding.rv.bindingAdapter.models?.onEachIndexed { index, any ->
                        if (any is Community && any.soundRecordId == recordId) {
                            any.praiseCount = praiseCount
                            any.praiseList = praiseList
                            any.userPraiseCount = userPraiseCount
                            binding.rv.bindingAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

}
