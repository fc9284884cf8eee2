/*
 * Holds rule detail image strings in a mutable list.
 */
package com.pelralia.melmenex.bean

data class InviteRuleBean(
    val ruleDetailImageList: MutableList<String>
)
