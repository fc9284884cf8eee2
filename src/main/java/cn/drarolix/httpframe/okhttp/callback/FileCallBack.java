/*
 * Saves an OkHttp response body to a file while reporting download progress. parseNetworkResponse
 * delegates to saveFile. saveFile creates destFileDir if needed, then copies the body into
 * destFileName in 2 KB chunks. After each chunk it hands a progress fraction to OkHttpUtils'
 * delivery object, which calls inProgress. Both streams are closed in finally even when reading or
 * writing throws, and close errors are ignored.
 */
package cn.drarolix.httpframe.okhttp.callback;

import cn.drarolix.httpframe.okhttp.OkHttpUtils;
import cn.drarolix.httpframe.okhttp.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    /**
     * 目标文件存储的文件夹路径
     */
    private String destFileDir;
    /**
     * 目标文件存储的文件名
     */
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws IOException {
        return saveFile(response);
    }

    public File saveFile(Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // contentLength() is -1 when the server sends no length, and the ratio then reports 0
            // rather than dividing by it. For example, 1024 bytes read of 4096 gives 0.25.
            final long total = response.body().contentLength();
            long sum = 0;
            L.e(total + "");
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // A fresh final copy is needed because the Runnable runs later and must report
                // this chunk's running total, not the sum after later reads.
                final long finalSum = sum;
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(total > 0 ? finalSum * 1.0f / total : 0f);
                    }
                });
            }
            fos.flush();
            return file;
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public abstract void inProgress(float progress);
}
