/*
 * Shows a picture book in landscape as a swipeable pager whose pages are PNG images in an asset
 * folder, with a JSON manifest in the same folder that lists each page's tappable items. onCreate
 * takes the folder and JSON name from the intent or the defaults, parses the manifest with Gson
 * and installs a new BookPagerAdapter. If that fails, it falls back to the first folder found by
 * discoverBooks, or closes the activity when there is none. Each page holder treats a release
 * within touch slop as a tap, maps it back into image pixels by inverting the fit from
 * computeCenterCrop, then scales it into the manifest's 0..1000 space. The topmost clickable item
 * whose polygon contains the point goes to playForItem, which builds an audio address from the
 * item's pinyin or audio key.
 */
package com.pelralia.melmenex.activity

import android.content.pm.ActivityInfo
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.drarolix.util.SoundUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.picturebook.PictureBookJsonItem
import com.pelralia.melmenex.bean.picturebook.PictureBookJsonPage
import com.pelralia.melmenex.bean.picturebook.PictureBookPageManifest
import com.pelralia.melmenex.view.CustomToast

import kotlin.math.abs
import kotlin.math.max

class LandscapePictureBookTestActivity : SqBaseActivity() {

    companion object {
        /**
         * Intent extra keys; in onCreate a missing, empty or whitespace-only value falls back to
         * DEFAULT_ASSET_DIR or DEFAULT_JSON_NAME.
         */
        const val EXTRA_ASSET_DIR = "asset_dir"
        const val EXTRA_JSON_NAME = "json_name"

        private const val TAG = "PB_LandscapeTest"
        private const val DEFAULT_ASSET_DIR = "p1"
        private const val DEFAULT_JSON_NAME = "book1.json"
    }

    /**
     * One discovered book: a top-level asset folder and the JSON name resolveJsonName found in it.
     * showSwitchDialog compares both fields with currentAssetDir and currentJsonName to preselect
     * a row.
     */
    private data class BookEntry(
        val assetDir: String,
        val jsonName: String
    )

    /**
     * Uniform scale and offsets that fit an image of intrinsic size over a view; a view point maps
     * to image pixels as (v - d) / scale.
     */
    private data class CenterCropParams(
        val scale: Float,
        val dx: Float,
        val dy: Float
    )

    override fun setOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private lateinit var vpBook: ViewPager2
    private lateinit var tvPageIndex: TextView
    private lateinit var tvSwitchBook: TextView

