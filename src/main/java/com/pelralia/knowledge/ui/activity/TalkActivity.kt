/*
 * Runs the "说一说" speaking step for the article whose id comes in the "aid" extra: it loads the
 * article, shows its cover and prompt text, and plays the prompt audio one second later. The
 * record button records through IdealRecorder once permission is granted. After a file is saved,
 * the same button replays it instead. The complete button uploads the file, and the returned path
 * goes to recodingReadInfo. When that succeeds, the screen posts a RedPointEvent, finishes and
 * opens ReadReportActivity. setRecord runs at the end of initData, so idealRecorder is set up
 * before any permission result tries to start it.
 */
package com.pelralia.knowledge.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import coil.load
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.http.ext.observeState
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.lorrarex.lib_wenchang.utils.invisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.visible
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.bean.RecordResult
import com.pelralia.knowledge.databinding.ActivityTalkBinding
import com.pelralia.knowledge.dialog.CommonDialog
import com.pelralia.knowledge.event.RedPointEvent
import com.pelralia.melmenex.utils.idealrecorder.IdealRecorder
import com.pelralia.melmenex.utils.idealrecorder.StatusListener
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.ExoPlayerManager
import com.pelralia.knowledge.utils.UploadRecordUtils
import com.dranerio.common.constant.ZKConstant
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform
import com.dranerio.home.bean.ReadDetailBean
import com.dranerio.home.ui.dialog.ProgressDialog
import java.io.File
import java.io.IOException
import androidx.core.content.ContextCompat
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class TalkActivity :
    ZKBaseActivity<ActivityTalkBinding, HomeViewModel>() {
    private lateinit var recordConfig: IdealRecorder.RecordConfig
    private var idealRecorder: IdealRecorder? = null
    /**
     * Maximum recording length in milliseconds, here 120 seconds. It feeds both setMaxRecordTime
     * and the countdown, so the two end together.
     */
    private var recordTime: Long = 120000
    /**
     * Set true only in onFileSaveSuccess and false only by the delete dialog. It decides whether a
     * tap on ivRecord replays the file or starts a new recording.
     */
    var isRecord = false
    private var countDownTimer: CountDownTimer? = null
    var filePath = ""
    /**
     * Increased once per countdown tick, so it holds roughly the seconds recorded. It is sent as
     * the duration to recodingReadInfo and reset to 0 on delete.
     */
    var readDuration = 0
    var readDetailBean: ReadDetailBean? = null
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_talk
    override fun initVariableId(): Int = BR.viewModel
    override fun initData() {
        ZKStatusBarUtil.setDarkMode(this)
        ZKStatusBarUtil.setTransparentForWindow(this)
        ZKStatusBarUtil.setPaddingTop(
            this, binding.topTitleBar.baseTopBar
        )
        binding.topTitleBar.baseIvBack.setOnClickListener {
            onBackPressed()
        }
        binding.topTitleBar.baseTvTitle.text = "说一说"
        val aid = intent.getIntExtra("aid", 0)
        viewModel.getArticleDetail(aid)
        val progressDialog = ProgressDialog(this)

        //播放提醒音频
        val handler = Handler(Looper.getMainLooper())
        observeState(viewModel.articleDetailData) {
            onSuccess {
                readDetailBean = it
                binding.ivCover.load(it.cover) {
                    transformations(ZKColiRoundCornersTransform(30, 0))
                }
                binding.tvTip.text = it.talkItContent
                // The same handler is cleared when ivRecord is tapped, so the delayed prompt will
                // not start over a recording the user has begun.
                handler.postDelayed({
                    if (mActivity.isFinishing) {
                        return@postDelayed
                    } //界面销毁 不再执行后续操作
                    if (mActivity.isDestroyed) {
                        return@postDelayed
                    } //界面销毁 不再执行后续操作
                    ExoPlayerManager.playOnline(this@TalkActivity, it.talkItAudio)
                }, 1000)
            }
        }

        binding.ivRecord.singleClick {
            // Cancels the pending prompt playback whichever branch follows.
            handler.removeCallbacksAndMessages(null)
            if (isRecord) {
                ExoPlayerManager.playOnline(this@TalkActivity, filePath)
            } else {
                // With the microphone already granted, the request runs at once. Otherwise an
                // explanation dialog comes first, and only its confirm button starts the request.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    checkPermissions()
                } else {
                    CommonDialog(
                        this, "适趣文常知识申请麦克风权限 \n用于录制音频 ",
                        sureClick = {
                            checkPermissions()
                        }
                    ).show()
                }
            }
        }
        binding.imgAudio.singleClick {
            ExoPlayerManager.playOnline(this@TalkActivity, readDetailBean?.talkItAudio)
        }
        binding.viewWave.singleClick {
            // Stopping here is what leads to onFileSaveSuccess, which switches the UI into the
            // replay state.
            idealRecorder?.stop()
        }
        binding.tvRecordTip.singleClick {
            // Delete only applies once a recording exists. It resets the state and UI but keeps
            // filePath, and the next recording reuses the same path from getMp3FilePath.
            if (!isRecord) return@singleClick
            CommonDialog(
                this, "删除录音后需要重新录制 \n确认删除吗？ ",
                sureClick = {
                    isRecord = false
                    readDuration = 0
                    binding.ivRecord.setImageResource(R.drawable.icon_talk_record_btn)
                    binding.tvRecordTip.setBackgroundResource(0)
                    binding.tvRecordTip.text = "点击开始录制"
                    binding.tvComplete.invisible()
                }
            ).show()
        }
        binding.tvComplete.singleClick {
            progressDialog.show()
            UploadRecordUtils.upLoadFile(
                ZKConstant.ZKHost.UPLOAD_RECORD,
                mutableListOf(filePath),
                object : Callback {
                    // A failed upload only closes the progress dialog, so the user stays on the
                    // screen and can tap complete again.
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        progressDialog.dismiss()
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The response is closed and ignored once the activity is finishing or
                        // destroyed, so no view model call is made for a dead screen.
                        if (isFinishing) {
                            response.close()
                            return
                        } //界面销毁 不再执行后续操作
                        if (this@TalkActivity.isDestroyed) {
                            response.close()
                            return
                        }//界面销毁 不再执行后续操作
                        progressDialog.dismiss()
                        val gson = Gson()
                        // An unreadable or malformed body becomes null. That null, or an empty
                        // data path, ends the callback with the dialog already dismissed and
                        // nothing reported.
                        val result = try {
                            gson.fromJson(response.body?.string(), RecordResult::class.java)
                        } catch (e: Exception) {
                            null
                        }
                        val path = result?.data
                        if (path.isNullOrEmpty()) {
                            return
                        }
                        // The uploaded path is sent with the measured readDuration and the fixed
                        // value 3. readId falls back to 0 when the article detail never arrived.
                        viewModel.recodingReadInfo(
                            aid,
                            readDuration,
                            3,
                            readDetailBean?.readId ?: 0,
                            talkItAudio = path
                        )

                    }
                }
            )
        }

        observeState(viewModel.recodingReadInfoData) {
            onSuccess {
                progressDialog.dismiss()
                LiveEventBus.get(RedPointEvent::class.java).post(RedPointEvent(aid))
                // The activity finishes before the report opens, so going back from the report
                // does not return here.
                mActivity.finish()
                startActivity(
                    Intent(mActivity, ReadReportActivity::class.java).putExtra("aid", aid)
                        .putExtra("readId", readDetailBean?.readId)
                )
            }
        }
        setRecord()
    }

    fun checkPermissions() {
        // Request code 1001 is the only case onPermissionSuccess handles, and it starts recording.
        requestPermission(
            listOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ), 1001
        )
    }

    override fun onPermissionSuccess(requestCode: Int) {
        when (requestCode) {
            1001 -> {
                binding.ivRecord.invisible()
                binding.viewWave.visible()
                // The file path is set again before every start. It resolves to the same file each
                // time, so a new recording replaces the previous one.
                idealRecorder?.setRecordFilePath(getMp3FilePath())
                idealRecorder?.start()
            }

        }
    }

    private fun setRecord() {
        idealRecorder = IdealRecorder.getInstance()
        idealRecorder?.init(this)
        recordConfig =
            IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 16000, 16, 2)
        initAudioRecorder()
    }

    private fun initAudioRecorder() {
        idealRecorder!!.setRecordFilePath(getMp3FilePath())
        idealRecorder!!.setWavFormat(true)
        // The volume interval sets how often onVoiceVolume reports, which drives the wave view.
        idealRecorder!!.setRecordConfig(recordConfig).setMaxRecordTime(recordTime)
            .setVolumeInterval(100)
        idealRecorder!!.setStatusListener(object : StatusListener {
            override fun onStartRecording() {
                // Stops any prompt or replay audio and any earlier countdown before a new one
                // begins.
                ExoPlayerManager.releasePlayer()
                countDownTimer?.cancel()
                startCountdownTimer(recordTime)
                binding.viewWave.startAnim()
                binding.tvRecordTip.text = "录制中"
            }

            override fun onStopRecording() {}
            override fun onVoiceVolume(volume: Int) {
                // Shifts and scales the reported volume for the wave. For example, 65 gives (65 -
                // 40) * 4 = 100, and anything under 40 goes negative.
                binding.viewWave.setVolume((volume - 40) * 4)
            }

            // Stores the saved file as the one to replay and upload. It then swaps the wave for
            // the replay button and shows the complete button and the delete background on
            // tvRecordTip.
            override fun onFileSaveSuccess(fileUri: String) {
                filePath = fileUri
                isRecord = true
                binding.ivRecord.visible()
                binding.tvComplete.visible()
                binding.viewWave.invisible()
                binding.tvRecordTime.invisible()
                countDownTimer?.cancel()
                binding.viewWave.stopAnim()
                binding.ivRecord.setImageResource(R.drawable.icon_listen_record_btn)
                binding.tvRecordTip.text = ""
                binding.tvRecordTip.background = ContextCompat.getDrawable(
                    this@TalkActivity,
                    R.drawable.icon_talk_record_delete
                )
            }

            override fun onFileSaveFailed(error: String) {}
            override fun onRecordData(data: ShortArray?, length: Int) {
            }
            override fun onRecordError(code: Int, errorMsg: String) {
            }
        })
    }

    private fun startCountdownTimer(totalDurationInMillis: Long) {
        binding.tvRecordTime.visible()
        // Ticks every 1000 ms, each showing the remaining seconds and adding one to readDuration.
        // For example, 119400 ms left shows "119s". onFinish only hides the time text, because the
        // recorder's own max time ends the recording.
        countDownTimer = object : CountDownTimer(totalDurationInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvRecordTime.text = millisecondsToSeconds(millisUntilFinished)
                readDuration += 1
            }

            override fun onFinish() {
                binding.tvRecordTime.invisible()
            }
        }.start()
    }

    fun millisecondsToSeconds(milliseconds: Long?): String {
        if (milliseconds == null) {
            return ""
        }
        // Integer division drops the fraction, so 1999 becomes "1s" and anything under 1000 shows
        // "0s".
        return "${milliseconds / 1000}s"
    }

    private fun getMp3FilePath(): String {
        var mAudioRecorderFolder: File?
        val mIsExist = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        mAudioRecorderFolder = File(
            filesDir, "Audio"
        )

        // Uses filesDir/Audio/0-talk.mp3, creating the folder if needed. If the folder cannot be
        // made, it falls back to filesDir/0-talk.wav.
        if (!mAudioRecorderFolder.exists()) {
            val mkdir = mAudioRecorderFolder.mkdirs()
            if (!mkdir) {
                mAudioRecorderFolder = File(filesDir, "0-talk.wav")
            } else {
                mAudioRecorderFolder = File(mAudioRecorderFolder, "0-talk.mp3")
            }
        } else {
            mAudioRecorderFolder = File(mAudioRecorderFolder, "0-talk.mp3")
        }
        return mAudioRecorderFolder.absolutePath
    }

    override fun onStop() {
        super.onStop()
        // The screen is kept on only between onResume and onStop, so a long recording is not cut
        // off by the display sleeping.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer, stops the recorder and releases the player, so none of them keep
        // running or calling back into this closed activity.
        countDownTimer?.cancel()
        idealRecorder?.stop()
        ExoPlayerManager.releasePlayer()
    }

    override fun onBackPressed() {
        // Plays the "not_finish_exit" audio with the extra true flag, then asks for confirmation.
        // Only "确定" finishes the activity, and the title bar back arrow goes through here too.
        ExoPlayerManager.playOnline(mActivity, "not_finish_exit", true)
        CommonDialog(this, "还没有完成该环节，确认要离开吗？",
            "确定" , "取消",
            {
                finish()
            },
            {}
        ).show()
    }
}
