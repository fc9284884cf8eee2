/*
 * Plays one audio item at a time through a single shared ExoPlayer held in this object, and
 * reports completion and playback position to registered callbacks. playOnline releases any
 * previous player and builds a new one. It then resolves the source to one of: a raw resource, a
 * local path or URI, a cached copy of a remote file, or a fresh download with the remote URL as
 * fallback. Each play, stop and release bumps playRequestToken, so late results from an older
 * request are dropped. A Timer polls the position every 60 ms while playback should run, and
 * pause, resume and stop keep it in step with playWhenReady.
 */
package com.pelralia.knowledge.utils

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lorrarex.lib.dns.cache.RemoteFileCache
import com.lorrarex.lib.dns.ext.okhttp.DNSOkHttpDownloadEvent
import com.lorrarex.lib.dns.ext.okhttp.okHttpDownloadFile
import java.io.File
import java.util.Timer
import kotlin.concurrent.timerTask

object ExoPlayerManager {
    private const val TAG = "KnowledgeExoPlayerMgr"

    /**
     * Null until the first playOnline and again after releasePlayer; the public accessors fall
     * back to 0 or false while it is null.
     */
    internal var exoPlayer: SimpleExoPlayer? = null
    private var progressTimer: Timer? = null
    private var isSeeking = false
    /**
     * Kept across asynchronous source resolution, so a pause issued while a download is still
     * running stops prepareAndPlay from starting playback.
     */
    private var shouldAutoPlayWhenReady = true
    internal var playRequestToken: Long = 0
    internal val mainHandler: Handler = Handler(Looper.getMainLooper())

    internal var onCompletionCallback: (() -> Unit)? = null
    internal var onProgressUpdateCallback: ((progress: Long, duration: Long) -> Unit)? = null

    fun setCompletionCallback(callback: () -> Unit) {
        onCompletionCallback = callback
    }

    fun setProgressUpdateCallback(callback: (progress: Long, duration: Long) -> Unit) {
        onProgressUpdateCallback = callback
    }

