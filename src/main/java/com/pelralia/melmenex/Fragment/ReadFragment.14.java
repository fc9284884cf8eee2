package com.pelralia.melmenex.Fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.KnowWordTestTipActivity;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.IPVideoBean;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.manager.ErrorManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.PullToRefresh.PullToRefreshLayout;
import com.pelralia.melmenex.view.PullToRefresh.view.PullableScrollView;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home reading screen. It picks between the article content and the test entry from progress and
 * version settings, then chains one pop-up dialog per refresh.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private AirticleListBean articleList;
    @BindView(R.id.icon_layout)
    RelativeLayout iconLayout;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.refresh_view_other)
    PullToRefreshLayout refreshViewOther;
    @BindView(R.id.test_btn)
    Button testBtn;
    @BindView(R.id.test_btn_other)
    Button testBtnOther;
    private boolean isVip = false;
    /**
     * This is overwritten from the "弹窗状态" preferences each time before it is read.
     */
    private boolean cancelReview = false;

    @BindView(R.id.main_sv)
    PullableScrollView mainSv;
    @BindView(R.id.main_sv_other)
    PullableScrollView mainSvOther;

    @BindView(R.id.gift_school)
    ImageView giftSchool;
    @BindView(R.id.buy_layout)
    LinearLayout buy_layout;
    @BindView(R.id.goTest_ll)
    LinearLayout goTestLl;
    @BindView(R.id.goTest_ll_other)
    LinearLayout goTestLlOther;
    @BindView(R.id.home_school_ll)
    LinearLayout homeSchoolLl;
    @BindView(R.id.home_all_image)
    ImageView homeAllImage;
    @BindView(R.id.home_school_image)
    TextView homeSchoolImage;
    @BindView(R.id.home_all_image_first)
    ImageView homeAllImageFirst;
    @BindView(R.id.home_school_image_first)
    ImageView homeSchoolImageFirst;


    private IPVideoBean ipVideoBean;


    /**
     * Lays out the home screen from articleList. It does nothing unless the fragment has a context
     * and articleList has been loaded. Click listeners are set again on each call, replacing
     * earlier ones.
     */
    private void showContent() {
        // Captured once so the click listeners and error reports below keep using this context.
        Context activity = getContext();
        if (activity == null) return;
        if (articleList == null) return;
        iconLayout.setVisibility(View.VISIBLE);
        duiData();
        disLikeReason();
        makeUserInfo();
        makeChild();
        makeTeacherWeChat();
        switchRecommend();
        // While surplus time remains, the shown flag is cleared. The gift branch below is then
        // decided again once the time reaches zero or less.
        if (articleList.getAlertImageCollect().getSurplusTime() > 0) {
            if (getContext() != null)
                SPUtil.setBooleanValue(getContext(), "has_show_gift", false);
        } else {
            // The animated gift is decoded as ARGB_8888 and bypasses both memory and disk caches,
            // so it is loaded fresh on every show. Once the flag is set, the static button image
            // is used.
            if (!SPUtil.getBooleanValue(activity, "has_show_gift")) {
                showDecorateDialog(false);
                if (getContext() != null)
                    Glide.with(getContext()).asGif()
                            .load(R.drawable.gift)
                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(giftSchool);
            } else {
                giftSchool.setImageResource(R.drawable.btn_gift);
            }
        }

        // The "设置版本" file holds the version type and the school-rest flag. A missing type reads as
        // "", which takes the non-homeSchool branch.
        SharedPreferences sp = activity.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
        Boolean isSchoolRestVale = sp.getBoolean("isSchoolRestTime", false);
        String isVersionType = sp.getString("isVersionType", "");

        if (isVersionType.equals("homeSchool")) {
            if (!isSchoolRestVale) {
                // Main content shows only when progress is exactly 1000 and total progress is 1000
                // or 2000. For example, 1000 with 2000 shows content, but 999 with 1000 shows the
                // test entry instead. The test-entry path returns early, so the interval check,
                // school header and read reminder below are skipped.
                if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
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
                    if (MySelfInfo.getInstance().isVip() && isVersionType.equals("homeAll") || isVersionType.equals("homeAll")) {
                        goTestLl.setVisibility(View.VISIBLE);
                        goTestLlOther.setVisibility(View.GONE);
                        testBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                            }
                        });
                    } else {
                        //假期时间
                        if (isSchoolRestVale) {
                            goTestLlOther.setVisibility(View.VISIBLE);
                            goTestLl.setVisibility(View.GONE);
                            testBtnOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        } else {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        }
                    }
                    // This early return skips judgeConstantTimeInterval, the school header update
                    // and the read-reminder dialog.
                    return;
                }
            } else {
                if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
                    goTestLl.setVisibility(View.GONE);
                    goTestLlOther.setVisibility(View.GONE);
                    mainSv.setVisibility(View.VISIBLE);
                    mainSvOther.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    refreshViewOther.setVisibility(View.VISIBLE);
                    // Only one dialog is shown per call, in this order: the IP video (needs a bean
                    // and rest time above zero), then the alert video, then the review alert, then
                    // the find-word alert.
                    if (ipVideoBean != null && articleList.getRestTime() > 0) {
                        showIPVideoDialog(ipVideoBean.getStoryName(), ipVideoBean.getAddressUrl(), ipVideoBean.getScover());
                    } else if (articleList.getAlertVideo() > 0) {
                        showAlertVideoDialog(articleList.getAlertVideo());
                    } else {
                        //获取弹窗保存的状态cancelReview为true要复习取消
                        cancelReview = SPUtil.getBooleanValue(getContext(), "弹窗状态", "isReview", true);
                        if (articleList.getReviewwordcount() > 0 && cancelReview) {
                            showFindAlert(2, articleList.getReviewwordcount());
                        } else {
                            int testWords = articleList.getReadTestNum();
                            boolean isNeedFindWord = SPManager.isNeedFindWord(getContext());
                            Log.d("===wpt===", "readTestNum=" + testWords + ",isNeedFindWord=" + isNeedFindWord);
                            // The find-word alert needs both a positive readTestNum and the
                            // SPManager flag. Either one alone shows nothing.
                            if (testWords > 0 && isNeedFindWord)
                                showFindAlert(0, 0);
                        }
                    }
                } else {
                    mainSv.setVisibility(View.GONE);
                    mainSvOther.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    refreshViewOther.setVisibility(View.GONE);
                    Context context = getContext();
                    SharedPreferences sp2 = context.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                    // The version type is read again from the same preferences file. It holds the
                    // same value as isVersionType unless it was written in between.
                    String type = sp2.getString("isVersionType", "");
                    if (MySelfInfo.getInstance().isVip() && type.equals("homeAll") || type.equals("homeAll")) {
                        goTestLl.setVisibility(View.VISIBLE);
                        goTestLlOther.setVisibility(View.GONE);
                        testBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                            }
                        });
                    } else {
                        Context context1 = getContext();
                        SharedPreferences sp1 = context1.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                        // The school-rest flag decides which of the two test buttons is shown.
                        // Only one of the two test layouts is visible at a time.
                        Boolean isHoliday = sp1.getBoolean("isSchoolRestTime", false);
                        if (isHoliday) {
                            goTestLlOther.setVisibility(View.VISIBLE);
                            goTestLl.setVisibility(View.GONE);
                            testBtnOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        } else {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        }
                    }
                    return;
                }
            }
        } else {
            // When no rest time is left, the layout choice waits on the trial-class request, but
            // this branch does not return. The rest of the method runs at once, before the
            // response arrives, whatever the progress values are.
            if (articleList.getRestTime() <= 0) {
                HashMap<String, String> listParams = new HashMap<>();
                // The user id is read through the application context, so it does not depend on
                // the fragment still being attached.
                listParams.put("userId", SPManager.getUid(QDApplication.getContext()));
                ApiService.getInstance(activity).
                        <JSONObject>getUid(
                                "goodsInfo/openTrialClass",
                                listParams
                        ).
                        enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                // The response can arrive after the fragment is destroyed.
                                // Returning here keeps bound views from being touched.
                                if (isDestroyed()) return;
                                HttpResult httpResult = new HttpResult(response.body());
                                if (httpResult.isSuccess()) {
                                    // Concatenating with an empty string turns a null result into
                                    // the text "null", so the equals check below cannot throw, and
                                    // a null result falls through to the branch that hides the
                                    // banner and calls newVIP.
                                    final String res = "" + httpResult.getResultStr();
                                    // A loaded IP video takes precedence. Neither banner call nor
                                    // the trial-class list is run then.
                                    if (ipVideoBean != null) {
                                        showIPVideoDialog(ipVideoBean.getStoryName(), ipVideoBean.getAddressUrl(), ipVideoBean.getScover());
                                    } else if (res.equals("true")) {

                                        if (hasEventBanner()) {
                                            showOrHide21Banner(false);
                                        }

                                        getParentClassList();

                                    } else {
                                        showOrHide21Banner(false);
                                        newVIP();
                                    }

                                    // This runs only after a successful response. Until then the
                                    // scroll views and test entry keep whatever visibility they
                                    // had before.
                                    if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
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
                                        Context activity = getContext();
                                        SharedPreferences sp = activity.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                                        String type = sp.getString("isVersionType", "");
                                        if (MySelfInfo.getInstance().isVip() && type.equals("homeAll") || type.equals("homeAll")) {
                                            goTestLl.setVisibility(View.VISIBLE);
                                            goTestLlOther.setVisibility(View.GONE);
                                            testBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                                }
                                            });
                                        } else {
                                            Context context = getContext();
                                            SharedPreferences sp1 = context.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                                            Boolean isHoliday = sp1.getBoolean("isSchoolRestTime", false);
                                            if (isHoliday) {
                                                goTestLlOther.setVisibility(View.VISIBLE);
                                                goTestLl.setVisibility(View.GONE);
                                                testBtnOther.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                                    }
                                                });
                                            } else {
                                                goTestLl.setVisibility(View.VISIBLE);
                                                goTestLlOther.setVisibility(View.GONE);
                                                testBtn.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        startActivity(new Intent(getContext(), KnowWordTestTipActivity.class));
                                                    }
                                                });
                                            }
                                        }
                                    }
                                } else {
                                    // On an unsuccessful result the buy layout is hidden, the
                                    // message is shown for 2000 ms, and the endpoint and message
                                    // are reported through ErrorManager.
                                    buy_layout.setVisibility(View.GONE);
                                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                                    JSONObject data = new JSONObject();
                                    data.put("url", "goodsInfo/openTrialClass");
                                    data.put("failDesc", httpResult.getMsg());
                                    new ErrorManager().postError(activity, data.toJSONString());
                                }
                            }

                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                // A transport failure gets a fixed message. The report carries the
                                // throwable's cause, which may be null.
                                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                                JSONObject data = new JSONObject();
                                data.put("url", "goodsInfo/openTrialClass");
                                data.put("failDesc", t.getCause());
                                new ErrorManager().postError(activity, data.toJSONString());

                            }
                        });

            } else {
                if ((articleList.getProgress() == 1000 && articleList.getAllProgress() == 1000) || (articleList.getProgress() == 1000 && articleList.getAllProgress() == 2000)) {
                    goTestLl.setVisibility(View.GONE);
                    goTestLlOther.setVisibility(View.GONE);
                    mainSv.setVisibility(View.VISIBLE);
                    mainSvOther.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    refreshViewOther.setVisibility(View.VISIBLE);
                    // This branch runs only when rest time is above zero, so only ipVideoBean
                    // being non-null decides the IP video dialog here.
                    if (ipVideoBean != null && articleList.getRestTime() > 0) {
                        showIPVideoDialog(ipVideoBean.getStoryName(), ipVideoBean.getAddressUrl(), ipVideoBean.getScover());
                    } else if (articleList.getAlertVideo() > 0) {
                        showAlertVideoDialog(articleList.getAlertVideo());
                    } else {
                        //获取弹窗保存的状态cancelReview为true要复习取消
                        cancelReview = SPUtil.getBooleanValue(getContext(), "弹窗状态", "isReview", true);
                        if (articleList.getReviewwordcount() > 0 && cancelReview) {
                            showFindAlert(2, articleList.getReviewwordcount());
                        } else {
                            int testWords = articleList.getReadTestNum();
                            boolean isNeedFindWord = SPManager.isNeedFindWord(getContext());
                            Log.d("===wpt===", "readTestNum=" + testWords + ",isNeedFindWord=" + isNeedFindWord);
                            if (testWords > 0 && isNeedFindWord)
                                showFindAlert(0, 0);
                        }
                    }
                } else {
                    mainSv.setVisibility(View.GONE);
                    mainSvOther.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    refreshViewOther.setVisibility(View.GONE);
                    SharedPreferences sp1 = activity.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                    String type = sp1.getString("isVersionType", "");

                    if (MySelfInfo.getInstance().isVip() && type.equals("homeAll") || type.equals("homeAll")) {
                        goTestLl.setVisibility(View.VISIBLE);
                        goTestLlOther.setVisibility(View.GONE);
                        testBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                            }
                        });
                    } else {
                        SharedPreferences sp3 = activity.getSharedPreferences("设置版本", Activity.MODE_PRIVATE);
                        Boolean isHoliday = Boolean.valueOf(sp3.getBoolean("isSchoolRestTime", false));
                        if (isHoliday) {
                            goTestLlOther.setVisibility(View.VISIBLE);
                            goTestLl.setVisibility(View.GONE);
                            testBtnOther.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        } else {
                            goTestLl.setVisibility(View.VISIBLE);
                            goTestLlOther.setVisibility(View.GONE);
                            testBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(activity, KnowWordTestTipActivity.class));
                                }
                            });
                        }
                    }
                    // This also returns early, so the school header and reminder below are left as
                    // they were.
                    return;
                }
            }
        }
        // This point is reached when the progress condition held in a synchronous branch, or right
        // after the trial-class request was queued.
        judgeConstantTimeInterval();

        /*****************************
         * 判断学校端
         ***************************/
        Context context1 = activity;
        SharedPreferences sp2 = context1.getSharedPreferences("学校", Activity.MODE_PRIVATE);
        boolean isSchool = sp2.getBoolean("isSchool", false);
        // The school header is hidden only when all three hold: the login is not a school login,
        // the "学校" file has no isSchool flag, and the user has no school name.
        // articleList.getUserInfo() must be non-null here.
        if (SPManager.getLoginType(getContext()) != LoginAccount.LoginType.SCHOOL && !isSchool && articleList.getUserInfo().getSchoolName() == null) {//不是学校且没有学校
            homeAllImage.setVisibility(View.GONE);
            homeAllImageFirst.setVisibility(View.GONE);
            homeSchoolImage.setVisibility(View.GONE);
            homeSchoolImageFirst.setVisibility(View.GONE);
            homeSchoolLl.setVisibility(View.GONE);
        } else {
            homeAllImage.setVisibility(View.VISIBLE);
            homeAllImageFirst.setVisibility(View.VISIBLE);
            homeSchoolImage.setVisibility(View.VISIBLE);
            homeSchoolLl.setVisibility(View.VISIBLE);
            homeSchoolImageFirst.setVisibility(View.VISIBLE);
        }


        // The reminder shows only when the server value is exactly 1.
        if (articleList.getShowReadRemind() == 1) showRemindTimerDialog();
    }

    /**
     * Returns today's date as yyyy-MM-dd in the device's default time zone. A new formatter is
     * built on each call because SimpleDateFormat keeps mutable state.
     */
    public String getTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return dateFormat.format(curDate);
    }

    /**
     * Asks whether the user follows. The request sends no parameters of its own. articleList must
     * already be set when a true result arrives, because the dialog chain reads it without a null
     * check.
     */
    private void getFollow() {
        HashMap<String, String> listParams = new HashMap<>();
        ApiService.getInstance(getContext())
                .<JSONObject>getUid("user/isFollow", listParams)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // The response can arrive after the fragment is destroyed, so no views or
                        // preferences are touched then.
                        if (isDestroyed()) return;
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            // A literal-first comparison treats a null result as not following,
                            // and nothing is shown.
                            if ("true".equals(result.getResultStr())) {
                                // A confirmed follow clears the just-logged-in flag in the "刚登录"
                                // file before the dialog chain runs.
                                SPUtil.setBooleanValue(getContext(), "刚登录", "isTempLogin", false);
                                if (ipVideoBean != null && articleList.getRestTime() > 0) {
                                    showIPVideoDialog(ipVideoBean.getStoryName(), ipVideoBean.getAddressUrl(), ipVideoBean.getScover());
                                } else if (articleList.getAlertVideo() > 0) {
                                    showAlertVideoDialog(articleList.getAlertVideo());
                                } else {
                                    //获取弹窗保存的状态cancelReview为true要复习取消
                                    cancelReview = SPUtil.getBooleanValue(getContext(), "弹窗状态", "isReview", true);
                                    if (articleList.getReviewwordcount() > 0 && cancelReview) {
                                        showFindAlert(2, articleList.getReviewwordcount());
                                    } else {
                                        int testWords = articleList.getReadTestNum();
                                        boolean isNeedFindWord = SPManager.isNeedFindWord(getContext());
                                        Log.d("===wpt===", "readTestNum=" + testWords + ",isNeedFindWord=" + isNeedFindWord);
                                        if (testWords > 0 && isNeedFindWord)
                                            showFindAlert(0, 0);
                                    }
                                }
                            }
                        } else {
                            // On an unsuccessful result nothing is shown except the toast, and the
                            // error is reported with this endpoint's path.
                            CustomToast.showToast(getContext(), result.getMsg(), 2000);
                            JSONObject data = new JSONObject();
                            data.put("url", "user/isFollow");
                            data.put("failDesc", result.getMsg());
                            new ErrorManager().postError(getContext(), data.toJSONString());
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                        JSONObject data = new JSONObject();
                        data.put("url", "user/isFollow");
                        data.put("failDesc", t.getCause());
                        new ErrorManager().postError(getContext(), data.toJSONString());
                    }
                });
    }

}
