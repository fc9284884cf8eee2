/*
 * Tells the user that today's entry is still locked and how many minutes of reading remain. The
 * message is built from remainTime, and the acknowledge image dismisses the dialog.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.melmenex.R

class KnowledgeEntryDialog(mContext: Context, private val remainTime: Int) : BaseDialog(mContext) {
    override fun layoutId(): Int {
        return R.layout.dialog_knowledge_entry
    }

    override fun init() {
        findViewById<ImageView>(R.id.tvKnew).setOnClickListener { dismiss() }
        // remainTime is inserted as it stands, so 5 gives "阅读5分钟再来试试吧".
        val msg = "今天的入口还未解锁，阅读${remainTime}分钟再来试试吧！"
        findViewById<TextView>(R.id.tvMsg).text = msg
    }
}
