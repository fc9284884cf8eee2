/*
 * Shows two lists of users invited by the current user, those who have not paid and those who
 * have, and switches between them with two tab buttons. onCreate binds the views, adds a header
 * row to each list and fetches the unpaid list. Tapping a tab enlarges its label and shows its
 * list, and fetches that list only while its backing list is still empty. loadData posts a type
 * code to the promotion list endpoint, merges the "mine" and "channel" sublists into one backing
 * list, flags the entries that came from the "mine" sublist and attaches a fresh adapter. Other
 * buttons open the materials, rules and gift screens.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.UserNotPayAdapter;
import com.pelralia.melmenex.adapter.UserPayedAdapter;
import com.pelralia.melmenex.bean.InvitedPayedUserList;
import com.pelralia.melmenex.bean.InvitedUserList;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteActivity extends AppCompatActivity {

    @BindView(R.id.btn_invite)
    ImageView btnInvite;
    @BindView(R.id.btn_rule)
    TextView btnRule;
    @BindView(R.id.btn_gift)
    TextView btnGift;
    @BindView(R.id.btn_not_pay)
    TextView btnNotPay;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.lv_not_pay)
    NoScrollListView lvNotPay;
    @BindView(R.id.lv_payed)
    NoScrollListView lvPayed;

    /**
     * Backing lists for the two adapters. An empty list is what makes a tab start a fetch, so each
     * is filled once per successful load and never cleared here.
     */
    private List<InvitedUserList.NotPayUser> notPayUsers = new ArrayList<>();
    private List<InvitedPayedUserList.PayedUser> payedUsers = new ArrayList<>();

    /**
     * Created anew on each successful load of the matching type, and null until then.
     */
    private UserNotPayAdapter notPayAdapter;
    private UserPayedAdapter payedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 状态栏字体深色

        btnRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        btnRule.getPaint().setAntiAlias(true);//抗锯齿

        btnGift.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        btnGift.getPaint().setAntiAlias(true);//抗锯齿

        // Keeps the list from taking focus when it is filled, so the surrounding layout keeps its
        // position.
        lvNotPay.setFocusable(false);
        // The header is added before any adapter is set, which ListView requires on older platform
        // versions.
        lvNotPay.addHeaderView(LayoutInflater.from(this).inflate(R.layout.item_user_not_pay_header, null));

        lvPayed.setFocusable(false);
        lvPayed.addHeaderView(LayoutInflater.from(this).inflate(R.layout.item_user_payed_header, null));

        // The unpaid tab is the default, so only its data is fetched at start; the paid list waits
        // for its tab.
        loadData(false);

    }

    /**
     * Fetches one invited-user list: hasPay false sends type 1 and fills the unpaid list, true
     * sends type 2 and fills the paid list. A loading dialog stays up until the call either
     * responds or fails, and both callbacks dismiss it.
     */
    private void loadData(boolean hasPay){
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        int type = 1;
        if (hasPay)
            type = 2;

        Map<String, String> map = new HashMap<>();
        map.put("type", "" + type);

        ApiService.getInstance(this).getUAid("promotion/list", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());

                // A non-success result only shows a toast and leaves the backing list empty, so
                // tapping the tab again retries the request.
                if (result.isSuccess()) {
                    if (hasPay){
                        InvitedPayedUserList userList = JSON.parseObject(result.getDataStr(), InvitedPayedUserList.class);
                        // Mine entries are added first, so the merged list shows them ahead of
                        // channel entries.
                        payedUsers.addAll(userList.getMineList());
                        payedUsers.addAll(userList.getChannelList());

                        // Entries that the mine sublist contains are flagged as mine. Any entry it
                        // does not contain reveals the gift button, so the button appears only
                        // when the paid list holds at least one channel entry.
                        for (InvitedPayedUserList.PayedUser user : payedUsers){
                            if (userList.getMineList().contains(user)){
                                user.setMine(true);
                            }else{
                                btnGift.setVisibility(View.VISIBLE);
                            }
                        }
                        payedAdapter = new UserPayedAdapter(payedUsers, getLayoutInflater());
                        lvPayed.setAdapter(payedAdapter);
                    }else{
                        InvitedUserList userList = JSON.parseObject(result.getDataStr(), InvitedUserList.class);
                        notPayUsers.addAll(userList.getMineList());
                        notPayUsers.addAll(userList.getChannelList());
                        for (InvitedUserList.NotPayUser user : notPayUsers){
                            // Unlike the paid branch, every entry gets its flag set explicitly, to
                            // true or false.
                            user.setMine(userList.getMineList().contains(user));
                        }
                        notPayAdapter = new UserNotPayAdapter(notPayUsers, getLayoutInflater());
                        lvNotPay.setAdapter(notPayAdapter);
                    }

                } else {
                    // The toast reads "network error, load failed" and stays for 2000 ms.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen. Every other key returns false, which leaves it unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @OnClick({R.id.btn_back, R.id.btn_invite, R.id.btn_rule, R.id.btn_not_pay, R.id.btn_pay, R.id.btn_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_invite:
                Intent intent = new Intent(this, InviteMaterialsActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_rule:
                Intent intent1 = new Intent(this, NewInviteRuleActivity.class);
                startActivity(intent1);
                break;

            case R.id.btn_gift:
                // Opens the contact screen with a title, a two-line hint and a QR code image
                // address as extras.
                Intent intent2 = new Intent(this, ContactUsActivity.class)
                        .putExtra("title", "邀请有礼")
                        .putExtra("desc", "点击右上角保存下方二维码，\n微信添加阅读顾问领取奖励")
                        .putExtra("imgUrl", "https://images.example/invite/gift_qrcode.jpeg");
                startActivity(intent2);
                break;

            case R.id.btn_not_pay:
                // The selected tab label is drawn at 22dp and the other at 15dp. INVISIBLE keeps
                // the hidden list's space in the layout, unlike GONE.
                btnNotPay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                btnPay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                lvNotPay.setVisibility(View.VISIBLE);
                lvPayed.setVisibility(View.INVISIBLE);

                // Fetches only when nothing has been loaded yet, so switching back and forth
                // reuses the list already shown.
                if (notPayUsers.size() == 0)
                    loadData(false);

                break;

            case R.id.btn_pay:
                btnPay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                btnNotPay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                lvPayed.setVisibility(View.VISIBLE);
                lvNotPay.setVisibility(View.INVISIBLE);

                if (payedUsers.size() == 0)
                    loadData(true);

                break;
        }
    }

}
