/*
 * Loads a picture-book article from the network by its ID, caches its illustrations as bitmaps,
 * and renders it into an A4 PDF with two story pages stacked on each sheet. Loading starts from
 * onCreate or the load button and runs through loadArticleData, onArticleLoaded and preloadImages.
 * The generate button then runs generatePdf on an IO coroutine, which calls createPdfPage for each
 * sheet and drawStoryPage for each half. The bitmap map is filled by main-thread image callbacks
 * and read during generation. The isGenerating flag decides whether onDestroy or the generation's
 * finally block recycles those bitmaps.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.pelralia.melmenex.bean.ArticleDetail
import com.pelralia.melmenex.bean.Word
import com.pelralia.melmenex.databinding.ActivityPdfTestBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * POC：绘本阅读器 PDF 生成测试
 * 
 * 测试场景：
 * 1. 从接口获取 ArticleDetail
 * 2. 预加载插图 Bitmap
 * 3. 按双页布局生成绘本 PDF
 * 4. 保存到指定路径
 */
class PdfTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPdfTestBinding
    
    // 当前加载的绘本详情
    private var articleDetail: ArticleDetail? = null
    
    // Bitmap 缓存 <imageUrl, bitmap>
    private val imageBitmaps = mutableMapOf<String, Bitmap>()
    
    // 生成的 PDF 文件路径
    private var currentPdfFile: File? = null

    // PDF 生成是否正在进行（仅在主线程读写）
    private var isGenerating = false

    companion object {
        /**
         * The extra key must match the one onCreate reads, and both fall back to the same default
         * ID.
         */
        fun start(context: Context, articleId: Int = 1529) {
            val intent = Intent(context, PdfTestActivity::class.java)
            intent.putExtra("article_id", articleId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivityPdfTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 初始化 PDFBox Android
        PDFBoxResourceLoader.init(applicationContext)
        
        // Listeners are set up before the first load, so the ID field and buttons work while that
        // load is still running.
        initViews()
        setupListeners()
        
        // 获取传入的 articleId
        val articleId = intent.getIntExtra("article_id", 1529)
        binding.etArticleId.setText(articleId.toString())
        
        // 自动加载数据
        loadArticleData(articleId)
    }

    private fun initViews() {
        binding.tvTitle.text = "绘本 PDF 生成"
        binding.tvContent.text = "输入绘本 ID，点击加载后生成 PDF"
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        
        // 加载绘本数据
        binding.btnLoadArticle.setOnClickListener {
            // toIntOrNull gives null for non-numeric text, and zero or negative IDs are rejected
            // too, so only a positive ID reaches the request.
            val id = binding.etArticleId.text.toString().toIntOrNull()
            if (id != null && id > 0) {
                loadArticleData(id)
            } else {
                Toast.makeText(this, "请输入有效的绘本 ID", Toast.LENGTH_SHORT).show()
            }
        }
        
        // 生成 PDF
        binding.btnGeneratePdf.setOnClickListener {
            if (articleDetail != null) {
                generatePdf()
            } else {
                Toast.makeText(this, "请先加载绘本数据", Toast.LENGTH_SHORT).show()
            }
        }
        
        // 预览 PDF
        binding.btnPreviewPdf.setOnClickListener {
            previewPdf()
        }
    }

    /**
     * 加载绘本数据
     */
    private fun loadArticleData(articleId: Int) {
        // On success the parsed article replaces articleDetail and onArticleLoaded takes over,
        // which keeps the loading state up for image preloading. Both failure paths hide the
        // loading state and show the error message.
        showLoading(true, "正在加载绘本数据...")
        
        val params = HashMap<String, String>()
        params["id"] = articleId.toString()
        params["readFlag"] = "0"
        
        ApiService.getInstance(this)
            .getUid("article/get", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                    // Only when HttpResult reports success is resultStr parsed into ArticleDetail
                    // with fastjson. Retrofit's Android callbacks run on the main thread, so views
                    // can be touched here.
                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess()) {
                        articleDetail = JSON.parseObject(httpResult.resultStr, ArticleDetail::class.java)
                        onArticleLoaded()
                    } else {
                        showLoading(false)
                        Toast.makeText(this@PdfTestActivity, "加载失败：${httpResult.msg}", Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    showLoading(false)
                    Toast.makeText(this@PdfTestActivity, "加载失败：${t.message}", Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * 绘本数据加载完成
     */
    private fun onArticleLoaded() {
        // The summary shows the ID, the content page count (0 when content is null) and the word
        // counts. It then previews the first two pages.
        articleDetail?.let { article ->
            binding.tvTitle.text = article.title ?: "未知标题"
            
            val sb = StringBuilder()
            sb.append("绘本ID: ${article.id}\n")
            sb.append("总页数: ${article.content?.size ?: 0}\n")
            sb.append("总字数: ${article.wordNum}\n")
            sb.append("生字数: ${article.newWordNum}\n\n")
            
            // 显示部分内容预览
            sb.append("内容预览：\n")
            article.content?.take(2)?.forEachIndexed { index, contentBean ->
                sb.append("第${index + 1}页: ")
                // Words with null text or status -1 are skipped, the same filter
                // buildTextFromSentence applies for the PDF. take(10) counts words before
                // filtering, so fewer than ten may appear.
                contentBean.sentence?.take(10)?.forEach { word ->
                    if (word.word != null && word.status != -1) {
                        sb.append(word.word)
                    }
                }
                sb.append("...\n")
            }
            
            binding.tvContent.text = sb.toString()
            // showLoading inside preloadImages turns this button off again until every image
            // callback has arrived.
            binding.btnGeneratePdf.isEnabled = true
            
            // 预加载所有插图
            preloadImages(article)
        }
    }

    /**
     * 预加载所有插图
     */
    private fun preloadImages(article: ArticleDetail) {
        showLoading(true, "正在加载图片...")
        
        // mapNotNull drops pages without an illustration. Duplicate URLs stay in the list, so
        // completion waits for one callback per entry, while the map keeps only one bitmap per
        // URL.
        val imageUrls = article.content?.mapNotNull { it.illustration } ?: emptyList()
        var loadedCount = 0
        
        // With no URLs no callback would ever fire, so loading has to end here.
        if (imageUrls.isEmpty()) {
            showLoading(false)
            Toast.makeText(this, "绘本数据加载完成", Toast.LENGTH_SHORT).show()
            return
        }
        
        // Glide delivers these callbacks on the main thread, so loadedCount and imageBitmaps are
        // only changed there.
        imageUrls.forEach { url ->
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // copy makes a separate ARGB_8888 bitmap that the activity owns and later
                        // recycles. If copy returns null, the URL is counted but not cached.
                        resource.copy(Bitmap.Config.ARGB_8888, false)?.let { imageBitmaps[url] = it }
                        loadedCount++
                        
                        binding.tvStatus.text = "加载图片: $loadedCount/${imageUrls.size}"
                        
                        // Example: with three URLs where one fails, the counter reaches 3 only
                        // after all three callbacks, in any order, and only then does loading end.
                        if (loadedCount == imageUrls.size) {
                            showLoading(false)
                            Toast.makeText(this@PdfTestActivity, "绘本数据加载完成", Toast.LENGTH_SHORT).show()
                        }
                    }
                    
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Failures count toward completion so one broken image cannot keep the
                        // loading state up. No toast is shown on this path.
                        loadedCount++
                        if (loadedCount == imageUrls.size) {
                            showLoading(false)
                        }
                    }
                })
        }
    }

    /**
     * 生成 PDF
     */
    private fun generatePdf() {
        val article = articleDetail
        
        // Null or empty content is rejected before the loading state starts.
        if (article == null || article.content.isNullOrEmpty()) {
            Toast.makeText(this, "没有可用的绘本数据", Toast.LENGTH_SHORT).show()
            return
        }
        
        showLoading(true, "正在生成 PDF...")
        // This is set on the main thread before the coroutine starts. If onDestroy runs during
        // generation, it then leaves the bitmaps for the finally block to recycle.
        isGenerating = true
        
        // This scope is not tied to the activity lifecycle, so the work keeps running after the
        // activity is destroyed. Every view update switches back to Dispatchers.Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 1. 创建 PDF 文件
                val pdfFile = createPdfFile()
                
                // 2. 创建 PDF 文档
                val document = PDDocument()
                
                // 3. 按双页布局添加页面
                val contentList = article.content!!
                // Content pages are paired two per sheet. Example: five pages give pageIndex 0, 2
                // and 4, which is three sheets. The last sheet gets getOrNull(5) == null and only
                // an upper half, and the upper halves are numbered 1, 3 and 5.
                var pageIndex = 0
                while (pageIndex < contentList.size) {
                    val firstPage = contentList[pageIndex]
                    val secondPage = contentList.getOrNull(pageIndex + 1)
                    
                    createPdfPage(document, firstPage, secondPage, pageIndex + 1, article.title)
                    
                    pageIndex += 2
                }
                
                // 4. 保存 PDF
                document.save(pdfFile)
                // The path is stored so previewPdf can open the finished file.
                document.close()
                
                currentPdfFile = pdfFile
                
                withContext(Dispatchers.Main) {
                    showLoading(false)
                    Toast.makeText(this@PdfTestActivity, "PDF 生成成功：${pdfFile.absolutePath}", Toast.LENGTH_LONG).show()
                    binding.btnPreviewPdf.isEnabled = true
                }
                
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("PdfTestActivity", "PDF 生成失败", e)
                
                // Any exception from file creation, drawing or saving ends up here and is reported
                // with its message.
                withContext(Dispatchers.Main) {
                    showLoading(false)
                    Toast.makeText(this@PdfTestActivity, "PDF 生成失败：${e.message}", Toast.LENGTH_LONG).show()
                }
            } finally {
                // This runs after both success and failure. If the activity was destroyed
                // meanwhile, onDestroy skipped cleanup because isGenerating was true, so the
                // bitmaps are recycled here once drawing is done.
                withContext(Dispatchers.Main) {
                    isGenerating = false
                    if (isDestroyed) {
                        imageBitmaps.values.forEach { it.recycle() }
                        imageBitmaps.clear()
                    }
                }
            }
        }
    }

    /**
     * 创建 PDF 页面（双页布局，上下排列）
     */
    private fun createPdfPage(
        document: PDDocument,
        firstPage: ArticleDetail.ContentBean,
        secondPage: ArticleDetail.ContentBean?,
        pageNumber: Int,
        articleTitle: String?
    ) {
        // 创建 A4 纵向页面（上下两页）
        val page = PDPage(PDRectangle.A4)
        // Each call adds one sheet. The finally block closes this sheet's content stream even if
        // drawing throws.
        document.addPage(page)
        
        val contentStream = PDPageContentStream(document, page)
        
        try {
            // 加载中文字体
            val chineseFont = try {
                // The font is loaded from assets and embedded once per sheet. When it is missing,
                // null reaches drawStoryPage, which then draws only Helvetica page labels and
                // images, with no title or story text.
                PDType0Font.load(document, assets.open("fonts/AlibabaPuHuiTiRegular.ttf"))
            } catch (e: Exception) {
                Log.w("PdfTestActivity", "未找到中文字体文件，PDF 将只显示图片，不显示文字")
                // 显示提示信息
                if (pageNumber == 1) {
                    // The catch runs on the IO thread, so the toast is posted to the UI thread,
                    // and only for the first sheet.
                    runOnUiThread {
                        Toast.makeText(this@PdfTestActivity, 
                            "提示：未找到中文字体，PDF 只显示图片。\n如需显示文字，请添加字体文件到 assets/fonts/", 
                            Toast.LENGTH_LONG).show()
                    }
                }
                null
            }
            
            // 页面边距和尺寸
            val margin = 40f
            // These are A4 dimensions in points. PDF y values grow upward from the bottom edge.
            val pageWidth = 595f  // A4 宽度
            val pageHeight = 842f // A4 高度
            val contentWidth = pageWidth - margin * 2
            // Worked numbers: contentWidth = 595 − 80 = 515 and contentHeight = 421 − 40 − 10 =
            // 371. The upper half starts at y = 802, the divider sits at y = 421, and the lower
            // half starts at y = 411.
            val contentHeight = pageHeight / 2f - margin - 10f
            
            // 绘制上半页（第一页内容）
            drawStoryPage(
                contentStream = contentStream,
                document = document,
                font = chineseFont,
                page = firstPage,
                x = margin,
                y = pageHeight - margin,
                width = contentWidth,
                height = contentHeight,
                pageNumber = pageNumber,
                title = articleTitle
            )
            
            // 绘制分隔线
            contentStream.setStrokingColor(0.8f)
            contentStream.setLineWidth(1f)
            contentStream.moveTo(margin, pageHeight / 2f)
            contentStream.lineTo(pageWidth - margin, pageHeight / 2f)
            contentStream.stroke()
            
            // 绘制下半页（第二页内容，如果存在）
            secondPage?.let {
                // The lower half gets the next page number and no title, so the title appears
                // once, at the top of each sheet.
                drawStoryPage(
                    contentStream = contentStream,
                    document = document,
                    font = chineseFont,
                    page = it,
                    x = margin,
                    y = pageHeight / 2f - 10f,
                    width = contentWidth,
                    height = contentHeight,
                    pageNumber = pageNumber + 1,
                    title = null
                )
            }
            
        } finally {
            contentStream.close()
        }
    }

    /**
     * 绘制绘本页面内容
     */
    private fun drawStoryPage(
        contentStream: PDPageContentStream,
        document: PDDocument,
        font: PDType0Font?,
        page: ArticleDetail.ContentBean,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        pageNumber: Int,
        title: String?
    ) {
        // currentY walks downward from the top of the half. The title takes 25 points, the page
        // label 20, and the image its reserved height plus 10; the text starts at whatever
        // remains.
        var currentY = y
        
        // 绘制标题（仅上半页）
        if (title != null && font != null) {
            contentStream.beginText()
            contentStream.setFont(font, 14f)
            contentStream.newLineAtOffset(x, currentY)
            contentStream.showText(title)
            contentStream.endText()
            currentY -= 25f
        }
        
        // 绘制页码
        contentStream.beginText()
        // Helvetica needs no font file but cannot render the Chinese label, so the fallback label
        // is in English.
        if (font != null) {
            contentStream.setFont(font, 10f)
            contentStream.newLineAtOffset(x, currentY)
            contentStream.showText("第 $pageNumber 页")
        } else {
            // 使用标准字体显示英文
            contentStream.setFont(PDType1Font.HELVETICA, 10f)
            contentStream.newLineAtOffset(x, currentY)
            contentStream.showText("Page $pageNumber")
        }
        contentStream.endText()
        currentY -= 20f
        
        // 绘制插图
        val imageHeight = height * 0.6f
        // Only a bitmap cached by preloadImages is drawn. A missing or failed image reserves no
        // space, because currentY is only lowered inside this block.
        page.illustration?.let { imageUrl ->
            imageBitmaps[imageUrl]?.let { bitmap ->
                val pdImage = LosslessFactory.createFromImage(document, bitmap)
                
                // 计算图片尺寸（保持宽高比）
                val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
                // Example with imageHeight = 371 × 0.6 = 222.6: an 800×600 bitmap has a ratio of
                // 1.333, giving drawWidth 296.8 and drawHeight 222.6. A 2000×500 bitmap has a
                // ratio of 4, so its 890.4 is capped at 515, giving drawHeight 128.75.
                val drawWidth = minOf(imageHeight * aspectRatio, width)
                val drawHeight = drawWidth / aspectRatio
                
                // The image is centred horizontally within the content width, and its bottom edge
                // is placed imageHeight below currentY.
                contentStream.drawImage(
                    pdImage,
                    x + (width - drawWidth) / 2,
                    currentY - imageHeight,
                    drawWidth,
                    drawHeight
                )
                
                currentY -= imageHeight + 10f
            }
        }
        
        // 绘制文字（需要中文字体支持）
        if (font != null) {
            val text = buildTextFromSentence(page.sentence)
            
            if (text.isNotEmpty()) {
                contentStream.beginText()
                contentStream.setFont(font, 16f)
                contentStream.newLineAtOffset(x, currentY)
                
                val charsPerLine = 25 // 每行字符数
                
                // The text is cut every 25 characters and at most three lines are shown, so
                // anything past 75 characters is dropped. Example: 60 characters give lines of 25,
                // 25 and 10, each 20 points below the last, because newLineAtOffset is relative
                // inside a text block.
                text.chunked(charsPerLine).take(3).forEach { line ->
                    contentStream.showText(line)
                    contentStream.newLineAtOffset(0f, -20f)
                }
                
                contentStream.endText()
            }
        }
    }

    /**
     * 从句子构建文本
     */
    private fun buildTextFromSentence(sentence: List<Word>?): String {
        // A null sentence, or one where every word is filtered out, gives an empty string, which
        // drawStoryPage treats as having no text.
        if (sentence == null) return ""
        
        return sentence.mapNotNull { word ->
            if (word.word != null && word.status != -1) {
                word.word
            } else null
        }.joinToString("")
    }

    /**
     * 创建 PDF 文件
     */
    private fun createPdfFile(): File {
        val dir = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "PDFTest")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        
        // The timestamp makes each generation a new file, so earlier PDFs for the same article are
        // kept.
        val fileName = "story_${articleDetail?.id}_${System.currentTimeMillis()}.pdf"
        return File(dir, fileName)
    }

    /**
     * 预览生成的 PDF
     */
    private fun previewPdf() {
        val pdfFile = currentPdfFile
        // The existence check covers a file removed after it was generated.
        if (pdfFile != null && pdfFile.exists()) {
            PdfPreviewActivity.start(this, pdfFile.absolutePath)
        } else {
            Toast.makeText(this, "请先生成 PDF", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 显示/隐藏加载状态
     */
    private fun showLoading(isVisible: Boolean, message: String = "加载中...") {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Generation can start only when nothing is loading and an article exists. A running
        // generation also keeps this button off until it finishes.
        binding.btnGeneratePdf.isEnabled = !isVisible && articleDetail != null
        
        if (isVisible) {
            binding.tvStatus.text = message
            binding.tvStatus.visibility = View.VISIBLE
        } else {
            binding.tvStatus.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理 Bitmap 缓存
        if (!isGenerating) {
            // While generation runs, drawStoryPage may still read these bitmaps, so the finally
            // block in generatePdf recycles them instead.
            imageBitmaps.values.forEach { it.recycle() }
            imageBitmaps.clear()
        }
    }
}
