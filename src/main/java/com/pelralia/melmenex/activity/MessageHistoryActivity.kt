package com.pelralia.melmenex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.MessageHistoryAdapter
import com.pelralia.melmenex.bean.MessageContentBean
import com.pelralia.melmenex.bean.MessageHistoryBean
import com.pelralia.melmenex.viewmodel.CommunityMessageViewModel

/**
 * 社区消息记录：加载第一页消息（social/getMessageList）并用 MessageHistoryAdapter 列出。
 */
class MessageHistoryActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MessageHistoryActivity::class.java))
        }
    }

    private lateinit var viewModel: CommunityMessageViewModel
    private lateinit var adapter: MessageHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_history)
        viewModel = ViewModelProvider(this)[CommunityMessageViewModel::class.java]
        adapter = MessageHistoryAdapter(this)

        val emptyView = findViewById<TextView>(R.id.tv_empty)
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_message).apply {
            layoutManager = LinearLayoutManager(this@MessageHistoryActivity)
            adapter = this@MessageHistoryActivity.adapter
        }

        viewModel.messageListLiveData.observe(this) { page ->
            // The page list holds raw JSON objects; they are converted to the message type here.
            val messages = JSON.parseArray(JSON.toJSONString(page.list ?: emptyList<Any>()), MessageContentBean::class.java)
            val list = messages.map {
                MessageHistoryBean(
                    userAvatar = it.avatars.firstOrNull() ?: "",
                    userName = it.triggerUserNickName.firstOrNull() ?: "",
                    message = it.message,
                    time = it.createTime
                )
            }
            adapter.setMessageList(list)
            emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.getMessageList(1)
    }
}
