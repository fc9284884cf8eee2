/*
 * Holds a natural-flow goods item, two banner strings and a goods list.
 */
package com.pelralia.melmenex.bean

class GoodsV2 {
    var naturalFlowGoodsBanner: String? = null
    var naturalFlowGoodsInfo: Goods? = null
    var selectedNaturalFlowGoodsBanner: String? = null
    var goodsInfoList: List<Goods>? = null
}
