/*
 * Starts the cloud message sender's server request timer, then passes each request on unchanged
 * down the OkHttp chain.
 */
package cn.drarolix.httpframe.okhttp.interceptor

import com.pelralia.melmenex.mqtt.CloudMessageSender
import okhttp3.Interceptor
import okhttp3.Response

class ReportInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        CloudMessageSender.startServerRequestTimer()
        return chain.proceed(chain.request())
    }
}
