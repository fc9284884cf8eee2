/*
 * Handles the two bottom buttons of the add-teacher dialog, and both dismiss the dialog first.
 * Cancel and the permission-denied path clear the isAddTeacher flag stored under 首页添加老师. Once
 * storage permission is granted, the explain path instead has the fragment save the image shown in
 * weiXinBn.
 */
package com.pelralia.melmenex.main

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import cn.drarolix.common.sp.SPUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.dialog.AddTeacherDialog
import com.pelralia.melmenex.view.CustomToast

/**
 * 功能描述：添加老师弹窗点击监听器
 */
class AddTeacherDialogClickListener(
    private val addTeacherDialog: AddTeacherDialog,
    private val fragment: NewReadFragment
) : AddTeacherDialog.OnClickBottomListener {

    override fun onCancelClick() {
        addTeacherDialog.dismiss()
        SPUtil.setBooleanValue(fragment.context, "首页添加老师", "isAddTeacher", false)
    }

    override fun onExplainClick() {
        addTeacherDialog.dismiss()
        var hasPermission =
            ContextCompat.checkSelfPermission(
                fragment.context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        // Without write-storage permission nothing is saved: the user is told where to enable it,
        // and the flag is cleared just as on cancel.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            CustomToast.showToast(
                QDApplication.getContext(),
                "请前往 \"设置\"-\"隐私设置\"中开启存储权限",
                2000
            )
            SPUtil.setBooleanValue(fragment.context, "首页添加老师", "isAddTeacher", false)
            return
        }
        val drawable: Drawable? = addTeacherDialog.weiXinBn.drawable
        // Only a loaded BitmapDrawable is saved; any other drawable, or none, is skipped.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return
        // A successful save leaves the isAddTeacher flag unchanged.
        fragment.saveImage(bitmap)
    }
}
