/*
 * Working replacement for the fluent onShow/onDismiss members of newer DialogX releases (not served):
 * the served DialogX 0.0.49 only has setDialogLifecycleCallback(DialogLifecycleCallback<D>), so these
 * extension functions hand the runnable on to that API. Each keeps the callback already set and calls
 * it first. When the dialog is already showing, the served setter runs onShow at once; the new
 * onShow runnable then runs immediately, and the old callback is not told about that show again.
 * CustomDialog.doDismiss() (an older DialogX name, also missing in 0.0.49) hands on to dismiss().
 */
package com.kongzue.dialogx.dialogs

import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.DialogXRunnable

fun CustomDialog.onShow(runnable: DialogXRunnable<CustomDialog>): CustomDialog =
    apply { chain(this, getDialogLifecycleCallback(), runnable, null) { setDialogLifecycleCallback(it) } }

fun CustomDialog.onDismiss(runnable: DialogXRunnable<CustomDialog>): CustomDialog =
    apply { chain(this, getDialogLifecycleCallback(), null, runnable) { setDialogLifecycleCallback(it) } }

fun CustomDialog.doDismiss() {
    dismiss()
}

fun BottomDialog.onShow(runnable: DialogXRunnable<BottomDialog>): BottomDialog =
    apply { chain(this, getDialogLifecycleCallback(), runnable, null) { setDialogLifecycleCallback(it) } }

fun BottomDialog.onDismiss(runnable: DialogXRunnable<BottomDialog>): BottomDialog =
    apply { chain(this, getDialogLifecycleCallback(), null, runnable) { setDialogLifecycleCallback(it) } }

fun PopMenu.onDismiss(runnable: DialogXRunnable<PopMenu>): PopMenu =
    apply { chain(this, getDialogLifecycleCallback(), null, runnable) { setDialogLifecycleCallback(it) } }

fun PopNotification.onDismiss(runnable: DialogXRunnable<PopNotification>): PopNotification =
    apply { chain(this, getDialogLifecycleCallback(), null, runnable) { setDialogLifecycleCallback(it) } }

private fun <D : BaseDialog> chain(
    dialog: D,
    old: DialogLifecycleCallback<D>?,
    show: DialogXRunnable<D>?,
    dismiss: DialogXRunnable<D>?,
    set: (DialogLifecycleCallback<D>) -> Unit
) {
    // The served setter calls onShow right away when the dialog is already showing.
    var replay = dialog.isShow()
    set(object : DialogLifecycleCallback<D>() {
        override fun onShow(d: D) {
            if (replay) replay = false else old?.onShow(d)
            show?.run(d)
        }

        override fun onDismiss(d: D) {
            old?.onDismiss(d)
            dismiss?.run(d)
        }
    })
}
