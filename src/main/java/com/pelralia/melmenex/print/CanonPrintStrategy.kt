/*
 * Runs a single PDF print through the PrintHelper wrapper. print checks the input and sets the
 * busy flag, searchPrinters collects discovery results, the first printer found goes to
 * checkPrinterStatusAndPrint, and executePrint builds, configures and submits the job. Each stage
 * continues inside an asynchronous listener, so the caller learns the outcome only through
 * PrintCallback. isPrintingFlag guards against overlapping runs: it is set before discovery,
 * cleared on each error path and on job completion, and cleared by forceCancelPrint.
 * selectedPrinter and currentPrintJob carry state between stages, and printConfig is read only in
 * executePrint, so edits made after a job is submitted do not reach it.
 */
package com.pelralia.melmenex.print

import android.content.Context
import android.util.Log
import com.pelralia.libprint.PrintHelper
import java.io.File
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob
import jp.co.fenrovex.android.print.ij.sdk.CanonPrinterStatus

/**
 * 佳能打印策略 - 使用 PrintHelper 进行 PDF 打印
 *
 * 实现了 PrintStrategy 接口，可以与其他打印策略互换使用
 *
 * 实现步骤：
 * 1. 搜索打印机设备 → startDiscovery()
 * 2. 选择打印机 → 选第一个
 * 3. 检查打印机状态 → queryPrinterStatus()，未就绪则 prepare()
 * 4. 创建打印任务 → createPrintJob()
 * 5. 应用打印配置 → MediaType / PaperSize / ColorMode / Duplex 等
 * 6. 开始打印 → print()
 * 7. 监听打印状态 → onJobStatusChanged() / onPrinterStatusChanged()
 *
 * 打印配置说明：
 * ====================
 * 打印参数保存在 [printConfig] 字段中，包括：
 * - 纸张类型：普通纸、照片纸、高光照片纸
 * - 纸张尺寸：A4、A5、Letter
 * - 颜色模式：彩色、黑白
 * - 打印份数：1-5份
 * - 打印方向：自动、竖向、横向
 */
class CanonPrintStrategy : PrintStrategy {

    // 已选中的打印机设备
    private var selectedPrinter: CanonPrintDeviceBase? = null
    
    // 当前打印任务（保存引用以便强制取消）
    private var currentPrintJob: CanonPrintJob? = null

    // 搜索监听器
    private var discoveryCallback: PrintHelper.DiscoveryListener? = null

    /**
     * 打印配置 - 存放用户选择的打印参数
     */
    var printConfig: CanonPrintConfig = CanonPrintConfig.default()

    /**
     * 是否正在打印
     */
    private var isPrintingFlag = false

    /**
     * 打印 PDF 文件 - 步骤 1-3：搜索打印机并开始打印流程
     */
    override fun print(context: Context, pdfFile: File, callback: PrintCallback) {
        // A missing file is rejected before the busy flag is touched, so a bad path does not block
        // later calls.
        if (!pdfFile.exists()) {
            callback.onPrintError("PDF 文件不存在")
            return
        }

        // A second request is rejected while one is still in discovery or printing. Outside the
        // run's own callbacks, forceCancelPrint is the only public way to clear the flag.
        if (isPrintingFlag) {
            callback.onPrintError("正在打印中，请稍等...")
            return
        }

        // 步骤 1：搜索打印机
        isPrintingFlag = true
        // The flag is already true here, so a repeated tap during discovery is rejected by the
        // check above.
        searchPrinters(context, pdfFile, callback)
    }

