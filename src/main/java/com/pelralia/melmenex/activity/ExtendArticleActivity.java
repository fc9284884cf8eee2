/*
 * Shows one article as a scrollable list and lets the user toggle "like" and "praise" on it,
 * reload it, and finish reading it. onCreate reads the TopArticleBean passed in the intent, draws
 * the toggle states from it, starts two 30-second timers and calls getArticle. getArticle fetches
 * the article body, builds the list with a header and a finish footer, and restores the saved
 * scroll position. The two timers share the isLog flag, so reading time is reported every 30
 * seconds only while the user has scrolled recently. Tapping the footer sends a final read record
 * and opens the read report screen.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.AlbumDetailAdapter;
import com.pelralia.melmenex.adapter.ExtendContentAdapter;
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.TopArticleBean;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.DispUtil;
import com.pelralia.melmenex.utils.NewGlideUtil;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by ButterKnife.bind in onCreate, so none of the bound fields may be used
 * before that call. onItemClick is required by the implemented interface.
 */
public class ExtendArticleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.extend_content)
    ListView extendContent;
    @BindView(R.id.collect_image)
    ImageView collectImage;
    @BindView(R.id.collect_text)
    TextView collectText;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.extend_article_layout)
    LinearLayout extendArticleLayout;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.like_image)
    ImageView likeImage;
    @BindView(R.id.like_text)
    TextView likeText;
    /**
     * Set from the "data" intent extra in onCreate. Every click handler, timer and request uses
     * it, so the activity needs that extra to be a TopArticleBean.
     */
    private TopArticleBean topArticleBean;
    /**
     * Drives likeImage and likeText, not the similarly named collect views. It is flipped locally
     * before the server answers, and is never rolled back if the request fails.
     */
    private Boolean userCollection = false;
    /**
     * Drives collectImage and collectText, and flips together with currentPraise.
     */
    private Boolean userPraise = false;
    /**
     * Praise count shown in collectText. It is adjusted by ±1 on each toggle, so starting from 5
     * with praise on, one tap shows 4.
     */
    private int currentPraise = 0;
    private CustomDialog vipDialog;
    /**
     * Set only by submitNormalLast. onDestroy checks it so that it does not also send the
     * 30-second record after a finished read.
     */
    private Boolean isFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extend_article);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Both timers are posted with the same 30 s delay on the main looper, and sRunnable is
        // posted first. Unless the user scrolls before then, the idle runnable clears isLog just
        // before the first mRunnable tick, so that tick sends nothing.
        sHandler.postDelayed(sRunnable, 30000);
        mHandler.postDelayed(mRunnable, 30000);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(QDApplication.getContext(), "Click_SkipReadingLibrary",topArticleBean.getTitle());
                finish();
            }
        });
        // getSerializableExtra result is cast and dereferenced right away. A missing or
        // different-type extra fails here.
        topArticleBean = (TopArticleBean) getIntent().getSerializableExtra("data");
        userCollection = topArticleBean.getMyCollection() == 1;
        userPraise = topArticleBean.getMyPraise() == 1;
        currentPraise = topArticleBean.getPraiseNum();

        checkText.setText(topArticleBean.getReadNum() + "");
        // Initial like state comes from getMyCollection()==1. Any other value, including 0, shows
        // the unliked look.
        if (userCollection) {
            likeText.setText("已加入喜欢");
            likeText.setTextColor(Color.parseColor("#FF716E"));
            likeImage.setBackgroundResource(R.drawable.collect_pressed);
        } else {
            likeText.setText("加入喜欢");
            likeText.setTextColor(Color.parseColor("#9D9D9D"));
            likeImage.setBackgroundResource(R.drawable.collect_icon_png);
        }
        // Initial text uses the bean's praise number. Later changes go through currentPraise,
        // which starts from the same value.
        collectText.setText(topArticleBean.getPraiseNum() + "");
        if (userPraise) {
            collectText.setTextColor(Color.parseColor("#37ABEE"));
            collectImage.setBackgroundResource(R.drawable.like_icon_pressed_png);
        } else {
            collectText.setTextColor(Color.parseColor("#9D9D9D"));
            collectImage.setBackgroundResource(R.drawable.like_bottom_png);
        }
        likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any tint on the current background drawable before the branch swaps in a
                // new background resource.
                likeImage.getBackground().clearColorFilter();
                if (userCollection) {
                    userCollection = false;
                    likeText.setText("加入喜欢");
                    likeText.setTextColor(Color.parseColor("#9D9D9D"));
                    likeImage.setBackgroundResource(R.drawable.collect_icon_png);
                    // operateType "2" cancels and "1" adds, matching the toasts in
                    // addAndCancelCollection.
                    addAndCancelCollection("2");
                } else {
                    userCollection = true;
                    likeText.setText("已加入喜欢");
                    likeText.setTextColor(Color.parseColor("#FF716E"));
                    likeImage.setBackgroundResource(R.drawable.collect_pressed);
                    addAndCancelCollection("1");
                }
            }
        });
        collectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectImage.getBackground().clearColorFilter();
                if (userPraise) {
                    userPraise = false;
                    // No lower bound is applied. The count only drops when userPraise was true, so
                    // it falls back to the value it had before the last praise.
                    currentPraise--;
                    collectText.setText(String.valueOf(currentPraise));
                    collectText.setTextColor(Color.parseColor("#9D9D9D"));
                    collectImage.setBackgroundResource(R.drawable.like_bottom_png);
                    addAndCancelLike("2");
                } else {
                    userPraise = true;
                    currentPraise++;
                    collectText.setText(String.valueOf(currentPraise));
                    collectText.setTextColor(Color.parseColor("#37ABEE"));
                    collectImage.setBackgroundResource(R.drawable.like_icon_pressed_png);
                    addAndCancelLike("1");
                }
            }
        });
        extendContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Saving happens only when scrolling stops. The preference file name is
                // userId-articleId-1, so each user and article keeps its own position.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The key named scrollX holds the first visible list position and scrollY
                    // holds the pixel top of the first child. getArticle reads both back into
                    // setSelectionFromTop.
                    SPUtil.putInt(QDApplication.getContext(), MySelfInfo.getInstance().getUserId() + "-" + topArticleBean.getId() + "-1", "scrollX", view.getFirstVisiblePosition());
                    SPUtil.putInt(QDApplication.getContext(), MySelfInfo.getInstance().getUserId() + "-" + topArticleBean.getId() + "-1", "scrollY", view.getChildAt(0).getTop());
                    sHandler.postDelayed(sRunnable, 30000);
                } else {
                    // Any scroll movement cancels the pending idle timeout and re-enables logging.
                    // When scrolling stops, the idle timeout is restarted for another 30 s.
                    sHandler.removeCallbacks(sRunnable);
                    isLog = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        DispUtil.disabledDisplayDpiChange(this.getResources());
        // First load. The refresh button below calls the same method again, which is why
        // getArticle adds the header and footer only once.
        getArticle();
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, the error layout is shown at once instead of sending a
                // request.
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    getArticle();
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    extendArticleLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }

    /**
     * Toggles the like for this article on the server. The UI has already been updated by the
     * caller, and the response only produces a toast: the add or cancel message on success, a
     * generic network error otherwise.
     */
    private void addAndCancelCollection(final String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("operateType", type);
        map.put("id", topArticleBean.getId() + "");
        Call<JSONObject> call = ApiService.getInstance(this).getUid("article/userCollectionArticle", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // HttpResult wraps the parsed body. Only its isSuccess flag decides which toast
                // appears.
                HttpResult payResult = new HttpResult(response.body());
                if (payResult.isSuccess()) {
                    if (type.equals("1")) {
                        CustomToast.showToast(QDApplication.getContext(), "已加入喜欢", 2000);
                    } else if (type.equals("2")) {
                        CustomToast.showToast(QDApplication.getContext(), "已取消喜欢", 2000);
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Same request shape as addAndCancelCollection, but for praise, with its own endpoint and
     * toasts.
     */
    private void addAndCancelLike(final String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("operateType", type);
        map.put("id", topArticleBean.getId() + "");
        Call<JSONObject> call = ApiService.getInstance(this).getUid("article/userPraiseArticle", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult payResult = new HttpResult(response.body());
                if (payResult.isSuccess()) {
                    if (type.equals("1")) {
                        CustomToast.showToast(QDApplication.getContext(), "已点赞", 2000);
                    } else if (type.equals("2")) {
                        CustomToast.showToast(QDApplication.getContext(), "已取消点赞", 2000);
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private ArticleDetail articleDetail;

    /**
     * Loads the article body. A loading dialog is shown until the response arrives or the call
     * fails.
     */
    private void getArticle() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", topArticleBean.getId() + "");
        // readFlag is sent as the fixed value "1" on every load.
        map.put("readFlag", "1");
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        Call<JSONObject> call = ApiService.getInstance(this).getUid("article/get", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A response arriving after the activity started finishing is ignored, so no views
                // are touched and nothing is inflated for a dead screen.
                if (!ExtendArticleActivity.this.isFinishing() && !ExtendArticleActivity.this.isDestroyed()) {
                    dialog.dismiss();
                    JSONObject object = response.body();
                    HttpResult mResult = new HttpResult(object);
                    if (mResult.isSuccess()) {
                        itemLayout.setVisibility(View.INVISIBLE);
                        extendArticleLayout.setVisibility(View.VISIBLE);
                        // articleDetail is kept in a field because submitNormalLast later walks
                        // its content to collect word ids.
                        articleDetail = JSON.parseObject(mResult.getDataStr(), ArticleDetail.class);
                        View article = LayoutInflater.from(ExtendArticleActivity.this).inflate(R.layout.extend_header, null);
                        TextView title = article.findViewById(R.id.title_text);
                        ImageView cover = article.findViewById(R.id.title_image);
                        title.setText(topArticleBean.getTitle());
                        NewGlideUtil.GlideWithPlaceHolder(ExtendArticleActivity.this, topArticleBean.getCover()).into(cover);
                        // A refresh re-runs this whole block. The header and footer checks keep
                        // the list from collecting one extra header and footer per reload.
                        if (extendContent.getHeaderViewsCount() == 0) {
                            extendContent.addHeaderView(article);
                        }
                        View footer = LayoutInflater.from(ExtendArticleActivity.this).inflate(R.layout.new_footer, null);
                        if (extendContent.getFooterViewsCount() == 0) {
                            extendContent.addFooterView(footer);
                        }
                        footer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (YUtils.isFastDoubleClick()) {
                                    return;
                                }
                                MobclickAgent.onEvent(ExtendArticleActivity.this,"Click_ReadingLibrary_FinishRead");
                                submitNormalLast();
                            }
                        });


                        extendContentAdapter = new ExtendContentAdapter(articleDetail,ExtendArticleActivity.this, mListener,1);
                        extendContent.setAdapter(extendContentAdapter);
                        extendContentAdapter.notifyDataSetChanged();
                        // Defaults of 0 put a never-scrolled article at the first row with zero
                        // offset. The first row is the header view, since header positions count
                        // in ListView selection.
                        int top = SPUtil.getInt(QDApplication.getContext(), MySelfInfo.getInstance().getUserId() + "-" + topArticleBean.getId() + "-1", "scrollX", 0);
                        int bottom = SPUtil.getInt(QDApplication.getContext(), MySelfInfo.getInstance().getUserId() + "-" + topArticleBean.getId() + "-1", "scrollY", 0);
                        // Restores the position saved by the scroll listener: for example, row 3
                        // with top -120 brings row 3 back partly scrolled off the top.
                        extendContent.setSelectionFromTop(top, bottom);
                    } else {
                        itemLayout.setVisibility(View.VISIBLE);
                        extendArticleLayout.setVisibility(View.INVISIBLE);
                        // Only this exact server message starts the trial check. Any other failure
                        // message is just shown as a toast.
                        if ("您的会员已过期，请联系运营老师".equals(mResult.getMsg())) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("userId", SPManager.getUid(QDApplication.getContext()));
                            final Call<JSONObject> trialCall = ApiService.getInstance(ExtendArticleActivity.this).getUid("goodsInfo/openTrialClass", map);
                            trialCall.enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    HttpResult payResult = new HttpResult(response.body());
                                    if (payResult.isSuccess()) {
                                        String resultStr = payResult.getResultStr();
                                        // Prefixing with "" turns a null result into "null", so
                                        // only the literal string "true" shows the VIP alert.
                                        // Anything else, including null, opens the
                                        // expired-membership dialog.
                                        if (("" + resultStr).equals("true")) {
                                            showAlertDialog();
                                        } else {
                                            // newVIP builds its dialog once and reuses it on later
                                            // calls.
                                            newVIP();
                                        }
                                    } else {
                                        CustomToast.showToast(QDApplication.getContext(), payResult.getMsg(), 2000);
                                    }
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                                }
                            });
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), mResult.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                itemLayout.setVisibility(View.VISIBLE);
                extendArticleLayout.setVisibility(View.INVISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void showAlertDialog() {
        DialogUtils.INSTANCE.showVipAlertDialog(this, null, true, "首页绘本");
    }

    private void newVIP() {
        // The dialog is created and wired on the first call only. It cannot be dismissed by back
        // or by touching outside, only by its two buttons.
        if (vipDialog == null) {
            MySelfInfo.getInstance().getCache(this);
            vipDialog = new CustomDialog(this);
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.setTitle("亲爱的" + java.util.Objects.toString(MySelfInfo.getInstance().getNickname(), "")).setNegtive("取消").setPositive("前往").showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容50小时轻松认识1000字！", "开通会员，继续阅读吧！").setSingle(false)
                    .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            vipDialog.dismiss();
                            startActivity(new Intent(ExtendArticleActivity.this, VIPActivity.class).putExtra("isStory",true));
                        }

                        @Override
                        public void onNegtiveClick() {
                            vipDialog.dismiss();
                        }
                    }).show();
        } else {
            // A second call while the dialog is already visible does nothing, so repeated load
            // failures do not stack dialogs.
            if (!vipDialog.isShowing()) {
                vipDialog.show();
            }
        }
    }

    public void reSetData(ArrayList<Word> newWords, Integer index, HashSet<Integer> mNewWordSet, int mKnowClick) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Back is consumed so it can log the same analytics event as the back button before finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                MobclickAgent.onEvent(QDApplication.getContext(), "Click_SkipReadingLibrary",topArticleBean.getTitle());
                finish();
                return true;
            default:
                // Other keys return false without calling super, so the activity adds no default
                // handling for them.
                return false;
        }
    }

    private ExtendContentAdapter extendContentAdapter;

    /**
     * extendContentAdapter is null until the first successful getArticle, so calling this earlier
     * throws.
     */
    public void refreshData() {
        extendContentAdapter.notifyDataSetChanged();
    }

    private long startTime;

    @Override
    protected void onResume() {
        super.onResume();
        // startTime is reset on every resume. submitNormalLast therefore measures time since the
        // latest return to the screen, not since creation.
        startTime = System.currentTimeMillis();
    }

    /**
     * Shared by the two timers: the scroll listener sets it, sRunnable clears it, and mRunnable
     * reads it.
     */
    private boolean isLog = true;
    private Handler mHandler = new Handler();
    /**
     * Fires every 30 s for the life of the activity and reposts itself even when it sends nothing.
     * onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // When true, reports a fixed 30 seconds of reading. Elapsed time is not measured, so
            // each tick counts as one 30-second block.
            if (isLog) {
                submitTest(30);
                Log.d("TAG", "runww333: ");
            }
            mHandler.postDelayed(this, 30000);
        }
    };

    /**
     * Sends a reading record for page 1 with the given seconds, zero words and empty word lists as
     * a JSON body. A success response is not acted on; only transport failure shows a toast.
     */
    private void submitTest(long time) {
        JSONObject object = new JSONObject();
        object.put("articleId", topArticleBean.getId());
        object.put("page", 1);
        object.put("readTime", time);
        object.put("readWordNum", 0);
        object.put("readFrom", "8");
        object.put("clickWord", new Integer[]{});
        object.put("unclickWord", new Integer[]{});
        Call<JSONObject> call = ApiService.getInstance(this).jsonCookieUidPost("logV2/read", object.toString());
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult payResult = new HttpResult(response.body());
                payResult.isSuccess();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Sends the final record for a finished read (page -1) and then opens the read report.
     * isFinish is set first so onDestroy skips its own record.
     */
    private void submitNormalLast() {
        isFinish = true;
        ArrayList<Integer> integers = new ArrayList<>();
        int clickNumAll = 0;
        JSONObject object = new JSONObject();
        object.put("articleId", topArticleBean.getId());
        object.put("page", -1);
        object.put("readTime", 0);
        object.put("readFrom", "8");
        // Every word whose status is not -1 counts once. Its id goes into the list sent as
        // "unclickWord", and the count is sent as readWordNum.
        for (ArticleDetail.ContentBean contentBean : articleDetail.getContent()) {
            for (Word word : contentBean.getSentence()) {
                if (word.getStatus() != -1) {
                    clickNumAll++;
                    integers.add(word.getId());
                }
            }
        }
        Integer[] nums = integers.toArray(new Integer[integers.size()]);
        // Integer division to whole seconds: 60 999 ms gives 60, which is not over 60, so the
        // record is skipped.
        long recordTime = (System.currentTimeMillis() - startTime) / 1000;
        // Only sessions over a minute are posted, and then the report opens only after a
        // successful response. For example, 45 s goes straight to the report, while 90 s posts
        // first.
        if (recordTime > 60) {
            object.put("readWordNum", clickNumAll);
            object.put("unclickWord", nums);
            object.put("clickWord", new Integer[]{});

            Call<JSONObject> call = ApiService.getInstance(this).jsonCookieUidPost("logV2/read", object.toString());
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    HttpResult payResult = new HttpResult(response.body());
                    if (payResult.isSuccess()) {
                        startActivity(new Intent(ExtendArticleActivity.this, ReadReportIndexActivity.class));
                        finish();
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            });
        } else {
            // Short sessions open the report and finish without any request.
            startActivity(new Intent(this, ReadReportIndexActivity.class));
            finish();
        }
    }

    private Handler sHandler = new Handler();
    /**
     * Idle timeout: 30 s after scrolling stops, or after creation, this turns logging off until
     * the next scroll.
     */
    private Runnable sRunnable = new Runnable() {

        @Override
        public void run() {
            isLog = false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the footer was never used, one more fixed 30-second record is sent on destroy,
        // whatever the actual reading time.
        if (!isFinish){
            submitTest(30);
        }
        // Removes all pending runnables so neither timer fires after destruction.
        mHandler.removeCallbacksAndMessages(null);
        sHandler.removeCallbacksAndMessages(null);
    }

    private AlbumDetailAdapter.MyClickListener mListener = new AlbumDetailAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {

        }
    };
}