    fun playOnline(context: Context, url: String?, isRaw: Boolean = false) {
        releasePlayer()
        // releasePlayer already bumped the token, so this request gets a value newer than any
        // issued before. For example, 4 becomes 5 on release and 6 here; a later stop() makes it
        // 7, so a download finishing for request 6 is ignored.
        val requestToken = ++playRequestToken
        shouldAutoPlayWhenReady = true

        exoPlayer = SimpleExoPlayer.Builder(context).build()
        exoPlayer?.volume = 1f
        exoPlayer?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    // Reaching the end reports completion and stops progress polling, but the
                    // player stays allocated until releasePlayer.
                    onCompletionCallback?.invoke()
                    stopProgressTimer()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // Errors only show a toast; the player and the progress timer are left as they
                // are.
                Toast.makeText(context, "播放出错：${error.message}", Toast.LENGTH_SHORT).show()
            }
        })

        // A null or empty url leaves a fresh, unprepared player in place and shows no message.
        if (url.isNullOrEmpty()) return

        // For raw and local sources this callback runs synchronously inside this call; for a
        // download it runs later on the main thread.
        resolvePlayableUri(context, url, isRaw, requestToken) { mediaUri ->
            // Ignore results that belong to an outdated play request
            if (requestToken != playRequestToken) {
                return@resolvePlayableUri
            }

            if (mediaUri == null) {
                Toast.makeText(context, "音频缓存失败，请稍后重试", Toast.LENGTH_SHORT).show()
                return@resolvePlayableUri
            }

            prepareAndPlay(context, mediaUri)
        }
    }

    fun removeCompletionCallback() {
        onCompletionCallback = null
    }

    fun pause() {
        shouldAutoPlayWhenReady = false
        exoPlayer?.playWhenReady = false
        stopProgressTimer()
    }

    fun resume() {
        shouldAutoPlayWhenReady = true
        exoPlayer?.playWhenReady = true
        // Starts the timer only if none exists, so repeated resume calls do not stack timers; with
        // no player, nothing is polled.
        if (exoPlayer != null && progressTimer == null) {
            startProgressTimer()
        }
    }

    fun stop() {
        // Bumping the token abandons any download still in flight, while the stopped player is
        // kept until releasePlayer.
        playRequestToken += 1
        shouldAutoPlayWhenReady = false
        exoPlayer?.stop()
        stopProgressTimer()
    }

    fun releasePlayer() {
        playRequestToken += 1
        shouldAutoPlayWhenReady = false
        exoPlayer?.release()
        exoPlayer = null
        stopProgressTimer()
    }

    fun seekTo(positionMs: Long) {
        isSeeking = true
        exoPlayer?.seekTo(positionMs)
        isSeeking = false
    }

    fun getDuration(): Long {
        return exoPlayer?.duration ?: 0L
    }

    fun isPlaying(): Boolean {
        return exoPlayer?.isPlaying ?: false
    }

    private fun startProgressTimer() {
        // Cancelling first keeps at most one polling timer alive.
        progressTimer?.cancel()
        progressTimer = Timer().apply {
            // Ticks on the Timer's own thread every 60 ms; the player may only be read on the
            // main thread, so the read and onProgressUpdateCallback run there.
            scheduleAtFixedRate(timerTask {
                mainHandler.post {
                    val progress = exoPlayer?.currentPosition ?: 0L
                    val duration = exoPlayer?.duration ?: 0L
                    onProgressUpdateCallback?.invoke(progress, duration)
                }
            }, 0, 60)
        }
    }

    internal fun stopProgressTimer() {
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
            // The url is used as a raw resource name, so it must match a file under res/raw
            // without its extension; getIdentifier returns 0 when there is none.
            val resId = context.resources.getIdentifier(url, "raw", context.packageName)
            if (resId == 0) {
                Toast.makeText(context, "找不到音频资源：$url", Toast.LENGTH_SHORT).show()
                onResolved(null)
                return
            }
            onResolved(Uri.parse("rawresource:///$resId"))
            return
        }

        if (!isRemoteUrl(url)) {
            // Anything without an http or https prefix counts as local and never touches the
            // download cache.
            onResolved(buildLocalUri(url))
            return
        }

        val cacheKey = RemoteFileCache.buildRemoteKey(url)
        val suffix = RemoteFileCache.guessFileSuffix(url, "mp3")

        // A valid cached copy skips the network entirely and plays from the cache file for the
        // same key and suffix.
        if (RemoteFileCache.hasValidCache(context, cacheKey, suffix)) {
            debugLog(TAG, "音频缓存命中，直接播放本地缓存: url=$url")
            onResolved(Uri.fromFile(RemoteFileCache.getCacheFile(context, cacheKey, suffix)))
            return
        }

        val appContext = context.applicationContext
        okHttpDownloadFile(
            appContext,
            url,
            suffix,
            true,
            object : DNSOkHttpDownloadEvent {
                override fun onFinish(filePath: String?) {
                    // Posting keeps the token check and all player calls on the main looper, where
                    // playOnline created the player.
                    mainHandler.post {
                        if (requestToken != playRequestToken) {
                            return@post
                        }

                        if (filePath.isNullOrEmpty()) {
                            debugLog(TAG, "音频缓存下载失败，切换远程兜底播放: url=$url", Log.WARN)
                            // A failed download still plays by streaming the original URL.
                            onResolved(Uri.parse(url))
                        } else {
                            debugLog(TAG, "音频缓存下载成功，使用本地缓存播放: url=$url, filePath=$filePath")
                            onResolved(Uri.fromFile(File(filePath)))
                        }
                    }
                }

                override fun onProgress(progress: Float) {
                }
            }
        )
    }

    private fun prepareAndPlay(context: Context, mediaUri: Uri) {
        // DefaultDataSourceFactory handles file, content, raw resource and http URIs, so one
        // factory serves every URI that resolvePlayableUri produces.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context, Util.getUserAgent(context, "lorrarex")
        )
        val mediaSource: MediaSource = ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(mediaUri)

        exoPlayer?.prepare(mediaSource)
        // Uses the flag rather than true, so a pause made before the source was ready is honoured.
        exoPlayer?.playWhenReady = shouldAutoPlayWhenReady
        if (shouldAutoPlayWhenReady) {
            startProgressTimer()
        } else {
            stopProgressTimer()
        }
    }

    private fun isRemoteUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    private fun buildLocalUri(url: String): Uri {
        return if (
            url.startsWith("file://") ||
            url.startsWith("content://") ||
            url.startsWith("android.resource://") ||
            url.startsWith("rawresource://")
        ) {
            Uri.parse(url)
        } else {
            Uri.fromFile(File(url))
        }
    }

    // Log output is disabled
    internal fun debugLog(tag: String, message: String, type: Int = Log.DEBUG) {
    }
}
