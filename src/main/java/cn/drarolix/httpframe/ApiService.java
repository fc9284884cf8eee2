/*
 * Builds Retrofit calls for the app's HTTP API through one shared instance that holds a ServiceAPI
 * proxy for the default base URL. Most methods accept a head: when head equals Converts.BASEURL or
 * is empty, the cached proxy is used. Otherwise a proxy bound to head is requested from
 * HttpControl on every such call. Callers are identified in three ways: by a sessionid option read
 * from SPManager, by strings of the form "userId=…" and "accountId=…" built from stored ids, or by
 * a stored token. Text content is wrapped as a UTF-8 JSON request body, and uploads go as
 * multipart parts named "file".
 */
package cn.drarolix.httpframe;

import android.content.Context;
import android.text.TextUtils;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.constants.Converts;
import cn.drarolix.util.file.FileUtil;

import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.QDApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Url;

public class ApiService{

    /**
     * Created by the first getInstance call; later calls return this instance and ignore their
     * context argument.
     */
    private static ApiService apiService;

    /**
     * Proxy for the default base URL, created once in the constructor and reused whenever head is
     * empty or equals Converts.BASEURL.
     */
    private ServiceAPI mService;

    /**
     * Kept from the first caller and used to read the session id and to reach HttpControl for
     * other bases; some methods read through QDApplication.getContext() instead.
     */
    private Context mContext;

    /**
     * 获取一个ApiService的实例
     */
    public static ApiService getInstance(Context context) {

        if (apiService == null) {
            apiService = new ApiService(context);
        }

        return apiService;
    }

    /**
     * 保密构造函数
     */
    private ApiService(Context context) {

        mContext = context;

        mService = HttpControl.getInstance(context).create(ServiceAPI.class);

    }

    public Call<JSONObject> post(String url, Map<String, String> options) {
        return post(Converts.BASEURL, url, options);

    }

    /**
     * When options is non-null and a session id is stored, "sessionid" is put into the caller's
     * own map, so that map is changed. A null options map is passed on as null. Every call also
     * carries the stored "userId=…" string.
     */
    public Call<JSONObject> post(String head, String url, Map<String, String> options) {

        if(options!=null && SPManager.getSessionId(mContext)!=null)
            options.put("sessionid", SPManager.getSessionId(mContext));
        // Routing example: "" or Converts.BASEURL uses mService, while any other head such as a
        // second host's base URL gets a proxy created for that base.
        if (Converts.BASEURL.equals(head) || TextUtils.isEmpty(head)) {
            return mService.post(url, options, getUserIdParams());
        } else {
            return HttpControl.getInstance(mContext).create(ServiceAPI.class, head).post(url, options, getUserIdParams());

        }
    }

    public Call<JSONObject> get(String url, Map<String, String> options) {
        return get(Converts.BASEURL, url, options);

    }

    /**
     * A null options map becomes an empty one; unlike post, this overload adds no sessionid.
     */
    public Call<JSONObject> get(String head, String url, Map<String, String> options) {

        if (options == null) {
            options = new HashMap<>();
        }
        if (Converts.BASEURL.equals(head) || TextUtils.isEmpty(head)) {
            return mService.get(url, options);
        } else {
            return HttpControl.getInstance(mContext).create(ServiceAPI.class, head).get(url, options);

        }
    }

    public Call<JSONObject> getUid(String url, Map<String, String> options) {
        return getUid(Converts.BASEURL, url, options, null, null);
    }

    /**
     * Null or empty ids fall back to the stored ones; see getUserIdAndAccountIdParams for how the
     * given values are treated.
     */
    public Call<JSONObject> getUid(String head, String url, Map<String, String> options,String userId,String accountId) {

        if (options == null) {
            options = new HashMap<>();
        }

        if (Converts.BASEURL.equals(head) || TextUtils.isEmpty(head)) {
            return mService.getUid(url, options,getUserIdAndAccountIdParams(userId,accountId));
        } else {
            return HttpControl.getInstance(mContext).create(ServiceAPI.class, head).getUid(url, options,getUserIdAndAccountIdParams(userId,accountId));

        }
    }

    /**
     * Same routing as getUid, but the options map may hold non-string values.
     */
    public Call<JSONObject> getUidV2(String url, Map<String, Object> options) {
        return getUidV2(Converts.BASEURL, url, options, null, null);
    }

