/*
 * Older login entry screen that offers WeChat, phone, school-account and kindergarten sign-in
 * behind an agreement checkbox. ButterKnife routes the button taps to onClick. There the agree row
 * toggles the checkbox, the test label does nothing, and every other button first requires the box
 * to be checked. The static instance lets other screens reach the live page, and only the page
 * that set it clears it.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.MarketUtil;
import com.pelralia.melmenex.view.CustomToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 旧版登录入口：微信 / 手机号 / 学校账号 / 幼儿园登录，需先勾选协议。
 * 登录成功的页面通过静态 instance 关闭本页。
 */
public class LoginIndexActivity extends AppCompatActivity {

    /**
     * Set in onCreate to the most recently created page, so a newer page replaces an older one
     * here.
     */
    public static LoginIndexActivity instance;

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.wx_btn)
    Button wxBtn;
    @BindView(R.id.test_tv)
    TextView testTv;
    @BindView(R.id.sm_btn)
    Button smBtn;
    @BindView(R.id.school_Btn)
    View schoolBtn;
    @BindView(R.id.phone_btn)
    View phoneBtn;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.bg_image)
    ImageView bgImage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_agree)
    View llAgree;
    @BindView(R.id.kindergarten_Btn)
    View kindergartenBtn;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_index);
        // Must run after setContentView so the @BindView ids exist; the fields stay null until
        // this call.
        ButterKnife.bind(this);
        instance = this;
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        // Html.fromHtml underlines the two agreement names, but the whole text is a single tap
        // target.
        protocolTv.setText(Html.fromHtml("我已阅读并同意<u>用户协议</u>和<u>隐私政策</u>"));
        protocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the text opens the user agreement.
                openProtocol();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points at this page, so destroying an older page
        // leaves a newer one reachable.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.wx_btn, R.id.test_tv, R.id.school_Btn, R.id.phone_btn, R.id.ll_agree, R.id.kindergarten_Btn})
    public void onClick(View view) {
        int id = view.getId();
        // The agree row toggles the box without the consent check that the other buttons need.
        if (id == R.id.ll_agree) {
            agreeCb.setChecked(!agreeCb.isChecked());
            return;
        }
        if (id == R.id.test_tv) {
            return;
        }
        // 其余登录方式都要先勾选协议
        if (!agreeCb.isChecked()) {
            CustomToast.showToast(this, "请先阅读并同意《用户协议》和《隐私政策》", 2000);
            return;
        }
        if (id == R.id.wx_btn) {
            wxLogin();
        } else if (id == R.id.phone_btn) {
            startActivity(new Intent(this, LoginPhoneActivity.class));
        } else if (id == R.id.school_Btn) {
            startActivity(new Intent(this, SchoolActivity.class));
        } else if (id == R.id.kindergarten_Btn) {
            startActivity(new Intent(this, KindergartenLoginActivity.class));
        }
    }

    /** 微信授权登录；未安装微信时提示并跳转应用商店 */
    private void wxLogin() {
        // A null api is handled the same way as a missing app.
        if (api == null || !api.isWXAppInstalled()) {
            CustomToast.showToast(this, "您的设备未安装微信，将跳转应用商店下载微信！", 2000);
            MarketUtil.gotoMarketWeiXin(this);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // This is the same state string as BaseLoginBindActivity's WX_AUTH_STATE.
        req.state = "wechat_sdk_sq";
        api.sendReq(req);
    }

    private void openProtocol() {
        SharedPreferences sp = getSharedPreferences("协议", Context.MODE_PRIVATE);
        String url = sp.getString("userAgreement", "");
        // With no stored link the tap does nothing; unlike BaseLoginBindActivity, this page has no
        // fallback address.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startActivity(new Intent(this, AppWebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", "用户协议"));
    }
}
