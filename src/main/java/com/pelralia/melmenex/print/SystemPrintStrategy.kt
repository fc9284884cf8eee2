/*
 * Hands an existing PDF file to the Android print framework and passes its progress on to a
 * PrintCallback. print() checks the file, reports start, then gives the system a
 * PrintDocumentAdapter. The adapter's onLayout reports an unknown page count, and its onWrite
 * copies the file byte for byte into the print destination. The adapter, cancel() and isPrinting()
 * share the stored callback, the printing flag and the last CancellationSignal. So success, error
 * or cancel is reported by whichever path ends the job first.
 */
package com.pelralia.melmenex.print

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 系统打印实现
 */
class SystemPrintStrategy : PrintStrategy {

    /**
     * Replaced on each print() call and read by the adapter when the framework calls back, so a
     * newer job takes over the callback of an older one.
     */
    private var currentCallback: PrintCallback? = null
    /**
     * True from onPrintStart until a write finishes, fails or is cancelled; onFinish uses it to
     * detect a job that ended without any completed write.
     */
    private var isPrintingFlag = false
    /**
     * Set only in onWrite, so cancel() has no signal to trigger before the framework first asks
     * for a write.
     */
    private var cancellationSignal: CancellationSignal? = null

    override fun print(context: Context, pdfFile: File, callback: PrintCallback) {
        this.currentCallback = callback

        // A missing file is reported as an error without onPrintStart and without setting the
        // flag.
        if (!pdfFile.exists()) {
            callback.onPrintError("PDF 文件不存在")
            return
        }

        try {
            isPrintingFlag = true
            callback.onPrintStart()

            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val documentAdapter = object : PrintDocumentAdapter() {

                override fun onLayout(
                    oldAttributes: android.print.PrintAttributes?,
                    newAttributes: android.print.PrintAttributes?,
                    cancellationSignal: CancellationSignal?,
                    callback: LayoutResultCallback?,
                    extras: Bundle?
                ) {
                    if (cancellationSignal?.isCanceled == true) {
                        callback?.onLayoutCancelled()
                        return
                    }

                    // The page count is left unknown, so the file is not parsed here; its name
                    // only labels the document.
                    val info = PrintDocumentInfo.Builder(pdfFile.name)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                        .build()

                    // Passing true marks the content as changed, so the framework asks for a fresh
                    // write after each layout.
                    callback?.onLayoutFinished(info, true)
                }

                override fun onWrite(
                    pages: Array<out android.print.PageRange>?,
                    destination: ParcelFileDescriptor?,
                    cancellationSignal: CancellationSignal?,
                    callback: WriteResultCallback?
                ) {
                    // Kept so that cancel() can stop the write in progress.
                    this@SystemPrintStrategy.cancellationSignal = cancellationSignal
                    try {
                        if (cancellationSignal?.isCanceled == true) {
                            callback?.onWriteCancelled()
                            currentCallback?.onPrintCancel()
                            isPrintingFlag = false
                            return
                        }

                        FileInputStream(pdfFile).use { input ->
                            FileOutputStream(destination?.fileDescriptor).use { output ->
                                val buffer = ByteArray(8192)
                                var bytesRead: Int
                                var totalBytes = 0L
                                val fileLength = pdfFile.length()

                                while (input.read(buffer).also { bytesRead = it } != -1) {
                                    // Cancellation is checked between chunks, so at most one
                                    // 8192-byte chunk is written after cancel; clearing the flag
                                    // here keeps onFinish from reporting the cancel a second time.
                                    if (cancellationSignal?.isCanceled == true) {
                                        callback?.onWriteCancelled()
                                        currentCallback?.onPrintCancel()
                                        isPrintingFlag = false
                                        return
                                    }

                                    output.write(buffer, 0, bytesRead)
                                    totalBytes += bytesRead

                                    // 更新进度
                                    val progress = (100 * totalBytes / fileLength).toInt()
                                    // Progress is computed in Long before truncation: after 2
                                    // chunks of a 20000-byte file, 100*16384/20000 gives 81. An
                                    // empty file never enters the loop, so the division by a zero
                                    // length is never reached.
                                    currentCallback?.onPrintProgress(progress)
                                }
                            }
                        }

                        // The whole file was copied, so all pages are reported whatever ranges
                        // were requested.
                        callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                        currentCallback?.onPrintSuccess()
                        isPrintingFlag = false

                    } catch (e: Exception) {
                        // Stream and descriptor errors land here and are reported both to the
                        // framework and to the caller.
                        Log.e("SystemPrintStrategy", "打印写入失败", e)
                        callback?.onWriteFailed(e.message)
                        currentCallback?.onPrintError(e.message ?: "打印失败")
                        isPrintingFlag = false
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Still true only if no write finished, failed or was cancelled, as when the
                    // user closes the print dialog, which is then reported as a cancel.
                    if (isPrintingFlag) {
                        currentCallback?.onPrintCancel()
                    }
                    isPrintingFlag = false
                    Log.d("SystemPrintStrategy", "打印任务结束")
                }
            }

            // 创建打印属性
            val printAttributes = android.print.PrintAttributes.Builder()
                .setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4)
                .setResolution(android.print.PrintAttributes.Resolution("pdf", "PDF", 300, 300))
                .setMinMargins(android.print.PrintAttributes.Margins.NO_MARGINS)
                .setColorMode(android.print.PrintAttributes.COLOR_MODE_COLOR)
                .build()

            // The adapter methods run later, when the framework asks for them; this call only
            // opens the print flow, with A4, 300 dpi colour and no margins as the initial
            // attributes.
            printManager.print(pdfFile.nameWithoutExtension, documentAdapter, printAttributes)

        } catch (e: Exception) {
            // Only failures while setting up the job reach this catch, such as the system service
            // lookup; errors during writing are handled inside onWrite.
            Log.e("SystemPrintStrategy", "启动打印失败", e)
            isPrintingFlag = false
            callback.onPrintError("启动打印失败: ${e.message}")
        }
    }

    override fun cancel() {
        cancellationSignal?.cancel()
        // The flag is cleared at once, before the framework confirms the cancel.
        isPrintingFlag = false
    }

    override fun isPrinting(): Boolean {
        return isPrintingFlag
    }

    override fun getStrategyName(): String {
        return "系统打印"
    }
}
