/*
 * parseNetworkResponse runs on an OkHttp worker thread. Its result or any exception it throws
 * reaches onResponse or onError on the main thread. inProgress does nothing by default.
 */
package cn.drarolix.httpframe.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * RequestCall 的回调：parseNetworkResponse 在工作线程把响应转成 T，其余方法在主线程回调。
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws IOException;

    public void inProgress(float progress) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
