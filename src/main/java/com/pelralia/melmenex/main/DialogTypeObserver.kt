/*
 * Hands each received dialog type straight to the fragment's showDialogByType from a suspend
 * invoke.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType

/**
 * Dialog 类型观察者
 */
class DialogTypeObserver(private val fragment: NewReadFragment) {
    suspend operator fun invoke(type: DialogType) {
        fragment.showDialogByType(type)
    }
}
