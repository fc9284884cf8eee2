package com.pelralia.melmenex.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.FillInGiftContactInfoActivity;
import com.pelralia.melmenex.activity.InvoiceListActivity;
import com.pelralia.melmenex.activity.LogisticsActivity;
import com.pelralia.melmenex.activity.NewTrainingActivity;
import com.pelralia.melmenex.activity.IssueInvoiceActivity;
import com.pelralia.melmenex.activity.OrderActivityV2;
import com.pelralia.melmenex.activity.RedemptionCodeActivity;
import com.pelralia.melmenex.activity.ShowQRCodePayActivity;
import com.pelralia.melmenex.activity.VIPActivity;
import com.pelralia.melmenex.dialog.NewPayAddTeacherDialog;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import stubs.server.BackendStub;

/** VIP purchase, training camps, redemption codes, orders and invoices, the gift address form. */
@RunWith(AppRunner.class)
public class VipTest {
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration STEP = Duration.ofMillis(100);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();

    private BackendStub serve(String... answers) throws IOException {
        // TEMP until the host's serve() lands on main
        java.nio.file.Path dir = folder.getRoot().toPath();
        for (java.nio.file.Path from : new java.nio.file.Path[] {AppHost.shippedData(), Paths.get("src/test/resources/vip").toAbsolutePath()}) {
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
                for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(java.nio.file.Files::isRegularFile)::iterator) {
                    java.nio.file.Path copy = dir.resolve(from.relativize(file).toString());
                    java.nio.file.Files.createDirectories(copy.getParent());
                    java.nio.file.Files.copy(file, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        for (int i = 0; i < answers.length; i += 2) {
            java.nio.file.Files.writeString(dir.resolve(answers[i] + ".json"), answers[i + 1]);
        }
        return AppHost.server(dir);
    }

    private void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    private boolean on(Class<?> screen) {
        return screen.isInstance(host.activity);
    }

    private void shot(String name) throws IOException {
        host.png(Paths.get("target/shots/vip-" + name + ".png"));
    }

    /** Logged in through the phone login screen, the protocol accepted, on the main screen's tab. */
    private void openTab(int index) throws Exception {
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        tap(tabs(host.activity.findViewById(R.id.tabs), new ArrayList<>()).get(index));
        host.run(SECOND, STEP);
    }

    private static List<View> tabs(View view, List<View> out) {
        if (view instanceof QMUITabView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * The host's part of a payment: the WeChat app answers the pay request as it does on a
     * device, by starting the app's WXPayEntryActivity with the result (errCode -2: the user
     * backed out, nothing paid); then the page that asked is in front again.
     */
    private void weChatAnswersPay(int errCode) throws Exception {
        android.app.Activity payer = host.activity;
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(payer);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        android.os.Bundle result = new android.os.Bundle();
        resp.toBundle(result);
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        host.activity.startActivity(new android.content.Intent()
                .setClassName(host.activity, "com.pelralia.melmenex.wxapi.WXPayEntryActivity")
                .putExtras(result)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX));
        host.run(Duration.ofMillis(200), STEP);
        assertTrue(host.activity.isFinishing());
        host.activity = payer;
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(payer);
        host.run(SECOND, STEP);
    }

    /** Taps the visible text on the top window as a person does: the nearest view that takes the tap. */
    private boolean tapText(String text) {
        View found = find(host.top(), text);
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                tap(v);
                return true;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View in = find(((ViewGroup) view).getChildAt(i), text);
                if (in != null) {
                    return in;
                }
            }
        }
        return null;
    }

    @Test
    public void redemptionCodeIsSentAndTheAnswerShown() throws Exception {
        BackendStub server = serve();
        openTab(4);
        shot("mine");
        assertTrue(host.title() + host.texts(), tapText("兑换会员"));
        host.await(() -> on(RedemptionCodeActivity.class), Duration.ofSeconds(2));
        shot("redemption");
        assertFalse(host.activity.findViewById(R.id.btnConfirm).isEnabled());

        host.type("etRedemptionCode", "SQ2026GIFT");
        assertTrue(host.activity.findViewById(R.id.btnConfirm).isEnabled());
        host.click("btnConfirm");
        host.run(SECOND, STEP);

        assertEquals("SQ2026GIFT", server.lastRequest("cdkey/use").query.get("cdkey"));
        assertEquals("兑换成功", AppHost.toast());
    }

