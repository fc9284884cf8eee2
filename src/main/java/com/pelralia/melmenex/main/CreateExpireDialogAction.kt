/*
 * Shows a membership-expired prompt addressed to the user's nickname, with cancel and go buttons
 * handled by ExpireDialogClickListener.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.CustomDialog

class CreateExpireDialogAction(
        private val fragment: NewReadFragment
) : () -> Unit {
    override operator fun invoke() {
        showDialog()
    }

    fun showDialog() {
        val vipDialog = CustomDialog(fragment.context)
        val userInfo = fragment.readViewModel.userInfoState.value.userInfo
        val childName = userInfo?.nickName ?: ""
        // Back presses and outside taps cannot close it, so the dialog queue only advances through
        // the listener's two buttons.
        vipDialog.setCancelable(false)
        vipDialog.setCanceledOnTouchOutside(false)
        // If userInfo or nickName is null, the title reads "亲爱的" with no name.
        vipDialog.setTitle("亲爱的" + childName)
                .setNegtive("取消")
                .setPositive("前往")
                .showOutDate(true)
                .setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识3000字！", "开通会员，继续阅读吧！")
                .setSingle(false)
                .setOnClickBottomListener(ExpireDialogClickListener(vipDialog, fragment))
                .show()
    }
}