    public Call<JSONObject> getUidV2(String head, String url, Map<String, Object> options,String userId,String accountId) {

        if (options == null) {
            options = new HashMap<>();
        }
        if (Converts.BASEURL.equals(head) || TextUtils.isEmpty(head)) {
            return mService.getUidV2(url, options,getUserIdAndAccountIdParams(userId,accountId));
        } else {
            return HttpControl.getInstance(mContext).create(ServiceAPI.class, head).getUidV2(url, options,getUserIdAndAccountIdParams(userId,accountId));

        }
    }

    public Call<JSONObject> getUAid(String url, Map<String, String> options) {
        return getUAid(Converts.BASEURL, url, options, null, null);
    }

    /**
     * Calls the same getUid endpoint method with the same arguments as getUid, so the two behave
     * alike.
     */
    public Call<JSONObject> getUAid(String head, String url, Map<String, String> options,String userId,String accountId) {
        if (options == null) {
            options = new HashMap<>();
        }
        if (Converts.BASEURL.equals(head) || TextUtils.isEmpty(head)) {
            return mService.getUid(url, options,getUserIdAndAccountIdParams(userId,accountId));
        } else {
            return HttpControl.getInstance(mContext).create(ServiceAPI.class, head).getUid(url, options,getUserIdAndAccountIdParams(userId,accountId));
        }
    }

    public Call<JSONObject> get(String url) {
        return get(Converts.BASEURL,url);
    }
    /**
     * Builds its own options map and adds "sessionid" only when one is stored, so the request may
     * go with no query options at all.
     */
    public Call<JSONObject> get(String head,String url) {
        Map<String, String> options = new HashMap<>();
        if(SPManager.getSessionId(mContext)!=null)
            options.put("sessionid", SPManager.getSessionId(mContext));
        if (Converts.BASEURL.equals(head) || TextUtils.isEmpty(head)) {
            return mService.get(url,options);
        } else {
            return HttpControl.getInstance(mContext).create(ServiceAPI.class, head).get(url,options);

        }
    }

    /**
     * Always goes through the default-base proxy; there is no head variant of this method.
     */
    public Call<JSONObject> jsonPost(String url, String content) {

        Map<String, String> options = new HashMap<>();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return mService.jsonPost(url, body);
    }


