/*
 * Runs the phone-number sign-in screen, and also the screen that binds a phone number to an
 * account. The user picks a country code and requests an SMS code, then submits it. When the
 * activity is started with the boolean extra "bind", the code attaches the phone to the cached
 * account; otherwise it logs in. Requesting a code stores the returned vcid in a field and in
 * preferences with a timestamp, then posts message 1 to an inner Handler, which starts a countdown
 * on the code button. Submitting sends that vcid, or a saved copy younger than three minutes, and
 * caches the returned MySelfInfo. It then routes by accountState and progress to registration, the
 * main screen, the word-test tip or a word report, and a report first needs any locally saved test
 * results uploaded. The code button is disabled when tapped and comes back either 3 seconds after
 * a failure or when the countdown ends.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import cn.drarolix.util.YUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.GuideVideoUtils;
import com.pelralia.melmenex.view.CustomToast;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One layout serves both flows. The mode is fixed for the activity's life by the extra read in
 * onCreate, and the vcid and countdown state below are shared by the send-code, login and bind
 * paths.
 */
public class LoginPhoneActivity extends AppCompatActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.private_tv)
    TextView privateTv;
    @BindView(R.id.bind_btn)
    Button bindBtn;
    @BindView(R.id.code_btn)
    Button codeBtn;
    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    /**
     * True when the caller asked for binding. It decides whether the submit button runs bind() or
     * login(), and it changes the button's label.
     */
    private boolean bind = false;
    private String accountId;
    /**
     * Verification id from the send-code reply. Once set it stays for the life of this activity;
     * only the copy saved in preferences is age-checked before reuse.
     */
    private String vcid;
    /**
     * Seconds left on the resend countdown. startTimer() takes one off before the first tick, so a
     * fresh run from 60 shows 59s down to 1s before the button shows the plain resend text.
     */
    private int time = 60;
    /**
     * Created lazily by startTimer(), so the countdown's Runnable and reSetTimer() depend on
     * startTimer() having run first.
     */
    private Handler timerHandler;
    /**
     * Built in a field initializer, so it binds to the thread that creates the activity, which is
     * the main thread, and its messages may touch views. Network callbacks start the countdown
     * only through this handler.
     */
    private MyHandler authCodeHandler = new MyHandler();
    /**
     * Suffix shown after the seconds during the countdown; when the countdown ends it becomes the
     * whole label.
     */
    private String reSendMsg = "重发";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The default is the field's current false value, so starting without the extra gives
        // login mode.
        bind = getIntent().getBooleanExtra("bind", bind);
        if (bind) {
            bindBtn.setText("绑定");
        }
        // The back image only closes the screen; no result is set for the caller.
        topbar.addLeftImageButton(R.mipmap.back, R.layout.activity_login_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Html.fromHtml turns the u tags into underlined spans, so the two agreement links read as
        // tappable.
        protocolTv.setText(Html.fromHtml("<u>用户协议</u>"));
        privateTv.setText(Html.fromHtml("<u>隐私政策</u>"));
        // The cached profile is loaded first because the country code read next comes from it. If
        // no code is stored, the label keeps the layout's text.
        MySelfInfo.getInstance().getCache(this);
        if (MySelfInfo.getInstance().getCountryCode() != null) {
            countryCodeTv.setText("+" + MySelfInfo.getInstance().getCountryCode());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly; every other key is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * 发送验证码
     */
    private void getSmsCode() {
        MobclickAgent.onEvent(this, "Login_Page_Phone_Get_Verification");
        // Validation uses the trimmed text. An empty field shows a toast and returns early, as
        // does a number that fails the mobile-number rule when the code is 86, or a non-numeric
        // number for any other code. Each early return re-enables the code button after 3 seconds,
        // because onClick disabled it before calling here.
        final String phone = telEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast(QDApplication.getContext(), "手机号不能为空", 2000);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    codeBtn.setEnabled(true);
                }
            }, 3000);
            return;
        } else {
            // This branch expects a country code in the cache; the string is compared directly.
            if (MySelfInfo.getInstance().getCountryCode().equals("86")) {
                if (!YUtils.isMobilePhoneNumber(phone)) {
                    CustomToast.showToast(QDApplication.getContext(), "请输入正确手机号", 2000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            codeBtn.setEnabled(true);
                        }
                    }, 3000);
                    return;
                }
            } else {
                if (!YUtils.isNumeric(phone)) {
                    CustomToast.showToast(QDApplication.getContext(), "请输入正确手机号", 2000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            codeBtn.setEnabled(true);
                        }
                    }, 3000);
                    return;
                }
            }
        }
        // Both callbacks dismiss the dialog first, so it closes whatever the outcome.
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        // The phone key joins "00", the country code and the field text: code 86 and text 12345
        // give "008612345". The login and bind calls instead send phone and country code as
        // separate keys.
        map.put("phone", "00" + MySelfInfo.getInstance().getCountryCode() + telEt.getText().toString());
        // Example: a local clock of 1,000,000 ms and a stored difference of 5,000 give a timestamp
        // of 995,000.
        map.put("timestamp", String.valueOf(System.currentTimeMillis() - SPUtil.getLongValue(this, "serverTimeDiff")));//减去本地与服务器时间差
        ApiService.getInstance(this).get("account/sendCodeWithSign", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dialog.dismiss();
                // HttpResult wraps the body. isSuccess() chooses between the data checks below and
                // the generic send-failure toast.
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // A successful reply that carries no data is treated as a rejected number.
                    if (result.getData() == null) {
                        CustomToast.showToast(QDApplication.getContext(), "请输入正确手机号", 2000);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                codeBtn.setEnabled(true);
                            }
                        }, 3000);
                    } else if (!"ok".equals((String) result.getData().get("result"))) {
                        // Any "result" other than "ok" is an error. The specific errmsg text marks
                        // a bad number; any other error, or a missing errmsg, is reported as the
                        // daily limit being reached.
                        Object errMsgObj = result.getData().get("errmsg");
                        if (null != errMsgObj && errMsgObj.toString().equals("CALL Infomation is not right.")) {
                            CustomToast.showToast(QDApplication.getContext(), "请输入正确手机号", 2000);
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), "今日验证码获取已达上限", 2000);
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                codeBtn.setEnabled(true);
                            }
                        }, 3000);
                    } else {
                        // Only when "result" equals "ok" is the vcid read from the nested "data"
                        // object.
                        JSONObject data = result.getData();
                        if (null != data && null != data.getJSONObject("data")) {
                            // The vcid goes into the field for this screen and into preferences
                            // with the current time. This lets login() or bind() reuse it within
                            // three minutes, even after the activity is recreated.
                            vcid = data.getJSONObject("data").getString("vcid");
                            /*********保存到本地*********/
                            SPManager.setVcid(QDApplication.getContext(), vcid);
                            SPManager.setVcidTimestamp(QDApplication.getContext(), System.currentTimeMillis());

                        }
                        // Message 1 starts the countdown even when the nested data was absent;
                        // vcid then keeps its earlier value. None of the 3-second re-enable delays
                        // run on this path, so the countdown alone controls the button.
                        authCodeHandler.obtainMessage(1, result.getMsg()).sendToTarget();
                    }
                } else {
                    // A non-success reply shows the send-failure toast and gives the button back
                    // after 3 seconds.
                    CustomToast.showToast(QDApplication.getContext(), "验证码发送失败", 2000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            codeBtn.setEnabled(true);
                        }
                    }, 3000);
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A transport failure dismisses the dialog and re-enables the button after the
                // same 3-second delay used for rejected input.
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        codeBtn.setEnabled(true);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Submits phone and code to log in. Both fields must be non-empty, and the request needs a
     * vcid from this session or one saved by getSmsCode() less than three minutes earlier.
     */
    private void login() {
        MobclickAgent.onEvent(this, "Login_Page_Phone_Submit");
        if (telEt.getText().toString().length() == 0) {
            CustomToast.showToast(QDApplication.getContext(), "手机号错误", 2000);
        } else if (codeEt.getText().toString().length() == 0) {
            CustomToast.showToast(QDApplication.getContext(), "请输入手机号", 2000);
        } else {
            String phone = telEt.getText().toString();
            // Example of the saved fallback: a vcid saved at time T is reused at T+120000 ms but
            // not at T+200000 ms. A timestamp of 0 means never saved and always fails the check.
            if (this.vcid == null) {
                // 获取保存的vcid
                long vcidTime = SPManager.getVcidTimestamp(this);
                // 验证码有效期为3分钟，180000=1000*60*3
                if (vcidTime > 0 && System.currentTimeMillis() - vcidTime < 180000) {
                    this.vcid = SPManager.getVcid(this);
                }
            }
            if (this.vcid == null) {
                CustomToast.showToast(this, "验证码已失效，请重新获取");
                return;
            }
            // These are local copies, so the test-number override below changes only this request
            // and not the stored vcid field.
            String countryCode = "00" + MySelfInfo.getInstance().getCountryCode();
            String vcid = this.vcid;
            if ("13900000000".equals(phone)) {// 固定测试号码使用固定参数
                countryCode = "123456";
                vcid = "123456";
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("code", codeEt.getText().toString());
            map.put("countryCode", countryCode);
            map.put("vcid", vcid);
            // Build.BRAND tags the request with the device maker; the word-test upload sends the
            // same value.
            map.put("hardware", Build.BRAND);
            final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
            dialog.show();
            ApiService.getInstance(this).get("account/phoneLogin", map).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // Dismissed before parsing, so the dialog closes whichever branch runs.
                    dialog.dismiss();
                    HttpResult result = new HttpResult(response.body());
                    if (result.isSuccess()) {
                        MobclickAgent.onEvent(LoginPhoneActivity.this, "Login_Page_Phone_Success");//友盟统计 手机号登录成功
                        // On success the login type is recorded as PHONE, and the WeChat and
                        // school flags are cleared before routing.
                        SPManager.saveLoginType(LoginPhoneActivity.this, LoginAccount.LoginType.PHONE);
                        SPUtil.setBooleanValue(getApplicationContext(), "登录方式", "isWeChatLogin", false);
                        SPUtil.setBooleanValue(getApplicationContext(), "学校", "isSchool", false);
                        // 登录成功,保存存储登录的帐号
                        MySelfInfo tmpInfo = JSON.parseObject(result.getDataStr(), MySelfInfo.class);
                        // Cached before routing so later screens read the new account. accountId,
                        // uid and phone are also copied into their own preference keys.
                        tmpInfo.writeToCache(LoginPhoneActivity.this);

                        SPManager.setAccountid(LoginPhoneActivity.this, tmpInfo.getAccountId());//手机号登录
                        Intent intent = null;
                        int accountState = tmpInfo.getAccountState();
                        String userId = tmpInfo.getUserId();
                        SPManager.setUid(LoginPhoneActivity.this, userId);
                        SPManager.setPhone(LoginPhoneActivity.this, tmpInfo.getPhone());
                        // accountState picks the next screen: 1001 and 1002 go to registration,
                        // and 1003 is a completed account. Any other value leaves intent null, so
                        // nothing starts and this screen stays open.
                        switch (accountState) {
                            case 1001:
                            case 1002:
                                intent = new Intent(LoginPhoneActivity.this, RegisterActivity.class);
                                // Passes on the caller's isFromSwitchAccount flag, defaulting to
                                // false, so registration knows how it was entered.
                                intent.putExtra("isFromSwitchAccount", getIntent().getBooleanExtra("isFromSwitchAccount", false));
                                MobclickAgent.onEvent(LoginPhoneActivity.this, "Login_Page_Phone_To_Registration_Entry");
                                break;
                            case 1003:
                                // For state 1003 the session is marked logged in and the account
                                // is saved as a completed PHONE login before the next screen is
                                // chosen.
                                SPUtil.setBooleanValue(QDApplication.getContext(), "刚登录", "isTempLogin", true);
                                SPManager.setLogined(LoginPhoneActivity.this, true);
                                // 登录成功保存当前登录方式：自己的帐号
                                LoginAccountManager.saveFinishLogin(getApplicationContext(), tmpInfo, LoginAccount.LoginType.PHONE);
                                // Any progress above zero counts as a finished word test. The app
                                // then opens the main screen in a new, cleared task and closes
                                // LoginIndexActivity through its static instance when that is set.
                                if (tmpInfo.getProgress() > 0 || tmpInfo.getAllProgress() > 0) {
                                    // 进度大于0，跳转到首页
                                    if (LoginIndexActivity.instance != null) {
                                        LoginIndexActivity.instance.finish();
                                    }
                                    intent = new Intent(LoginPhoneActivity.this, QDMainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MobclickAgent.onEvent(LoginPhoneActivity.this, "Login_Page_Phone_Success_Direct_Homepage");
                                } else {
                                    // A non-empty "hardware" entry in this preferences file means
                                    // a test was taken before login and its results are waiting to
                                    // be uploaded.
                                    SharedPreferences sharedPreferences = getSharedPreferences("测字数据", Context.MODE_PRIVATE);
                                    String hardware = sharedPreferences.getString("hardware", "");
                                    if (hardware.equals("")) {//没有上传本地测字信息
                                        //只判断是否看过引导视频
                                        GuideVideoUtils.goNotWatchedGuideVide(LoginPhoneActivity.this, new GuideVideoUtils.ICheckWatchedResult() {
                                            @Override
                                            public void onWatchedFinish() {
                                                Intent intent = new Intent(LoginPhoneActivity.this, KnowWordTestTipActivity.class);
                                                startActivity(intent);
                                                finish();

                                            }

                                            @Override
                                            public void onRequestFailure(Throwable t) {
                                                CustomToast.showToast(LoginPhoneActivity.this, "网络异常，请检查网络设置");
                                            }

                                            // An API error from the guide check is treated as
                                            // "already watched", so the user still reaches the
                                            // test tip. Only a request failure stops this path,
                                            // with a toast.
                                            @Override
                                            public void onApiError(String errMsg) {
                                                onWatchedFinish();
                                            }
                                        });

                                    } else {//上传本地测字信息
                                        int pageSize = sharedPreferences.getInt("pageSize", 0);
                                        // The stored totalPage, 126 when absent, is sent under the
                                        // key curPage.
                                        int totalPage = sharedPreferences.getInt("totalPage", 126);
                                        long testTime = sharedPreferences.getLong("testTime", 0);

                                        String knownWords_ = sharedPreferences.getString("knownWords", "");
                                        String unknownWords_ = sharedPreferences.getString("unknownWords", "");

                                        // An empty string gives a zero-length array rather than
                                        // one empty entry; "a,b" gives two entries.
                                        String[] knownWords = knownWords_.isEmpty() ? new String[0] : knownWords_.split(",");
                                        String[] unknownWords = unknownWords_.isEmpty() ? new String[0] : unknownWords_.split(",");
                                        String testUnusualWord = sharedPreferences.getString("testUnusualWord", "");
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("pageSize", pageSize);
                                        jsonObject.put("curPage", totalPage);
                                        jsonObject.put("testTime", testTime);
                                        jsonObject.put("knownWords", knownWords);
                                        jsonObject.put("unknownWords", unknownWords);
                                        jsonObject.put("hardware", Build.BRAND);
                                        jsonObject.put("testUnusualWord", testUnusualWord);

                                        // The upload runs only after the uid and account id for
                                        // the new login were written to preferences above.
                                        ApiService.getInstance(LoginPhoneActivity.this)
                                                .jsonCookieUidPost("testWord/testAppV2", jsonObject.toString())
                                                .enqueue(new Callback<JSONObject>() {
                                                    @Override
                                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                        HttpResult results = new HttpResult(response.body());
                                                        if (results.isSuccess()) {
                                                            // After a successful upload the cached profile is
                                                            // reloaded and its progress fields are set to 1000
                                                            // and 2000, then written back. The next login
                                                            // therefore takes the progress branch above.
                                                            MySelfInfo.getInstance().getCache(QDApplication.getContext());
                                                            MySelfInfo.getInstance().setProgress(1000);
                                                            MySelfInfo.getInstance().setAllProgress(2000);
                                                            // 测试通过，保存存储登录的帐号
                                                            MySelfInfo.getInstance().writeToCache(QDApplication.getContext());
                                                            // Clearing the local word lists and setting the
                                                            // refresh flag stop the same results from counting
                                                            // as pending again. The test time recorded before
                                                            // login is kept.
                                                            SPManager.setLocalKnows(QDApplication.getContext(), new String[]{});
                                                            SPManager.setLocalunKnows(QDApplication.getContext(), new String[]{});
                                                            SPManager.setTestTime(QDApplication.getContext(), testTime);
                                                            SPManager.setRefresh(QDApplication.getContext(), true);
                                                            GuideVideoUtils.goNotWatchedGuideVide(LoginPhoneActivity.this,
                                                                    new GuideVideoUtils.ICheckWatchedResult() {
                                                                        @Override
                                                                        public void onWatchedFinish() {
                                                                            // The report opens with type 1 and needGoMain set to
                                                                            // true. LoginIndexActivity is closed after it
                                                                            // starts, when its instance is set.
                                                                            startActivity(new Intent(LoginPhoneActivity.this,
                                                                                    WordsReportContainerActivity.class)
                                                                                    .putExtra("type", 1)
                                                                                    .putExtra("needGoMain", true)
                                                                                    .putExtra("isMe", "false")
                                                                            );
                                                                            if (null != LoginIndexActivity.instance) {
                                                                                LoginIndexActivity.instance.finish();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onRequestFailure(Throwable t) {
                                                                            CustomToast.showToast(LoginPhoneActivity.this, "网络异常，请检查网络设置");
                                                                        }

                                                                        @Override
                                                                        public void onApiError(String errMsg) {
                                                                            onWatchedFinish();
                                                                        }
                                                                    });
                                                        } else {
                                                            // A rejected upload only shows the server message;
                                                            // the login itself has already been saved.
                                                            CustomToast.showToast(QDApplication.getContext(), results.getMsg(), 2000);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<JSONObject> call, Throwable t) {
                                                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                                                    }
                                                });

                                    }
                                }
                                break;
                        }
                        // Only the registration and main-screen branches set intent. Starting it
                        // and finishing here replaces this screen.
                        if (intent != null) {
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // A failed login shows the server's message and keeps the entered values
                        // for another try.
                        CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // On network failure the toast is shown before the dialog is dismissed.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Attaches the entered phone to the account already cached on this device. It applies the same
     * field checks and vcid rules as login() and sends the cached accountId with the code.
     */
    private void bind() {
        // Reloads the cache so the accountId read below belongs to the current account.
        MySelfInfo.getInstance().getCache(this);
        MySelfInfo myInfo = MySelfInfo.getInstance();
        if (telEt.getText().toString().length() == 0) {
            CustomToast.showToast(QDApplication.getContext(), "手机号错误", 2000);
        } else if (codeEt.getText().toString().length() == 0) {
            CustomToast.showToast(QDApplication.getContext(), "请输入手机号", 2000);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", telEt.getText().toString());
            map.put("countryCode", "00" + MySelfInfo.getInstance().getCountryCode());
            map.put("code", codeEt.getText().toString());
            // Like login(), falls back to the saved vcid when the field is empty and the copy was
            // saved less than 180000 ms ago.
            if (vcid == null) {
                long vcidTime = SPManager.getVcidTimestamp(this);
                if (vcidTime > 0 && System.currentTimeMillis() - vcidTime < 180000) {
                    vcid = SPManager.getVcid(this);
                }
            }
            if (vcid == null) {
                CustomToast.showToast(this, "验证码已失效，请重新获取");
                return;
            }
            map.put("vcid", vcid);
            map.put("accountId", myInfo.getAccountId());
            final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
            dialog.show();
            ApiService.getInstance(this).get("account/bindPhone", map).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    dialog.dismiss();
                    HttpResult result = new HttpResult(response.body());
                    if (result.isSuccess()) {
                        // 登录成功,保存存储登录的帐号
                        MySelfInfo tmpInfo = JSON.parseObject(result.getDataStr(), MySelfInfo.class);
                        tmpInfo.writeToCache(LoginPhoneActivity.this);
                        // The ids are stored here unconditionally and again below only when they
                        // are non-null, so a present value ends up written twice with the same
                        // content.
                        SPManager.setUid(LoginPhoneActivity.this, tmpInfo.getUserId());
                        SPManager.setAccountid(LoginPhoneActivity.this, tmpInfo.getAccountId());
                        Log.d("TAG", "onResponse44442: " + tmpInfo.getAccountId());
                        Intent intent = null;
                        int accountState = tmpInfo.getAccountState();
                        int progress = tmpInfo.getProgress();
                        int allProgress = tmpInfo.getAllProgress();
                        String userId = tmpInfo.getUserId();
                        String accountId = tmpInfo.getAccountId();

                        if (null != userId) {
                            SPManager.setUid(LoginPhoneActivity.this, userId);
                        }
                        if (null != accountId) {
                            SPManager.setAccountid(LoginPhoneActivity.this, accountId);
                        }
                        // In bind mode, states 1001 and 1002 just close the screen. State 1003
                        // marks the session logged in; progress 1000 together with an allProgress
                        // of 1000 or 2000 counts as a finished test and opens the main screen in a
                        // cleared task. Other states do nothing.
                        switch (accountState) {
                            case 1001:
                            case 1002:
                                finish();
                                break;
                            case 1003:
                                SPUtil.setBooleanValue(QDApplication.getContext(), "刚登录", "isTempLogin", true);
                                SPManager.setLogined(LoginPhoneActivity.this, true);
                                if ((progress == 1000 && allProgress == 1000)
                                        || (progress == 1000 && allProgress == 2000)) {
                                    intent = new Intent(LoginPhoneActivity.this, QDMainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // finish() only schedules closing, so the startActivity after
                                    // the switch still runs from this callback.
                                    finish();
                                } else {
                                    SharedPreferences sharedPreferences = getSharedPreferences("测字数据", Context.MODE_PRIVATE);
                                    String hardware = sharedPreferences.getString("hardware", "");
                                    if (hardware.equals("")) {//没有上传本地测字信息
                                        // Unlike login(), this path opens the test tip directly,
                                        // with no guide-video check, and the activity does not
                                        // finish.
                                        intent = new Intent(LoginPhoneActivity.this, KnowWordTestTipActivity.class);
                                    } else {//上传本地测字信息
                                        int pageSize = sharedPreferences.getInt("pageSize", 0);
                                        int totalPage = sharedPreferences.getInt("totalPage", 126);
                                        long testTime = sharedPreferences.getLong("testTime", 0);

                                        String knownWords_ = sharedPreferences.getString("knownWords", "");
                                        String unknownWords_ = sharedPreferences.getString("unknownWords", "");

                                        String[] knownWords = knownWords_.isEmpty() ? new String[0] : knownWords_.split(",");
                                        String[] unknownWords = unknownWords_.isEmpty() ? new String[0] : unknownWords_.split(",");
                                        String testUnusualWord = sharedPreferences.getString("testUnusualWord", "");
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("pageSize", pageSize);
                                        jsonObject.put("curPage", totalPage);
                                        jsonObject.put("testTime", testTime);
                                        jsonObject.put("knownWords", knownWords);
                                        jsonObject.put("unknownWords", unknownWords);
                                        jsonObject.put("hardware", Build.BRAND);
                                        jsonObject.put("testUnusualWord", testUnusualWord);

                                        // Same upload as in login(). Here a success opens the
                                        // report directly and finishes this screen, with no
                                        // guide-video step.
                                        ApiService.getInstance(LoginPhoneActivity.this)
                                                .jsonCookieUidPost("testWord/testAppV2", jsonObject.toString())
                                                .enqueue(new Callback<JSONObject>() {
                                                    @Override
                                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                        HttpResult results = new HttpResult(response.body());
                                                        if (results.isSuccess()) {
                                                            MySelfInfo.getInstance().getCache(QDApplication.getContext());
                                                            MySelfInfo.getInstance().setProgress(1000);
                                                            MySelfInfo.getInstance().setAllProgress(2000);
                                                            // 测试通过，保存存储登录的帐号
                                                            MySelfInfo.getInstance().writeToCache(QDApplication.getContext());
                                                            SPManager.setLocalKnows(QDApplication.getContext(), new String[]{});
                                                            SPManager.setLocalunKnows(QDApplication.getContext(), new String[]{});
                                                            SPManager.setTestTime(QDApplication.getContext(), testTime);
                                                            SPManager.setRefresh(QDApplication.getContext(), true);
                                                            startActivity(new Intent(LoginPhoneActivity.this, WordsReportContainerActivity.class)
                                                                    .putExtra("type", 1)
                                                                    .putExtra("needGoMain", true)
                                                                    .putExtra("isMe", "false")
                                                            );
                                                            finish();
                                                        } else {
                                                            CustomToast.showToast(QDApplication.getContext(), results.getMsg(), 2000);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<JSONObject> call, Throwable t) {
                                                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                                                    }
                                                });

                                    }
                                }
                                break;
                        }
                        // There is no finish() here; each branch that should close the screen
                        // calls it itself.
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    dialog.dismiss();
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a code changed while this screen was hidden shows when
        // the user returns.
        MySelfInfo.getInstance().getCache(this);
        if (MySelfInfo.getInstance().getCountryCode() != null) {
            countryCodeTv.setText("+" + MySelfInfo.getInstance().getCountryCode());
        }
        // Paired with the call in onPause for session analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.country_code_tv, R.id.code_btn, R.id.private_tv, R.id.protocol_tv, R.id.bind_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_btn:
                // Submit runs one of the two flows, depending on the mode set in onCreate.
                if (bind) {
                    bind();
                } else {
                    login();
                }
                break;
            case R.id.code_btn:
                // Disabled before the request so repeated taps cannot send several codes; the
                // failure delays in getSmsCode() or the countdown decide when it returns.
                codeBtn.setEnabled(false);
                getSmsCode();
                break;
            case R.id.country_code_tv:
                startActivity(new Intent(QDApplication.getContext(), CountryCodeActivity.class));
                break;
            case R.id.private_tv:
                // The privacy URL comes from the "协议" preferences file, with a fixed page used
                // when the stored value is empty. Both branches open the same web view with the
                // same title and differ only in the URL.
                SharedPreferences agreementShare = QDApplication.getContext().getSharedPreferences("协议", Context.MODE_PRIVATE);
                String privacyUrl = agreementShare.getString("privacyAgreement", "");
                if (privacyUrl.equals("") && privacyUrl.length() == 0) {
                    privacyUrl = "https://agreements.example/web/privacy.html";
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", privacyUrl)
                            .putExtra("title", "隐私政策"));
                } else {
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", privacyUrl)
                            .putExtra("title", "隐私政策"));
                }
                break;
            case R.id.protocol_tv:
                // Same lookup and fallback, for the user agreement.
                SharedPreferences agreementShare1 = QDApplication.getContext().getSharedPreferences("协议", Context.MODE_PRIVATE);
                String userAgreement = agreementShare1.getString("userAgreement", "");
                if (userAgreement.equals("") && userAgreement.length() == 0) {
                    userAgreement = "https://agreements.example/web/user.html";
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", userAgreement)
                            .putExtra("title", "用户协议"));
                } else {
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", userAgreement)
                            .putExtra("title", "用户协议"));
                }

                break;
        }
    }

    /**
     * Reached when the countdown hits zero, or on message 2, though only message 1 is sent in this
     * class. It replaces the ButterKnife click binding on the code button with a listener that
     * resets time to 60, ignores fast double taps and requests a new code. It then removes any
     * pending tick.
     */
    private void reSetTimer() {
        codeBtn.setEnabled(true);
        codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // time is reset before the double-tap check, so a new countdown always starts
                    // from 60 even though the first run leaves it at 0.
                    time = 60;
                    if (YUtils.isFastDoubleClick()) {
                        return;
                    }
                    codeBtn.setEnabled(false);
                    getSmsCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * Ticks once a second. While time is positive it shows the seconds plus the suffix, reposts
     * itself and decrements. At zero it shows the plain label and hands control to reSetTimer(),
     * which ends the chain.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (time > 0) {
                    codeBtn.setEnabled(false);
                    // Example: with time at 59 the label reads "59s" followed by the suffix; the
                    // last countdown label is "1s".
                    codeBtn.setText(time + "s" + reSendMsg);
                    timerHandler.postDelayed(this, 1000);
                    time--;
                } else {
                    codeBtn.setText(reSendMsg);
                    reSetTimer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Called through message 1 after a code is sent. The first decrement happens here, so from 60
     * the first tick shows 59. Removing pending callbacks before posting keeps a single tick chain
     * if this runs twice.
     */
    public void startTimer() {
        try {
            if (timerHandler == null) {
                timerHandler = new Handler();
            }
            time--;
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by message code: 1 starts the countdown and 2 resets it, while any other code is
     * ignored.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startTimer();
            } else if (msg.what == 2) {
                reSetTimer();
            }

        }
    }

}