    @Test
    public void ordersCouponsAndAnInvoiceForAChosenOrder() throws Exception {
        BackendStub server = serve();
        openTab(4);
        tapText("我的订单");
        host.await(() -> on(OrderActivityV2.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("orders");
        assertTrue(host.texts().toString(), host.texts().contains("SQ20260101001"));

        host.click("tvCoupon");
        host.run(SECOND, STEP);
        shot("coupons");
        assertTrue(host.texts().toString(), host.texts().contains("续费立减券"));

        host.click("tvInvoice");
        host.await(() -> on(InvoiceListActivity.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("invoices");
        host.click("itemView");
        host.run(SECOND, STEP);
        host.click("btnAction");
        host.await(() -> on(IssueInvoiceActivity.class), Duration.ofSeconds(2));
        shot("issue-invoice");

        host.click("iv_commit_button");
        assertEquals("发票抬头不能为空", AppHost.toast());
        host.type("et_header", "张小明");
        host.type("et_telephone_number", "13800000000");
        host.type("et_receiving_email", "parent@example.com");
        host.click("iv_commit_button");
        host.run(SECOND, STEP);

        String body = server.lastRequest("invoice/addInvoiceApply").body;
        assertTrue(body, body.contains("SQ20260101001") && body.contains("张小明"));
    }

    @Test
    public void vipPageListsTheGoodsAndPaysByQrCodeWithoutWeChat() throws Exception {
        BackendStub server = serve();
        openTab(4);
        host.click("ivVipTip");
        host.await(() -> on(VIPActivity.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("vip");
        assertTrue(host.texts().toString(), host.texts().contains("年度会员"));

        tapText("年度会员");
        host.click("ok_btn");
        assertEquals("请先勾选同意会员服务协议", AppHost.toast());
        host.click("cbAgree");
        host.click("ok_btn");
        host.await(() -> on(ShowQRCodePayActivity.class), Duration.ofSeconds(2));
        shot("qr-pay");
        assertTrue(host.texts().toString(), host.texts().contains("299.0元"));
        assertNull(server.lastRequest("APPpay/createorder"));
    }

    @Test
    public void anUnpaidUserStopsAtTheGateWhichOffersTheVipPage() throws Exception {
        BackendStub server = serve("goodsInfo/openTrialClass", "{\"code\":0,\"msg\":\"success\",\"data\":\"false\"}");
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("您的会员已到期"), Duration.ofSeconds(5)));
        shot("gate");
        assertNotNull(server.lastRequest("goodsInfo/openTrialClass"));

        host.click("positive");
        assertTrue(host.await(() -> on(VIPActivity.class), Duration.ofSeconds(2)));
    }

    @Test
    public void landingPageShowsTheCampAndBuyingCreatesTheOrderWhichEndsUnpaid() throws Exception {
        BackendStub server = serve("teacherInfo/pay", "{\"code\":0,\"msg\":\"success\",\"data\":{\"title\":\"支付未完成\",\"text\":\"可以重新下单\"}}");
        openTab(2);
        shot("read-tab");
        host.click("buyImage");
        host.await(() -> on(NewTrainingActivity.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("landing");
        assertTrue(host.texts().toString(), host.texts().contains("9.9元开启7天阅读训练营"));
        assertTrue(host.texts().toString(), host.texts().contains("训练营适合几岁?"));

        host.click("ivBuyBtn1");
        host.run(SECOND, STEP);
        assertEquals("118", server.lastRequest("APPpay/createorder").query.get("goods_id"));

        weChatAnswersPay(-2);
        assertEquals("error", server.lastRequest("teacherInfo/pay").query.get("type"));
        assertTrue(host.title(), host.dialog instanceof NewPayAddTeacherDialog);
        shot("pay-unpaid");
        assertTrue(host.texts().toString(), host.texts().contains("支付遇到问题？"));
    }

    @Test
    public void giftAddressWithTheCityPickerIsSent() throws Exception {
        BackendStub server = serve("award/teacher", "{\"code\":0,\"msg\":\"success\",\"data\":{\"isGroup\":true}}",
                "award/insert", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        host.logIn("13800000000");
        host.activity.startActivity(new android.content.Intent(host.activity, FillInGiftContactInfoActivity.class));
        host.run(SECOND, STEP);
        shot("gift");
        host.type("etUserName", "王小二");
        host.type("etTel", "13800000000");
        host.type("etAddress", "科技园1号");
        host.click("etArea");
        host.run(SECOND, STEP);
        shot("city");
        tapText("广东省");
        tapText("深圳市");
        tapText("南山区");
        host.run(SECOND, STEP);
        host.click("getBtn");
        host.run(SECOND, STEP);
        shot("gift-confirm");
        host.click("btn_ok");
        host.run(SECOND, STEP);

        String body = server.lastRequest("award/insert").body;
        assertTrue(body, body.contains("\"district\":\"南山区\"") && body.contains("王小二"));
    }

    @Test
    public void logisticsShowsTheRoutesOfTheUsersOrder() throws Exception {
        BackendStub server = serve("user/getInfo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":10001,\"nickName\":\"小读者\","
                + "\"phone\":\"13800000000\",\"orderId\":\"SF1234567890\",\"orderUpdateTime\":\"2026-01-01 10:00:00\"}}");
        openTab(4);
        assertTrue(host.texts().toString(), tapText("物流查询"));
        host.await(() -> on(LogisticsActivity.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("logistics");

        assertEquals("SF1234567890", server.lastRequest("shunfeng/searchRoutes").query.get("trackingNumber"));
        assertTrue(host.texts().toString(), host.texts().contains("快件到达深圳南山营业点"));
        assertTrue(host.texts().toString(), host.texts().contains("顺丰快递 SF1234567890"));
    }
}
