/*
 * Shows a reading report. On creation the activity requests the report from the "report/read"
 * endpoint and fills the nickname and summary text, the reading history list, and two bar charts:
 * one on screen and one inside the share layout. Per-category data is sorted by read count and
 * turned into bar entries and padded number lists, which set the axis ranges and feed the tap
 * marker. setData gives both charts one BarData object. The share buttons capture the share layout
 * as bitmaps and pass them to the Wx utilities, the gallery or the XHS platform through a bottom
 * sheet, and a tip panel shown by the alert icon hides on any touch elsewhere.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.ReadWordsAdapter;
import com.pelralia.melmenex.bean.ReadArticleBean;
import com.pelralia.melmenex.bean.ReadReport;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.event.HomeNavigateEvent;
import com.pelralia.melmenex.share.SharePlatform;
import com.pelralia.melmenex.share.SqShare;
import com.pelralia.melmenex.share.model.ShareImageContent;
import com.pelralia.melmenex.share.util.SaveUtilsKt;
import com.pelralia.melmenex.share.util.ShareBitmapCreator;
import com.pelralia.melmenex.share.util.ShareBottomSheetKt;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.ZXingUtils;
import com.pelralia.melmenex.view.BarChartMarkView;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout is bound by ButterKnife. Most report views come in pairs, such as nicknameTv and
 * shareNicknameTv, or barChart and shareBar, and both views of a pair get the same values so the
 * captured share image matches the screen.
 */
public class ReadReportIndexActivity extends AppCompatActivity {
    /**
     * Orange colour resolved in onCreate, used to build greenSpan.
     */
    private int highlightTextNormalColor;

