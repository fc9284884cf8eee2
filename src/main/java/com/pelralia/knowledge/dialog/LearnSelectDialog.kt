/*
 * Lists LearnSelectBean choices in a two-column grid inside a bottom-padded dialog and highlights
 * the selected one. initView builds the BRV adapter during init and keeps it in setup, and setData
 * later replaces its models. Tapping an item reports its levelId, levelName and showTypeId to
 * selectListener, then closes the dialog.
 */
package com.pelralia.knowledge.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.R
import com.pelralia.knowledge.bean.LearnSelectBean

class LearnSelectDialog(
    mContext: Context,
    private val selectListener: ((Int, String, Int) -> Unit)
) :
    BaseFullPaddingBottomDialog(mContext) {
    override fun layoutId() = R.layout.dialog_learn_select
    override fun init() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initView()
    }

    private fun initView() {
        // Because of the ?. chain, setup stays null if the RecyclerView is not found, and setData
        // then does nothing.
        setup = findViewById<RecyclerView>(R.id.recyclerView)?.grid(2)?.setup {
            addType<LearnSelectBean>(R.layout.item_learn_select)
            onBind {
                val itemData = getModel<LearnSelectBean>()
                val clItem = findView<ConstraintLayout>(R.id.clItem)
                val tvName = findView<TextView>(R.id.tvName)
                tvName.text = itemData.levelName
                val ivSelect = findView<ImageView>(R.id.ivSelect)
                // Both branches set the background, icon and text colour, so a recycled row never
                // keeps the styling of the item it showed before.
                if (itemData.isSelect) {
                    clItem.setBackgroundResource(R.drawable.shape_dialog_btn_sure)
                    ivSelect.setImageResource(R.drawable.icon_learn_select_click)
                    tvName.setTextColor(Color.WHITE)
                } else {
                    clItem.setBackgroundResource(R.drawable.shape_dialog_btn_cancel2)
                    ivSelect.setImageResource(R.drawable.icon_learn_select_normal)
                    tvName.setTextColor(Color.BLACK)
                }
                clItem.singleClick {
                    // The listener gets the values as they were at bind time, in the order id,
                    // name, show-type id.
                    selectListener.invoke(itemData.levelId, itemData.levelName, itemData.showTypeId)
                    dismiss()
                }
            }
        }
    }

    /**
     * setData only has an effect once initView has assigned this adapter, so lists passed before
     * that are dropped.
     */
    private var setup: BindingAdapter? = null

    /**
     * A null list is handed straight to models.
     */
    fun setData(list: ArrayList<LearnSelectBean>?) {
        setup?.models = list
    }
}
