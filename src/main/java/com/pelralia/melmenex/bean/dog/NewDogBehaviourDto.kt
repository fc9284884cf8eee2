package com.pelralia.melmenex.bean.dog

import com.google.gson.annotations.SerializedName

// ---------- 行为（对应列表内 object） ----------
//行为DTO（列表项）
//时间，描述
data class NewDogBehaviourDto(
    /** 变动哈基币：正数加币，负数扣币，0-不变 */
    @SerializedName("changeCoin") val changeCoin: Int = 0,
    /** 日期 */
    @SerializedName("date") val date: String? = "",
    /** 行为描述 */
    @SerializedName("description") val description: String? = ""
)
