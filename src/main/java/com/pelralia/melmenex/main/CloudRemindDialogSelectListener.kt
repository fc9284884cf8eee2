/*
 * Reserves cloud reading for the entry picked in the reminder dialog, looking it up in the dialog
 * type's cloudList.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.DialogType

/**
 * 功能描述：预约云阅读选择监听（选中序号从 1 开始）
 */
class CloudRemindDialogSelectListener(private val fragment: NewReadFragment,private val dialog: DialogType.CloudRemindDialog)
    : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Subtracting 1 makes selection 1 read cloudList[0] and 3 read cloudList[2]; 0 or a value
        // past the list size fails.
        fragment.readViewModel.reserveCloudReading(dialog.cloudList[it - 1].id)
    }
}
