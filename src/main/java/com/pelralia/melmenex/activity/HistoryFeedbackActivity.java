/*
 * Fetches the user's feedback list once when the page is created and shows it in a ListView, or
 * shows an empty-state text when nothing comes back. A loading dialog covers the request. Both
 * callbacks return without touching views if the activity is already finishing or destroyed. A
 * missing bean or a null list in the reply is replaced with an empty one before the adapter is
 * built.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.HistoryFeedbackAdapter;
import com.pelralia.melmenex.bean.FeedbackBean;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 历史反馈：列出用户提交过的反馈和客服回复（user/listFeedback）。
 */
public class HistoryFeedbackActivity extends AppCompatActivity {
    private ListView listView;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_feedback);
        // The status bar becomes translucent, with dark icons for the light background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        ((TextView) findViewById(R.id.tv_title)).setText("历史反馈");
        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(v -> finish());
        listView = findViewById(R.id.lv_history_feedback);
        emptyText = findViewById(R.id.tv_history_empty);

        loadData();
    }

    private void loadData() {
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        // The request is sent with an empty parameter map. Retrofit's enqueue runs the call off
        // the main thread and delivers both callbacks on it.
        ApiService.getInstance(this).getUid("user/listFeedback", new HashMap<>()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A late reply must not update the views of a page that is closing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // fastjson returns null for a null or empty data string, and the next check
                    // replaces that with an empty bean.
                    FeedbackBean feedbackBean = JSON.parseObject(result.getDataStr(), FeedbackBean.class);
                    if (feedbackBean == null) {
                        feedbackBean = new FeedbackBean();
                    }
                    // The adapter reads getList() on every call, so it must not be null.
                    if (feedbackBean.getList() == null) {
                        feedbackBean.setList(new ArrayList<>());
                    }
                    // With an empty list the empty text shows, and the adapter is still set with
                    // no rows.
                    emptyText.setVisibility(feedbackBean.getList().isEmpty() ? View.VISIBLE : View.GONE);
                    listView.setAdapter(new HistoryFeedbackAdapter(feedbackBean, HistoryFeedbackActivity.this));
                } else {
                    // An unsuccessful result shows the same message as a network failure.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
}
