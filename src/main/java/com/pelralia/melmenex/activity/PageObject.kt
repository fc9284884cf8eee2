/*
 * Defines four list page kinds, each with a %d title format, empty-state text and request type 1
 * or 2.
 */
package com.pelralia.melmenex.activity

sealed class PageObject(val contentFormat: String, val emptyText: String, val requestType: Int) {

    object Follow : PageObject("我的关注(%d)", "还没有关注别人哦!", 1)

    object Fans : PageObject("我的粉丝(%d)", "还没有人关注你哦!", 1)

    object BangYang : PageObject("我的榜样(%d)", "还没有添加榜样哦!", 2)

    object GenSui : PageObject("以我为榜样的人(%d)", "还没有人跟随你哦!", 2)
}
