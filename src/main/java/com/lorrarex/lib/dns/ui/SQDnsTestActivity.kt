/*
 * Screen for trying HTTP GET requests through the client from DnsOkHttpClient.get and listing each
 * URL's result (status code, elapsed time or exception) in a RecyclerView. onCreate binds the
 * views, wires both buttons and fills the list with the preset URLs. Testing all rebuilds the list
 * in a testing state and runs every request at once on the IO dispatcher; a single test adds one
 * new item at the top. testUrl does each request and hands an updated copy of the item back to the
 * adapter on the main thread. All of this work runs in uiScope, which is tied to activityJob and
 * cancelled in onDestroy.
 */
package com.lorrarex.lib.dns.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrarex.lib.dns.R
import com.lorrarex.lib.dns.okhttp.DnsOkHttpClient
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class SQDnsTestActivity : AppCompatActivity() {


    private lateinit var etSingleUrl: EditText
    private lateinit var btnSingleTest: Button
    private lateinit var rvResultList: RecyclerView
    private lateinit var tvStatus: TextView
    private lateinit var btnTestAll: Button

    /**
     * Starts empty; initPresetItems fills it once the views are bound.
     */
    private val adapter = DnsTestResultAdapter(mutableListOf())
    /**
     * Set when a run-all starts and cleared on the main thread after every request in it has
     * finished; the click handler checks it to ignore repeated taps.
     */
    @Volatile
    private var isTestingAll = false


    /**
     * A URL's position here becomes its item id in both initPresetItems and startTestAll, so each
     * preset gets the same id each time the list is built.
     */
    private val presetUrls = listOf(
        "https://oss-bucket.example/app/image/weibo/sevenDayGoodsInfo.jpg",
        "https://oss-bucket.example/arRecording/audio/152410.mp3",
        "https://img-bucket.s3.example/1739603992645_th.jpg?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=ACCESS_KEY_PLACEHOLDER%2F20251212%2Fcn-south-1%2Fs3%2Faws4_request&X-Amz-Date=20251212T011210Z&X-Amz-Expires=599&X-Amz-Signature=SIGNATURE_PLACEHOLDER&X-Amz-SignedHeaders=host",
        "https://img-bucket.s3.example/1739757619547_test.mp3?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=ACCESS_KEY_PLACEHOLDER%2F20251212%2Fcn-south-1%2Fs3%2Faws4_request&X-Amz-Date=20251212T011220Z&X-Amz-Expires=599&X-Amz-Signature=SIGNATURE_PLACEHOLDER&X-Amz-SignedHeaders=host",
        "http://cdn-test.example/1739604166154_291.mp3",
        "http://cdn-test.example/1739760372415_th.jpg",
        "https://img-cdn.example/1740383024353_test.mp3",
        "https://img-cdn.example/1742051979940_picture_5.png"
    )


    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope or the other
     * launches.
     */
    private val activityJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + activityJob)

    /**
     * Lazy, so the client is first built inside testUrl on an IO thread rather than during
     * onCreate.
     */
    private val client: OkHttpClient by lazy {
        DnsOkHttpClient.get(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sq_dns_test)
        etSingleUrl = findViewById(R.id.etSingleUrl)
        btnSingleTest = findViewById(R.id.btnSingleTest)
        rvResultList = findViewById(R.id.rvResultList)
        tvStatus = findViewById(R.id.tvStatus)
        btnTestAll = findViewById(R.id.btnTestAll)
        initView()
        initPresetItems()
    }

    private fun initView() {
        rvResultList.layoutManager = LinearLayoutManager(this)
        rvResultList.adapter = adapter

        btnTestAll.setOnClickListener {
            if (isTestingAll) return@setOnClickListener
            startTestAll()
        }

        btnSingleTest.setOnClickListener {
            // Null text becomes empty and the text is trimmed, so whitespace-only input is
            // rejected.
            val url = etSingleUrl.text?.toString()?.trim().orEmpty()
            if (TextUtils.isEmpty(url)) {
                tvStatus.text = "请输入 URL"
                return@setOnClickListener
            }
            startSingleTest(url)
        }
    }

    private fun initPresetItems() {
        val list = presetUrls.mapIndexed { index, url ->
            DnsTestItem(
                id = index.toLong(),
                url = url,
                statusText = "未测试",
                isTesting = false
            )
        }
        adapter.setItems(list)
    }

    private fun startTestAll() {
        isTestingAll = true
        btnTestAll.isEnabled = false
        tvStatus.text = "全部测试中..."

        // Builds a fresh list of every preset in the testing state, reusing the index ids 0 to 7
        // so later updates match these items.
        val current = presetUrls.mapIndexed { index, url ->
            DnsTestItem(
                id = index.toLong(),
                url = url,
                statusText = "测试中...",
                isTesting = true
            )
        }
        adapter.setItems(current)

        // The async children inherit the IO dispatcher, and withContext suspends until awaitAll
        // returns, so the lines that reset the state run on Main only after every URL has
        // finished.
        uiScope.launch {
            withContext(Dispatchers.IO) {
                current.map { item ->
                    async { testUrl(item) }
                }.awaitAll()
            }
            isTestingAll = false
            btnTestAll.isEnabled = true
            tvStatus.text = "全部测试完成"
        }
    }

    private fun startSingleTest(url: String) {
        tvStatus.text = "单条测试中..."
        // A time-based id keeps this item apart from the small index ids of the presets.
        val newItem = DnsTestItem(
            id = System.currentTimeMillis(),
            url = url,
            statusText = "测试中...",
            isTesting = true
        )
        adapter.insertItemAtTop(newItem)

        uiScope.launch {
            withContext(Dispatchers.IO) {
                testUrl(newItem)
            }
            tvStatus.text = "单条测试完成"
        }
    }


    /**
     * Runs on the caller's IO context, where the blocking execute call is allowed. Each path ends
     * with a copy of the item with isTesting false, sent to the adapter on Main.
     */
    private suspend fun testUrl(item: DnsTestItem) {
        val request = try {
            Request.Builder()
                .url(item.url)
                .build()
        } catch (e: IllegalArgumentException) {
            val updated = item.copy(
                statusText = "异常: ${e.javaClass.simpleName}",
                error = e.message,
                isTesting = false
            )
            withContext(Dispatchers.Main) {
                adapter.updateItem(updated)
            }
            return
        }

        // The time runs from just before execute until it returns, which is when the response
        // headers arrive; the body is never read. For example, a start of 1000 and an end of 1350
        // gives 350 ms.
        val beginTime = System.currentTimeMillis()
        return try {
            val response = client.newCall(request).execute()
            val cost = System.currentTimeMillis() - beginTime
            val code = response.code
            // Only exactly 200 counts as success, so a 204 or 404 is shown as a failure with its
            // code.
            val updated = if (code == 200) {
                item.copy(statusText = "成功: $code", httpCode = code, durationMs = cost, isTesting = false)
            } else {
                item.copy(statusText = "失败: $code", httpCode = code, durationMs = cost, isTesting = false)
            }
            // Closing the response releases its connection.
            response.close()
            withContext(Dispatchers.Main) {
                adapter.updateItem(updated)
            }
        } catch (e: IOException) {
            // Connection, lookup and timeout failures arrive here, and the elapsed time up to the
            // failure is still recorded.
            val cost = System.currentTimeMillis() - beginTime
            val updated = item.copy(
                statusText = "异常: ${e.javaClass.simpleName}",
                error = e.message,
                durationMs = cost,
                isTesting = false
            )
            withContext(Dispatchers.Main) {
                adapter.updateItem(updated)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the coroutines launched in uiScope, so their remaining status updates do not run
        // after the screen is gone.
        activityJob.cancel()
    }
}
