/*
 * Lists fixed calling codes in a plain ListView. A tap stores the chosen code in the shared
 * MySelfInfo cache and closes the page. The list position maps straight to an index in
 * COUNTRY_CODES, so the labels and the stored values stay in the same order.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.pelralia.melmenex.storage.MySelfInfo

/**
 * 手机区号选择页：点选一项后把区号写入 MySelfInfo 缓存并关闭，
 * 调用方（登录/绑定手机页）在 onResume 里重新读缓存显示 "+区号"。
 */
class CountryCodeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            COUNTRY_CODES.map { "${it.first}  +${it.second}" }
        )
        listView.setOnItemClickListener { _, _, position, _ ->
            val info = MySelfInfo.getInstance()
            // The shared instance is reloaded from the cache before one field changes, so
            // writeToCache stores the loaded values plus the new code.
            info.getCache(this)
            // The United States and Canada share 1, so either row stores the same value.
            info.countryCode = COUNTRY_CODES[position].second
            info.writeToCache(this)
            finish()
        }
        setContentView(listView)
    }

    companion object {
        // 名称 to 区号（不带 00 / + 前缀）
        private val COUNTRY_CODES = listOf(
            "中国大陆" to "86",
            "中国香港" to "852",
            "中国澳门" to "853",
            "中国台湾" to "886",
            "美国" to "1",
            "加拿大" to "1",
            "英国" to "44",
            "澳大利亚" to "61",
            "新西兰" to "64",
            "新加坡" to "65",
            "马来西亚" to "60",
            "日本" to "81",
            "韩国" to "82",
            "德国" to "49",
            "法国" to "33"
        )
    }
}
