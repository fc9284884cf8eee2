/*
 * Plays one audio source at a time through a single shared ExoPlayer and reports completion,
 * progress and errors to the caller. playOnline releases any previous player, builds a new one
 * with a state listener, and turns the given string into a playable Uri. That Uri can be a raw
 * resource, a local path, a cached download, a fresh download, or the remote URL itself.
 * prepareAndPlay then builds the data source and starts playback. The shared request token drops
 * stale async results, and shouldAutoPlayWhenReady lets a pause or stop made during resolution
 * take effect. A saved speed is applied whenever the player reaches STATE_READY, and a 60 ms timer
 * feeds the progress callback while playing.
 */
package com.pelralia.melmenex.utils

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lorrarex.lib.dns.cache.RemoteFileCache
import com.lorrarex.lib.dns.ext.exoplayer.getDnsExoPlayerDataSource
import com.lorrarex.lib.dns.ext.okhttp.DNSOkHttpDownloadEvent
import com.lorrarex.lib.dns.ext.okhttp.okHttpDownloadFile
import java.io.File
import java.io.FileNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ExoPlayerManager {

    private const val TAG = "ExoPlayerManager"

    /**
     * Null before the first playOnline and after releasePlayer; every public method uses safe
     * calls, so they do nothing or return defaults while it is null.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    private var onCompletionCallback: (() -> Unit)? = null
    private var onProgressUpdateCallback: ((Long, Long) -> Unit)? = null
    private var progressTimer: java.util.Timer? = null
    private var isSeeking = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Bumped by playOnline, stop and releasePlayer; each playOnline captures its own value, and
     * async results that no longer match are dropped. Example: from 0, playOnline gets 2 (release
     * gives 1, then ++ gives 2); a stop before the download ends makes it 3, so that result is
     * ignored.
     */
    private var playRequestToken: Long = 0
    /**
     * releasePlayer does not clear this, so a speed set once is reapplied to every later player
     * when it becomes ready.
     */
    private var pendingPlaybackSpeed: Float? = null
    /**
     * Read by prepareAndPlay when the Uri is resolved, so a pause or stop made while a download is
     * pending leaves the new source prepared but not started.
     */
    private var shouldAutoPlayWhenReady: Boolean = true

    /**
     * 设置播放完成回调
     */
    fun setCompletionCallback(callback: () -> Unit) {
        onCompletionCallback = callback
    }

    /**
     * 设置进度更新回调
     * @param callback 回调函数，参数：(当前播放位置ms, 总时长ms)
     */
    fun setProgressUpdateCallback(callback: ((Long, Long) -> Unit)?) {
        onProgressUpdateCallback = callback
    }

    /**
     * 使用 ExoPlayer 播放音频（支持 file://、content:// 或 android.resource://）
     * @param context 上下文
     * @param url 音频路径，bgm 文件名或绝对路径
     */
    fun playOnline(context: Context, url: String?, isRaw: Boolean = false) {
        try {
            // 释放旧的播放器与进度计时器，并递增请求令牌，避免异步资源准备完成后误播旧资源
            releasePlayer()
            // releasePlayer has already bumped the token; this second increment gives the new
            // request a value no earlier callback holds.
            val requestToken = ++playRequestToken
            // Set again here because releasePlayer just cleared it.
            shouldAutoPlayWhenReady = true

            // 创建播放器
            exoPlayer = SimpleExoPlayer.Builder(context).build()

            // 添加播放状态监听
            exoPlayer?.addListener(object : Player.EventListener {
                // STATE_READY can fire again after buffering or seeking, so the pending speed is
                // reapplied each time.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            // 播放器准备就绪，在这里可以设置播放速度
                            pendingPlaybackSpeed?.let { speed ->
                                applyPlaybackSpeed(speed)
                            }
                        }
                        Player.STATE_ENDED -> {
                            // 播放完成（不循环时）
                            stopProgressTimer()
                            // The player is kept after completion, so the completion callback may
                            // call playOnline or releasePlayer.
                            onCompletionCallback?.invoke()
                        }
                    }
                }
                
                override fun onPlayerError(error: com.google.android.exoplayer2.ExoPlaybackException) {
                    super.onPlayerError(error)
                    Log.e(TAG, "播放错误: ${error.message}", error)
                    val errorMessage = getDetailedErrorMessage(error)
                    // The listener keeps the context passed to playOnline for as long as this
                    // player lives.
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            })

            // The player built above stays in place, unprepared, when the URL is empty.
            if (url.isNullOrEmpty()) {
                Toast.makeText(context, "音频URL不能为空", Toast.LENGTH_SHORT).show()
                return
            }

            // The callback runs at once for raw, local and cached sources, and later on the main
            // thread after a download.
            resolvePlayableUri(context, url, isRaw, requestToken) { mediaUri ->
                if (requestToken != playRequestToken) {
                    return@resolvePlayableUri
                }
                // In resolvePlayableUri, null comes only from a raw resource name that is not
                // found.
                if (mediaUri == null) {
                    Toast.makeText(context, "音频缓存失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    return@resolvePlayableUri
                }
                prepareAndPlay(context, mediaUri)
            }
        } catch (e: Exception) {
            Log.e(TAG, "播放器初始化失败", e)
            Toast.makeText(context, "播放器初始化失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 移除播放完成回调
     */
    fun removeCompletionCallback() {
        onCompletionCallback = null
    }

    /**
     * 暂停播放
     */
    fun pause() {
        // Clearing the flag stops a pending resolution from auto-starting when it completes.
        shouldAutoPlayWhenReady = false
        exoPlayer?.playWhenReady = false
        stopProgressTimer()
    }

    /**
     * 恢复播放
     */
    fun resume() {
        shouldAutoPlayWhenReady = true
        exoPlayer?.playWhenReady = true
        // The timer restarts only if none is running, so repeated resume calls never stack timers.
        if (exoPlayer != null && progressTimer == null) {
            startProgressTimer()
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        // Invalidates any pending resolution; the stopped player stays allocated until
        // releasePlayer or the next playOnline.
        playRequestToken++
        shouldAutoPlayWhenReady = false
        exoPlayer?.stop()
        stopProgressTimer()
    }

    /**
     * 释放播放器资源
     */
    fun releasePlayer() {
        playRequestToken++
        shouldAutoPlayWhenReady = false
        exoPlayer?.release()
        exoPlayer = null
        stopProgressTimer()
    }

    /**
     * 跳转到指定位置（毫秒）
     */
    fun seekTo(positionMs: Long) {
        // The timer is not touched here; its next tick reports the new position.
        isSeeking = true
        exoPlayer?.seekTo(positionMs)
        isSeeking = false
    }

    /**
     * 获取总时长（毫秒）
     */
    fun getDuration(): Long {
        // Returns 0 only when there is no player; before the duration is known, ExoPlayer reports
        // C.TIME_UNSET, a negative value.
        return exoPlayer?.duration ?: 0L
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        return exoPlayer?.isPlaying ?: false
    }

    /**
     * 启动进度更新定时器
     */
    private fun startProgressTimer() {
        // Cancelling first keeps at most one timer alive.
        progressTimer?.cancel()
        progressTimer = java.util.Timer().apply {
            scheduleAtFixedRate(object : java.util.TimerTask() {
                // This runs on the Timer's own background thread every 60 ms, starting
                // immediately. The player reads and the progress callback are posted to the main thread.
                override fun run() {
                    mainHandler.post {
                        // The position and duration are read when the posted block runs, so a
                        // player released in between yields 0 for both.
                        val pos = exoPlayer?.currentPosition ?: 0L
                        val dur = exoPlayer?.duration ?: 0L
                        onProgressUpdateCallback?.invoke(pos, dur)
                    }
                }
            }, 0, 60) // 每60ms更新一次
        }
    }

    /**
     * 停止进度更新定时器
     */
    private fun stopProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    private fun resolvePlayableUri(
        context: Context,
        url: String,
        isRaw: Boolean,
        requestToken: Long,
        onResolved: (Uri?) -> Unit
    ) {
        if (isRaw) {
            // getIdentifier returns 0 when no raw resource has this name.
            val resourceId = context.resources.getIdentifier(url, "raw", context.packageName)
            if (resourceId == 0) {
                Toast.makeText(context, "找不到音频资源：$url", Toast.LENGTH_SHORT).show()
                onResolved(null)
                return
            }
            // The Uri names the resource by type and name rather than by the numeric id just
            // checked.
            onResolved(Uri.parse("android.resource://${context.packageName}/raw/$url"))
            return
        }

        if (!isRemoteUrl(url)) {
            onResolved(buildLocalUri(url))
            return
        }

        val remoteKey = RemoteFileCache.buildRemoteKey(url)
        val suffix = RemoteFileCache.guessFileSuffix(url, "mp3")

        // The cache lookup uses the same key and suffix that the download below receives.
        if (RemoteFileCache.hasValidCache(context, remoteKey, suffix)) {
            debugLog(TAG, "音频缓存命中，直接播放本地缓存: url=$url")
            onResolved(Uri.fromFile(RemoteFileCache.getCacheFile(context, remoteKey, suffix)))
            return
        }

        val appContext = context.applicationContext
        // isReadCache is false because a valid cache was already checked above.
        okHttpDownloadFile(
            context = appContext,
            url = url,
            fileSuffix = suffix,
            isReadCache = false,
            event = object : DNSOkHttpDownloadEvent {
                override fun onFinish(filePath: String?) {
                    // The result is handled on the main thread, where the token and player are
                    // also changed.
                    mainHandler.post {
                        if (requestToken != playRequestToken) {
                            return@post
                        }
                        // An empty path means the download failed; playback falls back to
                        // streaming the original URL.
                        if (filePath.isNullOrEmpty()) {
                            debugLog(TAG, "音频缓存下载失败，切换远程兜底播放: url=$url", Log.WARN)
                            onResolved(Uri.parse(url))
                            return@post
                        }
                        debugLog(TAG, "音频缓存下载成功，使用本地缓存播放: url=$url, filePath=$filePath")
                        onResolved(Uri.fromFile(File(filePath)))
                    }
                }

                override fun onProgress(progress: Float) {
                    // 当前场景不需要展示进度，保留空实现满足事件协议
                }
            }
        )
    }

    private fun prepareAndPlay(context: Context, mediaUri: Uri) {
        val dataSourceFactory = buildDataSourceFactory(context, mediaUri)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaUri)
        exoPlayer?.prepare(mediaSource)
        // Taken from the flag rather than set to true, so a pause during the download is kept.
        exoPlayer?.playWhenReady = shouldAutoPlayWhenReady
        if (shouldAutoPlayWhenReady) {
            startProgressTimer()
        } else {
            stopProgressTimer()
        }
    }

    private fun buildDataSourceFactory(context: Context, mediaUri: Uri): DataSource.Factory {
        // Remote Uris use the DNS library's data source; file, content and android.resource Uris
        // use DefaultDataSourceFactory.
        return if (isRemoteUri(mediaUri)) {
            val userAgent = Util.getUserAgent(context, "lorrarex")
            getDnsExoPlayerDataSource(context, userAgent)
        } else {
            DefaultDataSourceFactory(context, Util.getUserAgent(context, "lorrarex"))
        }
    }

    private fun isRemoteUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    private fun isRemoteUri(uri: Uri): Boolean {
        // A Uri with no scheme counts as local.
        val scheme = uri.scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

    private fun buildLocalUri(url: String): Uri {
        return when {
            url.startsWith("file://") || url.startsWith("content://") || url.startsWith("android.resource://") ->
                Uri.parse(url)
            else -> Uri.fromFile(File(url))
        }
    }
    
    /**
     * 应用播放速度到播放器
     * @param speed 播放速度值
     * @return 是否设置成功
     */
    private fun applyPlaybackSpeed(speed: Float): Boolean {
        return try {
            val player = exoPlayer ?: return false
            // Clamped to 0.25 to 4.0, so 5.0 plays at 4.0 and 0.1 at 0.25; pitch stays at 1.0.
            val validSpeed = speed.coerceIn(0.25f, 4.0f)
            player.playbackParameters = PlaybackParameters(validSpeed, 1.0f)
            true
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 设置播放速度
     * @param speed 播放速度
     * @return 是否设置成功
     */
    fun setPlaybackSpeed(speed: Float): Boolean {
        // The speed is saved before any check, so the next STATE_READY applies it. True is
        // returned with no player or in idle or ended states even though nothing was applied yet.
        return try {
            // 保存速度值，即使播放器未准备好也能保存
            pendingPlaybackSpeed = speed
            
            val player = exoPlayer
            if (player == null) {
                return true  // 返回 true，因为速度已保存
            }
            
            // 播放器状态检查：只有在播放器已准备好且未结束时才尝试设置
            when (player.playbackState) {
                Player.STATE_READY -> {
                    // 播放器已准备好，可以直接设置
                    Log.d(TAG, "播放器已准备好，立即应用播放速度")
                    val success = applyPlaybackSpeed(speed)
                    if (success) {
                        Log.d(TAG, "播放速度设置成功")
                    } else {
                        Log.w(TAG, "播放速度设置失败，但已保存，将在下次准备好时应用")
                    }
                    success
                }
                // The result depends only on whether setting the parameters throws.
                Player.STATE_BUFFERING -> {
                    // 正在缓冲，尝试设置（可能失败，但会保存）
                    applyPlaybackSpeed(speed)
                }
                Player.STATE_IDLE, Player.STATE_ENDED -> {
                    // 播放器未准备好，仅保存速度值，等待后续准备好后自动应用
                    // 即使无法立即设置，也返回 true，因为速度值已保存
                    true
                }
                else -> {
                    // 其他状态，尝试设置
                    applyPlaybackSpeed(speed)
                }
            }
        } catch (e: Exception) {
            // 即使发生异常，也要保存速度值
            pendingPlaybackSpeed = speed
            // The speed was already saved above; this only reports failure.
            false
        }
    }
    
    /**
     * 获取当前播放速度
     * @return 当前播放速度，如果播放器为空则返回 1.0f（正常速度）
     */
    fun getPlaybackSpeed(): Float {
        return try {
            // Reads the player's current parameters, not pendingPlaybackSpeed, so before the
            // player is ready this can return 1.0 after setPlaybackSpeed(2.0).
            exoPlayer?.playbackParameters?.speed ?: 1.0f
        } catch (e: Exception) {
            Log.e(TAG, "获取播放倍速失败: ${e.message}", e)
            1.0f // 默认返回正常速度
        }
    }
    
    /**
     * 验证 MP3 文件是否有效
     * @param context 上下文
     * @param url MP3 文件路径
     * @param isRaw 是否为 raw 资源
     * @return 文件是否有效
     */
    fun isValidMp3File(context: Context, url: String?, isRaw: Boolean): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        
        return try {
            if (isRaw) {
                // 检查 raw 资源是否存在
                val resId = context.resources.getIdentifier(url, "raw", context.packageName)
                resId != 0
            } else {
                // 检查路径是否以 .mp3 结尾
                url.lowercase().endsWith(".mp3")
            }
        } catch (e: Exception) {
            Log.e(TAG, "验证 MP3 文件失败", e)
            false
        }
    }
    
    /**
     * 获取详细的错误信息
     */
    private fun getDetailedErrorMessage(error: com.google.android.exoplayer2.ExoPlaybackException): String {
        // Maps the error type, and for source errors the cause class, to a message shown in the
        // Toast.
        return when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                // Each cause class has its own message; any other cause shows the source
                // exception's own message.
                when (val cause = error.sourceException) {
                    is UnrecognizedInputFormatException -> {
                        "音频格式不被支持。请确保：\n" +
                        "1. 文件是有效的 MP3 格式\n" +
                        "2. 文件没有损坏\n" +
                        "3. 文件路径正确"
                    }
                    is FileNotFoundException -> {
                        "找不到音频文件，请检查文件路径是否正确"
                    }
                    is UnknownHostException -> {
                        "网络连接失败，请检查网络设置"
                    }
                    is SocketTimeoutException -> {
                        "网络请求超时，请检查网络连接"
                    }
                    else -> {
                        "播放源错误：${error.sourceException.message}"
                    }
                }
            }
            ExoPlaybackException.TYPE_RENDERER -> {
                "音频渲染错误：${error.rendererException.message}"
            }
            ExoPlaybackException.TYPE_UNEXPECTED -> {
                "意外错误：${error.unexpectedException.message}"
            }
            else -> {
                "播放出错：${error.message}"
            }
        }
    }

    /**
     * 调试日志，当前不输出任何内容
     */
    private fun debugLog(tag: String, message: String, level: Int = Log.DEBUG) {
    }
}
