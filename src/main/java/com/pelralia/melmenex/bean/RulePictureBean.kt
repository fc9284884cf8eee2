/*
 * Holds two non-null rule-picture URLs, one for phones and one for iPads.
 */
package com.pelralia.melmenex.bean

data class RulePictureBean(
    /**
     * 手机端的URL
     */
    val phoneRule: String,

    /**
     * ipad端的URL
     */
    val ipadRule: String
)
