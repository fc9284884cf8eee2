/*
 * Shows a two-pane picture-book library: category names in the left RecyclerView and the books of
 * the chosen category in the right one, both built with BRV BindingAdapters. On start it requests
 * the full type -1 book set only to set hasCompleted, then loads the category list and the first
 * category's books. Tapping a category stores its position in selectId, which is turned into a
 * server type through one of two tables picked by hasCompleted. Tapping a book opens the story
 * screen, or, for a book locked by word count, cognition rate or unlock flag, shows an alert and
 * then a calculation dialog before its assets are prefetched and word study opens.
 */
package com.pelralia.melmenex.activity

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
import butterknife.ButterKnife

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
import com.pelralia.melmenex.base.SqBaseActivity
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

class PictureBookActivity : SqBaseActivity() {

    /**
     * Adapter position of the highlighted category; it starts at 0, so the first entry counts as
     * selected before any tap.
     */
    private var selectId = 0

    /**
     * Set from the initial type -1 response, true only when both oneStarList and twoStarList are
     * empty; it stays false until that response arrives and decides whether the pending entry is
     * prepended and which position-to-type table applies.
     */
    private var hasCompleted = false

    /**
     * Raised by each book-list request; a reply whose captured number no longer matches is
     * dropped, so a slow answer for an earlier category cannot overwrite the list of a later tap.
     */
    private var pictureRequestSeq = 0

