/*
 * Screen that lets a student join a school class and then follow that request. On creation it
 * reads the avatar, nickname and age from the launching intent and asks the server for the current
 * class binding. The reply picks one of three views: the join form when no class is bound, a
 * pending notice, or a rejected notice, and records that choice in status and schoolClass. The
 * join button sends the two typed codes through submit, and the notice button calls cancelBind.
 * Every successful request calls getSchoolInfo again, so the screen redraws from the server's
 * state.
 */
package com.pelralia.melmenex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.NetworkUtil;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.SchoolIndexBean;
import com.pelralia.melmenex.view.CustomToast;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindClassActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.user_iv)
    CircleImageView userIv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.school_edit_bg)
    EditText schoolEditBg;
    @BindView(R.id.class_edit_bg)
    EditText classEditBg;
    @BindView(R.id.text_bg)
    TextView textBg;
    @BindView(R.id.first_layout)
    LinearLayout firstLayout;
    @BindView(R.id.second_layout)
    LinearLayout secondLayout;
    @BindView(R.id.dui_image)
    ImageView duiImage;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.dui_bg)
    TextView duiBg;
    @BindView(R.id.dui_layout)
    LinearLayout duiLayout;

    /**
     * Copied from the intent extras in onCreate and shown in the header by init; each is null if
     * the launcher left that extra out.
     */
    public String headImgUrl;
    public String nickName;
    public String age;
    /**
     * Last successful reply of the schoolIndex request, replaced on each reload.
     */
    public SchoolIndexBean schoolIndexBean;

    /**
     * Set only inside getSchoolInfo: "" when no class is bound, "2" while pending, "3" when
     * rejected. cancelBind branches on it, and until the first reply arrives it is null.
     */
    public String status;
    /**
     * School name joined directly to class name, so "A" and "B" give "AB"; empty when unbound. The
     * notice text and its span offsets are built from it.
     */
    public String schoolClass;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_class);
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Read before init runs, so Glide and the name label receive these values.
        headImgUrl = getIntent().getStringExtra("headImgUrl");
        nickName = getIntent().getStringExtra("nickName");
        age = getIntent().getStringExtra("age");

        // Starts the asynchronous status request; its callback may arrive after init has wired the
        // buttons.
        getSchoolInfo();

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        init();
    }

    private void getSchoolInfo(){

        HashMap<String, String> map = new HashMap<>();
        // Retrofit on Android runs these callbacks on the main thread, which is why views are
        // changed directly inside them.
        ApiService.getInstance(this).getUid("schoolIndex",map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if(result.isSuccess()){
                    schoolIndexBean = JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);
                    // No bound class means the join form: first layout shown, second hidden, and
                    // status reset to "" so the notice button does nothing.
                    if(schoolIndexBean.getSchoolClass() == null) {
                        status = "";
                        schoolClass = "";
                        tvTitle.setText("加入班级");
                        firstLayout.setVisibility(View.VISIBLE);
                        secondLayout.setVisibility(View.INVISIBLE);
                    }else {
                        // A status other than "2" or "3" matches neither branch, leaving status,
                        // title and layouts as they were.
                        if(schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("2")){ // 审核中

                            status = "2";
                            schoolClass = schoolIndexBean.getSchoolClass().getSchoolName()+schoolIndexBean.getSchoolClass().getClassName();
                            tvTitle.setText("审核中");
                            firstLayout.setVisibility(View.INVISIBLE);
                            secondLayout.setVisibility(View.VISIBLE);
                            duiImage.setBackgroundResource(R.drawable.dui_placeholder);
                            String text = "你已经申请加入「"+ schoolClass+"」请耐心等待老师审核，或者联系班级老师处理。";
                            SpannableStringBuilder builder = new SpannableStringBuilder(text);
                            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0091FF"));
                            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#373737"));
                            // Offsets assume the fixed eight-character prefix "你已经申请加入「", so 「
                            // sits at index 7 and the name starts at 8. Black covers indices 0 to
                            // 5.
                            builder.setSpan(blackSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Blue runs from 「 through 」. For schoolClass "AB" (length 2) it
                            // covers indices 7 to 10, that is 「AB」, with the end 11 exclusive.
                            builder.setSpan(blueSpan, 7, schoolClass.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Everything after 」 up to the end of the text is black.
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), schoolClass.length() + 9, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            contentText.setText(builder);

                            // Raises the button layout above its siblings so it draws on top and
                            // receives touches.
                            duiLayout.bringToFront();

                            // Label for the pending state; cancelBind asks for confirmation before
                            // acting on it.
                            duiBg.setText("取消申请");

                        }else if(schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("3")){// 拒绝
                            status = "3";
                            schoolClass = schoolIndexBean.getSchoolClass().getSchoolName()+schoolIndexBean.getSchoolClass().getClassName();
                            tvTitle.setText("审核未通过");
                            firstLayout.setVisibility(View.INVISIBLE);
                            secondLayout.setVisibility(View.VISIBLE);
                            duiImage.setBackgroundResource(R.drawable.dui_placeholder_1);
                            String text = "你已经申请加入「"+ schoolClass+"」审核未通过，点击下方按钮可重新申请。";
                            SpannableStringBuilder builder = new SpannableStringBuilder(text);
                            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0091FF"));
                            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#373737"));
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#8C0000"));
                            // Same prefix offsets as the pending branch, since both texts start
                            // with the same eight characters.
                            builder.setSpan(blackSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(blueSpan, 7, schoolClass.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // red covers "审核未通过", measured from the end of the class name
                            builder.setSpan(redSpan, schoolClass.length() + 9, schoolClass.length() + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Starts one past the red run's end. For length 2, red covers 11 to 15
                            // and black starts at 17.
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), schoolClass.length() + 15, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            contentText.setText(builder);

                            duiLayout.bringToFront();

                            // Label for the rejected state; in cancelBind this state sends the
                            // unbind request without a dialog.
                            duiBg.setText("重新申请");

                        }
                    }
                }else {
                    // The server refused the request: its message is shown and the current views
                    // stay unchanged.
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Transport failure: only a toast appears, so the screen keeps its previous state.
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly. Every other key returns false, which reports it as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }

    @SuppressLint("SetTextI18n")
    public void init(){
        // Loads the avatar URL from the intent into the round image view.
        Glide.with(this).load(headImgUrl).into(userIv);
        // Nickname and age separated by two spaces; a missing extra is shown as the text "null".
        userName.setText(nickName +"  "+ age);

        textBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check comes before any field validation, so an offline tap shows the
                // network toast even when both codes are empty.
                if(NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    submit(schoolEditBg.getText().toString(), classEditBg.getText().toString());
                }else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });

        duiBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    // The same button serves both the pending and rejected states; cancelBind
                    // decides what to do from status.
                    cancelBind();
                }else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }

    public void cancelBind(){
        // Pending state: asks for confirmation first, and only the positive button sends the
        // unbind request.
        if(status.equals("2")){ // 审核中
            AlertDialog.Builder builder  = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示" ) ;
            builder.setMessage("取消后老师将无法进行审批，你确定要取消申请吗？" ) ;
            builder.setPositiveButton("确定" , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog closes before the request is sent, so the result appears only as
                    // a toast.
                    dialog.dismiss();

                    HashMap<String, String> map1 = new HashMap<>();
                    ApiService.getInstance(BindClassActivity.this).getUid("schoolIndex/unBindSchoolUser",map1).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            HttpResult result = new HttpResult(response.body());
                            if(result.isSuccess()){
                                // Reload so the screen follows whatever binding the server now
                                // reports.
                                getSchoolInfo();
                                CustomToast.showToast(QDApplication.getContext(), "取消申请成功", 2000);
                            }else {
                                CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    });
                }
            });
            builder.setNegativeButton("再想想" , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }else if(status.equals("3")){
            HashMap<String, String> map = new HashMap<>();
            ApiService.getInstance(this).getUid("schoolIndex/unBindSchoolUser",map).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    HttpResult result = new HttpResult(response.body());
                    if(result.isSuccess()){
                        getSchoolInfo();
                        CustomToast.showToast(QDApplication.getContext(), "重新申请成功", 2000);
                    }else {
                        CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            });
        }

    }

    /**
     * Validates the edit fields directly rather than the arguments; init passes the same text, so
     * the checks agree. Only emptiness is checked, so a code made of spaces is sent as typed.
     */
    public void submit(String schoolStr, String classStr){
        if(schoolEditBg.getText().toString().length() == 0){
            CustomToast.showToast(QDApplication.getContext(), "学校码不能为空", 2000);
            return;
        }
        if(classEditBg.getText().toString().length() == 0){
            CustomToast.showToast(QDApplication.getContext(), "班级码不能为空", 2000);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The two codes go to the server under these keys, exactly as typed.
        map.put("schoolId", schoolStr);
        map .put("classId", classStr);
        ApiService.getInstance(this).getUid("schoolIndex/bindSchoolUser",map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                HttpResult result = new HttpResult(response.body());
                if(result.isSuccess()){
                    // The reload picks up the new pending state if the server recorded it.
                    getSchoolInfo();

                    CustomToast.showToast(QDApplication.getContext(), "申请成功，请等待审核", 2000);
                }else {
                    // Unlike the other calls, the server's message is not shown here; a fixed
                    // retry hint appears instead.
                    CustomToast.showToast(QDApplication.getContext(), "申请失败，请重新申请", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
}
