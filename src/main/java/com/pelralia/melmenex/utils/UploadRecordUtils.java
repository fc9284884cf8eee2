package com.pelralia.melmenex.utils;

import com.pelralia.melmenex.QDApplication;

import java.io.File;
import java.util.List;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.HttpControl;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 录音文件上传：多个文件放进一个 multipart 请求（每个文件一个 "file" 部分），
 * cookie 形如 "userId=123"，与 token 一起放在请求头里。
 */
public class UploadRecordUtils {

    private static final MediaType MEDIA_TYPE_AUDIO = MediaType.parse("application/octet-stream");

    /**
     * App 公用的 OkHttpClient。
     */
    public static OkHttpClient getClient() {
        return HttpControl.getInstance(QDApplication.getContext()).getClient();
    }

    /**
     * 上传文件，不存在的路径跳过；结果在 OkHttp 的工作线程回调。
     */
    public static void upLoadFile(String url, String cookie, List<String> filePaths, Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int count = 0;
        for (String path : filePaths) {
            File file = new File(path);
            if (file.exists()) {
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_AUDIO, file));
                count++;
            }
        }
        if (count == 0) {
            builder.addFormDataPart("file", "");
        }
        Request.Builder request = new Request.Builder().url(url).post(builder.build());
        if (cookie != null) {
            request.header("Cookie", cookie);
        }
        String token = SPManager.getToken(QDApplication.getContext());
        if (token != null) {
            request.header("Authorization", token);
        }
        getClient().newCall(request.build()).enqueue(callback);
    }
}
