/*
 * Shows a picture-book library as two lists: categories on the left, and the books of the checked
 * category on the right (a two-column grid on pads, a single column elsewhere). Each onResume
 * fetches the categories, re-checks the one named by selectType (or the first one), and the check
 * listener loads that category's books. requestedDetailType drops replies for categories that are
 * no longer selected. Tapping a book opens it, or, if it is locked, leads through a lock dialog
 * and then an arithmetic dialog. Passing the arithmetic dialog opens word study while a cache
 * request preloads the book's images and, on a background thread, downloads any word audio that is
 * not already present.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.util.TitleAudioUtils

import coil.Coil
import coil.request.ImageRequest

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ccr.ratingbarlibrary.AchengRatingBar
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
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
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.isPad
import com.pelralia.melmenex.view.CustomToast
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PictureBookActivityV2 : SqBaseActivity() {
    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.btnBack)
    lateinit var backBtn: ImageView

    @BindView(R.id.contentRv)
    lateinit var contentRv: RecyclerView

    @BindView(R.id.leftRv)
    lateinit var leftRv: RecyclerView

    /**
     * Adapter for the category list, built in setRecyclerView. It stays null until then, so every
     * use goes through ?. and does nothing before setup.
     */
    private var leftSetup: BindingAdapter? = null

    /**
     * Adapter for the book list. Whichever layout is chosen for the device, the models are always
     * PictureListBean.
     */
    private var contentSetup: BindingAdapter? = null

    /**
     * Type string of the category to check once categories arrive. It starts from the intent extra
     * and is overwritten on every check, so a later onResume restores the last category the user
     * picked.
     */
    private var selectType: String? = null

    /**
     * Category id of the most recent book request. Replies carrying any other id are ignored.
     */
    private var requestedDetailType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_book_v2)
        // Binding has to happen before initTopBar and setRecyclerView, because both touch the
        // @BindView fields, which are lateinit and throw if read unbound.
        ButterKnife.bind(this)
        selectType = this.intent.getStringExtra("selectType")

        initTopBar()
        // The adapters are created here, before onResume sends the first request, so the category
        // reply always finds leftSetup set.
        setRecyclerView()
    }

    private fun initTopBar() {
        tvTitle.text = "绘本库"
        backBtn.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, not only the first. The categories and the checked
        // category's books are reloaded each time.
        getPictureDetailTypeData()
    }

    private fun setRecyclerView() {

        leftSetup = leftRv.linear().setup {
            addType<ArticleType>(R.layout.item_picture_book_left_v2)
            onBind {
                setLeftRV(this)
            }
            // Fires for each item whose checked state changes. Only the newly checked item stores
            // its type and loads books by its numeric id; an item being unchecked is just redrawn.
            onChecked { index, checked, allChecked ->
                val item = getModel<ArticleType>(index)
                item.isChecked = checked
                notifyItemChanged(index)
                if (checked) {
                    selectType = item.type
                    getPictureData(item.id)
                }
            }
        }
        // On pads, books sit in a 2-column grid with 16dp gaps on both axes. Elsewhere they sit in
        // one column with 16dp gaps between rows.
        contentSetup = if (this.isPad()) {
            contentRv.grid(2)
                .dividerSpace(getDp(16), DividerOrientation.GRID)
                .setup {
                    addType<PictureListBean>(R.layout.item_picture_book_right_v2)
                    onBind {
                        setContentRV(this)
                    }
                }
        } else {
            contentRv.linear()
                .dividerSpace(getDp(16))
                .setup {
                    addType<PictureListBean>(R.layout.item_picture_book_right_v2)
                    onBind {
                        setContentRV(this)
                    }
                }
        }

        // Single mode lets only one category be checked at a time. It is set after setup and
        // before any models arrive.
        leftSetup?.singleMode = true
    }

    private fun setLeftRV(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<ArticleType>()
        val itemView = holder.findView<LinearLayout>(R.id.itemView)
        val tvTitle = holder.findView<TextView>(R.id.left_title)
        // Clicks route through setChecked, so the onChecked listener does the styling and loading,
        // not this handler.
        itemView.setOnClickListener {
            // 点击时就会选中
            leftSetup?.setChecked(holder.modelPosition, true)
        }
        tvTitle.text = item.type
        // Rows are recycled, so the background is reset first. Both branches below then set their
        // own colours.
        tvTitle.setBackgroundColor(Color.WHITE)
        if (item.isChecked) {
            // On wide pads the row also gets padding and margins from setTvPad, whether it is
            // checked or not.
            if (SQDeviceInfoUtil.is1500pxPad(holder.context)) {
                tvTitle.setBackgroundResource(R.drawable.corner18_28a3fe)
                setTvPad(tvTitle);
            } else {
                tvTitle.setBackgroundResource(R.drawable.picture_nav_bg)
            }
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            if (SQDeviceInfoUtil.is1500pxPad(holder.context)) {
                setTvPad(tvTitle);
            }
            tvTitle.setBackgroundColor(Color.WHITE)
            tvTitle.setTextColor(Color.parseColor("#1D3152"))
        }
    }

    private fun setContentRV(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<PictureListBean>()
        val rl = holder.findView<View>(R.id.itemView) //根布局,设置圆角阴影

        val tvTitle = holder.findView<TextView>(R.id.tvTitle)
        val ivCover = holder.findView<ImageView>(R.id.ivCover)  //封面图
        val icVoice = holder.findView<ImageView>(R.id.icVoice) //声音图标按钮
        val newImage = holder.findView<ImageView>(R.id.new_image) //最新
        val topImage = holder.findView<ImageView>(R.id.top_image) //置顶图标
        val tvTotalWord = holder.findView<TextView>(R.id.tvTotalWord) //生字标签1
        val tvNewWord = holder.findView<TextView>(R.id.tvNewWord) //生字标签2
        val tvReadState = holder.findView<TextView>(R.id.tv_read_state) //阅读状态文字
        val ratingBar = holder.findView<AchengRatingBar>(R.id.start_rt) //五颗星的阅读状态
        val vUnLock = holder.findView<View>(R.id.vUnLock) //锁定遮罩


        // A null or blank value means the book has no title audio. This picks the disabled sound
        // icon below.
        val titleAudio = item.titleAudioNew

        rl.setOnClickListener {
            // Locked books never open directly. They go to the lock dialog instead.
            if (item.isLock) {
                showLockAlertDialog(item)
            } else {
                gotoStoryIndexActivity(item)
            }
        }
        // outlineSpotShadowColor exists only from API 28 (P), hence the version check.
        if (holder.context.isPad() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rl.outlineSpotShadowColor = Color.parseColor("#007988");
        }
        if (holder.context.isPad()) {
            tvTitle.text = item.title
        } else {
            // Phones cut titles longer than 9 characters. A 12-character title shows its first 9
            // plus "...", while a 9-character title shows in full.
            tvTitle.text =
                if (item.title.length > 9)
                    item.title.substring(0, 9) + "..." else item.title
        }

        icVoice.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (titleAudio.isNullOrBlank())
                    R.drawable.ic_list_title_sound_disable else R.drawable.ic_res_voice
            )
        )
        tvTitle.setOnClickListener {
            TitleAudioUtils.playAudio(holder.context, titleAudio)
        }
        val imageLoader = Coil.imageLoader(ivCover.context)

        val request = ImageRequest.Builder(ivCover.context)
            .data(item.cover)
            .target(ivCover)
            .transformations(ZKColiRoundCornersTransform(20, 5))
            .build()

        imageLoader.enqueue(request)
        //判断是否是新的文章
        newImage.visibility = if (item.isNew == "true") View.VISIBLE else View.GONE
        tvTotalWord.text = item.wordNum.toString() + "个字"
        tvNewWord.text = item.newWord.toString() + "个生字"
        //阅读状态
        when (item.readFlag) {
            0 -> {
                tvReadState.setText("未读")
                tvReadState.setTextColor(Color.parseColor("#5B80F4"))
            }

            in 1..2 -> {
                tvReadState.setText("阅读中")
                tvReadState.setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.color_43c9a6
                    )
                )
            }

            else -> {
                tvReadState.setText("已读")
                tvReadState.setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.color_1d3152
                    )
                )
            }

        }
        //阅读颗星
        ratingBar.setRating(item.readFlag.toFloat())
        // The icon is made visible again first, because a recycled row may have hidden it in the
        // recommend branch.
        topImage.visibility = View.VISIBLE
        // A cognitionRate of 100 wins first. Otherwise, up to 10 new words shows recommend and 11
        // or more shows hard, so every book gets an icon. Each branch also hides the lock mask,
        // which showLock re-shows at the end for locked books.
        when {
            (item.cognitionRate == 100) -> {
                topImage.setImageResource(R.drawable.picture_easy)
                vUnLock.visibility = View.INVISIBLE
            }
            item.newWord < 11 -> {
                topImage.setImageResource(R.drawable.picture_recommend);
                if (item.isLock) {
                    topImage.visibility = View.GONE
                }
                vUnLock.visibility = View.INVISIBLE
            }
            item.newWord > 10 -> {
                topImage.setImageResource(R.drawable.picture_hard);
                vUnLock.visibility = View.INVISIBLE
            }
        }
        // Zero new words gives both labels blue with a fixed text. This replaces the count written
        // above.
        if (item.newWord == 0) {
            tvNewWord.setText("巩固")
            tvNewWord.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.color_5b80f4
                )
            )
            tvNewWord.setBackgroundResource(R.drawable.shape_label_blue)
            tvTotalWord.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.color_5b80f4
                )
            )
            tvTotalWord.setBackgroundResource(R.drawable.shape_label_blue)
        } else if (item.newWord <= 10 && (item.fascinate >= 1 || item.newWord <= 3 || item.cognitionRate >= 75)) {
            tvNewWord.text = String.format("%s个生字", item.newWord)
            tvNewWord.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.color_43c9a6
                )
            )
            tvNewWord.setBackgroundResource(R.drawable.shape_label_green)
            tvTotalWord.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.color_43c9a6
                )
            )
            tvTotalWord.setBackgroundResource(R.drawable.shape_label_green)
        } else {
            tvNewWord.text = String.format("%s个生字(难)", item.newWord)
            tvNewWord.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.color_ff4c4c
                )
            )
            tvNewWord.setBackgroundResource(R.drawable.shape_label_red)
            tvTotalWord.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.color_ff4c4c
                )
            )
            tvTotalWord.setBackgroundResource(R.drawable.shape_label_red)
        }

        // This runs after the when block has hidden the mask, so locked rows end with it shown.
        if (item.isLock) {
            showLock(vUnLock)
        }
    }


    /**
     * Values are raw pixels, not dp. The cast needs the parent layout to supply
     * MarginLayoutParams; any other kind throws ClassCastException.
     */
    private fun setTvPad(tvTitle: TextView) {
        tvTitle.setPadding(10, 3, 10, 3);
        // 获取现有的 MarginLayoutParams
        val params = tvTitle.layoutParams as ViewGroup.MarginLayoutParams

        // 设置margin: 顶部20px，底部20px
        params.setMargins(0, 20, 0, 20)

        // 将修改后的 params 重新设置给 TextView
        tvTitle.layoutParams = params;
    }

    /**
     * Shows the mask and sets its background to alpha 80 of 255, roughly 31% opaque.
     */
    private fun showLock(backGround: View) {
        backGround.visibility = View.VISIBLE
        backGround.background.alpha = 80
    }

    /**
     * 根据是否有标题音频设置标题左侧的声音图标
     */
    private fun setTitleLeftDrawable(tvTitle: TextView, titleAudio: String?) {
        val drawable = ContextCompat.getDrawable(
            this,
            if (titleAudio.isNullOrBlank()) R.drawable.ic_list_title_sound_disable else R.drawable.ic_res_voice
        )
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvTitle.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * All extras go in one Bundle. The analytics log is pushed before the screen starts.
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
        AnalyticsManager.pushLogWithIdDiff(this, "logs/articlePageViewLog", null)
        startActivity(intent)
    }

    /**
     * Opens word study for the book with readFlag 1 and the library as its read source. It is
     * reached only from the arithmetic dialog.
     */
    fun gotoStudyWordActivity(item: PictureListBean) {//跳转到识字题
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
     * The dialog can only be closed through its buttons. The positive path leaves this screen and
     * the negative path leads to the arithmetic dialog.
     */
    private fun showLockAlertDialog(item: PictureListBean) {
        val dialog = LockAlertDialog(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog
            .setTitle("温馨提示")
            .setNegtive("")
            .setPositive("")
            .setSoundStr(R.raw.lock_recommend)
            .setShowClose(true)
            .setMessage("这篇绘本生字较多，读起来可能会有挑战性，暂时不建议阅读，快去读一读推荐的绘本吧！")
            .setSingle(false).setOnClickBottomListener(object :
                LockAlertDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    dialog.dismiss()
                    this@PictureBookActivityV2.finish();
                    // The main activity is asked to show its reading view only if its static
                    // instance exists and has not been destroyed.
                    var _instance = QDMainActivity.instance;
                    if (_instance != null && _instance.isDestroyed) {
                        _instance = null;
                    }
                    _instance?.showRead()
                }

                override fun onNegtiveClick() {
                    dialog.dismiss()
                    showCalculateDialog(item)
                }
            }).show()
    }

    /**
     * Both buttons dismiss the dialog first. Only the right button goes on to caching and word
     * study.
     */
    fun showCalculateDialog(item: PictureListBean) {
        val dialog = JisuanDialog(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setLeftBtnText("取消")
        dialog.setRightBtnText("确定")
        dialog.setSimpleCalculate(true)
        dialog.setMessage("为避免孩子误操作,请回答以下问题:")
        dialog.setCalculateOnRight(true)
        dialog.setOnClickBottomListener(object :
                JisuanDialog.OnClickBottomListener {
                override fun onLeftClick() {
                    dialog.dismiss()
                }

                override fun onRightClick() {
                    dialog.dismiss()
                    // getCache is asynchronous, so word study opens right away while images and
                    // audio load in the background. This activity is not finished, so the cache
                    // reply still gets past its isFinishing check.
                    getCache(item.id)
                    gotoStudyWordActivity(item)
                }
            }).show()
    }

    /**
     * Each call starts its own plain thread. Inside the lambda, this is still the activity, used
     * as the context for cache checks and downloads.
     */
    private fun setCacheFile(cacheBean: CacheBean) {
        // 创建并启动线程
        val thread = Thread {


            for (article in cacheBean.wordArray) {
                // The file name joins pinyin and tone. If that contains ü, the ü is replaced
                // before lookup. For example, "lü" with tone 4 becomes "lzlh4", looked up as the
                // raw resource "lzlh4" and the remote file "lzlh4.mp3".
                val pinyin = article.pinyin + article.tone
                var word = pinyin
                if (word.contains("ü")) {
                    word = word.replace("ü", "zlh");
                }
                val wordMp3 = word + ".mp3"


                val remoteKey = RemoteFileCache.buildRemoteKey("http://cdn.example/audioNewBz/ownwordNew/",
                    wordMp3);



                // A word is downloaded only when it is neither bundled as a raw resource nor held
                // as a valid mp3 in the remote file cache.
                if (!fileIsExists(word) &&
                    !RemoteFileCache.hasValidCache(this, remoteKey, "mp3")) {
                    Log.d(
                        "PreCache",
                        "onResponse12221: 第一关不存在-- ${article.word}--$pinyin"
                    )
                    RemoteFileCacheDownloader.downLoadFromServer(
                        this,
                        "http://cdn.example/audioNewBz/ownwordNew/",
                        wordMp3
                    )
                } else {
                    Log.d("PreCache", "onResponse12221: 第一关存在-- ${article.word}--$pinyin")
                }


                // The second audio clip is keyed by the word's id. Its bundled name is the prefix
                // plus the id, and its remote name is the id plus ".mp3".
                val audio = "zlh${article.id}"
                val word3 = article.id.toString() + ".mp3";
                val remoteKey3 = RemoteFileCache.buildRemoteKey(
                    "https://cdn.example/audioNewBz/testReadLoudnormIQnNew/",
                    word3
                );

                // The bundled resource is checked before the remote cache. Both found cases only
                // log.
                if (!fileIsExists(audio)) {
                    if (!RemoteFileCache.hasValidCache(this, remoteKey3, "mp3")) {
                        Log.d(
                            "PreCache",
                            "onResponse12221: 第三关不存在-- ${article.word}--$audio"
                        )
                        RemoteFileCacheDownloader.downLoadFromServer(
                            this,
                            "https://cdn.example/audioNewBz/testReadLoudnormIQnNew/",
                            word3
                        )
                    } else {
                        Log.d("PreCache", "onResponse12221: 第三关存在-- ${article.word}--$audio")
                    }
                } else {
                    Log.d("PreCache", "onResponse12221: 第三关存在-- ${article.word}--$audio")
                }

            }
        }

        thread.start()


    }

    /**
     * Scans the fields of R.raw by reflection on every call and compares each name exactly, with
     * no extension. Any exception is printed and treated as absent.
     */
    fun fileIsExists(filename: String): Boolean {
        val fields = R.raw::class.java.declaredFields
        try {
            for (field in fields) {
                if (field.name == filename) {
                    return true
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Requests the cache data for one book id. The reply is handled on the callback, where a
     * finishing activity skips all work.
     */
    fun getCache(id: Int) {
        val map = HashMap<String, String>()
        map["id"] = id.toString()
        ApiService.getInstance(this)
            .getUid("article/getCache", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(
                    call: Call<JSONObject?>,
                    response: Response<JSONObject?>
                ) {

                    dismissLoading()
                    if (isFinishing) {
                        return
                    }

                    val res = HttpResult(response.body())
                    if (res.isSuccess) {
                        val article = JSON.parseObject(res.dataStr, CacheBean::class.java)
                        for (url in article.imageArray) {
                            // Glide uses the application context, so preloads are not tied to this
                            // activity's lifecycle. RESOURCE keeps the decoded image in the disk
                            // cache.
                            Glide.with(QDApplication.getContext())
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .preload()
                        }
                        // Called only after a successful parse. It hands the word list to the
                        // background downloader.
                        setCacheFile(article);
                    } else {
                        CustomToast.showToast(this@PictureBookActivityV2, res.msg, 2000)
                    }
                }

                override fun onFailure(
                    call: Call<JSONObject?>,
                    t: Throwable
                ) {
                    dismissLoading()
                    CustomToast.showToast(
                        this@PictureBookActivityV2,
                        "网络错误，加载失败", 2000
                    )
                }
            })
    }

    /**
     * The selected category id is forwarded through selectData to getPictureDetailData.
     */
    fun getPictureData(selectId: Int) {
        selectData(selectId)
    }

    private fun selectHaveToBeCompletedData(id: Int) {
        getPictureDetailData(id)
    }

    private fun selectData(id: Int) {
        getPictureDetailData(id)
    }

    private fun getPictureTypeData() {
        val map = HashMap<String, String>()
        map["type"] = "-1"
        ApiService.getInstance(this@PictureBookActivityV2)
            .getUid("articleListV2/listByType", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(
                    call: Call<JSONObject?>,
                    response: Response<JSONObject?>
                ) {
                    dismissLoading()
                    if (isFinishing) {
                        return
                    }
                    val res = HttpResult(response.body())
                    if (res.isSuccess) {
                        val bean = JSONObject.toJavaObject(
                            JSONObject.parseObject(
                                res.dataStr.toString()
                            ), PictureBook::class.java
                        )
                        getPictureDetailTypeData()
                    } else {
                        CustomToast.showToast(this@PictureBookActivityV2, res.msg, 2000)
                    }
                }

                override fun onFailure(
                    call: Call<JSONObject?>,
                    t: Throwable
                ) {
                    dismissLoading()
                    CustomToast.showToast(
                        this@PictureBookActivityV2,
                        "网络错误，加载失败", 2000
                    )
                }
            })
    }

    /**
     * Loads the category list. Unlike getCache, this callback does not dismiss a loading
     * indicator.
     */
    private fun getPictureDetailTypeData() {
        val map = HashMap<String, String>()
        map["type"] = "-1"
        ApiService.getInstance(this@PictureBookActivityV2)
            .getUid("articleListV2/typeList", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(
                    call: Call<JSONObject?>,
                    response: Response<JSONObject?>
                ) {
                    if (isFinishing) {
                        return
                    }
                    val res = HttpResult(response.body())
                    if (res.isSuccess) {

                        val dataList =
                            JSONObject.parseArray(res.dataListStr, ArticleType::class.java)

                        // Setting new models replaces the whole category list, so each onResume
                        // rebuilds it and the checked state comes only from the lines below.
                        leftSetup?.models = dataList

                        // Checking a row fires onChecked, which is what loads the books. With no
                        // selectType, the first category is used.
                        if (selectType.isNullOrEmpty()) {//选中第一个
                            leftSetup?.setChecked(0,true)
                        } else {
                            runCatching {
                                leftSetup?.models?.let {
                                    // indexOfFirst gives -1 when no category has a matching type.
                                    // runCatching keeps any exception from this block out of the
                                    // callback.
                                    val position = it.indexOfFirst { data ->
                                        (data as ArticleType).type == selectType
                                    }
                                    leftSetup?.setChecked(position,true)
                                }
                            }
                        }
                    } else {
                        CustomToast.showToast(this@PictureBookActivityV2, res.msg, 2000)
                    }
                }

                override fun onFailure(
                    call: Call<JSONObject?>,
                    t: Throwable
                ) {
                    CustomToast.showToast(
                        this@PictureBookActivityV2,
                        "网络错误，加载失败", 2000
                    )
                }
            })
    }

    private fun getPictureDetailData(type: Int) {
        val map = HashMap<String, String>()
        map["type"] = type.toString()
        // Recorded before sending, so if the user checks A and then B, A's late reply no longer
        // matches and is dropped. Failures still show a toast whatever the id.
        requestedDetailType = type
        ApiService.getInstance(this).getUid("articleListV2/listByType", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(
                    call: Call<JSONObject?>,
                    response: Response<JSONObject?>
                ) {
                    if (isFinishing || type != requestedDetailType) {
                        return
                    }
                    val res = HttpResult(response.body())
                    if (res.isSuccess) {

                        val dataList = JSONObject.parseArray(
                            res.dataListStr, PictureListBean::class.java
                        )
                        contentSetup?.models = dataList
                        // Jumps back to the top only when the new list has items.
                        if (dataList.isNotEmpty()) {
                            contentRv.scrollToPosition(0)
                        }
                    } else {
                        CustomToast.showToast(this@PictureBookActivityV2, res.msg, 2000)
                    }
                }

                override fun onFailure(
                    call: Call<JSONObject?>,
                    t: Throwable
                ) {
                    CustomToast.showToast(
                        this@PictureBookActivityV2,
                        "网络错误，加载失败", 2000
                    )
                }
            })
    }


    companion object {
        /**
         * A null selectType makes the screen check the first category.
         */
        fun startActivity(context: Context, selectType: String?) {
            val intent = Intent(context, PictureBookActivityV2::class.java)
            intent.putExtra("selectType", selectType)
            context.startActivity(intent)
        }
    }
}
