/*
 * Shows a reader's profile summary. onCreate binds views, reads the schoolCaId extra and calls
 * getData, which posts that id to the personal-center endpoint. On a successful reply it fills the
 * avatar, nickname, a highlighted reading summary and the list of learned textbooks. Both the top
 * bar's left button and the hardware back key finish the activity. getColorSpannableString is a
 * standalone helper that tints every occurrence of each key in a string; here it colours the
 * numbers in the summary.
 */
package com.pelralia.melmenex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.TeachAdapter;
import com.pelralia.melmenex.bean.LearnBookBean;
import com.pelralia.melmenex.bean.PersonalBean;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeachingActivity extends AppCompatActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.user_iv)
     CircleImageView userIv;
    @BindView(R.id.user_name)
     TextView userName;
    @BindView(R.id.tro_text)
     TextView troText;
    @BindView(R.id.lesson_content)
     NoScrollListView lessonContent;
    /**
     * Built only after a successful response, and null until then.
     */
    private TeachAdapter teachAdapter;
    private ArrayList<LearnBookBean> dataList = new ArrayList<>();
    /**
     * Read from the launching intent in onCreate before getData runs, because getData sends it as
     * the request parameter. It is null if the extra was not supplied.
     */
    private String schoolCaId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching);
        // Binding has to follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);//需要设置这个 才能设置颜色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        schoolCaId = getIntent().getStringExtra("schoolCaId");
        topbar.addLeftImageButton(R.mipmap.back,R.layout.activity_teaching).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Keys other than back are reported as unhandled.
        return false;
    }
    public void getData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolCaId",schoolCaId);
        // The request is asynchronous, so both callbacks run later, possibly after the user has
        // left the screen.
        ApiService.getInstance(this).getUAid("schoolTextBook/openPersonalCenter",map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Skipping a closing activity avoids touching its views and avoids Glide's error
                // for a load started with a destroyed activity.
                if (isFinishing() || isDestroyed()) return;
                HttpResult result = new HttpResult(response.body());
        if(result.isSuccess()){
            PersonalBean personalBean = JSON.parseObject(result.getResultStr(),PersonalBean.class);
            // Expects at least one selected textbook. Its pnames value names the lessons read and
            // is also the first highlighted key.
            LearnBookBean learnBookBean = personalBean.getSelectTextBook().get(0);
            Glide.with(TeachingActivity.this)
                    .load(personalBean.getHeadImgUrl())
                    .into(userIv);
            userName.setText(personalBean.getNickName());
            String text = "我已经阅读了【"+personalBean.getTextBookName()+"】"+learnBookBean.getPnames()+
                    "，应认识"+personalBean.getTextBookAllKnownWord()+"个字，实际认识其中的"+
                    personalBean.getKnowWordNum()+"个字，总识字量为"+personalBean.getUserAllKnownWord()+"个字！";
            // The keys follow the order in which they appear in the text, and each is tinted at
            // every place it occurs.
            ArrayList<String> list = new ArrayList<>();
            list.add(learnBookBean.getPnames());
            list.add(String.valueOf(personalBean.getTextBookAllKnownWord()));
            list.add(String.valueOf(personalBean.getKnowWordNum()));
            list.add(String.valueOf(personalBean.getUserAllKnownWord()));
            troText.setText( TeachingActivity.getColorSpannableString(
                    text,
                    list,
                    Color.parseColor("#FFEB07"))
            );
            // Replaces the empty initial list with the parsed one, which the new adapter then
            // displays.
            dataList = personalBean.getLearnedTextBook();
            teachAdapter = new TeachAdapter(dataList,TeachingActivity.this);
            lessonContent.setAdapter(teachAdapter);
        }else{
            CustomToast.showToast(QDApplication.getContext(),"网络错误，加载失败",2000);
        }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(),"网络错误，加载失败",2000);
            }
        });
    }
    /**
     * 将文字中的关键字变色处理
     * @param origin 原字符串
     * @param keys 要变色的关键字
     * @param color 需要的颜色
     * @return 变色后的SpannableString
     */
    public static SpannableString getColorSpannableString(String origin,
                                                          ArrayList<String> keys, int color) {
        SpannableString spannable = new SpannableString(origin);
        for(String key : keys) {
            // Skips null and empty keys, because an empty key would match at every index without
            // advancing startIndex and would loop forever.
            if(TextUtils.isEmpty(key)) {
                continue;
            }
            int keyLen = key.length();
            int startIndex = 0;
            // Matches never overlap because the search resumes after each match. For origin "abab"
            // and key "ab", the spans cover 0–2 and 2–4; for "aaa" and key "aa", only 0–2 is
            // tinted.
            while ((startIndex = origin.indexOf(key, startIndex)) != -1) {
                // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start would take the colour,
                // but text inserted at its end would not.
                spannable.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + keyLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                startIndex += keyLen;
            }
        }
        return spannable;
    }
}
