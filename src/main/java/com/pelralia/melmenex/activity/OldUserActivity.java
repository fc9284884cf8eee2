/*
 * Shows a reading profile for one user. The screen has a header (avatar, name, age, reading
 * totals, follow counts, praise level), a two-line chart of word counts over dates, a two-column
 * grid of growth recordings, and a paged list of recordings with praise and share actions.
 * onCreate reads the intent extras, wires the buttons and calls loadData(true); that response
 * fills oldUserBean and then drives showChart, setTimeRecord and setView. The full recording list
 * is cached in recordsList and copied ten at a time into currentList, which the list adapter
 * shows. Follow, praise, deskmate-application and share actions each send their own Retrofit
 * request and update views when it returns. Praise changes pass to and from RecordActivity through
 * activity results.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.lorrarex.lib_wenchang.utils.ZKToastUtilsKt;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.knowledge.utils.StringUtil;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.LikeUserAdapter;
import com.pelralia.melmenex.adapter.UserTimeRecordAdapter;
import com.pelralia.melmenex.base.BaseRecyclerAdapter;
import com.pelralia.melmenex.base.RecyclerViewHolder;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.BabyGrow;
import com.pelralia.melmenex.bean.CommunityProgresserList;
import com.pelralia.melmenex.bean.OldUserBean;
import com.pelralia.melmenex.bean.PraiseResponse;
import com.pelralia.melmenex.bean.ReadReport;
import com.pelralia.melmenex.bean.Record;
import com.pelralia.melmenex.bean.ShareData;
import com.pelralia.melmenex.decorator.RecyclerViewSpacesItemDecoration;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.ShareRecordDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.CommunityPopupKt;
import com.pelralia.melmenex.utils.OldUserExtKt;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.StackedItemDecoration;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.LineChartForecastView;
import com.pelralia.melmenex.view.PullToRefresh.PullToRefreshLayout;
import com.pelralia.melmenex.viewmodel.CommunityViewModel;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance shows one target, named by the "recordId" extra. On the class and user-info paths
 * that extra is sent as a user id. Otherwise it is sent as "id" to the guideSound endpoint, unless
 * a community extra supplies the id instead.
 */
