/*
 * Adds a static launcher that opens this CommonWebActivity subclass, passing a title, a URL and an
 * integer type as intent extras.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import com.pelralia.melmenex.base.CommonWebActivity

/** 云阅读室网页（直播间链接），在通用网页页中打开 */
class XhsWebActivity : CommonWebActivity() {
    companion object {
        @JvmStatic
        fun goXhsWebActivity(context: Context?, title: String, url: String?, type: Int) {
            // A null context returns without starting anything.
            context ?: return
            context.startActivity(
                Intent(context, XhsWebActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("url", url)
                    .putExtra("type", type)
            )
        }
    }
}
