/*
 * Offers two selection choices, SINGLE or MULTI, with no extra data.
 */
package com.pelralia.melmenex.viewmodel

enum class SelectionMode {
    SINGLE, MULTI
}
