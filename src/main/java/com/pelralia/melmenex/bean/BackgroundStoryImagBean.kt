/*
 * Carries an optional illustration value, null when absent.
 */
package com.pelralia.melmenex.bean

data class BackgroundStoryImagBean(val illustration: String?)
