/*
 * Shows the daily reading report for one date: it fetches the report from the server, fills the
 * header views, and pages the report's articles into a list ten at a time. Each onResume fetches
 * two things: the dates that have reports (getDateData fills markDate), and the report for
 * currentTime, which defaults to today as yyyy-MM-dd. The date dialog builds a calendar marked
 * with markDate. Picking a day sets currentTime and year/month/day, and the finish button requests
 * that day's report. getReportData replaces dataArrayList and currentList and installs a new
 * adapter. Pull-to-refresh and load-more then rebuild currentList from the cached dataArrayList
 * through loadV2Data, so they need todayReadAdapter to exist first.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.TodayReadAdapter;
import com.pelralia.melmenex.bean.DailyReportArticleBean;
import com.pelralia.melmenex.bean.DailyReportBean;
import com.pelralia.melmenex.dialog.ButtomDialogView;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayReadReportActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.today_read_report_layout)
    LinearLayout todayReadReportLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.head_image)
    CircleImageView headImage;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.look_layout)
    LinearLayout lookLayout;
    @BindView(R.id.read_time_tv)
    AutofitTextView readTimeTv;
    @BindView(R.id.read_word_tv)
    AutofitTextView readWordTv;
    @BindView(R.id.record_title_tv)
    AutofitTextView recordTitleTv;
    @BindView(R.id.read_lv)
    NoScrollListView readLv;
    @BindView(R.id.close_image)
    LinearLayout closeImage;
    @BindView(R.id.ti_shi_layout)
    LinearLayout tiShiLayout;
    @BindView(R.id.read_bg)
    RelativeLayout readBg;
    /**
     * Date shown and preselected when the calendar dialog opens; starts as today and is
     * overwritten whenever a date of type 1 is chosen in the calendar.
     */
    private int year;
    private int month;
    private int day;
    private CalendarView calendarView;
    public LinearLayout leftDoubleImage;
    public LinearLayout leftSingleImage;
    public LinearLayout rightDoubleImage;
    public LinearLayout rightSingleImage;
    public TextView timeText;
    public ImageView finishImage;
    /**
     * Sent as readDate to getDailyReport. It is null until the first onResume, which sets it to
     * zero-padded yyyy-MM-dd; a calendar pick sets it to unpadded y-M-d.
     */
    public String currentTime;
    private Context context;
    private ButtomDialogView dialogView;
    /**
     * Bounds passed to setDisableStartEndDate, both in unpadded y.M.d form to match the calendar's
     * date strings.
     */
    private String startTime;
    private String endTime;
    public DailyReportBean dailyReportBean;
    public TodayReadAdapter todayReadAdapter;
    private SmartRefreshLayout pullToRefreshLayout;
    /**
     * 1-based page index. Page n covers indices (n-1)*10 through n*10-1 of dataArrayList.
     */
    private Integer currentPage = 1;
    /**
     * dataArrayList holds every article of the loaded report; currentList holds the prefix of it
     * that the adapter shows, and the adapter reads it directly.
     */
    public ArrayList<DailyReportArticleBean> dataArrayList = new ArrayList<>(); //总的数组
    public ArrayList<DailyReportArticleBean> currentList = new ArrayList<>(); //当前页面的数据
    /**
     * readDateList keeps the server's date strings in order; markDate keeps the same dates
     * converted by cancelZero so the calendar can mark them.
     */
    public ArrayList<Object> readDateList = new ArrayList<>(); //有阅读报告的日期
    /**
     * Computed once when the activity object is created, so "today" here stays fixed for the
     * activity's lifetime.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();//获取今日日期数组，0为年，1为月，2为日
    ArrayList<String> markDate = new ArrayList<String>();
    /**
     * Set to the last entry of readDateList when that list is non-empty; only assigned, not read,
     * in this class.
     */
    private String createTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_read_report);
        // Must follow setContentView so the bound fields resolve to views in this layout; every
        // listener below relies on them.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 初始化年月
        year = cDate[0];
        month = cDate[1];
        day = cDate[2];
        context = this;
        // 返回按钮
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(); // 查看其他日期阅读报告
            }
        });
        // 关闭提示语按钮
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing the height to 0 and making the layout invisible removes the hint and
                // its space. The cast assumes the parent is a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tiShiLayout.getLayoutParams();
                layoutParams.height = 0;
                tiShiLayout.setLayoutParams(layoutParams);
                tiShiLayout.setVisibility(View.INVISIBLE);
                //存取提示状态
                SharedPreferences sharedPreferences = getSharedPreferences("提示状态", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
                editor.putString("isShow", "no");
                editor.commit();//提交修改
            }
        });
        // 阅读文章列表点击
        readLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position>=currentList.size())
                    return; //点击无效，在“没有更多数据”的footview
                // Positions at or past the end of currentList belong to the footer added in
                // getReportData, so clicks there open nothing.
                DailyReportArticleBean item = currentList.get(position);
                // Opens the article with its id, more set to false and like set to an empty
                // string.
                Intent intent = new Intent(TodayReadReportActivity.this, StoryIndexActivity.class);
                startActivity(intent
                        .putExtra("id", item.getId())
                        .putExtra("more", false)
                        .putExtra("like", ""));
            }
        });
        // 上下拉刷新
        pullToRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_view);
        // Refresh reslices the cached dataArrayList instead of calling the server, so
        // finishRefresh can be called right after the synchronous reload.
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadV2Data();
                pullToRefreshLayout.finishRefresh(); //停止刷新
            }
        });
        // Load-more appends the next page of ten from the cached list; loadV2Data itself finishes
        // the load-more state or marks that there is no more data.
        pullToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreV2Data();
                pullToRefreshLayout.finishRefresh();
            }
        });

    }
    /**
     * 刷新
     */
    private void reloadV2Data() {
        // currentList is cleared before page 1 is refilled, so a refresh does not duplicate items.
        currentPage = 1;
        currentList.clear();
        loadV2Data(currentPage);
    }
    /**
     * 加载更多
     */
    private void loadMoreV2Data() {
        // Only the new page's slice is appended; earlier pages stay in currentList.
        currentPage += 1;
        loadV2Data(currentPage);
    }
    /**
     * The slice is computed from the currentPage field. Example with 23 articles: page 1 (maxItem
     * 10) adds 0–9, page 2 (maxItem 20) adds 10–19, and page 3 (maxItem 30, 23 ≤ 30) adds 20–22
     * and shows no more data. With exactly 10 articles, 10 > 10 is false, so page 1 adds all 10
     * and ends paging at once.
     */
    private void loadV2Data(int position) {
        Integer maxItem = currentPage * 10; //每页最多显示10条数据
        if (currentPage == 1 ) { //动态加载第一页数据
            if (dataArrayList.size() > maxItem)//数据多于一页，只添加前10条
            {
                for (int i = 0; i < maxItem; i++) {
                    DailyReportArticleBean item = dataArrayList.get(i);
                    currentList.add(item);
                }
                todayReadAdapter.notifyDataSetChanged();
                pullToRefreshLayout.finishLoadMore(true);//结束加载
            } else { //后面没有更多数据了
                for (int i = 0; i < dataArrayList.size(); i++) {
                    DailyReportArticleBean item = dataArrayList.get(i);
                    currentList.add(item);
                }
                todayReadAdapter.notifyDataSetChanged();
                pullToRefreshLayout.finishLoadMoreWithNoMoreData();;//没有更多数据字样，并不影响继续刷新
            }
        } else { //加载第2页以上数据
            if (dataArrayList.size() > maxItem) { //未全部加载完
                // If a further load-more arrives after the end, the start index is already past
                // the size, so the loop adds nothing.
                for (int i =  (currentPage - 1)*10; i < maxItem; i++) {
                    DailyReportArticleBean item = dataArrayList.get(i);
                    currentList.add(item);
                }
                todayReadAdapter.notifyDataSetChanged();
                pullToRefreshLayout.finishLoadMore(true);
            }else{ //全部加载完毕
                for (int i =  (currentPage - 1)*10; i < dataArrayList.size(); i++) {
                    DailyReportArticleBean item = dataArrayList.get(i);
                    currentList.add(item);
                }
                todayReadAdapter.notifyDataSetChanged();
                pullToRefreshLayout.finishLoadMoreWithNoMoreData();;//没有更多数据字样，并不影响继续刷新
            }
        }
    }
    public void showDateDialog() {
        // Each call inflates new content and a new ButtomDialogView and reassigns the dialog view
        // fields, so the listeners always act on the latest calendar.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_date, null);
        if (dialogView != null) {
            dialogView = null;
        }
        dialogView = new ButtomDialogView(this, contentView, false, false);
        dialogView.show(); //显示
        leftDoubleImage = contentView.findViewById(R.id.left_year_image); //上年按钮
        leftSingleImage = contentView.findViewById(R.id.left_month_image); //上月按钮
        rightDoubleImage = contentView.findViewById(R.id.right_year_image); //下年按钮
        rightSingleImage = contentView.findViewById(R.id.right_month_image); //下月按钮
        timeText = contentView.findViewById(R.id.time_text);//显示时间的文本
        calendarView = contentView.findViewById(R.id.calendar); //自定义日历控件
        finishImage = contentView.findViewById(R.id.finish_image); //完成按钮
        initToolbarClickListener();
        // Uses the last selected year and month, so reopening the dialog returns to the previously
        // picked date.
        timeText.setText(year + "年" + month + "月");
        // The disable start is the latest report date in markDate. Without any, it is one year
        // before today: the int subtraction cDate[0]-1 runs before string concatenation, so today
        // Y.M.D yields (Y-1).M.D.
        if (markDate.size() > 0) {
            startTime = markDate.get(markDate.size()-1);
        }else{
            startTime = cDate[0]-1+"."+cDate[1]+"."+cDate[2];
        }
        endTime = cDate[0]+"."+cDate[1]+"."+cDate[2];
        // The calendar takes unpadded dot-separated dates, which is why markDate is converted by
        // cancelZero before being passed to init.
        calendarView.setStartEndDate("2000.1", "2100.12")//范围
                .setDisableStartEndDate(startTime, endTime)//今天之前可选可以查看
                .setInitDate(year + "." + month)//日历初始日期
                .setSingleDate(year + "." + month + "." + day)//设置初始选中日期(单选)
                .init(markDate);//初始日历格式,并自定义标记背景
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Keeps the header text in step when the user pages the calendar by swipe or by
                // the toolbar buttons.
                timeText.setText(date[0] + "年" + date[1] + "月");
            }
        });

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                // Only dates whose type is 1 update the selection. Other taps leave currentTime,
                // year, month and day as they were.
                if (date.getType() == 1) {
                    timeText.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                    // Built without zero padding (e.g. 2020-3-5), unlike the yyyy-MM-dd value set
                    // in onResume; both forms are sent as readDate.
                    currentTime = date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2];
                    year = date.getSolar()[0];//当天日期需要
                    month = date.getSolar()[1];
                    day = date.getSolar()[2];
                }
            }
        });
    }
    private void initToolbarClickListener() {
        // The four toolbar buttons page the calendar one year or one month back or forward;
        // onPagerChanged then updates the header text.
        leftDoubleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastYear();
            }
        });
        leftSingleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });
        rightDoubleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextYear();
            }
        });
        rightSingleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });
        finishImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the report for currentTime and refreshes the marked dates. If no date
                // was picked, currentTime still holds the earlier value, so the same report is
                // reloaded.
                dialogView.dismiss();
                getReportData(currentTime);
                getDateData();
            }
        });
    }
    // 日期格式修改成2019-11-21 -> 2019.11.21，并去掉各段的前导零
    public String cancelZero(String strParam) {
        // Each dash-separated part loses at most one leading '0', e.g. "2019-03-05" becomes
        // "2019.3.5". The input needs at least three non-empty parts: an empty part fails in
        // substring(0, 1), and fewer parts fail when dateTemp[2] is read.
        String[] strTemp = strParam.split("-");
        String[] dateTemp = new String[strTemp.length];
        for (int loop = 0; loop < strTemp.length; loop++) {
            if (strTemp[loop].substring(0, 1).equals("0")) {
                dateTemp[loop] = strTemp[loop].substring(1, strTemp[loop].length());
            } else {
                dateTemp[loop] = strTemp[loop].substring(0, strTemp[loop].length());
            }
        }
        return dateTemp[0] + "." + dateTemp[1] + "." + dateTemp[2];
    }


    @Override
    protected void onResume() {
        // Runs on every return to the screen, so both the report dates and the current report are
        // fetched again each time.
        super.onResume();
        getDateData();
        // Only the first resume fills currentTime, with today's zero-padded date; later resumes
        // reload whatever date was last chosen.
        if (currentTime == null){
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            currentTime = String.valueOf(dateFormat.format(date));
            getReportData(currentTime);
        }else{
            getReportData(currentTime);
        }

    }


    /**
     * 显示有阅读报告日期，并标志
     */
    public void getDateData() {
        // Sends no parameters and requests the list of dates that have reports.
        Map<String, String> params = new HashMap<String, String>();
        ApiService
                .getInstance(this)
                .getUid("articleComprehension/getReadDate", params)
                .enqueue(new Callback<JSONObject>() {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult result = new HttpResult(
                                response.body());
                        // Both lists are cleared before refilling, so repeated calls from onResume
                        // and the finish button do not pile up duplicates.
                        if (result.isSuccess()) {
                            if (readDateList!=null)
                                readDateList.clear();
                            if (markDate!=null)
                                markDate.clear();
                            // Expects the result to be a JSON object whose readDateList array
                            // holds date strings.
                            JSONObject jsonObject = JSONObject.parseObject(result.getResultStr().toString());
                            JSONArray array = jsonObject.getJSONArray("readDateList");
                            readDateList.addAll(array);
                            int size = readDateList.size();
                            if (size>0){
                                createTime = (String) readDateList.get(size-1); //列表中最后一个阅读日期
                            }

                            // The unchecked cast assumes each element is a String; markDate ends
                            // up in the same order as readDateList.
                            for (String s : (ArrayList<String>) (ArrayList) readDateList) {
                                markDate.add(cancelZero(s));
                            }

                        } else {
                            CustomToast.showToast(QDApplication.getContext(),
                                    result.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * 加载阅读报告数据
     */
    public void getReportData(String currentTime) {
        // The loading dialog is shown before the request; both callbacks dismiss it unless the
        // activity is finishing or destroyed.
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("readDate", currentTime);
        ApiService
                .getInstance(this)
                .getUid("articleComprehension/getDailyReport", params)
                .enqueue(new Callback<JSONObject>() {

                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Returns early when the activity is going away, so no views are touched
                        // after it closes.
                        if (TodayReadReportActivity.this.isFinishing() || TodayReadReportActivity.this.isDestroyed())
                            return;
                        dialog.dismiss();
                        HttpResult result = new HttpResult(
                                response.body());
                        if (result.isSuccess()) {
                            //没有点击关闭，判断是否显示提示语
                            SharedPreferences sharedPreferences = getSharedPreferences("提示状态", Activity.MODE_PRIVATE);
                            // The default "yes" means the hint stays visible until the close
                            // button stores "no".
                            String content = sharedPreferences.getString("isShow", "yes");
                            if (!content.equals("yes")) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tiShiLayout.getLayoutParams();
                                layoutParams.height = 0;
                                tiShiLayout.setLayoutParams(layoutParams);
                                tiShiLayout.setVisibility(View.INVISIBLE);
                            }
                            // Both lists are emptied before the new report is parsed, so an
                            // earlier date's articles never mix with this one.
                            if (dataArrayList!=null)
                                dataArrayList.clear();

                            if (currentList!=null)
                                currentList.clear();

                            // The result string is mapped onto DailyReportBean, and the header
                            // views are filled from it.
                            dailyReportBean = JSON.parseObject(result.getResultStr(), DailyReportBean.class);
                            Glide.with(TodayReadReportActivity.this).load(dailyReportBean.getHeadImg()).into(headImage);
                            nameText.setText(dailyReportBean.getBabyName() + "    " + dailyReportBean.getBabyAge() + "岁");
                            recordTitleTv.setText(dailyReportBean.getReportDate() + "阅读总结");
                            readTimeTv.setText(dailyReportBean.getReadTime() + "");
                            readWordTv.setText(dailyReportBean.getReadWordNum() + "");
                            // When the report has no article list, dataArrayList stays empty and
                            // the list shows only the footer.
                            if (dailyReportBean.getDailyReportArticleList()!=null)
                                dataArrayList.addAll(dailyReportBean.getDailyReportArticleList());
                            View footer = LayoutInflater.from(TodayReadReportActivity.this).inflate(R.layout.read_footer_view, null);
                            // A footer is inflated on every response but added only when none
                            // exists, so repeated loads keep exactly one.
                            if (readLv.getFooterViewsCount() == 0){
                                readLv.addFooterView(footer); //如果没有添加footer，添加footer
                            }
                            // Fills the first page with the same slicing as page 1 in loadV2Data:
                            // at most the first ten articles.
                            if (dataArrayList.size() > 10) {
                                for (int i = 0; i < 10; i++) {
                                    DailyReportArticleBean item = dataArrayList.get(i);
                                    currentList.add(item);
                                }
                            } else { //后面没有更多数据了
                                for (int i = 0; i < dataArrayList.size(); i++) {
                                    DailyReportArticleBean item = dataArrayList.get(i);
                                    currentList.add(item);
                                }
                            }
                            // Resets paging so that the next load-more starts at page 2.
                            currentPage = 1;
                            // A new adapter wrapping currentList is installed each time;
                            // loadV2Data later changes currentList in place and notifies this
                            // adapter.
                            todayReadAdapter = new TodayReadAdapter(currentList, TodayReadReportActivity.this);
                            readLv.setAdapter(todayReadAdapter);
                        }else{
                            CustomToast.showToast(QDApplication.getContext(),
                                    result.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (TodayReadReportActivity.this.isFinishing() || TodayReadReportActivity.this.isDestroyed())
                            return;
                        dialog.dismiss();
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }


}
