/*
 * Hosts a screen for trying out speech synthesis and audio transcription through the LocalTTS and
 * AudioTranscriber singletons. On creation it binds the views, then asks the backend for a token.
 * Only a successful reply stores ttsToken and calls initTTS, which registers the synthesis and
 * transcription callbacks. The speak button goes through startTTS, which stops with a toast until
 * both singletons report they are initialized. The record and recognize buttons share
 * checkRecordPermission, the permission callback calls startRecognize again when isRecognizing is
 * already set, and onDestroy releases both singletons.
 */
package com.pelralia.melmenex.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.util.YUtils
import com.alibaba.fastjson.JSONObject
import com.melmenex.tts.AudioTranscriber
import com.melmenex.tts.LocalTTS
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TTSTestActivity : AppCompatActivity() {
    private val TAG = "TTSTestActivity"
    private lateinit var etInput: EditText
    private lateinit var btnSpeak: Button
    private lateinit var tvRecordPath: TextView
    private lateinit var btnRecord: Button
    private lateinit var btnRecognize: Button
    private lateinit var tvRecognizeResult: TextView

    /**
     * Both are resolved lazily on first use; onDestroy calls release on each, which resolves the
     * lazy value if nothing touched it earlier.
     */
    private val localTTS: LocalTTS by lazy { LocalTTS.getInstance() }
    private val fileTranscriber: AudioTranscriber by lazy { AudioTranscriber.getInstance() }
    /**
     * True only when both engines report ready; startTTS uses it as its gate.
     */
    private fun isInitialized(): Boolean =
        localTTS.isInitialized && fileTranscriber.isInitialized
    /**
     * Assigned only from a successful token response; initTTS returns early while it is null or
     * empty.
     */
    private var ttsToken: String? = null
    /**
     * Read by the permission callback; nothing in this class assigns it, so it stays false.
     */
    private var isRecording = false

    companion object {
        /**
         * The same code is checked in onRequestPermissionsResult, so only this screen's
         * RECORD_AUDIO prompt is handled there.
         */
        private const val PERMISSION_REQUEST_CODE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ttstest)
        initView()
        // The token request is asynchronous, so initTTS runs later from the network callback
        // rather than here.
        getToken()
    }


    private fun initView() {
        etInput = findViewById(R.id.etInput)
        btnSpeak = findViewById(R.id.btnSpeak)
        btnRecord = findViewById(R.id.btnRecord)
        tvRecordPath = findViewById(R.id.tvRecordPath)
        btnRecognize = findViewById(R.id.btnRecognize)
        tvRecognizeResult = findViewById(R.id.tvRecognizeResult)



        btnSpeak.setOnClickListener {
            val text = etInput.text.toString()
            if (text.isNotEmpty()) {
                startTTS(text)
            } else {
                YUtils.showToast("请输入要转换的文本")
            }
        }

        // 录音按钮 - 仅检查录音权限
        btnRecord.setOnClickListener {
            // The return value is ignored; the call is made only to raise the system prompt when
            // permission is missing.
            checkRecordPermission()
        }

        // 识别开始按钮 - 开始/停止实时识别
        btnRecognize.setOnClickListener {
            // Without permission, checkRecordPermission starts the prompt and returns false, so
            // toggling waits for onRequestPermissionsResult.
            if (checkRecordPermission()) {
                toggleRecognize()
            }
        }
    }

    // 是否正在识别
    var isRecognizing = false

    /**
     * 切换识别状态
     */
    private fun toggleRecognize() {
        // isRecognizing picks the branch: false starts recognition, true stops it.
        if (!isRecognizing) {
            startRecognize()
        } else {
            stopRecognize()
        }
    }

    /**
     * 开始识别
     */
    private fun startRecognize() {
        // The transcriber's onError handler and the permission callback both read this flag.
        isRecognizing = true
        btnRecognize.text = "停止识别"
        btnRecord.isEnabled = false


    }

    /**
     * 停止识别
     */
    private fun stopRecognize() {


    }

    private fun initTTS() {
        // Without a token no callbacks are registered on either engine.
        if (ttsToken.isNullOrEmpty()) {
            YUtils.showToast("请先获取Token")
            return
        }

        localTTS.setSynthesizeCallbacks {
        }

        // 设置文件转录回调
        fileTranscriber.setCallback {
            onError { code, message ->
                runOnUiThread {
                    YUtils.showToast("识别错误: $message")
                    // Clearing the flag sends the next recognize tap to startRecognize again.
                    isRecognizing = false
                }
            }
        }

    }

    private fun startTTS(text: String) {
        if (!isInitialized()) {
            YUtils.showToast("请先初始化TTS")
            return
        }

    }

    /**
     * 转录音频文件
     */
    private fun startFileTranscriber(filePath: String) {
        // Passes the path straight to the transcriber, with no permission or initialization check
        // of its own.
        fileTranscriber.startTranscribe(filePath)
    }

    private fun getToken() {
        // Sends an empty parameter map to the token endpoint through ApiService, built with the
        // application context.
        val call: Call<JSONObject> =
            ApiService.getInstance(QDApplication.getContext()).getUAid(
                "aliIntelligentSpeech/getToken",
                HashMap()
            )
        // On Android, Retrofit delivers these callbacks on the main thread, so initTTS and the
        // toasts are called directly.
        call.enqueue(object : Callback<JSONObject> {
            override fun onResponse(
                call: Call<JSONObject>,
                response: Response<JSONObject>,
            ) {
                val result = HttpResult(response.body())
                if (result.isSuccess) {
                    var token = result.getResultStr()
                    ttsToken = token
                    // Must follow the ttsToken assignment, since initTTS returns early on an empty
                    // token.
                    initTTS()
                    Log.d(TAG, "ttsToken obtained")
                } else {
                    YUtils.showToast(result.getMsg())
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                // A network or conversion failure only shows its message; ttsToken stays null and
                // nothing retries.
                YUtils.showToast(t.message)
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is read because only RECORD_AUDIO is requested; an empty
            // array, as when the prompt is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，如果之前已经开始识别，则继续识别
                if (!isRecording && isRecognizing) {
                    startRecognize()
                }
            } else {
                YUtils.showToast("需要录音权限才能使用此功能")
            }
        }
    }

    private fun checkRecordPermission(): Boolean {
        // Returns true at once when RECORD_AUDIO is held; otherwise it launches the asynchronous
        // prompt and returns false.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                PERMISSION_REQUEST_CODE
            )
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放TTS和转录资源
        localTTS.release()
        // Runs on every destroy, including configuration changes such as rotation.
        fileTranscriber.release()
    }
}
