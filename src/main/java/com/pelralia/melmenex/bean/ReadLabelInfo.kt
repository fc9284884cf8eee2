/*
 * Holds a default label number and two nullable lists of Label.
 */
package com.pelralia.melmenex.bean

data class ReadLabelInfo(val defaultLabel: Int, val labels: List<Label>?, val labelList: List<Label>?)
