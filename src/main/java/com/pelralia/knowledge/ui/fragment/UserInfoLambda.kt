/*
 * Handles the user-info response by saving the user and its sid, running first-load requests once,
 * then filling MainFragment's profile header.
 */
package com.pelralia.knowledge.ui.fragment

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.lorrarex.lib_wenchang.User
import com.lorrarex.lib_wenchang.utils.CommonUtils
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.lorrarex.lib_wenchang.utils.setVisible
import com.pelralia.knowledge.R

class UserInfoLambda(
    private val fragment: MainFragment,
) : (User) -> Unit {
    override fun invoke(it: User) {
        ZKSpUtil.getInstance().setUserBean(it)
        ZKSpUtil.getInstance().setStringValue("knowledgeSid", it.sid.toString())
        // isFirst limits this block to the first response: article types for the user's level,
        // levels and VIP data are requested and selectLevel is stored once; later responses only
        // refresh the header.
        if (fragment.isFirst) {
            fragment.viewModel.getArticleTypeList(it.levelId)
            fragment.currentLevelId = it.levelId
            fragment.viewModel.getLevelList()
            fragment.viewModel.getVipL1L2()
            ZKSpUtil.getInstance().setIntValue("selectLevel", it.levelId)
            fragment.isFirst = false
        }
        fragment.binding.run {
            // The red dot is visible only when unreadNum is above zero.
            unreadRedView.setVisible(it.unreadNum > 0)
            tvMinuteNumber.text = CommonUtils.secondsToMinutes(it.readTotalTime).toString()
            tvWordNumber.text = it.readTotalWordNum.toString()
            tvStudyNumber.text = it.readArticleNum.toString()
            tvName.text = it.nickName
            tvAge.text = "${it.age}岁"
            val avatarView: ImageView = ivAvatar
            // Coil loads headImgUrl into ivAvatar asynchronously, with the avatar view's context.
            Coil.imageLoader(avatarView.context).enqueue(
                ImageRequest.Builder(avatarView.context).data(it.headImgUrl).target(avatarView).build()
            )
            // Only sex 1 picks the man icon; any other value, such as 0 or 2, shows the girl icon.
            ivSex.setImageResource(if (it.sex == 1) R.drawable.icon_user_man else R.drawable.icon_user_girl)
        }
    }
}