    public Call<JSONObject> jsonPost(@Url String url, @Body RequestBody body) {

            return mService.jsonPost(url, body);
    }
    /**
     * Sends only the stored "accountId=…" string, whereas the Uid variants below send "userId=…".
     */
    public Call<JSONObject> jsonCookiePost(@Url String url, String content) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return mService.jsonCookiePost(url, body, getAccountIdParams());
    }

    public Call<JSONObject> jsonCookieUidPost(@Url String url, String content) {
        return jsonCookieUidPost(Converts.BASEURL,url,content);
    }

    /**
     * Routes by head like the other methods and attaches the stored "userId=…" string.
     */
    public Call<JSONObject> jsonCookieUidPost(String head,@Url String url, String content) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);


        if (Converts.BASEURL.equals(head) || TextUtils.isEmpty(head)) {
            return mService.jsonCookiePost(url, body, getUserIdParams());
        } else {
            return HttpControl.getInstance(mContext).create(ServiceAPI.class, head).jsonCookiePost(url, body, getUserIdParams());

        }

    }

    public Call<JSONObject> jsonCookieUidPostQuery(@Url String url, HashMap<String,Object> content) {
        return jsonCookieUidPostQuery(Converts.BASEURL,url,content);
    }
    /**
     * The content map is handed to the endpoint as given, without being wrapped into a JSON body.
     */
    public Call<JSONObject> jsonCookieUidPostQuery(String head, @Url String url, HashMap<String,Object> content) {

        if (Converts.BASEURL.equals(head) || TextUtils.isEmpty(head)) {
            return mService.jsonCookiePostQuery(url, content, getUserIdParams());
        } else {
            return HttpControl.getInstance(mContext).create(ServiceAPI.class, head).jsonCookiePostQuery(url, content, getUserIdParams());

        }
    }

    /**
     * The raw content is labelled multipart/form-data with the fixed boundary "something", and
     * both the account and the user id strings are sent.
     */
    public Call<JSONObject> jsonCookieNewUidPost(@Url String url, String content) {

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data; boundary=something"), content);
        return mService.jsonCookiePost(url, body, getAccountIdParams(),getUserIdParams());
    }

    public Call<JSONObject> getArticlNewWord(String articleid, String content) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        // The article id goes to the endpoint as its own argument, next to the JSON body and the
        // user id string.
        return mService.jsonCookiePostArticlNewWord(articleid, body, getUserIdParams());
    }

    public Call<JSONObject> wearBadge(boolean isWear, String content) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        // The boolean goes to the endpoint unchanged, together with the JSON body and the stored
        // user id string.
        return mService.wearBadge(isWear, body, getUserIdParams());
    }

    public Call<JSONObject> postWithUserIdInPath(String path, String userid, String content) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        // The given userid is passed straight to the endpoint, and no stored ids or session are
        // added.
        return mService.postWithUserIdInPath(path, userid, body);
    }


    /**
     * 上传文件
     */
    public Call<JSONObject> upload_AI_audio(int id,File file) {
        // The part's media type comes from the file name through FileUtil.getMimeType. The call
        // sends the stored token and the combined user and account string built from stored ids.
        String fileType = FileUtil.getMimeType(file.getName());
        RequestBody surffixBody = RequestBody.create(MediaType.parse(fileType), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), surffixBody);

        String token = SPManager.getToken(QDApplication.getContext());

        return mService.upload_AI_Audio(id, body, token, getUserIdAndAccountIdParams(null,null));
    }

    public Call<JSONObject> jsonPostToken(@Url String url, String content) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        String token = SPManager.getToken(QDApplication.getContext());
        return mService.jsonPost(url, body, token);
    }
    /**
     * Same request as jsonPostToken, but it returns the raw ResponseBody so the caller reads the
     * reply itself.
     */
    public Call<ResponseBody> jsonPostToken1(@Url String url, String content) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        String token = SPManager.getToken(QDApplication.getContext());
        return mService.jsonPost1(url, body, token);
    }
    /**
     * Options go through unchanged, with no null replacement and no sessionid, and the stored
     * token is attached.
     */
    public Call<JSONObject> getByToken(@Url String url, Map<String, String> options) {
        String token = SPManager.getToken(QDApplication.getContext());
        return mService.get(url, options,token);
    }
    /**
     * 上传图片
     */
    public Call<JSONObject> uploadImg(@Url String url, File file) {

        // The image is sent with the generic multipart/form-data type whatever the file's real
        // type is, and it goes with the stored token.
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), imgBody);

        String token = SPManager.getToken(QDApplication.getContext());
        return mService.uploadImg(url, body, token, 1);
    }

    /**
     * A given id is kept only when it already has its prefix; otherwise the stored id is used. For
     * example, userId "userId=42" stays as it is, but "42" is replaced by "userId=" plus the
     * stored uid, and null becomes the stored one. The result has the form "userId=…;accountId=…;"
     * with a trailing semicolon.
     */
    private String getUserIdAndAccountIdParams(String userId,String accountId) {
        if(TextUtils.isEmpty(userId)){
            userId = getUserIdParams();
        }
        if(!TextUtils.isEmpty(userId)&&!userId.startsWith("userId="))
            userId = "userId="+SPManager.getUid(QDApplication.getContext());
        if(TextUtils.isEmpty(accountId)){
            accountId = getAccountIdParams();
        }
        if(!TextUtils.isEmpty(accountId)&&!accountId.startsWith("accountId="))
            accountId = "accountId="+SPManager.getAccountid(QDApplication.getContext());
        return userId + ";"+accountId+";";
    }

    public String getUserIdParams() {
        return "userId=" + SPManager.getUid(QDApplication.getContext());
    }

    private String getAccountIdParams() {
        return "accountId="+ SPManager.getAccountid(QDApplication.getContext());
    }

    /**
     * The endpoint receives head+url, so an empty head sends url alone, while Converts.BASEURL
     * produces the absolute address Converts.BASEURL+url.
     */
    public Call<ResponseBody> downloadFile(String head, String url) {
        if (Converts.BASEURL.equals(head) || TextUtils.isEmpty(head)) {
            return mService.downloadFile(head+url);
        } else {
            return HttpControl.getInstance(mContext).create(ServiceAPI.class, head).downloadFile(head+url);

        }
    }

}
