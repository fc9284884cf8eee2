/*
 * Holds a single nested Mezzanine that carries a file URL; read it as getMezzanine().getFileURL(),
 * checking the Mezzanine for null first, since it stays null until set.
 */
package com.pelralia.melmenex.bean;

/**
 * 视频下载信息：mezzanine 为原始文件。
 */
public class DownloadVideoBean {
    private Mezzanine mezzanine;

    public Mezzanine getMezzanine() {
        return mezzanine;
    }

    public void setMezzanine(Mezzanine mezzanine) {
        this.mezzanine = mezzanine;
    }


    public static class Mezzanine {
        private String fileURL;

        public String getFileURL() {
            return fileURL;
        }

        public void setFileURL(String fileURL) {
            this.fileURL = fileURL;
        }

    }
}
