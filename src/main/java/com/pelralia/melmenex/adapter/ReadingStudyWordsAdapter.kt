/*
 * Binds a list of study words to a fixed grid of square cells for an Android list view. Each cell
 * shows the word, optional pinyin, a background chosen by study status, and optional video and
 * misreading play buttons. getCount either follows the word list or returns line*col cells,
 * padding the extra cells with empty words. getView reuses cells through ViewHolder and resets
 * each one to its layout's base style. It then applies, in order, column- and screen-dependent
 * sizes, per-position font styles, check colour, buttons and background, so each later step
 * overrides the earlier ones. Apart from showPinyin, which refreshes itself, callers change fields
 * such as col, page, flag, `object`, viewType or wordVideoMap and must then call
 * notifyDataSetChanged.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import cn.view.SquareLayout

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.ArticleDetail
import com.pelralia.melmenex.bean.FontInfoBean
import com.pelralia.melmenex.bean.FontStyleBean
import com.pelralia.melmenex.bean.Word
import com.pelralia.melmenex.bean.videoInfo
import com.pelralia.melmenex.view.ColorProgressTextView

import java.util.HashMap
import java.util.Locale

/**
 * The primary constructor leaves fontStyleList empty and wordVideoMap null; each secondary
 * constructor below fills one of them.
 */
