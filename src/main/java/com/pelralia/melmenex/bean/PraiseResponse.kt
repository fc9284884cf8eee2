/*
 * Groups an ArrayList of PraiseBean entries with a sound record id and two praise counts.
 */
package com.pelralia.melmenex.bean

data class PraiseResponse(
    val praiseList:ArrayList<PraiseBean>,
    val soundRecordId: Int,
    val totalPraiseCount: Int,
    val userPraiseCount: Int
)
