/*
 * Sends a praise for a community sound record, capped at three per record, and opens the old-user
 * screen for a community entry. Praise counts live in a caller-owned map keyed by the record id as
 * a string; likeCommunity reads or seeds that entry, refuses at the cap, posts to
 * "soundRecord/praise", and on success raises both the map entry and the community's own
 * praiseCount before refreshing the adapter. jumpToOldUser hands the community to OldUserActivity
 * as a Serializable extra under "result".
 */
package com.pelralia.melmenex.Fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult

import com.alibaba.fastjson.JSONObject
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.activity.OldUserActivity
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.bean.RecordList
import com.pelralia.melmenex.view.CustomToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun likeCommunity(
    context: Context,
    community: CommunityProgresserList.Community,
    praise: MutableMap<String, RecordList.RecordPraise>?,
    adapter: BindingAdapter
) {
    // With a null map the count is always 0 and nothing is stored, so the cap check below never
    // stops the request.
    val mePraise = if (praise?.containsKey("${community.soundRecordId}") == true) {
        praise[("${community.soundRecordId}")]!!.praiseCount
    } else {
        val recordPraise = RecordList.RecordPraise()
        recordPraise.soundRecordId = community.soundRecordId
        recordPraise.praiseCount = 0
        praise?.put("${community.soundRecordId}", recordPraise)
        if (praise?.get("${community.soundRecordId}") != null) {
            praise["${community.soundRecordId}"] = recordPraise
        }
        0
    }
    // Example: after three successful praises the entry holds 3, so the fourth tap only shows the
    // toast and sends no request.
    if (mePraise >= 3) {
        CustomToast.showToast(QDApplication.getContext(), "点赞已超过最大限制", 2000)
        return
    }
    val map = HashMap<String, String>()
    map["soundRecordId"] = "${community.soundRecordId}"
    val uid: Call<JSONObject> =
        ApiService.getInstance(context).getUid("soundRecord/praise", map)
    uid.enqueue(object : Callback<JSONObject> {
        override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
            val result = HttpResult(response.body())
            if (result.isSuccess) {
                // The entry was seeded with 0 above when missing, so a non-null map always has it
                // here and the count stays in step with the server.
                val recordPraise = praise?.get("${community.soundRecordId}")
                if (recordPraise != null) {
                    recordPraise.praiseCount += 1
                }
                community.praiseCount += 1
                // The whole list is redrawn because the changed item's position is not known here.
                adapter.notifyDataSetChanged()
            } else {
                CustomToast.showToast(
                    QDApplication.getContext(), "网络错误，加载失败", 2000
                )
            }
        }

        override fun onFailure(call: Call<JSONObject>, t: Throwable) {
            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000)
        }
    })
}

internal fun jumpToOldUser(context: Context, community: CommunityProgresserList.Community) {
    val intent = Intent(context, OldUserActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("result", community)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