    @BindView(R.id.btnBack)
    lateinit var backBtn: ImageView

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.leftRv)
    lateinit var leftRv: RecyclerView
    /**
     * Stays null until setRecyclerView runs, so the safe calls on it do nothing before then.
     */
    private var leftSetup: BindingAdapter? = null

    @BindView(R.id.contentRv)
    lateinit var contentRv: RecyclerView
    private var contentSetup: BindingAdapter? = null

    /**
     * Views must be bound before initTopBar and setRecyclerView touch the lateinit fields, and the
     * adapters must exist before the network callbacks write models into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_book)
        ButterKnife.bind(this)
        initTopBar()
        setRecyclerView()

        getPictureTypeData()
    }

    private fun initTopBar() {
        tvTitle.text = "绘本库"

        backBtn.setOnClickListener { finish() }
    }

    private fun setRecyclerView() {
        // Each list holds a single model type mapped to one item layout, and binding is handed to
        // setLeftRV and setContentRV.
        leftSetup = leftRv.linear().setup {
            addType<ArticleType>(R.layout.item_picture_book_left)
            onBind {
                setLeftRV(this)
            }
        }

        contentSetup = contentRv.linear().setup {
            addType<PictureListBean>(R.layout.item_picture_book_right)
            onBind {
                setContentRV(this)
            }
        }
    }

    /**
     * Binds one category row: the selected row gets a highlight drawable and white text, and the
     * others get a flat background and grey text. On 1500px pads both states also get setTvPad.
     */
    fun setLeftRV(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<ArticleType>()
        val itemView = holder.findView<LinearLayout>(R.id.itemView)
        val tvLeft = holder.findView<TextView>(R.id.left_title)

        // Stores the tapped position, reloads the books for it, then rebinds every row so the old
        // highlight is cleared and the new one drawn.
        itemView.setOnClickListener {
            selectId = holder.bindingAdapterPosition
            getPictureData()
            leftSetup?.notifyDataSetChanged()
        }

        tvLeft.text = item.type
        // A flat background is applied before the branch because rows are recycled and could still
        // carry the highlight drawable.
        tvLeft.setBackgroundColor(Color.parseColor("#F0F4F5"))
        if (selectId == holder.modelPosition) {
            if (SQDeviceInfoUtil.is1500pxPad(holder.context)) {
                tvLeft.setBackgroundResource(R.drawable.corner18_28a3fe)
                setTvPad(tvLeft)
            } else {
                tvLeft.setBackgroundResource(R.drawable.picture_nav_bg)
            }
            tvLeft.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            if (SQDeviceInfoUtil.is1500pxPad(holder.context)) {
                setTvPad(tvLeft)
            }
            tvLeft.setBackgroundColor(Color.parseColor("#F0F4F5"))
            tvLeft.setTextColor(Color.parseColor("#4D4D4D"))
        }
    }

    /**
     * Binds one book card. A book is locked when newWord is 11 to 15 with cognitionRate below 75,
     * when newWord is above 15, or when isUnLock7Word is false; for example, newWord 12 with rate
     * 80 is open, and with rate 70 it is locked.
     */
    fun setContentRV(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<PictureListBean>()
        val itemView = holder.findView<CardView>(R.id.itemView)
        val tv = holder.findView<TextView>(R.id.tv)
        val iv = holder.findView<ImageView>(R.id.iv)
        val newImage = holder.findView<ImageView>(R.id.new_image)
        val topImage = holder.findView<ImageView>(R.id.top_image)
        val wordTv = holder.findView<TextView>(R.id.word_tv)
        val unknowTv = holder.findView<TextView>(R.id.unknow_tv)
        val levelTv = holder.findView<TextView>(R.id.level_tv)
        val startRt = holder.findView<RatingBar>(R.id.start_rt)
        val backGround = holder.findView<RelativeLayout>(R.id.back_ground)

        itemView.setOnClickListener {
            // Because && binds tighter than ||, this reads (11..15 and rate < 75) or newWord > 15
            // or not unlocked, the same rule that draws the overlay below.
            if (item.newWord in 11..15 && item.cognitionRate < 75 || item.newWord > 15 || !item.isUnLock7Word) {
                showLockAlertDialog(item)
            } else {
                gotoStoryIndexActivity(item)
            }
        }
        // outlineSpotShadowColor exists only from API 28 (P), hence the version check.
        if (holder.context.isPad() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            itemView.outlineSpotShadowColor = Color.parseColor("#007988")
        }
        // Phones cut titles longer than 9 characters to the first 9 plus "...": a 12-character
        // title shows 9 characters and the dots, while a title of exactly 9 is shown whole.
        if (holder.context.isPad()) {
            tv.text = item.title
        } else if (item.title.length > 9) {
            tv.text = item.title.substring(0, 9) + "..."
        } else {
            tv.text = item.title
        }

        // A blank or null audio gets the disabled sound icon, but a tap on the title still passes
        // that value to playAudio.
        val audioNew = item.titleAudioNew
        setTitleLeftDrawable(tv, audioNew)
        tv.setOnClickListener { TitleAudioUtils.playAudio(holder.context, audioNew) }

        // Loaded with the application context, so the request follows the application lifecycle
        // rather than this activity's.
        Glide.with(QDApplication.getContext()).load(item.cover).into(iv)

        // isNew is compared as the string "true"; any other value, null included, hides the badge.
        newImage.visibility = if ("true" == item.isNew) View.VISIBLE else View.GONE
        wordTv.text = item.wordNum.toString() + "个字"
        unknowTv.text = item.newWord.toString() + "个生字"

        // readFlag 0 maps to unread, 1 to 2 to reading, above 2 to read, and a negative value to
        // an empty label; the rating bar shows readFlag as stars directly, so 3 gives three stars.
        levelTv.text = when (item.readFlag) {
            in 1..2 -> {
                "阅读中"
            }
            0 -> {
                "未读"
            }
            else -> {
                if (item.readFlag > 2) "已读" else ""
            }
        }
        startRt.rating = item.readFlag.toFloat()

        // The tag is chosen in order: cognitionRate 100 wins whatever newWord is, then newWord
        // under 11, then newWord above 10; for an Int those last two cover every other case. Each
        // branch hides the overlay first because a recycled card may have shown it.
        if (item.cognitionRate == 100) {
            unknowTv.text = "${item.newWord}个生字(容易)"
            unknowTv.setTextColor(Color.parseColor("#30A0E4"))
            topImage.setImageResource(R.drawable.picture_easy)
            backGround.visibility = View.INVISIBLE
        } else if (item.newWord < 11) {
            unknowTv.text = "${item.newWord}个生字(合适)"
            unknowTv.setTextColor(Color.parseColor("#01B692"))
            topImage.setImageResource(R.drawable.picture_recommend)
            backGround.visibility = View.INVISIBLE
        } else if (item.newWord > 10) {
            unknowTv.text = "${item.newWord}个生字(难)"
            unknowTv.setTextColor(Color.parseColor("#FF7C53"))
            topImage.setImageResource(R.drawable.picture_hard)
            backGround.visibility = View.INVISIBLE
            // Within the hard branch, newWord 16 locks regardless of rate, while newWord 13 locks
            // only if cognitionRate is below 75.
            if (item.newWord in 11..15 && item.cognitionRate < 75 || item.newWord > 15) {
                showLock(backGround)
            }
        }

        // Applied after the difficulty tag, so the unlock flag can lock even an easy or suitable
        // book.
        if (!item.isUnLock7Word) showLock(backGround)
    }

    /**
     * Padding and margins are raw pixel values, not dp; the cast throws ClassCastException if the
     * row's layout params are not MarginLayoutParams.
     */
    private fun setTvPad(tvTitle: TextView) {
        tvTitle.setPadding(10, 3, 10, 3)
        val layoutParams = tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 20, 0, 20)
        tvTitle.layoutParams = layoutParams
    }

    /**
     * Makes the overlay visible and sets its background alpha to 80 out of 255, roughly a third
     * opaque.
     */
    private fun showLock(backGround: View) {
        backGround.visibility = View.VISIBLE
        backGround.background.alpha = 80
    }

    /**
     * Bounds are set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
     * draws nothing for a drawable without bounds.
     */
    private fun setTitleLeftDrawable(tvTitle: TextView, titleAudio: String?) {
        val drawable = ContextCompat.getDrawable(
            this,
            when (titleAudio.isNullOrBlank()) {
                true -> R.drawable.ic_list_title_sound_disable_16
                else -> R.drawable.ic_list_title_sound_16
            }
        )
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvTitle.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Passes fixed extras naming this library as the source; the page-view log is pushed before
     * the story screen starts.
     */
    private fun gotoStoryIndexActivity(item: PictureListBean) {
        val intent = Intent(this, StoryIndexActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("id", item.id)
        bundle.putSerializable("more", false)
        bundle.putSerializable("like", "")
        bundle.putString("readFrom", "6")
        bundle.putParcelable("readParcelable", ReadParcelable("绘本库"))
        bundle.putSerializable("isFromPictureBook", true)
        intent.putExtras(bundle)
        //日志
        AnalyticsManager.pushLogWithIdDiff(this, "logs/articlePageViewLog", null)
        startActivity(intent)
    }

    /**
     * Used only after the calculation dialog; readFlag is fixed at 1 and parentCompanyMode at
     * true.
     */
    fun gotoStudyWordActivity(item: PictureListBean) {
        val intent = Intent(this, StudyWordActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("id", item.id)
        bundle.putSerializable("title", item.title)
        bundle.putSerializable("readFlag", 1)
        bundle.putSerializable("parentCompanyMode", true)
        bundle.putParcelable("readParcelable", ReadParcelable("绘本库"))
        bundle.putSerializable("questionType", "正常阅读")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 2次弹框
     */
    private fun showLockAlertDialog(item: PictureListBean) {
        // Neither the back key nor a tap outside closes this dialog, so the user has to pick a
        // button or close it.
        val dialog = LockAlertDialog(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle("温馨提示")
            .setNegtive("")
            .setPositive("")
            .setSoundStr(R.raw.lock_recommend)
            .setShowClose(true)
            .setMessage("这篇绘本生字较多，读起来可能会有挑战性，暂时不建议阅读，快去读一读推荐的绘本吧！")
            .setSingle(false).setOnClickBottomListener(object :
                LockAlertDialog.OnClickBottomListener {
                // Dismisses and asks the main activity to show its read section, but only if that
                // instance exists and is not destroyed; this activity is not finished.
                override fun onPositiveClick() {
                    dialog.dismiss()

                    QDMainActivity.instance?.let {
                        val activity = if (it.isDestroyed) null else it

                        activity?.showRead()
                    }
                }

                // Instead of opening the book, this path leads to the calculation dialog, which
                // guards the way into word study.
                override fun onNegtiveClick() {
                    dialog.dismiss()

                    showCalculateDialog(item)
                }
            }).show()
    }

    /**
     *计算对话框
     */
    fun showCalculateDialog(item: PictureListBean) {
        // Not cancelable, so leaving it requires either button.
        val dialog = JisuanDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setLeftBtnText("取消")
            setRightBtnText("确定")
            setSimpleCalculate(true)
            setMessage("为避免孩子误操作,请回答以下问题:")
            setCalculateOnRight(true)
        }
        dialog.setOnClickBottomListener(object :
            JisuanDialog.OnClickBottomListener {
            override fun onLeftClick() {
                dialog.dismiss()
            }

            // getCache starts an asynchronous prefetch without waiting, and the study screen opens
            // at once.
            override fun onRightClick() {
                dialog.dismiss()
                getCache(item.id)
                gotoStudyWordActivity(item)
            }
        }).show()
    }

    /**
     * Runs on a new thread per call and checks two audio files for each word, one named from
     * pinyin plus tone and one from the word id. A bundled raw resource is looked for first, then
     * a valid remote cache entry, and only if both are missing is a download started.
     */
    private fun setCacheFile(cacheBean: CacheBean) {
        Thread {
            for (wordItem in cacheBean.wordArray) {
                val pinyinStr = "${wordItem.pinyin}${wordItem.tone}"
                var mp3Name = pinyinStr
                // Raw resource names allow only lowercase ASCII letters, digits and underscore, so
                // ü is replaced for fileIsExists to match; pinyin lü with tone 4 gives lzlh4, and
                // the file is lzlh4.mp3.
                if (mp3Name.contains("ü")) {
                    mp3Name = mp3Name.replace("ü", "zlh")
                }
                val mp3Str = "$mp3Name.mp3"
                //第一关生字音频
                val url =
                    "http://media.example/audioNewBz/ownwordNew/"
                // The cache key combines the base URL and file name, so the same name under
                // another base URL is a separate entry.
                val mp3Key = RemoteFileCache.buildRemoteKey(url, mp3Str)
                if (!fileIsExists(mp3Name)) {
                    if (!RemoteFileCache.hasValidCache(this, mp3Key, "mp3")) {
                        Log.d("PreCache", "onResponse12221: 第一关不存在-- " + wordItem.word + "--" + pinyinStr)
                        RemoteFileCacheDownloader.downLoadFromServer(this, url, mp3Str)
                    } else {
                        Log.d("PreCache", "onResponse12221: 第一关存在-- " + wordItem.word + "--" + pinyinStr)
                    }
                } else {
                    Log.d("PreCache", "onResponse12221: 第一关存在-- " + wordItem.word + "--" + pinyinStr)
                }
                //第三关音频
                val id = wordItem.id.toString()

                // A resource field name cannot start with a digit, so the raw name is "zlh" plus
                // the id while the remote file is the bare id: id 57 gives raw zlh57 and remote
                // 57.mp3.
                val correctMp3Name = "zlh$id"
                val correctMP3Path = "$id.mp3"
                val n3Url = "https://media.example/audioNewBz/testReadLoudnormIQnNew/"
                val n3Key = RemoteFileCache.buildRemoteKey(n3Url, correctMP3Path)
                if (!fileIsExists(correctMp3Name)) {
                    if (!RemoteFileCache.hasValidCache(this, n3Key, "mp3")) {
                        Log.d("PreCache", "onResponse12221: 第三关不存在-- " + wordItem.word + "--" + correctMp3Name)
                        RemoteFileCacheDownloader.downLoadFromServer(this, n3Url, correctMP3Path)
                    } else {
                        Log.d("PreCache", "onResponse12221: 第三关存在-- " + wordItem.word + "--" + correctMp3Name)
                    }
                } else {
                    Log.d("PreCache", "onResponse12221: 第三关存在-- " + wordItem.word + "--" + correctMp3Name)
                }
            }
        }.start()
    }

    /**
     * 判断音频是否存在
     */
    fun fileIsExists(filename: String): Boolean {
        // Scans the fields of R.raw by reflection for an exact name without extension, a linear
        // pass per call; any exception is printed and the result stays false.
        var isExists = false
        try {
            val filelds = R.raw::class.java.declaredFields
            if (filelds != null && filelds.isNotEmpty()) {
                for (filed in filelds) {
                    val name = filed?.name ?: ""
                    if (name == filename) {  //如果文件存在
                        isExists = true
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isExists
    }

    /**
     * Fetches the cache manifest of one article; on success its images are preloaded into Glide's
     * disk cache and the word audio prefetch is started.
     */
    fun getCache(id: Int) {
        val params = HashMap<String, String>()
        params["id"] = id.toString()

        ApiService.getInstance(this)
            .getUid("article/getCache", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    dismissLoading()

                    // Once the activity is finishing, no toast is shown and no prefetch is
                    // started.
                    if (isFinishing) return

                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess()) {
                        val cacheBean =
                            JSON.parseObject(httpResult.dataStr, CacheBean::class.java)

                        // preload fetches each image without a target, and
                        // DiskCacheStrategy.RESOURCE keeps the decoded resource on disk for later
                        // loads.
                        for (image in cacheBean.imageArray) {
                            Glide.with(QDApplication.getContext()).load(image)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload()
                        }
                        setCacheFile(cacheBean)
                    } else {
                        CustomToast.showToast(this@PictureBookActivity, httpResult.msg, 2000)
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    dismissLoading()
                    CustomToast.showToast(this@PictureBookActivity, "网络错误，加载失败", 2000)
                }
            })
    }

    /**
     * 按选中分类获取绘本数据
     */
    private fun getPictureData() {
        // Two tables are needed because the pending entry sits at position 0 only while
        // hasCompleted is false; type 13 is requested for position 1 with it and for position 0
        // without it. Positions outside a table fall back to its first entry's type.
        if (!hasCompleted) {
            selectHaveToBeCompletedData(selectId)
        } else {
            selectData(selectId)
        }
    }

    /**
     * Position 0 here is the synthetic pending entry, requested as type -1.
     */
    private fun selectHaveToBeCompletedData(selectId: Int) {
        when (selectId) {
            0 -> getPictureDetailData(-1)
            1 -> getPictureDetailData(13)
            2 -> getPictureDetailData(11)
            3 -> getPictureDetailData(12)
            4 -> getPictureDetailData(15)
            5 -> getPictureDetailData(16)
            6 -> getPictureDetailData(17)
            7 -> getPictureDetailData(10)
            8 -> getPictureDetailData(9)
            9 -> getPictureDetailData(18)
            10 -> getPictureDetailData(14)
            11 -> getPictureDetailData(19)
            12 -> getPictureDetailData(20)
            13 -> getPictureDetailData(8)
            else -> getPictureDetailData(-1)
        }
    }

    private fun selectData(selectId: Int) {
        when (selectId) {
            0 -> getPictureDetailData(13)
            1 -> getPictureDetailData(11)
            2 -> getPictureDetailData(12)
            3 -> getPictureDetailData(15)
            4 -> getPictureDetailData(16)
            5 -> getPictureDetailData(17)
            6 -> getPictureDetailData(10)
            7 -> getPictureDetailData(9)
            8 -> getPictureDetailData(18)
            9 -> getPictureDetailData(14)
            10 -> getPictureDetailData(19)
            11 -> getPictureDetailData(20)
            12 -> getPictureDetailData(8)
            else -> getPictureDetailData(13)
        }
    }

    /**
     * 获取绘本全部数据
     */
    private fun getPictureTypeData() {

        // This type -1 request only decides hasCompleted; the category list and first book list
        // are requested after it.
        val params = HashMap<String, String>()
        params["type"] = "-1"

        ApiService.getInstance(this)
            .getUid("articleListV2/getPictureBook", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    dismissLoading()

                    if (isFinishing) return

                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess()) {
                        val pictureBook = httpResult.dataStr
                        val pictureBookJSONObject: JSONObject = JSONObject.parseObject(pictureBook)
                        val bean: PictureBook =
                            JSONObject.toJavaObject(pictureBookJSONObject, PictureBook::class.java)
                        // Books are still pending if either the one-star or the two-star list has
                        // entries.
                        hasCompleted = bean.oneStarList.isEmpty() && bean.twoStarList.isEmpty()

                        // Both depend on hasCompleted, so they start only here; their replies may
                        // arrive in either order.
                        getPictureDetailTypeData()
                        getPictureData()
                    } else {
                        CustomToast.showToast(this@PictureBookActivity, httpResult.msg, 2000)
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    dismissLoading()
                    CustomToast.showToast(this@PictureBookActivity, "网络错误，加载失败", 2000)
                }
            })
    }

    /**
     * 获取绘本分类数据
     */
    private fun getPictureDetailTypeData() {
        // Fetches the category names and, while hasCompleted is false, puts a synthetic entry with
        // id -1 at position 0 before handing the list to the left adapter.
        val params = HashMap<String, String>()
        params["type"] = "-1"

        ApiService.getInstance(this)
            .getUid("articleListV2/getArticleType", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    if (isFinishing) return

                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess()) {
                        val dataListStr = httpResult.dataListStr
                        val list = JSONObject.parseArray(dataListStr, ArticleType::class.java)
                        if (!hasCompleted) {
                            val articleType = ArticleType()
                            articleType.id = -1
                            articleType.type = "待完成"
                            articleType.isDelete = 0
                            articleType.sort = 0
                            list.add(0, articleType)
                        }
                        // Replacing the models redraws the list; selectId is kept as it is.
                        leftSetup?.models = list
                    } else {
                        CustomToast.showToast(this@PictureBookActivity, httpResult.msg, 2000)
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    CustomToast.showToast(this@PictureBookActivity, "网络错误，加载失败", 2000)
                }
            })
    }

    /**
     * Requests the books of one server type and fills the right list in a fixed section order.
     */
    private fun getPictureDetailData(type: Int) {

        val params = HashMap<String, String>()
        params["type"] = type.toString()
        // The number is captured by the callback and compared when the reply arrives.
        val seq = ++pictureRequestSeq

        ApiService.getInstance(this)
            .getUid("articleListV2/getPictureBook", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    if (isFinishing || seq != pictureRequestSeq) return

                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess()) {
                        val pictureBook = httpResult.dataStr
                        val pictureBookJSONObject: JSONObject = JSONObject.parseObject(pictureBook)
                        val bean: PictureBook =
                            JSONObject.toJavaObject(pictureBookJSONObject, PictureBook::class.java)
                        // Cleared before appending so the previous category's books do not remain;
                        // a reply with only empty lists leaves the pane empty.
                        contentSetup?.models = null

                        // A type -1 reply shows two-star then one-star books; any other type shows
                        // oneToTen, zero, ten, twoStar, oneStar and threeStar lists in that order,
                        // and empty ones are skipped through ifEmpty { null }.
                        if (bean.type == -1) {
                            bean.twoStarList.ifEmpty { null }?.let { it1 ->
                                contentSetup?.addModels(it1)
                            }
                            bean.oneStarList.ifEmpty { null }?.let { it1 ->
                                contentSetup?.addModels(it1)
                            }
                        } else {
                            bean.oneToTenList.ifEmpty { null }?.let { it1 ->
                                contentSetup?.addModels(it1)
                            }
                            bean.zeroList.ifEmpty { null }?.let { it1 ->
                                contentSetup?.addModels(it1)
                            }
                            bean.tenList.ifEmpty { null }?.let { it1 ->
                                contentSetup?.addModels(it1)
                            }
                            bean.twoStarList.ifEmpty { null }?.let { it1 ->
                                contentSetup?.addModels(it1)
                            }
                            bean.oneStarList.ifEmpty { null }?.let { it1 ->
                                contentSetup?.addModels(it1)
                            }
                            bean.threeStarList.ifEmpty { null }?.let { it1 ->
                                contentSetup?.addModels(it1)
                            }
                        }
                    } else {
                        CustomToast.showToast(this@PictureBookActivity, httpResult.msg, 2000)
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    CustomToast.showToast(this@PictureBookActivity, "网络错误，加载失败", 2000)
                }
            })
    }
}
