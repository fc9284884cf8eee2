/*
 * Runs suspend API calls in a ViewModel's coroutine scope and hands the outcome to the UI, either
 * as HttpResultState values in a LiveData or through two callbacks. observeState turns those
 * LiveData values back into callbacks. In both request forms, thrown errors pass through
 * ExceptionHandle and reach the UI as AppException.
 */
package com.lorrarex.lib_wenchang.http.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.lorrarex.lib_wenchang.base.ZKBaseViewModel
import com.lorrarex.lib_wenchang.http.http.ZKResponse
import com.lorrarex.lib_wenchang.http.httpbase.HttpResultState
import com.lorrarex.lib_wenchang.http.httpbase.ResultStateWrapper
import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException
import com.lorrarex.lib_wenchang.http.httpbase.exception.ExceptionHandle
import kotlinx.coroutines.launch

/**
 * 发起请求，结果写入 resultState：code 为 0 时 Success(data)，否则 Error(服务端 code 与 msg)，
 * 抛出的异常经 ExceptionHandle 转成 Error。isShowDialog 为 true 时先发布 Loading(loadingMessage)。
 * 协程跑在 viewModelScope（主线程），挂起的 Retrofit 调用自己切到后台线程。
 */
fun <T> ZKBaseViewModel<*>.request(
    block: suspend () -> ZKResponse<T>,
    resultState: ResultStateWrapper<T>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中...",
) {
    // Tied to viewModelScope, so the job is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        if (isShowDialog) resultState.value = HttpResultState.onHttpLoading(loadingMessage)
        // runCatching also catches throws from code inside block, not only network failures, and
        // turns them into an Error state.
        runCatching { block() }
            .onSuccess {
                resultState.value = if (it.isSuccess()) {
                    HttpResultState.onHttpSuccess(it.data)
                } else {
                    // A null msg becomes an empty errorMsg, so observers never receive null text.
                    HttpResultState.onHttpError(AppException(it.code, it.msg ?: ""))
                }
            }
            .onFailure { resultState.value = HttpResultState.onHttpError(ExceptionHandle.handleException(it)) }
    }
}

/**
 * 发起请求，服务端的回答（不论 code）整个交给 success，由调用方看 code（如今日计划的 -2）；
 * 请求本身失败（网络、解析）时把 AppException 交给 error。
 */
fun <T> ZKBaseViewModel<*>.request(
    block: suspend () -> ZKResponse<T>,
    success: (ZKResponse<T>) -> Unit,
    error: (AppException) -> Unit,
) {
    viewModelScope.launch {
        runCatching { block() }
            .onSuccess {
                success(it)
            }
            .onFailure { error(ExceptionHandle.handleException(it)) }
    }
}

/** observeState 的回调集合：onSuccess 收到 data，onFailed 收到错误提示文字 */
class ResultBuilder<T> {
    internal var success: (T) -> Unit = {}
    internal var failed: (String) -> Unit = {}

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onFailed(block: (String) -> Unit) {
        failed = block
    }
}

/**
 * 在 owner 的生命周期内观察 resultState。每来一次成功或失败结果就执行一次 builder
 * （其中写在 onSuccess/onFailed 之外的语句也随之执行），再调用对应的回调；Loading 不触发 builder。
 */
fun <T> observeState(
    owner: LifecycleOwner,
    resultState: ResultStateWrapper<T>,
    builder: ResultBuilder<T>.() -> Unit,
) {
    resultState.observe(owner) {
        when (it) {
            is HttpResultState.Loading -> Unit
            is HttpResultState.Success -> ResultBuilder<T>().apply(builder).success(it.data)
            is HttpResultState.Error -> ResultBuilder<T>().apply(builder).failed(it.error.errorMsg)
        }
    }
}

/**
 * The distinct JVM name keeps this extension apart from the top-level observeState, which has the
 * same JVM signature with the owner first.
 */
@JvmName("observeStateOf")
fun <T> LifecycleOwner.observeState(
    resultState: ResultStateWrapper<T>,
    builder: ResultBuilder<T>.() -> Unit,
) = observeState(this, resultState, builder)
