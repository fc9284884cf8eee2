/*
 * Signs a user in with an account and password and routes them by the returned account state. It
 * also prints the path, params and install_params extras of the launching intent into a debug text
 * view. After a successful login it sets a school flag in its own preferences file, caches the
 * parsed profile, and stores ids and phone, using the typed account when the profile has no phone.
 * A completed account goes to the main screen or the word-test tip screen, or its stored word test
 * is uploaded. Accounts in the registration states open the register screen.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.login.NewRegisterActivity;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.view.CustomToast;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolLoginActivity extends AppCompatActivity {

    /**
     * ButterKnife binds these in onCreate. Clicks are not annotated here, so the button listener
     * is attached by hand.
     */
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.school_et)
    EditText schoolEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.login_btn)
    Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_login);
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        topbar.addLeftImageButton(R.mipmap.back, R.layout.activity_login_phone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // A plain listener starts login. No watcher is attached, so this class never disables the
        // button, and empty input is caught by login() itself.
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // Each extra is appended to debugString as key=value lines. A missing or empty bundle adds
        // only a blank line under its heading.
        Intent intent = getIntent();
// 获取intent中的path信息
        String path = intent.getStringExtra("path");
        String debugString = "path:\n" + path + "\n"; // 测试debug时可以在屏幕显示参数

        String key;
// 获取intent中的params参数信息
        Bundle paramsBundle = intent.getBundleExtra("params");
        debugString += "\nparams:\n";
        if (paramsBundle != null && !paramsBundle.isEmpty()) {
            // A params entry named path is skipped. getString is used for every key, so values
            // that are not strings show as null.
            for (String key1 : paramsBundle.keySet()) {
                key = key1;
                if (!key.equals("path")) {
// 避免同path重复
                    debugString += key + "=" + paramsBundle.getString(key) + "\n";
                }
            }
        } else {
            debugString += "\n";
        }

// 获取intent中的install_params参数信息
        Bundle installParamsBundle = intent.getBundleExtra("install_params");
        debugString += "\ninstall_params:\n";
        if (installParamsBundle != null && !installParamsBundle.isEmpty()) {
            // install_params entries are all printed, including any key named path.
            for (String key1 : installParamsBundle.keySet()) {
                key = key1;
                debugString += key + "=" + installParamsBundle.getString(key) + "\n";
            }
        } else {
            debugString += "\n";
        }
// 显示参数信息
        TextView textView = (TextView) findViewById(R.id.test_text);
        textView.setText(debugString);
    }

    /**
     * BACK finishes the screen. Every other key returns false without running the superclass
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish(); // back button
            return true;
        }
        return false;
    }

     /**
      * Validation stops before any request on an empty account, an empty password, or a password
      * shorter than six characters. For example, "abc" shows the error toast.
      */
     private void login() {
        if (schoolEt.getText().toString().length() == 0) {
            CustomToast.showToast(QDApplication.getContext(), "请输入账号", 2000);
        } else if (codeEt.getText().toString().length() == 0) {
            CustomToast.showToast(QDApplication.getContext(), "请输入密码", 2000);
        } else if (codeEt.getText().toString().length() < 6) {
            CustomToast.showToast(QDApplication.getContext(), "密码错误", 2000);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("account", schoolEt.getText().toString());
            map.put("password", codeEt.getText().toString());
            final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
            dialog.show();
            ApiService.getInstance(this).post("account/loginPassword", map)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                            // The dialog is dismissed before the result is checked, so it closes
                            // on both success and server error.
                            dialog.dismiss();
                            HttpResult result = new HttpResult(response.body());
                            if (result.isSuccess()) {
                                // isSchool is set in the 学校 preferences with commit, which writes
                                // synchronously before the profile is parsed and cached.
                                SharedPreferences sp = QDApplication.getContext().getSharedPreferences("学校", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putBoolean("isSchool", true);
                                editor.commit(); //提交修改
                                MySelfInfo me = JSON.parseObject(result.getDataStr(), MySelfInfo.class);
                                me.writeToCache(SchoolLoginActivity.this);
                                SPManager.setAccountid(SchoolLoginActivity.this, me.getAccountId());
                                Intent intent = null;
                                int state = me.getAccountState();
                                String uid = me.getUserId();
                                // A null user id is not stored, while a null phone is replaced by
                                // the typed account. This means a phone value is written on every
                                // successful login.
                                if (uid != null) {
                                    SPManager.setUid(SchoolLoginActivity.this, uid);
                                }
                                String phone = me.getPhone();
                                if (phone != null) {
                                    SPManager.setPhone(SchoolLoginActivity.this, phone);
                                } else {
                                    SPManager.setPhone(SchoolLoginActivity.this, schoolEt.getText().toString());
                                }
                                //账号状态1003：登录完成；1001/1002：进入注册流程
                                 if (state == 1003) {
                                    // The completed state sets the temporary-login and logged-in
                                    // flags, then chooses the next screen from the progress
                                    // counters.
                                    SPUtil.setBooleanValue(QDApplication.getContext(), "刚登录", "isTempLogin", true);
                                    SPManager.setLogined(SchoolLoginActivity.this, true);
                                    // A positive value in either counter opens the main screen,
                                    // finishing the login index screen first if it is still set.
                                    if (me.getProgress() > 0 || me.getAllProgress() > 0) {
                                        if (LoginIndexActivity.instance != null) {
                                            LoginIndexActivity.instance.finish();
                                        }
                                        intent = new Intent(SchoolLoginActivity.this, QDMainActivity.class);
                                    } else {
                                        // Stored test data is read straight from the 测字数据
                                        // preferences file. An empty hardware value opens the test
                                        // tip screen.
                                        SharedPreferences sharedPreferences = getSharedPreferences("测字数据", Context.MODE_PRIVATE);
                                        if (sharedPreferences.getString("hardware", "").equals("")) {
                                            intent = new Intent(SchoolLoginActivity.this, KnowWordTestTipActivity.class);
                                        } else {
                                            // Defaults are pageSize 0, totalPage 126 and testTime
                                            // 0. The empty-string check keeps split from turning
                                            // "" into a one-element array.
                                            int pageSize = sharedPreferences.getInt("pageSize", 0);
                                            int totalPage = sharedPreferences.getInt("totalPage", 126);
                                            long test_time = sharedPreferences.getLong("testTime", 0);
                                            String knownWords = sharedPreferences.getString("knownWords", "");
                                            String[] knownWordArr = knownWords.isEmpty() ? new String[0] : knownWords.split(",");
                                            String unknownWords = sharedPreferences.getString("unknownWords", "");
                                            String[] unknownWordArr = unknownWords.isEmpty() ? new String[0] : unknownWords.split(",");
                                            String testUnusualWord = sharedPreferences.getString("testUnusualWord", "");
                                            JSONObject postJsonObject = new JSONObject();
                                            postJsonObject.put("pageSize", pageSize);
                                            postJsonObject.put("curPage", totalPage);
                                            postJsonObject.put("testTime", test_time);
                                            postJsonObject.put("knownWords", knownWordArr);
                                            postJsonObject.put("unknownWords", unknownWordArr);
                                            postJsonObject.put("hardware", Build.BRAND);
                                            postJsonObject.put("testUnusualWord", testUnusualWord);
                                            // The stored test is posted with the current device
                                            // brand, and intent stays null, so this screen is not
                                            // finished here.
                                            ApiService.getInstance(SchoolLoginActivity.this).jsonCookieUidPost("testWord/testAppV2", postJsonObject.toString())
                                                    .enqueue(new Callback<JSONObject>() {
                                                        @Override
                                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                            HttpResult result = new HttpResult(response.body());
                                                            if (result.isSuccess()) {
                                                                // On success the cache is reloaded before the
                                                                // progress setters so the write keeps the other
                                                                // cached fields. Local word lists are then cleared,
                                                                // and the report screen opens with needGoMain set.
                                                                MySelfInfo.getInstance().getCache(QDApplication.getContext());
                                                                MySelfInfo.getInstance().setProgress(1000);
                                                                MySelfInfo.getInstance().setAllProgress(2000);
                                                                MySelfInfo.getInstance().writeToCache(QDApplication.getContext());
                                                                SPManager.setLocalKnows(QDApplication.getContext(), new String[]{});
                                                                SPManager.setLocalunKnows(QDApplication.getContext(), new String[]{});
                                                                SPManager.setTestTime(QDApplication.getContext(), test_time);
                                                                SPManager.setRefresh(QDApplication.getContext(), true);
                                                                startActivity(new Intent(SchoolLoginActivity.this, WordsReportContainerActivity.class)
                                                                        .putExtra("type", 1).putExtra("needGoMain", true).putExtra("isMe", "false"));
                                                                if (LoginIndexActivity.instance != null) {
                                                                    LoginIndexActivity.instance.finish();
                                                                }
                                                            } else {
                                                                CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<JSONObject> call, Throwable t) {
                                                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                                                        }
                                                    });
                                        }
                                    }
                                } else if (state == 1001 || state == 1002) {
                                    if (me.getPhone() != null) {
                                        intent = new Intent(SchoolLoginActivity.this, NewRegisterActivity.class);
                                    } else {
                                        intent = new Intent(SchoolLoginActivity.this, NewRegisterActivity.class);
                                    }
                                }
                                // The intent is started without flags, so screens beneath stay in
                                // the back stack and finish removes only this one.
                                if (intent != null) {
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // A server-side failure shows the server message directly.
                                CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                            }
                        }

                        // A transport failure shows the network-error toast and closes the loading
                        // dialog.
                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                            dialog.dismiss();
                        }
                    });
        }
    }

}
