/*
 * Lets the user enter a cookie value, stores it through SPManager and opens AppWebViewActivity on
 * a fixed page with that value passed as a "sid=" cookie. The field is pre-filled from the stored
 * value when one exists. A clear button empties the stored value and the field, then wipes WebView
 * cookies and web storage, so the next web view starts without the old session.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.Button
import android.widget.EditText

import cn.drarolix.common.sp.SPManager

import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.view.CustomToast

class CookieActivity : SqBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cookie)

        // When a value is found, it is shown in the field so the user can edit it or submit it
        // again.
        val cookie = SPManager.getShareCookie(this)
        if (cookie != null) {
            findViewById<EditText>(R.id.etCookie).setText(cookie)
        }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            val text = findViewById<EditText>(R.id.etCookie).text.toString()
            // Only a completely empty field is rejected here, and the check is made on the
            // untrimmed text.
            if (text.isEmpty()) {
                CustomToast.showToast(this, "Cookie不能为空~")
                return@setOnClickListener
            }
            // The raw text is stored, while the extra below is trimmed and prefixed. For example,
            // " abc " is saved as typed but sent as "sid=abc".
            SPManager.saveShareCookie(this, text)
            startActivity(
                Intent(this, AppWebViewActivity::class.java)
                    .putExtra(
                        "url",
                        "https://app.example/page/record/robotUser.html"
                    )
                    .putExtra(
                        "cookie",
                        "sid=" + findViewById<EditText>(R.id.etCookie).text.toString().trim()
                    ).putExtra(
                        "title",
                        "分享"
                    )
            )
        }

        findViewById<Button>(R.id.btnClear).setOnClickListener {
            // Storing an empty string rather than removing the key means the getter can return ""
            // afterwards and fill the field with nothing.
            SPManager.saveShareCookie(this, "")
            findViewById<EditText>(R.id.etCookie).setText("")
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            // flush writes the emptied cookie store to persistent storage, so the removal lasts
            // past this process.
            cookieManager.flush()
            WebStorage.getInstance().deleteAllData()
        }

    }
}
