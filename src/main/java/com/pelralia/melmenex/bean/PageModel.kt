package com.pelralia.melmenex.bean

/**
 * 分页接口的通用返回：list 为当前页数据，hasNextPage 表示是否还有下一页，total 为总条数。
 * 由 fastjson 按原始类型解析，list 里的元素之后再转成具体类型。
 */
data class PageModel<T>(
    var list: List<T>? = null,
    var hasNextPage: Boolean = false,
    var total: Int = 0
)
