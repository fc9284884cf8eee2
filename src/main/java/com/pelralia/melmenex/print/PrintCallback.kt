package com.pelralia.melmenex.print

/**
 * 打印回调接口 - 通用的打印事件定义
 *
 * 所有打印策略的回调都遵循此接口
 */
interface PrintCallback {
    /**
     * 打印开始时调用
     */
    fun onPrintStart()

    /**
     * 打印进度更新时调用
     * @param progress 进度 0-100
     */
    fun onPrintProgress(progress: Int)

    /**
     * 打印成功完成时调用
     */
    fun onPrintSuccess()

    /**
     * 打印被取消时调用
     */
    fun onPrintCancel()

    /**
     * 打印失败时调用
     * @param error 错误信息
     */
    fun onPrintError(error: String)
}
