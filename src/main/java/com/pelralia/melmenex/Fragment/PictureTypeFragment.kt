/*
 * Shows picture books as a left column of type tabs and a right column of book cards, both backed
 * by BRV BindingAdapters created in initView. initData reads the fragment arguments and fetches
 * the book summary for type -1, whose star lists set hasCompleted. That flag decides whether a
 * "待完成" tab is put first in the tab list and which table turns a tab position into a type id. Tab
 * clicks store the position in selectId and refetch the right list; a request counter makes sure
 * only the newest response is shown. Card clicks either open the story or, for locked books, show
 * a lock dialog, then an arithmetic check, then pre-cache the book's media and open the word study
 * screen.
 */
package com.pelralia.melmenex.Fragment

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.util.TitleAudioUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.lib.dns.cache.RemoteFileCache
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.StoryIndexActivity
import com.pelralia.melmenex.activity.StudyWordActivity
import com.pelralia.melmenex.bean.ArticleType
import com.pelralia.melmenex.bean.CacheBean
import com.pelralia.melmenex.bean.PictureBook
import com.pelralia.melmenex.bean.PictureListBean
import com.pelralia.melmenex.bean.ReadParcelable
import com.pelralia.melmenex.dialog.JisuanDialog
import com.pelralia.melmenex.dialog.LockAlertDialog
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.RemoteFileCacheDownloader
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.isPad
import com.pelralia.melmenex.view.CustomToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The layout is given by getLayoutResId; initView and initData are called by SQLazyFragment. The
 * request callbacks in this class all check isAdded, so responses that arrive after the fragment
 * is removed are ignored.
 */
class PictureTypeFragment : SQLazyFragment() {
    @BindView(R.id.leftRv)
    lateinit var leftRv: RecyclerView

    @BindView(R.id.contentRv)
    lateinit var contentRv: RecyclerView
    /**
     * Adapter for the tab list; it stays null until setRecyclerView runs, so every use goes
     * through ?.
     */
    private var leftSetup: BindingAdapter? = null
    /**
     * Adapter for the card list; each detail response replaces its models.
     */
    private var contentSetup: BindingAdapter? = null
    /**
     * Position of the highlighted tab in leftSetup's models. setLeftRV compares it with
     * modelPosition, and getPictureData turns it into a type id. A value of -1 highlights no row.
     */
    private var selectId = 0
    /**
     * Set to true only by getPictureTypeData, when both star lists of the type -1 summary are
     * empty and hideHasCompleted is false. While it is false, a pending tab is inserted at
     * position 0 and positions are read through selectHaveToBeCompletedData.
     */
    private var hasCompleted = false
    /**
     * Tab title to preselect, taken from the SELECT_TYPE argument; an empty string keeps selectId
     * at 0.
     */
    private var selectType = ""
    /**
     * Increased by each getPictureDetailData call. A response applies its list only if its
     * captured value still equals this field.
     */
    private var detailRequestSeq = 0
    override fun getLayoutResId(): Int = R.layout.fragment_picture_type

    override fun initView() {
        setRecyclerView()
    }

    /**
     * Copied from the HAS_COMPLETED argument; true keeps hasCompleted false, so the pending tab is
     * shown even when both star lists are empty.
     */
    private var hideHasCompleted = false
    /**
     * Arguments must be read before getPictureTypeData, because its callback uses hideHasCompleted
     * and selectType. Without arguments both keep their defaults, false and "".
     */
    override fun initData() {
        arguments?.let {
            hideHasCompleted = it.getBoolean(HAS_COMPLETED)
            selectType = it.getString(SELECT_TYPE, "")
        }
        getPictureTypeData()
    }

    private fun setRecyclerView() {
        // Each adapter registers a single model type with one layout; binding is passed to
        // setLeftRV and setContentRV.
        leftSetup = leftRv.linear().setup {
            addType<ArticleType> { R.layout.item_picture_book_left }
            onBind {
                setLeftRV(this)
            }
        }
        contentSetup = contentRv.linear().setup {
            addType<PictureListBean> { R.layout.item_picture_book_right }
            onBind {
                setContentRV(this)
            }
        }

    }

