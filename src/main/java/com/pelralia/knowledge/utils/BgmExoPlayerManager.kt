/*
 * Plays one background track at a time through a single shared ExoPlayer, resolving the source
 * first: a raw resource name, a local path or URI, or a remote URL served from a local file cache
 * or downloaded into it. playOnline releases any previous player, builds a new one, resolves the
 * URI, then calls prepareAndPlay. A request token, bumped by playOnline, stop and releasePlayer,
 * makes late results from older requests be dropped. shouldAutoPlayWhenReady records pause and
 * resume calls made while resolution is pending, so prepareAndPlay honours them.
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
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lorrarex.lib.dns.cache.RemoteFileCache
import com.lorrarex.lib.dns.ext.okhttp.DNSOkHttpDownloadEvent
import com.lorrarex.lib.dns.ext.okhttp.okHttpDownloadFile
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import java.io.File

object BgmExoPlayerManager {
    private const val TAG = "KnowledgeBgmExoMgr"

    private var exoPlayer: SimpleExoPlayer? = null
    private var onCompletionCallback: (() -> Unit)? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var shouldAutoPlayWhenReady = true
    /**
     * A pending resolution proceeds only if the value it captured still equals this one.
     */
    private var playRequestToken = 0L

    fun getExoPlayer(): SimpleExoPlayer? {
        return exoPlayer
    }

    fun setExoPlayer(player: SimpleExoPlayer?) {
        exoPlayer = player
    }

    fun playOnline(context: Context, url: String?, isRaw: Boolean = false) {
        releasePlayer()
        // releasePlayer has already incremented the token, so this call gets its own value; e.g. 4
        // becomes 5 in releasePlayer, then this request uses 6.
        val requestToken = ++playRequestToken
        shouldAutoPlayWhenReady = true
        exoPlayer = SimpleExoPlayer.Builder(context).build()
        // The stored volume is a percentage; the default 20 gives 0.2.
        exoPlayer?.volume = ZKSpUtil.getInstance().getIntValue("exo_player_volume", 20) / 100f
        exoPlayer?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    onCompletionCallback?.invoke()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                Toast.makeText(context, "播放出错：${error.message}", Toast.LENGTH_SHORT).show()
            }
        })

        // With a null or empty url the new player exists but is never prepared, so it stays idle
        // until released.
        if (url.isNullOrEmpty()) {
            return
        }
        resolvePlayableUri(context, url, isRaw, requestToken) { mediaUri ->
            if (requestToken != playRequestToken) return@resolvePlayableUri
            if (mediaUri == null) {
                Toast.makeText(context, "音频缓存失败，请稍后重试", Toast.LENGTH_SHORT).show()
                return@resolvePlayableUri
            }
            prepareAndPlay(context, mediaUri)
        }
    }

    fun pause() {
        // Also clears the flag so a track still resolving starts paused once prepared.
        shouldAutoPlayWhenReady = false
        exoPlayer?.playWhenReady = false
    }

    fun resume() {
        shouldAutoPlayWhenReady = true
        exoPlayer?.playWhenReady = true
    }

    fun stop() {
        playRequestToken++
        shouldAutoPlayWhenReady = false
        exoPlayer?.stop()
    }

    fun releasePlayer() {
        playRequestToken++
        shouldAutoPlayWhenReady = false
        exoPlayer?.release()
        exoPlayer = null
    }

    private var isSeeking = false

    /**
     * Position is in milliseconds, as ExoPlayer expects.
     */
    fun seekTo(position: Long) {
        isSeeking = true
        exoPlayer?.seekTo(position)
        isSeeking = false
    }

    /**
     * Returns 0 only when there is no player; a player whose duration is not yet known reports
     * C.TIME_UNSET instead.
     */
    fun getDuration(): Long = exoPlayer?.duration ?: 0L

    fun isPlaying(): Boolean = exoPlayer?.isPlaying ?: false

    private fun resolvePlayableUri(
        context: Context,
        url: String,
        isRaw: Boolean,
        requestToken: Long,
        onResolved: (Uri?) -> Unit
    ) {
        if (isRaw) {
            // getIdentifier returns 0 when no raw resource has that name.
            val resId = context.resources.getIdentifier(url, "raw", context.packageName)
            if (resId == 0) {
                Toast.makeText(context, "找不到音频资源：$url", Toast.LENGTH_SHORT).show()
                onResolved(null)
                return
            }
            // The rawresource scheme with the numeric id is read by ExoPlayer's raw resource data
            // source.
            onResolved(Uri.parse("rawresource:///$resId"))
            return
        }

        if (!isRemoteUrl(url)) {
            onResolved(buildLocalUri(url))
            return
        }

        val cacheKey = RemoteFileCache.buildRemoteKey(url)
        val cacheSuffix = RemoteFileCache.guessFileSuffix(url, "mp3")
        // The key and suffix come from the url, with "mp3" as the fallback suffix, so repeated
        // requests for the same url find the same file.
        if (RemoteFileCache.hasValidCache(context, cacheKey, cacheSuffix)) {
            debugLog(TAG, "音频缓存命中，直接播放本地缓存: url=$url")
            val cacheFile = RemoteFileCache.getCacheFile(context, cacheKey, cacheSuffix)
            onResolved(Uri.fromFile(cacheFile))
            return
        }

        // 先缓存到本地目录，后续重复请求直接命中本地文件。
        val appContext = context.applicationContext
        okHttpDownloadFile(
            appContext,
            url,
            cacheSuffix,
            true,
            object : DNSOkHttpDownloadEvent {
                override fun onProgress(progress: Float) {
                    // 播放链路不需要下载进度。
                }

                override fun onFinish(filePath: String?) {
                    // Posts to the main looper so the token check and preparation run on the main
                    // thread, whatever thread the download finishes on.
                    mainHandler.post {
                        if (requestToken != playRequestToken) return@post
                        if (filePath.isNullOrEmpty()) {
                            debugLog(TAG, "音频缓存下载失败，切换远程兜底播放: url=$url", Log.WARN)
                            // A failed download falls back to streaming the remote URL directly.
                            onResolved(Uri.parse(url))
                            return@post
                        }
                        debugLog(TAG, "音频缓存下载成功，使用本地缓存播放: url=$url, filePath=$filePath")
                        onResolved(Uri.fromFile(File(filePath)))
                    }
                }
            }
        )
    }

    private fun prepareAndPlay(context: Context, mediaUri: Uri) {
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "lorrarex"))
        val audioSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaUri)
        exoPlayer?.prepare(audioSource)
        // Applies any pause or resume made while the URI was being resolved.
        exoPlayer?.playWhenReady = shouldAutoPlayWhenReady
    }

    private fun isRemoteUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    private fun buildLocalUri(url: String): Uri {
        return when {
            url.startsWith("file://") || url.startsWith("content://") || url.startsWith("android.resource://") || url.startsWith("rawresource://") -> Uri.parse(url)
            else -> Uri.fromFile(File(url))
        }
    }

    // Logging is a no-op.
    private fun debugLog(tag: String, message: String, type: Int = Log.DEBUG) {
    }
}
