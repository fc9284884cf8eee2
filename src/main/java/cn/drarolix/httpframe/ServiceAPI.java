/*
 * Declares the Retrofit endpoints the app calls. Each method describes one HTTP request and
 * returns a Call that the caller must execute or enqueue, mostly parsed into a fastjson
 * JSONObject. Most methods take a path that is resolved against the Retrofit base URL, so one
 * method can serve many endpoints. The methods differ in how data is carried (query map, form
 * fields, JSON body or multipart part) and in which header is attached: none, Cookie,
 * Authorization or userId.
 */
package cn.drarolix.httpframe;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ServiceAPI {
    /**
     * encoded = true inserts the path as given, so a value like "user/info" keeps its slash
     * instead of becoming "user%2Finfo". This form sends no auth header.
     */
    @GET("{path}")
    Call<JSONObject> get(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> options);

    /**
     * Same request as the two-argument get, plus the caller's value as the Cookie header. Retrofit
     * leaves out a header whose value is null.
     */
    @GET("{path}")
    Call<JSONObject> getUid(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> options, @Header("Cookie") String authBuy);

    /**
     * Sends options as an application/x-www-form-urlencoded body. Retrofit throws
     * IllegalArgumentException when the call is built if the map holds a null key or value.
     */
    @POST("{path}")
    @FormUrlEncoded
    Call<JSONObject> post(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> options, @Header("Cookie") String authBuy);

    /**
     * Object map values are turned into query strings by Retrofit's default string conversion
     * (toString()), so numbers and booleans can be passed directly.
     */
    @GET("{path}")
    Call<JSONObject> getUidV2(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, Object> options, @Header("Cookie") String authBuy);


    /**
     * Fixed endpoint: id goes into the query string, and body must already hold serialized JSON.
     */
    @POST("article/getArticlNewWordV2")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<JSONObject> jsonCookiePostArticlNewWord(@Query("id") String id, @Body RequestBody body, @Header("Cookie") String authBuy);


    /**
     * 上传文件
     */
    @Multipart
    @POST("{path}")
    Call<JSONObject> uploadImg(@Path(value = "path", encoded = true) String path, @Part MultipartBody.Part options, @Header("Authorization") String token, @Query("scene") int scene);

    /**
     * The jsonPost overloads differ only by the trailing Authorization header, and Java picks one
     * by argument count.
     */
    @POST("{path}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<JSONObject> jsonPost(@Path(value = "path", encoded = true) String path, @Body RequestBody body);

    @POST("{path}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<JSONObject> jsonPost(@Path(value = "path", encoded = true) String path, @Body RequestBody body, @Header("Authorization") String token);

    /**
     * Cookie-authenticated JSON post. The four-argument overload below also sends a userId header.
     */
    @POST("{path}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<JSONObject> jsonCookiePost(@Path(value = "path", encoded = true) String path, @Body RequestBody body, @Header("Cookie") String token);

    @POST("{path}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<JSONObject> jsonCookiePost(@Path(value = "path", encoded = true) String path, @Body RequestBody body, @Header("Cookie") String token, @Header("userId") String userId);


    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);


    /**
     * Same request as the three-argument jsonPost, but it returns the unparsed ResponseBody for
     * callers that read the response themselves.
     */
    @POST("{path}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ResponseBody> jsonPost1(@Path(value = "path", encoded = true) String path, @Body RequestBody body, @Header("Authorization") String token);


    //上传用户音频
    @Multipart
    @POST("hdAi/uploadAudio")
    Call<JSONObject> upload_AI_Audio(@Query("type") int type, @Part MultipartBody.Part part, @Header("Authorization") String token, @Header("Cookie") String cookie);


    /**
     * Options go into the URL query string rather than a body, even though JSON content headers
     * are declared.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("{path}")
    Call<JSONObject> jsonCookiePostQuery(@Path(value = "path", encoded = true)  String path,@QueryMap HashMap<String, Object> options,@Header("Cookie") String authBuy);


    /**
     * Unlike the two-argument get, this form attaches an Authorization token, and it sends no
     * Cookie.
     */
    @GET("{path}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<JSONObject> get(@Path(value = "path", encoded = true)  String path,@QueryMap Map<String, String> option,  @Header("Authorization") String token);

    /**
     * userId is appended as a query parameter rather than substituted into the path template. The
     * body is sent with no fixed content headers.
     */
    @POST("{path}")
    Call<JSONObject> postWithUserIdInPath(@Path(value = "path", encoded = true) String path,
                                          @retrofit2.http.Query("userId") String userId,
                                          @Body RequestBody body);


    //佩戴徽章的接口  /badge/wearBadge
    @POST("badge/wearBadge")
    Call<JSONObject> wearBadge(
            @Query("returnWearList") Boolean returnWearList,
            @Body RequestBody body,
            @Header("Cookie") String cookie
    );

}
