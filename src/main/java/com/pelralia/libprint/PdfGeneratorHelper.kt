/*
 * Builds an A4 PDF from a story title, a list of story pages and a map of named bitmaps, using
 * PdfBox-Android. createPdf loads an optional body font and an optional category font once. It
 * then lays out each sheet as two stacked halves split by a grey dashed line: the first sheet
 * holds the cover above story 0, and each later sheet holds the next two stories. Every sheet gets
 * its own content stream, which the drawing helpers share and which is closed before the next
 * sheet starts. Y values shrink toward the bottom of the page. If no body font loads, text and
 * titles are skipped and only page numbers are drawn, in Helvetica.
 */
package com.pelralia.libprint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.pdmodel.graphics.state.RenderingMode
import java.io.File
import java.io.InputStream

/**
 * PDF生成工具类
 * 封装PDF生成的核心逻辑
 * 
 * PDF布局单位：点（1inch = 72pt）
 */
internal object PdfGeneratorHelper {
    
    private const val TAG = "PdfGeneratorHelper"
    
    /**
     * 配置数据类
     */
    data class PdfConfig(
        val fontPath: String? = null,
        val fontStream: InputStream? = null,
        val categoryFontPath: String? = null,
        val categoryFontStream: InputStream? = null,
        val coverDrawableId: Int? = null,
        val coverBitmap: Bitmap? = null,
        val categoryTitle: String? = null,
        val categoryTitleFontSize: Float = 50f,
    )
    
    /**
     * Story页面数据类
     */
    data class StoryPage(
        val illustration: String?,
        val text: String,
        val pageNumber: Int
    )
    
    /**
     * 生成PDF的核心方法
     * 
     * @param context Context
     * @param outputFile 输出文件
     * @param title 故事标题
     * @param pages 页面列表
     * @param config PDF配置
     * @param imageBitmaps 图片资源Map（资源名称 -> Bitmap）
     */
    fun createPdf(
        context: Context,
        outputFile: File,
        title: String?,
        pages: List<StoryPage>,
        config: PdfConfig,
        imageBitmaps: Map<String, Bitmap>
    ) {
        Log.d(TAG, "开始创建 PDF: 标题=$title, 分类标题=${config.categoryTitle}, 分类字体路径=${config.categoryFontPath}")
        /**
         * Created outside the try so that the finally block can close it on every path, including
         * when saving throws.
         */
        val pdfDocument = PDDocument()
        
        try {
            // 加载字体
            val boldFont = loadFont(context, pdfDocument, config)
            // Loaded independently of the body font; a failure here only yields null, and the
            // cover then falls back to the body font.
            val boldCategoryFont = loadCategoryFont(context, pdfDocument, config)
            
            Log.d(TAG, "字体加载结果: 正文字体=${boldFont != null}, 分类字体=${boldCategoryFont != null}")
            
            // 第一个页面包含封面
            if (pages.isNotEmpty()) {
                // With an empty list no sheet is added at all, so the cover is not drawn and a
                // document with zero pages is saved.
                createFirstPdfPage(
                    context = context,
                    document = pdfDocument,
                    boldFont = boldFont,
                    boldCategoryFont = boldCategoryFont,
                    config = config,
                    firstStoryPage = pages.getOrNull(0),
                    title = title,
                    imageBitmaps = imageBitmaps
                )
            }
            
            // 处理剩余的页面（每页两个故事页面）
            var pageIndex = 1
            // Pairing example: with 5 pages, sheet 1 holds the cover and pages[0], index 1 pairs
            // pages[1] and pages[2], index 3 pairs pages[3] and pages[4], and index 5 stops the
            // loop. With 4 pages, index 3 gets pages[3] with a null right page. The sheet count is
            // 1 + ceil((n - 1) / 2).
            while (pageIndex < pages.size) {
                createPdfPage(
                    document = pdfDocument,
                    boldFont = boldFont,
                    leftPage = pages[pageIndex],
                    rightPage = pages.getOrNull(pageIndex + 1),
                    imageBitmaps = imageBitmaps
                )
                pageIndex += 2
            }
            
            // 保存PDF
            pdfDocument.save(outputFile)
            Log.d(TAG, "PDF 创建成功: ${outputFile.absolutePath}")
        } catch (e: Exception) {
            Log.e(TAG, "PDF 创建失败", e)
            // Rethrown after logging, so the caller still sees the failure; the finally block runs
            // before it propagates.
            throw e
        } finally {
            // Closing releases the embedded fonts and images held by the document, whether or not
            // saving succeeded.
            pdfDocument.close()
        }
    }
    
