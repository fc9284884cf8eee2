package com.pelralia.melmenex.print

import android.content.Context
import java.io.File

/**
 * 打印策略接口 - 定义打印操作的标准契约
 *
 * 为不同的打印引擎提供统一的抽象，
 * 当前实现：CanonPrintStrategy（佳能 SDK 打印）
 */
interface PrintStrategy {

    /**
     * 打印 PDF 文件到打印机
     *
     * 此方法启动打印流程，结果通过 PrintCallback 回调返回。
     *
     * @param context Android 上下文
     * @param pdfFile 要打印的 PDF 文件
     * @param callback 打印事件回调，用于接收打印进度和结果
     */
    fun print(context: Context, pdfFile: File, callback: PrintCallback)

    /**
     * 取消或结束当前打印流程
     *
     * 用户离开打印页面时调用，具体行为由实现决定。
     */
    fun cancel()

    /**
     * 检查当前是否有打印任务正在进行
     *
     * @return 如果有打印任务在进行返回 true，否则返回 false
     */
    fun isPrinting(): Boolean

    /**
     * 获取当前打印策略的名称标识
     *
     * @return 策略名称
     */
    fun getStrategyName(): String
}