class ReadingStudyWordsAdapter(private val dataList: ArrayList<Word>, context: Context) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The column count picks both the cell layout and the text sizes: 8 and 9 have their own
     * values, and every other number, including the default 6, uses the six-column ones.
     */
    var col = 6
    /**
     * Compared with the numeric keys of `object` to find this page's misreading entry when flag is
     * 2.
     */
    var page=0
    /**
     * Equal values return early so no redraw happens; a real change redraws every visible cell.
     */
    var showPinyin = false
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }
    /**
     * Only the value 2 enables the misreading play button in getView.
     */
    var flag=0
    /**
     * Keys are page numbers as strings, and each value is a JSON object whose first non-null value
     * parses to ArticleDetail.MisReadDetailMap; a non-numeric key makes toInt throw
     * NumberFormatException during getView.
     */
    var `object`: JSONObject? =null//误读
    /**
     * When 0, the grid size follows dataList; any positive value fixes the cell count at line*col.
     */
    private var line = 0
    private var mContext: Context
    private var fontStyleList = ArrayList<FontStyleBean>()//字体风格列表
    var wordVideoMap: Map<String, videoInfo>? = null // 单词与视频信息的映射
    /**
     * A value of 1 turns on the per-word video button, looked up in wordVideoMap by word id.
     */
    var viewType=0
    /**
     * The primary constructor and its init block run first, so mContext and the inflater exist
     * before the style list is stored.
     */
    constructor(
        dataList: ArrayList<Word>, fontStyleList: ArrayList<FontStyleBean>,
        context: Context
    ) : this(dataList, context) {
        this.fontStyleList = fontStyleList
    }

    constructor(
        dataList: ArrayList<Word>, wordVideoMap: Map<String, videoInfo>?,
        context: Context
    ) : this(dataList, context) {
        this.wordVideoMap = wordVideoMap
    }

    init {
        this.mContext = context
    }

    /**
     * Only stores the sizes; cells are not redrawn until the caller calls notifyDataSetChanged.
     */
    fun setLineAndCol(line: Int, col: Int) {
        this.line = line
        this.col = col
    }

    override fun getCount(): Int {
        return if (line > 0) line * col else dataList.size
    }

    override fun getItem(position: Int): Any {
        // Positions past the data exist only when line*col exceeds dataList.size, and they return
        // a new empty word instead of throwing.
        return if (position >= dataList.size) Word.emptyWord() else dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Binds one cell. First it resets the cell's style, then it sizes and styles the text, fills
     * word and pinyin, decides colour and button visibility, and sets the status background. Each
     * step may override the ones before it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: ViewHolder? = null
        // A recycled view keeps the layout it was inflated with, and only new views read col here.
        if (convertView == null) {
            holder = ViewHolder()
            when (col) {
                8 -> convertView = inflater.inflate(R.layout.item_word_study8, null)
                9 -> convertView = inflater.inflate(R.layout.item_word_study9, null)
                else -> convertView = inflater.inflate(R.layout.item_word_study6, null)
            }
            holder.tv = convertView!!.findViewById(R.id.tv)
            holder.tvPinyin = convertView.findViewById(R.id.tv_pinyin)
            holder.vSymbol = convertView.findViewById(R.id.vSymbol)
            holder.root = convertView.findViewById(R.id.root_sq)
            holder.sp = convertView.findViewById(R.id.single_play_btn)
            holder.vp = convertView.findViewById(R.id.single_play_voice_btn)
            // Captures the layout's own typeface and pixel size once for each inflated view, so
            // every later bind can restore them and a reused cell never keeps the previous item's
            // style.
            holder.baseTvTypeface = holder.tv!!.typeface
            holder.basePinyinTypeface = holder.tvPinyin!!.typeface
            holder.baseTvSize = holder.tv!!.textSize
            holder.basePinyinSize = holder.tvPinyin!!.textSize
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // This reset must come before the branches below, because they change colour, typeface or
        // size only in some cases.
        holder.tv!!.setTextColor(Color.parseColor("#000000"))
        holder.tvPinyin!!.setTextColor(Color.parseColor("#000000"))
        holder.tv!!.typeface = holder.baseTvTypeface
        holder.tvPinyin!!.typeface = holder.basePinyinTypeface
        // The base sizes were read in pixels, so COMPLEX_UNIT_PX restores them unchanged; the
        // overrides below use dp.
        holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.baseTvSize)
        holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.basePinyinSize)
        // On large screens the isChecked flag in a private preferences file picks the smaller size
        // set. With the flag off, the larger set applies only on API 26 and above, and below that
        // the layout's base sizes stay.
        if (isPad(mContext)){//pad
            var isChecked = false
            isChecked = mContext.getSharedPreferences("绘本全览设置", Context.MODE_PRIVATE).getBoolean("isChecked", false)
            if (isChecked){
                when(col){
                    8-> {
                        holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34f)
                        holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                    }
                    9-> {
                        holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
                        holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    }
                    else-> {
                        holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f)
                        holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
                    }
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    when(col){
                        8-> {
                            holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 44f)
                            holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
                        }
                        9-> {
                            holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f)
                            holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
                        }
                        else-> {
                            holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 61f)
                            holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 38f)
                        }
                    }
                }
            }

        }else{
            // On phones the dp sizes apply only below API 26; from API 26 on, the layout's own
            // sizes are kept.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                when(col){
                    8-> {
                        holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                        holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    }
                    9-> {
                        holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                        holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    }
                    else-> {
                        holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
                        holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    }
                }
            }
        }
        Log.d("TAG", "initWordData323: $position:$fontStyleList")
        var fontFamily: String?

        for (i in fontStyleList.indices) {
            val fontStyleBean = fontStyleList[i]
            val wordIndex = fontStyleBean.wordIndex
            if (wordIndex.contains(position)) {//判断当前item是否在该字体风格的位置列表中
                var fontStyle: FontInfoBean = fontStyleBean.fontStyle
                // parseColor throws IllegalArgumentException if the style's colour string cannot
                // be parsed.
                holder.tv!!.setTextColor(fontStyle.color.let { Color.parseColor(it.fontStyleValue) })
                holder.tvPinyin!!.setTextColor(fontStyle.color.let { Color.parseColor(it.fontStyleValue) })
                //获取字体的名称
                fontFamily = "fonts/" + fontStyle.fontFamily.fontStyleValue + ".ttf"
                // The font is loaded from assets/fonts each time a styled cell is bound, and
                // createFromAsset throws if the file is missing.
                val font = Typeface.createFromAsset(mContext.assets, fontFamily)
                holder.tv!!.typeface = font
                holder.tvPinyin!!.typeface = font
                // These sizes are the unstyled dp values times the style's fontSize factor,
                // rounded, and unlike the unstyled path they apply on every API level. For
                // example, a factor of 1.5 on a phone at 6 columns gives round(30*1.5)=45 dp for
                // the word and 27 dp for pinyin.
                if (isPad(mContext)){//pad
                    var isChecked = false
                    isChecked = mContext.getSharedPreferences("绘本全览设置", Context.MODE_PRIVATE).getBoolean("isChecked", false)
                    if (isChecked){
                        when(col){
                            8-> {
                                // fontStyleValue is parsed with toFloat, which throws
                                // NumberFormatException on non-numeric text.
                                holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(34* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                                holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(22* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                            }
                            9-> {
                                holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(30* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                                holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(20* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                            }
                            else-> {
                                holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(40* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                                holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(26* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                            }
                        }
                    }else{
                        when(col){
                            8-> {
                                holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(44* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                                holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(28* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                            }
                            9-> {
                                holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(40* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                                holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(26* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                            }
                            else-> {
                                holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(61* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                                holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(38* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                            }
                        }
                    }
                }else{
                    when(col){
                        8-> {
                            holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(24* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                            holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(15* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                        }
                        9-> {
                            holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(20* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                            holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(14* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                        }
                        else-> {
                            holder.tv!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(30* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                            holder.tvPinyin!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(18* fontStyle.fontSize.fontStyleValue.toFloat()).toFloat())
                        }
                    }
                }
            }
        }

        val word: Word
        // Padding positions get an empty word and skip the video lookup.
        if (position >= dataList.size) {
            word = Word.emptyWord()
        } else {
            word = dataList[position]
            // The video button shows only for a non-empty word whose id, as a string, is a key in
            // wordVideoMap with a non-null value; every other case hides it while keeping its
            // space.
            if (viewType==1){
                if (!TextUtils.isEmpty(word.word)){
                    if (wordVideoMap!=null){
                        val videoInfo=wordVideoMap!![word.id.toString()]
                        if (videoInfo!=null){
                            judgeWhetherHasVideo(holder)
                        }else{
                            holder.sp!!.visibility = View.INVISIBLE
                        }
                    }else{
                        holder.sp!!.visibility = View.INVISIBLE
                    }
                }else{
                    holder.sp!!.visibility = View.INVISIBLE
                }
            }
        }
        val wordStr = word.word
        val pinyinW = word.phoneticForSymbols


        // GONE removes the pinyin row from the cell's layout, while the INVISIBLE cases below keep
        // its space.
        if (!showPinyin) {
            holder.tvPinyin!!.visibility = View.GONE
            holder.tv!!.text = wordStr
        } else {
            // A word with id -1 and text "—" is drawn by the vSymbol view instead of as text, with
            // blank pinyin space under it.
            if (word.id == -1 && wordStr == "—") {// 准备用来替换掉的破折号
                holder.vSymbol!!.visibility = View.VISIBLE
                holder.tv!!.text = ""
                holder.tvPinyin!!.visibility = View.INVISIBLE
            } else {
                holder.vSymbol!!.visibility = View.GONE
                holder.tv!!.text = wordStr
                if (!TextUtils.isEmpty(pinyinW)) {
                    holder.tvPinyin!!.visibility = View.VISIBLE
                    holder.tvPinyin!!.text = pinyinW
                } else {
                    holder.tvPinyin!!.visibility = View.INVISIBLE
                }
            }
        }
        // A checked word is drawn blue. Otherwise a word keeps the colour its font style set in
        // the loop above, and a word with no style is black.
        val check = word.check
        if (check){
            holder.tv!!.setTextColor(Color.parseColor("#079EFA"))
            holder.tvPinyin!!.setTextColor(Color.parseColor("#000000"))
        }else if (fontStyleList.none { it.wordIndex.contains(position) }){
            holder.tv!!.setTextColor(Color.parseColor("#000000"))
            holder.tvPinyin!!.setTextColor(Color.parseColor("#000000"))
        }

        // The button is hidden on every bind, so a reused cell shows it only when the checks below
        // match this position.
        holder.vp!!.visibility = View.INVISIBLE
        if(flag==2){
            if (`object`!=null){
                var map: Map<String, Any> = HashMap<String, Any>()
                map = `object`!!

                // Every entry is scanned, but only the one whose key equals page is parsed, and
                // within it only the first non-null value counts. For example, with page 2 and
                // object {"2": {"a": {"index": 5}}}, only the cell at position 5 shows the button.
                for ((key, value) in map) {
                    val page1 = key.toInt()
                    if (page1==page){
                        var mMap: Map<String, Any> = HashMap<String, Any>()
                        mMap = JSONObject.parseObject(value.toString())

                        // An inner object with no non-null value is skipped.
                        val result = getFirstOrNull(mMap) ?: continue
                        val obj = JSONObject.parseObject(result.toString())
                        val data = JSON.parseObject(obj.toString(), ArticleDetail.MisReadDetailMap::class.java)
                        if (position==data.index){
                            holder.vp!!.visibility = View.VISIBLE
                            Log.d("TAG", "getView111: $position")
                        }
                    }
                }
            }
        }

        // Statuses 0, 4, -1 and -2 always use the plain cell. For statuses 1 and 2, isClick takes
        // priority over the status's own drawable.
        if (word.status == 0 || word.status == 4 || word.status == -1 || word.status == -2){
            holder.root!!.setBackgroundResource(R.drawable.cell_know)
        }else if (word.status == 1){//已掌握
            if (word.isClick){
                holder.root!!.setBackgroundResource(R.drawable.cell_click)
            }else{
                holder.root!!.setBackgroundResource(R.drawable.cell_know)
            }
        }else if (word.status == 2){//答不上来
            if (word.isClick){
                holder.root!!.setBackgroundResource(R.drawable.cell_click)
            } else {
                holder.root!!.setBackgroundResource(R.drawable.cell_unknow)
            }
        }

        return convertView
    }

    // 显示单词播放按钮，并添加点击播放事件
    private fun judgeWhetherHasVideo(
        holder: ViewHolder
    ) {
        holder.vp!!.visibility = View.INVISIBLE
        holder.sp!!.visibility = View.VISIBLE
        // The listener is read when the button is tapped, so a listener set after binding is still
        // called; the callback gets no position or word.
        holder.sp!!.setOnClickListener {
            if (onClickBottomListener != null) {
                onClickBottomListener!!.onPositiveClick()
            }
        }
    }

    fun getOnClickBottomListener(): OnClickBottomListener? {
        return onClickBottomListener
    }

    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?) {
        this.onClickBottomListener = onClickBottomListener
    }

    /**
     * Same as the setter, but returns the adapter so calls can be chained.
     */
    fun withOnClickBottomListener(onClickBottomListener: OnClickBottomListener?): ReadingStudyWordsAdapter {
        this.onClickBottomListener = onClickBottomListener
        return this
    }


    /**
     * Called from the video play button of any cell; it receives no arguments.
     */
    interface OnClickBottomListener {
        fun onPositiveClick()
    }



    /**
     * One instance is stored as the tag of each inflated cell and reused with it.
     */
    inner class ViewHolder {
        var tv: ColorProgressTextView? = null
        //当show pingying为true时，可能没有拼音
        var tvPinyin: ColorProgressTextView? = null
        var vSymbol: View? = null
        var root: SquareLayout? = null
        var sp: ImageView? = null//单词视频播放按钮
        var vp: ImageView? = null//播放误读语音
        /**
         * These are the styles captured at inflation, used by getView as the reset baseline on
         * every bind.
         */
        var baseTvTypeface: Typeface? = null
        var basePinyinTypeface: Typeface? = null
        var baseTvSize = 0f
        var basePinyinSize = 0f
        /**
         * tv must already be set or the !! throws, while a null tvPinyin is allowed.
         */
        fun clean() {
            tv!!.text = null
            tvPinyin?.text = null
        }
    }

    private var clickListener: OnItemClick?= null

    fun setClickListener(clickListener: OnItemClick?) {
        this.clickListener = clickListener
    }

    interface OnItemClick {
        fun click(pos: Int, btnPos: Int)
    }

    /**
     * Read at tap time by the click handler that judgeWhetherHasVideo installs.
     */
    private var onClickBottomListener: OnClickBottomListener? = null

    private fun convertToneToMark(pinyinWithoutTone: String?, toneNumber: Int): String? {
        if (pinyinWithoutTone == null || pinyinWithoutTone.length == 0) return pinyinWithoutTone
        if (toneNumber < 1 || toneNumber > 4) return pinyinWithoutTone  // 无声调或不支持的声调

        // 定义元音及其对应带声调的字符（顺序：第一声, 第二声, 第三声, 第四声）
        val tonesMap = arrayOf(
            charArrayOf('ā', 'á', 'ǎ', 'à'), // a
            charArrayOf('ō', 'ó', 'ǒ', 'ò'), // o
            charArrayOf('ē', 'é', 'ě', 'è'), // e
            charArrayOf('ī', 'í', 'ǐ', 'ì'), // i
            charArrayOf('ū', 'ú', 'ǔ', 'ù'), // u
            charArrayOf('ǖ', 'ǘ', 'ǚ', 'ǜ')  // ü
        )

        val lower = pinyinWithoutTone.lowercase(Locale.getDefault())
        var vowelPos = -1
        var vowelChar: Char? = null

        // 按拼音标调规则查找元音位置：优先 a > o > e > (i/u/ü)
        vowelPos = lower.indexOf('a')
        if (vowelPos >= 0) vowelChar = 'a'
        else {
            vowelPos = lower.indexOf('o')
            if (vowelPos >= 0) vowelChar = 'o'
            else {
                vowelPos = lower.indexOf('e')
                if (vowelPos >= 0) vowelChar = 'e'
                else {
                    // 在 i 和 u 之间，标在后一个位置的元音上（即音节末尾的元音）
                    for (i in lower.length - 1 downTo 0) {
                        val c = lower[i]
                        if (c == 'i' || c == 'u' || c == 'ü' || c == 'v') {
                            vowelPos = i
                            vowelChar = c
                            break
                        }
                    }
                }
            }
        }

        if (vowelChar == null || vowelPos < 0) return pinyinWithoutTone // 无法处理

        val arrIndex = when (vowelChar) {
            'a' -> 0
            'o' -> 1
            'e' -> 2
            'i' -> 3
            'u' -> 4
            'ü', 'v' -> 5
            else -> -1
        }
        if (arrIndex < 0) return pinyinWithoutTone

        val toneChar = tonesMap[arrIndex][toneNumber - 1]
        val sb = StringBuilder(lower)
        sb.setCharAt(vowelPos, toneChar)
        return sb.toString()
    }

    companion object {
        /**
         * Masks the size bits of screenLayout, so both large and xlarge screens count as tablets
         * and normal or small ones do not.
         */
        fun isPad(context: Context): Boolean {
            val screenLayout = context.resources.configuration.screenLayout
            return (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        /**
         * Returns the first non-null value in the map's iteration order, or null for an empty map
         * or one whose values are all null.
         */
        private fun getFirstOrNull(map: Map<String, Any>): Any? {
            var firstValue: Any? = null
            for ((_, value) in map) {
                firstValue = value
                if (firstValue != null) {
                    break
                }
            }
            return firstValue
        }
    }



}
