package com.lorrarex.lib_wenchang

/**
 * 用户基础信息
 * **/
data class User(
    val id:Int,
    val phone:String,
    val sex:Int,
    val age:String,
    val isVip:Int,
    val countryCode:String,//手机区号
    val openClassDate:String?,//开课日期
    val readTotalWordNum:Long,//阅读总字数
    val accountId:Int,//账号ID
    val birthday:String,
    val nickName:String,//用户昵称
    val createTime:String,//创建时间
    val readTotalTime:Long,//阅读时间
    val courseEndTime:String,//课程结束时间
    val readArticleNum:Long,//已读文章
    val phoneNumber:String,//真实手机号
    val headImgUrl:String,//用户头像url
    var typeId:Int,
    val unreadNum:Int,//未读数量
    val levelId:Int,//用户级别id
    val sid:String?,//用户登录成功以后给用户保存的账号
)
