/*
 * Lists invited users, with each row showing a phone tail, an avatar, a status text and a status
 * icon. Rows are read from userList by position at bind time. setUserList replaces the whole list
 * and setNoData empties it, and both then call notifyDataSetChanged so every visible row is
 * redrawn.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.PromotionUserBean
import com.pelralia.melmenex.bean.PromotionUserVOList

//已邀请的用户信息
class InvitedUserInfoAdapter(private val context: Context) :
    RecyclerView.Adapter<InvitedUserInfoAdapter.InvitedUserInfoViewHolder>() {

    //数据源
    private val userList: ArrayList<PromotionUserBean> =
        ArrayList()

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InvitedUserInfoViewHolder {
        // Inflated with a null root, so the item layout's root layout_ attributes have no parent
        // to resolve against.
        val view = View.inflate(context, R.layout.item_user_invited_info, null)
        return InvitedUserInfoViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: InvitedUserInfoViewHolder,
        position: Int
    ) {
        holder.bindData(position)
    }

    inner class InvitedUserInfoViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Looks up all four views again on each bind instead of caching them, and every value
         * comes from userList at this position.
         */
        fun bindData(position: Int) {

            //手机号后几位
            view.findViewById<TextView>(R.id.tv_user_phone_tail).text = userList[position].phoneTailNumber
            //头像
            Glide.with(view.context).load(userList[position].userHeadImgUrl).into(view.findViewById<QMUIRadiusImageView2>(R.id.ic_user_avatar))
            //状态
            view.findViewById<TextView>(R.id.tv_user_state).text = userList[position].status
            //状态图标
            view.findViewById<ImageView>(R.id.ic_user_state).setImageDrawable(userList[position].getStatusImage(view.context))
        }


    }

    //初始化数据
    fun setUserList(list: PromotionUserVOList) {
        // Clears first and then copies the entries, so the adapter keeps its own list rather than
        // sharing the caller's.
        this.userList.clear()
        this.userList.addAll(list.PromotionUserVOList)
        // There is no per-item change information, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    //清空数据
    fun setNoData() {
        // The list is left empty, so getItemCount becomes 0 and all rows disappear.
        this.userList.clear()
        notifyDataSetChanged()
    }
}
