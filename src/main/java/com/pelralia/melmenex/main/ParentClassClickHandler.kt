/*
 * Routes the parent class dialog's add-teacher and save-image clicks back to that same dialog, and
 * ignores the close click.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.ParentClassDialog

class ParentClassClickHandler(
    private val parentClassDialog: ParentClassDialog,
) : ParentClassDialog.ClickListener {
    override fun onAddTeacherClick() {
        parentClassDialog.addTeacher()
    }

    override fun onSaveImageClick() {
        parentClassDialog.saveImage()
    }

    override fun onCloseClick() {
    }
}
