/*
 * Shows a full-screen re-login prompt that the back key cannot close; tapping its image wipes the
 * stored session and the school and version flags, then restarts on the phone login screen in a
 * fresh task.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.storage.MySelfInfo

class ReLoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_relogin)
        // Lets the layout extend under the status bar, which is then made see-through.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        findViewById<ImageView>(R.id.ivReLogin).setOnClickListener {
            SPUtil.setBooleanValue(this, "学校", "isSchool", false)
            SPUtil.setStringValue(this, "设置版本", "isVersionType", "homeAll")
            val sp4: SharedPreferences =
                QDApplication.getContext().getSharedPreferences("测字数据", Context.MODE_PRIVATE)
            val editor4 = sp4.edit()
            editor4.clear()
            // apply writes the cleared 测字数据 file in the background, so the login screen can open
            // before the disk write ends.
            editor4.apply()
            SPUtil.setStringValue(this, "提示状态", "isType", "2")
            MySelfInfo.getInstance().clearCache(this)
            SPManager.logoutClean(this)
            val intent = Intent()
            // Clearing the task removes every activity beneath this one, so pressing back on the
            // login screen cannot return to the old session.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.setClass(this, NewLoginPhoneActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Because super is not called, the back key does nothing and the image is the only way out.
     */
    override fun onBackPressed() {

    }
}
