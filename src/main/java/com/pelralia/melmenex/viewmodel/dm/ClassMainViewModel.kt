/*
 * Loads a class's info, roster and flower and reading rankings through DmClassUserCase, and
 * publishes the results as state flows for the screen. Each loader runs inside BaseViewModel's
 * request block, which awaits a Result. On success, the value is written into a MutableStateFlow.
 * On failure, most loaders print the stack trace and show a network-error tip. Class info and the
 * flower/reading display mode share one ClassUIState, while the two rank lists each have their own
 * nullable flow, which stays null until its first successful load.
 */
package com.pelralia.melmenex.viewmodel.dm

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.deskmate.ClassInfo
import com.pelralia.melmenex.bean.deskmate.ReadFlowerRank
import com.pelralia.melmenex.utils.tipsNetError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ClassMainViewModel : BaseViewModel() {

    private val classModel = DmClassUserCase()

    /**
     * All changes go through copy, so fields a call doesn't touch are kept; for example, switching
     * the display mode keeps the class info already loaded.
     */
    private val classUIState = MutableStateFlow(ClassUIState())

    val classUIStateFlow = classUIState


    fun fetchClassInfo() {
        request {
            val result = classModel.fetchClassInfo()
            if (result.isSuccess) {
                // A successful Result carrying null leaves the state as it was.
                result.getOrNull()?.let { d: ClassInfo ->
                    classUIState.update {
                        it.copy(classInitInfo = d)
                    }
                }
            }
            // This is checked apart from the success branch; a Kotlin Result is either a success
            // or a failure, so only one of the two blocks acts.
            val e = result.exceptionOrNull()
            if (e != null) {
                e.printStackTrace()
                tipsNetError()
            }
        }
    }

    fun getAllUserInfo() {
        request {
            val result = classModel.getAllUserInfo()
            if (result.isSuccess) {
                result.getOrNull()
            }
            val e = result.exceptionOrNull()
        }
    }

    // 获取鲜花榜，阅读榜
    private val mReadFlowerRank = MutableStateFlow<List<ReadFlowerRank>?>(null)//阅读榜

    /**
     * Null means the list has not been loaded yet, which is not the same as an empty ranking.
     */
    val readRankFlow = mReadFlowerRank

    // 获取鲜花榜，阅读榜
    private val flowerRank = MutableStateFlow<List<ReadFlowerRank>?>(null)//鲜花榜
    val flowerRankFlow = flowerRank
    fun getDMClassFlowerRank() {
        request {
            val result = classModel.getDMClassFlowerRank()
            if (result.isSuccess) {
                result.getOrNull()
                // A successful Result with a null body resets the list to null.
                flowerRank.value = result.getOrNull()
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                e.printStackTrace()
                tipsNetError()
            }
        }
    }

    fun getDMClassReadRank() {
        request {
            val result = classModel.getDMClassReadRank()
            if (result.isSuccess) {
                result.getOrNull()
                mReadFlowerRank.value = result.getOrNull()
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                e.printStackTrace()
                tipsNetError()
            }
        }
    }

    fun likeUser(userId: String) {
        request {
            val result = classModel.likeTheUser(userId)
            if (result.isSuccess) {
                result.getOrNull()
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                // Shows the exception's own message instead of the generic network tip.
                tipsNetError(e.message)
            }
        }
    }


    fun toggleShowingType(isFlowerType: Boolean) {
        // Returns early when the requested mode is already active, so no copied state is built.
        if (classUIState.value.isFlowerType == isFlowerType) return
        classUIState.update {
            it.copy(isFlowerType = isFlowerType)
        }
    }


}
