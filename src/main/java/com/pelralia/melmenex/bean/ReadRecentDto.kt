/*
 * Carries an optional list of NewMore items under userGet.
 */
package com.pelralia.melmenex.bean

data class ReadRecentDto(val userGet: List<NewMore>?)
