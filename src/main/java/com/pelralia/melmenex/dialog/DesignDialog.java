/*
 * Shows a level-up certificate dialog. On creation it inflates the layout and requests the user's
 * praise-level history using the id in the given PraiseLevelBean. When the response arrives it
 * fills in the congratulation text, issuing agency, date, seal image and an optional level-range
 * progress row. The value isCurrentLevel holds at that moment decides whether the text comes from
 * the response or from the PushInfoBean. show plays the award sound, and dismiss stops it along
 * with the rotating light. Button taps go to an OnClickBottomListener, and closing a non-current
 * level also reports it as read to the server.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.YUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.LevelBean;
import com.pelralia.melmenex.bean.NewLevelBean;
import com.pelralia.melmenex.bean.PraiseLevelBean;
import com.pelralia.melmenex.bean.PushInfoBean;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DesignDialog extends Dialog {

    private LinearLayout rootLL;
    private TextView contentText;
    /**
     * May stay null; every click handler checks it before calling, so taps without a listener do
     * nothing.
     */
    public OnClickBottomListener onClickBottomListener;
    private TextView agencyText;
    private TextView timeText;
    private Button watchBtn;
    private Button closeBtn;
    private ImageView sealImage;
    private TextView currentLevelText;
    private ProgressBar progressBar;
    private TextView nextLevelText;
    private LinearLayout levelLayout;
    private ImageView soundBtn;
    private View continueBtn;
    private TextView tvParentTip;
    private ImageView ivLight, ivBg;
    private Animation lightAnimation;
    /**
     * Supplies the id sent with the history request and the nickname in the text; getData only
     * runs when this is non-null.
     */
    private PraiseLevelBean praiseLevelBean;
    /**
     * Source of level text, agency, date and range when isCurrentLevel is false; if null, those
     * values keep their empty defaults.
     */
    private PushInfoBean pushInfoBean;
    /**
     * Defaults to false, so without a call to setCurrentLevel the response is rendered from
     * pushInfoBean.
     */
    private boolean isCurrentLevel;
    private Context mContext;

    /**
     * Only stores the arguments; the views are created in onCreate, so methods that touch views
     * must wait until the dialog is created or shown.
     */
    public DesignDialog(Context context, PraiseLevelBean level, PushInfoBean pushInfoBean) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.praiseLevelBean = level;
        this.pushInfoBean = pushInfoBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_design);
        // Taps outside no longer dismiss the dialog, but cancelability is not changed here, so the
        // back key still closes it.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    /**
     * Pins the window to the top at full width. On phones, but not on tablets, it pushes the
     * window down by a share of screen height: 18% when the level row is hidden, 14.4% otherwise.
     * On a 2000 px screen that is 360 or 288 px.
     */
    private void setDialogGravity(boolean hideLevel) {
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        if (mContext != null && !TopLevelUtilsKt.isPad(mContext)) {
            double rate = hideLevel ? 0.18 : 0.144;
            lp.y = (int) (SQDeviceInfoUtil.screenHeight(mContext) * rate);
        }

        // Removing the decor view padding lets the full-width attributes reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    private void initEvent() {
        watchBtn.setOnClickListener(view -> {
            if (onClickBottomListener != null) onClickBottomListener.onWatchClick();
        });

        // The dialog is not dismissed here; closing is left to the listener.
        closeBtn.setOnClickListener(view -> {
            if (onClickBottomListener != null) onClickBottomListener.onCancelClick();
            if (!isCurrentLevel) readLevelPushInfo();//非当前 关闭弹框认为已读
        });

        soundBtn.setOnClickListener(view -> {
            playAudio();
        });
        continueBtn.setOnClickListener(view -> {
            if (onClickBottomListener != null) onClickBottomListener.onContinueClick();
        });
    }

    //设置按钮
    public void setCurrentLevel(boolean isCurrentLevel) {
        this.isCurrentLevel = isCurrentLevel;
        // For the current level it hides the continue button and parent tip, and widens the watch
        // button to 166 dp centred (bias 0.5). Otherwise the button is 110 dp, shifted right (bias
        // 0.84).
        continueBtn.setVisibility(isCurrentLevel ? View.GONE : View.VISIBLE);
        tvParentTip.setVisibility(isCurrentLevel ? View.GONE : View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) watchBtn.getLayoutParams();
        layoutParams.width = YUtils.dip2px(mContext, isCurrentLevel ? 166 : 110);
        layoutParams.horizontalBias = isCurrentLevel ? 0.5f : 0.84f;
        watchBtn.setLayoutParams(layoutParams);
    }

    public void show() {
        // On the first show, super.show triggers onCreate, so the views and the data request exist
        // before the sound starts; the sound replays on every show.
        super.show();
        playAudio();
    }


    private void playAudio() {
        SoundUtils.getInstance().playMp3(R.raw.dialog_award);
    }

    @Override
    public void dismiss() {
        // Stops the sound and light rotation before the dialog goes away, so neither outlives it.
        stopAudio();
        ivLight.clearAnimation();
        super.dismiss();
    }


    private void stopAudio() {
        SoundUtils.getInstance().stop();
    }


    private void initView() {
        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
        contentText = findViewById(R.id.content_text);
        agencyText = findViewById(R.id.agency_text);
        timeText = findViewById(R.id.time_text);
        watchBtn = findViewById(R.id.watch_btn);
        closeBtn = findViewById(R.id.close_btn);
        sealImage = findViewById(R.id.seal_image);
        currentLevelText = findViewById(R.id.current_level_text);
        progressBar = findViewById(R.id.progress_bar);
        nextLevelText = findViewById(R.id.next_level_text);
        levelLayout = findViewById(R.id.level_layout);
        soundBtn = findViewById(R.id.sound_btn);
        continueBtn = findViewById(R.id.continue_btn);
        tvParentTip = findViewById(R.id.tv_parent_tip);
        ivLight = findViewById(R.id.iv_light);
        ivBg = findViewById(R.id.iv_bg);
        // The request is sent only after every view is looked up, so the callback can write to
        // them.
        if (praiseLevelBean != null) {
            getData(praiseLevelBean.getUserPraiseLevelId());
        }

        setRoteAnimation();
    }

    private void setRoteAnimation() {
        // Rotates the light once around its centre every 10 s. A repeat count of 2 gives three
        // passes, 30 s in all, and fill-after leaves it at the final angle.
        lightAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        //设置动画时间
        lightAnimation.setDuration(10000);
        //循环执行两次
        lightAnimation.setRepeatCount(2);
        //结束后停止
        lightAnimation.setFillAfter(true);

    }


    /**
     * The first entry of userCurrentPraiseLevel supplies the background and seal images in both
     * branches. An empty list there leaves those images unloaded. A failed or unsuccessful response
     * leaves the layout as inflated.
     */
    private void getData(int leveId) {
        HashMap<String, String> map = new HashMap<>();
        // The level id is sent as a string parameter named userLevelId.
        map.put("userLevelId", String.valueOf(leveId));

        ApiService.getInstance(mContext)
                .getUid("userPraiseLevel/getUserPraiseLevelHistory", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            NewLevelBean newLevelBean = JSON.parseObject(httpResult.getResultStr(), NewLevelBean.class);

                            ArrayList<LevelBean> currentList = newLevelBean.getUserCurrentPraiseLevel();
                            // Guards against a null or empty list; firstLevel then stays null and
                            // the image loads below are skipped.
                            LevelBean firstLevel = currentList != null && !currentList.isEmpty() ? currentList.get(0) : null;
                            //加载BG  先  后  Light动画
                            if (firstLevel != null) {
                                GlideLoadUtils.getInstance().glideLoad(mContext, firstLevel.getAwardsImg(), ivBg, R.drawable.level_one_bg);
                            }
                            // Starts on every successful response, even when no first entry
                            // exists.
                            ivLight.startAnimation(lightAnimation);

                            ArrayList<LevelBean> list = newLevelBean.getUserCurrentPraiseLevel();
                            String awardsAgency = "";
                            // These defaults remain if the chosen source is missing. Then
                            // minLevelStr is null and both ids are 0, so levelHide comes out true
                            // and the range row is hidden.
                            String time = "", minLevelStr = null, maxLevelStr = null, levelStr = "";
                            int minId = 0, maxId = 0, praiseLevelGrowPercent = 0;
                            // isCurrentLevel is read here at response time, so a setCurrentLevel
                            // call made before the response arrives decides the branch.
                            if (isCurrentLevel) {
                                if (list != null && list.size() > 0) {//当前
                                    LevelBean levelBean = newLevelBean.getUserCurrentPraiseLevel().get(0);
                                    levelStr = levelBean.getUserPraiseLevelStr() + levelBean.getLevelName();
                                    awardsAgency = levelBean.getAwardsAgency();
                                    // Keeps the first ten characters; a shorter or null time
                                    // string throws, which aborts the rest of this callback.
                                    time = levelBean.getUserPraiseLevelGetTime().substring(0, 10);
                                    minLevelStr = levelBean.getMinLevelStr();
                                    maxLevelStr = levelBean.getMaxLevelStr();
                                    minId = levelBean.getMinId();
                                    maxId = levelBean.getMaxId();
                                    praiseLevelGrowPercent = levelBean.getPraiseLevelGrowPercent();
                                }

                            } else {//非当前
                                if (pushInfoBean != null) {
                                    levelStr = pushInfoBean.getUserPraiseLevel() + pushInfoBean.getUserPraiseLevelName();
                                    awardsAgency = pushInfoBean.getUserPraiseLevelAwardsAgency();
                                    time = pushInfoBean.getUserPraiseLevelGetTime().substring(0, 10);
                                    // Each range field calls getNowPraiseLevelGroupInfo again, so
                                    // that object must be non-null whenever pushInfoBean is.
                                    minLevelStr = pushInfoBean.getNowPraiseLevelGroupInfo().getMinLevelStr();
                                    maxLevelStr = pushInfoBean.getNowPraiseLevelGroupInfo().getMaxLevelStr();
                                    minId = pushInfoBean.getNowPraiseLevelGroupInfo().getMinId();
                                    maxId = pushInfoBean.getNowPraiseLevelGroupInfo().getMaxId();
                                    praiseLevelGrowPercent = pushInfoBean.getPraiseLevelGrowPercent();
                                }
                            }
                            // Eight non-breaking spaces indent the first line, since ordinary
                            // spaces would collapse in HTML.
                            String widthSpace = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
                            String nickNameSpan = "<font color = '#FF754A'>" + praiseLevelBean.getNickName() + "</font>";

                            String levelSpan = "<font color = '#FF754A'>" + levelStr + "</font>";

                            String s = widthSpace + nickNameSpan + "，恭喜你成功升级！" + "获得" + levelSpan + "称号！再接再厉哦～";
                            // Uses the legacy-mode overload on API 24 and above and the
                            // single-argument form on older versions.
                            Spanned content = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(s);

                            contentText.setText(content);
                            agencyText.setText(String.format("%s颁发", awardsAgency));
                            timeText.setText(String.format("%s（北京时间）", time));
                            if (firstLevel != null) {
                                // Loads the seal image through the application context rather than
                                // the dialog's context.
                                Glide.with(QDApplication.getContext())
                                        .load(firstLevel.getAwardsAgencyImg())
                                        .into(sealImage);
                            }

                            // For example, minId 3 and maxId 3 hides the row. minId 1 and maxId 5
                            // with both labels present shows it.
                            boolean levelHide = maxId == minId || TextUtils.isEmpty(minLevelStr) || TextUtils.isEmpty(maxLevelStr);

                            // This is the only call that positions the window, so before a
                            // successful response the window uses the style's defaults.
                            setDialogGravity(levelHide);//中间布局方式 || 置顶布局方式

                            //级别阶段
                            if (levelHide) {//等级相同 不展示阶段
                                levelLayout.setVisibility(View.GONE);
                            } else {
                                levelLayout.setVisibility(View.VISIBLE);
                                currentLevelText.setText(minLevelStr);
                                nextLevelText.setText(maxLevelStr);
                                progressBar.setProgress(praiseLevelGrowPercent);
                                // At 100% the next-level label takes the current-level background
                                // instead of the next-level one.
                                nextLevelText.setBackgroundResource(praiseLevelGrowPercent == 100 ? R.drawable.current_level : R.drawable.next_level);//下一个等级 满级展示当前等级
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    /**
     * 设置已经阅读弹框
     */
    private void readLevelPushInfo() {
        // Sends an empty parameter map, and both callbacks ignore the outcome, so a failed report
        // is neither noticed nor retried.
        HashMap<String, String> map = new HashMap<>();
        ApiService
                .getInstance(mContext)
                .getUid("userPraiseLevel/userPraiseLevelPushInfoRead", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    public DesignDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {

        /**
         * 去看看
         */
        void onWatchClick();

        /**
         * 关闭
         */
        void onCancelClick();

        /**
         * 继续升级
         */
        void onContinueClick();

    }
}
