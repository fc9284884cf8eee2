/*
 * Shows the user's reading history and watched-video history on two switchable tabs, loads both
 * lists from the server, and reports how long a video was watched. onCreate reads the launch
 * extras, then initData sets up both RecyclerViews and requests the reading list through
 * testStart, while getVideo requests the video list. testStart and getVideo clear and refill the
 * backing lists (list and videoList) and then notify the adapters. Playing a video opens a dialog
 * that records startTime; closing it calls submitTime, which sends the elapsed time with the video
 * id stored in the id field.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.TitleAudioUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ccr.ratingbarlibrary.AchengRatingBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.base.BaseRecyclerAdapter;
import com.pelralia.melmenex.base.RecyclerViewHolder;
import com.pelralia.melmenex.bean.HistoryVideoBean;
import com.pelralia.melmenex.bean.NewMore;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.decorator.RecyclerViewSpacesItemDecoration;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.IPVideoDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity with two tab panes, bookLayout for reading history and videoLayout for video history;
 * the tab listeners show exactly one pane at a time, and itemLayout and moreLayout are swapped
 * according to whether the last load succeeded.
 */
public class MoreActivityV2 extends AppCompatActivity {
    @BindView(R.id.listview)
    RecyclerView mListView;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.book_layout)
    LinearLayout bookLayout;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;
    /**
     * Backing list for mAdapter; testStart clears and refills this list and then calls
     * notifyDataSetChanged on the adapter.
     */
    private ArrayList<NewMore> list = new ArrayList<>();
    /**
     * Adapter for reading-history rows in the item_more_v2 layout. Each row shows the read state,
     * a difficulty label, a star rating and cover art for one NewMore item.
     */
    private BaseRecyclerAdapter<NewMore> mAdapter = new BaseRecyclerAdapter<NewMore>(QDApplication.getContext(),
            list) {
        // Sets every view of a row on each call, because a recycled holder may still show the
        // previous item's text, colors and icons.
        @Override
        public void bindData(RecyclerViewHolder holder, int position, final NewMore item) {
            holder.setText(R.id.tvTitle, item.getTitle());
            holder.setText(R.id.tvTotalWord, item.getWordNum() + "个字");
            // The read flag selects the state label: 0 gives "未读" in blue, 1 or 2 gives "阅读中", and
            // 3 or more gives "已读". A negative flag matches no branch, so the label text is not
            // set on this call.
            if (item.getReadFlag() == 0) {
                holder.setText(R.id.tv_read_state, "未读");
                holder.setTextColor(R.id.tv_read_state, Color.parseColor("#5B80F4"));
            } else if (item.getReadFlag() > 2) {
                holder.setText(R.id.tv_read_state, "已读");
                holder.setTextColor(R.id.tv_read_state, ContextCompat.getColor(QDApplication.getContext(), R.color.color_1d3152));
            } else if (item.getReadFlag() > 0 && item.getReadFlag() < 3) {
                holder.setText(R.id.tv_read_state, "阅读中");
                holder.setTextColor(R.id.tv_read_state, ContextCompat.getColor(QDApplication.getContext(), R.color.color_43c9a6));
            }
            TextView newTV = holder.getView(R.id.tvNewWord);
            TextView totalTV = holder.getView(R.id.tvTotalWord);
            // Picks the difficulty label. Zero new words gives green "巩固". Otherwise the label is
            // green "合适" when there are at most 10 new words and at least one of these holds:
            // fascinate ≥ 1, at most 3 new words, or cognition rate ≥ 75. Every other case is red
            // "难". Examples: 8 new words, fascinate 0, rate 80 gives green; the same item with
            // rate 60 gives red; 12 new words is always red.
            if (item.getNewWord() == 0) {
                newTV.setText("巩固");
                newTV.setTextColor(ContextCompat.getColor(QDApplication.getContext(), R.color.color_43c9a6));
                newTV.setBackgroundResource(R.drawable.shape_label_green);
                totalTV.setTextColor(ContextCompat.getColor(QDApplication.getContext(), R.color.color_43c9a6));
                totalTV.setBackgroundResource(R.drawable.shape_label_green);
            } else if (item.getNewWord() <= 10 && (item.getFascinate() >= 1 || item.getNewWord() <= 3 || item.getCognitionRate() >= 75)) {
                newTV.setText(String.format("%s个生字(合适)", item.getNewWord()));
                newTV.setTextColor(ContextCompat.getColor(QDApplication.getContext(), R.color.color_43c9a6));
                newTV.setBackgroundResource(R.drawable.shape_label_green);
                totalTV.setTextColor(ContextCompat.getColor(QDApplication.getContext(), R.color.color_43c9a6));
                totalTV.setBackgroundResource(R.drawable.shape_label_green);
            } else {
                newTV.setText(String.format("%s个生字(难)", item.getNewWord()));
                newTV.setTextColor(ContextCompat.getColor(QDApplication.getContext(), R.color.color_ff4c4c));
                newTV.setBackgroundResource(R.drawable.shape_label_red);
                totalTV.setTextColor(ContextCompat.getColor(QDApplication.getContext(), R.color.color_ff4c4c));
                totalTV.setBackgroundResource(R.drawable.shape_label_red);
            }
            // The star bar reuses the read flag as its rating, so the stars grow with the same
            // value that picked the read-state label above.
            AchengRatingBar rb = ((AchengRatingBar) holder.getView(R.id.start_rt));
            rb.setRating(item.getReadFlag());
            ImageView ivCover = holder.getView(R.id.ivCover);
            TopLevelUtilsKt.loadCorne(ivCover, item.getCover(), 20, 5);
            // A non-null title audio selects the active voice icon; a null one shows the disabled
            // icon.
            if (item.getTitleAudio() != null) {
                ((ImageView) holder.getView(R.id.icVoice)).setImageResource(R.drawable.ic_res_voice);
            } else {
                ((ImageView) holder.getView(R.id.icVoice)).setImageResource(R.drawable.ic_list_title_sound_disable);
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_more_v2;
        }
    };

    @BindView(R.id.tag_book)
    RadioButton tagBook;
    @BindView(R.id.tag_video)
    RadioButton tagVideo;
    @BindView(R.id.video_listview)
    RecyclerView videoListView;

    /**
     * Backing list for videoAdapter; getVideo clears it and refills it from the "userGet" array.
     */
    private ArrayList<HistoryVideoBean> videoList = new ArrayList<>();
    /**
     * Adapter for video-history rows in the item_video layout. Each row shows a cover and a story
     * name, and its play button opens the video dialog.
     */
    private BaseRecyclerAdapter<HistoryVideoBean> videoAdapter = new BaseRecyclerAdapter<HistoryVideoBean>(QDApplication.getContext(),
            videoList) {
        @Override
        public void bindData(RecyclerViewHolder holder, int position, final HistoryVideoBean item) {
            // Glide.with(activity) ties the image load to this activity's lifecycle, so the load
            // is cleared when the activity is destroyed.
            Glide.with(MoreActivityV2.this)
                    .load(item.getCover())
                    .into((ImageView) holder.getView(R.id.image_iv));

            holder.setText(R.id.text_tv, item.getStoryName());

            ((ImageView) holder.getView(R.id.play_image)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the dialog before storing the item id. This works because submitTime
                    // reads the id field only when the dialog's cancel button is pressed, which
                    // happens after this assignment.
                    showIPVideoDialog(item.getStoryName(), item.getAddressUrlNew(), item.getScover(), item.getId());
                    id = item.getId();
                }
            });
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_video;
        }
    };

    private int pageSize = 16; // 分页大小
    private int currentPage = 1;  // 当前页 从1开始
    private int totalPage = 63;

    /**
     * Chosen by the "isMore" launch extra (default true). When true, the title is "历史记录" and
     * testStart calls schoolReadHistorylist; when false, the title is "最近阅读" and testStart calls
     * readhistorylist.
     */
    private boolean isMore = true;
    /**
     * Taken from the "sourceType" extra (default 1). It is sent to schoolReadHistorylist and
     * passed on to StoryIndexActivity.
     */
    private int sourceType = 1;

    /**
     * 设置标题文字左侧的图片
     */
    private void setTitleLeftDrawable(TextView v, String audioFile) {
        // With no view there is nothing to attach, so the method returns before setting a listener
        // or loading an icon.
        if (v == null) return;
        // The click listener is set whatever the value of audioFile; only the icon below depends
        // on whether audioFile is empty.
        v.setOnClickListener(view1 -> TitleAudioUtils.playAudio(MoreActivityV2.this, audioFile));
        Drawable drawable = ContextCompat.getDrawable(MoreActivityV2.this,
                TextUtils.isEmpty(audioFile) ? R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound);
        if (drawable == null) return;
        // setCompoundDrawables draws a drawable using the bounds it already has, so the bounds are
        // set to the drawable's minimum size first; without this step the icon may not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Starts the watch timer and opens the video dialog. The id parameter is not read here; the id
     * field set by the row click is what submitTime sends.
     */
    private void showIPVideoDialog(String title, String url, String cover, int id) {
        // Timestamp read by submitTime through watchTime; each new dialog overwrites it.
        startTime = System.currentTimeMillis();
        IPVideoDialog dialog = new IPVideoDialog(MoreActivityV2.this, title, url, cover);
        // Back presses and outside touches cannot close the dialog, so the cancel button is the
        // only way out, and every close therefore goes through submitTime.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog
                .setOnClickBottomListener(new IPVideoDialog.OnClickBottomListener() {
                    @Override
                    public void onCancelClick() {
                        // Releases the player before reporting, so playback stops as soon as the
                        // user closes the dialog; the time reported is measured from startTime up
                        // to this moment.
                        dialog.videoPlayer.release();
                        submitTime();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Epoch milliseconds set when a video dialog opens; it is the start point for the next
     * submitTime.
     */
    private long startTime;

    // 返回的是观看时长（毫秒）
    private long watchTime(long startTime, long endTime) {
        // Both instants are formatted to whole seconds and parsed back, so any milliseconds are
        // dropped before the difference is taken. Both steps use the device's default time zone,
        // so they agree. For example, 10:00:00.800 and 10:02:05.200 become 10:00:00 and 10:02:05,
        // a diff of 125000 ms, and the method returns that diff.
        SimpleDateFormat endSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endDate = endSimpleDateFormat.format(endTime);

        SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startDate = startSimpleDateFormat.format(startTime);

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endTimeData = formatter.parse(endDate);
            Date startTimeData = formatter.parse(startDate);
            Long diff = endTimeData.getTime() - startTimeData.getTime();
            Long day = diff / (24 * 60 * 60 * 1000);
            Long hour = diff / (60 * 60 * 1000) - day * 24;
            Long min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
            Long s = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            return diff;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails. The method then returns 0, so the report sends a watch
        // time of 0.
        return 0;
    }

    /**
     * Id of the last video whose play button was pressed. submitTime sends it, and it stays 0
     * until a row is clicked.
     */
    private int id;
    // 提交观看视频的时长
    private void submitTime() {
        // Sends one watch record: videoType is always "1", and watchTime is in milliseconds as
        // computed by watchTime, for example "125000" for a watch of two minutes five seconds.
        Map<String, String> map = new HashMap<>();
        long watchTime = watchTime(startTime, System.currentTimeMillis());

        map.put("videoType", String.valueOf(1));
        map.put("id", String.valueOf(id));
        map.put("watchTime", String.valueOf(watchTime));
        // A loading dialog covers the screen while the request runs; both callbacks dismiss it,
        // and a failure also shows the network-error toast.
        LoadingAlertDialog dialog = new LoadingAlertDialog(MoreActivityV2.this);
        dialog.show();
        ApiService.getInstance(QDApplication.getContext())
                .getUid("logV2/watchVideo", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        dialog.dismiss();
                        HttpResult mResult = new HttpResult(response.body());
                        mResult.isSuccess();
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        dialog.dismiss();
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * Sets up the screen. The steps must stay in this order: the layout is inflated, ButterKnife
     * binds the views, and only then are the extras read and the views and listeners configured.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_v2);
        // Fills all @BindView fields; any use of a bound view before this line would find it null.
        ButterKnife.bind(this);
        //沉浸式效果
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Both extras are read before initData runs, because testStart and the item-click listener
        // use isMore and sourceType.
        isMore = getIntent().getBooleanExtra("isMore", true);
        sourceType = getIntent().getIntExtra("sourceType", 1);
        tvTitle.setText(isMore ? "历史记录" : "最近阅读");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both lists load in parallel at startup. The reading list loads through testStart inside
        // initData, and the video list loads through getVideo.
        initData();
        getVideo();

        // Selecting a tab enlarges and highlights that tab (22dp, white text on the switch_label
        // background) and shrinks the other to 18dp gray on white. It then shows only the matching
        // pane. No data is reloaded.
        tagBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagBook.setBackgroundResource(R.drawable.switch_label);
                tagBook.setTextColor(Color.parseColor("#FFFFFF"));
                tagBook.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                tagVideo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tagVideo.setTextColor(Color.parseColor("#4D4D4D"));
                tagVideo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

                bookLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
            }
        });

        tagVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagVideo.setBackgroundResource(R.drawable.switch_label);
                tagVideo.setTextColor(Color.parseColor("#FFFFFF"));
                tagVideo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                tagBook.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tagBook.setTextColor(Color.parseColor("#4D4D4D"));
                tagBook.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

                bookLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
            }
        });

        // The refresh button reloads both lists only when the network is available. Offline, it
        // shows itemLayout, hides moreLayout and shows the error toast without making any request.
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    initData();
                    getVideo();
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }

    /**
     * The back key closes the activity. Any other key returns false, which tells the system the
     * event was not consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Loads the video history with an empty parameter map. On success it shows moreLayout and
     * hides itemLayout; on a failed result or a network error it does the reverse and shows a
     * toast.
     */
    private void getVideo() {
        LoadingAlertDialog dialog = new LoadingAlertDialog(MoreActivityV2.this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(this)
                .getUid("backgroundStoryVideo/userGetHistory", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // If the activity is finishing or destroyed when the response arrives, the
                        // layouts are toggled and the method returns without dismissing the dialog
                        // or parsing the result.
                        if (isFinishing() || isDestroyed()) {
                            itemLayout.setVisibility(View.INVISIBLE);
                            moreLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        dialog.dismiss();
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {

                            itemLayout.setVisibility(View.INVISIBLE);
                            moreLayout.setVisibility(View.VISIBLE);

                            // The result is re-serialized and parsed as a JSON object, and its
                            // "userGet" array provides the entries. Each element is turned back
                            // into a string and mapped to a HistoryVideoBean.
                            String str = httpResult.getResultStr().toString();
                            JSONObject object = JSONObject.parseObject(str);
                            JSONArray array = object.getJSONArray("userGet");
                            // Clearing first means a reload replaces the list rather than adding
                            // to it; an empty "userGet" array leaves the list empty.
                            videoList.clear();
                            for (int i = 0; i < array.size(); i++) {
                                HistoryVideoBean bean = JSON.parseObject(array.get(i).toString(),
                                        HistoryVideoBean.class);
                                videoList.add(bean);
                            }
                            videoAdapter.notifyDataSetChanged();
                        } else {
                            itemLayout.setVisibility(View.VISIBLE);
                            moreLayout.setVisibility(View.INVISIBLE);
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // If the activity is finishing or destroyed on failure, the method returns
                        // before touching the dialog, the layouts or the toast.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        dialog.dismiss();
                        itemLayout.setVisibility(View.VISIBLE);
                        moreLayout.setVisibility(View.INVISIBLE);
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * Configures both RecyclerViews and their click handling, starts the first reading-list
     * request and installs the pull-to-refresh handler. The refresh button calls it again, so
     * every step must be safe to repeat.
     */
    private void initData() {
        // Default layout params of MATCH_PARENT in both directions make each video row fill the
        // list's width and height unless the row layout sets its own size.
        videoListView.setLayoutManager(new LinearLayoutManager(QDApplication.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView
                        .LayoutParams.MATCH_PARENT);
            }
        });

        // Decorations are added only when none exist, because initData runs again on refresh and
        // each extra decoration would add another 12dp of spacing.
        if (videoListView.getItemDecorationCount() == 0) {
            videoListView.addItemDecoration(new RecyclerViewSpacesItemDecoration(YUtils.dip2px
                    (QDApplication.getContext(), 12)) {
            });
        }
        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {

            }
        });
        videoListView.setAdapter(videoAdapter);
        // Devices that SQDeviceInfoUtil reports as 1500px pads get a two-column grid; all other
        // devices get a single-column list whose rows match the parent width and wrap their
        // content height.
        if (SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext())) {
            mListView.setLayoutManager(new GridLayoutManager(QDApplication.getContext(), 2));
            if (mListView.getItemDecorationCount() == 0) {
                mListView.addItemDecoration(new GridSpacingItemDecoration(2, YUtils.dip2px
                        (QDApplication.getContext(), 12), false));
            }
        } else {
            mListView.setLayoutManager(new LinearLayoutManager(QDApplication.getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView
                            .LayoutParams.WRAP_CONTENT);
                }
            });
            if (mListView.getItemDecorationCount() == 0) {
                mListView.addItemDecoration(new RecyclerViewSpacesItemDecoration(YUtils.dip2px(QDApplication.getContext(),
                        12)) {
                });
            }
        }
        // Rows whose type text is "经典名著" open AlbumLevelActivity with the type "名著连载"; every other
        // row opens StoryIndexActivity with sourceType. Both routes pass readFrom "7" and a
        // ReadParcelable labeled "最近阅读".
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (list.get(pos).getTypeText().equals("经典名著")) {
                    startActivity(new Intent(QDApplication.getContext(), AlbumLevelActivity.class)
                            .putExtra("id", list.get(pos).getId())
                            .putExtra("more", false)
                            .putExtra("like", "")
                            .putExtra("readFrom", "7")
                            .putExtra("readParcelable", new ReadParcelable("最近阅读"))
                            .putExtra("type", "名著连载"));
                } else {
                    startActivity(new Intent(QDApplication.getContext(), StoryIndexActivity.class)
                            .putExtra("id", list.get(pos).getId())
                            .putExtra("more", false)
                            .putExtra("readFrom", "7")
                            .putExtra("sourceType", sourceType)
                            .putExtra("readParcelable", new ReadParcelable("最近阅读"))
                            .putExtra("like", ""));
                }
            }
        });
        // The adapter is attached before testStart, so the rows appear as soon as the request
        // refills the list.
        mListView.setAdapter(mAdapter);
        testStart();
        mPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout
                .OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            // A pull waits 2000 ms and then reloads. testStart calls finishRefresh on every
            // response and failure path, which ends the refresh animation.
            @Override
            public void onRefresh() {
                mPullRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        testStart();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Builds a two-button confirm dialog. The "是" button is wired as the negative button: it
     * dismisses the dialog, opens GoTestActivity and finishes this activity. The "否" positive
     * button only dismisses.
     */
    private void initDialog() {
        final CustomDialog dialog = new CustomDialog(MoreActivityV2.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog
                .setTitle("温馨提示")
                .setNegtive("是")
                .setPositive("否")
                .setMessage("是否放弃此次测字？")
                .setSingle(false)
                .setOnClickBottomListener(
                        new CustomDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                                startActivity(new Intent(MoreActivityV2.this, GoTestActivity.class));
                                finish();
                            }
                        })
                .show();
    }

    /**
     * Builds the same kind of dialog with a different message; here both buttons only dismiss it.
     */
    private void exitDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog
                .setTitle("温馨提示")
                .setNegtive("是")
                .setPositive("否")
                .setMessage("是否提前退出测字？")
                .setSingle(false)
                .setOnClickBottomListener(
                        new CustomDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    /**
     * Requests the reading history, filters out entries of ten listed categories, and replaces the
     * shown rows with the rest.
     */
    private void testStart() {
        // isMore chooses the endpoint: schoolReadHistorylist with sourceType, or readhistorylist
        // with no parameters.
        if (isMore) {
            HashMap<String, String> map = new HashMap<>();
            map.put("sourceType", String.valueOf(sourceType));
            ApiService.getInstance(MoreActivityV2.this)
                    .getUid("artilceList/schoolReadHistorylist", map)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            HttpResult httpResult = new HttpResult(response.body());
                            if (httpResult.isSuccess()) {
                                // The local list shadows the field, which is why the field is
                                // reached through MoreActivityV2.this.list.
                                List<NewMore> list = JSON.parseArray(httpResult.getDataListStr(),
                                        NewMore.class);
                                // filterList starts as a copy of the response, and matching
                                // entries are removed from it while the loop walks the unchanged
                                // original, so removals do not shift the loop index.
                                List<NewMore> filterList = new ArrayList<>();
                                if (list != null) {
                                    filterList.addAll(list);
                                }
                                // A null or empty response leaves the rows already shown in place
                                // instead of clearing them.
                                if (list != null && list.size() > 0) {
                                    MoreActivityV2.this.list.clear();
                                    for (int i = 0; i < list.size(); i++) {
                                        // For example, a response of A typed "经典名著" and B typed
                                        // "科普" shows only A. remove(Object) drops the first
                                        // element of filterList that equals the matched entry.
                                        if (list.get(i).getTypeText().equals("科普") ||
                                                list
                                                        .get(i).getTypeText().equals("新闻") ||
                                                list
                                                        .get(i).getTypeText().equals("笑话") ||
                                                list
                                                        .get(i).getTypeText().equals("恐龙") ||
                                                list
                                                        .get(i).getTypeText().equals("自然") ||
                                                list
                                                        .get(i).getTypeText().equals("经济") ||
                                                list
                                                        .get(i).getTypeText().equals("历史") ||
                                                list
                                                        .get(i).getTypeText().equals("健康") ||
                                                list
                                                        .get(i).getTypeText().equals("社会常识") ||
                                                list
                                                        .get(i).getTypeText().equals("文学")) {
                                            filterList.remove(list.get(i));
                                        }
                                    }
                                    MoreActivityV2.this.list.addAll(filterList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(),
                                        2000);
                            }
                            // The refresh is ended on both the success and the error path, so a
                            // pull never stays spinning.
                            mPullRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                            mPullRefreshLayout.finishRefresh();
                        }
                    });
        } else {
            // Same handling as the branch above, except that no sourceType is sent to this
            // endpoint.
            HashMap<String, String> map = new HashMap<>();
            ApiService.getInstance(MoreActivityV2.this)
                    .getUid("artilceList/readhistorylist", map)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            HttpResult httpResult = new HttpResult(response.body());
                            if (httpResult.isSuccess()) {
                                List<NewMore> list = JSON.parseArray(httpResult.getDataListStr(),
                                        NewMore.class);
                                List<NewMore> filterList = new ArrayList<>();
                                if (list != null) {
                                    filterList.addAll(list);
                                }
                                // As above, an empty or null response keeps the current rows.
                                if (list != null && list.size() > 0) {
                                    MoreActivityV2.this.list.clear();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getTypeText().equals("科普") ||
                                                list.get(i).getTypeText().equals("新闻") ||
                                                list.get(i).getTypeText().equals("笑话") ||
                                                list.get(i).getTypeText().equals("恐龙") ||
                                                list.get(i).getTypeText().equals("自然") ||
                                                list.get(i).getTypeText().equals("经济") ||
                                                list.get(i).getTypeText().equals("历史") ||
                                                list.get(i).getTypeText().equals("健康") ||
                                                list.get(i).getTypeText().equals("社会常识") ||
                                                list.get(i).getTypeText().equals("文学")) {
                                            filterList.remove(list.get(i));
                                        }
                                    }
                                    MoreActivityV2.this.list.addAll(filterList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(),
                                        2000);
                            }
                            mPullRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                            mPullRefreshLayout.finishRefresh();
                        }
                    });
        }
    }

    /**
     * Resume and pause are reported to MobclickAgent in pairs so the analytics library can time
     * visits to this page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
