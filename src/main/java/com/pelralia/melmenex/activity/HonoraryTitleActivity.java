/*
 * Shows the signed-in user's praise level, title and progress toward the next level, and links out
 * to the rules, award, works and reading screens. onCreate inflates a pad or phone layout, binds
 * its views, wires the click handlers and then calls getData. getData fetches the level history
 * asynchronously and, on success, fills the views from the parsed NewLevelBean. The screen shows
 * one of two states: a reduced card when the current level string is "LV40", or the full progress
 * and upgrade-task card otherwise. onResume and onPause switch the status bar between light text
 * on a fixed color and dark text.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.LevelBean;
import com.pelralia.melmenex.bean.NewLevelBean;
import com.pelralia.melmenex.bean.NewPraiseLevelBean;
import com.pelralia.melmenex.bean.UserPraiseLevelBean;
import com.pelralia.melmenex.event.HomeNavigateEvent;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HonoraryTitleActivity extends AppCompatActivity {

    /**
     * Every view field below is assigned through ButterKnife.bind in onCreate, and each lookup is
     * required, so both the pad and the phone layout must contain every id used here.
     */
    @BindView(R.id.user_iv)
    CircleImageView userIv;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.age_text)
    TextView ageText;
    @BindView(R.id.level_text)
    TextView levelText;
    @BindView(R.id.level_tw)
    TextView levelTw;
    @BindView(R.id.honorary_text)
    TextView honoraryText;
    @BindView(R.id.current_text)
    TextView currentText;
    @BindView(R.id.next_text)
    TextView nextText;
    @BindView(R.id.current_level_text)
    TextView currentLevelText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.next_level_text)
    TextView nextLevelText;
    @BindView(R.id.level_title_text)
    TextView levelTitleText;
    @BindView(R.id.record_finish)
    TextView recordFinish;
    @BindView(R.id.record_status)
    View recordStatus;
    @BindView(R.id.work_finish)
    TextView workFinish;
    @BindView(R.id.work_status)
    View workStatus;
    @BindView(R.id.rule_layout)
    LinearLayout ruleLayout;
    @BindView(R.id.level_iv)
    ImageView levelIv;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.card_bg)
    View cardBg;
    @BindView(R.id.title_level_layout)
    LinearLayout titleLevelLayout;
    @BindView(R.id.card_zuo_bg)
    View cardZuoBg;
    @BindView(R.id.card_zan_bg)
    View cardZanbg;
    @BindView(R.id.award_no_bg)
    View awardNoBg;
    @BindView(R.id.iv_go_record)
    ImageView ivGoRecord;
    @BindView(R.id.iv_go_share)
    ImageView ivGoShare;
    @BindView(R.id.iv_go_award)
    ImageView ivGoAward;
    @BindView(R.id.iv_update_tip)
    View ivUpdateTip;
    @BindView(R.id.place_view)
    View placeView;
    @BindView(R.id.record_book)
    TextView recordText;
    @BindView(R.id.work_book)
    TextView workBook;
    @BindView(R.id.back_Image)
    ImageView backImage;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_title)
    TextView titleTv;
    /**
     * Holds the last successfully parsed server response; it is only assigned in getData's
     * onResponse and stays null until then.
     */
    private NewLevelBean newLevelBean;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen by SQDeviceInfoUtil.is1500pxPad, not by isPad below, so the two pad
        // checks can disagree on the same device.
        setContentView(SQDeviceInfoUtil.is1500pxPad(this) ?
                R.layout.pad_activity_honorary_title : R.layout.activity_honorary_title);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view and only exist there once the content is set.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);//设置状态栏字体色为黑色
        // Records an analytics event each time this screen is created.
        MobclickAgent.onEvent(QDApplication.getContext(), "My_Honor");
        backLayout.setOnClickListener(v -> finish());
        ruleLayout.setOnClickListener(v -> startActivity(new Intent(this, RuleActivity.class)));

        // The level image and the award button open the same award screen.
        levelIv.setOnClickListener(v -> startActivity(new Intent(this, MyAwardActivity.class)));
        ivGoAward.setOnClickListener(v -> startActivity(new Intent(this, MyAwardActivity.class)));
        // Opens the records list with a "type" extra that the target screen reads to choose which
        // list to show.
        ivGoShare.setOnClickListener(v -> startActivity(new Intent(this, RecordsActivity.class).putExtra("type", "我的作品")));
        ivGoRecord.setOnClickListener(v -> {
            // This screen finishes first and then posts an event carrying the read tab index on
            // the default EventBus, so that a subscriber can switch the home screen to that tab.
            finish();
            //EventBus通知
            EventBus.getDefault().post(new HomeNavigateEvent(QDMainActivity.Companion.getREAD_TAB_INDEX(), false));
        });
        // Called last, after the views are bound, because the response callback writes straight
        // into them.
        getData();
    }

    /**
     * Only acts on API 23 and above, where the light-status-bar flag exists. With dark true it
     * requests dark icons and text; with false it requests light ones and also paints the bar a
     * fixed color.
     */
    public void setStatusBarTextColor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (decor != null) {
                int vis = decor.getSystemUiVisibility();
                if (dark) {
                    //设置状态栏文字颜色及图标为深色
                    vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    //设置状态栏文字颜色及图标为浅色
                    vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    // Only this branch sets the bar color; the dark branch leaves whatever color
                    // is already there.
                    getWindow().setStatusBarColor(Color.parseColor("#3EC0FA"));
                }
                decor.setSystemUiVisibility(vis);
            }
        }
    }
    /**
     * Back closes the screen and consumes the key; any other key returns false without going
     * through super, so it is reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Light status bar text on the colored bar while this screen is in front; onPause switches
        // back to dark text when it leaves the foreground.
        setStatusBarTextColor(false);
        isPad(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setStatusBarTextColor(true);
    }
    /**
     * True when the configuration's screen size bucket, masked out of screenLayout, is LARGE or
     * bigger (LARGE or XLARGE), and false for SMALL and NORMAL.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Sends an empty parameter map to the level-history endpoint through getUid and handles the
     * reply on Retrofit's callback. Each later read of the bean's lists uses get(0), so every list
     * used must hold at least one entry.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(this).getUid("userPraiseLevel/getUserPraiseLevelHistory", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The reply can arrive after the user has left; returning here avoids loading
                // images into and writing text to a finishing or destroyed activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // HttpResult wraps the raw JSON body; only when isSuccess holds is its result
                // string parsed, otherwise a network-error toast is shown.
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    newLevelBean = JSON.parseObject(httpResult.getResultStr(), NewLevelBean.class);
                    // Glide loads the avatar with a rounded-corner transform and tied to this
                    // activity's lifecycle.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(69));
                    Glide.with(HonoraryTitleActivity.this)
                            .load(newLevelBean.getHeadImgUrl())
                            .apply(options)
                            .into(userIv);
                    nameText.setText(newLevelBean.getNickName());
                    ageText.setText(String.format("%s岁", newLevelBean.getAge()));
                    // Joins the level string and level name with no separator, so "LV5" and a name
                    // N display as "LV5N".
                    levelText.setText(String.format("%s%s", newLevelBean.getUserCurrentPraiseLevel().get(0).getUserPraiseLevelStr(), newLevelBean.getUserCurrentPraiseLevel().get(0).getLevelName()));
                    levelTw.setText(String.format("%s", newLevelBean.getUserPraiseLevelSize()));
                    honoraryText.setText(newLevelBean.getUserCurrentPraiseLevel().get(0).getLevelName());
                    // Exact string match: in the "LV40" state, the upgrade cards and tip are
                    // hidden and only awardNoBg is shown, so none of the next-level fields below
                    // are read.
                    if (newLevelBean.getUserCurrentPraiseLevel().get(0).getUserPraiseLevelStr().equals("LV40")) {
                        cardBg.setVisibility(View.GONE);
                        titleLevelLayout.setVisibility(View.GONE);
                        cardZuoBg.setVisibility(View.GONE);
                        cardZanbg.setVisibility(View.GONE);
                        placeView.setVisibility(View.GONE);
                        ivUpdateTip.setVisibility(View.GONE);
                        awardNoBg.setVisibility(View.VISIBLE);
                    } else {
                        // Every visibility is set explicitly in both branches, so a refreshed
                        // reply can move the screen between the two states without leaving stale
                        // views shown.
                        cardBg.setVisibility(View.VISIBLE);
                        titleLevelLayout.setVisibility(View.VISIBLE);
                        cardZuoBg.setVisibility(View.VISIBLE);
                        cardZanbg.setVisibility(View.VISIBLE);
                        placeView.setVisibility(View.VISIBLE);
                        ivUpdateTip.setVisibility(View.VISIBLE);
                        awardNoBg.setVisibility(View.GONE);
                        currentText.setText(newLevelBean.getUserCurrentPraiseLevel().get(0).getLevelName());
                        nextText.setText(newLevelBean.getUserNextPraiseLevel().get(0).getLevelName());
                        currentLevelText.setText(newLevelBean.getUserCurrentPraiseLevel().get(0).getUserPraiseLevelStr());
                        nextLevelText.setText(newLevelBean.getUserNextPraiseLevel().get(0).getMinLevelStr());
                        // A negative percent is shown by its magnitude, e.g. -35 gives progress
                        // 35, while 60 stays 60.
                        if (newLevelBean.getUserNextPraiseLevelGrowPercent() < 0) {
                            progressBar.setProgress(-1 * newLevelBean.getUserNextPraiseLevelGrowPercent());
                        } else {
                            progressBar.setProgress(newLevelBean.getUserNextPraiseLevelGrowPercent());
                        }
                        // Only exactly 100 switches the next-level label to the current-level
                        // background (pad or phone variant); any other value, including 99, keeps
                        // the next-level background.
                        if (newLevelBean.getUserNextPraiseLevelGrowPercent() == 100){
                            nextLevelText.setBackgroundResource(SQDeviceInfoUtil.is1500pxPad(getApplicationContext()) ? R.drawable.pad_current_level:R.drawable.current_level);
                        }else {
                            nextLevelText.setBackgroundResource(SQDeviceInfoUtil.is1500pxPad(getApplicationContext()) ? R.drawable.pad_next_level:R.drawable.next_level);
                        }
                        // getPraiseLevel().get(0) supplies the required counts for the upgrade
                        // tasks, and getUserPraiseLevel().get(0) supplies the user's own counts.
                        levelTitleText.setText(String.format("%s升级攻略", newLevelBean.getPraiseLevel().get(0).getLevelStr()));
                        recordText.setText(String.format("录制作品%s篇", newLevelBean.getPraiseLevel().get(0).getSoundRecordNum()));
                        recordFinish.setText(String.format("完成%s/%s", newLevelBean.getUserPraiseLevel().get(0).getSoundRecordNum(), newLevelBean.getPraiseLevel().get(0).getSoundRecordNum()));
                        // The done mark is hidden while the user is short of the target, e.g. 3
                        // recordings against 5 shows "完成3/5" with no mark, and 5 or more shows it.
                        if (newLevelBean.getUserPraiseLevel().get(0).getSoundRecordNum() < newLevelBean.getPraiseLevel().get(0).getSoundRecordNum()) {
                            recordStatus.setVisibility(View.GONE);
                        } else {
                            recordStatus.setVisibility(View.VISIBLE);
                        }
                        workBook.setText(String.format("作品总点赞数%s个", newLevelBean.getPraiseLevel().get(0).getSoundRecordPraiseNum()));
                        workFinish.setText(String.format("完成%s/%s", newLevelBean.getUserPraiseLevel().get(0).getSoundRecordPraiseNum(), newLevelBean.getPraiseLevel().get(0).getSoundRecordPraiseNum()));
                        // Same rule for total likes: the mark appears once the user's count
                        // reaches the required count.
                        if (newLevelBean.getUserPraiseLevel().get(0).getSoundRecordPraiseNum() < newLevelBean.getPraiseLevel().get(0).getSoundRecordPraiseNum()) {
                            workStatus.setVisibility(View.GONE);
                        } else {
                            workStatus.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    // Shown for a reply that arrives but is not a success; the toast uses the
                    // application context and lasts 2000 ms.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Transport failures get the same toast, after the same finishing or destroyed
                // check.
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
}
