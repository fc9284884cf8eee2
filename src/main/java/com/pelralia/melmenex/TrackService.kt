/*
 * Runs one delayed analytics upload and then stops itself. onStartCommand schedules executeTask
 * 10000 ms later on the handler. That task asks AnalyticsManager for an id difference, and a
 * non-null result is posted to "logs/appRecord" along with the uid, app version and invite-gift
 * user type.
 */
package com.pelralia.melmenex

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import cn.drarolix.common.sp.SPManager
import cn.drarolix.lfutils.LUtils
import com.pelralia.melmenex.utils.AnalyticsManager
import java.util.HashMap

class TrackService : Service() {
    private val handler = Handler()

    override fun onBind(intent: Intent?): IBinder? = null

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command queues another delayed run. START_NOT_STICKY means the system will
        // not recreate the service if it is killed while waiting.
        handler.postDelayed(
            {
                executeTask()
            },
            10000
        )
        return START_NOT_STICKY
    }

    private fun executeTask() {
        AnalyticsManager.getIdDiff(applicationContext, object : AnalyticsManager.IdDiffCallback {
            override fun onResult(idDiff: String?) {
                if (idDiff != null) {
                    val map = HashMap<String, String>()
                    map["userId"] =
                        SPManager.getUid(applicationContext) ?: ""
                    map["idDiff"] = idDiff
                    map["appVersion"] = LUtils.GetVersion(applicationContext)
                    map["inviteGiftUserType"] =
                        SPManager.getInviteWithGiftUserType(this@TrackService).toString()
                    AnalyticsManager.requestApi(applicationContext, "logs/appRecord", map)
                }
            }
        })
        // stopSelf is called right after getIdDiff is requested, not from inside the callback.
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending delayed run, so if the service is destroyed within 10 seconds the
        // upload never happens.
        handler.removeCallbacksAndMessages(null)
    }
}