    @BindView(R.id.top_re_layout)
    RelativeLayout topReLayout;
    @BindView(R.id.report_ll)
    RelativeLayout reportLl;
    @BindView(R.id.share_nickname_tv)
    TextView shareNicknameTv;
    @BindView(R.id.share_rank_tv)
    TextView shareRankTv;
    @BindView(R.id.share_bar)
    BarChart shareBar;
    @BindView(R.id.read_report_layout)
    LinearLayout readReportLayout;
    @BindView(R.id.read_temp_layout)
    LinearLayout readTempLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    /**
     * Root of the share layout; sharePhoto and shareWxImg capture it through the drawing cache.
     */
    @BindView(R.id.read_share_layout)
    View shareLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;

    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.rank_tv)
    TextView rankTv;
    @BindView(R.id.bar)
    BarChart barChart;
    @BindView(R.id.lv)
    NoScrollListView lv;
    @BindView(R.id.new_image_top_bg)
    ImageView newImageTopBg;
    @BindView(R.id.mark_iv)
    ImageView markIv;
    @BindView(R.id.alert_iv)
    ImageView alertIv;
    @BindView(R.id.tip_rl)
    RelativeLayout tipRl;

    /**
     * Capture of shareLayout used for Wx image sharing. It is set after the 100 ms delay in
     * sharePhoto, and shareWxImg rebuilds it if it is null or recycled.
     */
    private Bitmap image;
    /**
     * Composed image for saving and for XHS sharing. It is built once by saveLocal and reused
     * while it is not recycled.
     */
    private Bitmap xhsImage;

    /**
     * Backing list of the history adapter. It is cleared and refilled on each successful response.
     */
    private ArrayList<ReadReport.ReadHistoryBean> dataList = new ArrayList<>();
    private ReadWordsAdapter adapter;

    /**
     * Read-count bars, one entry per category at x = category index. Entries are appended, so this
     * list assumes one report load per activity.
     */
    private ArrayList<BarEntry> list = new ArrayList<>();
    /**
     * Read-time bars at the same x positions as list, holding minutes rounded up.
     */
    private ArrayList<BarEntry> list2 = new ArrayList<>();
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;
    private ForegroundColorSpan greenSpan;

    private ReadReport wordsReport;

    /**
     * Category names used as x-axis labels and as marker text.
     */
    private List<String> mLabels = new ArrayList<>();
    /**
     * Read counts per category, padded to at least six values. They set the left axis maximum and
     * are shown by the marker.
     */
    private List<Integer> leftNum = new ArrayList<>();
    /**
     * Rounded-up minutes per category, padded like leftNum. They set the right axis maximum.
     */
    private List<Integer> rightNum= new ArrayList<>();

    private LimitLine limitLine;

    /**
     * Created during construction on the main thread, so posted tasks run on the UI thread, where
     * views may be touched.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets that pass is1500pxPad get a separate layout. Both layouts must hold every id
        // bound below, or ButterKnife.bind fails.
        int layoutId = R.layout.activity_read_report_index;
        if (SQDeviceInfoUtil.is1500pxPad(this)){
            layoutId = R.layout.pad_activity_read_report_index;
        }
        setContentView(layoutId);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        lv.setFocusable(false);

        highlightTextNormalColor = ContextCompat.getColor(QDApplication.getContext(), R.color.new_orange);
        greenSpan = new ForegroundColorSpan(highlightTextNormalColor);

        int headerLayout = R.layout.item_read_top;
        if (SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext())) {
            headerLayout = R.layout.pad_item_read_top;
        }
        // The header is added here, before getResult sets the adapter, so the list shows it above
        // the history rows.
        View header = LayoutInflater.from(this).inflate(headerLayout, null);
        lv.addHeaderView(header);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs last, once every view is bound, because the callback writes into those views.
        getResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly. Other keys return false without calling super, so the
        // activity does not handle them.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            ReadReportIndexActivity.this.finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a loading dialog, then asks for the report with type "2". The callback fills all
     * report views, or shows a toast when the call fails or the server reports an error.
     */
    private void getResult(){
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "2");
        Call<JSONObject> call = ApiService.getInstance(this).getUid("report/read", param);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The response can arrive after the activity has closed. The guard skips
                // dismissing the dialog and touching views in that case.
                if (!isFinishing() && !isDestroyed()) {
                    dialog.dismiss();
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()){
                        // If parsing gives null, the views keep their layout defaults and no error
                        // is shown.
                        wordsReport = JSON.parseObject(httpResult.getDataStr(), ReadReport.class);
                        if (wordsReport != null){
                            if (wordsReport.getChannelLink() != null) {
                                setQRCode(wordsReport.getChannelLink());
                            }
                            // The format calls need getUserSimpleInfo to be non-null.
                            String nickname = wordsReport.getUserSimpleInfo().getNickName();
                            int finishCount = wordsReport.getReadNum();
                            int finishWords = wordsReport.getReadWordNum();
                            nicknameTv.setText(String.format("TO：%s", nickname));
                            shareNicknameTv.setText(String.format("TO：%s", nickname));
                            // The template starts with four fixed characters, so finishCount
                            // always begins at index 4. For example, 12 and 3456 give the text
                            // 已阅读了12(篇·次)文章，共计3456个字…
                            String rank = String.format("已阅读了%s(篇·次)文章，共计%s个字。每天阅读，发现更美好的世界！", finishCount, finishWords);
                            SpannableStringBuilder ssb = new SpannableStringBuilder(rank);
                            // index1 is where the count ends: 4 + 2 = 6 for a count of 12. The
                            // colour span runs five characters further, to 11, to take in the
                            // "(篇·次)" unit, while the size span covers only the digits from 4 to
                            // 6.
                            int index1 = 4 + String.valueOf(finishCount).length();
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(QDApplication.getContext(), R.color.color_FE690F)), 4, index1 + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            ssb.setSpan(new RelativeSizeSpan(1.286f), 4, index1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            // The ten fixed characters "(篇·次)文章，共计" come after the count, so
                            // index2 = 6 + 10 = 16 is where finishWords begins. The span from 16
                            // to 20 colours 3456.
                            int index2 = index1 + 10;
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(QDApplication.getContext(), R.color.color_FE690F)), index2, index2 + String.valueOf(finishWords).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            rankTv.setText(ssb);
                            shareRankTv.setText(ssb);
                            // The history is replaced rather than added to, and a new adapter is
                            // set each time.
                            dataList.clear();
                            dataList.addAll(wordsReport.getReadHistory());
                            adapter = new ReadWordsAdapter(dataList, ReadReportIndexActivity.this);
                            lv.setAdapter(adapter);
                            if (wordsReport.getReadArticleType() != null && wordsReport.getReadArticleType().size() > 0) {
                                List<ReadArticleBean> newList = new ArrayList<>();
                                // Sorts a copy by readNum in descending order, so the busiest
                                // category becomes bar 0. Collections.sort is stable, so
                                // categories with equal counts keep their server order.
                                newList.addAll(wordsReport.getReadArticleType());
                                // 按阅读次数从多到少排序
                                Collections.sort(newList, new Comparator<ReadArticleBean>() {
                                    @Override
                                    public int compare(ReadArticleBean o1, ReadArticleBean o2) {
                                        int s1 = o1.getReadNum();
                                        int s2 = o2.getReadNum();
                                        return s1 == s2 ? 0: s1 < s2 ? 1: -1;
                                    }
                                });
                                wordsReport.setReadArticleType(newList);
                            }

                            if (wordsReport.getReadArticleType() != null && wordsReport.getReadArticleType().size() > 0) {
                                for (int i=0; i <wordsReport.getReadArticleType().size(); i++){
                                    list.add(new BarEntry(i, wordsReport.getReadArticleType().get(i).getReadNum()));
                                    // Read time is rounded up to a whole multiple of 60 before
                                    // dividing: 125 gives 3, 120 gives 2, and 0 gives 0. The
                                    // result matches the minute label of the second data set.
                                    list2.add(new BarEntry(i, wordsReport.getReadArticleType().get(i).getReadTime() % 60 == 0 ? wordsReport.getReadArticleType().get(i).getReadTime() / 60 : wordsReport.getReadArticleType().get(i).getReadTime() / 60 + 1));
                                    mLabels.add(wordsReport.getReadArticleType().get(i).getArticleType());
                                    leftNum.add(wordsReport.getReadArticleType().get(i).getReadNum());
                                    rightNum.add(wordsReport.getReadArticleType().get(i).getReadTime() % 60 == 0 ? wordsReport.getReadArticleType().get(i).getReadTime() / 60 : wordsReport.getReadArticleType().get(i).getReadTime() / 60 + 1);
                                }

                                // Pads the list to six values with i × 5 for each missing index.
                                // With two categories it appends 10, 15, 20 and 25, so the axis
                                // maximum is at least 25 whenever there are fewer than six
                                // categories.
                                if (leftNum.size() < 6) {
                                    int index = 6 - leftNum.size();
                                    for (int i = leftNum.size(); i < 6; i++) {
                                        leftNum.add(i * 5);
                                    }
                                }

                                if (rightNum.size() < 6) {
                                    int index = 6 - rightNum.size();
                                    for (int i = rightNum.size(); i < 6; i++) {
                                        rightNum.add(i * 5);
                                    }
                                }

                                // Both charts get identical setup so the share image shows the
                                // same chart as the screen.
                                barChart.getDescription().setEnabled(false);

                                barChart.setPinchZoom(false);

                                 barChart.setDrawBarShadow(false);

                                barChart.setDrawGridBackground(false);
                                shareBar.getDescription().setEnabled(false);
                                shareBar.setPinchZoom(false);
                                shareBar.setDrawBarShadow(false);
                                shareBar.setDrawGridBackground(false);
                                // One matrix with a horizontal scale of 0.1 and a vertical scale
                                // of 1 is applied to both viewports before data is set.
                                Matrix svpmatrix = new Matrix();
                                svpmatrix.postScale(0.1f, 1f);
                                barChart.getViewPortHandler().refresh(svpmatrix, barChart, false);
                                shareBar.getViewPortHandler().refresh(svpmatrix, barChart, false);
                                // setData has to run before the axes are set up below, because it
                                // groups the bars that the centred labels line up with.
                                setData();

                                XAxis xAxis = barChart.getXAxis();
                                xAxis.setGranularity(1f);
                                xAxis.setTextSize(SQDeviceInfoUtil.is1500pxPad(ReadReportIndexActivity.this) ? 16f: 9f);      //设置轴标签的大小
                                xAxis.setTextColor(Color.parseColor("#393939"));
                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                xAxis.setDrawAxisLine(false);           //设置x轴不显示线
                                xAxis.setDrawGridLines(false);          //是否绘制轴上的网格线
                                // The axis spans 0 to the number of labels with granularity 1.
                                // Each category then takes one unit, and the labels are centred
                                // inside their unit to match the grouped bars.
                                xAxis.setLabelCount(mLabels.size());
                                xAxis.setCenterAxisLabels(true);        //设置标签居中
                                xAxis.setValueFormatter(new IndexAxisValueFormatter(mLabels));
                                xAxis.setAxisMinimum(0f);
                                xAxis.setTypeface(Typeface.DEFAULT_BOLD);
                                xAxis.setAxisMaximum(mLabels.size());

                                XAxis xAxis2 = shareBar.getXAxis();
                                xAxis2.setGranularity(1f);
                                // The share chart keeps the 9f phone text size even on tablets,
                                // unlike barChart.
                                xAxis2.setTextSize(9f);      //设置轴标签的大小
                                xAxis2.setTextColor(Color.parseColor("#393939"));
                                xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
                                xAxis2.setDrawAxisLine(false);           //设置x轴不显示线
                                xAxis2.setDrawGridLines(false);          //是否绘制轴上的网格线
                                xAxis2.setLabelCount(mLabels.size());
                                xAxis2.setCenterAxisLabels(true);        //设置标签居中
                                xAxis2.setValueFormatter(new IndexAxisValueFormatter(mLabels));
                                xAxis2.setAxisMinimum(0f);
                                xAxis2.setTypeface(Typeface.DEFAULT_BOLD);
                                xAxis2.setAxisMaximum(mLabels.size());

                                YAxis leftAxis = barChart.getAxisLeft();
                                leftAxis.setTextColor(Color.parseColor("#393939"));          //左y轴的值的字体颜色
                                leftAxis.setDrawAxisLine(false);          //设置y在画布轴不显示线
                                // Forcing six labels splits 0 to max into five equal steps.
                                // Rounding max to a multiple of 5 keeps the steps whole numbers,
                                // for example 0, 5, … 25.
                                leftAxis.setLabelCount(6,true);
                                if (leftNum != null) {
                                    int max = 0;
                                    int min = leftNum.get(0);

                                    // 最大值向上取整到5的倍数
                                    for (Integer integer : leftNum) {
                                        if(integer > max){
                                            // Each value larger than the current max replaces it,
                                            // rounded up to a multiple of 5. For [23, 24], 23 sets
                                            // max to 25 and 24 is not larger than 25, so max stays
                                            // 25. A value already divisible by 5 is kept as it is.
                                            max =  integer % 5d == 0d ? integer: (integer / 5 + 1) *5;
                                            Log.d("TAG", "onResponse44433: " + max);
                                        }

                                        if (integer < min) {
                                            min = integer % 5 == 0 ? integer : (integer / 5 + 1) * 5;
                                        }
                                    }
                                    leftAxis.setAxisMaximum(max);
                                    leftAxis.setAxisMinimum(0f);
                                }

                                leftAxis.setStartAtZero(true);
                                leftAxis.setDrawZeroLine(true);
                                leftAxis.setDrawGridLines(true);
                                // Tablets get 20f dashes and 20f gaps, and other devices get 10f.
                                leftAxis.enableGridDashedLine(SQDeviceInfoUtil.is1500pxPad(ReadReportIndexActivity.this) ?20f: 10f, SQDeviceInfoUtil.is1500pxPad(ReadReportIndexActivity.this) ? 20f: 10f, 0f);
                                leftAxis.setGranularityEnabled(true);

                                YAxis rightAxis = barChart.getAxisRight();
                                rightAxis.setTextColor(Color.parseColor("#393939"));          //右y轴的值的字体颜色
                                rightAxis.setDrawAxisLine(false);          //设置y在画布轴不显示线
                                rightAxis.setLabelCount(6,true);
                                if (rightNum != null) {
                                    int max1 = 0;
                                    // Same rounding as the left axis, applied to the minute
                                    // values, for the right axis.
                                    int min1 = rightNum.get(0);

                                    for (Integer integer : rightNum) {
                                        if(integer > max1){
                                            max1 = integer % 5d == 0 ? integer: (integer / 5 + 1) * 5;
                                        }

                                        if (integer < min1) {
                                            min1 = integer % 5 == 0 ? integer : (integer / 5 + 1) * 5;
                                        }

                                    }
                                    rightAxis.setAxisMaximum(max1);
                                    rightAxis.setAxisMinimum(0f);
                                }

                                rightAxis.setStartAtZero(true);
                                rightAxis.setDrawGridLines(true);
                                rightAxis.setDrawZeroLine(true);
                                rightAxis.setTextSize(SQDeviceInfoUtil.is1500pxPad(ReadReportIndexActivity.this) ?16f: 9f);
                                rightAxis.enableGridDashedLine(SQDeviceInfoUtil.is1500pxPad(ReadReportIndexActivity.this) ?20f: 10f, SQDeviceInfoUtil.is1500pxPad(ReadReportIndexActivity.this) ? 20f: 10f, 0f);
                                rightAxis.setGranularityEnabled(true);

                                // Extra padding keeps the rotated or long axis labels from being
                                // clipped at the chart edges.
                                barChart.setExtraLeftOffset(15);
                                barChart.setExtraRightOffset(15f);
                                barChart.setExtraBottomOffset(15f);

                                // Left axis of the share chart, with the same range rule as
                                // barChart. Its grid dashes are always 10f.
                                YAxis leftAxis2 = shareBar.getAxisLeft();
                                leftAxis2.setTextColor(Color.parseColor("#393939"));          //左y轴的值的字体颜色
                                leftAxis2.setDrawAxisLine(false);          //设置y在画布轴不显示线
                                leftAxis2.setLabelCount(6,true);
                                if (leftNum != null) {
                                    int max2 = 0;
                                    int min2 = leftNum.get(0);

                                    for (Integer integer : leftNum) {
                                        if(integer > max2){
                                            max2 = integer % 5d == 0 ? integer : (integer / 5 + 1) * 5;
                                            Log.d("TAG", "onResponse44433: " + max2);
                                        }

                                        if (integer < min2) {
                                            min2 = integer % 5 == 0 ? integer : (integer / 5 + 1) * 5;
                                        }
                                    }
                                    leftAxis2.setAxisMaximum(max2);
                                    leftAxis2.setAxisMinimum(0f);
                                }

                                leftAxis2.setStartAtZero(true);
                                leftAxis2.setDrawZeroLine(true);
                                leftAxis2.setDrawGridLines(true);
                                leftAxis2.enableGridDashedLine(10f, 10f, 0f);
                                leftAxis2.setGranularityEnabled(true);

                                // Right axis of the share chart, ranged from rightNum like
                                // barChart's right axis.
                                YAxis rightAxis2 = shareBar.getAxisRight();
                                rightAxis2.setTextColor(Color.parseColor("#393939"));          //右y轴的值的字体颜色
                                rightAxis2.setDrawAxisLine(false);          //设置y在画布轴不显示线
                                rightAxis2.setLabelCount(6,true);
                                if (rightNum != null) {
                                    int max3 = 0;
                                    int min3 = rightNum.get(0);

                                    for (Integer integer : rightNum) {
                                        if(integer > max3){
                                            max3 =  integer % 5d == 0 ? integer : (integer / 5 + 1) * 5;
                                        }

                                        if (integer < min3) {
                                            min3 = integer % 5 == 0 ? integer : (integer / 5 + 1) * 5;
                                        }

                                    }
                                    rightAxis2.setAxisMaximum(max3);
                                    rightAxis2.setAxisMinimum(0f);
                                }

                                rightAxis2.setStartAtZero(true);
                                rightAxis2.setDrawGridLines(true);
                                rightAxis2.setDrawZeroLine(true);
                                rightAxis2.setTextSize(9f);
                                rightAxis2.enableGridDashedLine(SQDeviceInfoUtil.is1500pxPad(ReadReportIndexActivity.this) ?20f: 10f, SQDeviceInfoUtil.is1500pxPad(ReadReportIndexActivity.this) ? 20f: 10f, 0f);
                                rightAxis2.setGranularityEnabled(true);

                                shareBar.setExtraLeftOffset(15);
                                shareBar.setExtraRightOffset(15f);
                                shareBar.setExtraBottomOffset(15f);

                                // The marker gets the padded leftNum and rightNum lists and the
                                // labels, so it can show the count and minutes of the tapped
                                // category. It is attached to barChart only.
                                BarChartMarkView mv = new BarChartMarkView(ReadReportIndexActivity.this, xAxis.getValueFormatter(), mLabels, leftNum, rightNum);
                                mv.setChartView(barChart);
                                barChart.setMarker(mv);
                            }

                        }
                    }else {
                        // A 2000 ms toast shows the server's message for a non-success result.
                        CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network failure leaves the views unfilled and only shows a toast.
                if (!isFinishing() && !isDestroyed()) {
                    dialog.dismiss();
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }

    /**
     * Builds or refreshes the two data sets from list and list2 and groups them into pairs. It
     * then sets the display options of both charts.
     */
    private void setData() {
        BarDataSet set1, set2;
        // The refresh branch expects two data sets at indexes 0 and 1, as built by the else
        // branch. The same BarData is shared with shareBar, so notifying shareBar is enough to
        // refresh it too.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(list);
            set2.setValues(list2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
            shareBar.getData().notifyDataChanged();
            shareBar.notifyDataSetChanged();
        } else {
            // Read counts are drawn against the left axis and read minutes against the right axis,
            // each with its own gradient.
            set1 = new BarDataSet(list, "累计阅读次数(次)");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setGradientColor(Color.parseColor("#ffffcd7f"), Color.parseColor("#fffa6b0b"));
            set2 = new BarDataSet(list2, "累计阅读时长(分钟)");
            set2.setGradientColor(Color.parseColor("#fffff5aa"), Color.parseColor("#ffffd413"));
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            // A single BarData object goes into both charts, so any later change to it shows in
            // both.
            BarData mBarData = new BarData(set1, set2);
            mBarData.setValueFormatter(new LargeValueFormatter());
            barChart.setData(mBarData);
            shareBar.setData(mBarData);
        }
        // Highlight alpha 0 hides the highlight overlay on tapped bars. Value labels are turned
        // off because the marker shows the numbers instead.
        set1.setHighLightAlpha(0);
        set1.setDrawValues(false);
        set2.setHighLightAlpha(0);
        set2.setDrawValues(false);
        // Group width = 2 × (0.2 bar + 0 space) + 0.6 group space = 1.0. This matches the one-unit
        // category width on the x axis, so groupBars starting at 0 fills each unit from x to x +
        // 1.
        barChart.getBarData().setBarWidth(0.2f);
        barChart.groupBars(0f, 0.6f, 0f);
        barChart.invalidate();
        barChart.getLegend().setEnabled(false);
        // Setting both the maximum and the minimum to 4 fixes the view at four categories; with
        // more, the user drags to scroll. Scaling is turned off further down.
        barChart.setVisibleXRangeMaximum(4);
        barChart.setVisibleXRangeMinimum(4);

        shareBar.getBarData().setBarWidth(0.2f);
        shareBar.groupBars(0f, 0.6f, 0f);
        shareBar.invalidate();
        shareBar.getLegend().setEnabled(false);
        shareBar.setVisibleXRangeMaximum(4);
        shareBar.setVisibleXRangeMinimum(4);
        barChart.setDrawBorders(false);  //是否添加边框
        barChart.getDescription().setEnabled(false);
        barChart.setTouchEnabled(true); // 设置是否可以触摸
        barChart.setDragDecelerationFrictionCoef(0.9f);// 设置阻尼系数, 范围[0,1], 0表示立即停止, 1表示完全不会有阻尼效果, 会一直滑动下去.
        barChart.setDragEnabled(true);// 设置是否可以拖拽
        barChart.setScaleEnabled(false);// 设置是否可以缩放
        // Drag scrolls the chart without moving the highlight.
        barChart.setHighlightPerDragEnabled(false);

        shareBar.setDrawBorders(false);  //是否添加边框
        shareBar.getDescription().setEnabled(false);
        shareBar.setTouchEnabled(true); // 设置是否可以触摸
        shareBar.setDragDecelerationFrictionCoef(0.9f);// 设置阻尼系数, 范围[0,1], 0表示立即停止, 1表示完全不会有阻尼效果, 会一直滑动下去.
        shareBar.setDragEnabled(true);// 设置是否可以拖拽
        shareBar.setScaleEnabled(false);// 设置是否可以缩放
        shareBar.setHighlightPerDragEnabled(false);
    }

    /**
     * Encodes the link into a bitmap the size of the QR view at that moment and shows it. Nothing
     * happens if the view was not bound.
     */
    private void setQRCode(String url) {
        if (ivQrcode != null){
            Bitmap bitmap = ZXingUtils.createQRCodeBitmap(url, ivQrcode.getWidth(), ivQrcode.getHeight(), "UTF-8", "H", "1", Color.BLACK, Color.TRANSPARENT);
            ivQrcode.setImageBitmap(bitmap);
        }

    }

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Passes false on resume and true on pause, switching between the two flag sets of
        // setStatusBarTextColor.
        setStatusBarTextColor(false);
    }

    //设置状态栏文字颜色（Android 6.0及以上）
    public void setStatusBarTextColor(boolean darkMode){
        // These system UI flags only take effect from API 23, so older versions are skipped.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            View decorView=getWindow().getDecorView();
            if(decorView!=null){
                decorView.getSystemUiVisibility();
                decorView.setSystemUiVisibility(darkMode ? 0x00002400: 0x00000400);
            }
        }
    }


    /**
     * 获取屏幕宽度- 像素单位
     *
     * @param context 上下文
     * @return 宽度   px
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display metrics, so the result is the full display width in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    //获取ImageView中的图片在View坐标系中的Rect
    public static Rect getImageDisplayRect(ImageView imageview) {
        // values[0] and values[4] are the matrix's x and y scale factors. The ImageView must hold
        // a drawable, because its intrinsic size is read.
        Matrix matrix = imageview.getImageMatrix();
        float[] values = new float[10];
        matrix.getValues(values);
        Drawable drawable = imageview.getDrawable();
        float origW = (float) drawable.getIntrinsicWidth();
        float origH = (float) drawable.getIntrinsicHeight();
        // The scaled size is centred within the intrinsic size. A width of 200 at scale 0.5 gives
        // actW = 100, left = 50 and right = 150.
        int actW = (int) (values[0] * origW);
        int actH = (int) (values[4] * origH);
        int actLeft = (int) ((origW - actW) / 2f);
        int actTop = (int) ((origH - actH) / 2f);
        Rect actRect = new Rect();
        actRect.left = actLeft;
        actRect.top = actTop;
        actRect.right = actRect.left + actW;
        actRect.bottom = actRect.top + actH;

        return actRect;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        setStatusBarTextColor(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The Wx share and XHS save actions both need a network check first. read_btn switches the
     * home screen to the reading tab through EventBus and closes this screen.
     */
    @OnClick({R.id.alert_iv, R.id.read_btn, R.id.share_btn, R.id.invent_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alert_iv:
                // Toggles the tip panel and its mark together. dispatchTouchEvent leaves them
                // alone for touches on alertIv, so this toggle is the only thing that changes them
                // for such touches.
                if (markIv.getVisibility() == View.GONE) {
                    markIv.setVisibility(View.VISIBLE);
                    tipRl.setVisibility(View.VISIBLE);
                } else {
                    markIv.setVisibility(View.GONE);
                    tipRl.setVisibility(View.GONE);
                }
                break;
            case R.id.invent_btn:
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    // true selects invite mode, so the sheet sends a web link instead of the
                    // report image.
                    showSimpleBottomSheetGrid(true);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            case R.id.read_btn:
                EventBus.getDefault().post(new HomeNavigateEvent(QDMainActivity.Companion.getREAD_TAB_INDEX(), false));
                finish();
                break;
            case R.id.share_btn:
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    sharePhoto();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any child handles the touch. A press outside alertIv hides the tip, and a
        // press on alertIv goes on to onClick, which toggles it.
        if(ev.getAction() == MotionEvent.ACTION_DOWN ){
            if (!inRangeOfView(alertIv, ev)) {
                markIv.setVisibility(View.GONE);
                tipRl.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the event's x and y with the view's screen bounds, edges included.
     */
    private boolean inRangeOfView(View view, MotionEvent ev){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view.getHeight()));
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to type. A null type gives only the timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void sharePhoto() {
        // The cache is built first, then read after 100 ms on the main thread, and destroyed once
        // the sheet is open. shareWxImg can rebuild it later if needed.
        shareLayout.setDrawingCacheEnabled(true);
        shareLayout.buildDrawingCache();
        mHandler.postDelayed(() -> {
            image = shareLayout.getDrawingCache();
            showSimpleBottomSheetGrid(false);
            shareLayout.destroyDrawingCache();
        }, 100);
    }

    private void showSimpleBottomSheetGrid(boolean flag) {
        // The delayed call from sharePhoto can fire after the activity has closed, so the sheet is
        // not created then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Tags 0 and 1 choose between the two Wx targets: 0 passes false and 1 passes true. flag
        // decides between the link invite and the image share. Tag 2 saves to the gallery and tag
        // 3 shares to XHS. The callback returns a value, null here.
        QMUIBottomSheet bottomSheet = ShareBottomSheetKt.createShareBottomSheet(this, tag -> {
            switch (tag) {
                case 0:
                    if(flag){
                        inventWx(false);
                    }else {
                        shareWxImg(false);
                    }
                    break;
                case 1:
                    if (flag) {
                        inventWx(true);
                    } else {
                        shareWxImg(true);
                    }
                    break;
                case 2:
                    saveLocal();
                    break;
                case 3:
                    shareRedBook();
                    break;
                default:
                    break;
            }
            return null;
        });

        if (bottomSheet != null) {
            bottomSheet.show();
        }
    }

    public void inventWx(boolean isShare) {
        // isShare is sent as 1 or 0 to pick the Wx target, together with a fixed link, title and
        // description.
        SQShareToWxUtils.shareWebToWx(this, isShare ? 1 : 0, "https://share.example/page/unFollowNew.html", "", "快来测一测你认识多少字！", "最新科技！！用AI定制阅读内容，150小时认识3000字！");
    }


    public void shareWxImg(boolean flag) {
        // sharePhoto destroys the drawing cache after opening the sheet, so the bitmap may be gone
        // by now. In that case the cache is rebuilt and read again.
        if (image == null || image.isRecycled()) {
            shareLayout.buildDrawingCache();
            image = shareLayout.getDrawingCache();
        }
        SQShareToWxUtils.shareImageToWx(this, image, flag ? 1 : 0);
    }

    private Uri saveLocal() {
        // The share content is captured and composed into the report share image only once, then
        // reused until it is recycled.
        if (xhsImage == null || xhsImage.isRecycled()) {
            View shareContent = shareLayout.findViewById(R.id.shareContent);
            shareContent.buildDrawingCache();
            xhsImage = ShareBitmapCreator.INSTANCE.createReadReportShareImg(LayoutInflater.from(this), shareContent.getDrawingCache());
        }
        // Returns null when saving fails; the toast is shown only on success. shareRedBook relies
        // on this null to stop.
        Uri uri = SaveUtilsKt.saveBitmapToFile(xhsImage);
        if (uri != null) {
            CustomToast.showToast(this, "图片已保存到相册");
        }
        return uri;
    }

    private void shareRedBook() {
        // Saving comes first because the XHS share takes a file uri, so the user also sees the
        // saved-to-album toast.
        Uri imageUri = saveLocal();
        if (imageUri == null) return;

        SqShare.INSTANCE.shareImage(
                SharePlatform.XHS.INSTANCE,
                "reading_achievement",
                ShareImageContent.Companion.fromUri(imageUri, null, null)
        );
    }
}
