/*
 * Drives the app's VIP purchase, training camp, redemption code, order, invoice, logistics and
 * gift address screens through AppHost, with a BackendStub answering requests. A test serves the
 * answers from src/test/resources/vip plus any path and JSON pairs it passes. It logs in, clears
 * the agreement pop-up, then taps, types and runs the host's clock. Its assertions cover the
 * screen in front, the open dialog, the last toast and the requests the stub recorded. Helpers
 * find and tap visible text through the view tree, save a screenshot after a layout pass, and play
 * WeChat's answer to a pay request. Some tests rewrite an answer file under the temporary folder
 * partway through, so that a later request gets a different answer.
 */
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
import com.pelralia.melmenex.activity.TrainingMarketActivity;
import com.pelralia.melmenex.dialog.AddTeacherDialog;
import com.pelralia.melmenex.dialog.AddTeacherMarketDialog;
import com.pelralia.melmenex.dialog.CitySelectDialog;
import com.pelralia.melmenex.dialog.ClassAlertDialog;
import com.pelralia.melmenex.dialog.NewPayAddTeacherDialog;
import com.pelralia.melmenex.dialog.UpClassAlertDialog;
import com.pelralia.melmenex.dialog.UpClassVerificationCodeDialog;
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
    /**
     * The span most steps run the host for after a tap or a page change.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);
    /**
     * The step size handed to host.run together with a span.
     */
    private static final Duration STEP = Duration.ofMillis(100);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit 4 makes a new test instance for each test method, so every test starts with a fresh
     * host.
     */
    private final AppHost host = new AppHost();

    /**
     * The varargs alternate a request path and the JSON body to answer it with. An empty call
     * serves only the resource answers.
     */
    private BackendStub serve(String... answers) throws IOException {
        return AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/vip"), answers);
    }

    /**
     * Compares the activity in front with the class. Tests wrap it in host.await to wait until a
     * page has opened.
     */
    private boolean on(Class<?> screen) {
        return screen.isInstance(host.activity);
    }

    private void shot(String name) throws IOException {
        // The picture after a frame: the window measured and laid out at its size, as a device draws it.
        View root = host.top();
        // A window that has not been sized yet has width 0. It is drawn as it stands, since an
        // EXACTLY spec of 0 would collapse it.
        if (root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        // Each picture is saved under target/shots with a vip- prefix, so names must differ
        // between tests that share a step name.
        host.png(Paths.get("target/shots/vip-" + name + ".png"));
    }

    /** Logged in through the phone login screen, the protocol accepted, on the main screen's tab. */
    private void openTab(int index) throws Exception {
        // This test user's login goes through the phone login screen.
        host.logIn("13800000000");
        // await retries the click until it lands or three seconds pass, since the agreement pop-up
        // may come up after the login.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // The tab list comes from the main screen's tabs view. An index past its end throws here
        // rather than failing the assertion.
        assertTrue(host.tap(AppHost.tabs(host.activity.findViewById(R.id.tabs)).get(index)));
        // Runs a second so that the tab's requests and views settle before the test reads them.
        host.run(SECOND, STEP);
    }


    /**
     * The host's part of a payment: the WeChat app answers the pay request as it does on a
     * device, by starting the app's WXPayEntryActivity with the result (errCode -2: the user
     * backed out, nothing paid); then the page that asked is in front again.
     */
    private void weChatAnswersPay(int errCode) throws Exception {
        // The pay result page has to finish itself within 200 ms of host time, and that is
        // asserted inside the block.
        host.coveredBy(() -> {
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            host.weChatAnswers("com.pelralia.melmenex.wxapi.WXPayEntryActivity", resp);
            host.run(Duration.ofMillis(200), STEP);
            assertTrue(host.activity.isFinishing());
        });
        // The extra second lets the page that asked for payment handle the result and show its
        // dialog.
        host.run(SECOND, STEP);
    }

    /** Taps the visible text on the top window as a person does: the nearest view that takes the tap. */
    private boolean tapText(String text) throws ClassNotFoundException {
        // Returns false at once when the text is not found, because the loop starts from null.
        View found = find(host.top(), text);
        // The walk climbs from the text toward the window root. The root's parent is not a View,
        // and that ends the loop.
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // The first ancestor with a click listener takes the tap, as a touch would reach the
            // innermost clickable view.
            if (v.hasOnClickListeners()) {
                // host.click can refuse, and then no time is run.
                if (!host.click(v)) {
                    return false;
                }
                host.run(Duration.ofMillis(300), STEP);
                return true;
            }
            // A list row has no listener of its own. The list's item click for that row's position
            // is performed instead, as the city picker needs.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // A row that is not seen on screen counts as not tapped, even though the list
                // holds it.
                if (!AppHost.seen(v)) {
                    return false;
                }
                // The position comes from the row view itself, so a recycled row still maps to the
                // item it now shows.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                host.run(Duration.ofMillis(300), STEP);
                return true;
            }
        }
        return false;
    }

    /**
     * Searches depth first in child order and returns the first match. A view that is GONE or
     * INVISIBLE hides its whole subtree.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only the whole text matches, so a label that merely contains the words is passed over.
        // AppHost.seen also has to accept the view.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && AppHost.seen(view)) {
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
        // Only cdkey/use is overridden, so the first confirm gets the 40010 error answer.
        BackendStub server = serve("cdkey/use", "{\"code\":40010,\"msg\":\"兑换码无效\",\"data\":null}");
        openTab(4);
        shot("mine");
        assertTrue(host.title() + host.texts(), tapText("兑换会员"));
        host.await(() -> on(RedemptionCodeActivity.class), Duration.ofSeconds(2));
        shot("redemption");
        // Confirm stays off until a code is typed, and it turns off again once the field is
        // emptied below.
        assertFalse(host.activity.findViewById(R.id.btnConfirm).isEnabled());

        assertTrue(host.type("et_redemption_code", "SQ2026WRONG"));
        assertTrue(host.activity.findViewById(R.id.btnConfirm).isEnabled());
        assertTrue(host.click("btnConfirm"));
        host.run(SECOND, STEP);
        // The typed code is sent unchanged as the cdkey query parameter.
        assertEquals("SQ2026WRONG", server.lastRequest("cdkey/use").query.get("cdkey"));
        assertTrue(AppHost.toast(), AppHost.toast().startsWith("兑换码无效"));
        assertTrue(host.type("et_redemption_code", ""));
        assertFalse(host.activity.findViewById(R.id.btnConfirm).isEnabled());

        // The stub answers from this file, so rewriting it gives the next confirm the success
        // answer.
        java.nio.file.Files.writeString(folder.getRoot().toPath().resolve("cdkey/use.json"),
                "{\"code\":0,\"msg\":\"success\",\"data\":\"ok\"}");
        assertTrue(host.type("et_redemption_code", "SQ2026GIFT"));
        assertTrue(host.click("btnConfirm"));
        host.run(SECOND, STEP);
        assertEquals("SQ2026GIFT", server.lastRequest("cdkey/use").query.get("cdkey"));
        assertEquals("兑换成功", AppHost.toast());
        // After a successful redemption the app also asks doudian/getCustomerLink.
        assertNotNull(server.lastRequest("doudian/getCustomerLink"));
    }

    @Test
    public void ordersCouponsAndAnInvoiceForAChosenOrder() throws Exception {
        // No overrides here: the order, coupon, invoice and invoice-apply answers all come from
        // the resource files.
        BackendStub server = serve();
        openTab(4);
        assertTrue(tapText("我的订单"));
        host.await(() -> on(OrderActivityV2.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("orders");
        // The order number shown comes from the served order list.
        assertTrue(host.texts().toString(), host.texts().contains("SQ20260101001"));

        assertTrue(host.click("tv_coupon"));
        host.run(SECOND, STEP);
        shot("coupons");
        assertTrue(host.texts().toString(), host.texts().contains("续费立减券"));

        assertTrue(host.click("tv_Invoice"));
        host.await(() -> on(InvoiceListActivity.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("invoices");
        // The invoiced tab has to be reached by its visible text. Its list then shows the older
        // order SQ20250101002.
        assertTrue(host.texts().toString(), tapText("已开票"));
        host.run(SECOND, STEP);
        shot("invoiced");
        assertTrue(host.texts().toString(), host.texts().contains("SQ20250101002"));
        assertTrue(tapText("未开票"));
        host.run(SECOND, STEP);
        // Switching back to the not-invoiced list, the row is chosen and then its action opens the
        // issue form.
        assertTrue(host.click("itemView"));
        host.run(SECOND, STEP);
        assertTrue(host.click("btnAction"));
        host.await(() -> on(IssueInvoiceActivity.class), Duration.ofSeconds(2));
        shot("issue-invoice");

        // With an empty header the form stops at its own check with a toast, before any request
        // goes out.
        assertTrue(host.click("iv_commit_button"));
        assertEquals("发票抬头不能为空", AppHost.toast());
        assertTrue(host.type("et_header", "张小明"));
        assertTrue(host.type("et_telephone_number", "13800000000"));
        assertTrue(host.type("et_receiving_email", "parent@example.com"));
        assertTrue(host.click("iv_commit_button"));
        host.run(SECOND, STEP);

        String body = server.lastRequest("invoice/addInvoiceApply").body;
        // The apply body carries both the chosen order's number and the header typed into the
        // form.
        assertTrue(body, body.contains("SQ20260101001") && body.contains("张小明"));
    }

    @Test
    public void vipPageListsTheGoodsAndPaysByQrCodeWithoutWeChat() throws Exception {
        BackendStub server = serve();
        openTab(4);
        // The VIP tip on the tab opens VIPActivity, whose goods list is loaded from the served
        // answers.
        assertTrue(host.click("iv_vip_tip"));
        host.await(() -> on(VIPActivity.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("vip");
        assertTrue(host.texts().toString(), host.texts().contains("年度会员"));

        assertTrue(tapText("年度会员"));
        // Paying without the service agreement ticked only shows a toast.
        assertTrue(host.click("ok_btn"));
        assertEquals("请先勾选同意会员服务协议", AppHost.toast());
        host.run(SECOND, STEP);
        assertTrue(host.click("cbAgree"));
        assertTrue(host.click("ok_btn"));
        // With the agreement ticked, paying on this host leads to ShowQRCodePayActivity.
        host.await(() -> on(ShowQRCodePayActivity.class), Duration.ofSeconds(2));
        shot("qr-pay");
        assertTrue(host.title() + AppHost.toast() + host.texts(), host.texts().contains("299.0元"));
        // The QR page shows the price, and no APPpay/createorder request has been made on the way
        // there.
        assertNull(server.lastRequest("APPpay/createorder"));
    }

    @Test
    public void anUnpaidUserStopsAtTheGateWhichOffersTheVipPage() throws Exception {
        // openTrialClass answers the string "false". After login the home then shows the expiry
        // dialog.
        BackendStub server = serve("goodsInfo/openTrialClass", "{\"code\":0,\"msg\":\"success\",\"data\":\"false\"}",
                "articleListV2/list", HOME_LIST);
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        assertTrue(host.title() + host.texts(), host.await(() -> host.texts().contains("您的会员已到期"), Duration.ofSeconds(5)));
        shot("gate");
        assertNotNull(server.lastRequest("goodsInfo/openTrialClass"));

        // The dialog's positive button leads to the VIP page.
        assertTrue(host.click("positive"));
        assertTrue(host.await(() -> on(VIPActivity.class), Duration.ofSeconds(2)));
    }

    @Test
    public void landingPageShowsTheCampBuyingEndsUnpaidAndLeavingOffersTheRetentionDialog() throws Exception {
        // The trial answer "true" with isMarketUser 0 makes the home show ClassAlertDialog.
        // teacherInfo/pay supplies the unpaid dialog's texts.
        BackendStub server = serve("teacherInfo/pay", "{\"code\":0,\"msg\":\"success\",\"data\":{\"title\":\"支付未完成\",\"text\":\"可以重新下单\"}}",
                "articleListV2/list", HOME_LIST,
                "goodsInfo/openTrialClass", "{\"code\":0,\"msg\":\"success\",\"data\":\"true\"}",
                "parentClass/getVideo/fine/text", "{\"code\":0,\"msg\":\"success\",\"data\":{\"groupType\":0,\"isMarketUser\":0}}");
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        assertTrue(host.title(), host.await(() -> host.dialog instanceof ClassAlertDialog, Duration.ofSeconds(5)));
        shot("class-alert-118");
        // btn_go_buy leads to the camp landing page for goods 118.
        assertTrue(host.click("btn_go_buy"));
        host.await(() -> on(NewTrainingActivity.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("landing");
        assertTrue(host.texts().toString(), host.texts().contains("9.9元开启7天阅读训练营"));
        assertTrue(host.texts().toString(), host.texts().contains("训练营适合几岁?"));

        // The first buy button creates an order for goods_id 118.
        assertTrue(host.click("ivBuyBtn1"));
        host.run(SECOND, STEP);
        assertEquals("118", server.lastRequest("APPpay/createorder").query.get("goods_id"));

        // The user backs out of WeChat. The app reports type=error to teacherInfo/pay and shows
        // NewPayAddTeacherDialog.
        weChatAnswersPay(-2);
        assertEquals("error", server.lastRequest("teacherInfo/pay").query.get("type"));
        assertTrue(host.title(), host.dialog instanceof NewPayAddTeacherDialog);
        shot("pay-unpaid");
        assertTrue(host.texts().toString(), host.texts().contains("支付遇到问题？"));

        // Leaving without buying: the retention dialog first, the page closes on the next back.
        assertTrue(host.click("ivCancel"));
        // The first back brings up the retention offer, loaded from
        // naturalFlow118/retentionPageDetail, instead of leaving.
        assertTrue(host.click("btn_back"));
        assertTrue(host.await(() -> host.texts().contains("再想想？9.9元训练营今日仅剩3个名额"), Duration.ofSeconds(2)));
        assertNotNull(server.lastRequest("naturalFlow118/retentionPageDetail"));
        shot("retention");
        // Choosing to think again closes the offer and keeps the page open.
        assertTrue(host.click("btnConsider"));
        assertFalse(host.activity.isFinishing());
        assertTrue(host.click("btn_back"));
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void giftAddressIsCheckedThenSentWithTheCityPicker() throws Exception {
        // Only award/insert is overridden here. The award/teacher answers are written into the
        // folder later in the test.
        BackendStub server = serve("award/insert", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        host.logIn("13800000000");
        // The home's agreement pop-up first, or it may come up over the form under a slow clock.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // The form is opened directly from the current activity rather than through a menu.
        host.activity.startActivity(new android.content.Intent(host.activity, FillInGiftContactInfoActivity.class));
        host.run(Duration.ofSeconds(2), STEP);
        shot("gift");
        assertTrue(host.type("etUserName", "王小二"));
        assertTrue(host.type("etTel", "12345"));
        assertTrue(host.type("etAddress", "科技园1号"));
        // Submit stays off while the area is empty, even with name, phone and address filled in.
        assertFalse(host.activity.findViewById(R.id.getBtn).isEnabled());
        assertTrue(host.click("etArea"));
        host.await(() -> host.dialog instanceof CitySelectDialog, Duration.ofSeconds(2));
        shot("city");
        // Three taps walk the picker's levels, province, city and district, each one a row in the
        // dialog's list.
        assertTrue(host.title() + host.texts(), tapText("广东省"));
        assertTrue(host.texts().toString(), tapText("深圳市"));
        assertTrue(host.texts().toString(), tapText("南山区"));
        host.run(SECOND, STEP);
        // The picked area is shown as the three names joined without separators.
        assertTrue(host.texts().toString(), host.texts().contains("广东省深圳市南山区"));
        // The five-digit phone fails the form's check with a toast, and award/teacher is not
        // asked.
        assertTrue(host.click("getBtn"));
        assertEquals("请输入正确的手机号~", AppHost.toast());
        assertNull(server.lastRequest("award/teacher"));
        assertTrue(host.type("etTel", "13800000000"));

        // Not yet in the group: the teacher's QR code to add first.
        java.nio.file.Files.writeString(folder.getRoot().toPath().resolve("award/teacher.json"),
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"isGroup\":false,\"userVipGroupQrCode\":\"${baseUrl}files/qr.png\"}}");
        // isGroup false makes the app show AddTeacherDialog with the teacher's QR code instead of
        // the confirm step.
        assertTrue(host.click("getBtn"));
        assertTrue(host.await(() -> host.dialog instanceof AddTeacherDialog, Duration.ofSeconds(2)));
        host.run(SECOND, STEP);
        shot("gift-add-teacher");
        // A drawable on the QR image shows that the served picture was loaded into it.
        assertNotNull(((android.widget.ImageView) host.top().findViewById(R.id.wei_xin_image)).getDrawable());
        assertTrue(host.click("cancel_img"));

        java.nio.file.Files.writeString(folder.getRoot().toPath().resolve("award/teacher.json"),
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"isGroup\":true}}");
        // With isGroup true, submit goes on to a confirm dialog, and btn_ok there sends
        // award/insert.
        assertTrue(host.click("getBtn"));
        host.run(SECOND, STEP);
        shot("gift-confirm");
        assertTrue(host.click("btn_ok"));
        host.run(SECOND, STEP);

        String body = server.lastRequest("award/insert").body;
        // The body carries the district picked in the city picker and the name typed into the
        // form.
        assertTrue(body, body.contains("\"district\":\"南山区\"") && body.contains("王小二"));
        assertTrue(AppHost.seen(host.activity.findViewById(R.id.btnSuccess)));
    }

    @Test
    public void logisticsShowsTheRoutesOfTheUsersOrder() throws Exception {
        // The user answer carries an orderId, and the tab then offers the logistics entry.
        BackendStub server = serve("user/getInfo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":10001,\"nickName\":\"小读者\","
                + "\"headImgUrl\":\"${baseUrl}files/avatar.png\",\"phone\":\"13800000000\",\"birthday\":\"2019-01-01\",\"groupName\":\"\","
                + "\"vipGroupName\":\"\",\"reviewWordCount\":0,\"communityRedPoint\":false,\"endTime\":\"2025-12-01 00:00:00\","
                + "\"userPraiseLevelHistory\":{\"age\":6},\"wearBadgeList\":[],"
                + "\"orderId\":\"SF1234567890\",\"orderUpdateTime\":\"2026-01-01 10:00:00\"}}");
        openTab(4);
        host.await(() -> host.texts().contains("物流查询"), Duration.ofSeconds(3));
        shot("mine-logistics");
        assertTrue(host.title() + host.texts(), tapText("物流查询"));
        host.await(() -> on(LogisticsActivity.class), Duration.ofSeconds(2));
        host.run(SECOND, STEP);
        shot("logistics");

        // The user's orderId is sent as the trackingNumber of shunfeng/searchRoutes.
        assertEquals("SF1234567890", server.lastRequest("shunfeng/searchRoutes").query.get("trackingNumber"));
        assertTrue(host.texts().toString(), host.texts().contains("快件到达深圳南山营业点"));
        assertTrue(host.texts().toString(), host.texts().contains("顺丰快递 SF1234567890"));
    }

    /**
     * The home page config answer shared by the teacher and class upgrade tests.
     */
    private static final String HOME_CONFIG = "{\"code\":0,\"msg\":\"success\",\"data\":{\"regDayNum\":1,\"todayReadTime\":0,\"userGetMsg\":{},"
            + "\"userPraiseLevelInfo\":{\"userPraiseLevel\":\"1\",\"userPraiseLevelName\":\"阅读新星\",\"nickName\":\"小读者\"}}}";

    // The teacher's pop-up and the class upgrade come from two requests made side by side; the
    // queue shows whichever answer comes first, so each is tried on its own.
    @Test
    public void homeOffersTheTeacherToAdd() throws Exception {
        // teacherInfo/end with a QR code and customer link makes the home show
        // AddTeacherMarketDialog.
        serve("teacherInfo/end", "{\"code\":0,\"msg\":\"success\",\"data\":{\"qrCode\":\"${baseUrl}files/qr.png\","
                + "\"customerLink\":\"work.weixin.qq.com/ca/teacher\"}}",
                "config/getHomePageConfig", HOME_CONFIG);
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        assertTrue(host.title(), host.await(() -> host.dialog instanceof AddTeacherMarketDialog, Duration.ofSeconds(5)));
        host.run(SECOND, STEP);
        shot("add-teacher-market");
        assertNotNull(((android.widget.ImageView) host.top().findViewById(R.id.ivQrCode)).getDrawable());
        // The dialog is held here so that the wait checks this one dialog, whatever host.dialog
        // points to afterwards.
        android.app.Dialog teacher = host.dialog;
        assertTrue(host.click("ivCancel"));
        assertTrue(host.await(() -> !teacher.isShowing(), SECOND));
    }

    @Test
    public void homeOffersTheClassUpgradeAfterItsQuestion() throws Exception {
        // The popup's upgrade info has id 7, and its start and end times are shown as
        // 12月20日-12月27日.
        BackendStub server = serve("popup", "{\"code\":0,\"msg\":\"success\",\"data\":{\"userVipGroupUpgradesInfo\":{\"id\":7,\"isUpgrades\":0,"
                + "\"content\":\"升入精读班\",\"startTime\":\"2026-12-20 00:00:00\",\"endTime\":\"2026-12-27 00:00:00\"}}}",
                "config/getHomePageConfig", HOME_CONFIG);
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        assertTrue(host.title(), host.await(() -> host.dialog instanceof UpClassAlertDialog, Duration.ofSeconds(5)));
        shot("up-class");
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("12月20日-12月27日", "升入精读班")));
        // A wrong answer is refused with a toast, and no dialog follows.
        assertTrue(host.type("edt_enter", "0"));
        assertTrue(host.click("btn_agree"));
        assertEquals("请回答问题，并输入正确答案！", AppHost.toast());
        // The question reads as two factors, then "x", then "=". For "3x4=" the "=" is removed,
        // the split gives 3 and 4, and 12 is typed.
        String[] factors = ((TextView) host.top().findViewById(R.id.tv_num)).getText().toString().replace("=", "").split("x");
        assertTrue(host.type("edt_enter", String.valueOf(Integer.parseInt(factors[0]) * Integer.parseInt(factors[1]))));
        assertTrue(host.click("btn_agree"));
        assertTrue(host.await(() -> host.dialog instanceof UpClassVerificationCodeDialog, Duration.ofSeconds(2)));
        // The upgrade request sends the popup's id 7 as userActivityId.
        assertEquals("7", server.lastRequest("vipGroup/vipGroupUpgrades").query.get("userActivityId"));
        host.run(SECOND, STEP);
        shot("up-class-code");
        assertNotNull(((android.widget.ImageView) host.top().findViewById(R.id.iv_verification_code)).getDrawable());
    }

    /**
     * The home list answer: progress equal to allProgress at 1000, restTime 0, and no
     * recommendations.
     */
    private static final String HOME_LIST = "{\"code\":0,\"msg\":\"success\",\"data\":{\"progress\":1000,\"allProgress\":1000,"
            + "\"restTime\":0,\"recommends\":[],\"userDisLike\":[]}}";

    @Test
    public void aMarketUserGetsTheCampPageWithTheGoodsPriceAndBuyingOrdersIt() throws Exception {
        // isMarketUser 1 gives this user the market camp entry behind ClassAlertDialog.
        BackendStub server = serve("articleListV2/list", HOME_LIST,
                "goodsInfo/openTrialClass", "{\"code\":0,\"msg\":\"success\",\"data\":\"true\"}",
                "parentClass/getVideo/fine/text", "{\"code\":0,\"msg\":\"success\",\"data\":{\"groupType\":0,\"isMarketUser\":1}}");
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        assertTrue(host.title(), host.await(() -> host.dialog instanceof ClassAlertDialog, Duration.ofSeconds(5)));
        shot("class-alert");
        // Closing the alert leaves the home's market buy image to tap.
        assertTrue(host.click("close_btn"));
        host.run(SECOND, STEP);

        assertTrue(host.click("buy_image_market"));
        assertTrue(host.title(), host.await(() -> on(TrainingMarketActivity.class), Duration.ofSeconds(2)));
        host.run(SECOND, STEP);
        shot("camp");
        // The camp page loads its goods by this key, and the price shown comes from that answer.
        assertEquals("ZLH_lorrarex_market_sub01", server.lastRequest("goodsInfo/getGoodsInfoByGoodsKey").query.get("goodsKey"));
        assertTrue(host.texts().toString(), host.texts().contains("原价 99.0元"));

        // Buying orders the loaded goods and hands the order to WeChat (not on this host): unpaid.
        assertTrue(host.click("iv_buy"));
        // The order request is awaited because it may arrive only after the tap returns.
        assertTrue(host.await(() -> server.lastRequest("APPpay/createorder") != null, Duration.ofSeconds(2)));
        assertEquals("118", server.lastRequest("APPpay/createorder").query.get("goods_id"));
        // The camp orders goods 118 with original 0. The page then finishes, as the comment above
        // says, unpaid.
        assertEquals("0", server.lastRequest("APPpay/createorder").query.get("original"));
        assertTrue(host.await(() -> host.activity.isFinishing(), Duration.ofSeconds(2)));
    }
}
