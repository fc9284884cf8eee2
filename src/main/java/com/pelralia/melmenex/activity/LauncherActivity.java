/*
 * Decides the app's first screen on each cold launch. onCreate exits early when the launch only
 * brought an existing task forward, refreshes the last login account, reads the haveAd extra, then
 * either routes at once or first shows privacy consent dialogs. Consent is stored through
 * SPManager.setPrivate; the two dialogs hand control back and forth until the user consents or
 * quits. Routing starts the BDConvert SDK on a background thread and then picks the old guide, the
 * phone login page, a server refresh for kindergarten accounts, or a guide-video check. Every
 * route ends in finish(). cachedOaid is filled asynchronously and read later by the SDK's OAID
 * callback.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.lfutils.LUtils;
import cn.drarolix.util.string.StringUtil;

import com.alibaba.fastjson.JSON;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback;
import com.bytedance.ads.convert.depend.CustomOaidCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.dialog.PrivateCommitDialog;
import com.pelralia.melmenex.dialog.PrivateDialog;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.GuideVideoUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.PushHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LauncherActivity extends Activity {
    private Context mContext;
    private HashMap<String, String> mInstall_params;
    /**
     * Built lazily the first time consent is asked and reused afterwards, including when the
     * second dialog sends the user back to it.
     */
    private PrivateDialog privateDialog;
    /**
     * Confirmation dialog that privateDialog opens from its onPositiveClick button. Also built
     * lazily and reused.
     */
    private PrivateCommitDialog privateDialog1;
    /**
     * Read from the launching intent. When true, checkGuideVideoFinishState skips the guide video
     * check and goes straight to the main flow.
     */
    private boolean haveAd;
    /**
     * Stays null until fetchAndCacheOaid's listener receives an id that passes
     * PushHelper.oaidIsValid. It is written from that listener and read from the SDK's OAID
     * callback.
     */
    private String cachedOaid = null;  // 缓存的OAID
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces light mode for the app whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        int flags = getIntent().getFlags();
        // The system sets this flag when an existing task is brought forward rather than started
        // fresh. Finishing here returns the user to that task instead of running the launch flow
        // again.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        mContext = this;
        // Called before directAct reads any login state through SPManager.
        LoginAccountManager.checkLastLoginAccount(getApplicationContext());
        // Resets the devToast flag to false on every launch that gets past the early exit.
        SPUtil.setBooleanValue(this, "devToast", false);
        haveAd = getIntent().getBooleanExtra("haveAd", false);
        doAfterPermissionsGranted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void doAfterPermissionsGranted() {
        // Stays false until a consent click calls SPManager.setPrivate(true). Until then every
        // launch shows the privacy dialog instead of routing.
        if (SPManager.isPrivate(this)) {
            directAct();
        } else {
            privateDialog();
        }
    }


    private void directAct() {
        // Starts the SDK each time routing runs. This happens only after consent, because
        // directAct is reached only from the consent path or when consent is already stored.
        initBDSdk();
        // A missing value defaults to "true". Only the exact string "false" selects the old guide,
        // so a fresh install takes the else branch.
        String leading = QDApplication.getContext().getSharedPreferences("引导页", MODE_PRIVATE).getString("leading", "true");
        SharedPreferences mysharedPreferences = QDApplication.getContext().getSharedPreferences("新引导", MODE_PRIVATE);
        if ("false".equals(leading)) {

            // The old-guide path always overwrites both new-guide flags with "2", whatever was
            // stored before.
            String isNewLeading = "2";
            String isVideoLeading = "2";

            SharedPreferences.Editor edit = mysharedPreferences.edit();
            //这里应该用commit方法,apply方法适合后台操作
            //commit()是提交数据，是同步，阻塞的
            //apply()是提交写到了SP里，是个异步，非阻塞的
            edit.putString("isNewLeading", isNewLeading);
            edit.putString("isVideoLeading", isVideoLeading);
            edit.commit();

            //用旧引导页
            Intent intent = new Intent(this, WelcomeGuideActivity.class);
            startActivity(intent);
            // Finishing means Back from the guide does not return to this screen.
            finish();
        } else {
            // An empty default marks a key that was never stored, so the branches below can tell a
            // first launch from a later one.
            String isNewLeading = mysharedPreferences.getString("isNewLeading", "");
            String isVideoLeading = mysharedPreferences.getString("isVideoLeading", "");

            SharedPreferences.Editor edit = mysharedPreferences.edit();

            //这里应该用commit方法,apply方法适合后台操作
            //commit()是提交数据，是同步，阻塞的
            //apply()是提交写到了SP里，是个异步的
            if (isNewLeading.equals("")) {
                //第一次进来，没有存过值，写入默认值
                edit.putString("isNewLeading", "1");
            } else {
                // Example: a first launch finds "" for both keys and stores "1" for each. A later
                // launch that finds "2" writes "2" back, so a stored value is kept unchanged.
                edit.putString("isNewLeading", isNewLeading);
            }
            if (isVideoLeading.equals("")) {
                edit.putString("isVideoLeading", "1");
            } else {
                edit.putString("isVideoLeading", isVideoLeading);
            }
            edit.commit();

            //用新引导页
            if (SPManager.isLogined(this)) {
                // Only kindergarten accounts with a stored sid are refreshed from the server. A
                // kindergarten account without a sid falls through to the guide video check, as
                // other accounts do.
                if (LoginAccountManager.isKindergartenAccount(this) && SPManager.getSid(this) != null) {
                    // 幼儿园账号先刷新登录信息
                    getUserInfo(SPManager.getSid(this));
                } else {
                    checkGuideVideoFinishState();
                }
            } else {
                //未登录，进入手机号登录页
                startActivity(new Intent(this, NewLoginPhoneActivity.class));
                finish();
            }
        }
    }


    /**
     * Supplies the OAID the SDK asks for, through the callback set in initBDSdk. Until
     * fetchAndCacheOaid has stored a valid id, each call returns the makeMd5 hash of
     * LUtils.getA_Umd(). This is the same value, hashed, that the Android ID callback returns raw.
     * SDK calls made before the asynchronous fetch completes therefore get the fallback, and later
     * calls get the real id.
     */
    private String getCustomOaid() {
        // 如果有已获取的OAID，直接返回
        if (cachedOaid != null && PushHelper.oaidIsValid(cachedOaid)) {
            Log.d("BDSdk", "使用缓存的OAID: " + cachedOaid);
            return cachedOaid;
        }

        // 使用回退方案
        String fallbackId = StringUtil.makeMd5(LUtils.getA_Umd());
        Log.d("BDSdk", "OAID未获取到，使用fallback ID: " + fallbackId);
        return fallbackId;
    }

    // 异步获取OAID并缓存
    private void fetchAndCacheOaid() {
        PushHelper.getOAID(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                if (PushHelper.oaidIsValid(oaid)) {
                    cachedOaid = oaid;  // 缓存OAID
                    Log.d("BDSdk", "成功获取并缓存OAID: " + oaid);
                } else {
                    Log.d("BDSdk", "OAID无效: " + oaid);
                }
            }
        });
    }

    /**
     * Configures the BDConvert SDK with logging off, custom Android ID and OAID providers, and
     * lifecycle callbacks that log each result. It then initialises the SDK.
     */
    private void initBDSdk() {
        Log.i("BDSdk", "sdk初始化");
        fetchAndCacheOaid();

        // 配置SDK
        BDConvertConfig config = new BDConvertConfig();
        config.setEnableLog(false);
        config.setCustomAndroidIDCallback(new CustomAndroidIDCallback() {
            @Override
            public String get() {
                return LUtils.getA_Umd();
            }
        });
        config.setCustomOaidCallback(new CustomOaidCallback() {
            @Override
            public String get() {
                return getCustomOaid();
            }
        });
        // Failure callbacks log through Log.e and success callbacks through Log.d. If
        // JSONObject.put throws, the exception is rethrown unchecked on whatever thread the SDK
        // calls back on.
        config.setLifecycleCallback(new BDConvertLifecycleCallback() {
            @Override
            public void onOtherError(int reason, Throwable e) {
                Log.e("BDSdk", "onOtherError: " + reason, e);
                JSONObject json = new JSONObject();
                try {
                    json.put("reason", reason);
                    // A null Throwable becomes an empty error message instead of causing a
                    // NullPointerException.
                    json.put("error_msg", e != null ? e.getMessage() : "");
                } catch (JSONException ex) {
                    Log.e("BDSdk", "onOtherError: " + json);
                    throw new RuntimeException(ex);
                }
            }

            @Override
            public void onEventSendFailure(String eventName, int statusCode, String reportSign, Throwable e) {

                Log.e("BDSdk", "onEventSendFailure: " + eventName + "-" + statusCode + " " + reportSign, e);
                JSONObject json = new JSONObject();
                try {
                    json.put("event_name", eventName);
                    json.put("reason", statusCode);
                    json.put("request_id", reportSign);
                    json.put("error_msg", e != null ? e.getMessage() : "");
                } catch (JSONException ex) {
                    Log.e("BDSdk", "onEventSendFailure: " + json);
                    throw new RuntimeException(ex);
                }
            }

            @Override
            public void onInitFailure(int reason, Throwable e) {
                Log.e("BDSdk", "onInitFailure: " + reason, e);
                JSONObject json = new JSONObject();
                try {
                    json.put("reason", reason);
                    json.put("error_msg", e != null ? e.getMessage() : "");
                } catch (JSONException ex) {
                    throw new RuntimeException(ex);
                }
            }

            @Override
            public void onInitSuccess() {
                Log.d("BDSdk", "onInitSuccess");

            }

            @Override
            public void onEventSendSuccess(String eventName, String reportSign) {
                Log.d("BDSdk", "onEventSendSuccess: " + eventName + "-" + reportSign);
                JSONObject json = new JSONObject();
                try {
                    json.put("event_name", eventName);
                    json.put("request_id", reportSign);
                } catch (JSONException ex) {
                    Log.e("BDSdk", "onEventSendSuccess: " + json);
                    throw new RuntimeException(ex);
                }
            }
        });
        // Initialisation runs on a new thread, so directAct continues routing without waiting for
        // it. The activity is passed in as this.
        new Thread(() -> {

            BDConvert.INSTANCE.init(this, config, this);
        }).start();

    }

    /**
     * Posts the stored sid and the Android ID to yey/getLoginInfo using Retrofit's enqueue, which
     * on Android delivers the callback on the main thread. On success it saves the returned
     * profile as a KINDERGARTEN login and then routes by classingState. On failure it falls back
     * to the main flow.
     */
    private void getUserInfo(String sid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sid", sid);
        map.put("imei", SPManager.getAndroidId(this));
        ApiService.getInstance(this).getUid("yey/getLoginInfo", map).enqueue(new Callback<com.alibaba.fastjson.JSONObject>() {

            @Override
            public void onResponse(Call<com.alibaba.fastjson.JSONObject> call, Response<com.alibaba.fastjson.JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    String dataStr = result.getDataStr();
                    // The profile is parsed from the data string with fastjson. The account id,
                    // user id and phone written below all come from it.
                    MySelfInfo myselfinfo = JSON.parseObject(dataStr, MySelfInfo.class);
                    LoginAccountManager.saveFinishLogin(LauncherActivity.this, myselfinfo, LoginAccount.LoginType.KINDERGARTEN);
                    SPManager.saveLoginType(mContext, LoginAccount.LoginType.KINDERGARTEN);
                    myselfinfo.writeToCache(LauncherActivity.this);
                    SPManager.setAccountid(LauncherActivity.this, myselfinfo.getAccountId());
                    String userId = myselfinfo.getUserId();
                    SPManager.setUid(LauncherActivity.this, userId);
                    SPManager.setPhone(LauncherActivity.this, myselfinfo.getPhone());
                    // Example: classingState 1 goes to the main flow. State 4 shows the
                    // unbound-account toast and then opens the phone login page. Any other value,
                    // for example 2, opens the login page without a toast.
                    if (myselfinfo.getClassingState() == 1) {
                        goToQDMainActivity();
                    } else {
                        if (myselfinfo.getClassingState() == 4) {
                            CustomToast.showToast(LauncherActivity.this, "你还没有绑定账号哦，请和老师说明情况！");
                        }
                        Intent intent = new Intent(LauncherActivity.this, NewLoginPhoneActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A failure reported by the server still lets the user into the main flow with
                    // the previously stored login, after a toast.
                    CustomToast.showToast(LauncherActivity.this, "网络异常");
                    goToQDMainActivity();
                }
            }

            @Override
            public void onFailure(Call<com.alibaba.fastjson.JSONObject> call, Throwable t) {
                // A transport failure also continues to the main flow, but without the toast shown
                // for a server-reported failure.
                goToQDMainActivity();
            }
        });
    }

    private void checkGuideVideoFinishState() {
        if (!haveAd) {
            // GuideVideoUtils decides whether an unwatched guide video must be shown. Each of the
            // three outcomes, watched, request failure or API error, then ends in
            // goToQDMainActivity.
            GuideVideoUtils.goNotWatchedGuideVide(this, new GuideVideoUtils.ICheckWatchedResult() {
                @Override
                public void onWatchedFinish() {
                    goToQDMainActivity();
                }

                @Override
                public void onRequestFailure(Throwable t) {
                    CustomToast.showToast(LauncherActivity.this, "网络异常");
                    goToQDMainActivity();
                }

                @Override
                public void onApiError(String errMsg) {
                    goToQDMainActivity();
                }
            });
        } else {
            goToQDMainActivity();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Disables the exit animation for every finish() in this activity, so the hand-off to the
        // next screen has no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Shows the first consent dialog, which cannot be cancelled by Back or by an outside touch.
     * Its two links open the stored policy URLs in AppWebViewActivity. Its onPositiveClick button
     * moves to a confirmation dialog, and its onNegtiveClick button records consent and continues.
     */
    private void privateDialog() {
        if (privateDialog == null) {
            privateDialog = new PrivateDialog(this);
            privateDialog.setCancelable(false);
            privateDialog.setCanceledOnTouchOutside(false);
            privateDialog.setPrivateClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击隐私政策
                    SharedPreferences mysharedPreferences = QDApplication.getContext().getSharedPreferences("协议", QDApplication.getContext().MODE_PRIVATE);
                    // An empty string means the agreement URL was never stored. In that case the
                    // else branch opens the built-in address instead.
                    String privacyUrl = mysharedPreferences.getString("privacyAgreement", "");
                    if (!privacyUrl.equals("") || privacyUrl.length() != 0) {
                        startActivity(new Intent(LauncherActivity.this, AppWebViewActivity.class).putExtra("url", privacyUrl).putExtra("title", "隐私政策"));
                    } else {
                        String privacyUrl1 = "https://media.example/web/html/privacy-policy.html";
                        startActivity(new Intent(LauncherActivity.this, AppWebViewActivity.class).putExtra("url", privacyUrl1).putExtra("title", "隐私政策"));
                    }
                }
            });

            privateDialog.setProtocolClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击用户协议
                    SharedPreferences mysharedPreferences = QDApplication.getContext().getSharedPreferences("协议", QDApplication.getContext().MODE_PRIVATE);
                    // Same lookup as the privacy link, but reading the userAgreement key from the
                    // same preferences file.
                    String privacyUrl = mysharedPreferences.getString("userAgreement", "");
                    if (!privacyUrl.equals("") || privacyUrl.length() != 0) {
                        startActivity(new Intent(LauncherActivity.this, AppWebViewActivity.class).putExtra("url", privacyUrl).putExtra("title", "用户协议"));
                    } else {
                        String privacyUrl1 = "https://images.example/web/html/user-agreement.html";
                        startActivity(new Intent(LauncherActivity.this, AppWebViewActivity.class).putExtra("url", privacyUrl1).putExtra("title", "用户协议"));
                    }
                }
            });
            privateDialog.setOnClickBottomListener(new PrivateDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    privateDialog.dismiss();
                    // This button does not record consent. It only opens the confirmation dialog.
                    privateDialog1();
                }

                @Override
                public void onNegtiveClick() {
                    privateDialog.dismiss();
                    // This is the only place consent is stored, so the dialogs are skipped on
                    // later launches. Push registration below runs only after this point.
                    SPManager.setPrivate(LauncherActivity.this, true);
                    //注册推送
                    PushHelper.init(getApplicationContext());
                    PushAgent mPushAgent = PushAgent.getInstance(LauncherActivity.this);
                    mPushAgent.onAppStart();
                    UmengNotificationClickHandler mUMNotificationClickHandler = new UmengNotificationClickHandler() {
                        @Override
                        public void launchApp(Context context, UMessage uMessage) {
                            Log.e("umenguuu", "helper launchApp extra:" + uMessage.extra.toString());
                            super.launchApp(context, uMessage);
                        }

                        @Override
                        public void openUrl(Context context, UMessage uMessage) {
                            Log.e("umenguuu", "helper openUrl extra:" + uMessage.extra.toString());
                            super.openUrl(context, uMessage);
                        }

                        @Override
                        public void openActivity(Context context, UMessage uMessage) {
                            Log.e("umenguuu", "helper openActivity extra:" + uMessage.extra.toString());
                            try {
                                // Reads id, type, title and from out of the message extras. A
                                // missing or mistyped key throws JSONException, which is printed,
                                // and no activity is started.
                                JSONObject jsonObject = new JSONObject(uMessage.extra);
                                int id = jsonObject.getInt("id");
                                String type = jsonObject.getString("type");
                                String title = jsonObject.getString("title");
                                String from = jsonObject.getString("from");
                                Intent intent = new Intent(QDApplication.getContext(), QDMainActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("type", type);
                                intent.putExtra("title", title);
                                intent.putExtra("from", from);
                                // NEW_TASK is required because context here may not be an
                                // activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void dealWithCustomAction(Context context, UMessage uMessage) {
                            Log.e("umenguuu", "helper dealWithCustomAction extra:" + uMessage.extra.toString());
                            try {
                                JSONObject jsonObject = new JSONObject(uMessage.extra);
                                int type = jsonObject.getInt("type");
                                long id = jsonObject.getLong("id");
                                String title = jsonObject.getString("title");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    // Routing continues on this launch straight after consent, without a restart.
                    directAct();
                }
            });

        }
        // Runs on every call, so it also re-shows the dialog when the confirmation dialog sends
        // the user back.
        privateDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing dialogs before the activity is destroyed avoids Android's leaked-window error
        // when the activity goes while a dialog is still showing.
        if (privateDialog != null) {
            privateDialog.dismiss();
        }

        if (privateDialog1 != null) {
            privateDialog1.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Second consent step, also not cancellable. One button returns to the first dialog. The other
     * finishes the activity without storing consent, so the next launch asks again.
     */
    private void privateDialog1() {
        if (privateDialog1 == null) {
            privateDialog1 = new PrivateCommitDialog(this);
            privateDialog1.setCancelable(false);
            privateDialog1.setCanceledOnTouchOutside(false);
            privateDialog1.setOnClickBottomListener(new PrivateCommitDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    privateDialog1.dismiss();
                    privateDialog();
                }

                @Override
                public void onNegtiveClick() {
                    privateDialog1.dismiss();
                    finish();
                }
            });
        }
        privateDialog1.show();
    }

    private void goToQDMainActivity() {
        // A naturally registered user who has not finished the registration questions is sent to
        // that guide first. Everyone else goes to QDMainActivity. Both branches finish this
        // activity.
        if (SPManager.getIsNatureRegister(this) && !SPManager.getRegisterQuestionDone(this)) {
            RegisterQuestionGuideActivity.Companion.start(this, true);
            finish();
        } else {
            startActivity(new Intent(this, QDMainActivity.class));
            finish();
        }
    }


}
