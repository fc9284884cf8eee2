/*
 * Holds the VIP screen's three network calls (goods list, order creation and user detail). Each
 * sends its result into its own ResultStateWrapper through the shared request helper, with true as
 * the third argument.
 */
package com.pelralia.knowledge.ui.viewmodel

import android.content.Context

import com.lorrarex.lib_wenchang.User
import com.lorrarex.lib_wenchang.base.ZKBaseModel
import com.lorrarex.lib_wenchang.base.ZKBaseViewModel
import com.lorrarex.lib_wenchang.http.ext.request
import com.lorrarex.lib_wenchang.http.httpbase.ResultStateWrapper
import com.lorrarex.lib_wenchang.http.http.ZKHttpApi
import com.pelralia.knowledge.api.ZKHomeApi
import com.pelralia.knowledge.bean.OrderBean
import com.dranerio.home.bean.GoodsBean

class VipViewModel : ZKBaseViewModel<ZKBaseModel>() {

    /**
     * Each wrapper receives the outcome of its matching method: getGoods fills goodsData,
     * createOrder fills orderData and getUserInfo fills userData.
     */
    var goodsData: ResultStateWrapper<ArrayList<GoodsBean>> = ResultStateWrapper()
    var orderData: ResultStateWrapper<OrderBean> = ResultStateWrapper()
    var userData: ResultStateWrapper<User> = ResultStateWrapper()

    fun getGoods() {
        request({ ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getGoodsInfo() }, goodsData, true)
    }

    fun createOrder(goodsId: String) {
        val map = hashMapOf<String, String>()
        // The order is created for one goods id, sent as the single goodsId entry of the request
        // map.
        map["goodsId"] = goodsId
        request({ ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).createOrder(map) }, orderData, true)
    }

    fun getUserInfo(context: Context?) {
        request({ ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getDetail() }, userData, true)
    }

}