    /**
     * Binds one tab row. Because rows are recycled, both the selected and the unselected branch
     * set background and text color again each time, so a row never keeps the look of an earlier
     * position.
     */
    internal fun setLeftRV(holder: BindingAdapter.BindingViewHolder) {
        val itemData = holder.getModel<ArticleType>()
        val llParent = holder.findView<LinearLayout>(R.id.itemView)
        val tvTitle = holder.findView<TextView>(R.id.left_title)
        llParent.setOnClickListener {
            // bindingAdapterPosition is read at click time, not at bind time, so the position
            // stays right after items move. notifyDataSetChanged then rebinds every row, which
            // moves the highlight.
            selectId = holder.bindingAdapterPosition
            getPictureData()
            leftSetup?.notifyDataSetChanged()

        }
        tvTitle.text = itemData.type
        // Default background; the branches below replace or repeat it.
        tvTitle.setBackgroundColor(Color.parseColor("#F0F4F5"))
        if (selectId == holder.modelPosition) {
            // Large tablets get a different selected drawable and the padding and margins from
            // setTvPad, in both branches, so row sizes match whether or not a row is selected.
            if (SQDeviceInfoUtil.is1500pxPad(holder.context)) {
                tvTitle.setBackgroundResource(R.drawable.corner18_28a3fe)
                setTvPad(tvTitle)
            } else {
                tvTitle.setBackgroundResource(R.drawable.picture_nav_bg)
            }
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            if (SQDeviceInfoUtil.is1500pxPad(holder.context)) {
                setTvPad(tvTitle)
            }
            tvTitle.setBackgroundColor(Color.parseColor("#F0F4F5"))
            tvTitle.setTextColor(Color.parseColor("#4D4D4D"))
        }


    }

    /**
     * Binds one book card: title, audio icon, cover, new badge, word counts, reading state, star
     * rating and difficulty badge. It also decides whether the lock overlay is shown.
     */
    internal fun setContentRV(holder: BindingAdapter.BindingViewHolder) {
        val itemData = holder.getModel<PictureListBean>()
        val parent = holder.findView<CardView>(R.id.itemView)
        val tvTitle = holder.findView<TextView>(R.id.tv)
        val iv = holder.findView<ImageView>(R.id.iv)
        val newImage = holder.findView<ImageView>(R.id.new_image)
        val unknowImage = holder.findView<ImageView>(R.id.top_image)
        val wordTv = holder.findView<TextView>(R.id.word_tv)
        val unknowTv = holder.findView<TextView>(R.id.unknow_tv)
        val levelTv = holder.findView<TextView>(R.id.level_tv)
        val startRt = holder.findView<RatingBar>(R.id.start_rt)
        val backGround = holder.findView<RelativeLayout>(R.id.back_ground)
        parent.setOnClickListener {
            // Locked when newWord is 11 to 15 and cognitionRate is below 75, when newWord is above
            // 15, or when isUnLock7Word is false; && binds tighter than ||. Example: newWord 12
            // with rate 80 opens the story, newWord 12 with rate 70 shows the lock dialog, and
            // newWord 16 is locked at any rate. The same test decides the overlay further down.
            if (itemData.newWord in 11..15 && itemData.cognitionRate < 75 || itemData.newWord > 15
                || itemData.isUnLock7Word.not()
            ) {
                showLockAlertDialog(itemData)
            } else {
                gotoStoryIndexActivity(itemData)
            }
        }
        // outlineSpotShadowColor exists only from API 28, so older tablets keep the default
        // shadow.
        if (holder.context.isPad() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            parent.outlineSpotShadowColor = Color.parseColor("#007988")
        }

        //是否本体机类型
        val isPad = holder.context.isPad()
        if (isPad) {
            tvTitle.text = itemData.title
        } else {
            // On phones titles longer than 9 characters are cut: a 12-character title shows its
            // first 9 characters followed by "...".
            tvTitle.text = if (itemData.title.length > 9)
                itemData.title.substring(0, 9) + "..."
            else
                itemData.title
        }
        val titleAudio = itemData.titleAudioNew
        // The audio icon is grey when titleAudioNew is null or empty. The click still calls
        // playAudio with that value either way.
        setTitleLeftDrawable(tvTitle, titleAudio)
        tvTitle.setOnClickListener {
            TitleAudioUtils.playAudio(holder.context, titleAudio)
        }
        // Uses the application context, so the load is not tied to this fragment's lifecycle.
        Glide.with(QDApplication.getContext())
            .load(itemData.cover)
            .into(iv)
        // isNew is compared as the string "true"; any other value, null included, hides the badge.
        if (itemData.isNew == "true") {
            newImage.visibility = View.VISIBLE
        } else {
            newImage.visibility = View.GONE
        }
        wordTv.text = itemData.wordNum.toString() + "个字"
        unknowTv.text = itemData.newWord.toString() + "个生字"
        // readFlag above 2 shows read, 0 shows unread, 1 or 2 shows in progress; only negative
        // values reach else and clear the label.
        when {
            itemData.readFlag > 2 -> {
                levelTv.text = "已读"
            }

            itemData.readFlag == 0 -> {
                levelTv.text = "未读"
            }

            itemData.readFlag in 1..2 -> {
                levelTv.text = "阅读中"
            }

            else -> {
                levelTv.text = ""
            }
        }
        // The rating bar shows readFlag directly, so a value of 3 fills three stars.
        startRt.rating = itemData.readFlag.toFloat()
        // Each branch sets backGround to INVISIBLE first, so a recycled card loses an earlier lock
        // overlay before showLock may turn it on again. The two inner conditions, below 11 and
        // above 10, together cover every newWord value.
        if (itemData.cognitionRate == 100) {
            unknowTv.text = itemData.newWord.toString() + "个生字(容易)"
            unknowTv.setTextColor(Color.parseColor("#30A0E4"))
            unknowImage.setImageResource(R.drawable.picture_easy)
            backGround.visibility = View.INVISIBLE
        } else {
            if (itemData.newWord < 11) {
                unknowTv.text = itemData.newWord.toString() + "个生字(合适)"
                unknowTv.setTextColor(Color.parseColor("#01B692"))
                unknowImage.setImageResource(R.drawable.picture_recommend)
                backGround.visibility = View.INVISIBLE
            } else if (itemData.newWord > 10) {
                unknowTv.text = itemData.newWord.toString() + "个生字(难)"
                unknowTv.setTextColor(Color.parseColor("#FF7C53"))
                unknowImage.setImageResource(R.drawable.picture_hard)
                backGround.visibility = View.INVISIBLE
                if (itemData.newWord in 11..15 && itemData.cognitionRate < 75 || itemData.newWord > 15
                ) {
                    showLock(backGround)
                }
            }
        }

        // This check runs after the difficulty branches, so a not-unlocked book shows the overlay
        // even when cognitionRate is 100.
        if (itemData.isUnLock7Word.not()) {
            showLock(backGround)
        }


    }