    /**
     * 加载正文字体
     */
    private fun loadFont(context: Context, document: PDDocument, config: PdfConfig): PDType0Font? {
        // A supplied stream takes precedence over an asset path; with neither set the result is
        // null. Any load error is logged and turned into null, which makes later drawing skip all
        // text that needs this font.
        return try {
            when {
                config.fontStream != null -> PDType0Font.load(document, config.fontStream)
                config.fontPath != null -> PDType0Font.load(document, context.assets.open(config.fontPath))
                else -> null
            }
        } catch (e: Exception) {
            Log.w(TAG, "正文字体加载失败，将使用默认字体", e)
            null
        }
    }
    
    /**
     * 加载分类标题字体
     */
    private fun loadCategoryFont(context: Context, document: PDDocument, config: PdfConfig): PDType0Font? {
        return try {
            when {
                // Same precedence as the body font: stream first, then asset path, otherwise null.
                config.categoryFontStream != null -> {
                    Log.d(TAG, "从 InputStream 加载分类字体")
                    PDType0Font.load(document, config.categoryFontStream)
                }
                config.categoryFontPath != null -> {
                    Log.d(TAG, "从路径加载分类字体: ${config.categoryFontPath}")
                    val font = PDType0Font.load(document, context.assets.open(config.categoryFontPath))
                    Log.d(TAG, "分类字体加载成功")
                    font
                }
                else -> {
                    Log.d(TAG, "未指定分类字体")
                    null
                }
            }
        } catch (e: Exception) {
            // The logged path may be null when the failure came from the stream branch.
            Log.e(TAG, "分类标题字体加载失败: ${config.categoryFontPath}", e)
            null
        }
    }
    
    /**
     * 创建第一页（包含封面和第一个故事页面）
     */
    private fun createFirstPdfPage(
        context: Context,
        document: PDDocument,
        boldFont: PDType0Font?,
        boldCategoryFont: PDType0Font?,
        config: PdfConfig,
        firstStoryPage: StoryPage?,
        title: String?,
        imageBitmaps: Map<String, Bitmap>
    ) {
        // Geometry: content spans y 40 to 802, and the dashed line sits at 421. The cover region
        // runs from 802 down to 436, 15pt above the line. The story region runs from 406 down to
        // 40, 15pt below the line. Any change here must match createPdfPage, or the two kinds of
        // sheet will no longer line up.
        val page = PDPage(PDRectangle.A4)
        document.addPage(page)
        
        // One stream per sheet, opened after the page is added. It is closed in finally so the
        // page content is finished even when a drawing step throws.
        val contentStream = PDPageContentStream(document, page)
        try {
            // 页面尺寸：A4 (595x842 points)
            val pageWidth = 595f
            val pageHeight = 842f
            val margin = 40f
            val contentWidth = pageWidth - 2 * margin // 515
            val contentHeight = pageHeight - 2 * margin // 762
            val pageSpacing = contentHeight / 2 // 半页内容高度 381
            val sectionHeight = pageSpacing - 15f // 每个区域的高度 366

            // ===== 上半部：封面 =====
            // 封面区域高度 366pt
            val coverStartY = margin + contentHeight // 802
            // drawCoverPage catches its own exceptions, so a failed cover still lets the story
            // half and the divider be drawn.
            drawCoverPage(
                context = context,
                contentStream = contentStream,
                document = document,
                boldFont = boldFont,
                boldCategoryFont = boldCategoryFont,
                config = config,
                startX = margin,
                startY = coverStartY,
                width = contentWidth,
                height = sectionHeight,
                title = title
            )
            
            // ===== 下半部：第一个故事页面 =====
            val storyStartY = margin + pageSpacing - 15f // 406，从分割线下方开始
            if (firstStoryPage != null) {
                drawStoryPage(
                    contentStream = contentStream,
                    document = document,
                    font = boldFont,
                    page = firstStoryPage,
                    startX = margin,
                    startY = storyStartY,
                    width = contentWidth,
                    height = sectionHeight,
                    imageBitmaps = imageBitmaps
                )
            }
            
            // 绘制分割线：在页面中间（y=421）绘制细虚线
            drawDashedLine(contentStream, margin, margin + pageSpacing, pageWidth - margin)
            
        } finally {
            // The stream must be closed before the document is saved; the next sheet opens a fresh
            // one.
            contentStream.close()
        }
    }
    
