/*
 * Handles the find-word dialog's OK button by dismissing the dialog and opening FindWordActivity
 * with extras that depend on type.
 */
package com.pelralia.melmenex.main

import android.content.Intent
import android.view.View
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.pelralia.melmenex.activity.FindWordActivity
import com.pelralia.melmenex.dialog.CustomDialog

class FindWordOkClickListener(private val reviewDialog: CustomDialog,
                              private val type: Int,
                              private val fragment: NewReadFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        reviewDialog.dismiss()
        // For type 2 the review flags are cleared here as well as in FindWordDismissListener.
        when (type) {
            2 -> {
//是否需要复习
                SPUtil.setBooleanValue(fragment.context, "弹窗状态", "isReview", false)
                SPUtil.setBooleanValue(fragment.context, "弹窗状态", "isSchoolReview", false)
            }
        }
        // Type 0 clears the find-word flag and opens the activity with type 0. Type 2 opens it
        // with type 2 and enableSingleMaxNumLimit set to true. Any type other than 0, 1 or 2 only
        // dismisses the dialog.
        if (type == 0) {
            SPManager.setNeedFindWord(fragment.context, false)
            fragment.startActivity(Intent(fragment.context, FindWordActivity::class.java).putExtra("type", 0))
        } else if (type == 2) {
            fragment.startActivity(Intent(fragment.context, FindWordActivity::class.java).putExtra("type", 2).putExtra("enableSingleMaxNumLimit", true))
        } else if (type == 1) {
            // Without a childArticle, nothing is launched.
            val articleListBean = fragment.readViewModel.articleListState.value.articleListBean
            // For type 1 the current article's childArticle id is passed as the id extra.
            articleListBean?.childArticle?.let {
                fragment.startActivity(Intent(fragment.context, FindWordActivity::class.java).putExtra("id", it.id).putExtra("type", 1))
            }
        }
    }
}
