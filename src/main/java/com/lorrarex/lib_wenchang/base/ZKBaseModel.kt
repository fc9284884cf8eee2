package com.lorrarex.lib_wenchang.base

/** 知识模块 Model 基类（数据来源层），由 ZKBaseViewModel 的类型参数指定 */
open class ZKBaseModel
