package com.pelralia.melmenex.Fragment.community

import com.alibaba.fastjson.JSON
import com.drake.brv.PageRefreshLayout
import com.pelralia.melmenex.bean.PageModel
import com.pelralia.melmenex.bean.PraiseBean

internal fun addPraiseData(
    it: PageModel<PraiseBean>,
    layout: PageRefreshLayout
) {
    // Round-trip through JSON so the list elements become PraiseBean instances
    val data = JSON.parseArray(JSON.toJSONString(it.list), PraiseBean::class.java)
    // hasNextPage tells the layout whether to keep offering load-more after these items.
    layout.addData(data) { it.hasNextPage }
}
