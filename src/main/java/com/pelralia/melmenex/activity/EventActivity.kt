/*
 * Web page activity for an event, opened with a url, a title and an event id passed as intent
 * extras.
 */
package com.pelralia.melmenex.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelralia.melmenex.base.CommonWebActivity

class EventActivity : CommonWebActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBusLogic()

    }

    companion object {
        /**
         * A null context opens nothing. A context that is not an Activity gets
         * FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity from outside one.
         */
        fun goEventActivity(context: Context?, title: String?, url: String?, id: Int?) {
            if (context == null) return
            val intent = Intent(context, EventActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("eventId", id)
            context.startActivity(intent)
        }
    }

    private fun initBusLogic() {
        // A missing id reads back as -1.
        val eventId = intent.getIntExtra("eventId", -1)
        if (eventId == -1) return


    }
}
