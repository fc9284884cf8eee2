/*
 * Signs a user in with an account and password on a school login screen, then routes them by the
 * account state the server returns. Both text fields feed watchers that keep the login button
 * enabled only while both fields hold text. The two agreement links open a web view with a stored
 * URL, or a built-in page when nothing is stored. A successful login writes login type, account
 * id, user id and phone to preferences and the cached profile. It then opens registration, the
 * main screen or the word-test tip screen, or posts a stored word test and opens the report
 * screen.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.view.CustomToast;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every screen change after login goes through the single login() request chain, started either
 * from the button or from the ButterKnife click handler.
 */
public class SchoolActivity extends AppCompatActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null before that call
     * and their IDs must exist in activity_school.
     */
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.school_et)
    EditText schoolEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.private_tv)
    TextView privateTv;
    @BindView(R.id.login_btn)
    Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);
        // Binding has to come after setContentView, because ButterKnife looks the IDs up in the
        // inflated layout; called earlier, every field stays null.
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The top-bar back arrow only finishes the screen, matching the hardware back key handling
        // below.
        topbar.addLeftImageButton(R.mipmap.back, R.layout.activity_login_phone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Wrapping the labels in <u> makes Html.fromHtml render them underlined, so they read as
        // tappable links.
        protocolTv.setText(Html.fromHtml("<u>用户协议</u>"));
        privateTv.setText(Html.fromHtml("<u>隐私政策</u>"));
        // Only afterTextChanged does work: it re-evaluates the button after each edit of either
        // field, while the other two callbacks are empty.
        schoolEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginBtnEnable();
            }
        });
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginBtnEnable();
            }
        });
    }

    /**
     * True only when both fields hold at least one character, and whitespace counts. For example,
     * school "a" with code "" gives false, while " " in both gives true.
     */
    private void setLoginBtnEnable() {
        loginBtn.setEnabled(!schoolEt.getText().toString().isEmpty() && !codeEt.getText().toString().isEmpty());
    }

    /**
     * BACK is consumed by finishing the screen. Every other key returns false, reporting it
     * unhandled, and the superclass handling is not run.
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
     * ButterKnife routes clicks on the three annotated IDs here, so each case label must match an
     * ID listed in the annotation.
     */
    @OnClick({R.id.login_btn, R.id.private_tv, R.id.protocol_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.protocol_tv:
                // The agreement URL is read from the 协议 preferences file. An empty value falls
                // back to the built-in user agreement page, and either way the title extra stays
                // the same.
                String value = SPUtil.getStringValue(QDApplication.getContext(), "协议", "userAgreement");
                if (value.equals("") || value.length() == 0){
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", "https://static.example/web/html/user-agreement.html")
                            .putExtra("title", "用户协议"));
                }else {
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", value)
                            .putExtra("title", "用户协议"));
                }
                break;
            case R.id.private_tv:
                // Same lookup for the privacy policy, under the privacyAgreement key, with its own
                // built-in fallback page.
                String value1 = SPUtil.getStringValue(QDApplication.getContext(), "协议", "privacyAgreement");
                if (value1.equals("") || value1.length() == 0){
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", "https://media.example/web/html/privacy-policy.html")
                            .putExtra("title", "隐私政策"));
                }else {
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", value1)
                            .putExtra("title", "隐私政策"));
                }
                break;
        }
    }

    /**
     * Input is checked locally before any network call, and each failed check shows a toast and
     * sends nothing. For example, password "12345" has length 5, so the error toast appears and no
     * request is made.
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
            // The account is kept final so the callback can pass the typed text to registration as
            // loginPhone.
            final String account = schoolEt.getText().toString();
            map.put("account", account);
            map.put("password", codeEt.getText().toString());
            // The loading dialog is shown before enqueue and dismissed in both callbacks, so it
            // closes whatever the outcome.
            final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
            dialog.show();
            ApiService.getInstance(this).post("account/loginPassword", map)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                            dialog.dismiss();
                            HttpResult result = new HttpResult(response.body());
                            if (result.isSuccess()) {
                                // Every successful response records a school login type and a
                                // false WeChat flag before the profile is parsed, whatever account
                                // state follows.
                                SPManager.saveLoginType(getApplicationContext(), LoginAccount.LoginType.SCHOOL);
                                //设置是否是微信登录
                                SPUtil.setBooleanValue(getApplicationContext(), "登录方式", "isWeChatLogin", false);

                                // The data payload is parsed into MySelfInfo and cached. Its
                                // account id, user id and phone are then copied into preferences
                                // for other screens to read.
                                MySelfInfo me = JSON.parseObject(result.getDataStr(), MySelfInfo.class);
                                me.writeToCache(SchoolActivity.this);
                                SPManager.setAccountid(SchoolActivity.this, me.getAccountId());
                                Intent intent = null;
                                int state = me.getAccountState();
                                String uid = me.getUserId();
                                SPManager.setUid(SchoolActivity.this, uid);
                                String phone = me.getPhone();
                                SPManager.setPhone(SchoolActivity.this, phone);
                                //账号状态1001/1002：进入注册流程；1003：登录完成
                                if (state == 1001 || state == 1002) {
                                    // Registration gets the typed account as loginPhone and
                                    // forceNoNature as true, and passes on whether this screen was
                                    // opened from account switching (false when the extra is
                                    // absent).
                                    intent = new Intent(SchoolActivity.this, NewRegisterActivity.class);
                                    intent.putExtra("loginPhone", account);
                                    intent.putExtra("forceNoNature", true);
                                    intent.putExtra("isFromSwitchAccount", getIntent().getBooleanExtra("isFromSwitchAccount", false));
                                } else if (state == 1003) {
                                    // Only the completed state sets the temporary-login and
                                    // logged-in flags and saves the finished login through
                                    // LoginAccountManager.
                                    SPUtil.setBooleanValue(QDApplication.getContext(), "刚登录", "isTempLogin", true);
                                    SPManager.setLogined(SchoolActivity.this, true);
                                    //登录时保存账号信息
                                    LoginAccountManager.saveFinishLogin(getApplicationContext(), me, LoginAccount.LoginType.SCHOOL);
                                    // A positive value in either progress counter sends the user
                                    // to the main screen. The login index screen is finished first
                                    // if its static instance is still set.
                                    if (me.getProgress() > 0 || me.getAllProgress() > 0) {
                                        if (LoginIndexActivity.instance != null) {
                                            LoginIndexActivity.instance.finish();
                                        }
                                        intent = new Intent(SchoolActivity.this, QDMainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清空栈
                                    } else {
                                        // An empty stored hardware value selects the test tip
                                        // screen. Otherwise the stored test is uploaded, and
                                        // intent stays null, so this screen is not started or
                                        // finished by the block at the end.
                                        if (SPUtil.getStringValue(SchoolActivity.this, "测字数据", "hardware").equals("")) {
                                            intent = new Intent(SchoolActivity.this, KnowWordTestTipActivity.class);
                                        } else {
                                            // Missing values default to pageSize 0 and totalPage
                                            // 126. Word lists are stored as comma-joined strings,
                                            // and an empty string becomes an empty array instead
                                            // of split's one-element [""] result.
                                            int pageSize = SPUtil.getInt(SchoolActivity.this, "测字数据", "pageSize", 0);
                                            int totalPage = SPUtil.getInt(SchoolActivity.this, "测字数据", "totalPage", 126);
                                            long test_time = SPUtil.getLongValue(SchoolActivity.this, "测字数据", "testTime");
                                            String knownWords = SPUtil.getStringValue(SchoolActivity.this, "测字数据", "knownWords");
                                            String[] knownWordArr = knownWords.isEmpty() ? new String[0] : knownWords.split(",");
                                            String unknownWords = SPUtil.getStringValue(SchoolActivity.this, "测字数据", "unknownWords");
                                            String[] unknownWordArr = unknownWords.isEmpty() ? new String[0] : unknownWords.split(",");
                                            String testUnusualWord = SPUtil.getStringValue(SchoolActivity.this, "测字数据", "testUnusualWord");
                                            JSONObject postJsonObject = new JSONObject();
                                            postJsonObject.put("pageSize", pageSize);
                                            postJsonObject.put("curPage", totalPage);
                                            postJsonObject.put("testTime", test_time);
                                            postJsonObject.put("knownWords", knownWordArr);
                                            postJsonObject.put("unknownWords", unknownWordArr);
                                            // hardware is always sent as the current device brand,
                                            // not the stored value checked above.
                                            postJsonObject.put("hardware", Build.BRAND);
                                            postJsonObject.put("testUnusualWord", testUnusualWord);
                                            ApiService.getInstance(SchoolActivity.this).jsonCookieUidPost("testWord/testAppV2", postJsonObject.toString())
                                                    .enqueue(new Callback<JSONObject>() {
                                                        @Override
                                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                            HttpResult result = new HttpResult(response.body());
                                                            if (result.isSuccess()) {
                                                                // The cached profile is reloaded before the two
                                                                // progress setters so the following write keeps its
                                                                // other cached fields. The local known and unknown
                                                                // word lists are then emptied and the stored test
                                                                // time is saved.
                                                                MySelfInfo.getInstance().getCache(QDApplication.getContext());
                                                                MySelfInfo.getInstance().setProgress(1000);
                                                                MySelfInfo.getInstance().setAllProgress(2000);
                                                                MySelfInfo.getInstance().writeToCache(QDApplication.getContext());
                                                                SPManager.setLocalKnows(QDApplication.getContext(), new String[]{});
                                                                SPManager.setLocalunKnows(QDApplication.getContext(), new String[]{});
                                                                SPManager.setTestTime(QDApplication.getContext(), test_time);
                                                                SPManager.setRefresh(QDApplication.getContext(), true);
                                                                // The report screen is asked to go to main
                                                                // afterwards. The login index screen is finished
                                                                // after the report screen is started.
                                                                startActivity(new Intent(SchoolActivity.this, WordsReportContainerActivity.class)
                                                                        .putExtra("type", 1).putExtra("needGoMain", true).putExtra("isMe", "false"));
                                                                if (LoginIndexActivity.instance != null) {
                                                                    LoginIndexActivity.instance.finish();
                                                                }
                                                            } else {
                                                                // An upload rejected by the server shows its
                                                                // message, and no screen is opened.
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
                                }
                                // Task-clearing flags are applied to every chosen intent, so the
                                // new screen replaces the whole task. This activity finishes only
                                // when an intent was chosen.
                                if (intent != null) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清空栈
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // An empty server message falls back to the network-error text.
                                String msg = result.getMsg();
                                if (TextUtils.isEmpty(msg))
                                    msg = "网络错误，加载失败";
                                CustomToast.showToast(QDApplication.getContext(), msg);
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