    /**
     * 创建PDF页面（两个故事页面）
     */
    private fun createPdfPage(
        document: PDDocument,
        boldFont: PDType0Font?,
        leftPage: StoryPage,
        rightPage: StoryPage?,
        imageBitmaps: Map<String, Bitmap>
    ) {
        // Uses the same constants as createFirstPdfPage, so the halves and the divider sit at
        // identical positions on every sheet.
        val page = PDPage(PDRectangle.A4)
        document.addPage(page)
        
        val contentStream = PDPageContentStream(document, page)
        try {
            // 页面尺寸：A4 (595x842 points)
            val pageWidth = 595f
            val pageHeight = 842f
            val margin = 40f
            val contentWidth = pageWidth - 2 * margin // 515
            val contentHeight = pageHeight - 2 * margin // 762
            val pageSpacing = contentHeight / 2 // 半页内容高度 381
            val sectionHeight = pageSpacing - 15f // 每个区域的高度 366
            
            // ===== 上半部：第一个页面 =====
            val topY = margin + contentHeight // 802
            drawStoryPage(
                contentStream = contentStream,
                document = document,
                font = boldFont,
                page = leftPage,
                startX = margin,
                startY = topY,
                width = contentWidth,
                height = sectionHeight,
                imageBitmaps = imageBitmaps
            )
            
            // ===== 下半部：第二个页面（如果有）=====
            if (rightPage != null) {
                // Only reached when the list has a page after leftPage; otherwise the lower half
                // stays empty but still gets the divider.
                val bottomY = margin + pageSpacing - 15f // 406，从分割线下方开始
                drawStoryPage(
                    contentStream = contentStream,
                    document = document,
                    font = boldFont,
                    page = rightPage,
                    startX = margin,
                    startY = bottomY,
                    width = contentWidth,
                    height = sectionHeight,
                    imageBitmaps = imageBitmaps
                )
            }
            
            // 绘制分割线：在页面中间（y=421）绘制细虚线
            drawDashedLine(contentStream, margin, margin + pageSpacing, pageWidth - margin)
            
        } finally {
            contentStream.close()
        }
    }
    
    /**
     * 绘制虚线分割线
     * @param contentStream PDPageContentStream
     * @param startX 起始X坐标
     * @param y Y坐标
     * @param endX 结束X坐标
     */
    private fun drawDashedLine(
        contentStream: PDPageContentStream,
        startX: Float,
        y: Float,
        endX: Float
    ) {
        // Saving and restoring the graphics state keeps the grey colour, the line width and the
        // dash pattern from leaking into text drawn later on the same stream.
        contentStream.saveGraphicsState()
        try {
            // A single component sets a DeviceGray value, where 0 is black and 1 is white.
            contentStream.setStrokingColor(0.7f) // 浅灰色
            contentStream.setLineWidth(1f) // 细线
            // 设置虚线模式
            contentStream.setLineDashPattern(PdfConstants.DASH_PATTERN, 0f)
            
            // 绘制虚线（从左到右）
            contentStream.moveTo(startX, y)
            contentStream.lineTo(endX, y)
            // 绘制线条
            contentStream.fillAndStroke()
        } finally {
            contentStream.restoreGraphicsState()
        }
    }
    
