/*
 * Test screen that reports which layout variant the device resolves and exercises
 * ReadProcessViewV2 in two ways: one button cycles the upgrade dialog through states 1 to 3 on
 * that view, and another feeds it a random score. The layout labels are derived from
 * smallestScreenWidthDp using the same 600dp threshold as the sw600dp qualifier, not read back
 * from the inflated resources.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import cn.drarolix.util.DialogUtilsV2
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.createTestReadProgressModel
import com.pelralia.melmenex.view.ReadProcessViewV2
import java.util.Random

/**
 * 阅读进度条自测页：测试升级弹窗 + 随机进度。
 * 显示当前设备是否走 res/layout-sw600dp（平板）与 layout（默认）。
 */
class ReadProcessViewTestActivity : SqBaseActivity() {

    /**
     * Counts taps on the upgrade button; only its value modulo 3 matters.
     */
    private var testUpgradeStateCounter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_process_view_test)

        val readProcessView = findViewById<ReadProcessViewV2>(R.id.readProcessView)
        val tvInfo = findViewById<TextView>(R.id.tvInfo)
        val btnTestUpgrade = findViewById<Button>(R.id.btnTestUpgrade)
        val btnTestRandom = findViewById<Button>(R.id.btnTestRandom)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }

        val smallestWidthDp = resources.configuration.smallestScreenWidthDp
        val isPad = isPad()
        // A smallestScreenWidthDp of 600 or more selects the sw600dp resources, so 600 gives the
        // sw600dp labels and 599 the default ones.
        val hostLayout = if (smallestWidthDp >= 600) {
            "activity_read_process_view_test: layout-sw600dp"
        } else {
            "activity_read_process_view_test: layout (默认)"
        }
        val viewLayout = if (smallestWidthDp >= 600) {
            "layout_read_process_view_v2: sw600dp 变体"
        } else {
            "layout_read_process_view_v2: 默认"
        }
        tvInfo.text = buildString {
            append("isPad: ").append(isPad).append("  ·  smallestWidth: ").append(smallestWidthDp).append("dp\n")
            append("本页: ").append(hostLayout).append("\n")
            append("内嵌: ").append(viewLayout)
        }

        btnTestUpgrade.setOnClickListener {
            // Maps taps to states 1, 2, 3, 1 and so on: a counter of 0 gives 1, 2 gives 3, and 3
            // wraps back to 1.
            val state = (testUpgradeStateCounter % 3) + 1
            testUpgradeStateCounter++
            btnTestUpgrade.text = "测试升级弹窗 state=$state"
            DialogUtilsV2.showReadProgressUpgradeDialog(this, state, readProcessView, onDismiss = {
                // 测试页不处理回调
            })
        }

        btnTestRandom.setOnClickListener {
            // nextFloat lies in [0, 1), so the score lies in [0, 45).
            val score = Random().nextFloat() * 45f
            readProcessView.setReadProcess(createTestReadProgressModel(score))
            // Shows one decimal place, so a score of 12.36 appears as 12.4.
            btnTestRandom.text = "随机进度 ${"%.1f".format(score)} 分"
        }
    }
}
