/*
 * Shows the sound records attached to one article. It reads articleId from the launching intent,
 * asks the server for that article's records, loads the article cover into the header image and
 * fills a ListView, switching between an empty-state layout and a list layout. Tapping a row opens
 * RecordActivity for that record, and the explain button opens a dialog that only its own buttons
 * close. arrayList is shared by the network callback, which refills it, and by the row click
 * listener, which reads it by position. onResume and onPause flip the status bar icon colour as
 * the screen gains and loses the front.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.NameDetailAdapter;
import com.pelralia.melmenex.bean.NameSoundRecordListBean;
import com.pelralia.melmenex.bean.SoundRecordListBean;
import com.pelralia.melmenex.dialog.ExplainDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * ButterKnife fills these six fields in ButterKnife.bind during onCreate; they are null before
     * that, so nothing may touch them earlier.
     */
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.btn_explain)
    ImageView explainBtn;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.no_layout)
    LinearLayout noLayout;
    @BindView(R.id.yes_layout)
    LinearLayout yesLayout;
    @BindView(R.id.name_content)
    ListView nameContentListView;

    private NameDetailAdapter nameDetailAdapter;
    private View nameFooterView;
    /**
     * Holds the last successful server response; a new one replaces it on each success, and it is
     * left as it was on failure.
     */
    private SoundRecordListBean soundRecordListBean;
    /**
     * Stays -1 when the launching intent has no articleId extra, and is then still sent to the
     * server as the string "-1".
     */
    private int articleId = -1;
    /**
     * Backs both the adapter and the row clicks. It is only cleared and refilled in place, never
     * reassigned, so the adapter and the click lookup see the same rows.
     */
    private ArrayList<NameSoundRecordListBean> arrayList = new ArrayList<>();

    /**
     * Handed to every NameDetailAdapter built in getData.
     */
    private NameDetailAdapter.MyClickListener mListener = new NameDetailAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under the status bar while keeping insets stable; together with the
        // transparent colour below, the content shows through the bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // 绑定 XML 布局文件
        setContentView(R.layout.activity_record_list);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);

        // 启用沉浸式状态栏，并将状态栏设置为亮色模式（状态栏图标为深色）
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        explainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExplainDialog();
            }
        });

        // articleId must be set before getData, which sends it with the request.
        Intent intent = getIntent();
        articleId = intent.getIntExtra("articleId", -1);
        getData();

        // position indexes arrayList directly; this matches the rows because the adapter is built
        // from that same list and no header rows are added.
        nameContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NameSoundRecordListBean nameSoundRecordListBean = arrayList.get(position);
                Intent intent = new Intent(RecordListActivity.this, RecordActivity.class)
                        .putExtra("recordId", nameSoundRecordListBean.getId())
                        .putExtra("title", nameSoundRecordListBean.getTitle())
                        .putExtra("from", "community_list_progress")
                        .putExtra("newType", "作品墙")
                        .putExtra("tempType", "")
                        .putExtra("articleId", nameSoundRecordListBean.getArticleId());
                // The request code 1001 tags this launch so any result coming back from
                // RecordActivity can be told apart.
                startActivityForResult(intent, 1001);
            }
        });
    }

    /**
     * 安卓系统点击返回按键的处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and returns true so the event is consumed; any other key
        // returns false without going to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }

    // 根据 dark 切换状态栏图标颜色（dark 为 true 时图标为深色）
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // 获取窗口的装饰层（DecorView），操作系统UI可见性标志位
        View decorView = activity.getWindow().getDecorView();
            // setSystemUiVisibility replaces the whole flag set, so the false branch drops
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (light icons) and the true branch drops
            // LAYOUT_STABLE.
            if (dark) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
    }

    /**
     * 界面的生命周期管理
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the front, so these flags replace the ones
        // written at the top of onCreate while this screen is visible.
        RecordListActivity.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switches back to dark icons as the screen leaves the front.
        RecordListActivity.setAndroidNativeLightStatusBar(this, true);
    }

    public void getData() {
        // Shown before the request and dismissed in both callbacks; it is a final local so the
        // anonymous callback can reach it.
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(articleId));

        // articleId travels as a string: for example 42 becomes "42".
        Call<JSONObject> call = ApiService.getInstance(this).getUid("soundRecord/getByArticleId", map);
        // enqueue runs the call in the background; on Android, Retrofit delivers these callbacks
        // on the main thread, so they may touch views.
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Skips all work once the screen is finishing or destroyed, so no view or dialog
                // of an ended activity is touched.
                if (!RecordListActivity.this.isFinishing() && !RecordListActivity.this.isDestroyed()) {
                    dialog.dismiss();
                    JSONObject jsonObject = response.body();
                    HttpResult httpResult = new HttpResult(jsonObject);
                    if (httpResult.isSuccess()) {
                        if (arrayList != null) {
                            // Cleared before refilling so that a repeated load does not append
                            // duplicate rows.
                            arrayList.clear();
                        }
                        soundRecordListBean = JSON.parseObject(httpResult.getResultStr(), SoundRecordListBean.class);
                        // Glide is given the application context, so this load follows the
                        // application's lifecycle rather than this activity's.
                        Glide.with(QDApplication.getContext()).load(Uri.parse(soundRecordListBean.getArticle().getCover())).into(topImage);
                        // Only a null list shows the empty layout; an empty list shows the list
                        // layout with zero rows.
                        if (soundRecordListBean.getSoundRecordList() != null) {
                            noLayout.setVisibility(View.INVISIBLE);
                            yesLayout.setVisibility(View.VISIBLE);
                            arrayList.addAll(soundRecordListBean.getSoundRecordList());
                        } else {
                            noLayout.setVisibility(View.VISIBLE);
                            yesLayout.setVisibility(View.INVISIBLE);
                        }
                        // Each successful load builds a new adapter over the same arrayList.
                        nameDetailAdapter = new NameDetailAdapter(arrayList, RecordListActivity.this, mListener);
                        nameContentListView.setFocusable(false);
                        nameContentListView.setAdapter(nameDetailAdapter);
                    } else {
                        // On a failed result the previous rows and layouts stay, and the server's
                        // message is shown with duration 2000.
                        CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (!RecordListActivity.this.isFinishing() && !RecordListActivity.this.isDestroyed()) {
                    dialog.dismiss();
                    // A network failure leaves the current rows in place and only shows a fixed
                    // error text.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }

    public void showExplainDialog() {
        ExplainDialog explainDialog = new ExplainDialog(this);
        // With both flags false, the back key and outside touches do nothing, so only the two
        // buttons below dismiss it; both just dismiss.
        explainDialog.setCancelable(false);
        explainDialog.setCanceledOnTouchOutside(false);
        // The setter's return value is used to show the dialog, so the listener is in place before
        // the dialog appears.
        explainDialog.setOnClickBottomListener(new ExplainDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                explainDialog.dismiss();
            }

            @Override
            public void onExplainClick() {
                explainDialog.dismiss();
            }
        }).show();
    }

    /**
     * 该方法是当列表中的item被点击时的监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("TAG444", "onItemClick: listview的item被点击了！，点击的位置是-->" + position);
    }
}
