/*
 * Shows two history lists on switchable tabs: articles the user has read and videos the user has
 * watched. onCreate reads isMore and sourceType from the launching Intent, then initData sets up
 * both RecyclerViews and loads articles through testStart, and getVideo loads videos. Each adapter
 * is built over a field list (list, videoList) that the network callbacks clear, refill and then
 * notify. Playing a video sets startTime and id; closing the player calls submitTime, which
 * reports the elapsed time. The refresh image reloads both lists, while pull-to-refresh reloads
 * only the articles.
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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

public class MoreActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    RecyclerView mListView;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;
    /**
     * Backing list for mAdapter; testStart replaces its contents in place, so the adapter always
     * reads this same instance.
     */
    private ArrayList<NewMore> list = new ArrayList<>();
    /**
     * Binds one article row: category, title, character count, reading state, difficulty label,
     * star rating, cover and a title-audio icon.
     */
    private BaseRecyclerAdapter<NewMore> mAdapter = new BaseRecyclerAdapter<NewMore>(QDApplication.getContext(), list) {
        @Override
        public void bindData(RecyclerViewHolder holder, int position, NewMore item) {
            holder.setText(R.id.type_tv, item.getTypeText());
            holder.setText(R.id.tv, item.getTitle());
            holder.setText(R.id.word_tv, item.getWordNum() + "个字");
            // readFlag 0 shows the unread label, 1 or 2 the in-progress label, and 3 or more the
            // read label. A negative value matches no branch, so a recycled row keeps its previous
            // text.
            if (item.getReadFlag() == 0) {
                holder.setText(R.id.read_tv, "未读");
            } else if (item.getReadFlag() > 2) {
                holder.setText(R.id.read_tv, "已读");
            } else if (item.getReadFlag() > 0 && item.getReadFlag() < 3) {
                holder.setText(R.id.read_tv, "阅读中");
            }
            TextView textView = holder.getView(R.id.level_tv);
            // Difficulty label. newWord 0 gives the blue review label. Otherwise, newWord must be
            // at most 10 and at least one of fascinate >= 1, newWord <= 3 or cognitionRate >= 75
            // must hold to get the green "N new characters" label. For example, newWord 6 with
            // cognitionRate 80 is green, newWord 6 with fascinate 0 and rate 60 is orange, and
            // newWord 12 is always orange.
            if (item.getNewWord() == 0) {
                textView.setText("巩固");
                textView.setTextColor(Color.parseColor("#008AF9"));
            } else if ((item.getFascinate() >= 1 || item.getNewWord() <= 3 || item.getCognitionRate() >= 75) && item.getNewWord() <= 10) {
                textView.setText(String.format("%s个生字(合适)", item.getNewWord()));
                textView.setTextColor(Color.parseColor("#01B692"));
            } else {
                textView.setText("难");
                textView.setTextColor(Color.parseColor("#FF7448"));
            }
            RatingBar ratingBar = holder.getView(R.id.start_rt);
            // The star count mirrors readFlag directly, so readFlag 2 shows two stars.
            ratingBar.setRating(item.getReadFlag());
            Glide.with(MoreActivity.this).load(item.getCover()).into((ImageView) holder.getView(R.id.iv));
            setTitleLeftDrawable(holder.getView(R.id.tv), item.getTitleAudio());
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_more;
        }
    };
    @BindView(R.id.book_layout)
    LinearLayout bookLayout;
    @BindView(R.id.tag_book)
    RadioButton tagBook;
    @BindView(R.id.tag_video)
    RadioButton tagVideo;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.video_listview)
    RecyclerView videoListView;
    /**
     * Backing list for videoAdapter; getVideo clears and refills it on each successful load.
     */
    private ArrayList<HistoryVideoBean> videoList = new ArrayList<>();
    /**
     * Id of the video whose play button was tapped last; submitTime sends it as the "id"
     * parameter.
     */
    private int id;
    /**
     * Binds one video row. Only the play button opens the player, because the item click listener
     * set in initData is empty.
     */
    private BaseRecyclerAdapter<HistoryVideoBean> videoAdapter = new BaseRecyclerAdapter<HistoryVideoBean>(QDApplication.getContext(), videoList) {
        @Override
        public void bindData(RecyclerViewHolder holder, int position, HistoryVideoBean item) {
            Glide.with(MoreActivity.this).load(item.getCover()).into((ImageView) holder.getView(R.id.image_iv));
            holder.setText(R.id.text_tv, item.getStoryName());
            ImageView playVideo = holder.getView(R.id.play_image);
            playVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showIPVideoDialog(item.getStoryName(), item.getAddressUrlNew(), item.getScover(),item.getId());
                    // The id is stored after the dialog is shown, but before the user can close
                    // it, so it is already set when onCancelClick runs submitTime.
                    id = item.getId();
                }
            });
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_video;
        }
    };
    /**
     * Makes the title tappable to play titleAudio and puts a sound icon to its left, using the
     * disabled icon when titleAudio is empty. The click listener is set in both cases.
     */
    private void setTitleLeftDrawable(TextView title, final String titleAudio) {
        if (title == null) {
            return;
        }
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TitleAudioUtils.playAudio(MoreActivity.this, titleAudio);
            }
        });
        Drawable drawable = ContextCompat.getDrawable(MoreActivity.this, TextUtils.isEmpty(titleAudio) ? R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound);
        if (drawable == null) {
            return;
        }
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the icon has zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        title.setCompoundDrawables(drawable, null, null, null);
    }
    private int pageSize = 16;//每页
    private int currentPage = 1;//第几页
    private int totalPage = 63;
    /**
     * Opens the video player and marks the watch start time. Making the dialog non-cancelable
     * stops the back key and outside taps from closing it without the onCancelClick path, which
     * releases the player, reports the time and dismisses.
     */
    private void showIPVideoDialog(final String title, final String url, String cover,final int id) {
        startTime = System.currentTimeMillis();
        final IPVideoDialog dialog = new IPVideoDialog(this, title, url, cover);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new IPVideoDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                // The player is released before the report is sent and the dialog is dismissed.
                dialog.videoPlayer.release();
                submitTime();
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Selects the history source: true uses the school history endpoint and its title, false the
     * plain read-history endpoint. Defaults to true when the Intent has no extra.
     */
    private boolean isMore = true;
    /**
     * Set when the player opens and read by submitTime when it closes.
     */
    private long startTime;

    // Returns the whole elapsed time, in milliseconds.
    private long watchTime(long start, long end) {
        // Formatting to whole seconds and parsing back drops the milliseconds, so the difference
        // is always whole seconds. For example, 10:00:05.900 to 10:02:17.100 gives 132000 ms: 0
        // days, 0 hours, 2 minutes and 12 s, so the method returns 132000. A parse failure returns
        // 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long
        // values format directly.
        String endTime = sdf.format(end);
        String startTime = sdf.format(start);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endDate = null;
        Date mstartTime = null;
        try {
            endDate = df.parse(endTime);
            mstartTime = df.parse(startTime);
            // This difference is the value returned.
            Long timeLong = endDate.getTime() - mstartTime.getTime();
            Long day = timeLong / (24 * 60 * 60 * 1000);
            Long hour = (timeLong / (60 * 60 * 1000) - day * 24);
            Long min = ((timeLong / (60 * 1000)) - day * 24 * 60 - hour * 60);
            Long s = (timeLong / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            return timeLong;
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Read from the Intent, with a default of 1. It is sent to the school history endpoint and
     * passed on to StoryIndexActivity.
     */
    private int sourceType = 1;
    /**
     * Reports one viewing: videoType is always "1", id is the last tapped video and watchTime is
     * in milliseconds rounded to whole seconds. For example, a 45-second view sends "45000". A
     * loading dialog covers the request, and the response does nothing beyond closing it.
     */
    private void submitTime() {
        Map<String, String> params = new HashMap<>();
        long time = watchTime(startTime, System.currentTimeMillis());
        params.put("videoType", String.valueOf(1));
        params.put("id",String.valueOf(id));
        params.put("watchTime", String.valueOf(time));
        final LoadingAlertDialog loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show();
        ApiService.getInstance(QDApplication.getContext()).getUid("logV2/watchVideo", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                loadingAlertDialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                httpResult.isSuccess();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                loadingAlertDialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
    /**
     * The extras must be read before initData, because testStart uses isMore and sourceType to
     * pick its endpoint.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        isMore = getIntent().getBooleanExtra("isMore", true);
        sourceType = getIntent().getIntExtra("sourceType", 1);
        // The title text follows isMore: one label for the history view and another for the
        // recent-reading view.
        tvTitle.setText(isMore ? "历史记录" : "最近阅读");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initData();
        getVideo();
        // The two tab listeners mirror each other. The selected tab gets the switch_label
        // background, white 22dip text and its layout shown; the other tab gets a white
        // background, grey 18dip text and its layout hidden. A style change must be made in both.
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
        // Retries both loads when the network is up. Otherwise it shows the same
        // itemLayout/moreLayout state that getVideo shows on failure.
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
     * The back key finishes the activity and is consumed. Any other key returns false without
     * calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return false;
        }
    }
    /**
     * Loads the video history with no request parameters. The result object's "userGet" array is
     * converted element by element into HistoryVideoBean.
     */
    private void getVideo() {
        final LoadingAlertDialog loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show();
        Map<String, String> params = new HashMap<>();
        ApiService.getInstance(MoreActivity.this).getUid("backgroundStoryVideo/userGetHistory", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Views and the dialog are touched only while the activity is alive, since the
                // response can arrive after the user has left.
                if (!isFinishing() && !isDestroyed()) {
                    loadingAlertDialog.dismiss();
                    final HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        itemLayout.setVisibility(View.INVISIBLE);
                        moreLayout.setVisibility(View.VISIBLE);
                        // getResultStr is converted to a string and parsed again, so a missing
                        // "userGet" key leaves jsonArray null.
                        JSONObject jsonObject = JSONObject.parseObject(httpResult.getResultStr().toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("userGet");
                        // Clearing before the refill makes a reload replace the list rather than
                        // append to it.
                        videoList.clear();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            HistoryVideoBean videoBean = JSON.parseObject(jsonArray.get(i).toString(), HistoryVideoBean.class);
                            videoList.add(videoBean);
                        }
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        itemLayout.setVisibility(View.VISIBLE);
                        moreLayout.setVisibility(View.INVISIBLE);
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                } else {
                    itemLayout.setVisibility(View.INVISIBLE);
                    moreLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Failure shows the error layout and a toast, but only while the activity is still
                // alive.
                if (!isFinishing() && !isDestroyed()) {
                    loadingAlertDialog.dismiss();
                    itemLayout.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }
    /**
     * Also called from the refresh image, so it can run more than once. Layout managers, listeners
     * and adapters are simply set again, while the spacing decorations are guarded so they are
     * added only once.
     */
    private void initData() {
        // Default child params are full width and full height for video rows. The article list
        // below uses wrap-content height.
        videoListView.setLayoutManager(new LinearLayoutManager(QDApplication.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            }
        });
        // Without this check, each refresh would add another 12dip spacing decoration, and the
        // gaps would grow.
        if (videoListView.getItemDecorationCount() == 0) {
            videoListView.addItemDecoration(new RecyclerViewSpacesItemDecoration(YUtils.dip2px(QDApplication.getContext(), 12)) {
            });
        }
        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View itemView, int pos) {

            }
        });
        videoListView.setAdapter(videoAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(QDApplication.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        if (mListView.getItemDecorationCount() == 0) {
            mListView.addItemDecoration(new RecyclerViewSpacesItemDecoration(YUtils.dip2px(QDApplication.getContext(), 12)) {
            });
        }
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Items of the classic-literature category open AlbumLevelActivity; all others
                // open StoryIndexActivity, which also receives sourceType. Both pass readFrom "7"
                // and an empty "like".
                if (list.get(pos).getTypeText().equals("经典名著")) {
                    startActivity(new Intent(QDApplication.getContext(), AlbumLevelActivity.class).putExtra("id", list.get(pos).getId()).putExtra("more", false).putExtra("like", "").putExtra("readFrom", "7").putExtra("readParcelable", new ReadParcelable("最近阅读")).putExtra("type", "名著连载"));
                } else {
                    startActivity(new Intent(QDApplication.getContext(), StoryIndexActivity.class).putExtra("id", list.get(pos).getId()).putExtra("more", false).putExtra("readFrom", "7").putExtra("sourceType",sourceType).putExtra("readParcelable", new ReadParcelable("最近阅读")).putExtra("like", ""));
                }
            }
        });
        mListView.setAdapter(mAdapter);
        // The first article load happens here, after the adapter is attached.
        testStart();
        mPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            // The reload starts 2000 ms after the pull. testStart's callbacks call finishRefresh
            // to stop the spinner.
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
     * A confirm dialog in which the negative button carries the "yes" label: it opens
     * GoTestActivity and finishes this screen. The positive ("no") button only dismisses.
     */
    private void initDialog() {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setTitle("温馨提示").setNegtive("是").setPositive("否").setMessage("是否放弃此次测字？").setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                customDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                customDialog.dismiss();
                startActivity(new Intent(MoreActivity.this, GoTestActivity.class));
                finish();
            }
        }).show();
    }
    /**
     * Same dialog setup with a different message. Both buttons only dismiss it.
     */
    private void exitDialog() {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setTitle("温馨提示").setNegtive("是").setPositive("否").setMessage("是否提前退出测字？").setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                customDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                customDialog.dismiss();
            }
        }).show();
    }
    /**
     * Loads article history. With isMore set, it calls the school endpoint with sourceType;
     * otherwise it calls readhistorylist with no parameters. Both branches apply the same category
     * filter.
     */
    private void testStart() {
        if (isMore) {
            Map<String, String> params = new HashMap<>();
            params.put("sourceType",String.valueOf(sourceType));
            ApiService.getInstance(this).getUid("artilceList/schoolReadHistorylist", params).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        // getDataListStr is parsed straight into NewMore objects, and it may yield
                        // null.
                        List<NewMore> list1 = JSON.parseArray(httpResult.getDataListStr(), NewMore.class);
                        List<NewMore> dataList = new ArrayList<>();
                        // A null or empty result leaves list and the adapter unchanged, so the old
                        // rows stay on screen.
                        if (null != list1 && list1.size() > 0) {
                            dataList.addAll(list1);
                            // list is cleared only after a non-empty result arrives, so a failed
                            // or empty reply never blanks the screen.
                            list.clear();
                            // Leave out articles of these categories
                            for (int i = 0; i < list1.size(); i++) {
                                // The loop walks list1 but removes from dataList, so removals
                                // never shift the index being read. For example, types [science,
                                // classics, news] leave only the classics item.
                                if (list1.get(i).getTypeText().equals("科普") || list1.get(i).getTypeText().equals("新闻") || list1.get(i).getTypeText().equals("笑话") || list1.get(i).getTypeText().equals("恐龙") || list1.get(i).getTypeText().equals("自然") || list1.get(i).getTypeText().equals("经济") || list1.get(i).getTypeText().equals("历史") || list1.get(i).getTypeText().equals("健康") || list1.get(i).getTypeText().equals("社会常识") || list1.get(i).getTypeText().equals("文学")) {
                                    // remove(Object) deletes the first element equal to this one.
                                    // dataList holds the same objects as list1, so the matching
                                    // entry is dropped.
                                    dataList.remove(list1.get(i));
                                }
                            }
                            list.addAll(dataList);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a non-success result the server's message is shown as the toast.
                        CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                    }
                    // finishRefresh runs in every outcome, including the first load, so the pull
                    // spinner never stays stuck.
                    mPullRefreshLayout.finishRefresh();
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);

                    mPullRefreshLayout.finishRefresh();
                }
            });
        } else {
            // Same handling as above, without the sourceType parameter.
            Map<String, String> params = new HashMap<>();
            ApiService.getInstance(this).getUid("artilceList/readhistorylist", params).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        // getDataListStr may also yield null here, which the next check handles.
                        List<NewMore> list1 = JSON.parseArray(httpResult.getDataListStr(), NewMore.class);
                        List<NewMore> dataList = new ArrayList<>();
                        if (null != list1 && list1.size() > 0) {
                            dataList.addAll(list1);
                            list.clear();
                            // Leave out articles of these categories
                            for (int i = 0; i < list1.size(); i++) {
                                if (list1.get(i).getTypeText().equals("科普") || list1.get(i).getTypeText().equals("新闻") || list1.get(i).getTypeText().equals("笑话") || list1.get(i).getTypeText().equals("恐龙") || list1.get(i).getTypeText().equals("自然") || list1.get(i).getTypeText().equals("经济") || list1.get(i).getTypeText().equals("历史") || list1.get(i).getTypeText().equals("健康") || list1.get(i).getTypeText().equals("社会常识") || list1.get(i).getTypeText().equals("文学")) {
                                    dataList.remove(list1.get(i));
                                }
                            }
                            // dataList keeps the server's order minus the filtered categories.
                            list.addAll(dataList);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a non-success result the server's message is shown as the toast.
                        CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                    }
                    // Ends the pull spinner in every outcome.
                    mPullRefreshLayout.finishRefresh();
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // A network failure leaves the current rows in place.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    mPullRefreshLayout.finishRefresh();
                }
            });
        }
    }
    /**
     * The onResume and onPause calls to MobclickAgent are paired so that the analytics page
     * session starts and ends with this activity.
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
