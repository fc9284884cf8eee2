/*
 * Report entry with a type code, type name and Long id.
 */
package com.pelralia.melmenex.bean

data class ReportItem (val reportType: Int,
                       val reportTypeName:String,
                       val reportId:Long)
