/*
 * Parses one fastjson response into its status code, message, data, url and dialog flag; success
 * means the code is 0. Building an instance also has UI side effects. Code -2 with a logged-in
 * user opens an account-state dialog activity, and code -10001 shows a verification dialog built
 * from the data object. The static flags showExpire and showVerify are shared by all instances and
 * stop a second dialog of either kind from being opened.
 */
package cn.drarolix.httpframe;

import android.content.Intent;
import android.util.Log;

import cn.drarolix.common.sp.SPManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.activity.SQDialogActivity;
import com.pelralia.melmenex.bean.AuthModel;
import com.pelralia.melmenex.utils.AuthUtilKt;

/**
 * 描述:用来封装返回的结果。
 */
public class HttpResult {

    /**
     * RESULT and RESULT_LIST name the same field, which may be read as an object, an array or a
     * string.
     */
    public static final String STATUS_CODE = "code";
    public static final String RESULT = "data";
    public static final String RESULT_LIST = "data";
    public static final String MESSAGE = "msg";
    public static final String SUCCESS = "success";
    public static final String URL = "url";
    public static final String PAGE_INDEX = "page_index";
    public static final String PAGE_COUNT = "page_count";
    public static final String NEWTOKEN = "newToken";
    public static final String DIALOG = "dialog";

    /**
     * These defaults, code 4 and not successful, are what the no-argument constructor and a null
     * response leave in place.
     */
    private int code = 4;
    private boolean success = false;
    private String msg = "";
    private String url = "";
    private JSONObject data = null;
    private String resultStr = null;

    private JSONArray dataArray = null;
    private int result_int = -1;
    private int dialog = 0;
    private String newToken;

    public HttpResult() {
    }

    public HttpResult(JSONObject httpResponse) {
        if (httpResponse == null) {
            HttpResult httpResult = new HttpResult();
            return;
        }
        // fastjson's getIntValue returns 0 for a missing key, so a response without a code counts
        // as a success.
        code = httpResponse.getIntValue(STATUS_CODE);
        if (code == 0) {
            success = true;
        }

        if (code == -2) {
            if(SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog();
            }
        }
        try {
            if (code == -10001) {
                // The flag is set before the dialog is built, and it is cleared by the callback
                // given to showVerifyDialog or by the catch below if building fails.
                if (!showVerify) {
                    showVerify = true;
                    JSONObject jsonObject = httpResponse.getJSONObject(RESULT);
                    String jsonStr = jsonObject.toString();
                    AuthModel authModel = AuthUtilKt.getAuthModel(jsonStr);
                    AuthUtilKt.showVerifyDialog(QDApplication.getInstance(), authModel, dialog -> showVerify = false);
                }
            }
        } catch (Exception e) {
            showVerify = false;
            e.printStackTrace();
        }
        msg = httpResponse.getString(MESSAGE);
        dialog = httpResponse.getIntValue(DIALOG);

        // Each read of "data" has its own try block, so a read that fails leaves only its own
        // field null. For example, with data [1,2] dataArray is filled, data stays null and
        // resultStr becomes "[1,2]".
        try {
            data = httpResponse.getJSONObject(RESULT);
        } catch (Exception e) {

        }
        try {
            dataArray = httpResponse.getJSONArray(RESULT);
        } catch (Exception e) {

        }
        try {
            resultStr = httpResponse.getString(RESULT);
        } catch (Exception e) {

        }

        url = httpResponse.getString(URL);


        // Code 4 takes newToken from the data object, so it relies on data having been read as an
        // object.
        if (code == 4) {
            newToken = data.getString(NEWTOKEN);
        }

    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getData() {
        return data;
    }

    public String getDataStr() {
        if(data!=null)
            return data.toString();
        return null;
    }

    public String getDataListStr() {
        if(dataArray!=null)
            return dataArray.toString();
        return null;
    }

    /**
     * Page values come from the data object and read as 0 when data is null or the key is missing.
     */
    public int getPageIndex() {
        if (data != null)
            return data.getIntValue(PAGE_INDEX);
        return 0;
    }

    public int getPageCount() {
        if (data != null)
            return data.getIntValue(PAGE_COUNT);
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONArray getDataArray() {
        return dataArray;
    }

    public int getDialog() {
        return dialog;
    }

    public int getResult_int() {
        return result_int;
    }

    public void setResult_int(int result_int) {
        this.result_int = result_int;
    }

    /**
     * Returns true only when data's "result" field is exactly "ok"; the lookup needs data to be
     * non-null.
     */
    public boolean resultOk() {
        String res = data.getString("result");

        if ("ok".equals(res))
            return true;

        return false;
    }
    public String errmsg() {
        return data.getString("errmsg");
    }

    public String getResultStr() {
        return resultStr;
    }

    public static boolean showExpire;
    public static boolean showVerify;

    /**
     * The check and set of showExpire let only the first account-state response start the dialog.
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context rather than from an Activity.
     */
    private void showAccountExpireDialog() {
        Log.d("showAccountExpireDialog", "showExpire=" + showExpire);
        if (showExpire) {
            return;
        }
        showExpire = true;
        Intent intent = new Intent(QDApplication.getContext(), SQDialogActivity.class);
        intent.putExtra("title", "温馨提示");
        intent.putExtra("content", "账户状态异常");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        QDApplication.getContext().startActivity(intent);

    }
}
