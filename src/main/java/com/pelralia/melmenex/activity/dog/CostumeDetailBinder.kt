/*
 * Fills a bottom sheet with a costume's name and description and picks the action for its button
 * from the unlock, own and use flags. A click does not act itself: it hands the action to the
 * activity's btnBuy through its tag and performs a click there, so the activity's handler does the
 * work. Then the sheet closes.
 */
package com.pelralia.melmenex.activity.dog

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.dog.DogSceneActivity.CostumeDetailAction
import com.pelralia.melmenex.bean.dog.DogCostumeDTO

class CostumeDetailBinder(
    private val costume: DogCostumeDTO,
    private val activity: DogSceneActivity
) : OnBindView<BottomDialog>(R.layout.layout_dog_costume_detail_bottom) {

    override fun onBind(dialog: BottomDialog, v: View) {

        v.findViewById<TextView>(R.id.tv_dog_costume_name).text = costume.name
        v.findViewById<TextView>(R.id.tv_dog_costume_desc).text = costume.desc
        val btnBuy = v.findViewById<View>(R.id.btn_buy)
        var btnText: String? = null
        // For example, a costume that is unlocked and owned but not in use gives "更换装扮" and
        // CHANGE. A locked costume hides the button and leaves btnText null, so the layout's own
        // text stays.
        val action = if (costume.unlock) { // 已解锁
            btnBuy.isVisible = true
            if (costume.own) { // 已拥有
                if (costume.use) { // 使用中
                    btnText = "当前使用"
                    CostumeDetailAction.NONE
                } else { // 未使用
                    btnText = "更换装扮"
                    CostumeDetailAction.CHANGE
                }
            } else {
                btnText = "购买装扮"
                CostumeDetailAction.BUY
            }
        } else {
            btnBuy.isVisible = false
            CostumeDetailAction.NONE
        }
        (btnBuy as? TextView)?.let {
            btnText?.let { btnText ->
                it.text = btnText
            }
        }
        btnBuy.tag = action
        btnBuy.singleClick {
            // The tag has to be set before performClick so the activity's listener reads this
            // action and not a stale one.
            activity.mBinding.btnBuy.tag = action
            activity.mBinding.btnBuy.performClick()
            dialog.dismiss()
        }
    }

}
