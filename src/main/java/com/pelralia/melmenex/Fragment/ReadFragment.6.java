package com.pelralia.melmenex.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.NetworkUtil;
import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.view.CustomToast;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home fragment with two layouts, all and school. getRestTime shows one and hides the other.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.home_all) RelativeLayout homeAllLayout;
    @BindView(R.id.home_school) RelativeLayout homeSchoolLayout;

    /**
     * Set to false each time getRestTime shows the all layout, just before judgeInterval().
     */
    private boolean first;
    /**
     * 获取用户的 restTime 与 schoolRestTime，保存到设置中并切换首页布局
     */
    private void getRestTime() {
        final HashMap<String, String> map = new HashMap<>();

        ApiService.getInstance(getContext()).getUid("schoolIndex/getUserRestTime", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The reply can arrive after the fragment is gone. The bound views and the context
                // are then unusable, so return early.
                if (isDestroyed()) {
                    return;
                }
                HttpResult httpResult = new HttpResult(response.body());

                // 当前保存的首页版本：homeSchool、homeAll 或空
                String isVersionType = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).getString("isVersionType", "");

                if (httpResult.isSuccess()) {
                    JSONObject jsonObject = JSONObject.parseObject(httpResult.getResultStr().toString());
                    // Both fields must be numeric strings. A missing or non-numeric value throws
                    // NumberFormatException, and then nothing below runs.
                    Integer restTime = Integer.valueOf(jsonObject.getString("restTime"));
                    Integer schoolRestTime = Integer.valueOf(jsonObject.getString("schoolRestTime"));
                    // The cache is loaded before setVip and written back after it. Keep setVip
                    // between the two calls.
                    MySelfInfo.getInstance().getCache(getContext());
                    // VIP follows schoolRestTime only when the saved version is homeSchool. For
                    // homeAll or an empty value it follows restTime.
                    if (isVersionType.equals("homeSchool")) {
                        if (schoolRestTime > 0) {
                            MySelfInfo.getInstance().setVip(true);
                        } else {
                            MySelfInfo.getInstance().setVip(false);
                        }
                    } else {
                        if (restTime > 0) {
                            MySelfInfo.getInstance().setVip(true);
                        } else {
                            MySelfInfo.getInstance().setVip(false);
                        }
                    }

                    MySelfInfo.getInstance().writeToCache(getContext());
                    // The layout depends on the two times and the saved version. With restTime >
                    // 0, homeSchool stays school and anything else becomes all. With only
                    // schoolRestTime > 0, homeSchool or empty becomes school and other values stay
                    // all. With both at zero or below, the saved version is kept and empty becomes
                    // all.
                    if (restTime > 0) {
                        if (isVersionType.equals("homeSchool")) {
                            homeAllLayout.setVisibility(View.GONE);
                            homeSchoolLayout.setVisibility(View.VISIBLE);
                            // The layout switch and the preference write happen even offline. Only
                            // the school content load needs a network.
                            if (NetworkUtil.isNetAvailable(getContext())) {
                                articlelist3(0);
                                getSchoolInfo();
                            }

                            SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                            editor.putString("isVersionType", "homeSchool");

                            if (schoolRestTime > 0) {
                                editor.putBoolean("isSchoolRestTime", true);
                            } else {
                                editor.putBoolean("isSchoolRestTime", false);
                            }

                            // This branch needs restTime > 0, so the flag is always true here.
                            editor.putBoolean("isRestTime", true);
                            // commit() writes synchronously, so the new version is stored before
                            // the callback returns.
                            editor.commit();
                        } else {
                            homeAllLayout.setVisibility(View.VISIBLE);
                            homeSchoolLayout.setVisibility(View.GONE);
                            getSchool();
                            first = false;
                            judgeInterval();
                            SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                            editor.putString("isVersionType", "homeAll");

                            if (schoolRestTime > 0) {
                                editor.putBoolean("isSchoolRestTime", true);
                            } else {
                                editor.putBoolean("isSchoolRestTime", false);
                            }

                            if (restTime > 0) {
                                editor.putBoolean("isRestTime", true);
                            } else {
                                editor.putBoolean("isRestTime", false);
                            }
                            editor.commit();
                        }
                    } else {
                        if (schoolRestTime > 0) {
                            // An empty version means no choice has been saved yet. Remaining
                            // school time then defaults the user to the school layout.
                            if (isVersionType.equals("homeSchool") || isVersionType.equals("")) {
                                homeAllLayout.setVisibility(View.GONE);
                                homeSchoolLayout.setVisibility(View.VISIBLE);
                                if (NetworkUtil.isNetAvailable(getContext())) {
                                    articlelist3(0);
                                    getSchoolInfo();
                                }

                                SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                editor.putString("isVersionType", "homeSchool");

                                if (schoolRestTime > 0) {
                                    editor.putBoolean("isSchoolRestTime", true);
                                } else {
                                    editor.putBoolean("isSchoolRestTime", false);
                                }

                                editor.putBoolean("isRestTime", false);
                                editor.commit();
                            } else {
                                if (schoolRestTime > 0) {
                                    if (isVersionType.equals("homeSchool")) {
                                        homeAllLayout.setVisibility(View.GONE);
                                        homeSchoolLayout.setVisibility(View.VISIBLE);
                                        if (NetworkUtil.isNetAvailable(getContext())) {
                                            articlelist3(0);
                                            getSchoolInfo();
                                        }

                                        SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                        editor.putString("isVersionType", "homeSchool");

                                        if (schoolRestTime > 0) {
                                            editor.putBoolean("isSchoolRestTime", true);
                                        } else {
                                            editor.putBoolean("isSchoolRestTime", false);
                                        }

                                        editor.putBoolean("isRestTime", false);
                                        editor.commit();
                                    } else {
                                        // Any non-empty version other than homeSchool, such as
                                        // homeAll, keeps the all layout even with school time
                                        // left.
                                        homeAllLayout.setVisibility(View.VISIBLE);
                                        homeSchoolLayout.setVisibility(View.GONE);
                                        getSchool();
                                        first = false;
                                        judgeInterval();
                                        SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                        editor.putString("isVersionType", "homeAll");

                                        if (schoolRestTime > 0) {
                                            editor.putBoolean("isSchoolRestTime", true);
                                        } else {
                                            editor.putBoolean("isSchoolRestTime", false);
                                        }

                                        // restTime is zero or below in this branch, so the flag is
                                        // always false.
                                        editor.putBoolean("isRestTime", false);
                                        editor.commit();
                                    }
                                }
                            }
                        } else {
                            // No time is left on either plan. An empty version defaults to all. A
                            // saved value other than the three checked here leaves the layout and
                            // the preferences untouched.
                            if (isVersionType.equals("")) {
                                homeAllLayout.setVisibility(View.VISIBLE);
                                homeSchoolLayout.setVisibility(View.GONE);
                                getSchool();
                                first = false;
                                judgeInterval();
                                SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                editor.putString("isVersionType", "homeAll");

                                editor.putBoolean("isSchoolRestTime", false);

                                editor.putBoolean("isRestTime", false);

                                editor.commit();
                            } else if (isVersionType.equals("homeSchool")) {
                                homeAllLayout.setVisibility(View.GONE);
                                homeSchoolLayout.setVisibility(View.VISIBLE);
                                if (NetworkUtil.isNetAvailable(getContext())) {
                                    articlelist3(0);
                                    getSchoolInfo();
                                }

                                SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                editor.putString("isVersionType", "homeSchool");

                                editor.putBoolean("isSchoolRestTime", false);

                                editor.putBoolean("isRestTime", false);

                                editor.commit();
                            } else if (isVersionType.equals("homeAll")) {
                                homeAllLayout.setVisibility(View.VISIBLE);
                                homeSchoolLayout.setVisibility(View.GONE);
                                getSchool();
                                first = false;
                                judgeInterval();
                                SharedPreferences.Editor editor = getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit();
                                editor.putString("isVersionType", "homeAll");

                                editor.putBoolean("isSchoolRestTime", false);

                                editor.putBoolean("isRestTime", false);

                                editor.commit();
                            }
                        }
                    }
                } else {
                    // A failed result changes neither the VIP flag nor the layout. Only the server
                    // message is shown.
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure also leaves the layout and the stored version as they were.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

}
