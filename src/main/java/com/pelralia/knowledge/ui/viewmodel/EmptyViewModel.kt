package com.pelralia.knowledge.ui.viewmodel

import com.lorrarex.lib_wenchang.base.ZKBaseModel
import com.lorrarex.lib_wenchang.base.ZKBaseViewModel

/**
 * 没有数据的页面（如反馈页）绑定用的空 ViewModel。
 */
class EmptyViewModel : ZKBaseViewModel<ZKBaseModel>()
