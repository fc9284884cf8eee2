/*
 * Mutable progress holder for one download. url is fixed at construction, while DownloadManager
 * fills in total, progress and fileName as the transfer runs.
 */
package cn.drarolix.download;

/**
 * 一次下载的进度：已下载字节 progress / 总字节 total，以及保存的文件名。
 */
public class DownloadInfo {

    private final String url;
    /**
     * Taken from the response's content length, which is -1 when the server sends none, so a
     * progress ratio needs a guard.
     */
    private long total;
    private long progress;
    private String fileName;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
