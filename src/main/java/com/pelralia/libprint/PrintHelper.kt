/*
 * Wraps the Canon IJ print SDK behind small listener interfaces. Discovery reports each found
 * device as a PrinterInfo. createPrintJob builds a job from a File and a PrintConfig, and print()
 * checks that job before forwarding job and printer status changes. SDK exceptions are caught and
 * turned into onError calls or null results in every method except createPrintJob. The object
 * holds no state between calls, so the caller keeps the returned callback, printer and job
 * objects.
 */
package com.pelralia.libprint

import android.content.Context

import java.io.File
import java.net.InetAddress

import jp.co.fenrovex.android.print.ij.sdk.CanonDiscoveryCallback
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintCallback
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDevice
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob
import jp.co.fenrovex.android.print.ij.sdk.CanonPrinterStatus
import jp.co.fenrovex.android.print.ij.sdk.CanonStatusCallback

// 负责封装设备 discovery、状态查询、任务创建与打印执行，以及回调转发。
object PrintHelper {

    /**
     * orientation and scaling go directly to setPrintFile; a copies value of zero or below leaves
     * the copy count from the default configuration.
     */
    data class PrintConfig(
        val orientation: Int = 3,
        val scaling: Int = 2,
        val copies: Int = 1
    )

    /**
     * Snapshot of a discovered device taken when it is found; device keeps the SDK object needed
     * later for createPrintJob and print.
     */
    data class PrinterInfo(
        val device: CanonPrintDeviceBase,
        val name: String,
        val ipAddress: InetAddress?,
        val macAddress: String?,
        val serialNumber: String?,
        val isReady: Boolean
    )

    // IJ SDK 的 discovery 回调向外抛出的封装接口，完成回调与异常透出。
    interface DiscoveryListener {
        fun onPrinterFound(printer: PrinterInfo)
        fun onFinished()
        fun onError(throwable: Throwable)
    }

    // 打印任务回调适配接口。
    interface PrintJobListener {
        fun onJobStatusChanged(job: CanonPrintJob)
        fun onPrinterStatusChanged(status: CanonPrinterStatus)
        fun onError(throwable: Throwable)
    }

    // 启动发现流程并返回 callback。使用 ApplicationContext
    // 以避免 Activity 内存泄露。
    fun startDiscovery(context: Context, listener: DiscoveryListener): CanonDiscoveryCallback {
        // If building PrinterInfo or the listener's onPrinterFound throws, the exception is passed
        // to onError instead of being thrown back into the SDK callback.
        val callback = object : CanonDiscoveryCallback() {
            override fun onFoundPrinter(printer: CanonPrintDeviceBase) {
                try {
                    val info = PrinterInfo(
                        device = printer,
                        name = printer.printerName ?: "",
                        ipAddress = printer.printerIPAddress,
                        macAddress = printer.macAddress,
                        serialNumber = printer.serialNumber,
                        isReady = printer.isReadyDevice
                    )
                    listener.onPrinterFound(info)
                } catch (ex: Exception) {
                    listener.onError(ex)
                }
            }

            // The success flag is dropped, so listener.onFinished is called the same way whether
            // discovery succeeded or not.
            override fun onFinished(isSuccess: Boolean) {
                listener.onFinished()
            }
        }

        // If starting discovery throws, onError is called, but the callback is still returned to
        // the caller.
        try {
            // 使用 ApplicationContext 避免 Activity 内存泄露
            CanonPrintDevice.startDiscovery(context.applicationContext, callback)
        } catch (e: Exception) {
            listener.onError(e)
        }
        return callback
    }

    fun stopDiscovery() {
        // Any Exception from stopping is swallowed, so this call never throws one to the caller.
        try {
            CanonPrintDevice.stopDiscovery()
        } catch (e: Exception) {
            // 忽略停止发现时的异常
        }
    }

    // 根据 IP 地址创建 Canon printer 实例（便捷封装，自动获取 ApplicationContext）。
    fun createPrinterByIp(context: Context, ipAddress: InetAddress): CanonPrintDeviceBase? {
        // Returns null instead of throwing when the SDK fails to create the device, so callers
        // must check for null.
        return try {
            CanonPrintDevice.createPrinter(context.applicationContext, ipAddress)
        } catch (e: Exception) {
            null
        }
    }

    // 根据 File 构建 CanonPrintJob。
    fun createPrintJob(
        context: Context,
        printer: CanonPrintDeviceBase,
        file: File,
        config: PrintConfig
    ): CanonPrintJob {
        // Printer defaults are applied first; the file, copies and paper size set afterwards are
        // applied on top. No exception is caught here, so SDK failures reach the caller.
        val job = CanonPrintJob()
        // 使用 ApplicationContext 避免 Activity 内存泄露
        job.setDefaultPrintConfiguration(context.applicationContext, printer)
        // 设置打印文件
        job.setPrintFile(file, config.orientation, config.scaling)

        // For example, copies = 2 requests two copies, while 0 or -1 skips the call.
        if (config.copies > 0) {
            job.setPrintConfiguration(CanonPrintJob.Configuration.Copies, config.copies)
        }
        // 固定纸张尺寸
        job.setPrintConfiguration(CanonPrintJob.Configuration.PaperSize, 3)
        return job
    }

    // 执行打印，打印过程中的状态通过 listener 回传
    fun print(printer: CanonPrintDeviceBase, job: CanonPrintJob, listener: PrintJobListener) {
        try {
            // 验证打印配置有效性
            if (!printer.isPrintableConfiguration(job)) {
                // A configuration the printer rejects is reported as IllegalStateException through
                // onError, and nothing is printed.
                listener.onError(IllegalStateException("Invalid print configuration"))
                return
            }

            // Only job status and printer status changes are forwarded; the job argument of
            // onChangedPrinterStatus is dropped.
            printer.print(job, object : CanonPrintCallback() {
                override fun onChangedJobStatus(job: CanonPrintJob) {
                    listener.onJobStatusChanged(job)
                }

                override fun onChangedPrinterStatus(job: CanonPrintJob, status: CanonPrinterStatus) {
                    listener.onPrinterStatusChanged(status)
                }
            })
        } catch (e: Exception) {
            // Exceptions thrown while checking the configuration or starting the print are
            // reported through onError.
            listener.onError(e)
        }
    }

    // 异步查询 printer 状态 - 查询失败时回调 null
    fun queryPrinterStatus(printer: CanonPrintDeviceBase, callback: (CanonPrinterStatus?) -> Unit) {
        // The callback receives null only if getStatus throws; otherwise it gets the status
        // delivered by onGotStatus.
        try {
            printer.getStatus(object : CanonStatusCallback() {
                override fun onGotStatus(status: CanonPrinterStatus) {
                    callback(status)
                }
            })
        } catch (e: Exception) {
            callback(null)
        }
    }
}
