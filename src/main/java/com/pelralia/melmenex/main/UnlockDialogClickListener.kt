/*
 * Shows a new Unlock7WordDialog, built from the captured view's context, on each click.
 */
package com.pelralia.melmenex.main

import android.view.View

import com.pelralia.melmenex.dialog.Unlock7WordDialog

private class UnlockDialogClickListener(private val view: View) : Function1<View, Unit> {
    override fun invoke(it: View) {
        Unlock7WordDialog(view.context).show()
    }
}
