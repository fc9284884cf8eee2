/*
 * Shows a list of strings passed in the intent; on commit or back, it either leaves directly or
 * reports the item as read and moves on to an achievement screen. onCreate reads every intent
 * extra before anything uses it, optionally plays a guide sound, and builds the list adapter. In
 * parent-company mode, commit opens the report screen and back stops the sound and finishes, with
 * no server call in either case. Otherwise both paths call setReadFlag. On success, setReadFlag
 * sets a home-refresh preference, posts FinishBreakThroughEvent, starts the achievement screen and
 * finishes. backLimit hides the back button and swallows the back key.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.QuestionAdapter;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.event.FinishBreakThroughEvent;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadQuestionActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView backBtn;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ArrayList<String> list = new ArrayList<>();

    private QuestionAdapter adapter;

    @BindView(R.id.lv)
    NoScrollListView lv;

    /**
     * Holds the "audioGuide" preference, which defaults to true when unset. When it is true, a
     * guide sound plays on create.
     */
    private boolean isCloseVoice;

    /**
     * Item id sent with setReadFlag and forwarded to the achievement screen; it is 0 when the
     * extra is absent.
     */
    private int id;

    private boolean parentCompanyMode = false;

    private String type;

    private String markType = "";

    private boolean backLimit = false;//是否限制返回

    private ReadParcelable readParcelable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        isCloseVoice = SPUtil.getBooleanValue(this, "audioGuide", true);

        id = getIntent().getIntExtra("id", 0);
        // Replaces the initial empty list and is handed to the adapter as is, so it is null if the
        // extra is absent.
        list = getIntent().getStringArrayListExtra("list");

        parentCompanyMode = getIntent().getBooleanExtra("parentCompanyMode", false);

        type = getIntent().getStringExtra("type");
        markType = getIntent().getStringExtra("markType");
        backLimit = getIntent().getBooleanExtra("backLimit", false);
        // Under backLimit the on-screen back button is removed; onKeyDown and onBackPressed block
        // the hardware route too.
        backBtn.setVisibility(backLimit ? View.GONE : View.VISIBLE);
        readParcelable = getIntent().getParcelableExtra("readParcelable");

        tvTitle.setText("适趣AI中文");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        initData();


        if (isCloseVoice) {
            // Runs in every onCreate, so the sound also plays again when the activity is
            // recreated.
            SoundUtils.getInstance().playMp3(R.raw.detail_question);
        }

    }

    /**
     * Outside parent-company mode, leaving is not immediate: the activity finishes only after
     * setReadFlag succeeds. On failure it stays open with a toast.
     */
    private void goBack() {
        if (parentCompanyMode) {
            SoundUtils.getInstance().stop();
            finish();
            return;
        }
        setReadFlag(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: under backLimit nothing happens, otherwise goBack runs.
        // Other keys report unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键
            if (backLimit) {
                return true;
            } else {
                goBack();
            }
            return true;
        }
        return false;
    }

    private void initData() {
        adapter = new QuestionAdapter(list, this);
        lv.setAdapter(adapter);
    }

    private void initDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示").setNegtive("是").setPositive("否").setMessage("是否放弃此次测字？")
                .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        startActivity(new Intent(ReadQuestionActivity.this, GoTestActivity.class));
                        finish();

                    }
                }).show();
    }

    private void exitDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示").setNegtive("是").setPositive("否").setMessage("是否提前退出测字？")
                .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Bound to the commit button by the annotation when ButterKnife.bind runs in onCreate.
     */
    @OnClick(R.id.tv_commit)
    public void onClick() {
        if (parentCompanyMode) {
            // The report screen receives type 4 and the same parcelable. finish removes this
            // screen from the back stack.
            startActivity(new Intent(this, WordsReportIndexActivity.class).putExtra("type", 4).putExtra("readParcelable", readParcelable));
            finish();
            return;
        }
        setReadFlag(1);
    }

    private void setReadFlag(int readflag) {
        // Parameters are sent as strings; for example, id 12 with flag 1 becomes "12" and "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readflag", readflag + "");
        // The call is asynchronous, so this method returns at once and the navigation happens
        // later in onResponse.
        ApiService.getInstance(this).getUid("article/setReadFlag", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // Flag read elsewhere so the home screen reloads when it is next shown.
                    SPUtil.setBooleanValue(ReadQuestionActivity.this, "need_refresh_home", true);
                    //关闭通关的答题页面
                    EventBus.getDefault().post(new FinishBreakThroughEvent());
                    // isPictureBook is true only when type equals "story", and readFlag is always
                    // sent as 1.
                    startActivity(new Intent(ReadQuestionActivity.this, BreakThroughAchievementActivity.class).putExtra("id", id).putExtra("haveReadLead", true).putExtra("isPictureBook", type.equals("story")).putExtra("readFlag", 1).putExtra("readParcelable", readParcelable));
                    finish();
                } else {
                    // The server's message is shown for 2000 ms and the activity stays open, so
                    // the user can try again.
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A transport failure gives a fixed error toast. As with a server error, nothing
                // is navigated or finished.
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Covers back presses that reach this method by other routes, keeping the same limit as
        // onKeyDown.
        if (backLimit) {
            //拦截返回键
            return;
        }
        super.onBackPressed();
    }
}
