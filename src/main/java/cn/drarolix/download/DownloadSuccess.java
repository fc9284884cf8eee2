/*
 * Callback that receives the dialog which ran a download and the full path of the saved file.
 */
package cn.drarolix.download;

import cn.view.dialog.DownLoadDialog;

/**
 * 下载完成回调：path 是下载好的文件的完整路径。
 */
public interface DownloadSuccess {
    void download_success(DownLoadDialog dialog, String path);
}
