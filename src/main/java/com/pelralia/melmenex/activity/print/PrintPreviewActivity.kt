/*
 * Shows a printable PDF in one of two modes and hands it to a print strategy. With a URL, it loads
 * a bundled asset viewer page in the WebView with the URL as a query parameter, and it only
 * downloads the file when print is tapped. With a resource id, it fetches article data through
 * GetPrintUseCase and preloads illustration bitmaps with Glide. It then builds a PDF with
 * PdfGeneratorHelper, or reuses one cached in the app's documents directory, and rasterizes the
 * pages with PdfBox into a RecyclerView. Printing always starts with systemPrintStrategy; on error
 * it falls back to canonPrintStrategy after a config dialog. Background work runs on pageScope,
 * which onDestroy cancels, and every UI update hops back to the main thread.
 */
package com.pelralia.melmenex.activity.print

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.print.PrintArticleInfo
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityPrintPreviewBinding
import com.pelralia.melmenex.print.CanonPrintConfigDialog
import com.pelralia.melmenex.print.CanonPrintStrategy
import com.pelralia.melmenex.print.PrintCallback
import com.pelralia.melmenex.print.PrintStrategy
import com.pelralia.melmenex.print.SystemPrintStrategy
import com.pelralia.melmenex.usecase.GetPrintUseCase
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.viewmodel.PrintMaterialViewModel
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions

/**
 * PDF 打印预览页
 */
