/*
 * Handles the rest dialog's buttons: cancel only closes the dialog, while explain closes it and
 * saves the image shown in its weiXinBn view when storage write permission is granted.
 */
package com.pelralia.melmenex.main

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.dialog.RestDialog
import com.pelralia.melmenex.view.CustomToast

class RestDialogClickHandler(
    private val restDialog: RestDialog,
    private val fragment: NewReadFragment,
) : RestDialog.OnClickBottomListener {
    override fun onCancelClick() {
        restDialog.dismiss()
    }

    override fun onExplainClick() {
        // The dialog closes before the permission check, so it closes in both branches.
        restDialog.dismiss()
        // Without WRITE_EXTERNAL_STORAGE granted, only a toast pointing to the settings is shown.
        // Nothing is saved and the permission is not requested here.
        if (ContextCompat.checkSelfPermission(
                fragment.context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            CustomToast.showToast(QDApplication.getContext(), "请前往 \"设置\"-\"隐私设置\"中开启存储权限", 2000)
        } else {
            // Only a loaded BitmapDrawable is saved; any other drawable, or none, is skipped.
            val bitmap = (restDialog.weiXinBn.drawable as? BitmapDrawable)?.bitmap ?: return
            fragment.saveImage(bitmap)
        }
    }
}
