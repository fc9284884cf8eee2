/*
 * Handles the market dialog's buttons: cancel clears the stored flag and logs an analytics event,
 * and explain only closes the dialog.
 */
package com.pelralia.melmenex.main

import cn.drarolix.common.sp.SPUtil
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.dialog.AddTeacherMarketDialog
import com.pelralia.melmenex.utils.getMyUidFormSP

/**
 * 功能描述：添加老师市场弹窗点击监听器
 */
class AddTeacherMarketDialogClickListener(
    private val fragment: NewReadFragment,
    private val addTeacherDialog: AddTeacherMarketDialog
) : AddTeacherMarketDialog.OnClickBottomListener {

    override fun onCancelClick() {
        // Clears the same isAddTeacher flag that the plain add-teacher dialog uses.
        SPUtil.setBooleanValue(fragment.context, "首页添加老师", "isAddTeacher", false)
        val map: MutableMap<String, String> = HashMap()
        // The event carries the stored user id as its one attribute, and the !! throws when the
        // fragment is detached.
        map["userId"] = getMyUidFormSP(fragment.context!!).toString()
        MobclickAgent.onEvent(fragment.context, "MK_popup_bottom_total_click_count", map)
    }

    override fun onExplainClick() {
        addTeacherDialog.dismiss()
    }
}