    /**
     * 搜索打印机设备
     * Step 1: Search the printer device
     */
    private fun searchPrinters(context: Context, pdfFile: File, callback: PrintCallback) {
        // onPrintStart fires as soon as discovery begins, before any printer is known, so
        // onPrintError can still follow it.
        callback.onPrintStart()

        // Each print call gets a fresh list captured by the listener, so printers found by an
        // earlier search are never reused.
        val discoveredPrinters = mutableListOf<PrintHelper.PrinterInfo>()

        discoveryCallback = object : PrintHelper.DiscoveryListener {
            override fun onPrinterFound(printer: PrintHelper.PrinterInfo) {
                discoveredPrinters.add(printer)
                Log.d("CanonPrintStrategy", "发现打印机: ${printer.name}")
            }

            // A printer is chosen only after discovery reports it has finished. If printers A then
            // B are reported, A is used and B is ignored.
            override fun onFinished() {
                if (discoveredPrinters.isEmpty()) {
                    isPrintingFlag = false
                    callback.onPrintError("未找到可用的打印机")
                } else {
                    // 步骤 2：选择打印机（选第一个）
                    selectedPrinter = discoveredPrinters[0].device
                    
                    // 步骤 3：检查打印机状态并准备
                    checkPrinterStatusAndPrint(context, selectedPrinter!!, pdfFile, callback)
                }
            }

            // A discovery failure releases the busy flag, so the caller can retry at once.
            override fun onError(throwable: Throwable) {
                isPrintingFlag = false
                callback.onPrintError("搜索打印机失败：${throwable.message}")
            }
        }

        PrintHelper.startDiscovery(context, discoveryCallback!!)
    }
    
    /**
     * 检查打印机状态并执行打印
     * Step 1-3: Check printer status and print
     */
    private fun checkPrinterStatusAndPrint(
        context: Context,
        printer: CanonPrintDeviceBase,
        pdfFile: File,
        callback: PrintCallback
    ) {
        // 检查打印机是否已经准备就绪
        if (printer.isReadyDevice) {
            // A device that already reports ready skips both the status query and prepare() and
            // goes straight to building the job.
            Log.d("CanonPrintStrategy", "打印机已准备就绪，开始打印")
            executePrint(context, pdfFile, callback)
        } else {
            Log.d("CanonPrintStrategy", "打印机未准备就绪，正在获取状态信息...")
            
            // 获取打印机状态信息
            PrintHelper.queryPrinterStatus(printer) { queryResult ->
                if (queryResult == null) {
                    isPrintingFlag = false
                    callback.onPrintError("无法获取打印机状态")
                    return@queryPrinterStatus
                }
                
                // The status is matched by substring on the enum constant's name, ignoring case.
                // ERROR is tested before BUSY, so a name containing both is reported as an error.
                val statusName = queryResult.status.name
                Log.d("CanonPrintStrategy", "打印机状态: $statusName")
                
                // 检查打印机状态，判断是否有错误或忙碌
                val hasError = statusName.contains("ERROR", ignoreCase = true)
                val isFullyOccupied = statusName.contains("BUSY", ignoreCase = true)
                
                if (hasError) {
                    isPrintingFlag = false
                    callback.onPrintError("打印机错误: $statusName")
                    return@queryPrinterStatus
                }
                
                if (isFullyOccupied) {
                    isPrintingFlag = false
                    callback.onPrintError("打印机忙碌中，请稍后再试")
                    return@queryPrinterStatus
                }
                
                // prepare() and executePrint share this try block, so an exception while building
                // or configuring the job is also reported as a failure to prepare the printer.
                try {
                    // 准备打印机
                    printer.prepare()
                    Log.d("CanonPrintStrategy", "打印机准备完成")
                    
                    // 执行打印
                    executePrint(context, pdfFile, callback)
                } catch (e: Exception) {
                    Log.e("CanonPrintStrategy", "准备打印机失败", e)
                    isPrintingFlag = false
                    callback.onPrintError("准备打印机失败: ${e.message}")
                }
            }
        }
    }
    
