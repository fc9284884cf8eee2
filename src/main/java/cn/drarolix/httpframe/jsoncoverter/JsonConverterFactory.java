/*
 * Connects fastjson to Retrofit in both directions. Each response body is read fully as a string
 * and parsed into the method's declared return type. Each request body object is serialized with
 * JSON.toJSONString.
 */
package cn.drarolix.httpframe.jsoncoverter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的 fastjson 转换器：响应体按接口声明的类型（多为 JSONObject）解析，请求体 @Body 转成 JSON。
 * ResponseBody / RequestBody 交给 Retrofit 自带的转换器。
 */
public class JsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try the next factory; its built-in converters already
        // pass a raw ResponseBody through unparsed.
        if (type == ResponseBody.class) {
            return null;
        }
        return (Converter<ResponseBody, Object>) body -> {
            try {
                // body.string() loads the whole body into memory. The finally closes it even when
                // parsing throws, and a parse error propagates to the Retrofit call.
                return JSON.parseObject(body.string(), type);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == RequestBody.class) {
            return null;
        }
        // The content type is always JSON with UTF-8, whatever type is declared.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
    }
}
