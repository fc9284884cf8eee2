/*
 * Feeds an endless barrage of invite and withdrawal notices to a RecyclerView. Items come from the
 * supplied list, or from beans built from fixed sample texts when no list is given. getItemCount
 * reports a huge count and onBindViewHolder wraps positions with a modulo, so the entries repeat.
 */
package com.pelralia.melmenex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.BarrageBean

/**
 * 弹幕适配器
 */
class BarrageAdapter(
    private val dataList: MutableList<BarrageBean>? = null
) : RecyclerView.Adapter<BarrageAdapter.ViewHolder>() {

    companion object {
        // 默认弹幕文本内容
        private val DEFAULT_TEXTS = listOf(
            "用户***已邀请3人",
            "用户***成功提现100元",
            "用户***已邀请5人",
            "用户***成功提现50元",
            "用户***已邀请2人",
            "用户***成功提现200元"
        )
    }

    /**
     * Parses each sample text by substring: the second text contains 提现100元, so its bean gets
     * inviteCount 0, successWithdrawalAmount 100 and nickname 用户2 from index 1.
     */
    private val defaultBarrageList: List<BarrageBean> = DEFAULT_TEXTS.mapIndexed { index, text ->
        val inviteCount = when {
            text.contains("邀请3人") -> 3
            text.contains("邀请5人") -> 5
            text.contains("邀请2人") -> 2
            else -> 0
        }
        val withdrawAmount = when {
            text.contains("提现100元") -> 100
            text.contains("提现50元") -> 50
            text.contains("提现200元") -> 200
            else -> 0
        }

        BarrageBean(
            nickname = "用户${index + 1}",
            headImg = "",
            inviteCount = inviteCount,
            successWithdrawalAmount = withdrawAmount
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvBarrageText: TextView = view.findViewById(R.id.tvBarrageText)
        val ivBarrage: QMUIRadiusImageView2 = view.findViewById(R.id.ivBarrage)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_barrage, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val barrageList = dataList ?: defaultBarrageList
        // With six items, position 7 picks index 1.
        val item = barrageList[position % barrageList.size]

        // An invite count wins over an amount; a bean with neither above zero shows empty text.
        holder.tvBarrageText.text = when {
            item.inviteCount > 0 -> "${maskName(item.nickname)}已邀请${item.inviteCount}人"
            item.successWithdrawalAmount > 0 -> "${maskName(item.nickname)}提现${item.successWithdrawalAmount}元"
            else -> ""
        }

        // A null or empty headImg falls back to the default avatar drawable.
        Glide.with(holder.ivBarrage)
            .load(item.headImg?.takeIf { it.isNotEmpty() } ?: R.drawable.ic_defautl_avatar)
            .placeholder(R.mipmap.ic_launcher)
            .into(holder.ivBarrage)
    }

    /**
     * 名字脱敏：保留第一个字,后面显示***
     */
    private fun maskName(name: String): String {
        // Nickname 用户2 becomes 用***, while a one-character or empty name becomes *** alone.
        return if (name.length > 1) {
            "${name.first()}***"
        } else {
            "***"
        }
    }

    override fun getItemCount(): Int {
        val barrageList = dataList ?: defaultBarrageList
        // Returning 0 for an empty list keeps onBindViewHolder from taking a modulo by zero.
        return if (barrageList.isEmpty()) 0 else Int.MAX_VALUE
    }
}