    /**
     * 绘制封面页面
     */
    private fun drawCoverPage(
        context: Context,
        contentStream: PDPageContentStream,
        document: PDDocument,
        boldFont: PDType0Font?,
        boldCategoryFont: PDType0Font?,
        config: PdfConfig,
        startX: Float,
        startY: Float,
        width: Float,
        height: Float,
        title: String?
    ) {
        // Layout happens in three steps: reserve heights, centre that block vertically inside the
        // region, then draw from the top down while moving currentY toward the bottom.
        try {
            // 计算各部分的高度和间距（不含固定间距）
            val categoryTitleFontSize = config.categoryTitleFontSize
            // The space reserved for the category line equals its font size (50 by default); with
            // no category title it reserves nothing.
            val categoryTitleHeight = if (config.categoryTitle != null) categoryTitleFontSize else 0f
            val titleHeight = if (title != null) 24f else 0f
            // The image budget is 65% of the section: 366 * 0.65 = 237.9pt. It is used only for
            // centring; the drawn size is computed again below.
            val coverImageMaxHeight = height * 0.65f
            
            // 总内容高度（不含固定间距）
            val contentHeight = categoryTitleHeight + 0f + titleHeight + 0f + coverImageMaxHeight
            
            // 计算居中位置（使用计算值，无最小值限制）
            val totalNeededHeight = contentHeight
            // Example with the default category size and a title: 50 + 24 + 237.9 = 311.9, and
            // (366 - 311.9) / 2 = 27.05, which the next line raises to 30. Without a category
            // title: 24 + 237.9 = 261.9, which gives 52.05 and is kept.
            val calculatedMargin = (height - totalNeededHeight) / 2f
            
            // 实际使用的顶部边距（应用最小值限制）
            val topMargin = calculatedMargin.coerceAtLeast(30f)
            
            // currentY is used as a text baseline, so the first line's glyphs rise above it, into
            // the top margin.
            var currentY = startY - topMargin // 使用实际边距作为起始Y坐标
            
            Log.d(TAG, "封面布局计算: 区域高度=$height, 内容总高度=$contentHeight, 计算边距=$calculatedMargin, 实际顶部边距=$topMargin, 起始Y=$currentY")
            
            // 分类标题（居中）
            config.categoryTitle?.let { categoryTitle ->
                val displayCategoryFont = boldCategoryFont ?: boldFont
                if (displayCategoryFont != null) {
                    Log.d(TAG, "绘制分类标题: $categoryTitle, 字体大小: $categoryTitleFontSize")
                    // The same dark RGB colour is set for fill and stroke of every text element in
                    // this helper.
                    contentStream.setNonStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
                    contentStream.setStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
                    // Under FILL_STROKE the line width thickens each glyph outline, which makes
                    // the text look bolder.
                    contentStream.setLineWidth(1f)  // 适当的描边宽度
                    contentStream.beginText()
                    contentStream.setFont(displayCategoryFont, categoryTitleFontSize)
                    // 使用 FILL_STROKE 模式（填充+描边，增强粗体效果）
                    contentStream.setRenderingMode(RenderingMode.FILL_STROKE)
                    // Character spacing is part of the graphics state and persists after endText,
                    // which is why it is reset below.
                    contentStream.setCharacterSpacing(-1.5f)  // 负间距让字母更紧密
                    val tolerance = 0f
                    val maxWidth = width + 2 * tolerance
                    // getStringWidth returns glyph units per 1000 of the font size. For example,
                    // 6000 units at size 50 gives 6000 / 1000 * 50 = 300pt.
                    val titleWidth = displayCategoryFont.getStringWidth(categoryTitle) / 1000f * categoryTitleFontSize
                    // Removes 1.5pt for each gap between characters to match the tightened
                    // spacing. For example, 10 characters measuring 300pt give 300 - 9 * 1.5 =
                    // 286.5pt.
                    val adjustedWidth = titleWidth + ( categoryTitle.length - 1 ) * -1.5f
                    // 计算居中X坐标
                    val centeredX = startX - tolerance + (maxWidth - adjustedWidth) / 2
                    contentStream.newLineAtOffset(centeredX, currentY)
                    contentStream.showText(categoryTitle)
                    contentStream.endText()
                    // Reset here so the story title and the story lines are not drawn with
                    // tightened spacing.
                    contentStream.setCharacterSpacing(0f)  // 恢复默认间距
                    currentY -= categoryTitleHeight + 0
                } else {
                    Log.w(TAG, "无法绘制分类标题：字体未加载")
                }
            } ?: run {
                // The let block always yields a non-null value, so this branch runs only when
                // categoryTitle is null.
                Log.d(TAG, "分类标题为空，跳过绘制")
            }
            
            // 绘制故事标题（居中，加粗，更大字体）
            if (title != null && boldFont != null) {
                contentStream.setNonStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
                contentStream.setStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
                contentStream.setLineWidth(2f)
                
                contentStream.beginText()
                contentStream.setFont(boldFont, 24f)
                // 使用FILL_STROKE模式实现外描边效果
                contentStream.setRenderingMode(RenderingMode.FILL_STROKE)
                // Measures the same bracketed string that is shown, so the centring matches what
                // is drawn.
                val titleWidth = boldFont.getStringWidth("《$title》") / 1000f * 24f
                val centeredX = startX + (width - titleWidth) / 2
                contentStream.newLineAtOffset(centeredX, currentY)
                contentStream.showText("《$title》")
                contentStream.endText()
                currentY -= titleHeight + 0f
            }
            
            // 绘制封面图片（控制高度不要太高）
            val coverBitmap = when {
                // A supplied bitmap wins over a drawable id. If decodeResource returns null, no
                // image is drawn.
                config.coverBitmap != null -> config.coverBitmap
                config.coverDrawableId != null -> {
                    BitmapFactory.decodeResource(context.resources, config.coverDrawableId)
                }
                else -> null
            }
            
            if (coverBitmap != null) {
                val coverImage = LosslessFactory.createFromImage(document, coverBitmap)
                // 封面图片最多占用剩余空间的90%，剩余空间从currentY到startY-height
                val remainingHeight = currentY - (startY - height)
                Log.d(TAG, "封面图片区域计算: currentY=$currentY, startY=$startY, height=$height, remainingHeight=$remainingHeight")
                val maxHeight = remainingHeight * 0.90f
                val imageAspectRatio = coverBitmap.width.toFloat() / coverBitmap.height
                // Example for a square image: 515 * 0.9 = 463.5pt of width gives a height of
                // 463.5, which is over 235.8. The height is then clamped to 235.8 and the width
                // follows the aspect ratio to 235.8.
                var imageWidth = width * 0.90f  // 默认占区域宽度的90%
                var imageHeight = imageWidth / imageAspectRatio  // 按宽度计算高度
                
                if (imageHeight > maxHeight) {
                    // 高度超限，按最大高度调整宽度
                    imageHeight = maxHeight
                    imageWidth = imageHeight * imageAspectRatio
                }
                
                val imageX = startX + (width - imageWidth) / 2
                // The image's top edge is placed at currentY and it extends down by imageHeight.
                val imageY = currentY - imageHeight
                contentStream.drawImage(coverImage, imageX, imageY, imageWidth, imageHeight)
            }
        } catch (e: Exception) {
            Log.e(TAG, "绘制封面失败", e)
            // Closes a text block left open by the failure and restores the spacing, so later
            // drawing on the shared stream still works. runCatching absorbs the error when no text
            // block is open.
            runCatching { contentStream.endText() }
            runCatching { contentStream.setCharacterSpacing(0f) }
        }
    }
    
