/*
 * Holds one lazily built Retrofit instance and creates service interfaces from it. A private
 * converter factory reads every response and writes every request body with the shared Gson
 * instance.
 */
package com.lorrarex.lib_wenchang.http.http

import cn.drarolix.httpframe.HttpControl
import com.dranerio.common.constant.ZKConstant
import com.google.gson.reflect.TypeToken
import com.lorrarex.lib_wenchang.http.httpbase.getAppContext
import com.lorrarex.lib_wenchang.utils.ZKGsonUtils
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 知识模块的 Retrofit 入口：ZKHttpApi.INSTANCE.getApi(XxxApi::class.java)。
 * 根地址为 ZKConstant.ZKHost.BASE_URL，与主 App 共用 HttpControl 的 OkHttpClient（cookie、公共头、HttpDns），
 * 请求体与响应用 Gson 转换。
 */
class ZKHttpApi private constructor() {

    /**
     * Built on the first getApi call, which must come after the base Application's onCreate so
     * that getAppContext() has a value.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ZKConstant.ZKHost.BASE_URL)
            .client(HttpControl.getInstance(getAppContext()).client)
            .addConverterFactory(GsonConverterFactory)
            .build()
    }

    fun <T> getApi(service: Class<T>): T = retrofit.create(service)

    private object GsonConverterFactory : Converter.Factory() {
        private val jsonType = "application/json; charset=UTF-8".toMediaType()

        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            // The adapter is resolved when Retrofit asks for this converter and is reused for each
            // response it parses.
            val adapter = ZKGsonUtils.getGsonInstance().getAdapter(TypeToken.get(type))
            // use closes the response body even when fromJson throws.
            return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
        }

        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody> {
            // Serializes with the declared parameter type, so generic element types are kept.
            return Converter<Any?, RequestBody> { ZKGsonUtils.getGsonInstance().toJson(it, type).toRequestBody(jsonType) }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ZKHttpApi()
    }
}
