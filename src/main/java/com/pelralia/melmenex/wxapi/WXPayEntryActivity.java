/*
 * Activity with no layout: onCreate passes the launching intent to the WeChat API, which reports
 * back through onResp, and then the activity finishes at once. Requests and responses other than
 * the pay type have no effect.
 */
package com.pelralia.melmenex.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.drarolix.constants.Converts;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelralia.knowledge.event.WxPayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页：微信把支付结果交给这里，结果记在"支付状态"里（isPayBack、type = errCode），
 * 下单的页面回到前台时读它（0 为支付成功）；知识模块的会员页等的是 EventBus 上的 WxPayResultEvent。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // commit writes synchronously, so the flag and the code are saved before the EventBus
            // post and before the activity finishes. isPayBack is stored as the string true, not
            // as a boolean, so readers must use getString to read it.
            getSharedPreferences("支付状态", Context.MODE_PRIVATE).edit()
                    .putString("isPayBack", "true")
                    .putInt("type", resp.errCode)
                    .commit();
            EventBus.getDefault().post(new WxPayResultEvent(resp.errCode, resp.errStr));
        }
    }
}
