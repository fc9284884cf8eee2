/*
 * Shows one album or serialized classic. On each resume it reads the album id from the launching
 * intent, fetches the album detail from the server behind a loading dialog, and fills the header
 * texts, a status badge, a list footer and the article list. A successful load switches the screen
 * to a blue background with a white back icon and light status bar icons. A failed request, a
 * server error, or a refresh tap without network instead shows a white error panel with dark
 * icons. Tapping an article opens AlbumLevelActivity with the album type and reading extras passed
 * on, and for the serialized type a button toggles a reading mode stored in shared preferences.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.AlbumDetailAdapter;
import com.pelralia.melmenex.bean.AlbumContentBean;
import com.pelralia.melmenex.bean.AlbumDetailBean;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.view.CustomToast;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumActivity extends Activity implements AdapterView.OnItemClickListener {
    @BindView(R.id.album_layout)
    LinearLayout albumLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.btn_back)
    ImageView backBtn ; // 返回上级页面按钮
    @BindView(R.id.btn_change)
    ImageView changeBtn; // 切换阅读模式

    @BindView(R.id.album_content)
    ListView albumContentList;
    @BindView(R.id.status_image)
    ImageView statusImage;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.subtitle_text)
    TextView subtitleText;
    @BindView(R.id.list_bg)
    LinearLayout listBg;
    @BindView(R.id.album_bg)
    RelativeLayout albumBg;
    private AlbumDetailAdapter albumDetailAdapter;
    private AlbumDetailBean albumDetailBean;
    private View albumFooterView;
    private View albumFooterFinishView;
    private String type;  //用于区分是专辑还是名著连载
    /**
     * Read from the launching intent in onCreate and passed unchanged to each AlbumLevelActivity
     * opened from the list.
     */
    private ReadParcelable readParcelable;
    private boolean isChanged = false;
    /**
     * -1 means the intent supplied no id; loading and refresh are both skipped while it holds.
     */
    private int albumId = -1;

    // 状态栏字体颜色设置
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // With dark true, the LIGHT_STATUS_BAR flag asks for dark status bar icons, which suit the
        // white error layout. With false that flag is dropped, giving light icons over the blue
        // album background. Both keep the layout drawn behind the status bar, and each call
        // replaces all system UI flags.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent on API 21 and above, so the album background shows
        // beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_album);
        // Views must be bound here, before any listener below refers to them.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        readParcelable = getIntent().getParcelableExtra("readParcelable");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode cycles: a stored 长篇模式, or no value, becomes 翻页模式, and 翻页模式 becomes
                // 长篇模式. The icon set afterwards shows the mode a further tap would switch to,
                // matching the choice made in onResume. commit writes synchronously before the
                // toast appears.
                SharedPreferences sp_model_type = getSharedPreferences("阅读模式", Activity.MODE_PRIVATE);

                String modelType = sp_model_type.getString("modelType", "");
                if (modelType.equals("长篇模式") || modelType.equals("")) {
                    SharedPreferences.Editor editor = getSharedPreferences("阅读模式", Activity.MODE_PRIVATE).edit();
                    editor.putString("modelType", "翻页模式");
                    editor.commit();

                    changeBtn.setBackgroundResource(R.drawable.page_long_model);


                } else if (modelType.equals("翻页模式")) {
                    SharedPreferences.Editor editor = getSharedPreferences("阅读模式", Activity.MODE_PRIVATE).edit();
                    editor.putString("modelType", "长篇模式");
                    editor.commit();

                    changeBtn.setBackgroundResource(R.drawable.page_turn_model);
                }

                CustomToast.showToast(QDApplication.getContext(), "切换成功！", 2000);

            }
        });

        albumContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size check keeps footer taps out. With five articles the footer sits at
                // position 5, and size 5 > 5 is false, so nothing opens.
                if (albumDetailBean != null && albumDetailBean.getArticleDToList() != null && !albumDetailBean.getArticleDToList().isEmpty() && albumDetailBean.getArticleDToList().size() > position) {
                    AlbumContentBean albumContentBean = albumDetailBean.getArticleDToList().get(position);

                    MobclickAgent.onEvent(AlbumActivity.this,"Click_FamousworksList",albumContentBean.getTitle());

                    // Every launch from this list sends more as false and like as empty. readFrom
                    // is copied from this activity's own intent.
                    startActivity(new Intent(AlbumActivity.this, AlbumLevelActivity.class).putExtra("id", albumContentBean.getId()).putExtra("type", type).putExtra("more", false).putExtra("readFrom", getIntent().getStringExtra("readFrom")).putExtra("like", "").putExtra("readParcelable", readParcelable));
                }
            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when there is a network and a known album id. Without a network it
                // shows the same error state as a failed request.
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    if (albumId != -1) {
                        getAlbumData(albumId);
                    }
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    albumBg.setBackgroundColor(Color.WHITE);

                    backBtn.setImageResource(R.mipmap.back);//返回
                    setAndroidNativeLightStatusBar(AlbumActivity.this,true);
                    albumLayout.setVisibility(View.INVISIBLE);

                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly. Other keys return false, so they are reported as
        // not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restores light status bar icons for the blue layout, undoing the change made in onPause.
        setAndroidNativeLightStatusBar(AlbumActivity.this,false);

        type = getIntent().getStringExtra("type"); //用于区分是专辑还是名著连载
        // Only the 名著连载 type shows the reading mode button. Its icon reflects the stored mode the
        // same way the toggle in onCreate does.
        if (type.equals("名著连载")) {
            changeBtn.setVisibility(View.VISIBLE);

            SharedPreferences sp_model_type = getSharedPreferences("阅读模式", Activity.MODE_PRIVATE);

            String modelType = sp_model_type.getString("modelType", "");
            if (modelType.equals("长篇模式") || modelType.equals("")) {
                changeBtn.setBackgroundResource(R.drawable.page_turn_model);
            } else if (modelType.equals("翻页模式")) {
                changeBtn.setBackgroundResource(R.drawable.page_long_model);
            }

        } else {
            changeBtn.setVisibility(View.INVISIBLE);
        }

        // The album is fetched again on every resume, including on return from an article, so the
        // header and list are rebuilt each time.
        albumId = getIntent().getIntExtra("id", -1);

        if (albumId != -1) {
            getAlbumData(albumId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switches to dark status bar icons while the screen is not in front.
        setAndroidNativeLightStatusBar(AlbumActivity.this,true);
    }

    /**
     * 获取专辑信息
     */
    public void getAlbumData(int albumId) {
        // Both callbacks dismiss the dialog, except when a response arrives after the activity is
        // finishing or destroyed.
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("albumId", String.valueOf(albumId));

        ApiService.getInstance(this).getUid("articleAlbum/getDetailList", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Leaves the views alone once the activity is closing, since the response arrives
                // asynchronously.
                if (AlbumActivity.this.isFinishing() || AlbumActivity.this.isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                JSONObject object = response.body();
                HttpResult r = new HttpResult(object);
                if (r.isSuccess()) {
                    itemLayout.setVisibility(View.INVISIBLE);
                    albumBg.setBackgroundColor(Color.parseColor("#63BEF5"));

                    backBtn.setImageResource(R.mipmap.back_white);//返回
                    setAndroidNativeLightStatusBar(AlbumActivity.this,false);
                    albumLayout.setVisibility(View.VISIBLE);
                    // The data part of the result is parsed again from its string form into a JSON
                    // object, then mapped onto AlbumDetailBean.
                    JSONObject jsonObject = JSONObject.parseObject(r.getDataStr().toString());
                    albumDetailBean = JSONObject.toJavaObject(jsonObject, AlbumDetailBean.class);

                    // An isFinish of "0" means still serializing; any other value is treated as
                    // finished. Each footer is inflated and added only while its field is still
                    // null, so reloads on resume do not stack copies of it. The status badge is
                    // set only on that first add.
                    if (albumDetailBean.getIsFinish().equals("0")) {
                        if (albumFooterView == null) {
                            //如果是 连载中。添加固定列表尾部
                            albumFooterView = LayoutInflater.from(AlbumActivity.this).inflate(R.layout.album_footer, null);
                            albumContentList.addFooterView(albumFooterView);

                            statusImage.setBackgroundResource(R.drawable.album_renew);
                        }
                    } else {
                        if (albumFooterFinishView == null) {
                            //其他 表示是完结
                            albumFooterFinishView = LayoutInflater.from(AlbumActivity.this).inflate(R.layout.album_footer_finish, null);
                            albumContentList.addFooterView(albumFooterFinishView);


                            statusImage.setBackgroundResource(R.drawable.album_read_finish);
                        }
                    }

                    titleText.setText(albumDetailBean.getTitle());
                    subtitleText.setText(albumDetailBean.getSynopsis());
                    // Each successful load builds a new adapter with the fresh article list.
                    // mListener is the row click callback handed to it.
                    albumDetailAdapter = new AlbumDetailAdapter(albumDetailBean.getArticleDToList(), AlbumActivity.this, mListener);
                    //去除焦点
                    albumContentList.setFocusable(false);
                    albumContentList.setAdapter(albumDetailAdapter);
                    albumDetailAdapter.notifyDataSetChanged();

                } else {
                    // A response the server marks unsuccessful gets the same error state as a
                    // transport failure.
                    itemLayout.setVisibility(View.VISIBLE);
                    albumBg.setBackgroundColor(Color.WHITE);

                    backBtn.setImageResource(R.mipmap.back);//返回
                    setAndroidNativeLightStatusBar(AlbumActivity.this,true);
                    albumLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                itemLayout.setVisibility(View.VISIBLE);
                albumBg.setBackgroundColor(Color.WHITE);
                backBtn.setImageResource(R.mipmap.back);//返回
                setAndroidNativeLightStatusBar(AlbumActivity.this,true);
                albumLayout.setVisibility(View.INVISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Row callback passed to the adapter; it takes no action on clicks.
     */
    private AlbumDetailAdapter.MyClickListener mListener = new AlbumDetailAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
        }
    };

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
        Log.d("TAG", "onItemClick: listview的item被点击了！，点击的位置是-->" + position);
    }

}
