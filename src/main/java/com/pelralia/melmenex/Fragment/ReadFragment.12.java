package com.pelralia.melmenex.Fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.ReLoginActivity;
import com.pelralia.melmenex.adapter.RecommendAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.BannerBean;
import com.pelralia.melmenex.bean.DisLikeReasonBean;
import com.pelralia.melmenex.bean.HomeBean;
import com.pelralia.melmenex.bean.IPVideoBean;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.bean.UserInfoBean;
import com.pelralia.melmenex.bean.YeyChannelInfo;
import com.pelralia.melmenex.dialog.DogDialogCompatKt;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.manager.ErrorManager;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.viewmodel.ReadViewModel;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment behind the reading page. It loads the home config, the article list header and the
 * dislike reasons, and fills the bound views from them. Item clicks arrive through
 * AdapterView.OnItemClickListener.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.user_iv_other)
    CircleImageView userIvOther;
    @BindView(R.id.name_tv_other)
    TextView nameTvOther;

    // banner
    @BindView(R.id.ivReadPageBanner)
    ImageView ivReadPageBanner;
    @BindView(R.id.tv_read_page_banner_title)
    TextView tvReadPageBannerTitle;

    @BindView(R.id.level_text)
    TextView levelText;

    private ReadViewModel readViewModel;

    private ArrayList<DisLikeReasonBean> reasonList;
    private ArrayList<BannerBean> beanArrayList;

    @BindView(R.id.cl_banner)
    View readBanner;

    private RecommendAdapter recommendAdapter;

    private HomeBean homeBean;

    /**
     * Compared with -1 to mean "not decided yet". Once getHomeConfig sets it to 1 or 0 it is never
     * recomputed, so later config loads cannot flip the tab.
     */
    private int showLikeTab;// 显示猜你喜欢Tab

    private AirticleListBean articleList;
    private IPVideoBean ipVideoBean;

    /**
     * While false, every successful home-config response calls sendDevice().
     */
    private boolean isSendDeviceToken;

    /**
     * Rebuilds the eight fixed entries in display order, then asks the server which optional ones
     * to keep. A successful response also refreshes the level, the channel banner, the message
     * count and several dialogs. Any response or failure prunes the optional entries "名著阅读",
     * "趣味诗词" and "读经" by name.
     */
    private void getHomeConfig() {
        // Cleared first so repeated calls (e.g. on each refresh) do not append a second set of
        // entries.
        if (beanArrayList != null && beanArrayList.size() != 0) {
            beanArrayList.clear();
        }
        BannerBean bannerBean = new BannerBean();
        bannerBean.setBannerName("欢乐剧场");
        bannerBean.setImageName(R.drawable.main_new_story);
        beanArrayList.add(bannerBean);
        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.setBannerName("说文解字");
        bannerBean2.setImageName(R.drawable.main_chinese);
        beanArrayList.add(bannerBean2);
        BannerBean bannerBean3 = new BannerBean();
        bannerBean3.setBannerName("百科通识");
        bannerBean3.setImageName(R.drawable.main_expand);
        beanArrayList.add(bannerBean3);
        BannerBean bannerBean4 = new BannerBean();
        bannerBean4.setBannerName("家长课堂");
        bannerBean4.setImageName(R.drawable.jia_zhang);
        beanArrayList.add(bannerBean4);
        BannerBean bannerBean5 = new BannerBean();
        bannerBean5.setBannerName("读经");
        bannerBean5.setImageName(R.drawable.classics);
        beanArrayList.add(bannerBean5);
        BannerBean bannerBean6 = new BannerBean();
        bannerBean6.setBannerName("名著连载");
        bannerBean6.setImageName(R.drawable.book_album);
        beanArrayList.add(bannerBean6);
        BannerBean bannerBean7 = new BannerBean();
        bannerBean7.setBannerName("趣味诗词");
        bannerBean7.setImageName(R.drawable.main_poem);
        beanArrayList.add(bannerBean7);
        BannerBean bannerBean8 = new BannerBean();
        bannerBean8.setBannerName("绘本库");
        bannerBean8.setImageName(R.drawable.main_book);
        beanArrayList.add(bannerBean8);

        // 获取homepageConfig
        String AppStart_parameter = "config/getHomePageConfig";
        HashMap<String, String> map = new HashMap<>();
        map.put("resetUserPraiseLevel", "1");
        ApiService.getInstance(getContext()).getUid(AppStart_parameter, map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The response can arrive after the fragment is destroyed. Returning here keeps
                // the callback from touching views that are no longer bound.
                if (isDestroyed())
                    return;

                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {

                    if (!isSendDeviceToken) {
                        // 页面第一次加载 发送设备deviceToken
                        sendDevice();
                    }

                    homeBean = JSON.parseObject(result.getDataStr(), HomeBean.class);
                    boolean hasReadToday = homeBean.getTodayReadTime() > 0;
                    // 检查弹窗
                    readViewModel.checkHdDialog(hasReadToday);
                    if (homeBean == null)
                        return;
                    if (hasReadToday) {
                        // 存在今天的阅读记录 才检查生成的新弹窗
                        DogDialogCompatKt.needCheckNewDialog();
                    }
                    handleKnowledgeState(homeBean);
                    if (showLikeTab == -1) {// 当前页只调用一次是否显示猜你喜欢Tab tab
                        // Registration day 25 or earlier shows the tab: 25 gives 1, 26 gives 0.
                        showLikeTab = homeBean.getRegDayNum() <= 25 ? 1 : 0;
                    }
                    // Only the first story video is kept. A null or empty list resets ipVideoBean
                    // so an earlier response's video does not linger.
                    if (homeBean.getUserGetStoryVideo() != null && !homeBean.getUserGetStoryVideo().isEmpty()) {
                        ipVideoBean = homeBean.getUserGetStoryVideo().get(0);
                    } else {
                        ipVideoBean = null;
                    }

                    // Appends ">" to the level name, e.g. "L3" becomes "L3>".
                    tvLevelName.setText(String.format("%s>", homeBean.getUserPraiseLevelInfo().getUserPraiseLevelName()));

                    // When the adapter has not been created yet, the unlock flag from this
                    // response is not passed on.
                    if (recommendAdapter != null) {
                        recommendAdapter.setIsUnlock7Word(homeBean.isUnLock7Word());
                        recommendAdapter.notifyDataSetChanged();
                    }

                    if (homeBean.getUserPraiseLevelPushInfo() != null) {
                        showDesignAlertDialog(homeBean.getUserPraiseLevelInfo(), homeBean.getUserPraiseLevelPushInfo(), false);
                    }

                    if (homeBean.getUserGetMsg() != null) {
                        homeBean.getUserGetMsg().getNewMsgCount();
                    }

                    if (null != homeBean.getUserGetMsg()) {
                        makeMessageNum(homeBean.getUserGetMsg().getMsgCount(), homeBean.getUserGetMsg().getNewMsgCount());
                    }

                    // Only popup types 1 and 2 open the score dialog. Any other value shows
                    // nothing.
                    if (homeBean.getSocreForAppPopupWindowType() == 1 || homeBean.getSocreForAppPopupWindowType() == 2) {
                        showScoreDialog();
                    }

                    // 需要重新登录
                    if (homeBean.isNeedReLogin()) {
                        // Starting ReLoginActivity does not stop this method. The remaining
                        // dialogs and cache writes still run.
                        startActivity(new Intent(getContext(), ReLoginActivity.class));
                    }

                    // 需要提醒重测时弹出重测通知弹窗
                    if (homeBean.isNeedRemindRetest()) {
                        createTopRetestWordNotificationDialog();
                    }

                    // The cache is read before the two setters so writeToCache persists the other
                    // cached fields instead of overwriting them with defaults.
                    MySelfInfo.getInstance().getCache(getContext());
                    MySelfInfo.getInstance().setLevel_current(homeBean.getUserPraiseLevelInfo().getUserPraiseLevel());
                    MySelfInfo.getInstance().setRegDayNum(homeBean.getRegDayNum());
                    MySelfInfo.getInstance().writeToCache(getContext());
                    levelText.setText(homeBean.getUserPraiseLevelInfo().getUserPraiseLevel());

                    YeyChannelInfo yeyChannelInfo = homeBean.getYeyChannelInfo();
                    // The channel banner appears only when the server sends channel info. The
                    // placeholder shows until Glide finishes loading, and the title is wrapped in
                    // 《》.
                    if (yeyChannelInfo != null) {
                        readBanner.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(yeyChannelInfo.getBannerUrl())
                                .placeholder(R.drawable.ic_read_banner)
                                .into(ivReadPageBanner);
                        tvReadPageBannerTitle.setText("《" + yeyChannelInfo.getChannelDesc() + "》");
                    } else {
                        readBanner.setVisibility(View.GONE);
                    }

                    // Each flag guards one optional entry: readingExpansion for "名著阅读",
                    // poetryExpansion for "趣味诗词", chineseClassic for "读经". An entry is removed
                    // when its flag is not 1. The seven branches cover every combination except
                    // all three equal to 1, which keeps everything.
                    if (homeBean.getReadingExpansion() != 1 && homeBean.getPoetryExpansion() == 1 && homeBean.getChineseClassic() == 1) {
                        // Walking backwards keeps the indices still to be visited valid after a
                        // removal.
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && bean.getBannerName().equals("名著阅读")) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() == 1 && homeBean.getPoetryExpansion() != 1 && homeBean.getChineseClassic() == 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && bean.getBannerName().equals("趣味诗词")) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() == 1 && homeBean.getPoetryExpansion() == 1 && homeBean.getChineseClassic() != 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && bean.getBannerName().equals("读经")) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() == 1 && homeBean.getPoetryExpansion() != 1 && homeBean.getChineseClassic() != 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && (bean.getBannerName().equals("趣味诗词") || bean.getBannerName().equals("读经"))) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() != 1 && homeBean.getPoetryExpansion() == 1 && homeBean.getChineseClassic() != 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("读经"))) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() != 1 && homeBean.getPoetryExpansion() != 1 && homeBean.getChineseClassic() == 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("趣味诗词"))) {
                                beanArrayList.remove(bean);
                            }
                        }
                    } else if (homeBean.getReadingExpansion() != 1 && homeBean.getPoetryExpansion() != 1 && homeBean.getChineseClassic() != 1) {
                        for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                            BannerBean bean = beanArrayList.get(i);
                            if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("趣味诗词") || bean.getBannerName().equals("读经"))) {
                                beanArrayList.remove(bean);
                            }
                        }
                    }
                } else {
                    // A server-side failure drops all three optional entries, the same as all
                    // flags off. It also reports the endpoint and message through ErrorManager.
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);

                    for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                        BannerBean bean = beanArrayList.get(i);
                        if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("趣味诗词") || bean.getBannerName().equals("读经"))) {
                            beanArrayList.remove(bean);
                        }
                    }

                    JSONObject parProperty2 = new JSONObject();
                    parProperty2.put("url", AppStart_parameter);
                    parProperty2.put("failDesc", result.getMsg());
                    ErrorManager errorManager2 = new ErrorManager();
                    errorManager2.postError(getContext(), parProperty2.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure also hides all three optional entries and reports the
                // endpoint.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                for (int i = beanArrayList.size() - 1; i >= 0; i--) {
                    BannerBean bean = beanArrayList.get(i);
                    if (bean != null && (bean.getBannerName().equals("名著阅读") || bean.getBannerName().equals("趣味诗词") || bean.getBannerName().equals("读经"))) {
                        beanArrayList.remove(bean);
                    }
                }
                JSONObject parProperty = new JSONObject();
                parProperty.put("url", AppStart_parameter);
                parProperty.put("failDesc", t.getCause());
                ErrorManager errorManager = new ErrorManager();
                errorManager.postError(getContext(), parProperty.toJSONString());
            }
        });
    }


    /**
     * Shows a blocking loading dialog, then fetches the article list of the given type. On success
     * it refreshes the stored account and the child's avatar and nickname.
     */
    private void articlelist3(int type) {
        LoadingAlertDialog loadingAlertDialog = new LoadingAlertDialog(getActivity());
        loadingAlertDialog.show();

        String url = "articleListV2/list";
        HashMap<String, String> articleListMap = new HashMap<>();
        // The type is sent as its decimal string, e.g. 3 becomes "3". enableSingleMaxNumLimit is
        // always sent as "true".
        articleListMap.put("type", type + "");
        articleListMap.put("enableSingleMaxNumLimit", "true");
        ApiService.getInstance(getContext()).getUid(url, articleListMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed())
                    return;

                loadingAlertDialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    articleList = JSON.parseObject(result.getDataStr(), AirticleListBean.class);
                    // The header views are updated only when the response carries user info.
                    // Otherwise they keep their previous content.
                    UserInfoBean userInfo = articleList.getUserInfo();
                    if (userInfo != null) {
                        updateUserInfo(userInfo);
                        // 孩子头像和名称
                        GlideLoadUtils.getInstance().glideLoad(getActivity(), userInfo.getHeadImgUrl(), userIvOther, R.drawable.user);
                        nameTvOther.setText(userInfo.getNickName());
                    }
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isDestroyed())
                    return;

                loadingAlertDialog.dismiss();
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Copies the server profile onto the currently stored account and saves it. Returns without
     * writing when the bean or the current account is null.
     */
    private void updateUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null)
            return;
        LoginAccount account = LoginAccountManager.getCurrentAccount(getContext());
        if (account == null)
            return;

        account.setNickname(userInfoBean.getNickName());
        account.setHeadImgUrl(userInfoBean.getHeadImgUrl());
        // A null or empty phone from the server does not erase a phone already saved. Nickname,
        // avatar and school account are overwritten unconditionally, even with null.
        if (!TextUtils.isEmpty(userInfoBean.getPhone())) {
            account.setPhone(userInfoBean.getPhone());
        }
        account.setSchoolAccount(userInfoBean.getAccount());
        LoginAccountManager.updateLoginAccount(getContext(), account);
    }

    /*
     * 我对文章不感兴趣
     */

    private void disLikeReason() {

        String url = "article/disLikeReason";
        HashMap<String, String> articleListMap = new HashMap<>();
        ApiService.getInstance(getContext()).getUid(url, articleListMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed())
                    return;

                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // Parsed from the result string rather than the data string used by the other
                    // requests.
                    reasonList = (ArrayList<DisLikeReasonBean>) JSON.parseArray(result.getResultStr(), DisLikeReasonBean.class);
                } else
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });

    }

}