public class OldUserActivity extends AppCompatActivity {
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.all_rbn)
    RadioButton allRbn;
    @BindView(R.id.week_rbn)
    RadioButton weekRbn;
    @BindView(R.id.month_rbn)
    RadioButton monthRbn;
    @BindView(R.id.type_rg)
    RadioGroup typeRg;
    @BindView(R.id.user_img)
    ImageView userImage;
    @BindView(R.id.baby_name_tv)
    TextView babyNameTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.read_time_tv)
    AutofitTextView readTimeTv;
    @BindView(R.id.read_word_tv)
    AutofitTextView readWordTv;
    @BindView(R.id.know_word_tv)
    AutofitTextView knowWordTv;
    @BindView(R.id.report_ll)
    LinearLayout reportLl;
    @BindView(R.id.lv_records)
    RecyclerView lvRecords;
    @BindView(R.id.rv_time_records)
    RecyclerView rvTimeRecords;
    @BindView(R.id.llTimeRecords)
    LinearLayout llTimeRecords;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    TextView newKnowTv;

    @BindView(R.id.tvFollowNumber)
    TextView tvFollowNumber;
    @BindView(R.id.tvFollowerNumber)
    TextView tvFollowerNumber;
    @BindView(R.id.tvLikeNumber)
    TextView tvLikeNumber;
    @BindView(R.id.ivFocusState)
    ImageView ivFocusState;
    @BindView(R.id.btnFollowerNumber)
    TextView btnFollowerNumber;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.iv_xingxiang)
    ImageView ivXingxiang;
    @BindView(R.id.iv_jiangzhuang)
    ImageView ivJiangzhuang;


    /**
     * Holds the reply of the last successful loadData and is null before that. The image click
     * handlers therefore check it first, while chart, label and share code read it unguarded
     * because they only run after it is set.
     */
    private OldUserBean oldUserBean;
    private ArrayList<ReadReport.ReadHistoryBean> dataList = new ArrayList<>();
    private BabyGrow grow;
    /**
     * Sent as the "type" value to soundRecord/guideSound and read by the chart code. 0 keeps the x
     * labels level and any other value tilts them by -45 degrees. The class and user-info paths
     * send "1" instead of this field.
     */
    private int type = 2;

    private Bitmap image;
    private AirticleListBean articleList;
    /**
     * Gray is used for the legend and x labels, blue for the left axis and the word-count line,
     * and orange for the right axis and the read-words line.
     */
    private int black = Color.parseColor("#999999");
    private int blue = Color.parseColor("#008AF9");
    private int orange = Color.parseColor("#FF7448");
    private PullToRefreshLayout pullToRefreshLayout;
    private BaseRecyclerAdapter<Record> adapter;
    /**
     * Holds every recording from the last full load, in the reverse of server order. currentList
     * is the page window copied out of it, and it is the list the recording adapter is built with.
     */
    private ArrayList<Record> recordsList = new ArrayList<>();
    private ArrayList<Record> currentList = new ArrayList<>();
    private ArrayList<Record> timeReceodsList = new ArrayList<>();
    /**
     * Dates per x-label step, computed by devideNum inside setData. It stays -1 until a chart with
     * more than one date has been drawn.
     */
    private int devide = -1;
    /**
     * Counts pages from 1, with each page holding 10 recordings. reloadV2Data resets it and
     * loadMoreV2Data raises it before loadV2Data reads it.
     */
    private Integer currentPage = 1;
    /**
     * Request code used for every RecordActivity launch. onActivityResult only handles results
     * that carry it.
     */
    private int REQUEST_CODE = 1004;
    private int mType = 0;
    private Handler mHandler = new Handler();
    /**
     * Set in onResume and handed to watchTime when the profile reply arrives.
     */
    private long startTime;
    /**
     * Optional serializable "result" extra. When present, its sound record id replaces recordId in
     * the guideSound request.
     */
    private CommunityProgresserList.Community community;

    private int recordId = -1;
    private int storyId = -1;

    public CommunityViewModel viewModel;

    /**
     * Either fromClass or showUserInfo switches loadData to the guideSoundNew endpoint keyed by
     * user id. fromClass also hides the bottom back button, may show the deskmate button, and
     * suppresses the empty-list toast.
     */
    private boolean fromClass = false;
    private boolean showUserInfo = false;
    private boolean hideButton = false;



    /**
     * Holds the latest created instance weakly, so the static reference does not keep a finished
     * activity in memory. finishActivity uses it to close the screen from elsewhere.
     */
    private static WeakReference<OldUserActivity> sActivityRef;
    private ShareRecordDialog shareDialog;
    private ShareData shareData;
    /**
     * Profile request made by the latest loadData call.
     */
    private Call calls ;
    /**
     * Does nothing when no instance has been created yet or the referenced instance has already
     * been collected.
     */
    public static void finishActivity(){
        if (sActivityRef != null && sActivityRef.get() != null){
            sActivityRef.get().finish();
        }
    }

    /**
     * Opens the screen for a classmate. The user id travels in the "recordId" extra, and sureHasDm
     * and applyForDmStatus later decide how setApplyBtn draws the apply button.
     */
    public static void startByClass(Context context,int userId, boolean sureHasDm,int applyForDmStatus){
        Intent intent=new Intent(context,OldUserActivity.class);
        intent.putExtra("recordId",userId);
        intent.putExtra("sureHasDm", sureHasDm);
        intent.putExtra("applyDmStatus",applyForDmStatus);
        intent.putExtra("fromClass",true);

        context.startActivity(intent);
    }

    /**
     * Opens without the class flags. With showUserInfo true the profile loads by user id; with
     * false, recordId goes to guideSound as "id". hideButton only hides the bottom back button.
     */
    public static void showUserInfoActivity(Context context, int recordId, boolean showUserInfo, boolean hideButton) {
        Intent intent=new Intent(context,OldUserActivity.class);
        intent.putExtra("recordId",recordId);
        intent.putExtra("showUserInfo", showUserInfo);
        intent.putExtra("hideButton",hideButton);
        context.startActivity(intent);
    }
    /**
     * Takes the same extras as showUserInfoActivity but starts for a result. This lets the caller
     * receive the praise data that didClickLike puts into setResult.
     */
    public static void showUserInfoActivityForResult(Activity context,int recordId, boolean showUserInfo, boolean hideButton,int REQUEST_CODE) {
        Intent intent=new Intent(context,OldUserActivity.class);
        intent.putExtra("recordId",recordId);
        intent.putExtra("showUserInfo", showUserInfo);
        intent.putExtra("hideButton",hideButton);
        context.startActivityForResult(intent,REQUEST_CODE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the key. Every other key returns false without
        // calling super, so the base class never handles them.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 监控/拦截/屏蔽返回键
                finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because bind looks the annotated views
        // up in the inflated layout.
        setContentView(R.layout.activity_old_user);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Registers this instance for the static finishActivity.
        sActivityRef = new WeakReference<>(this);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OldUserActivity.this.finish();
            }
        });

        // Absent int extras default to -1 and absent flags to false. A -1 recordId is sent to the
        // server as is.
        community = (CommunityProgresserList.Community) getIntent().getSerializableExtra("result");
        recordId = getIntent().getIntExtra("recordId", -1);
        storyId = getIntent().getIntExtra("storyId", -1);
        showUserInfo = getIntent().getBooleanExtra("showUserInfo", false);
        hideButton = getIntent().getBooleanExtra("hideButton", false);
        Button backBtn = findViewById(R.id.back_btn);

        QMUIRoundButton applyBtn = findViewById(R.id.btApply);
        // The bottom back button also calls showRead on the main screen, but only when that
        // instance exists and is not destroyed.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OldUserActivity.this.finish();
                if (QDMainActivity.Companion.getInstance() != null && !QDMainActivity.Companion.getInstance().isDestroyed()){
                    QDMainActivity.Companion.getInstance().showRead();
                }
            }
        });
        fromClass = getIntent().getBooleanExtra("fromClass", false);
        // Opened from a class, the bottom back button is hidden. The apply button appears only
        // when the shown user differs from the uid stored in shared preferences, so no one can
        // apply to themselves.
        if (fromClass) {
            backBtn.setVisibility(View.GONE);
            if (recordId != TopLevelUtilsKt.getMyUidFormSP(QDApplication.getContext())) {
                applyBtn.setVisibility(View.VISIBLE);
                boolean sureHasDm = getIntent().getBooleanExtra("sureHasDm", false);
                int applyDmStatus = getIntent().getIntExtra("applyDmStatus", 0);
                setApplyBtn(applyBtn, sureHasDm, applyDmStatus);
            }
        }
        if (hideButton) {
            backBtn.setVisibility(View.GONE);
        }
        // Stops any sound SoundUtils is playing when this screen opens.
        SoundUtils.getInstance().stop();
        pullToRefreshLayout = findViewById(R.id.refresh_view);
        // Pull-to-refresh and load-more only re-slice the cached recordsList; neither sends a new
        // server request.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                reloadV2Data();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadMoreV2Data();
            }
        });
        // Both image buttons open another screen with the shown user's id. Taps made before the
        // first profile reply are ignored because oldUserBean is still null.
        ivXingxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oldUserBean != null)
                    startActivity(new Intent(QDApplication.getContext(), DecoratesActivity.class).putExtra("otherUserId", oldUserBean.getUserId()));
            }
        });
        ivJiangzhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oldUserBean != null)
                    startActivity(new Intent(OldUserActivity.this, MyAwardActivity.class).putExtra("otherUserId", oldUserBean.getUserId()));
            }
        });
        viewModel = new ViewModelProvider(this).get(CommunityViewModel.class);
        // The first load passes true so the chart, growth grid and recording list get built. Later
        // reloads from attentionUser pass false.
        loadData(true);
    }

    /**
     * Statuses 4, 1 or 2, and 3 or 5 only show a colored label. Any other status installs a click
     * listener that sends the application. setClickable(false) runs first; in that last branch,
     * setOnClickListener makes the button clickable again, as Android does for any view given a
     * click listener.
     */
    private void setApplyBtn(QMUIRoundButton applyBtn, boolean sureHasDm, int applyDmStatus) {
        applyBtn.setClickable(false);
        if (applyDmStatus == 4) {
            applyBtn.setText("暂无同桌");
            ((QMUIRoundButtonDrawable) applyBtn.getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#ADA8A3")));

        } else if (applyDmStatus == 1 || applyDmStatus == 2) {
            applyBtn.setText("已申请同桌");
            ((QMUIRoundButtonDrawable) applyBtn.getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#0F97F9")));
        } else if (applyDmStatus == 3 || applyDmStatus == 5) {
            applyBtn.setText("已有同桌");
            ((QMUIRoundButtonDrawable) applyBtn.getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#A8B6C0")));
        } else {
            applyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingAlertDialog dialog = new LoadingAlertDialog(OldUserActivity.this);
                    dialog.show();
                    // The target is recordId, which on the class path holds the shown user's id.
                    // It is sent as a string field in a JSON body.
                    JSONObject object = new JSONObject();
                    object.put("applyForUserId", String.valueOf(recordId));
                    ApiService.getInstance(QDApplication.getContext()).jsonCookieUidPost("dm/applyForDeskmate", object.toString())
                            .enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    // A reply that arrives while the screen is closing is dropped
                                    // before any view or the dialog is touched.
                                    if (OldUserActivity.this.isFinishing() || OldUserActivity.this.isDestroyed()) {
                                        return;
                                    }
                                    dialog.dismiss();
                                    HttpResult result = new HttpResult(response.body());
                                    // On success the button takes the same look as statuses 1 and
                                    // 2 and is made unclickable, so further taps send nothing.
                                    if (result.isSuccess()) {
                                        applyBtn.setText("已申请同桌");
                                        ((QMUIRoundButtonDrawable) applyBtn.getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor("#0F97F9")));
                                        applyBtn.setClickable(false);
                                    } else {
                                        CustomToast.showToast(QDApplication.getContext(), "网络错误，申请失败", 2000);
                                    }
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    dialog.dismiss();
                                    CustomToast.showToast(QDApplication.getContext(), "网络错误，申请失败", 2000);
                                }
                            });

                }
            });

        }
    }

    private void reloadV2Data() {
        // Restarts paging from page 1. currentList is cleared first so the first page is not
        // appended after the old rows.
        currentPage = 1;
        currentList.clear();
        loadV2Data(currentPage);
    }

    private void loadMoreV2Data() {
        currentPage += 1;
        loadV2Data(currentPage);
    }

    /**
     * Copies page currentPage of recordsList into currentList; page k covers indexes (k-1)*10 up
     * to k*10, cut at the list end. With 25 records, page 1 adds 0-9, page 2 adds 10-19, and page
     * 3 has n = 30, which is not below 25, so it adds 20-24. The currentPage field, not the
     * argument, selects the page.
     */
    private void loadV2Data(int cur) {
        int count = 10;
        int n = currentPage * count;
        // Page 1 ends with the refresh finisher; later pages end with the load-more finisher.
        if (currentPage == 1) {
            if (recordsList.size() > n) {
                for (int i = 0; i < n; i++) {
                    Record record = recordsList.get(i);
                    currentList.add(record);
                }
                notifyDataSetChanged();
                pullToRefreshLayout.refreshFinish(0);
            } else {
                for (int i = 0; i < recordsList.size(); i++) {
                    Record record = recordsList.get(i);
                    currentList.add(record);
                }
                notifyDataSetChanged();
                pullToRefreshLayout.refreshFinish(0);
            }
        } else {
            if (recordsList.size() > n) {
                for (int i = (currentPage - 1) * count; i < n; i++) {
                    Record record = recordsList.get(i);
                    currentList.add(record);
                }
                notifyDataSetChanged();
                pullToRefreshLayout.loadmoreFinish(0);
            } else {
                for (int i = (currentPage - 1) * count; i < recordsList.size(); i++) {
                    Record record = recordsList.get(i);
                    currentList.add(record);
                }
                notifyDataSetChanged();
                // no more data
                pullToRefreshLayout.loadmoreFinish(2);
            }
        }

    }

    private void notifyDataSetChanged() {
        // Paging can run before setView has built the adapter, for example on a pull before the
        // first reply. The rows still appear later because setView builds the adapter from the
        // same currentList.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds chart styling, axes, data and marker from oldUserBean. The profile must already be
     * set, because its date list is read without a null check; this method is called only from a
     * full loadData.
     */
    private void showChart() {
        // clear() drops the previous data, so the setData call below creates fresh data sets
        // rather than updating old ones.
        chart.clear();
        chart.getLegend().setTextColor(black);
        chart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        chart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        chart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chart.setNoDataText("没有数据");
        chart.setDrawBorders(false);

        // no description text
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setDragDecelerationFrictionCoef(0.9f);
        // Dragging and scaling are off, so the whole date range always stays in view. Touch stays
        // enabled so taps can still highlight points for the marker.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);

        // set an alternative background color
        chart.setBackgroundColor(Color.WHITE);
        // Draws the lines in from left to right over 500 ms.
        chart.animateX(500);

        chart.setExtraLeftOffset(15);
        chart.setExtraRightOffset(15);
        chart.getLegend().setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        xAxis.setTextSize(9f);
        xAxis.setTextColor(black);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // type 0 keeps the labels level; every other type rotates them by -45 degrees.
        if (type == 0) {
            xAxis.setLabelRotationAngle(0);
        } else {
            xAxis.setLabelRotationAngle(-45f);
        }
        // setData later replaces this count with a thinned, non-forced one during the same
        // showChart call.
        xAxis.setLabelCount(oldUserBean.getRecordDate().size(), true);
        // Entries use list indexes as x, so a label maps back to the date at that index. Value 2.0
        // shows recordDate[2], a fractional value is truncated by the int cast, and anything
        // outside the list shows an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (oldUserBean != null) {
                    if (value < oldUserBean.getRecordDate().size() && value >= 0) {
                        return oldUserBean.getRecordDate().get((int) value);
                    } else {
                        return "";
                    }
                } else {
                    // With no profile loaded, falls back to the library's default numeric label.
                    return super.getAxisLabel(value, axis);
                }
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(blue);
        leftAxis.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        leftAxis.setDrawAxisLine(false);
        // round the largest value up to a step for the axis maximum
        int max = 0;
        if (oldUserBean != null) {
            for (Integer i : oldUserBean.getWordCount()) {
                if (i > max) {
                    max = i;
                }
            }
            if (max < 20) {
                max = 20;
            } else if (max < 30) {
                max = 30;
            } else if (max < 50) {
                max = 50;
            } else if (max < 70) {
                max = 70;
            } else if (max < 90) {
                max = 90;
            } else if (max < 100) {
                max = 100;
            } else if (max < 200) {
                max = 200;
            } else if (max < 300) {
                max = 300;
            } else if (max < 400) {
                max = 400;
            } else if (max < 500) {
                max = 500;
            } else if (max < 600) {
                max = 600;
            } else if (max < 700) {
                max = 700;
            } else if (max < 800) {
                max = 800;
            } else if (max < 900) {
                max = 900;
            } else if (max < 1000) {
                max = 1000;
            } else if (max < 1100) {
                max = 1100;
            } else if (max < 1200) {
                max = 1200;
            } else if (max < 1300) {
                max = 1300;
            } else if (max < 1400) {
                max = 1400;
            } else if (max < 1500) {
                max = 1500;
            } else if (max < 1600) {
                max = 1600;
            } else if (max < 1700) {
                max = 1700;
            } else if (max < 1800) {
                max = 1800;
            } else if (max < 1900) {
                max = 1900;
            } else if (max < 2000) {
                max = 2000;
            } else if (max < 2100) {
                max = 2100;
            } else if (max < 2200) {
                max = 2200;
            } else if (max < 2300) {
                max = 2300;
            } else if (max < 2400) {
                max = 2400;
            } else if (max < 2500) {
                max = 2500;
            } else if (max < 2600) {
                max = 2600;
            } else if (max < 2700) {
                max = 2700;
            } else if (max < 2800) {
                max = 2800;
            } else if (max < 2900) {
                max = 2900;
            } else if (max < 3000) {
                max = 3000;
            }
            // The left maximum is set only when a profile exists, while the minimum below is
            // always 0.
            leftAxis.setAxisMaximum(max);

        }
        leftAxis.setAxisMinimum(0f);
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawGridLines(true);
        // Horizontal grid lines are dashed, 10 units drawn and 10 skipped.
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        leftAxis.setGranularityEnabled(true);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextColor(orange);
        rightAxis.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
        rightAxis.setDrawAxisLine(false);
        // Uses the same rounding with a coarser ladder for read-word totals. 137 becomes 150, 2200
        // becomes 2500 and 45000 becomes 50000; 500000 or more is used unchanged.
        max = 0;
        if (oldUserBean != null) {
            for (Integer i : oldUserBean.getReadWordNumList()) {
                if (i > max) {
                    max = i;
                }
            }
            if (max < 20) {
                max = 20;
            } else if (max < 30) {
                max = 30;
            } else if (max < 50) {
                max = 50;
            } else if (max < 70) {
                max = 70;
            } else if (max < 90) {
                max = 90;
            } else if (max < 100) {
                max = 100;
            } else if (max < 120) {
                max = 120;
            } else if (max < 150) {
                max = 150;
            } else if (max < 180) {
                max = 180;
            } else if (max < 200) {
                max = 200;
            } else if (max < 250) {
                max = 250;
            } else if (max < 300) {
                max = 300;
            } else if (max < 350) {
                max = 350;
            } else if (max < 400) {
                max = 400;
            } else if (max < 500) {
                max = 500;
            } else if (max < 600) {
                max = 600;
            } else if (max < 700) {
                max = 700;
            } else if (max < 800) {
                max = 800;
            } else if (max < 1000) {
                max = 1000;
            } else if (max < 1200) {
                max = 1200;
            } else if (max < 1500) {
                max = 1500;
            } else if (max < 1800) {
                max = 1800;
            } else if (max < 2100) {
                max = 2100;
            } else if (max < 2500) {
                max = 2500;
            } else if (max < 3000) {
                max = 3000;
            } else if (max < 3500) {
                max = 3500;
            } else if (max < 4000) {
                max = 4000;
            } else if (max < 5000) {
                max = 5000;
            } else if (max < 6000) {
                max = 6000;
            } else if (max < 8000) {
                max = 8000;
            } else if (max < 10000) {
                max = 10000;
            } else if (max < 12000) {
                max = 12000;
            } else if (max < 15000) {
                max = 15000;
            } else if (max < 18000) {
                max = 18000;
            } else if (max < 20000) {
                max = 20000;
            } else if (max < 25000) {
                max = 25000;
            } else if (max < 30000) {
                max = 30000;
            } else if (max < 35000) {
                max = 35000;
            } else if (max < 40000) {
                max = 40000;
            } else if (max < 50000) {
                max = 50000;
            } else if (max < 60000) {
                max = 60000;
            } else if (max < 70000) {
                max = 70000;
            } else if (max < 80000) {
                max = 80000;
            } else if (max < 90000) {
                max = 90000;
            } else if (max < 100000) {
                max = 100000;
            } else if (max < 110000) {
                max = 110000;
            } else if (max < 120000) {
                max = 120000;
            } else if (max < 130000) {
                max = 130000;
            } else if (max < 160000) {
                max = 160000;
            } else if (max < 200000) {
                max = 200000;
            } else if (max < 250000) {
                max = 250000;
            } else if (max < 300000) {
                max = 300000;
            } else if (max < 350000) {
                max = 350000;
            } else if (max < 400000) {
                max = 400000;
            } else if (max < 450000) {
                max = 450000;
            } else if (max < 500000) {
                max = 500000;
            }
            rightAxis.setAxisMaximum(max);
        }
        rightAxis.setAxisMinimum(0f);
        rightAxis.setStartAtZero(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setGranularityEnabled(true);
        // Fills both lines and replaces the x label count set above with a thinned one.
        setData(20, 30);


        // The marker gets the chart's axis formatter and the same date list the x labels come
        // from.
        LineChartForecastView mv = new LineChartForecastView(this, xAxis.getValueFormatter(), oldUserBean.getRecordDate());
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Builds one entry per value with the list index as x. wordCount goes on the left axis in blue
     * and readWordNumList on the right in orange. The two lists are read separately, so each line
     * gets as many points as its own list.
     */
    private void setData(int count, float range) {
        int length = oldUserBean.getWordCount().size();
        int l = oldUserBean.getReadWordNumList().size();

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < length; i++) {

            values.add(new Entry(i, oldUserBean.getWordCount().get(i)));
        }
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < l; i++) {

            values2.add(new Entry(i, oldUserBean.getReadWordNumList().get(i)));
        }

        // When the chart still holds data, the values of the sets at index 0 and 1 are swapped in
        // place and the chart is told to recompute. This requires both sets to exist.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "识字量");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.isDrawValuesEnabled();
            set1.setDrawValues(false);
            set1.setValueTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
            set1.setColor(blue);
            set1.setCircleColor(blue);
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(true);


            LineDataSet set2 = new LineDataSet(values2, "累计阅读字数");
            set2.isDrawValuesEnabled();
            set2.setDrawValues(false);
            set2.setValueTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(orange);
            set2.setCircleColor(orange);
            set2.setLineWidth(1f);
            set2.setDrawCircleHole(true);

            // create a data object with the data sets
            LineData data = new LineData(set1, set2);
            data.setValueTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlibabaPuHuiTiRegular.ttf"));
            data.setValueTextSize(9f);
            // set data
            chart.setData(data);
        }
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(black);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        if (type == 0) {
            xAxis.setLabelRotationAngle(0);
        } else {
            xAxis.setLabelRotationAngle(-45f);
        }

        // Thins the x labels from the number of dates. devide is the number of dates per step; a
        // ratio of 12 to 20 halves the count and 21 to 30 divides it by three. 15 dates give
        // devide 1 and 15/2 = 7 labels; 61 dates give devide 3, a ratio of 20 and 61/6 = 10
        // labels. A single date or none gets 2 labels.
        if (oldUserBean.getRecordDate().size() > 1) {
            devide = devideNum(oldUserBean.getRecordDate().size());

            if (oldUserBean.getRecordDate().size() / devide > 11 && (oldUserBean.getRecordDate().size() / devide < 21)) {
                xAxis.setLabelCount(oldUserBean.getRecordDate().size() / (devide * 2), false);
            } else if (oldUserBean.getRecordDate().size() / devide >= 21 && (oldUserBean.getRecordDate().size() / devide <= 30)) {
                xAxis.setLabelCount(oldUserBean.getRecordDate().size() / (devide * 3), false);
            } else {
                xAxis.setLabelCount(oldUserBean.getRecordDate().size() / devide, false);
            }
        } else {
            xAxis.setLabelCount(2, false);
        }


    }

    /**
     * Returns the ceiling of lenth/30 above 30 (61 gives 3, 60 gives 2) and 1 for any length up to
     * 30. This keeps lenth/devide at 30 or less, which the label thinning in setData relies on.
     */
    private int devideNum(int lenth) {
        if (lenth > 30) {
            if (lenth % 30 != 0) {
                return lenth / 30 + 1;
            } else {
                return lenth / 30;
            }
        } else if (lenth < 30) {
            return 1;
        } else {
            return lenth / 30;
        }
    }

    /**
     * Copies the first page (up to 10 records) into currentList. On the first call it also builds
     * the adapter, its row binding and the list's layout manager; later calls only pass
     * currentList to the adapter again. It appends without clearing, so currentList should be
     * empty on entry.
     */
    private void setView() {
        if (recordsList.size() > 10) {
            for (int i = 0; i < 10; i++) {
                currentList.add(recordsList.get(i));
            }
        } else {
            for (int i = 0; i < recordsList.size(); i++) {
                currentList.add(recordsList.get(i));
            }
        }
        if (adapter == null) {
            // The adapter gets currentList, the same list loadV2Data grows and the item click
            // handler indexes by position.
            adapter = new BaseRecyclerAdapter<Record>(QDApplication.getContext(), currentList) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.old_item_record;
                }


                @Override
                public void bindData(RecyclerViewHolder holder, int position, Record item) {
                    // Each bind loads the cover with Glide, fills title, date and total likes, and
                    // shows the filled heart once the current user has praised this work at least
                    // once.
                    Glide.with(OldUserActivity.this).load(item.getCover()).into(holder.getImageView(R.id.iv_item_record_cover));
                    holder.setText(R.id.tv_item_record_title, item.getTitle());
                    holder.setText(R.id.tv_item_record_date, item.getCreateTime());
                    holder.setText(R.id.tvLikeNum, item.getLikes() + "");
                    holder.setImage(R.id.ivLike, item.getUserPraiseCount() > 0 ? R.drawable.ic_community_like : R.drawable.ic_common_like_white);

                    RecyclerView rvLikeUser = (RecyclerView) holder.getView(R.id.rvLikeUser);
                    // The stacked avatar row uses the _24 layout when SQDeviceInfoUtil.is1500pxPad
                    // is true and the plain one otherwise.
                    int resId = SQDeviceInfoUtil.is1500pxPad(OldUserActivity.this) ? R.layout.item_like_user_stack_24 : R.layout.item_like_user_stack;
                    // A fresh LikeUserAdapter is made on every bind and captured by that bind's
                    // like-button listener, so didClickLike always updates the strip it was bound
                    // with.
                    final LikeUserAdapter mLikeUserAdapter = new LikeUserAdapter(OldUserActivity.this, resId, new ArrayList<>());
                    if (item.getPraiseList() == null || item.getPraiseList().isEmpty()) {
                        rvLikeUser.setVisibility(View.GONE);
                    } else {
                        rvLikeUser.setVisibility(View.VISIBLE);
                        // Recycled rows keep their decorations, so the negative 6 dp overlap is
                        // added only once per avatar RecyclerView.
                        if (rvLikeUser.getItemDecorationCount() == 0) {
                            rvLikeUser.addItemDecoration(new StackedItemDecoration(-SQDeviceInfoUtil.dp2Px(QDApplication.getContext(), 6)));
                        }
                        rvLikeUser.setLayoutManager(new LinearLayoutManager(OldUserActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        rvLikeUser.setAdapter(mLikeUserAdapter);
                        setLikeImage(item, mLikeUserAdapter, item.shouldAddSelf);
                        // Lifting a finger on the avatars opens the praise list for this record.
                        // Returning false leaves the touch to the RecyclerView as well.
                        rvLikeUser.setOnTouchListener((v, event) -> {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                OldUserExtKt.showPraiseBottom(OldUserActivity.this, item.getId());
                            }
                            return false;
                        });
                    }
                    holder.setClickListener(R.id.btnLike, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A user may praise one work at most three times. At 3 a toast is
                            // shown and no request is sent.
                            if (item.getUserPraiseCount() >= 3) {
                                CustomToast.showToast(QDApplication.getContext(), "一个作品只能点3个赞", 2000);
                            } else {
                                didClickLike(item, mLikeUserAdapter);
                            }
                        }
                    });
                    holder.setClickListener(R.id.ivShare, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showShareView(item);
                        }
                    });
                }
            };
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    // Opens RecordActivity for the tapped row, looked up in currentList by
                    // position, and waits for a REQUEST_CODE result with updated praise values.
                    startActivityForResult(new Intent(QDApplication.getContext(), RecordActivity.class).putExtra("recordId", currentList.get(pos).getId())
                            .putExtra("title", currentList.get(pos).getTitle()).putExtra("tempType", ""), REQUEST_CODE);
                }
            });
            // Rows get full width and wrapped height by default.
            lvRecords.setLayoutManager(new LinearLayoutManager(QDApplication.getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            });
            lvRecords.setAdapter(adapter);
            lvRecords.setHasFixedSize(true);
            // Nested scrolling is off, so the list does not run its own nested scroll inside the
            // outer layout.
            lvRecords.setNestedScrollingEnabled(false);
        } else {
            adapter.setData(currentList);
        }
    }

    /**
     * Shows a loading dialog and fetches the profile. fromClass or showUserInfo ask guideSoundNew
     * with type 1 and the user id; otherwise guideSound is asked with the current type and the
     * community record id or recordId. Header fields refresh on every success; the chart, growth
     * grid and recording list refresh only when isReFresh is true.
     */
    private void loadData(final boolean isReFresh) {
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        if (fromClass || showUserInfo) {
            map.put("type", "1");
            map.put("userId", String.valueOf(recordId));
            calls = ApiService.getInstance(this)
                    .getUid("soundRecord/guideSoundNew", map);
        } else {
            map.put("type","" + type);
            if (community != null) {
                map.put("id", community.getSoundRecordId() + "");
            } else {
                map.put("id", recordId + "");
            }
            calls = ApiService.getInstance(this)
                    .getUid("soundRecord/guideSound", map);
        }
        calls.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Replies that come while the screen is closing are ignored before any view is
                // touched. The dialog is dismissed only after this check.
                if (OldUserActivity.this.isFinishing() || OldUserActivity.this.isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                OldUserActivity.this.watchTime(OldUserActivity.this.startTime, System.currentTimeMillis());
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // Replaces the previous profile object; every later step in this reply reads
                    // the new one.
                    oldUserBean = JSON.parseObject(result.getDataStr(), OldUserBean.class);

                    // If the avatar fails to load, the ai_small image is shown instead.
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.ai_small);
                    Glide.with(OldUserActivity.this)
                            .load(oldUserBean.getHeadImg())
                            .apply(options)
                            .into(userImage);
                    babyNameTv.setText(oldUserBean.getUserNmae());
                    ageTv.setText(String.format("%s岁", oldUserBean.getAge()));
                    // Read time is shown divided by 60 with integer division, so 125 shows as 2.
                    readTimeTv.setText(String.valueOf(oldUserBean.getGrowRecord().getReadTime() / 60));
                    readWordTv.setText(String.valueOf(oldUserBean.getGrowRecord().getReadWordNum()));
                    knowWordTv.setText(String.valueOf(oldUserBean.getGrowRecord().getAllKnownWord()));
                    OldUserBean.UserPraiseLevelInfo info = oldUserBean.getUserPraiseLevelInfo();
                    if (info != null) {
                        tvLevelName.setText(String.format("%s%s", info.getUserPraiseLevel(), info.getUserPraiseLevelName()));
                    }

                    // shorten numbers that do not fit their text views
                    double textWidth = readTimeTv.getWidth();
                    if (readTimeTv.getPaint().measureText(readTimeTv.getText().toString()) >= textWidth) {
                        String n = readTimeTv.getText().toString();
                        String n2 = formatBigNum(n);
                        readTimeTv.setText(n2);

                    }
                    double readWordWidth = readWordTv.getWidth();
                    if (readWordTv.getPaint().measureText(readWordTv.getText().toString()) >= readWordWidth) {
                        String n = readWordTv.getText().toString();
                        String n2 = formatBigNum(n);
                        readWordTv.setText(n2);
                    }

                    double knowWordWidth = knowWordTv.getWidth();
                    if (knowWordTv.getPaint().measureText(knowWordTv.getText().toString()) >= knowWordWidth) {
                        String n = knowWordTv.getText().toString();
                        String n2 = formatBigNum(n);
                        knowWordTv.setText(n2);
                    }
                    // Counts and follow state are refreshed on every successful reply, including
                    // the isReFresh false reload after a follow change.
                    setUserInfo(oldUserBean);


                    if (isReFresh) {

                        showChart();
                        setTimeRecord();
                        // Total likes come from soundRecordPraiseMap, keyed by the record id as a
                        // string. Records missing from the map get 0.
                        List<Record> list = oldUserBean.getSoundRecordList();
                        if (list != null && list.size() > 0) {
                            for (Record r : list) {
                                Map<String, OldUserBean.RecordPraiseMap> map1 = oldUserBean.getSoundRecordPraiseMap();
                                if (map1.get(r.getId() + "") != null) {
                                    int like = map1.get(r.getId() + "").getPraiseCount();
                                    r.setLikes(like);
                                } else {
                                    r.setLikes(0);
                                }
                            }
                            // The cached list is replaced and reversed from server order, then the
                            // first page is shown.
                            recordsList.clear();
                            recordsList.addAll(list);
                            Collections.reverse(recordsList);
                            setView();
                        } else {
                            // An empty recording list gives a toast, except on the class path.
                            if (!fromClass) {
                                CustomToast.showToast(QDApplication.getContext(), "没有录制作品", 2000);
                            }
                        }
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A failed request only dismisses the dialog and shows a toast; earlier data stays
                // on screen.
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Shows follow, fan and like counts plus the follow icon. attentionState 1 and 2 each have
     * their own icon; any other value shows the default follow icon.
     */
    private void setUserInfo(OldUserBean oldUserBean) {
        tvFollowNumber.setText("" + oldUserBean.getAttentionCount());
        tvFollowerNumber.setText("" + oldUserBean.getFansCount());
        tvLikeNumber.setText("" + oldUserBean.getLikeCount());

        btnFollowerNumber.setText("已被" + oldUserBean.getFollowedBycount() + "人设为榜样");
        btnFollowerNumber.setVisibility(View.VISIBLE);
        if (oldUserBean.getAttentionState() == 1) {
            ivFocusState.setImageResource(R.drawable.ic_user_has_focus);
        } else if (oldUserBean.getAttentionState() == 2) {
            ivFocusState.setImageResource(R.drawable.ic_user_has_follow);
        } else {
            ivFocusState.setImageResource(R.drawable.ic_old_user_focus);
        }
        // The listener captures this profile's id and state; the next reload installs a new
        // listener with the fresh values.
        ivFocusState.setOnClickListener((view) ->
                showAttentionPop(view, oldUserBean.getUserId(), oldUserBean.getAttentionState()));
        ivFocusState.requestFocus();
    }

    /**
     * Sends one praise for the record. On success it copies the server's per-user count, total and
     * praiser list into the record and redraws the list. It also sets RESULT_OK with the same
     * values, so a caller that started this screen for a result can update its copy. A server
     * rejection shows the server's message.
     */
    private void didClickLike(Record r, LikeUserAdapter mLikeUserAdapter) {
        HashMap<String, String> map = new HashMap<>();
        map.put("soundRecordId", r.getId() + "");
        ApiService.getInstance(this).getUid("soundRecord/praise", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (OldUserActivity.this.isFinishing() || OldUserActivity.this.isDestroyed()) {
                            return;
                        }
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {

                            PraiseResponse praiseResponse = JSON.parseObject(result.getDataStr(), PraiseResponse.class);

                            r.setUserPraiseCount(praiseResponse.getUserPraiseCount());
                            r.setLikes(praiseResponse.getTotalPraiseCount());
                            r.setPraiseList(praiseResponse.getPraiseList());
                            // Redrawing the whole list rebinds the row, which rebuilds its avatar
                            // strip from the new praiser list.
                            adapter.notifyDataSetChanged();
                            OldUserActivity.this.setResult(RESULT_OK, new Intent()
                                    .putExtra("recordId", r.getId())
                                    .putExtra("praiseCount", r.getLikes())
                                    .putExtra("praiseList", r.getPraiseList())
                                    .putExtra("userPraiseCount", r.getUserPraiseCount()));
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，操作失败", 2000);
                    }
                });
    }

    /**
     * Hides the growth section when the list is null or empty. Otherwise it shows the list in a
     * two-column grid whose items open RecordActivity the same way list rows do.
     */
    private void setTimeRecord() {
        timeReceodsList = oldUserBean.getGrowSoundRecord();
        if (timeReceodsList == null || timeReceodsList.isEmpty()) {
            llTimeRecords.setVisibility(View.GONE);
        } else {
            llTimeRecords.setVisibility(View.VISIBLE);
            UserTimeRecordAdapter adapter = new UserTimeRecordAdapter(QDApplication.getContext(), timeReceodsList);
            adapter.setListener(new UserTimeRecordAdapter.ItemClickListener() {
                @Override
                public void onItemClick(Record item) {
                    // Null items are ignored so a tap never starts RecordActivity without a record
                    // id.
                    if (item == null) {
                        return;
                    }
                    startActivityForResult(new Intent(QDApplication.getContext(), RecordActivity.class).putExtra("recordId", item.getId())
                            .putExtra("title", item.getTitle()).putExtra("tempType", ""), REQUEST_CODE);
                }
            });
            rvTimeRecords.setAdapter(adapter);
            rvTimeRecords.setLayoutManager(new GridLayoutManager(QDApplication.getContext(), 2));
            // Item spacing is 22 dp when is1500pxPad is true and 11 dp otherwise, converted to
            // pixels before use.
            int itemPadding = SQDeviceInfoUtil.is1500pxPad(this) ? 22 : 11;
            rvTimeRecords.addItemDecoration(new RecyclerViewSpacesItemDecoration(SQDeviceInfoUtil.dp2Px(this, itemPadding), 0,
                    0, 0));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With five or more praisers only the first four are shown, copied into a new list so the
     * record's own list stays whole; 7 praisers show 4. Lists of up to four are shown as they are.
     */
    private void setLikeImage(Record record, LikeUserAdapter mLikeUserAdapter, boolean shouldAddSelf) {
        List newList = record.getPraiseList();
        // five or more praisers: show only the first four
        if (newList.size() >= 5) {
            newList = new ArrayList<>(newList.subList(0, 4));
        }
        mLikeUserAdapter.setData(newList);
        mLikeUserAdapter.notifyDataSetChanged();
    }

    private void showAttentionPop(View view, int userId, int userState) {
        // The popup reports the chosen action as an integer, which attentionUser sends as "type".
        // The Kotlin callback expects Unit, so the Java lambda returns null.
        CommunityPopupKt.showFollowPop(view, userState, (integer) -> {
            attentionUser(userId, integer);
            return null;
        });
    }

    /**
     * On success it shows a toast and reloads with loadData(false). That refreshes the header and
     * follow icon but leaves the chart and both recording lists as they are.
     */
    private void attentionUser(int userId, int attentionState) {
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("followedUserId", "" + userId);
        params.put("type", "" + attentionState);
        ApiService.getInstance(this).getUid("social/followUser", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (OldUserActivity.this.isFinishing() || OldUserActivity.this.isDestroyed()) {
                            return;
                        }
                        dialog.dismiss();
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            CustomToast.showToast(QDApplication.getContext(), "操作成功", 2000);
                            loadData(false);
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        dialog.dismiss();
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，操作失败", 2000);
                    }
                });
    }

    /**
     * Scales to exactly w by h, stretching when the aspect ratio differs. A 200x100 bitmap scaled
     * to 100x100 uses factors 0.5 and 1.0; the final true turns on filtering.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Numbers below 1000 are kept as BigDecimal text. From 1000 up they are divided by 1000 and
     * get a "k" suffix with at most one decimal digit, truncated and dropped when it is 0. 12345
     * gives 12.3k, 12045 gives 12k and 1000 gives 1k. Text that is not a number makes BigDecimal
     * throw, and the input comes back unchanged.
     */
    public static String formatBigNum(String bigNumString) {
        try {
            StringBuffer sb = new StringBuffer();
            String result = "";
            String suffix = "";
            BigDecimal b1000 = new BigDecimal("1000");
            BigDecimal oldNum = new BigDecimal(bigNumString);
            if (oldNum.compareTo(b1000) == -1) {
                sb.append(oldNum.toString());
            } else {
                //大于1000
                if (oldNum.compareTo(b1000) == 0 || oldNum.compareTo(b1000) == 1) {
                    // Dividing by 1000 always terminates, so this exact BigDecimal division cannot
                    // throw for a valid number.
                    result = oldNum.divide(b1000).toString();
                    suffix = "k";
                }
            }
            if (!"".equals(result)) {
                int point = result.indexOf(".");
                if (point == -1) {
                    sb.append(result).append(suffix);
                } else {
                    //小数点后的第一位不为0
                    if (!result.substring(point + 1, point + 2).equals("0")) {
                        sb.append(result.substring(0, point + 2)).append(suffix);
                    } else {
                        sb.append(result.substring(0, point)).append(suffix);
                    }
                }

            }
            if (sb.length() == 0) {
                return "0";
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bigNumString;
    }
    //==================================阅读时长===================================

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the time measured when the next profile reply arrives.
        startTime = System.currentTimeMillis();
    }

    /**
     * Formats both times to whole seconds and parses them back, which drops the milliseconds. It
     * then splits the difference into days, hours, minutes and seconds and returns only the
     * leftover seconds, as milliseconds. A gap of 125000 ms gives 2 minutes and 5 seconds and
     * returns 5000.
     */
    private long watchTime(long startTime, long endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String end = simpleDateFormat.format(endTime);
        String begain = simpleDateFormat.format(startTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long watchTime = 0;
        try {
            Date d1 = df.parse(end);
            Date d2 = df.parse(begain);
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            Long hours = (diff / (1000 * 60 * 60)) - days * 24;
            Long minutes = ((diff / (1000 * 60)) - days * 24 * 60) - hours * 60;
            Long second = ((diff / 1000) - days * 24 * 60 * 60) - hours * 60 * 60 - minutes * 60;
            watchTime = second * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return watchTime;
    }

    /**
     * Fetches share stats and image for the record, stores them in shareData, then shares. On a
     * failure or an unsuccessful reply nothing is shown and no share happens. platform is not
     * sent; it is passed on to shareToWeChat as the scene.
     */
    private void getShareData(int platform, Record record) {
        HashMap<String, String> params = new HashMap<>();
        params.put("soundRecordId", String.valueOf(record.getId()));
        params.put("platform", "AndroidV2");
        ApiService.getInstance(this).getUid("userReadStatus/forSoundShare/v2", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    shareData = SQJSONUtils.parseObject(result.getDataStr(), ShareData.class);
                    shareToWeChat(platform, record);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Creates a new dialog on each call. A share choice logs an analytics event for scenes 0 and
     * 1, starts getShareData and closes the dialog at once. The copy choice puts the given url on
     * the clipboard and leaves the dialog open.
     */
    private void showShareView(Record record) {
        shareDialog = new ShareRecordDialog(this);
        shareDialog.setOnClickShareListener(new ShareRecordDialog.OnClickShareListener() {
            @Override
            public void onCloseClick() {
                shareDialog.dismiss();
            }

            @Override
            public void onCopyClick(String url) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", url);
                clipboard.setPrimaryClip(clip);
                CustomToast.showToast(QDApplication.getContext(), "复制成功", 2000);
            }

            @Override
            public void onShareClick(int type) {
                //0是微信，1是朋友圈


                // 微信分享
                if (type == 1) {
                    MobclickAgent.onEvent(OldUserActivity.this, "Click_ShareWeChatcircle");
                } else if (type == 0) {
                    MobclickAgent.onEvent(OldUserActivity.this, "Click_ShareWeChatfriends");
                }

                getShareData(type, record);
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * Builds the title and description by scene. Scene 0 puts the stored school name in the
     * description when there is one; otherwise it uses shareData's reading stats, or a fixed line
     * when shareData is null. Scene 1 sets only the title, with the school name appended when
     * stored, and leaves the description empty. Other scenes keep both empty.
     */
    private void shareToWeChat(int wxScene, Record record) {
        MySelfInfo info = MySelfInfo.getInstance();
        info.getCache(this);
        String title = "";
        String content = "";
        String userNmae = oldUserBean.getUserNmae();
        String soundRecordTitle = record.getTitle();
        if (wxScene == 0) {
            if (SPManager.getSchool(QDApplication.getContext()) != null && SPManager.getSchool(QDApplication.getContext()).length() != 0) {
                title = userNmae + "朗读了《" + soundRecordTitle + "》，期待你的点赞❤️！";
            } else {
                title = userNmae + "朗读了《" + soundRecordTitle + "》，期待你的点赞❤️！";
            }
            if (SPManager.getSchool(QDApplication.getContext()) != null && SPManager.getSchool(QDApplication.getContext()).length() != 0) {
                content = SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文，让每个人爱上朗读！";
            } else if (shareData == null) {
                content = "最新科技！！适趣AI中文为每个人定制阅读，150小时认识3000字。";
            } else {
                content = userNmae + "爱阅读，我已经阅读了" + shareData.getAllReaddays() + "天了，有" + shareData.getSoundRecordNum() + "个朗读作品了，阅读过" + shareData.getReadWordNum() + "个字";
            }
        } else if (wxScene == 1) {
            if (SPManager.getSchool(QDApplication.getContext()) != null && SPManager.getSchool(QDApplication.getContext()).length() != 0) {

                title = userNmae + "朗读了《" + soundRecordTitle + "》，期待你的点赞❤️！@" + SPManager.getSchool(QDApplication.getContext()) + "·适趣AI中文";
            } else {
                title = userNmae + "朗读了《" + soundRecordTitle + "》，期待你的点赞❤️！";
            }
        }
        // Without share data the image is empty and no channel suffix is added. With it, the link
        // gets a shareUserChannel query parameter.
        String shareImage = shareData != null ? shareData.getSoundShareImage() : "";
        String shareUserChannelSuffix = "";
        if (shareData != null) {
            shareUserChannelSuffix = "&shareUserChannel=" + shareData.getShareUserChannel();
        }
        // scene 2 copies the link instead of sharing
        if (wxScene == 2) {
            StringUtil.copyToClipboard(this, "https://share.example/a/h/sound?source=share&id=" + record.getId() + shareUserChannelSuffix);
            ZKToastUtilsKt.toast("已复制到剪贴板");
        } else {
            SQShareToWxUtils.shareWebToWx(this, wxScene, "https://share.example/a/h/sound?source=share&id=" + record.getId() + shareUserChannelSuffix,
                    shareImage, title, content);
        }
    }

    /**
     * Handles returns from RecordActivity. It finds the row whose id matches the returned one,
     * sets its total likes and the user's praise count, and marks shouldAddSelf when the user's
     * count changed there. Only the first match is updated, and missing extras read as 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            int recordId = data.getIntExtra("recordId", 0);
            int praiseCount = data.getIntExtra("praiseCount", 0);
            int userPraiseCount = data.getIntExtra("userPraiseCount", 0);
            try {
                // If the list was never built there are no rows to update.
                if (lvRecords == null || adapter == null) {
                    return;
                }
                List<Record> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    Record record = list.get(i);
                    if (record.getId() == recordId) {
                        record.setLikes(praiseCount);
                        if (record.getUserPraiseCount() != userPraiseCount) {
                            record.setShouldAddSelf(true);
                        }
                        record.setUserPraiseCount(userPraiseCount);

                        // Redrawing lets the row show the new total and heart state straight away.
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
