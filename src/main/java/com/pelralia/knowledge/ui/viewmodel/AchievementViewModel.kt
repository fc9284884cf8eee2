/*
 * Fetches all-info data of a given type through the home API; the shared request helper delivers
 * the outcome into getAllInfoData.
 */
package com.pelralia.knowledge.ui.viewmodel

import com.lorrarex.lib_wenchang.base.ZKBaseModel
import com.lorrarex.lib_wenchang.base.ZKBaseViewModel
import com.lorrarex.lib_wenchang.http.ext.request
import com.lorrarex.lib_wenchang.http.httpbase.ResultStateWrapper
import com.lorrarex.lib_wenchang.http.http.ZKHttpApi
import com.pelralia.knowledge.api.ZKHomeApi
import com.dranerio.home.bean.KnownWordsGrow

class AchievementViewModel : ZKBaseViewModel<ZKBaseModel>() {

    var getAllInfoData: ResultStateWrapper<KnownWordsGrow> = ResultStateWrapper()


    fun getAllInfo(type: Int) {

        // The type is sent as a string in the parameter map, so type 2 becomes {"type": "2"}; each
        // call issues a new request into the same wrapper.
        val map = hashMapOf<String, String>()
        map["type"] = type.toString()

        request(
            {
                ZKHttpApi.INSTANCE.getApi(ZKHomeApi::class.java).getAllInfo(map)
            }, getAllInfoData
        )
    }

}
