package com.pelralia.melmenex.bean.deskmate

/**
 * 班级基本信息
 */
data class ClassInfo(
  var className:String="",
  var classStartIntoDayCount:Int=0,
  var classStartDate:String="",
  var groupId:Int=0,
  var groupType:Int=0,
  var teacherId:Int=0,
  var teacherName:String?=""
) {
}
