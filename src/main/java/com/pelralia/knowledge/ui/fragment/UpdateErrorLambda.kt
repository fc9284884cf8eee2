/*
 * On a failed update check, clears the stored updateInfo and logs the error message, or a fixed
 * text when that message is empty.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException
import com.lorrarex.lib_wenchang.log.ZKLog
import com.lorrarex.lib_wenchang.utils.ZKSpUtil

private object UpdateErrorLambda : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ZKSpUtil.getInstance().setStringValue("updateInfo", "")
        ZKLog.e(it.errorMsg.ifEmpty { "系统更新弹窗存在问题" })
    }
}
