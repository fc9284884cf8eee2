/*
 * Shows the exception's errorMsg as a toast.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException
import com.lorrarex.lib_wenchang.utils.toast

private object UserInfoErrorLambda : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        toast(it.errorMsg)
    }
}
