/*
 * Error callback that swallows any throwable without reacting.
 */
package com.pelralia.melmenex.Fragment.community

internal object IgnoreRefreshError : (Throwable) -> Unit {
    override operator fun invoke(p1: Throwable) {
    }
}
