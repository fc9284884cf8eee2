package com.pelralia.melmenex.bean

/**
 * 值             描述
id   	        课程ID（主键）
crGroupId   	  课程组ID
title       	  课程名称
startTime   	  课程开始时间
endTime     	  课程结束时间
createTime  	  课程创建时间
liTeacher   	  授课老师
liTeacherId 	  授课老师ID
liUrl       	  课程连接
zstate      	  预约状态
ystate      	  上课状态
 */
data class CloudLessonInfo(
    val id: Long,
    val crGroupId: Long,
    val title: String,
    val startTime: String,
    val endTime: String,
    val createTime: String,
    val liTeacher:String,
    val liTeacherId: Long? ,
    val liUrl: String,
    val zstate:String,
    val ystate:String,
)
