package com.lorrarex.lib_wenchang.http.httpbase

import androidx.lifecycle.MutableLiveData

/** ViewModel 对外暴露的请求结果，界面用 observeState 观察 */
class ResultStateWrapper<T> : MutableLiveData<HttpResultState<T>>()
