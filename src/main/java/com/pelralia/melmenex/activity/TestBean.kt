/*
 * Data holder carrying one string field named ruleDetailImageList.
 */
package com.pelralia.melmenex.activity

data class TestBean(
    val ruleDetailImageList:String
)
