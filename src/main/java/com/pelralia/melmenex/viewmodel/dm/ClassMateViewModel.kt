/*
 * Loads the class roster into a flow that starts empty and sends a deskmate application for a user
 * id. The loading dialog opens before the roster request and is dismissed on both success and
 * failure.
 */
package com.pelralia.melmenex.viewmodel.dm

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError

import kotlinx.coroutines.flow.MutableStateFlow

class ClassMateViewModel : BaseViewModel() {

    private val classModel = DmClassUserCase()

    private val _classRosterFlow = MutableStateFlow<List<ClassRosterUserInfo>>(emptyList())

    val classRosterFlowState = _classRosterFlow

    fun getAllUserInfo() {
        showLoadingDialog()
        request {
            val result = classModel.getAllUserInfo()
            if (result.isSuccess) {
                // Inside the success branch, getOrThrow returns the value without throwing;
                // orEmpty turns a null list into an empty one, so the flow's type stays non-null.
                val list = result.getOrThrow()
                dismissLoadingDialog()
                _classRosterFlow.value = list.orEmpty()
            }
            if (result.exceptionOrNull() != null) {
                dismissLoadingDialog()
                tipsNetError()
            }
        }
    }

    fun applyForDm(uid: Int?, onSuccess: () -> Unit) {
        // A null uid sends no request, and onSuccess is never called.
        uid ?: return
        request {
            val result = classModel.applyForDm(uid.toString())
            if (result.isSuccess) {
                result.getOrNull()
                tips("申请成功")
                // The callback runs only after a successful application, once the tip has been
                // shown.
                onSuccess()
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                tipsNetError(e.message)
            }
        }
    }

}
