package com.pelralia.melmenex.viewmodel

/**
 * 配置参数.
 */
data class ParaTimeConfig(val delayNum: Int, val countDown: Int)
