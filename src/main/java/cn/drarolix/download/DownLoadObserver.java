/*
 * DownloadManager posts onNext once per chunk, then onComplete or onError once. An override of
 * onNext that skips super leaves downloadInfo unset.
 */
package cn.drarolix.download;

/**
 * DownloadManager 的观察者：onNext 报告进度，onComplete / onError 结束。全部在主线程回调。
 */
public abstract class DownLoadObserver {

    protected DownloadInfo downloadInfo;

    public void onNext(DownloadInfo value) {
        this.downloadInfo = value;
    }

    public void onError(Throwable e) {
    }

    public abstract void onComplete();
}
