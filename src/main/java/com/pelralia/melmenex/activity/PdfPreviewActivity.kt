/*
 * Shows the pages of a PDF file as a vertical, scrolling list of images. start puts the file path
 * in an intent extra; onCreate sets up PDFBox and the list, then loadPdf checks the path and
 * renders the pages in an IO coroutine. Each rendered page is added to pdfPages on the main thread
 * and the adapter is told about it, so pages appear one at a time while later ones are still
 * rendering. The activity and the adapter share pdfPages; onDestroy cancels the load, then
 * recycles and clears the bitmaps.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.pelralia.melmenex.databinding.ActivityPdfPreviewBinding

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PDF预览页面
 */
class PdfPreviewActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivityPdfPreviewBinding
    lateinit var adapter: PdfPagesAdapter
    /**
     * The adapter holds this same list object, so new pages show up only after the adapter is
     * notified; the list is only changed on the main thread.
     */
    val pdfPages = mutableListOf<Bitmap>()
    /**
     * Kept so that onDestroy can cancel rendering that is still running.
     */
    private var loadJob: Job? = null
    
    companion object {
        private const val EXTRA_PDF_PATH = "pdf_path"
        
        /**
         * The path is stored under EXTRA_PDF_PATH, and loadPdf reads it back from that key.
         */
        fun start(context: android.content.Context, pdfPath: String) {
            val intent = Intent(context, PdfPreviewActivity::class.java)
            intent.putExtra(EXTRA_PDF_PATH, pdfPath)
            context.startActivity(intent)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 初始化 PDFBox
        PDFBoxResourceLoader.init(applicationContext)
        
        // Must run before loadPdf, because the loading coroutine uses the lateinit adapter.
        initViews()
        loadPdf()
    }
    
    private fun initViews() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        
        // 初始化适配器
        adapter = PdfPagesAdapter(pdfPages)
        binding.rvPages.layoutManager = LinearLayoutManager(this)
        binding.rvPages.adapter = adapter
    }
    
    private fun loadPdf() {
        val pdfPath = intent.getStringExtra(EXTRA_PDF_PATH)
        // A null or empty path closes the screen before any loading state is shown.
        if (pdfPath.isNullOrEmpty()) {
            Toast.makeText(this, "PDF 路径为空", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        
        val pdfFile = File(pdfPath)
        if (!pdfFile.exists()) {
            Toast.makeText(this, "PDF 文件不存在", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        
        // 显示加载状态
        showLoading(true)
        
        // 在后台线程加载 PDF
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            var document: PDDocument? = null
            try {
                // The document is closed in finally, whether rendering finishes, fails or is
                // cancelled.
                document = PDDocument.load(pdfFile)
                val renderer = PDFRenderer(document)
                val pageCount = document.numberOfPages
                
                // The page count is shown before any page renders.
                withContext(Dispatchers.Main) {
                    binding.tvPageInfo.text = "共 $pageCount 页"
                }
                
                // 渲染每一页
                for (pageIndex in 0 until pageCount) {
                    // In PDFBox, scale 1 is 72 DPI, so 2.0 is 144 DPI; an A4 page of 595×842
                    // points becomes about 1190×1684 pixels, and every such bitmap stays in memory
                    // until onDestroy.
                    val bitmap = renderer.renderImage(pageIndex, 2.0f) // 2倍清晰度
                    // The add and its notify run together on the main thread, so the list and the
                    // RecyclerView stay in step; size - 1 is the new item's index, for example 2
                    // for the third page.
                    withContext(Dispatchers.Main) {
                        pdfPages.add(bitmap)
                        adapter.notifyItemInserted(pdfPages.size - 1)
                    }
                }
                
                withContext(Dispatchers.Main) {
                    // With zero pages the loop is skipped, and the loading state is still hidden
                    // and the done toast still shown.
                    showLoading(false)
                    Toast.makeText(this@PdfPreviewActivity, "PDF 加载完成", Toast.LENGTH_SHORT).show()
                }
                
            } catch (e: Throwable) {
                // Throwable, so running out of memory on a long PDF is told and closes the screen
                // like any other load failure, instead of crashing the app.
                e.printStackTrace()
                Log.e("PdfPreviewActivity", "加载 PDF 失败", e)
                withContext(Dispatchers.Main) {
                    showLoading(false)
                    Toast.makeText(this@PdfPreviewActivity, "加载失败：${e.message}", Toast.LENGTH_LONG).show()
                    finish()
                }
            } finally {
                document?.close()
            }
        }
    }
    
    private fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvLoading.visibility = if (show) View.VISIBLE else View.GONE
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancellation is cooperative: a renderImage call already running finishes, and the job
        // stops at the next withContext.
        loadJob?.cancel()
        // 释放所有Bitmap
        pdfPages.forEach { it.recycle() }
        pdfPages.clear()
    }
    
    /**
     * PDF页面适配器
     */
    class PdfPagesAdapter(private val pages: List<Bitmap>) : 
        androidx.recyclerview.widget.RecyclerView.Adapter<PdfPagesAdapter.PageViewHolder>() {
        
        /**
         * Each item is a plain ImageView, full width with wrapped height; adjustViewBounds keeps
         * the page's aspect ratio, and the padding is 16 raw pixels, not dp.
         */
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): PageViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adjustViewBounds = true
                setPadding(0, 16, 0, 16)
            }
            return PageViewHolder(imageView)
        }
        
        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            // Positions start at 0, but page numbers start at 1, so position 0 is described as
            // page 1.
            holder.bind(pages[position], position + 1)
        }
        
        override fun getItemCount(): Int = pages.size
        
        class PageViewHolder(private val imageView: ImageView) : 
            androidx.recyclerview.widget.RecyclerView.ViewHolder(imageView) {
            
            fun bind(bitmap: Bitmap, pageNumber: Int) {
                imageView.setImageBitmap(bitmap)
                imageView.contentDescription = "第 $pageNumber 页"
            }
        }
    }
}