    /**
     * Manifest currently shown; null until the first successful loadBook, so the page callback
     * ignores selections before then.
     */
    private var book: PictureBookPageManifest? = null
    /**
     * Overwritten by loadBook only after the manifest parses, so after a failed switch these still
     * name the previous book.
     */
    private var currentAssetDir: String = DEFAULT_ASSET_DIR
    private var currentJsonName: String = DEFAULT_JSON_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landscape_picture_book_test)

        vpBook = findViewById(R.id.vpBook)
        tvPageIndex = findViewById(R.id.tvPageIndex)
        tvSwitchBook = findViewById(R.id.tvSwitchBook)

        findViewById<ImageView>(R.id.ivNavigationBack).setOnClickListener {
            finish()
        }

        // trim plus ifEmpty makes null, empty and whitespace-only extras all take the default.
        currentAssetDir = intent.getStringExtra(EXTRA_ASSET_DIR)?.trim().orEmpty().ifEmpty { DEFAULT_ASSET_DIR }
        currentJsonName = intent.getStringExtra(EXTRA_JSON_NAME)?.trim().orEmpty().ifEmpty { DEFAULT_JSON_NAME }

        tvSwitchBook.setOnClickListener { showSwitchDialog() }

        vpBook.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull keeps the log line from throwing if position is outside the page list.
                val manifest = book ?: return
                updatePageLabel(position, manifest.pages.size)
                Log.d(TAG, "pageSelected index=$position pageId=${manifest.pages.getOrNull(position)?.pageId}")
            }
        })

        // Falls back to the first book from discoverBooks; only when no book is discovered at all
        // does the activity show a toast and finish.
        val ok = loadBook(currentAssetDir, currentJsonName)
        if (!ok) {
            val firstBook = discoverBooks().firstOrNull()
            if (firstBook != null) {
                loadBook(firstBook.assetDir, firstBook.jsonName)
            } else {
                CustomToast.showToast(this, "未找到可用绘本资源", 2000)
                finish()
            }
        }
    }

    private fun updatePageLabel(current: Int, total: Int) {
        // The pager counts from zero but the label counts from one, e.g. position 0 of 12 pages
        // reads "1 / 12".
        tvPageIndex.text = "${current + 1} / $total"
    }

    /**
     * Returns true only when a JSON name was resolved and the file was read, parsed and bound to
     * the pager; any exception along the way is logged and becomes false.
     */
    private fun loadBook(assetDir: String, jsonName: String): Boolean {
        // May replace the requested name with the first .json in the folder, so the name stored on
        // success can differ from the one passed in.
        val resolvedJsonName = resolveJsonName(assetDir, jsonName)
        if (resolvedJsonName.isBlank()) {
            Log.d(TAG, "loadBook failed: no json in assets/$assetDir")
            return false
        }

        val path = "$assetDir/$resolvedJsonName"
        return try {
            // use closes the reader even if readText throws.
            val json = assets.open(path).bufferedReader().use { it.readText() }
            val loaded = Gson().fromJson(json, PictureBookPageManifest::class.java)
            book = loaded
            currentAssetDir = assetDir
            currentJsonName = resolvedJsonName
            tvSwitchBook.text = "绘本：$assetDir"
            Log.d(
                TAG,
                "loaded manifest assetDir=$assetDir json=$resolvedJsonName bookId=${loaded.bookId}, mode=${loaded.mode}, pages=${loaded.pages.size}"
            )

            // A fresh adapter per load replaces every page holder; the label is set here directly
            // rather than through the page callback.
            vpBook.adapter = BookPagerAdapter(loaded, assetDir)
            vpBook.setCurrentItem(0, false)
            updatePageLabel(0, loaded.pages.size)
            true
        } catch (e: Exception) {
            Log.d(TAG, "loadBook failed: assetDir=$assetDir json=$resolvedJsonName err=${e.message}")
            false
        }
    }

    /**
     * Returns the preferred name if the folder lists it exactly (case-sensitive), else the first
     * entry ending in .json in any letter case, else an empty string. A failed listing counts as
     * an empty folder. E.g. preferred "book1.json" in a folder holding ["1.png", "Story.JSON"]
     * gives "Story.JSON".
     */
    private fun resolveJsonName(assetDir: String, preferred: String): String {
        val files = try {
            assets.list(assetDir)?.toList().orEmpty()
        } catch (_: Exception) {
            emptyList()
        }

        if (preferred.isNotBlank() && files.contains(preferred)) return preferred

        return files.firstOrNull { it.endsWith(".json", ignoreCase = true) }.orEmpty()
    }

    /**
     * Keeps top-level asset entries whose names start with "p" and hold a resolvable JSON, then
     * sorts them by name as strings, so "p10" comes before "p2".
     */
    private fun discoverBooks(): List<BookEntry> {
        val topLevel = try {
            assets.list("")?.toList().orEmpty()
        } catch (_: Exception) {
            emptyList()
        }
        val dirs = topLevel.filter { it.startsWith("p") }
        return dirs.mapNotNull { dir ->
            val json = resolveJsonName(dir, "")
            if (json.isBlank()) null else BookEntry(dir, json)
        }.sortedBy { it.assetDir }
    }

    private fun showSwitchDialog() {
        val books = discoverBooks()
        if (books.isEmpty()) {
            CustomToast.showToast(this, "没有可切换的绘本", 2000)
            return
        }

        val labels = books.map { "${it.assetDir} / ${it.jsonName}" }.toTypedArray()
        // coerceAtLeast(0) turns a not-found -1 into preselecting the first row.
        val currentIndex = books.indexOfFirst {
            it.assetDir == currentAssetDir && it.jsonName == currentJsonName
        }.coerceAtLeast(0)

        AlertDialog.Builder(this)
            .setTitle("选择绘本(assets)")
            .setSingleChoiceItems(labels, currentIndex) { dialog, which ->
                val selected = books[which]
                // The result of loadBook is not used here; on failure it only logs.
                dialog.dismiss()
                loadBook(selected.assetDir, selected.jsonName)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * One page per manifest entry. The class is inner so its holders can reach the activity's
     * Glide context, computeCenterCrop, pointInQuad and playForItem.
     */
    private inner class BookPagerAdapter(
        private val manifest: PictureBookPageManifest,
        private val assetDir: String
    ) : RecyclerView.Adapter<BookPagerAdapter.PageVH>() {

        override fun getItemCount(): Int = manifest.pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageVH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_picture_book_page, parent, false)
            return PageVH(v)
        }

        override fun onBindViewHolder(holder: PageVH, position: Int) {
            holder.bind(manifest.pages[position], position)
        }

        /**
         * Holders are reused: page and the intrinsic sizes are overwritten on each bind, while the
         * touch-down coordinates last for one gesture.
         */
        inner class PageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val ivPage: android.widget.ImageView = itemView.findViewById(R.id.ivPage)
            private var page: PictureBookJsonPage? = null
            /**
             * Intrinsic image size in pixels. It starts at 1 so that hitTest never divides by
             * zero.
             */
            private var intrinsicW: Int = 1
            private var intrinsicH: Int = 1

            /**
             * Distance in pixels a finger may move and still count as a tap; shared by the move
             * and up branches.
             */
            private val touchSlop = ViewConfiguration.get(itemView.context).scaledTouchSlop
            private var touchDownX: Float = 0f
            private var touchDownY: Float = 0f

            init {
                itemView.isClickable = true
                itemView.isFocusable = true
                itemView.setOnTouchListener { v, ev ->
                    when (ev.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            touchDownX = ev.x
                            touchDownY = ev.y
                            Log.d(TAG, "touchDown pageId=${page?.pageId} view=(${touchDownX.toInt()},${touchDownY.toInt()})")
                            // Claims the gesture from the pager at touch-down so small jitter is
                            // not taken as a swipe; returning true keeps this view receiving the
                            // rest of the gesture.
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                            true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val dx = ev.x - touchDownX
                            val dy = ev.y - touchDownY
                            // Once movement passes the slop on either axis, the pager may
                            // intercept again and take over the swipe; until then the events are
                            // consumed here.
                            if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                                v.parent?.requestDisallowInterceptTouchEvent(false)
                                false
                            } else true
                        }

                        MotionEvent.ACTION_UP -> {
                            Log.d(TAG, "touchUp pageId=${page?.pageId} view=(${ev.x.toInt()},${ev.y.toInt()})")
                            // Both axes must stay within slop between down and up, e.g. with slop
                            // 8 a move of (5, -3) is a tap but (12, 0) is not.
                            val isClick = abs(ev.x - touchDownX) <= touchSlop && abs(ev.y - touchDownY) <= touchSlop
                            if (isClick) {
                                val item = hitTest(ev.x, ev.y)
                                if (item != null) {
                                    playForItem(item)
                                } else {
                                    Log.d(
                                        TAG,
                                        "clickMiss pageId=${page?.pageId} view=(${ev.x.toInt()},${ev.y.toInt()}) viewSize=(${itemView.width}x${itemView.height}) img=(${intrinsicW}x${intrinsicH})"
                                    )
                                }
                            }
                            true
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            // Releases the intercept lock; the pager taking over a swipe also ends
                            // the gesture here with a cancel.
                            v.parent?.requestDisallowInterceptTouchEvent(false)
                            Log.d(TAG, "touchCancel pageId=${page?.pageId}")
                            true
                        }

                        else -> false
                    }
                }
            }

            /**
             * The image is chosen by position, not by page data: position 0 loads 1.png and
             * position 4 loads 5.png, so the PNG numbering must follow the manifest's page order.
             */
            fun bind(page: PictureBookJsonPage, index: Int) {
                this.page = page

                val uri = Uri.parse("file:///android_asset/$assetDir/${index + 1}.png")
                Glide.with(this@LandscapePictureBookTestActivity)
                    .load(uri)
                    .listener(object : RequestListener<android.graphics.drawable.Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<android.graphics.drawable.Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on with its normal handling into the
                            // ImageView.
                            return false
                        }

                        override fun onResourceReady(
                            resource: android.graphics.drawable.Drawable,
                            model: Any,
                            target: Target<android.graphics.drawable.Drawable>?,
                            dataSource: com.bumptech.glide.load.DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // coerceAtLeast keeps a zero or negative intrinsic size, which a
                            // drawable reports when it has none, out of hitTest's division.
                            intrinsicW = resource.intrinsicWidth.coerceAtLeast(1)
                            intrinsicH = resource.intrinsicHeight.coerceAtLeast(1)
                            Log.d(
                                TAG,
                                "pageImageReady index=$index pageId=${page.pageId} intrinsic=(${intrinsicW}x${intrinsicH})"
                            )
                            return false
                        }
                    })
                    .into(ivPage)
            }

            /**
             * Returns null when there is no page, the view has no size yet, or no item matches.
             */
            private fun hitTest(vx: Float, vy: Float): PictureBookJsonItem? {
                val p = page ?: return null
                val vw = itemView.width.toFloat()
                val vh = itemView.height.toFloat()
                if (vw <= 0f || vh <= 0f) return null

                // E.g. a 2000x1000 image in a 1600x900 view gives scale max(0.8, 0.9) = 0.9, dx =
                // (1600 - 1800) / 2 = -100 and dy = 0.
                val crop = computeCenterCrop(intrinsicW, intrinsicH, vw, vh)

                // Inverts the fit: with that crop a tap at view (700, 450) lands at image ((700 +
                // 100) / 0.9, 450 / 0.9), about (888.9, 500).
                val ix = (vx - crop.dx) / crop.scale
                val iy = (vy - crop.dy) / crop.scale

                // Item quads are given in a 0..1000 space relative to the image size
                val nx = (ix / intrinsicW) * 1000f
                // Continuing the example, the normalized point is (888.9 / 2000 * 1000, 500 / 1000
                // * 1000), about (444, 500).
                val ny = (iy / intrinsicH) * 1000f

                // Scanning in reverse gives later items priority, so where quads overlap, the item
                // listed last wins.
                val candidates = p.items.asReversed()
                candidates.forEach { item ->
                    if (item.clickable != true) return@forEach
                    val quad = item.quad ?: return@forEach
                    if (quad.size < 3) return@forEach
                    if (pointInQuad(quad, nx, ny)) {
                        Log.d(
                            TAG,
                            "clickHit pageId=${p.pageId} id=${item.id} text=${item.text} pinyin=${item.pinyin} view=(${vx.toInt()},${vy.toInt()}) img=(${ix.toInt()},${iy.toInt()}) norm=(${nx.toInt()},${ny.toInt()}) crop(scale=${crop.scale},dx=${crop.dx},dy=${crop.dy})"
                        )
                        return item
                    }
                }
                return null
            }
        }
    }

    /**
     * Uses the trimmed pinyin as the key, falling back to the trimmed audioKey only when pinyin is
     * null or blank; with neither, nothing plays and only a log line is written.
     */
    fun playForItem(item: PictureBookJsonItem) {
        val key = item.pinyin?.trim().orEmpty().ifEmpty { item.audioKey?.trim().orEmpty() }
        if (key.isNotEmpty()) {
            val audioUrl = "http://video.example/audioNewBz/ownwordNew/$key.mp3"
            Log.d(TAG, "playOnline id=${item.id}, text=${item.text}, pinyin=$key, url=$audioUrl")
            SoundUtils.getInstance().playOnline(audioUrl)
        } else {
            Log.d(TAG, "skipPlayMissingPinyin id=${item.id}, text=${item.text}, pinyin=null")
        }
    }

    override fun onDestroy() {
        // Detaches the adapter so the pager drops its page holders before the activity is torn
        // down.
        vpBook.adapter = null
        super.onDestroy()
    }

    /**
     * The larger of the two axis ratios makes the scaled image cover the view on both axes. The
     * overflow is split evenly, so dx or dy is zero or negative. Callers pass iw and ih of at
     * least 1.
     */
    private fun computeCenterCrop(iw: Int, ih: Int, vw: Float, vh: Float): CenterCropParams {
        val scale = max(vw / iw.toFloat(), vh / ih.toFloat())
        val dx = (vw - iw.toFloat() * scale) * 0.5f
        val dy = (vh - ih.toFloat() * scale) * 0.5f
        return CenterCropParams(scale = scale, dx = dx, dy = dy)
    }

    /**
     * Reads each point as [x, y] and ignores extra entries. The closed path is tested through a
     * Region whose clip is the path's bounds widened by 2 on every side, so the clip does not cut
     * off the edges of the outline.
     */
    private fun pointInQuad(quad: List<List<Int>>, x: Float, y: Float): Boolean {
        val path = Path().apply {
            moveTo(quad[0][0].toFloat(), quad[0][1].toFloat())
            for (i in 1 until quad.size) {
                lineTo(quad[i][0].toFloat(), quad[i][1].toFloat())
            }
            close()
        }

        val bounds = RectF()
        path.computeBounds(bounds, true)
        val rect = Rect(
            bounds.left.toInt() - 2,
            bounds.top.toInt() - 2,
            bounds.right.toInt() + 2,
            bounds.bottom.toInt() + 2
        )

        val region = Region()
        region.setPath(path, Region(rect.left, rect.top, rect.right, rect.bottom))
        // Region.contains takes integers, so the normalized point is truncated toward zero first,
        // e.g. (444.4, 500.0) is tested as (444, 500).
        return region.contains(x.toInt(), y.toInt())
    }
}
