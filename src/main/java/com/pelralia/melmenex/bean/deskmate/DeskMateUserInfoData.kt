package com.pelralia.melmenex.bean.deskmate

/**
 * Description:用户信息
 *
 */

data class DeskMateUserInfoData(

    var id: Int = 0,
    var nickName: String = "",
    var headImgUrl: String? = "",
    var sex: Int? = 0,
    var birthday: String? = "",
    var age: Int = 0,
)
