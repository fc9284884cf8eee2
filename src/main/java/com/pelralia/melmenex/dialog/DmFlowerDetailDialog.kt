/*
 * Shows a closable list with one row per FlowerDetail from the constructor list, built with BRV's
 * linear RecyclerView setup. Each row shows the entry's taskDate and taskDesc, and the
 * sureHasComplete flag picks the whole row style: "+1", the done flower image and the `red` color,
 * or "+0", the not-done image and the `gray` color.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.deskmate.FlowerDetail

class DmFlowerDetailDialog(mContext: Context, private val flowerDetailList: List<FlowerDetail>) :
    BaseDialog(mContext) {
    override fun layoutId(): Int {
        return R.layout.dialog_dm_flower_detail
    }

    override fun init() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            cancel()
        }
        val rvFlowerDetail = findViewById<RecyclerView>(R.id.rvFlowerDetail)
        rvFlowerDetail.linear().setup {
            // The two colors are parsed once per setup rather than on every bind, and all rows
            // share them.
            val red = Color.parseColor("#9B3D01")
            val gray = Color.parseColor("#7A706B")
            addType<FlowerDetail> (R.layout.item_dm_flower_detail_dialog)
            onBind {
                val tvDate = findView<TextView>(R.id.tvDate)
                val tvDesc = findView<TextView>(R.id.tvDesc)
                val ivFlower = findView<ImageView>(R.id.ivFlower)
                val tvStatus = findView<TextView>(R.id.tvStatus)

                val flowerDetail = this.getModel<FlowerDetail>()
                tvDate.text = flowerDetail.taskDate
                tvDesc.text = flowerDetail.taskDesc
                // Both branches set the text, image and all three colors, because row views are
                // recycled: a view first bound to a completed entry would otherwise keep its
                // styling when reused for an incomplete one.
                if (flowerDetail.sureHasComplete) {
                    tvStatus.text = "+1"
                    tvDate.setTextColor(red)
                    tvDesc.setTextColor(red)
                    ivFlower.setImageResource(R.drawable.dm_flower_done)
                    tvStatus.setTextColor(red)
                } else {
                    tvStatus.text = "+0"
                    tvDate.setTextColor(gray)
                    tvDesc.setTextColor(gray)
                    ivFlower.setImageResource(R.drawable.dm_flower_not_done)
                    tvStatus.setTextColor(gray)
                }
            }
            // Models are assigned after the row type and onBind are registered, and the list is
            // used as given, so an empty list shows no rows.
            models = flowerDetailList
        }
    }
}
