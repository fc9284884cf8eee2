/*
 * Ignores the exception's details and shows one fixed network-failure toast.
 */
package com.pelralia.knowledge.ui.fragment

import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException
import com.lorrarex.lib_wenchang.utils.toast

private object TeacherInfoErrorLambda : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        toast("网络请求失败,请稍后再试")
    }
}
