/*
 * Shows the invite rule image. onCreate sets up the same white status bar, top bar, back button
 * and title pattern as the invite detail screen, then requests promotion/ruleDetail. On a
 * successful HttpResult, fastjson parses the data string into TestBean, and its
 * ruleDetailImageList is passed to Coil's load on ivRule.
 */
package com.pelralia.melmenex.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import coil.load
import coil.request.CachePolicy
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewInviteRuleActivity : SqBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_invite_rule)
        ZKStatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"))

        // The top bar id comes from the com.pelralia.knowledge R class, not this module's R.
        val base_topBar: ConstraintLayout = findViewById(com.pelralia.knowledge.R.id.base_topBar)
        base_topBar.setBackgroundColor(Color.parseColor("#FFFFFF"))
        ZKStatusBarUtil.setPaddingTop(this@NewInviteRuleActivity, base_topBar)

        val ivback: ImageView = findViewById(R.id.ivback)
        ivback.setOnClickListener {
            finish()
        }

        val tvToobarTitle: TextView = findViewById(R.id.toobar_tv_title)
        tvToobarTitle.text = "规则详情"

        //规则
        ApiService.getInstance(this).getUid("promotion/ruleDetail", null).enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                // Skips all view work when the response arrives after the activity is finishing or
                // destroyed.
                if (isFinishing || isDestroyed) return
                val body: JSONObject? = response.body()
                var result = HttpResult(body)
                // Results that are not successful fall through, so ivRule keeps its layout
                // content.
                when {
                    result.isSuccess -> {
                        try {
                            val testBean = JSON.parseObject(result.getDataStr(), TestBean::class.java)
                            findViewById<ImageView>(R.id.ivRule).load(testBean.ruleDetailImageList){
                                // Both the disk and memory caches are disabled for this request,
                                // so each visit fetches the rule image again instead of showing a
                                // stored copy.
                                diskCachePolicy(CachePolicy.DISABLED)
                                memoryCachePolicy(CachePolicy.DISABLED)
                            }
                        } catch (e: Exception) {
                            // Any exception thrown inside the try, such as a parse error, is
                            // printed and dropped, leaving ivRule as laid out.
                            e.printStackTrace()
                        }
                    }
                }

            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {

            }
        })
    }

}
