/*
 * Shows the user's two collections: collected articles in list/mAdapter and collected extended
 * articles in newList/mNewAdapter, both loaded from the server. onResume calls getData, which on
 * success refills list and then chains getNewData, so the visibility of the segment bar and
 * content layouts is decided only once both responses are in. The two tabs set the shared field
 * type, which getNewData reads to pick the visible layout. Tapping a collected article opens a
 * detail screen chosen by its type text. Tapping an extended article opens it directly for VIP
 * users; other users first get a trial check that leads to a parent class dialog or a reusable VIP
 * expiry dialog.
 */
package com.pelralia.melmenex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.TitleAudioUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.base.BaseRecyclerAdapter;
import com.pelralia.melmenex.base.RecyclerViewHolder;
import com.pelralia.melmenex.bean.NewMore;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.bean.TopArticleBean;
import com.pelralia.melmenex.decorator.RecyclerViewSpacesItemDecoration;
import com.pelralia.melmenex.dialog.ClassAlertDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint({"DefaultLocale", "NotifyDataSetChanged"})
public class CollectActivity extends AppCompatActivity {

    // Wraps mListView; its onRefresh waits, then calls getData, which stops the spinner in every
    // branch.
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout mPullRefreshLayout;
    // Wraps mNewListView; getNewData stops this spinner on success, on error and on failure.
    @BindView(R.id.new_pull_to_refresh)
    QMUIPullRefreshLayout mNewPullRefreshLayout;
    @BindView(R.id.listview)
    RecyclerView mListView;
    @BindView(R.id.new_listview)
    RecyclerView mNewListView;
    // Segment bar with the two tabs; getNewData sets its height to WRAP_CONTENT when extended
    // articles exist and to 0 when there are none, hiding the tabs.
    @BindView(R.id.cl_segment)
    LinearLayout clSegment;
    // Error view shown when getData fails or the retry finds no network, and hidden again on a
    // successful getData.
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.bu_Btn)
    TextView buBtn;
    @BindView(R.id.bu_Text)
    TextView buText;
    @BindView(R.id.han_Btn)
    TextView hanBtn;
    @BindView(R.id.han_Text)
    TextView hanText;
    // Background toggles between white with the error view and light grey with the loaded content.
    @BindView(R.id.collect_bg)
    RelativeLayout collectBg;
    @BindView(R.id.collect_layout)
    LinearLayout collectLayout;
    // Content container shown on a successful getData; inside it, getNewData picks one of
    // collectLayout, holderPlace (empty placeholder) or likeLayout.
    @BindView(R.id.collect_new_layout)
    LinearLayout collectNewLayout;
    @BindView(R.id.like_layout)
    LinearLayout likeLayout;
    @BindView(R.id.holder_place)
    LinearLayout holderPlace;

    @BindView(R.id.refresh_image)
    ImageView refreshImage;

    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    // 1 while the first tab (buBtn) is selected, 2 for the second tab (hanBtn); only the tab
    // listeners change it, and getNewData reads it to choose between the collected list and
    // likeLayout.
    private int type = 1;//判断点了哪个按钮

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        // Translucent status bar in light mode, so the status bar icons are drawn dark over the
        // page.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvTitle.setText("我的喜欢");

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // First tab: highlight buBtn and its underline, dim hanBtn, then reload through getData,
        // which also reloads the extended list because it chains getNewData.
        buBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                buBtn.setTextColor(Color.parseColor("#5EBDF7"));
                buText.setVisibility(View.VISIBLE);
                hanBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                hanBtn.setTextColor(Color.parseColor("#6D7278"));
                hanText.setVisibility(View.GONE);

                type = 1;
                getData();
            }
        });

        // Second tab: mirror styling, then reload only the extended list; with type 2, getNewData
        // shows likeLayout whenever that list is non-empty.
        hanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                buBtn.setTextColor(Color.parseColor("#6D7278"));
                buText.setVisibility(View.GONE);
                hanBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                hanBtn.setTextColor(Color.parseColor("#5EBDF7"));
                hanText.setVisibility(View.VISIBLE);

                type = 2;
                getNewData();
            }
        });

        // Overrides default params so rows built without their own params fill the list width.
        mListView.setLayoutManager(new LinearLayoutManager(QDApplication.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // Rows whose type text equals the classic-works label open AlbumLevelActivity with a
        // serialised type tag; all others open StoryIndexActivity with readFrom "10". Both carry
        // the "like" marker and a ReadParcelable naming this screen as the source.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if (list.get(pos).getTypeText().equals("经典名著")) {
                    startActivity(new Intent(QDApplication.getContext(), AlbumLevelActivity.class)
                            .putExtra("id", list.get(pos).getId())
                            .putExtra("more", false)
                            .putExtra("type", "名著连载")
                            .putExtra("readParcelable",new ReadParcelable("我的收藏"))
                            .putExtra("like", "like"));
                } else {
                    startActivity(new Intent(QDApplication.getContext(), StoryIndexActivity.class)
                            .putExtra("id", list.get(pos).getId())
                            .putExtra("more", false)
                            .putExtra("readFrom", "10")
                            .putExtra("readParcelable",new ReadParcelable("我的收藏"))
                            .putExtra("like", "like"));
                }
            }
        });

        // Adds 5 dp of item spacing, converted to pixels by dip2px.
        mListView.addItemDecoration(new RecyclerViewSpacesItemDecoration(YUtils.dip2px(QDApplication.getContext(), 5)) {
        });

        mListView.setAdapter(mAdapter);

        mPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // After a 2000 ms delay, getData reloads both lists; getData also ends the refresh
                // animation.
                mPullRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 2000);
            }
        });

        mNewListView.setLayoutManager(new LinearLayoutManager(QDApplication.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // newList is read at click time, so the position refers to the list as last refilled by
        // getNewData.
        mNewAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                TopArticleBean topArticleBean = newList.get(pos);
                // Non-VIP users trigger a server check of trial eligibility before anything opens;
                // VIP users go straight to onAdapterItemClick.
                if (!MySelfInfo.getInstance().isVip()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", SPManager.getUid(QDApplication.getContext()));
                    ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", map).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            HttpResult httpResult = new HttpResult(response.body());
                            if (httpResult.isSuccess()) {
                                // Prefixing "" turns a null result into the text "null", which
                                // does not equal "true" and so leads to the expiry dialog instead
                                // of throwing.
                                if (("" + httpResult.getResultStr()).equals("true")) {
                                    // A "true" trial answer leads to the parent class flow, not to
                                    // the article itself.
                                    getParentClassList();
                                } else {
                                    showVIPExpireDialog();
                                }
                            } else {
                                // A non-success response shows the server's own message.
                                CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    });
                } else {
                    onAdapterItemClick(topArticleBean);
                }
            }
        });

        // Spacing of 0 dp, so extended rows sit directly against each other.
        mNewListView.addItemDecoration(new RecyclerViewSpacesItemDecoration(YUtils.dip2px(QDApplication.getContext(), 0)) {
        });

        mNewListView.setAdapter(mNewAdapter);

        mNewPullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // After the same 2000 ms delay, getNewData reloads only the extended list.
                mNewPullRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getNewData();
                    }
                }, 2000);
            }
        });

        // Retry button on the error view: reloads only with a network connection; otherwise it
        // keeps the error state and shows the network error toast.
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    getData();
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    collectBg.setBackgroundColor(Color.WHITE);
                    collectNewLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }

    // The dialog is built once and kept in vipDialog; later calls only re-show it when it is
    // hidden, so the title keeps the nickname read on the first call. A null nickname becomes an
    // empty string through Objects.toString.
    private void showVIPExpireDialog() {
        if (vipDialog == null) {
            vipDialog = new CustomDialog(CollectActivity.this);
            // Not cancelable by back key or outside touch, so it closes only through one of its
            // two buttons.
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);

            vipDialog.setTitle("亲爱的" + java.util.Objects.toString(MySelfInfo.getInstance().getNickname(), ""))
                    .setNegtive("取消")
                    .setPositive("前往")
                    .showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识3000字！", "开通会员，继续阅读吧！")
                    .setSingle(false)
                    .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Dismissed before starting VIPActivity; the kept instance can be
                            // shown again on a later click.
                            vipDialog.dismiss();
                            startActivity(new Intent(QDApplication.getContext(), VIPActivity.class));
                        }

                        @Override
                        public void onNegtiveClick() {
                            vipDialog.dismiss();
                        }
                    }).show();
        } else {
            if (!vipDialog.isShowing()) {
                vipDialog.show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the event; every other key returns false without
        // calling super, so default key handling is skipped here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    // Lazily created by showVIPExpireDialog and reused for the activity's lifetime.
    private CustomDialog vipDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so both lists
        // are refetched each time the screen is shown.
        getData();
    }

    // Requests the collected articles with sourceType "1". On success it swaps the error view for
    // content, refills list and chains getNewData; on an error result or a failed call it shows
    // the error view, and getNewData is not called, so the extended list keeps its previous
    // contents.
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sourceType", "1");
        ApiService.getInstance(this).getUid("artilceList/userCollectionArticleList", map).enqueue(new Callback<JSONObject>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    itemLayout.setVisibility(View.INVISIBLE);
                    collectBg.setBackgroundColor(Color.parseColor("#F3F4F6"));
                    collectNewLayout.setVisibility(View.VISIBLE);

                    // The null and size checks cover an absent or empty data list; list is cleared
                    // either way, so an empty response leaves an empty collection.
                    List<NewMore> cachInfos = JSON.parseArray(result.getDataListStr(), NewMore.class);
                    // list is the object handed to mAdapter when it was constructed; it is
                    // refilled in place and the adapter is then notified.
                    list.clear();
                    if (cachInfos != null && cachInfos.size() > 0) {
                        list.addAll(cachInfos);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Called only here after list is filled, because getNewData reads list.size()
                    // to choose between collectLayout and holderPlace.
                    getNewData();
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    collectBg.setBackgroundColor(Color.WHITE);
                    collectNewLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
                mPullRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                itemLayout.setVisibility(View.VISIBLE);
                collectBg.setBackgroundColor(Color.WHITE);
                collectNewLayout.setVisibility(View.INVISIBLE);
                mPullRefreshLayout.finishRefresh();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    // Requests the collected extended articles with no parameters, refills newList, then sizes the
    // segment bar and sets the visibility of collectLayout, holderPlace and likeLayout from
    // newList, list and type.
    private void getNewData() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(this).getUid("artilceList/userCollectionExtendArticleList",
                map).enqueue(new Callback<JSONObject>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    List<TopArticleBean> newInfos = JSON.parseArray(result.getDataListStr(), TopArticleBean.class);
                    newList.clear();
                    if (newInfos != null && newInfos.size() > 0) {
                        newList.addAll(newInfos);
                        mNewAdapter.notifyDataSetChanged();
                    }
                    // Extended articles exist: the tabs are shown. With type 1, list decides; e.g.
                    // list empty and newList of 3 shows holderPlace, hiding collectLayout and
                    // likeLayout. With type 2, only likeLayout is shown.
                    if (newList.size() != 0 && newList != null) {
                        RelativeLayout.LayoutParams layoutParams =
                                (RelativeLayout.LayoutParams) clSegment.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        clSegment.setLayoutParams(layoutParams);
                        if (type == 1) {
                            likeLayout.setVisibility(View.INVISIBLE);
                            if (list.size() != 0 && list != null) {
                                collectLayout.setVisibility(View.VISIBLE);
                                holderPlace.setVisibility(View.INVISIBLE);
                            } else {
                                collectLayout.setVisibility(View.INVISIBLE);
                                holderPlace.setVisibility(View.VISIBLE);
                            }
                        } else {
                            collectLayout.setVisibility(View.INVISIBLE);
                            holderPlace.setVisibility(View.INVISIBLE);
                            likeLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No extended articles: the tab bar gets height 0, and whatever type is,
                        // list alone decides; e.g. type 2 with 4 collected items shows
                        // collectLayout.
                        RelativeLayout.LayoutParams layoutParams =
                                (RelativeLayout.LayoutParams) clSegment.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = 0;
                        clSegment.setLayoutParams(layoutParams);
                        likeLayout.setVisibility(View.INVISIBLE);
                        if (list.size() != 0 && list != null) {
                            collectLayout.setVisibility(View.VISIBLE);
                            holderPlace.setVisibility(View.INVISIBLE);
                        } else {
                            collectLayout.setVisibility(View.INVISIBLE);
                            holderPlace.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Unlike getData, an error result here shows the fixed network error text
                    // rather than the server message.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
                mNewPullRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                mNewPullRefreshLayout.finishRefresh();
            }
        });
    }

    // Filled by getData, displayed by mAdapter, and read by the row click handler and by
    // getNewData's visibility choice.
    private ArrayList<NewMore> list = new ArrayList<NewMore>();

    // Field initialisers run before onCreate, so the adapter is built with the application context
    // and bound to list from the start.
    private BaseRecyclerAdapter<NewMore> mAdapter = new BaseRecyclerAdapter<NewMore>(
            QDApplication.getContext(), list) {

        @SuppressLint({"ResourceType", "DefaultLocale"})
        @Override
        public void bindData(RecyclerViewHolder holder, int position, NewMore item) {
            holder.setText(R.id.type_tv, item.getTypeText());
            holder.setText(R.id.tv, item.getTitle());
            holder.setText(R.id.word_tv, item.getWordNum() + "个字");
            // readFlag 0 shows unread, 1 or 2 shows reading, 3 and above shows read; a negative
            // value matches no branch and leaves the text as it is.
            if (item.getReadFlag() == 0) {
                holder.setText(R.id.read_tv, "未读");
            } else if (item.getReadFlag() > 2) {
                holder.setText(R.id.read_tv, "已读");
            } else if (item.getReadFlag() > 0 && item.getReadFlag() < 3) {
                holder.setText(R.id.read_tv, "阅读中");
            }

            TextView textView = (TextView) holder.getView(R.id.level_tv);
            // Difficulty label: newWord 0 is easy; newWord up to 10 is suitable when fascinate is
            // at least 1, newWord is at most 3, or cognitionRate is at least 75; all else is hard.
            // E.g. newWord 8, fascinate 0, cognitionRate 80 gives suitable; with cognitionRate 60
            // it gives hard; newWord 12 is always hard.
            if (item.getNewWord() == 0) {
                textView.setText("易");
                textView.setTextColor(Color.parseColor("#008AF9"));
            } else if (item.getNewWord() <= 10 && (item.getFascinate() >= 1 || item.getNewWord() <= 3 || item.getCognitionRate() >= 75)) {
                textView.setText("合适");
                textView.setTextColor(Color.parseColor("#01B692"));
            } else {
                textView.setText("难");
                textView.setTextColor(Color.parseColor("#FF7448"));
            }
            RatingBar ratingBar = (RatingBar) holder.getView(R.id.start_rt);
            // The star count equals readFlag, e.g. readFlag 2 fills two stars.
            ratingBar.setRating(item.getReadFlag());
            ImageView imageView = (ImageView) holder.getView(R.id.iv);
            Glide.with(CollectActivity.this).load(item.getCover()).into(imageView);
            // Adds the speaker icon and audio playback to the title view of each bound row.
            setTitleLeftDrawable((TextView) holder.getView(R.id.tv), item.getTitleAudio());
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_more;
        }
    };

    // Filled by getNewData, displayed by mNewAdapter, and read by the extended row click handler.
    private ArrayList<TopArticleBean> newList = new ArrayList<>();

    private BaseRecyclerAdapter<TopArticleBean> mNewAdapter = new BaseRecyclerAdapter<TopArticleBean>(
            QDApplication.getContext(), newList) {

        @SuppressLint("ResourceAsColor")
        @Override
        public void bindData(RecyclerViewHolder holder, int position, TopArticleBean item) {
            holder.setText(R.id.title_text, item.getTitle());
            // Covers get 30 px rounded corners and are loaded at a fixed 402 by 226 pixels.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30)).override(402, 226);
            Glide.with(CollectActivity.this).load(item.getCover()).apply(options).into((ImageView) holder.getView(R.id.icon_image));
            // readStatus -1 shows unread, 0 shows read, any other value shows reading.
            if (item.getReadStatus() == -1) {
                holder.setText(R.id.icon_text, "未读");
            } else if (item.getReadStatus() == 0) {
                holder.setText(R.id.icon_text, "已读");
            } else {
                holder.setText(R.id.icon_text, "阅读中");
            }
            holder.setText(R.id.type_text, item.getArticleType());
            // The integer counts are appended to "" so they reach setText as strings.
            holder.setText(R.id.check_text, item.getReadNum() + "");
            holder.setText(R.id.like_text, item.getPraiseNum() + "");

            // myPraise 0 gives the grey text and plain icon, 1 the blue text and pressed icon;
            // other values leave the row's previous style.
            if (item.getMyPraise() == 0) {
                holder.setTextColor(R.id.like_text, Color.parseColor("#9D9D9D"));
                holder.setBackground(R.id.like_image, R.drawable.like_icon_png);
            } else if (item.getMyPraise() == 1) {
                holder.setTextColor(R.id.like_text, Color.parseColor("#37ABEE"));
                holder.setBackground(R.id.like_image, R.drawable.like_icon_pressed_png);
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_extend_article;
        }
    };

    private ClassAlertDialog classDialog;
    // Created once by showParentClassDialog and reused afterwards, keeping the data it was first
    // built with.
    private ParentClassDialog parentClassDialog;

    // Fetches parent class data after a positive trial check. When the call succeeds and
    // needShowParentClassDialog accepts the data, the parent class dialog is shown; otherwise, and
    // on a failed call, the VIP alert from DialogUtils is shown with the data, or with null on
    // failure.
    private void getParentClassList() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                // data may be null when parsing yields nothing; both later branches accept that.
                ParentClassData data = SQJSONUtils.parseObject(httpResult.getDataStr(), ParentClassData.class);
                if (data != null) {
                    data.getLink();
                }
                if (httpResult.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(data)) {
                    showParentClassDialog(data);
                } else {
                    DialogUtils.INSTANCE.showVipAlertDialog(CollectActivity.this, data, false, "我的收藏");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                DialogUtils.INSTANCE.showVipAlertDialog(CollectActivity.this, null, false, "我的收藏");
            }
        });

    }

    /**
     * 设置标题左侧的小喇叭
     */
    private void setTitleLeftDrawable(TextView tvTitle, final String url) {
        // Called from bindData for each row, so a null title view is simply skipped.
        if (tvTitle == null) {
            return;
        }

        // The click listener is set even when url is empty; the empty case changes only the icon.
        tvTitle.setOnClickListener(view -> TitleAudioUtils.playAudio(getApplicationContext(), url));

        // An empty or null url picks the disabled speaker icon, any other url the active one.
        Drawable start = ContextCompat.getDrawable(this, TextUtils.isEmpty(url)
                ? R.drawable.ic_list_title_sound_disable : R.drawable.ic_list_title_sound);

        if (start == null) {
            return;
        }

        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here to
        // its minimum size first.
        start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
        tvTitle.setCompoundDrawables(start, null, null, null);
    }

    /**
     * 适配器item点击事件
     */
    private void onAdapterItemClick(TopArticleBean item) {
        // Logs an analytics click event carrying the title, then opens ExtendArticleActivity with
        // the whole bean as the "data" extra.
        if (item == null) {
            return;
        }

        // 友盟埋点
        MobclickAgent.onEvent(QDApplication.getContext(), "Click_ReadingLibraryArticle", item.getTitle());

        Intent intent = new Intent(QDApplication.getContext(), ExtendArticleActivity.class);
        intent.putExtra("data", item);
        startActivity(intent);
    }

    // Guards first: no data, or a destroyed activity, which cannot host a new dialog window. An
    // existing dialog is re-shown if hidden and left alone if showing, so later calls ignore their
    // new data. With isMarketOrder 1 the market dialog from DialogUtils is shown and not stored,
    // so each call builds a new one.
    private void showParentClassDialog(ParentClassData data) {
        if (data == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (parentClassDialog != null && parentClassDialog.isShowing()) {
            return;
        }
        if (parentClassDialog != null && !parentClassDialog.isShowing()) {
            parentClassDialog.show();
            return;
        }
        if (data.getIsMarketOrder() == 1) {
            DialogUtils.INSTANCE.showParentMarketDialog(CollectActivity.this, data);
        } else {
            parentClassDialog = new ParentClassDialog(CollectActivity.this, data);
            // Button callbacks are set only when isAddTeacher is 0; otherwise the dialog is shown
            // without this listener.
            if (data.getIsAddTeacher() == 0) {
                // The add-teacher and save-image buttons call the dialog's own methods; close has
                // nothing to do here.
                parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
                    @Override
                    public void onAddTeacherClick() {
                        parentClassDialog.addTeacher();
                    }

                    @Override
                    public void onSaveImageClick() {
                        parentClassDialog.saveImage();
                    }

                    @Override
                    public void onCloseClick() {
                    }
                });
            }
            parentClassDialog.show();
        }
    }
}
