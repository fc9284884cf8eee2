/*
 * Shows the user's community messages and requests the first page from CommunityMessageViewModel
 * when created. The RecyclerView has a single item type, and each bind fills the sender names,
 * badges, time and avatar from that row's MessageContentBean. The LiveData observer turns each
 * page reply into message beans, replaces the list and toggles the empty text. The page 1 request
 * is sent only after the observer is attached.
 */
package com.pelralia.melmenex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.MessageContentBean
import com.pelralia.melmenex.view.MedalTextView
import com.pelralia.melmenex.viewmodel.CommunityMessageViewModel

/**
 * 社区消息记录：加载第一页消息（social/getMessageList），每条以 item_message_history 的绑定列出
 * （消息正文由绑定的 m 填入，昵称、勋章、时间、头像在 onBind 里填）。
 */
class MessageHistoryActivity : AppCompatActivity() {

    companion object {
        /**
         * JvmStatic lets Java callers write MessageHistoryActivity.startActivity(activity).
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MessageHistoryActivity::class.java))
        }
    }

    private lateinit var viewModel: CommunityMessageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_history)
        // Because ViewModelProvider is scoped to this activity, the same view model is kept across
        // configuration changes.
        viewModel = ViewModelProvider(this)[CommunityMessageViewModel::class.java]

        val emptyView = findViewById<TextView>(R.id.tv_empty)
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        val rv = findViewById<RecyclerView>(R.id.rv_message)
        rv.linear().setup {
            addType<MessageContentBean>(R.layout.item_message_history)
            onBind {
                val message = getModel<MessageContentBean>()
                findView<MedalTextView>(R.id.tv_user_name).apply {
                    // Several triggering users are joined with 、, so ["A", "B"] reads A、B, and an
                    // empty list gives empty text.
                    setText(message.triggerUserNickName.joinToString("、"))
                    setMedalList(message.wearBadgeList)
                }
                findView<TextView>(R.id.tv_date).text = message.createTime
                // The first avatar URL is used; with no avatars, the local user drawable is loaded
                // instead.
                Glide.with(context).load(message.avatars.firstOrNull() ?: R.drawable.user)
                    .into(findView<ImageView>(R.id.ic_avatar))
            }
        }

        viewModel.messageListLiveData.observe(this) { page ->
            // The page list holds raw JSON objects; they are converted to the message type here.
            val messages = JSON.parseArray(JSON.toJSONString(page.list ?: emptyList<Any>()), MessageContentBean::class.java)
            // Setting models replaces the whole list with this page; a null page list gives no
            // rows and shows the empty text.
            rv.models = messages
            emptyView.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        }
        // Only page 1 is requested; nothing here asks for later pages.
        viewModel.getMessageList(1)
    }
}