    /**
     * Padding and margins are raw pixel values. The cast assumes the row's parent gives
     * MarginLayoutParams; other params would throw ClassCastException.
     */
    private fun setTvPad(tvTitle: TextView) {
        tvTitle.setPadding(10, 3, 10, 3)
        val params = tvTitle.layoutParams as ViewGroup.MarginLayoutParams

        params.setMargins(0, 20, 0, 20) // 设置外边距
        tvTitle.layoutParams = params
    }

    /**
     * Alpha 80 out of 255 makes the overlay's background mostly transparent.
     */
    private fun showLock(backGround: View) {
        backGround.visibility = View.VISIBLE
        backGround.background.alpha = 80
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * its intrinsic minimum size. When the fragment has no context the drawable is null and the
     * icon is cleared.
     */
    private fun setTitleLeftDrawable(tvTitle: TextView, titleAudio: String?) {
        val drawable = context?.let {
            ContextCompat.getDrawable(
                it,
                if (titleAudio.isNullOrEmpty()) {
                    R.drawable.ic_list_title_sound_disable_16
                } else {
                    R.drawable.ic_list_title_sound_16
                }
            )
        }
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvTitle.setCompoundDrawables(drawable, null, null, null)

    }

    /**
     * Opens the story screen with a fixed set of extras that marks the launch as coming from the
     * picture book list. The analytics log and startActivity run only when context is not null.
     */
    private fun gotoStoryIndexActivity(itemData: PictureListBean) {
        val intent = Intent(
            context,
            StoryIndexActivity::class.java
        )
        val bundle = Bundle()
        bundle.putSerializable("id", itemData.id)
        bundle.putSerializable("more", false)
        bundle.putSerializable("like", "")
        bundle.putString("readFrom", "6")
        bundle.putSerializable("isFromPictureBook", true)
        val readParcelable = ReadParcelable("资源库")
        bundle.putParcelable("readParcelable", readParcelable)
        intent.putExtras(bundle)
        context?.let {
            AnalyticsManager.pushLogWithIdDiff(it, "logs/articlePageViewLog", null)
            startActivity(intent)
        }
    }

    /**
     * Opens the word study screen with readFlag fixed at 1. It is only called from
     * showCalculateDialog's confirm button, right after getCache starts, so the screen opens
     * without waiting for the cache to finish.
     */
    internal fun gotoStudyWordActivity(itemData: PictureListBean) {
        val intent = Intent(
            context,
            StudyWordActivity::class.java
        )
        val bundle = Bundle()
        bundle.putSerializable("id", itemData.id)
        bundle.putSerializable("title", itemData.title)
        bundle.putSerializable("readFlag", 1)
        bundle.putSerializable("parentCompanyMode", true)
        bundle.putSerializable("questionType", "正常阅读")
        val readParcelable = ReadParcelable("资源库")
        bundle.putParcelable("readParcelable", readParcelable)
        intent.putExtras(bundle)
        context?.startActivity(intent)
    }

    /**
     * The dialog can't be dismissed by back or outside touch, so the user has to pick a button or
     * the close control.
     */
    private fun showLockAlertDialog(itemData: PictureListBean) {
        val dialog1 = LockAlertDialog(context)
        dialog1.setCancelable(false)
        dialog1.setCanceledOnTouchOutside(false)
        dialog1.setTitle("温馨提示")
            .setNegtive("")
            .setPositive("")
            .setSoundStr(R.raw.lock_recommend)
            .setShowClose(true)
            .setMessage("这篇绘本生字较多，读起来可能会有挑战性，暂时不建议阅读，快去读一读推荐的绘本吧！")
            .setSingle(false).setOnClickBottomListener(object : LockAlertDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    dialog1.dismiss()

                    // The positive button dismisses the dialog and asks the main activity to show
                    // its read page, unless that activity is missing or already destroyed.
                    QDMainActivity.instance?.let {
                        if (it.isDestroyed) {
                            return
                        } else {
                            it.showRead()
                        }
                    }
                }

                // The negative button leads to the arithmetic check, which is the way to open a
                // locked book.
                override fun onNegtiveClick() {
                    dialog1.dismiss()
                    showCalculateDialog(itemData)
                }
            }).show()
    }

    /**
     * An arithmetic question guards entry to a locked book. Cancel only closes the dialog. Confirm
     * starts caching the book's media and opens the study screen.
     */
    internal fun showCalculateDialog(itemData: PictureListBean) {
        val dialog = JisuanDialog(context)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setLeftBtnText("取消")
        dialog.setRightBtnText("确定")
        dialog.setSimpleCalculate(true)
        dialog.setMessage("为避免孩子误操作,请回答以下问题:")
        dialog.setCalculateOnRight(true)
        dialog.setOnClickBottomListener(object : JisuanDialog.OnClickBottomListener {
                override fun onLeftClick() {
                    dialog.dismiss()
                }

                override fun onRightClick() {
                    dialog.dismiss()
                    getCache(itemData.id)
                    gotoStudyWordActivity(itemData)
                }
            }).show()
    }

    /**
     * Runs on a new plain thread so the per-word loop and downloads stay off the main thread. For
     * each word two audio files are checked: a pinyin file and a file named after the word id. A
     * file is downloaded only when it is neither a bundled raw resource nor already in
     * RemoteFileCache.
     */
    private fun setCacheFile(cacheBean: CacheBean) {
        Thread {
            val wordArray = cacheBean.wordArray
            for (bean in wordArray) {
                var pinyinTone: String
                // "ü" is replaced by "zlh" to form the file name. Example: pinyin "lü" with tone 4
                // gives "lzlh4", so the raw resource looked up is "lzlh4" and the remote file is
                // "lzlh4.mp3".
                if ("${bean.pinyin}${bean.tone}".contains("ü")) {
                    pinyinTone = "${bean.pinyin}${bean.tone}"
                    pinyinTone = pinyinTone.replace("ü", "zlh")
                } else {
                    pinyinTone = "${bean.pinyin}${bean.tone}"
                }
                val pinyinFileName = "$pinyinTone.mp3"
                val pinyinRemoteKey = RemoteFileCache.buildRemoteKey(
                    "http://media.example/audioNewBz/ownwordNew/",
                    pinyinFileName
                )
                if (!fileIsExists(pinyinTone)) {
                    val ctx = context
                    // If context is null the cache check is skipped and the download is started
                    // directly.
                    if (ctx == null || !RemoteFileCache.hasValidCache(ctx, pinyinRemoteKey, "mp3")) {
                        Log.d("PreCache", "onResponse12221: 第一关不存在-- ${bean.word}--${bean.pinyin}${bean.tone}")
                        RemoteFileCacheDownloader.downLoadFromServer(
                            context,
                            "http://media.example/audioNewBz/ownwordNew/",
                            pinyinFileName
                        )
                    } else {
                        Log.d("PreCache", "onResponse12221: 第一关存在-- ${bean.word}--${bean.pinyin}${bean.tone}")
                    }
                } else {
                    Log.d("PreCache", "onResponse12221: 第一关存在-- ${bean.word}--${bean.pinyin}${bean.tone}")
                }

                // pinyinTone is reused for the id. Example: id 305 looks for raw resource "zlh305"
                // and remote file "305.mp3", so the bundled name and the remote name differ only
                // in the "zlh" prefix.
                pinyinTone = bean.id.toString()
                val idRawName = "zlh$pinyinTone"
                val idFileName = "$pinyinTone.mp3"
                val idRemoteKey = RemoteFileCache.buildRemoteKey(
                    "https://media.example/audioNewBz/testReadLoudnormIQnNew/",
                    idFileName
                )
                if (!fileIsExists(idRawName)) {
                    val ctx = context
                    if (ctx == null || !RemoteFileCache.hasValidCache(ctx, idRemoteKey, "mp3")) {
                        Log.d("PreCache", "onResponse12221: 第三关不存在-- ${bean.word}--$idRawName")
                        RemoteFileCacheDownloader.downLoadFromServer(
                            context,
                            "https://media.example/audioNewBz/testReadLoudnormIQnNew/",
                            idFileName
                        )
                    } else {
                        Log.d("PreCache", "onResponse12221: 第三关存在-- ${bean.word}--$idRawName")
                    }
                } else {
                    Log.d("PreCache", "onResponse12221: 第三关存在-- ${bean.word}--$idRawName")
                }
            }
        }.start()
    }

    /**
     * Checks whether R.raw declares a field with exactly this name, that is, whether the audio is
     * bundled. It scans every field by reflection on each call, which setCacheFile does twice per
     * word.
     */
    fun fileIsExists(filename: String): Boolean {
        val fields = R.raw::class.java.declaredFields
        for (itemData in fields) {
            try {
                if (itemData.name == filename) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return false
    }

    /**
     * Asks the server for the cache list of one book. On success it preloads every image URL into
     * Glide's disk cache and then hands the CacheBean to setCacheFile for the audio files. A
     * failure only shows a toast.
     */
    internal fun getCache(id: Int) {
        val map: MutableMap<String, String> = HashMap()
        map["id"] = id.toString()
        ApiService.getInstance(context).getUid("article/getCache", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    dismissLoading()
                    // Returns when the fragment, or its parent fragment if it has one, is no
                    // longer added, so no toast or list update runs on a detached view.
                    if (!isAdded || parentFragment != null && parentFragment?.isAdded == false) {
                        return
                    }
                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        val cacheBean = JSON.parseObject(
                            httpResult.dataStr,
                            CacheBean::class.java
                        )
                        // 预加载图片
                        val imageArray = cacheBean.imageArray
                        for (i in imageArray.indices) {
                            Glide.with(QDApplication.getContext())
                                .load(imageArray[i])
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .preload()
                        }
                        setCacheFile(cacheBean)
                    } else {
                        CustomToast.showToast(
                            context,
                            httpResult.msg,
                            2000
                        )
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    dismissLoading()
                    CustomToast.showToast(context, "网络错误，加载失败", 2000)
                }
            })
    }

    /**
     * Turns selectId into a type id using the table that matches the current tab layout: with the
     * pending tab first, or without it.
     */
    private fun getPictureData() {
        if (hasCompleted) {
            selectData(selectId)
        } else {
            selectHaveToBeCompletedData(selectId)
        }
    }

    /**
     * Used while a pending tab sits at position 0. Position 0 sends -1, which the detail handler
     * treats as the pending list. Positions 1 to 13 send fixed type ids, and out-of-range values,
     * -1 included, fall back to -1. The id comes from this table, not from the clicked
     * ArticleType's id field.
     */
    private fun selectHaveToBeCompletedData(selectId: Int) {
        when (selectId) {
            0 -> {
                getPictureDetailData(-1)
            }

            1 -> {
                getPictureDetailData(13)
            }

            2 -> {
                getPictureDetailData(11)
            }

            3 -> {
                getPictureDetailData(12)
            }

            4 -> {
                getPictureDetailData(15)
            }

            5 -> {
                getPictureDetailData(16)
            }

            6 -> {
                getPictureDetailData(17)
            }

            7 -> {
                getPictureDetailData(10)
            }

            8 -> {
                getPictureDetailData(9)
            }

            9 -> {
                getPictureDetailData(18)
            }

            10 -> {
                getPictureDetailData(14)
            }

            11 -> {
                getPictureDetailData(19)
            }

            12 -> {
                getPictureDetailData(20)
            }

            13 -> {
                getPictureDetailData(8)
            }

            else -> {
                getPictureDetailData(-1)
            }

        }
    }

    /**
     * Used when no pending tab exists. It is the same sequence of type ids as
     * selectHaveToBeCompletedData shifted down by one position: position 0 sends 13 here and
     * position 1 sends 13 there. Out-of-range positions fall back to 13.
     */
    private fun selectData(selectId: Int) {
        when (selectId) {
            0 -> {
                getPictureDetailData(13)
            }

            1 -> {
                getPictureDetailData(11)
            }

            2 -> {
                getPictureDetailData(12)
            }

            3 -> {
                getPictureDetailData(15)
            }

            4 -> {
                getPictureDetailData(16)
            }

            5 -> {
                getPictureDetailData(17)
            }

            6 -> {
                getPictureDetailData(10)
            }

            7 -> {
                getPictureDetailData(9)
            }

            8 -> {
                getPictureDetailData(18)
            }

            9 -> {
                getPictureDetailData(14)
            }

            10 -> {
                getPictureDetailData(19)
            }

            11 -> {
                getPictureDetailData(20)
            }

            12 -> {
                getPictureDetailData(8)
            }

            else -> {
                getPictureDetailData(13)
            }
        }
    }

    /**
     * First request of the screen: the summary for type -1, whose star lists decide hasCompleted.
     * Only after that flag is set does it load the tab list and the content for the current
     * selectId, because both of those read the flag.
     */
    private fun getPictureTypeData() {
        val map: MutableMap<String, String> = HashMap()
        map["type"] = "-1"
        ApiService.getInstance(context).getUid("articleListV2/getPictureBook", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    dismissLoading()
                    if (!isAdded || parentFragment != null && parentFragment?.isAdded == false) {
                        return
                    }
                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        val pictureBook: PictureBook = JSONObject.toJavaObject(
                            JSONObject.parseObject(
                                httpResult.dataStr.toString()
                            ), PictureBook::class.java
                        )

                        // Example: both star lists empty and hideHasCompleted false gives true, so
                        // the pending tab is left out. In every other case it is false.
                        if (pictureBook.oneStarList.isEmpty() && pictureBook.twoStarList.isEmpty() && hideHasCompleted.not()) {
                            hasCompleted = true
                        } else {
                            hasCompleted = false
                        }
                        // The tab list and the first content request are started together. If
                        // selectType is set, the tab callback sets selectId again and requests
                        // content a second time; detailRequestSeq keeps only the newer of the two
                        // responses.
                        getPictureDetailTypeData()
                        getPictureData()
                    } else {
                        CustomToast.showToast(
                            context,
                            httpResult.msg,
                            2000
                        )
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    dismissLoading()
                    CustomToast.showToast(context, "网络错误，加载失败", 2000)
                }
            })
    }

    /**
     * Loads the tab titles. The pending entry with id -1 is put in front when hasCompleted is
     * false, so list positions line up with the table in selectHaveToBeCompletedData.
     */
    private fun getPictureDetailTypeData() {
        val map: MutableMap<String, String> = HashMap()
        map["type"] = "-1"
        ApiService.getInstance(context).getUid("articleListV2/getArticleType", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    if (!isAdded || parentFragment != null && parentFragment?.isAdded == false) {
                        return
                    }
                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        val pictureNav =
                            JSONObject.parseArray(httpResult.dataListStr, ArticleType::class.java)
                        //待完成选项为-1
                        if (hasCompleted.not()) {
                            val articleType = ArticleType()
                            articleType.id = -1
                            articleType.type = "待完成"
                            articleType.isDelete = 0
                            articleType.sort = 0
                            pictureNav.add(0, articleType)
                        }
                        leftSetup?.setModels(pictureNav)
                        // If no type title equals selectType, selectId becomes -1. That matches no
                        // modelPosition, so no row is highlighted. The highlight is refreshed and
                        // the content for selectId is requested here.
                        if (selectType.isNotEmpty()) {
                            leftSetup?.models?.let { models ->
                                var foundPosition = -1
                                // The first title equal to selectType wins; the cast assumes every
                                // model is an ArticleType, which is the only type registered on
                                // leftSetup.
                                for ((index, itemData) in models.withIndex()) {
                                    if ((itemData as ArticleType).type == selectType) {
                                        foundPosition = index
                                        break
                                    }
                                }
                                selectId = foundPosition
                                leftSetup?.notifyDataSetChanged()
                                getPictureData()
                            }
                        }
                    } else {
                        CustomToast.showToast(
                            context,
                            httpResult.msg,
                            2000
                        )
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    CustomToast.showToast(context, "网络错误，加载失败", 2000)
                }
            })
    }

    /**
     * Requests the books of one type id and rebuilds the card list from the returned PictureBook's
     * lists.
     */
    private fun getPictureDetailData(type: Int) {
        // The sequence number is captured before the request is enqueued, so every response can
        // tell whether a newer request was made after it.
        val requestSeq = ++detailRequestSeq
        val map: MutableMap<String, String> = HashMap()
        map["type"] = type.toString()
        ApiService.getInstance(context).getUid("articleListV2/getPictureBook", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    if (!isAdded || parentFragment != null && parentFragment?.isAdded == false) {
                        return
                    }
                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        val pictureBook: PictureBook = JSONObject.toJavaObject(
                            JSONObject.parseObject(
                                httpResult.dataStr.toString()
                            ), PictureBook::class.java
                        )
                        // The list is cleared first because addModels appends. Each list is added
                        // only if it is non-empty, in this fixed order. Only the response to the
                        // latest request fills the list, so after quick tab switches an earlier
                        // response is dropped.
                        if (requestSeq != detailRequestSeq) {
                            return
                        }
                        contentSetup?.setModels(null)
                        // For the pending summary (type -1) only the two-star list and then the
                        // one-star list are shown. Other types show six lists in a fixed order, so
                        // cards are grouped by list and not merged.
                        if (pictureBook.type == -1) {
                            if (pictureBook.twoStarList.isNotEmpty()) {
                                contentSetup?.addModels(pictureBook.twoStarList)
                            }
                            if (pictureBook.oneStarList.isNotEmpty()) {
                                contentSetup?.addModels(pictureBook.oneStarList)
                            }
                        } else {
                            if (pictureBook.oneToTenList.isNotEmpty()) {
                                contentSetup?.addModels(pictureBook.oneToTenList)
                            }
                            if (pictureBook.zeroList.isNotEmpty()) {
                                contentSetup?.addModels(pictureBook.zeroList)
                            }
                            if (pictureBook.tenList.isNotEmpty()) {
                                contentSetup?.addModels(pictureBook.tenList)
                            }
                            if (pictureBook.twoStarList.isNotEmpty()) {
                                contentSetup?.addModels(pictureBook.twoStarList)
                            }
                            if (pictureBook.oneStarList.isNotEmpty()) {
                                contentSetup?.addModels(pictureBook.oneStarList)
                            }
                            if (pictureBook.threeStarList.isNotEmpty()) {
                                contentSetup?.addModels(pictureBook.threeStarList)
                            }
                        }
                    } else {
                        CustomToast.showToast(
                            context,
                            httpResult.msg,
                            2000
                        )
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    CustomToast.showToast(context, "网络错误，加载失败", 2000)
                }
            })
    }

    /**
     * Two factory methods. The one-string version stores only PARAM, which initData does not read,
     * so its fragment uses the defaults: hasCompleted false and no preselected tab.
     */
    companion object {
        @JvmStatic
        fun newInstance(param: String): PictureTypeFragment {
            val fragment = PictureTypeFragment()
            val args = Bundle()
            args.putString(PARAM, param)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(hasCompleted: Boolean = false, selectType: String): PictureTypeFragment {
            val fragment = PictureTypeFragment()
            val args = Bundle().apply {
                putBoolean(HAS_COMPLETED, hasCompleted)
                putString(SELECT_TYPE, selectType)
            }
            fragment.arguments = args
            return fragment
        }

        private const val PARAM = "param"
        private const val HAS_COMPLETED = "hasCompleted"
        private const val SELECT_TYPE = "selectType"
    }
}
