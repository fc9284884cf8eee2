/*
 * Activity with no layout that receives WeChat SDK results. onCreate gives the launching intent to
 * an API object built with the app key, which reports back through onResp, and then the activity
 * finishes at once. Incoming requests are ignored.
 */
package com.pelralia.melmenex.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.drarolix.constants.Converts;

import com.pelralia.melmenex.event.WXEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：登录授权的结果（SendAuth.Resp）原样经 EventBus 发给登录页，
 * 分享的结果以 WXEvent(errCode) 发给发起分享的页面（0 为分享成功）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Converts.WEICHAT_APP_KEY);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The login check comes first, so an auth response is posted unchanged. Only other
        // responses of the send-message type become a WXEvent, and a response of any other type is
        // dropped.
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(resp);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            EventBus.getDefault().post(new WXEvent(resp.errCode));
        }
    }
}
