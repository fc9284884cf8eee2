package com.pelralia.melmenex.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.log.LogUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.KnowWordTestTipActivity;
import com.pelralia.melmenex.adapter.RecommendAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.bean.UserInfoBean;
import com.pelralia.melmenex.manager.ErrorManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.PullToRefresh.PullToRefreshLayout;
import com.pelralia.melmenex.view.PullToRefresh.view.PullableScrollView;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the reading list; it shows recommended articles in pages of ten and handles item
 * clicks itself.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private AirticleListBean articleList;
    @BindView(R.id.like_read_rbtn)
    RadioButton likeReadRbtn;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.main_sv)
    PullableScrollView mainSv;
    @BindView(R.id.refresh_view_other)
    PullToRefreshLayout refreshViewOther;
    @BindView(R.id.main_sv_other)
    PullableScrollView mainSvOther;
    @BindView(R.id.goTest_ll)
    LinearLayout goTestLl;
    @BindView(R.id.test_btn)
    Button testBtn;
    @BindView(R.id.goTest_ll_other)
    LinearLayout goTestLlOther;
    @BindView(R.id.test_btn_other)
    Button testBtnOther;


    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    private RecommendAdapter recommendAdapter;
    private ArrayList<More> saveRecommendList;
    private ArrayList<More> recomList;
    private ArrayList<More> moreList;
    private Integer currentPage;

    private int showLikeTab;
    private boolean isVip;

    /**
     * Requests the article list for the given type and rebuilds saveRecommendList, recomList and
     * moreList from the response, then refreshes the adapter.
     */
    private void articlelist2(int type) {
        if (isDestroyed()) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("type", type + "");
        map.put("enableSingleMaxNumLimit", "true");
        ApiService.getInstance(getContext()).getUid("articleListV2/list", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The request is asynchronous, so the fragment may be gone by the time it returns;
                // bail out before touching any bound view.
                if (isDestroyed()) {
                    return;
                }
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    itemLayout.setVisibility(View.INVISIBLE);
                    articleList = JSON.parseObject(result.getDataStr(), AirticleListBean.class);
                    UserInfoBean userInfoBean = articleList.getUserInfo();

                    updateUserInfo(userInfoBean);
                    SharedPreferences sp = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
                    boolean schoolRestTime = sp.getBoolean("isSchoolRestTime", false);
                    String versionType = sp.getString("isVersionType", "");

                    //是否显示摸底界面
                    if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
                        // Progress 1000 together with allProgress 1000 or 2000 shows the lead and
                        // both scroll/refresh pairs. Every other combination lands in the else
                        // branch, which hides them and shows a single test entry instead.
                        showLead();
                        goTestLl.setVisibility(View.GONE);
                        goTestLlOther.setVisibility(View.GONE);
                        mainSv.setVisibility(View.VISIBLE);
                        mainSvOther.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.VISIBLE);
                        refreshViewOther.setVisibility(View.VISIBLE);
                    } else {
                        mainSv.setVisibility(View.GONE);
                        mainSvOther.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                        refreshViewOther.setVisibility(View.GONE);
                        // A versionType of "homeAll" alone selects goTestLl whatever the VIP
                        // state. schoolRestTime picks the other panel only when the version is not
                        // "homeAll".
                        if (MySelfInfo.getInstance().isVip() && versionType.equals("homeAll") || versionType.equals("homeAll")) {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                }
                            });
                        } else if (schoolRestTime) {
                            goTestLlOther.setVisibility(View.VISIBLE);
                            goTestLl.setVisibility(View.GONE);

                            testBtnOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                }
                            });
                        } else {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                }
                            });
                        }
                    }
                    if (articleList != null && articleList.getAlertImageCollect() != null) {
                        if (articleList.getAlertImageCollect().getLastImg()) {
                            TextUtils.isEmpty(articleList.getAlertImageCollect().getImageUrl());
                        }
                    }
                    // All three lists are emptied first so a reload or page change does not append
                    // duplicates. saveRecommendList holds every item, and recomList holds the part
                    // handed to the adapter.
                    saveRecommendList.clear();
                    recomList.clear();
                    moreList.clear();

                    if (articleList.getRecommends() != null && articleList.getRecommends().size() > 0) {
                        // For type 4 only the first 30 recommendations are kept. The loop removes
                        // from the end so the remaining indices stay valid: with 45 items it drops
                        // 44 down to 30 and leaves 0 to 29. This trims the response's own list.
                        if (type == 4) {
                            int size = articleList.getRecommends().size();
                            //只显示30个数据
                            if (size > 30) {
                                for (int i = size - 1; i > 29; i--) {
                                    articleList.getRecommends().remove(i);
                                }
                            }
                        }
                        // Recommendations are tagged isLike 0 and disliked items are tagged 1.
                        // Because the disliked items are appended afterwards, they always sort
                        // after every recommendation.
                        for (More recommend : articleList.getRecommends()) {
                            recommend.setIsLike(0);
                            saveRecommendList.add(recommend);
                        }
                    }
                    //压入不喜欢的数据，让其排到后面
                    for (More more : articleList.getUserDisLike()) {
                        more.setIsLike(1);
                        saveRecommendList.add(more);
                    }
                    // Paging is cumulative: page n shows the first n*10 items, not just the tenth
                    // block. Page 3 with 40 items shows 30; with 25 items it shows all 25.
                    if (currentPage == 1) {
                        if (saveRecommendList.size() > 9) {
                            for (int i = 0; i < 10; i++) {
                                More recommend = saveRecommendList.get(i);
                                recomList.add(recommend);
                            }
                        } else {
                            recomList.addAll(saveRecommendList);
                        }
                    } else {
                        int index = currentPage * 10;
                        if (saveRecommendList.size() > index) {
                            for (int i = 0; i < index; i++) {
                                More recommend = saveRecommendList.get(i);
                                recomList.add(recommend);
                            }
                        } else {
                            recomList.addAll(saveRecommendList);
                        }
                    }
                    Log.d("TAG", "onResponse223322: " + saveRecommendList.size());
                    recommendAdapter.notifyDataSetChanged();

                    if (articleList.getMore() != null && articleList.getMore().size() > 0) {
                        moreList.addAll(articleList.getMore());
                    }
                    showContent();
                    // showLikeTab is a one-shot request; it is cleared before the like tab is
                    // checked so later reloads do not switch tabs again.
                    if (showLikeTab == 1) {
                        showLikeTab = 0;
                        likeReadRbtn.setChecked(true);
                    }
                } else {

                    // The error layout replaces the screen only when nothing has loaded yet. If an
                    // earlier list exists, it stays visible and only the toast appears.
                    if (articleList == null) {
                        showNetErrorLayout();
                    }
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                    // Server-side failures are reported with the endpoint and the server's
                    // message.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "articleListV2/list");
                    jsonObject.put("failDesc", result.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                // The same rule applies to network failures: keep any list already shown and show
                // the error layout only when nothing has loaded.
                if (articleList == null) {
                    showNetErrorLayout();
                }
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                LogUtil.d("readfrg", t.getMessage());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "articleListV2/list");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }


}
