@file:JvmName("DpExtKt")

package com.pelralia.melmenex.utils

/**
 * dp 转 px 的函数写法，换算同 SQExtUtils.kt 里的 Int.dp / Float.dp。
 * 既可写 getDp(16)，也可写 16.getDp()。
 */
fun getDp(value: Int): Int = value.dp

fun getDp(value: Float): Float = value.dp

@JvmName("intGetDp")
fun Int.getDp(): Int = this.dp

@JvmName("floatGetDp")
fun Float.getDp(): Float = this.dp