class PrintPreviewActivity : SqBindActivity<ActivityPrintPreviewBinding, PrintMaterialViewModel>(),
    EasyPermissions.PermissionCallbacks{

    companion object {
        private const val EXTRA_RESOURCE_ID = "resource_id"
        private const val EXTRA_PDF_URL = "pdf_url"
        private const val REQUEST_STORAGE_PERMISSION = 1001
        private const val PDF_DIR_NAME = "PDF"

        /**
         * Launches in generated-PDF mode; initData treats a resourceId of 0 as invalid and closes
         * the page, so callers must pass a nonzero id.
         */
        fun start(context: Context, resourceId: Int) {
            val intent = Intent(context, PrintPreviewActivity::class.java)
            intent.putExtra(EXTRA_RESOURCE_ID, resourceId)
            context.startActivity(intent)
        }

        /**
         * Launches in URL mode; initData checks the URL extra first, so a non-empty pdfUrl wins
         * over any resource id.
         */
        fun startWithPdfUrl(context: Context, pdfUrl: String, title: String = "") {
            val intent = Intent(context, PrintPreviewActivity::class.java)
            intent.putExtra(EXTRA_PDF_URL, pdfUrl)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        /**
         * Resolves Documents/PDF under the app-specific external files directory and creates it on
         * first use. Downloaded PDFs ("pdf_" prefix) and generated ones ("article_" prefix) share
         * this folder and are told apart only by name.
         */
        fun getPdfDirectory(context: Context): File {
            val dir = File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), PDF_DIR_NAME)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_print_preview

    /**
     * Article data from GetPrintUseCase; it stays null until loading succeeds, and both
     * generatePdf and the cache file name depend on it.
     */
    private var printArticleInfo: PrintArticleInfo? = null

    /**
     * Illustration bitmaps keyed by URL, filled by preloadImages and passed to PdfGeneratorHelper;
     * a URL whose load failed simply has no entry.
     */
    private val imageBitmaps = mutableMapOf<String, Bitmap>()

    /**
     * Rendered page bitmaps bound as the RecyclerView models; renderPdfPreview replaces their
     * content and then notifies the adapter.
     */
    private val pdfPages = mutableListOf<Bitmap>()

    /**
     * The file printPdf sends; it is set from the cache, after generation, or after a download in
     * URL mode.
     */
    private var currentPdfFile: File? = null
    private var currentPdfUrl: String? = null
    /**
     * Fixed once in initData; printPdf and onPermissionsGranted branch on it to pick the URL flow
     * or the generated flow.
     */
    private var isWebViewMode = false
    private var loadingDialog: CustomDialog? = null
    /**
     * All coroutines of this page run here, and onDestroy cancels the scope, so downloads,
     * generation and rendering stop with the activity.
     */
    private val pageScope = MainScope()

    /**
     * printPdf asks this strategy whether it is busy; executePrintWithStrategy and
     * showCanonConfigAndPrint reassign it to one of the two instances below, so isPrinting is
     * asked of whichever strategy ran last.
     */
    private var currentPrintStrategy: PrintStrategy = SystemPrintStrategy()
    private val systemPrintStrategy = SystemPrintStrategy()
    private val canonPrintStrategy = CanonPrintStrategy()

    private val getPrintUseCase = GetPrintUseCase()

    /**
     * Part of the cache file name; changing it stops existing article PDFs from matching, so they
     * are generated again.
     */
    private val articleVersionName = "v1.4"

    override fun initData() {
        // PdfBox needs its resources initialized before any PDDocument is loaded or rendered
        // below.
        PDFBoxResourceLoader.init(applicationContext)
        initViews()

        val pdfUrl = intent.getStringExtra(EXTRA_PDF_URL)
        if (!pdfUrl.isNullOrEmpty()) {
            isWebViewMode = true
            currentPdfUrl = pdfUrl
            loadPdfInWebView(pdfUrl)
        } else {
            isWebViewMode = false
            val resourceId = intent.getIntExtra(EXTRA_RESOURCE_ID, 0)
            // 0 is the default of getIntExtra, so a missing extra and an explicit 0 both end the
            // activity with a toast.
            if (resourceId != 0) {
                loadPrintData(resourceId)
            } else {
                Toast.makeText(this, "资源ID无效", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun initViews() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnPrint.setOnClickListener {
            printPdf()
        }
        // With the switch button hidden, the strategy changes only through the fallback in
        // executePrintWithStrategy.
        mBinding.btnSwitchStrategy.visibility = View.GONE

        mBinding.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            // With LOAD_NO_CACHE, every opening fetches the viewer page and PDF again instead of
            // using the WebView cache.
            cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = true
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            domStorageEnabled = true
        }

        mBinding.webView.webChromeClient = object : android.webkit.WebChromeClient() {}

        mBinding.webView.webViewClient = object : android.webkit.WebViewClient() {
            // This overload only logs; the loading dialog is closed by onPageFinished or by the
            // deprecated overload below.
            override fun onReceivedError(
                view: android.webkit.WebView?,
                request: android.webkit.WebResourceRequest?,
                error: android.webkit.WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    android.util.Log.e("PrintPreview", "WebView Error: ${error?.errorCode}, ${error?.description}, ${request?.url}")
                }
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(
                view: android.webkit.WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                android.util.Log.e("PrintPreview", "WebView Error (old): $errorCode, $description, $failingUrl")
                // Loading state and toasts are touched only on the UI thread.
                runOnUiThread {
                    showLoading(false)
                    Toast.makeText(this@PrintPreviewActivity, "加载失败: $description", Toast.LENGTH_LONG).show()
                }
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean {
                android.util.Log.d("PrintPreview", "shouldOverrideUrlLoading: $url")
                // Returning true cancels the navigation, so the decision rests entirely on
                // isOutsideViewerAssets.
                return isOutsideViewerAssets(url)
            }

            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?): Boolean {
                android.util.Log.d("PrintPreview", "shouldOverrideUrlLoading (new): ${request?.url}")
                return isOutsideViewerAssets(request?.url?.toString())
            }

            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                super.onPageFinished(view, url)
                android.util.Log.d("PrintPreview", "Page finished: $url")
                // Closes the dialog that loadPdfInWebView opened.
                showLoading(false)
            }

            override fun onLoadResource(view: android.webkit.WebView?, url: String?) {
                super.onLoadResource(view, url)
                android.util.Log.d("PrintPreview", "Loading resource: $url")
            }
        }

        // Each model is a Bitmap drawn into iv_page, with 16dp between pages.
        mBinding.rvPages.linear()
            .dividerSpace(16.dp)
            .setup {
                addType<Bitmap>(R.layout.item_pdf_page)
                onBind {
                    findView<ImageView>(R.id.iv_page).setImageBitmap(getModel<Bitmap>())
                }
            }
            .models = pdfPages
    }

    /**
     * Fetches on the IO dispatcher and handles the Result on Main; a failure finishes the
     * activity. With 5 contents the status reads "共 5 页"; null contents shows 0.
     */
    private fun loadPrintData(resourceId: Int) {
        showLoading(true, "正在加载打印数据...")

        pageScope.launch(Dispatchers.IO) {
            val result = getPrintUseCase.getPrintInfo(resourceId)

            withContext(Dispatchers.Main) {
                result.fold(
                    onSuccess = { info ->
                        printArticleInfo = info
                        mBinding.tvTitle.text = info.title
                        mBinding.tvStatus.text = "数据加载完成，共 ${info.contents?.size ?: 0} 页"

                        onPrintDataLoaded()
                    },
                    onFailure = { error ->
                        showLoading(false)
                        Toast.makeText(this@PrintPreviewActivity, "加载失败: ${error.message}", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Does nothing while printArticleInfo is still null.
     */
    private fun onPrintDataLoaded() {
        printArticleInfo?.let { preloadImages(it) }
    }

    /**
     * Loads every illustration, then calls generatePdf once. Successes and failures both raise
     * loadedCount, so the last callback starts generation whatever happened: with 3 URLs where one
     * fails, the counts go 1, 2, 3 and the map holds 2 bitmaps. Glide delivers these target
     * callbacks on the main thread, so the plain counter needs no locking. Duplicate URLs are
     * counted twice, so the total still matches the list size. An empty list goes straight to
     * generation.
     */
    private fun preloadImages(printInfo: PrintArticleInfo) {
        showLoading(true, "正在加载图片...")

        val illustrations = printInfo.illustrations?.filterNotNull() ?: emptyList()
        if (illustrations.isEmpty()) {
            generatePdf()
            return
        }

        var loadedCount = 0
        illustrations.forEach { url ->
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        imageBitmaps[url] = resource
                        loadedCount++
                        mBinding.tvStatus.text = "加载图片: $loadedCount/${illustrations.size}"

                        if (loadedCount == illustrations.size) {
                            generatePdf()
                        }
                    }

                    override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                        loadedCount++
                        if (loadedCount == illustrations.size) {
                            generatePdf()
                        }
                    }
                })
        }
    }

    /**
     * 在 WebView 中加载 PDF
     */
    private fun loadPdfInWebView(pdfUrl: String) {
        showLoading(true, "正在加载 PDF...")
        mBinding.webView.visibility = View.VISIBLE
        mBinding.rvPages.visibility = View.GONE

        // Encoding keeps the PDF URL's own "?", "&" and "=" inside the single file parameter of
        // the viewer page.
        val pdfWebViewUrl = "file:///android_asset/web/viewer_test.html?file=${android.net.Uri.encode(pdfUrl)}"
        mBinding.webView.loadUrl(pdfWebViewUrl)
    }

    private fun isOutsideViewerAssets(url: String?): Boolean {
        val uri = android.net.Uri.parse(url ?: return false)
        if (!"file".equals(uri.scheme, ignoreCase = true)) return false
        val path = uri.path ?: return true
        return !path.startsWith("/android_asset/web/") || path.contains("..")
    }

    /**
     * 下载 PDF
     */
    private fun downloadPdfFromUrl(pdfUrl: String, onSuccess: (File) -> Unit, onError: (String) -> Unit) {
        // Without permission it asks for it and fails at once; onPermissionsGranted does not retry
        // in URL mode, so the user taps print again.
        if (!checkStoragePermission()) {
            requestStoragePermission()
            onError("需要存储权限")
            return
        }

        // The name comes from the URL's hashCode, so printing the same URL again reuses the saved
        // file without any network access.
        val fileName = "pdf_${pdfUrl.hashCode()}.pdf"
        val file = File(getPdfDirectory(this), fileName)

        if (file.exists()) {
            android.util.Log.d("PrintPreviewActivity", "使用缓存的 PDF: ${file.absolutePath}")
            onSuccess(file)
            return
        }

        // Streams the body to disk on IO; both callbacks are delivered on Main.
        pageScope.launch(Dispatchers.IO) {
            try {
                URL(pdfUrl).openStream().use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                withContext(Dispatchers.Main) {
                    onSuccess(file)
                }
            } catch (e: Exception) {
                // 避免残留的半截文件被当作缓存使用
                file.delete()
                withContext(Dispatchers.Main) {
                    onError(e.message ?: e.toString())
                }
            }
        }
    }

    /**
     * Guards run in order: data present, contents non-empty, permission, cache. Only then does it
     * generate on IO and hand off to renderPdfPreview.
     */
    private fun generatePdf() {
        val info = printArticleInfo ?: run {
            Toast.makeText(this, "没有可用的打印数据", Toast.LENGTH_SHORT).show()
            showLoading(false)
            return
        }

        val contents = info.contents?.filterNotNull() ?: emptyList()
        val imageUrls = info.illustrations?.filterNotNull() ?: emptyList()

        if (contents.isEmpty()) {
            Toast.makeText(this, "没有可用的内容数据", Toast.LENGTH_SHORT).show()
            showLoading(false)
            return
        }

        if (!checkStoragePermission()) {
            showLoading(false)
            // Once permission is granted, onPermissionsGranted calls generatePdf again.
            requestStoragePermission()
            return
        }

        // A matching cached file skips generation and goes straight to rendering the preview.
        val cachedFile = getCachedPdfFile()
        if (cachedFile != null && cachedFile.exists()) {
            android.util.Log.d("PrintPreviewActivity", "使用缓存的 PDF: ${cachedFile.absolutePath}")
            currentPdfFile = cachedFile
            showLoading(true, "正在渲染预览...")
            renderPdfPreview(cachedFile)
            return
        }

        showLoading(true, "正在生成 PDF...")

        pageScope.launch(Dispatchers.IO) {
            try {
                val pdfFile = createPdfFile()

                // Nulls are dropped from both lists first, then page i pairs contents[i] with
                // illustrations[i], numbered from 1. With 4 texts and 2 images, pages 3 and 4 get
                // a null illustration.
                val pages = contents.mapIndexed { index, session ->
                    com.pelralia.libprint.PdfGeneratorHelper.StoryPage(
                        illustration = imageUrls.getOrNull(index),
                        text = session,
                        pageNumber = index + 1
                    )
                }

                val categoryName = info.categoryName
                // A null category name falls back to the literal "绘本" in the cover text.
                val coverText = "适趣AI中文—${categoryName ?: "绘本"}"

                val config = com.pelralia.libprint.PdfGeneratorHelper.PdfConfig(
                    fontPath = "fonts/AlimamaFangYuanTiVF.ttf",
                    categoryFontPath  = "fonts/Dymon_ShouXieTi.ttf",
                    coverDrawableId = R.drawable.ic_print_pdf_cover,
                    categoryTitle = coverText
                )

                com.pelralia.libprint.PdfGeneratorHelper.createPdf(
                    context = this@PrintPreviewActivity,
                    outputFile = pdfFile,
                    title = info.title,
                    pages = pages,
                    config = config,
                    imageBitmaps = imageBitmaps
                )

                // Reopens the written file to read its real page count; the status shows this
                // number rather than the contents size.
                val document = PDDocument.load(pdfFile)
                val actualPageCount = document.numberOfPages
                document.close()

                android.util.Log.d("PrintPreview", "PDF 生成成功，实际 PDF 页数: $actualPageCount")

                // Set on the IO thread before switching to Main, so printPdf can find the file
                // once rendering starts.
                currentPdfFile = pdfFile

                withContext(Dispatchers.Main) {
                    mBinding.tvStatus.text = "PDF 生成完成，共 $actualPageCount 页"

                    showLoading(true, "正在渲染预览...")
                    renderPdfPreview(pdfFile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                android.util.Log.e("PrintPreviewActivity", "PDF 生成失败", e)
                // 避免残留的半截文件被当作缓存使用
                getCachedPdfFile()?.delete()
                withContext(Dispatchers.Main) {
                    showLoading(false)
                    Toast.makeText(this@PrintPreviewActivity, "PDF 生成失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Resolves the cache file as article_<articleId>_<articleVersionName>.pdf, e.g.
     * article_42_v1.4.pdf for id 42. Returns null when there is no data, no articleId, or no file
     * on disk.
     */
    private fun getCachedPdfFile(): File? {
        val info = printArticleInfo ?: return null
        val articleId = info.articleId ?: return null
        val fileName = "article_${articleId}_${articleVersionName}.pdf"
        val cachedFile = File(getPdfDirectory(this), fileName)
        return if (cachedFile.exists()) cachedFile else null
    }

    /**
     * Uses the same name as getCachedPdfFile when articleId exists, so the generated file becomes
     * the cache. Without an id it uses a time-based name that getCachedPdfFile never looks up.
     */
    private fun createPdfFile(): File {
        val info = printArticleInfo
        val fileName = info?.articleId?.let { "article_${it}_${articleVersionName}.pdf" }
            ?: "article_${System.currentTimeMillis().toInt()}.pdf"
        return File(getPdfDirectory(this), fileName)
    }

    /**
     * Renders each page to a Bitmap at PDFRenderer's default scale; use closes the document even
     * when rendering throws. On failure it only logs and hides the dialog.
     */
    private fun renderPdfPreview(pdfFile: File) {
        pageScope.launch(Dispatchers.IO) {
            try {
                val pages = PDDocument.load(pdfFile).use { document ->
                    val renderer = PDFRenderer(document)
                    (0 until document.numberOfPages).map { renderer.renderImage(it) }
                }

                withContext(Dispatchers.Main) {
                    pdfPages.clear()
                    pdfPages.addAll(pages)
                    mBinding.rvPages.adapter?.notifyDataSetChanged()
                    showLoading(false)
                }
            } catch (e: Exception) {
                android.util.Log.e("PrintPreviewActivity", "PDF 渲染失败", e)
                withContext(Dispatchers.Main) {
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Toggles between the two held instances; any strategy that is not SystemPrintStrategy
     * switches back to the system one.
     */
    private fun switchPrintStrategy() {
        currentPrintStrategy = if (currentPrintStrategy is SystemPrintStrategy) {
            canonPrintStrategy
        } else {
            systemPrintStrategy
        }
        updateStrategyButtonText()
        showTip("已切换到 ${currentPrintStrategy.getStrategyName()}")
    }

    private fun updateStrategyButtonText() {
        // The else branch covers any other PrintStrategy implementation.
        val strategyName = when (currentPrintStrategy) {
            is SystemPrintStrategy -> "系统打印"
            is CanonPrintStrategy -> "佳能打印"
            else -> "未知"
        }
        mBinding.btnSwitchStrategy.text = "打印方式: $strategyName"
    }

    /**
     * Analytics fire first, so every tap is counted even when printing is busy or the file is
     * missing.
     */
    private fun printPdf() {
        // 上报分析事件 - 用户在PDF预览页点击打印按钮
        AnalyticsManager.pushWithDefault(this, "logs/print/pdfPreviewClickPrintTop")
        
        // 上报 Mob 事件
        MobConstants.pushWithDefault(this, "Changprint_ClickPriviewPrint")
        
        // Stops a second print while the last-used strategy is still busy.
        if (currentPrintStrategy.isPrinting()) {
            showTip("正在打印中，请稍等...")
            return
        }

        if (isWebViewMode) {
            val pdfUrl = currentPdfUrl
            if (pdfUrl.isNullOrEmpty()) {
                showTip("PDF 地址无效")
                return
            }

            showLoading(true, "正在准备打印...")

            // In URL mode the file is downloaded, or reused from the pdf_ cache, only now at print
            // time.
            downloadPdfFromUrl(pdfUrl, { file ->
                currentPdfFile = file
                showLoading(false)
                executePrintWithStrategy(file)
            }, { error ->
                showLoading(false)
                showTip("下载失败：$error")
            })
        } else {
            val pdfFile = currentPdfFile
            // In generated mode the file must still exist on disk, since it can be deleted after
            // generation.
            if (pdfFile == null || !pdfFile.exists()) {
                showTip("请先生成 PDF")
                return
            }
            executePrintWithStrategy(pdfFile)
        }
    }

    /**
     * Always resets to systemPrintStrategy, whatever was used before. The callbacks wrap their UI
     * work in runOnUiThread because they may arrive off the main thread.
     */
    private fun executePrintWithStrategy(pdfFile: File) {
        currentPrintStrategy = systemPrintStrategy

        currentPrintStrategy.print(this, pdfFile, object : PrintCallback {
            override fun onPrintStart() {
                runOnUiThread {
                    showLoading(true, "正在打印...")
                }
            }

            override fun onPrintProgress(progress: Int) {
                runOnUiThread {
                    showLoading(true, "正在打印... $progress%")
                }
            }

            override fun onPrintSuccess() {
                runOnUiThread {
                    showLoading(false)
                    showTip("开始打印")
                }
            }

            override fun onPrintError(error: String) {
                runOnUiThread {
                    showLoading(false)
                    android.util.Log.d("PrintPreview", "系统打印失败: $error，尝试使用佳能打印")
                    showTip("系统打印失败，正在尝试佳能打印...")

                    // The fallback config dialog opens 500 ms after the error tip is shown.
                    mBinding.root.postDelayed({
                        showCanonConfigAndPrint(pdfFile)
                    }, 500)
                }
            }

            override fun onPrintCancel() {
                runOnUiThread {
                    showLoading(false)
                    showTip("打印已取消")
                }
            }
        })
    }

    /**
     * Settings changed in the dialog are stored on canonPrintStrategy right away, so they carry
     * over to later fallbacks on this page.
     */
    private fun showCanonConfigAndPrint(pdfFile: File) {
        currentPrintStrategy = canonPrintStrategy

        CanonPrintConfigDialog.show(
            context = this,
            currentConfig = canonPrintStrategy.printConfig,
            onConfigChanged = { newConfig ->
                canonPrintStrategy.printConfig = newConfig
            },
            onConfirm = {
                executeCanonPrint(pdfFile)
            }
        )
    }

    /**
     * Errors here end the chain; unlike the system path, there is no further fallback.
     */
    private fun executeCanonPrint(pdfFile: File) {
        canonPrintStrategy.print(this, pdfFile, object : PrintCallback {
            override fun onPrintStart() {
                runOnUiThread {
                    showLoading(true, "正在打印...")
                }
            }

            override fun onPrintProgress(progress: Int) {
                runOnUiThread {
                    showLoading(true, "正在打印... $progress%")
                }
            }

            override fun onPrintSuccess() {
                runOnUiThread {
                    showLoading(false)
                    showTip("开始打印")
                }
            }

            override fun onPrintError(error: String) {
                runOnUiThread {
                    showLoading(false)
                    showTip("佳能打印失败：$error")
                }
            }

            override fun onPrintCancel() {
                runOnUiThread {
                    showLoading(false)
                    showTip("打印已取消")
                }
            }
        })
    }

    /**
     * Builds the dialog once and reuses it, so repeated show calls during one flow reuse the same
     * instance.
     */
    private fun showLoading(show: Boolean, message: String = "加载中...") {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_loading) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                    }
                })
            }
            loadingDialog?.show()?.apply {
                setMaskColor(Color.parseColor("#80000000"))  // 半透明黑色蒙层
            }
        } else {
            loadingDialog?.dismiss()
        }
    }

    private fun showTip(message: String) {
        PopTip.show(message)
    }

    /**
     * From TIRAMISU on the check always passes and requestStoragePermission returns early, so the
     * storage permission flow applies only to older releases.
     */
    private fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        }

        val perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        return EasyPermissions.hasPermissions(this, *perms)
    }

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return
        }

        val perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        EasyPermissions.requestPermissions(
            this,
            "需要存储权限以保存 PDF 文件",
            REQUEST_STORAGE_PERMISSION,
            *perms
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Retries generation only in generated mode; URL mode waits for the next print tap.
            if (!isWebViewMode) {
                generatePdf()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            Toast.makeText(this, "需要存储权限才能保存 PDF", Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope first stops pending coroutines from posting into views that are
        // being torn down, before the page bitmaps are recycled and the WebView is destroyed.
        pageScope.cancel()
        imageBitmaps.clear()
        pdfPages.forEach { it.recycle() }
        pdfPages.clear()
        mBinding.webView.destroy()
    }
}
