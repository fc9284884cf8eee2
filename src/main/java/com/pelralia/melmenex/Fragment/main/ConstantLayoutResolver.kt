/*
 * A function object that ignores both of its arguments and always returns the layout it was
 * constructed with.
 */
package com.pelralia.melmenex.Fragment.main

/**
 * 为 addType 提供固定布局的解析函数：无论条目和位置如何，都返回同一个布局。
 */
internal class ConstantLayoutResolver(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int): Int = layout
}
