/*
 * Enumerates the three tab choices that ClassApplyUIState.selectedTab can hold.
 */
package com.pelralia.melmenex.viewmodel.dm

enum class ApplyTab {
    MESSAGE_LIST,
    MATE_APPLY,
    MY_APPLY
}