    /**
     * 绘制封面标题
     */
    private fun drawCoverTitle(
        contentStream: PDPageContentStream,
        font: PDType0Font,
        title: String,
        centerX: Float,
        centerY: Float,
        maxWidth: Float
    ) {
        // Centres one line around centerX with no wrapping. Errors are logged and swallowed, and
        // the colour, line width and render mode it sets stay on the stream.
        try {
            contentStream.setNonStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
            contentStream.setStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
            contentStream.setLineWidth(2f)
            contentStream.beginText()
            contentStream.setFont(font, 24f)
            // 使用FILL_STROKE模式实现外描边效果
            contentStream.setRenderingMode(RenderingMode.FILL_STROKE)
            
            // 直接居中显示，不分行
            val textWidth = (font.getStringWidth(title) / 1000f) * 24f
            contentStream.newLineAtOffset(centerX - textWidth / 2, centerY)
            contentStream.showText(title)
            contentStream.endText()
        } catch (e: Exception) {
            Log.e(TAG, "绘制封面标题失败", e)
        }
    }
    
    /**
     * 按照宽度进行精确换行
     */
    private fun wrapTextByWidth(
        font: PDType0Font,
        text: String,
        maxWidth: Float,
        fontSize: Float
    ): List<String> {
        val lines = mutableListOf<String>()
        var currentLine = StringBuilder()
        
        for (char in text) {
            // Carriage returns are dropped, so a CRLF line ending counts as one break.
            if (char == '\r') continue
            if (char == '\n') {
                // An empty current line is still added, so consecutive newlines keep blank lines
                // as empty strings.
                lines.add(currentLine.toString())
                currentLine = StringBuilder()
                continue
            }
            val testLine = currentLine.toString() + char
            // The whole candidate line is measured again for each character, so the work grows
            // with the square of the line length.
            val testWidth = (font.getStringWidth(testLine) / 1000f) * fontSize
            
            // Breaks at any character, not at words, and a newline in the text starts a new
            // line. A single character wider than maxWidth still becomes its own
            // line, so the loop always consumes input. Empty text yields an empty list.
            if (testWidth > maxWidth && currentLine.isNotEmpty()) {
                lines.add(currentLine.toString())
                currentLine = StringBuilder().append(char)
            } else {
                currentLine.append(char)
            }
        }
        
        // A trailing newline adds no extra empty line, because the builder is empty at this point.
        if (currentLine.isNotEmpty()) {
            lines.add(currentLine.toString())
        }
        
        return lines
    }
    
