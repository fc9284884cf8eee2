/*
 * Decides whether the user must watch a guide video before going on: it asks the backend and then
 * either launches the next activity or reports back through a callback interface. Kindergarten
 * accounts, and logged-in accounts flagged as natural registration, skip the request and get
 * onWatchedFinish at once. goNotWatchedGuideVide asks for any uncompleted video and always ends up
 * navigating. goToGuideVideo checks one given video key and navigates only when asked to. If that
 * keyed request comes back as an API error, it falls back to goNotWatchedGuideVide and relays that
 * method's callbacks through its own interface.
 */
package com.pelralia.melmenex.utils;

import android.app.Activity;
import android.content.Intent;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.activity.GuideVideoActivity;
import com.pelralia.melmenex.bean.GuideVideoJavaBean;
import com.pelralia.melmenex.bean.UnCompletedVideoBean;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.model.GuideVideoKey;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuideVideoUtils {
    // 未看教程页面检测结果
    public interface ICheckWatchedResult {
        // 教程检测完成
        void onWatchedFinish();
        // 网络请求错误
        void onRequestFailure(Throwable t);
        // 接口返回错误
        void onApiError(String errMsg);
    }

    // 校验是否会跳转
    public static void goNotWatchedGuideVide(Activity context, ICheckWatchedResult iCheckWatchedResult) {
        // Kindergarten accounts bypass the check: the callback fires synchronously, before any
        // request is made.
        if (LoginAccountManager.isKindergartenAccount(context)) {
            iCheckWatchedResult.onWatchedFinish();
            return;
        }
        // Only an account that is both logged in and marked as natural registration skips the
        // check; a user who is not logged in still queries the server.
        if (SPManager.isLogined(context)) {
            if (SPManager.getIsNatureRegister(context)) {
                iCheckWatchedResult.onWatchedFinish();
                return;
            }
        }
        // No request parameters of its own are added for this check.
        Map<String,String> map = new HashMap<>();
        ApiService.getInstance(context)
                .getUid("videCourse/selectUnCompletedVideo", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()){
                            UnCompletedVideoBean bean = JSON.parseObject(httpResult.getDataStr(), UnCompletedVideoBean.class);
                            // A null parse result, for example when there is no data, counts as
                            // nothing left to watch.
                            if (bean == null) {
                                iCheckWatchedResult.onWatchedFinish();
                                return;
                            }
                            // The main activity is the default target. It is replaced only when
                            // isShowVideoCourse is true and the key matches one of the two cases.
                            // For example, a key of AFTER_CHARACTER_TEST_GUIDANCE opens
                            // GuideVideoActivity with toActivity "MainActivity". Any other key, or
                            // a false flag, opens the main activity.
                            Intent intent = new Intent(context, QDMainActivity.class);
                            if (bean.isShowVideoCourse()){
                                switch (bean.getVideoKey()){
                                    case "AFTER_REGISTRATION_COMPLETED":
                                        intent = new Intent(context, GuideVideoActivity.class);
                                        intent.putExtra("videoKey",bean.getVideoKey());
                                        intent.putExtra("toActivity","KnowWordTestTip");
                                        break;
                                    case "AFTER_CHARACTER_TEST_GUIDANCE":
                                        intent = new Intent(context, GuideVideoActivity.class);
                                        intent.putExtra("videoKey",bean.getVideoKey());
                                        intent.putExtra("toActivity","MainActivity");
                                        break;

                                }
                            }
                            // The watch progress is attached whichever activity was chosen.
                            intent.putExtra("cloudSaveProgress",bean.getWatchProgress());
                            // On this path no callback is invoked; the caller only sees that it
                            // has been started over and finished.
                            context.startActivity(intent);
                            context.finish();
                        }else {
                            // Server-reported failures pass their message through unchanged.
                            iCheckWatchedResult.onApiError(httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // Transport-level failures, such as no connection, reach the caller as the
                        // raw Throwable.
                        iCheckWatchedResult.onRequestFailure(t);
                    }
                });
    }

    // 选择页面结果
    public interface ISelectGuideVideoResult {
        // 已观看
        void onWatchedFinish();
        // 未观看
        default void onNoWatchedFish() {}
        // 网络请求错误
        void onRequestFailure(Throwable t);
        // 接口返回错误
        void onApiError(String errMsg);
    }

    // 校验是否会跳转
    public static void goToGuideVideo(Activity context, GuideVideoKey guideVideoKey, boolean isGoToGuideVideo, ISelectGuideVideoResult iSelectGuideVideoResult) {
        if (LoginAccountManager.isKindergartenAccount(context)) {
            iSelectGuideVideoResult.onWatchedFinish();
            return;
        }
        if (SPManager.isLogined(context)) {
            if (SPManager.getIsNatureRegister(context)) {
                iSelectGuideVideoResult.onWatchedFinish();
                return;
            }
        }
        Map<String,String> map = new HashMap<>();
        // The video is identified to the server by the key string held in GuideVideoKey.
        map.put("key", guideVideoKey.getKey());
        ApiService.getInstance(context)
                .getUid("videCourse/selectVideo", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()){
                            GuideVideoJavaBean bean = JSON.parseObject(httpResult.getDataStr(), GuideVideoJavaBean.class);
                            if (bean == null) {
                                iSelectGuideVideoResult.onWatchedFinish();
                                return;
                            }

                            // Only a watchStatus of exactly 1 counts as watched; any other value,
                            // such as 0, is treated as not yet watched.
                            if (bean.getWatchStatus() == 1) {
                                iSelectGuideVideoResult.onWatchedFinish();
                            } else {
                                // When isGoToGuideVideo is false there is no navigation, and the
                                // caller only receives onNoWatchedFish.
                                if (isGoToGuideVideo) {
                                    Intent intent = new Intent(context, GuideVideoActivity.class);
                                    intent.putExtra("videoKey", guideVideoKey.getKey());
                                    intent.putExtra("toActivity",guideVideoKey.getToActivity());
                                    context.startActivity(intent);
                                    // The current activity is finished so that the guide video
                                    // replaces it; after the video, GuideVideoActivity receives
                                    // toActivity as its destination.
                                    context.finish();
                                }
                                // This fires even after navigating and finishing, so
                                // implementations must cope with their activity already finishing;
                                // by default it does nothing.
                                iSelectGuideVideoResult.onNoWatchedFish();
                            }

                        }else {
                            // An API error on the keyed check falls back to the general
                            // uncompleted-video check. That check may itself start an activity and
                            // finish this one instead of calling back.
                            goNotWatchedGuideVide(context, new ICheckWatchedResult() {
                                @Override
                                public void onWatchedFinish() {
                                    iSelectGuideVideoResult.onWatchedFinish();
                                }

                                @Override
                                public void onRequestFailure(Throwable t) {
                                    iSelectGuideVideoResult.onRequestFailure(t);
                                }

                                @Override
                                public void onApiError(String errMsg) {
                                    iSelectGuideVideoResult.onApiError(errMsg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // A network failure here is reported directly, without trying the fallback
                        // check.
                        iSelectGuideVideoResult.onRequestFailure(t);
                    }
                });
    }
}
