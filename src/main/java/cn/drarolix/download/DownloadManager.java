/*
 * Runs each download on its own thread. A call is built on DnsOkHttpClient and registered in
 * downCalls under its url. save then streams the body into a file named from the url's MD5 and
 * posts progress snapshots to the main thread. downCalls is the shared state: it stops a second
 * download of the same url, lets cancel reach the running call, and loses its entry when the
 * worker ends.
 */
package cn.drarolix.download;

import android.os.Handler;
import android.os.Looper;

import cn.drarolix.util.PathFactory;
import cn.drarolix.util.file.FileUtil;

import com.lorrarex.lib.dns.okhttp.DnsOkHttpClient;
import com.pelralia.melmenex.QDApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：保存到 PathFactory.getExtraDownloadPath() 下，文件名为 FileUtil.makeMD5FileName(url)；
 * 同一 url 正在下载时不重复发起。进度与结果投递到主线程的 DownLoadObserver。
 */
public class DownloadManager {

    private static DownloadManager instance;

    /**
     * Maps each url to its in-flight call; every access synchronizes on the map itself.
     */
    private final Map<String, Call> downCalls = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Returns silently, with no callback at all, when the url is already registered.
     */
    public void download(final String url, final DownLoadObserver observer) {
        synchronized (downCalls) {
            if (downCalls.containsKey(url)) {
                return;
            }
        }
        final DownloadInfo info = new DownloadInfo(url);
        info.setFileName(FileUtil.makeMD5FileName(url));
        final Call call = DnsOkHttpClient.get(QDApplication.getContext())
                .newCall(new Request.Builder().url(url).build());
        synchronized (downCalls) {
            downCalls.put(url, call);
        }
        // execute() blocks, so the transfer runs on a separate thread rather than the caller's.
        new Thread(() -> {
            try {
                save(call, info, observer);
                mainHandler.post(observer::onComplete);
            } catch (Exception e) {
                mainHandler.post(() -> observer.onError(e));
            } finally {
                synchronized (downCalls) {
                    // Removes only its own call. If cancel already dropped it and a newer download
                    // of the same url was registered, that newer entry stays.
                    if (downCalls.get(url) == call) downCalls.remove(url);
                }
            }
        }).start();
    }

    public void cancel(String url) {
        synchronized (downCalls) {
            Call call = downCalls.remove(url);
            // Cancelling makes the worker's blocking execute or read throw an IOException, which
            // reaches the observer through onError.
            if (call != null) call.cancel();
        }
    }

    private void save(Call call, DownloadInfo info, DownLoadObserver observer) throws IOException {
        File dir = new File(PathFactory.getExtraDownloadPath(QDApplication.getContext()));
        // If the directory cannot be created, opening the output stream throws and the error
        // reaches onError.
        if (!dir.exists()) dir.mkdirs();
        try (Response response = call.execute()) {
            // A non-2xx status becomes an IOException carrying the code; for example, 404 gives
            // "download failed, code 404".
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed, code " + response.code());
            }
            ResponseBody body = response.body();
            info.setTotal(body.contentLength());
            try (InputStream is = body.byteStream();
                 FileOutputStream fos = new FileOutputStream(new File(dir, info.getFileName()))) {
                byte[] buf = new byte[8192];
                int len;
                long sum = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // A fresh snapshot is built for each chunk because the posted lambda runs
                    // later on the main thread, and a shared object would already show later
                    // values. With the 8192-byte buffer, a 20000-byte body produces at least three
                    // posts, and the last reports progress 20000.
                    final DownloadInfo progress = new DownloadInfo(info.getUrl());
                    progress.setFileName(info.getFileName());
                    progress.setTotal(info.getTotal());
                    progress.setProgress(sum);
                    mainHandler.post(() -> observer.onNext(progress));
                }
                fos.flush();
            }
        }
    }
}