    /**
     * 执行打印
     * Step 4-7: Create print job, apply config, start print, listen status
     */
    private fun executePrint(
        context: Context,
        pdfFile: File,
        callback: PrintCallback
    ) {
        // The printer comes from the field rather than a parameter. If the field is null, the run
        // ends here with an error and the flag is cleared.
        val printer = selectedPrinter ?: run {
            isPrintingFlag = false
            callback.onPrintError("未选择打印机")
            return
        }
        
        // 将用户配置应用到打印选项
        // Step 4-5: 创建打印任务并应用配置
        val config = PrintHelper.PrintConfig(
            printConfig.orientation,
            2,
            printConfig.copies
        )
        
        // 创建打印任务
        val job = PrintHelper.createPrintJob(context, printer, pdfFile, config)
        
        // 应用额外的打印配置
        job.setPrintConfiguration(CanonPrintJob.Configuration.MediaType, printConfig.mediaType)
        // These settings are applied to the already created job using CanonPrintConfig's integer
        // codes unchanged. No range check is done, so a value outside the option lists is passed
        // through as is.
        job.setPrintConfiguration(CanonPrintJob.Configuration.PaperSize, printConfig.paperSize)
        job.setPrintConfiguration(CanonPrintJob.Configuration.ColorMode, printConfig.colorMode)
        job.setPrintConfiguration(CanonPrintJob.Configuration.Duplex, printConfig.duplex)
        
        Log.d("CanonPrintStrategy", "应用打印配置: $printConfig")
        
        // Step 6-7: 开始打印并监听状态
        isPrintingFlag = true
        // The job is stored before submission so that forceCancelPrint can reach it while it runs.
        currentPrintJob = job

        PrintHelper.print(printer, job, object : PrintHelper.PrintJobListener {
            override fun onJobStatusChanged(job: CanonPrintJob) {
                // 任务完成时清除标志
                if (job.isFinished) {
                    // Both fields are cleared before the result callbacks below. A caller that
                    // starts a new print from onPrintSuccess is therefore not rejected as busy.
                    isPrintingFlag = false
                    currentPrintJob = null
                }

                // 更新打印进度
                val progressPercent = (job.jobProgress * 100).toInt()
                // Progress is sent on every status change, including the final one. The value is
                // truncated, so a jobProgress of 0.456 is reported as 45.
                callback.onPrintProgress(progressPercent)

                // Only Succeeded, Canceled and Failed produce a result callback. Any other status
                // sends progress only.
                when (job.status) {
                    CanonPrintJob.PrintJobStatus.Succeeded -> {
                        callback.onPrintSuccess()
                    }
                    CanonPrintJob.PrintJobStatus.Canceled -> {
                        callback.onPrintCancel()
                    }
                    CanonPrintJob.PrintJobStatus.Failed -> {
                        callback.onPrintError("打印失败")
                    }
                    else -> {
                        // 其他状态继续等待
                    }
                }
            }

            // Printer status changes during a job are only logged and never end the run.
            override fun onPrinterStatusChanged(status: CanonPrinterStatus) {
                // 打印机状态变化时继续打印，不中途取消
                // 仅记录状态变化用于诊断
                Log.d("CanonPrintStrategy", "打印机状态: ${status.status.name}")
            }

            // An SDK error clears both the flag and the stored job, so the next print call is
            // accepted.
            override fun onError(throwable: Throwable) {
                isPrintingFlag = false
                currentPrintJob = null
                callback.onPrintError("打印失败：${throwable.message}")
            }
        })
    }

    /**
     * 取消打印 - PrintStrategy 接口方法
     * 打印过程中不支持中途取消
     * 当用户退出页面时调用此方法，打印任务会继续在后台执行
     */
    override fun cancel() {
        // 打印任务不中断，继续在后台执行
        Log.d("CanonPrintStrategy", "退出页面，打印任务继续在后台执行")
    }

    /**
     * 停止搜索打印机
     */
    fun stopDiscovery() {
        // Unlike forceCancelPrint, this leaves isPrintingFlag and currentPrintJob unchanged.
        PrintHelper.stopDiscovery()
        Log.d("CanonPrintStrategy", "停止打印机搜索")
    }

    /**
     * 强制取消打印任务（仅在必要时使用）
     * 注意：会尝试取消正在进行的打印任务，并停止搜索打印机
     */
    fun forceCancelPrint() {
        // If no job has been submitted yet, as during discovery, the cancel call is skipped and
        // only the flag and discovery are reset.
        currentPrintJob?.cancel()
        isPrintingFlag = false
        PrintHelper.stopDiscovery()
        Log.d("CanonPrintStrategy", "强制取消打印任务")
    }
    
    /**
     * 判断是否正在打印 - PrintStrategy 接口方法
     */
    override fun isPrinting(): Boolean {
        return isPrintingFlag
    }
    
    /**
     * 获取策略名称 - PrintStrategy 接口方法
     */
    override fun getStrategyName(): String {
        return "佳能打印"
    }
}
