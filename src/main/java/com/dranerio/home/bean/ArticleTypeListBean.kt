/*
 * An article type entry with a selectable check flag and a new-content count.
 */
package com.dranerio.home.bean

data class ArticleTypeListBean(
    val isUnlock: Int,
    val isShowVipDialog: Int,
    val typeId: Int,
    val typeName: String,
    val typeImg: String,
    var check: Boolean =false,
    var newContent: Int //新内容展示的小红点
) {
    /**
     * Renamed because isCheck's default Java setter, setCheck, would clash with the setter of
     * check.
     */
    @set:JvmName("setIsCheck")
    var isCheck: Boolean
        get() = check
        set(value) { check = value }
}