    /**
     * 绘制故事页面
     * 布局：插图从区域顶部开始居中绘制，文本和页码在插图下方
     * @param startY 区域顶部的Y坐标（在PDF坐标系中，这是较高的Y值）
     * @param height 区域高度
     */
    private fun drawStoryPage(
        contentStream: PDPageContentStream,
        document: PDDocument,
        font: PDType0Font?,
        page: StoryPage,
        startX: Float,
        startY: Float,
        width: Float,
        height: Float,
        imageBitmaps: Map<String, Bitmap>
    ) {
        // The top and bottom margins only shrink the height budget. The illustration itself starts
        // flush at startY.
        val topMargin = 20f
        val bottomMargin = 20f
        val spacingBetweenImageAndText = 30f
        
        // 计算可用高度（总高度减去上下边距）
        val availableHeight = height - topMargin - bottomMargin
        
        // 插图占可用高度的55%
        // 文本和页码使用剩余空间：可用高度 - 插图 - 间距(30)
        val imageHeight = availableHeight * 0.55f
        // For a 366pt section: available = 326, image = 179.3, and text = 326 - 179.3 - 30 =
        // 116.7pt.
        val remainingHeight = availableHeight - imageHeight - spacingBetweenImageAndText
        val textHeight = remainingHeight  // 文本和页码共用剩余空间
        
        // 绘制插图（如果有）
        page.illustration?.let { illustrationName ->
            imageBitmaps[illustrationName]?.let { bitmap ->
                val image = LosslessFactory.createFromImage(document, bitmap)
                // A name missing from imageBitmaps skips the image silently, but its space is
                // still reserved, because the text start depends only on imageHeight.
                val imageAspectRatio = bitmap.width.toFloat() / bitmap.height
                
                // 插图高度固定，宽度按比例计算且不超过区域宽度
                val imageWidth = (imageAspectRatio * imageHeight).coerceAtMost(width)
                val imageX = startX + (width - imageWidth) / 2
                // 插图从区域顶部开始往下
                val imageY = startY - imageHeight
                
                contentStream.drawImage(image, imageX, imageY, imageWidth, imageHeight)
            }
        }
        
        // 绘制文本（支持宽度换行）
        if (font != null && page.text.isNotEmpty()) {
            // 基础字体大小18pt，使用FILL_STROKE模式实现外描边效果
            val textFontSize = 18f  // 基础字体大小
            // 文本在插图下方，间隔30pt
            // 插图底部（在PDF坐标系中）是 startY - imageHeight
            val textStartY = startY - imageHeight - spacingBetweenImageAndText
            // Colour and line width are set once per story; each line below opens its own text
            // block with font and render mode.
            contentStream.setNonStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
            contentStream.setStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
            contentStream.setLineWidth(1.5f)  // 基础线宽1.5pt
            
            // 按照宽度换行
            val textLines = wrapTextByWidth(font, page.text, width, textFontSize)
            val lineHeight = textFontSize
            // 116.7 / 18 = 6.48, so 6 lines fit. coerceAtLeast keeps at least one line even when
            // the budget is tiny.
            val maxLines = (textHeight / lineHeight).toInt().coerceAtLeast(1)
            
            Log.d(TAG, "文本区域宽度: $width, 换行后行数: ${textLines.size}")
            // Lines past maxLines are dropped without any marker.
            val displayLines = textLines.take(maxLines)
            // For the top half: 802 - 179.3 - 30 = 592.7 is the first baseline, and the sixth line
            // lands at 502.7, above the page number at 466.
            var currentY = textStartY
            displayLines.forEachIndexed { index, line ->
                contentStream.beginText()
                contentStream.setFont(font, textFontSize)
                // 使用FILL_STROKE模式实现外描边效果
                contentStream.setRenderingMode(RenderingMode.FILL_STROKE)
                val textWidth = (font.getStringWidth(line) / 1000f) * textFontSize
                // 计算居中X坐标
                val centeredX = startX + (width - textWidth) / 2
                Log.d(TAG, "第${index+1}行：$line , 宽度：$textWidth , 居中X：$centeredX, startX: $startX, width: $width")
                contentStream.newLineAtOffset(centeredX, currentY)
                contentStream.showText(line)
                contentStream.endText()
                // Line spacing equals the font size, with no extra leading.
                currentY -= lineHeight
            }
        }
        
        // 绘制页码（区域底部往上30pt）
        val pageNumberY = startY - height + 30f
        // The page number baseline is 30pt above the region bottom: 802 - 366 + 30 = 466 for a top
        // half and 406 - 366 + 30 = 70 for a bottom half.
        if (font != null) {
            contentStream.setNonStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
            contentStream.setStrokingColor(0.11372549f, 0.19215687f, 0.32156864f)
            contentStream.setLineWidth(0.8f)  // 适中的描边宽度
            contentStream.beginText()
            contentStream.setFont(font, 12f)
            // 使用FILL_STROKE模式实现外描边效果
            contentStream.setRenderingMode(RenderingMode.FILL_STROKE)
            // Only the bare number is shown with the loaded font; the fallback below adds a "Page
            // " prefix.
            val pageNumText = page.pageNumber.toString()
            val textWidth = (font.getStringWidth(pageNumText) / 1000f) * 12f
            val centeredX = startX + (width - textWidth) / 2
            contentStream.newLineAtOffset(centeredX, pageNumberY)
            contentStream.showText(pageNumText)
            contentStream.endText()
        } else {
            // 未加载字体时使用标准字体
            contentStream.beginText()
            // No loaded font is available here, so the built-in Helvetica is used instead.
            contentStream.setFont(PDType1Font.HELVETICA, 12f)
            val pageNumText = "Page ${page.pageNumber}"
            // The width is estimated at 5pt per character rather than measured. Example: "Page 12"
            // is 7 characters, 35pt, giving x = 40 + (515 - 35) / 2 = 280.
            val estimatedWidth = pageNumText.length * 5f
            val centeredX = startX + (width - estimatedWidth) / 2
            contentStream.newLineAtOffset(centeredX, pageNumberY)
            contentStream.showText(pageNumText)
            contentStream.endText()
        }
    }
}
