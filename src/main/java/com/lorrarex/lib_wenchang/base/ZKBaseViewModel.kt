package com.lorrarex.lib_wenchang.base

import androidx.lifecycle.ViewModel

/** 知识模块 ViewModel 基类；请求通过 http.ext.request 在 viewModelScope 中发起 */
open class ZKBaseViewModel<M : ZKBaseModel> : ViewModel()
