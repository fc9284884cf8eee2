package com.pelralia.melmenex.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.AlertTimeZoneDialog;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.IPVideoBean;
import com.pelralia.melmenex.bean.NewMore;
import com.pelralia.melmenex.bean.SchoolBean;
import com.pelralia.melmenex.bean.TimeZoneBean;
import com.pelralia.melmenex.manager.ErrorManager;
import com.pelralia.melmenex.view.CustomToast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * These fields are static, so the chosen country, city, id and zone survive fragment
     * recreation and are shared by every ReadFragment instance. The dialog is shared the same way.
     */
    private static AlertTimeZoneDialog timeZoneDialog;

    private static String mCountry = "中国";
    private static String mCity = "北京";
    private static String cityId = "1";
    private static String zoneCode = "GMT+08:00";

    @BindView(R.id.school_tv)
    TextView schoolTv;

    private long newStartTime;
    private long startTime;
    private IPVideoBean ipVideoBean;

    private Integer newCurrentPage;

    private List<TimeZoneBean> countryItems;
    private ArrayList<String> countryList;

    private List<TimeZoneBean> cityItems;
    private ArrayList<String> cityList;
    private ArrayList<Integer> cityIdList;
    private ArrayList<String> zoneCodeList;

    private ArrayList<NewMore> newRecomList;

    /**
     * Fetches the user's school group and mirrors its name both in schoolTv and in SPManager.
     */
    private void getSchool(){
        HashMap<String, String> params = new HashMap<>();
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("gaSchoolGroup/getUserGaSchoolGroup", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit delivers Android callbacks on the main thread, which is why views are
                // updated directly here.
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()){
                    // A null result means the user belongs to no school group. The label is hidden
                    // and an empty school name is stored, so the stored name never stays stale.
                    if (httpResult.getResultStr() == null){
                        schoolTv.setVisibility(View.GONE);
                        SPManager.setSchool(QDApplication.getContext(), "");
                    } else {
                        schoolTv.setVisibility(View.VISIBLE);
                        SchoolBean schoolBean = JSON.parseObject(httpResult.getResultStr(), SchoolBean.class);
                        schoolTv.setText("@" + schoolBean.getSchoolName());
                        SPManager.setSchool(QDApplication.getContext(), schoolBean.getSchoolName());
                    }
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Unlike the other requests, a school lookup failure is only shown to the user and
                // never posted to ErrorManager.
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 获取国家
     */
    private void getCountry() {
        // Sends no parameters; the country list is not filtered by anything the user chose.
        HashMap<String, String> params = new HashMap<>();
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("timeZone/getCountry", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // The lists are cleared before countryItems is replaced. countryList is the
                    // same instance handed to the picker, so it must be emptied in place rather
                    // than reassigned.
                    countryItems.clear();
                    countryList.clear();
                    countryItems = JSON.parseArray(httpResult.getResultStr(), TimeZoneBean.class);
                    // The picker opens only when at least one country came back. An empty result
                    // shows nothing and reports no error.
                    if (countryItems.size() > 0) {
                        for (TimeZoneBean bean : countryItems) {
                            countryList.add(bean.getZoneCountry());
                        }
                        showCountryPickerView();
                    }
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "timeZone/getCountry");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "timeZone/getCountry");
                // getCause() can be null for exceptions thrown directly. fastjson drops null
                // values by default, so failDesc may be missing from the report.
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    private void showCountryPickerView() {
        // The picker uses the dialog's bottom root as its context and decor view, so it draws
        // inside the time-zone dialog. timeZoneDialog must already exist.
        OptionsPickerView countryPickerView = new OptionsPickerBuilder(timeZoneDialog.getRootBottom().getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes countryList. An empty list yields "".
                mCountry = countryList.size() > 0 ? countryList.get(options1) : "";
                if (mCountry != null) {
                    timeZoneDialog.setCountry(mCountry);
                }
                // Confirming a country always triggers a city reload, even when the same country
                // is confirmed again.
                getCity();
            }
        })
                .setTitleText("所在国家")
                .setCancelText("")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF0000FF)
                .setCancelColor(0xFF0000FF)
                .setDecorView(timeZoneDialog.getRootBottom())
                .setContentTextSize(20)
                .build();
        countryPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
        // The picker shows countryList itself, already filled by getCountry.
        countryPickerView.setPicker(countryList);
        countryPickerView.show();
    }

    /**
     * 获取城市
     */
    private void getCity() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the default country when mCountry is null. The country picker assigns "" rather
        // than null when its list is empty, so "" can also be sent here.
        if (mCountry != null){
            params.put("zoneCountry", mCountry);
        } else {
            params.put("zoneCountry", "中国");
        }
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("timeZone/getCity", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // All four city lists are cleared together so they stay index-aligned. The
                    // picker position indexes cityList, cityIdList and zoneCodeList alike.
                    cityItems.clear();
                    cityList.clear();
                    cityIdList.clear();
                    zoneCodeList.clear();
                    cityItems = JSON.parseArray(httpResult.getResultStr(), TimeZoneBean.class);
                    if (cityItems.size() > 0) {
                        for (TimeZoneBean bean : cityItems) {
                            cityList.add(bean.getZoneCity());
                            cityIdList.add(bean.getId());
                            zoneCodeList.add(bean.getZoneCode());
                        }
                    }
                    // Falls back to "" for each value when the server returns no cities. The
                    // picker's own fallbacks differ ("1" and "GMT+08:00").
                    String city = cityList.size() > 0 ? cityList.get(0) : "";
                    cityId = cityIdList.size() > 0 ? String.valueOf(cityIdList.get(0)) : "";
                    zoneCode = zoneCodeList.size() > 0 ? zoneCodeList.get(0) : "";
                    // The first city is pushed to the server as soon as the list arrives, before
                    // the user picks one. With an empty list, cityId becomes "" and that empty id
                    // is still sent.
                    updateTimeZoneId(cityId);
                    mCity = city;
                    if (mCity != null){
                        timeZoneDialog.setCity(mCity);
                    }
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "timeZone/getCity");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "timeZone/getCity");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * The root check only logs. The picker below still requires getRootBottom() to be non-null.
     */
    private void showCityPickerView() {
        if (timeZoneDialog.getRootLL() == null){
            Log.d("TAG", "showCityPickerView: 没有");
        } else {
            Log.d("TAG", "showCityPickerView: 有");
        }
        OptionsPickerView cityPickerView = new OptionsPickerBuilder(timeZoneDialog.getRootBottom().getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mCity = cityList.size() > 0 ? cityList.get(options1) : "";
                if (mCity != null) {
                    timeZoneDialog.setCity(mCity);
                }
                // Choosing a city in the picker only updates local fields. Unlike the auto-pick in
                // getCity, it never calls updateTimeZoneId.
                cityId = cityIdList.size() > 0 ? String.valueOf(cityIdList.get(options1)) : "1";
                zoneCode = zoneCodeList.size() > 0 ? zoneCodeList.get(options1) : "GMT+08:00";
            }
        })
                .setTitleText("所在城市")
                .setCancelText("")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(false)
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF0000FF)
                .setCancelColor(0xFF0000FF)
                .setDecorView(timeZoneDialog.getRootBottom())
                .setContentTextSize(20)
                .build();
        cityPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
        // The defaults are added after the picker is built but before setPicker, so index 0 always
        // exists when a city is confirmed. They match the field defaults: id 1 goes with cityId
        // "1", and zone "GMT+08:00" is the same value.
        if (cityList.size() <= 0){
            cityList.clear();
            cityList.add("北京");
        }
        if (cityIdList.size() <= 0){
            cityIdList.clear();
            cityIdList.add(1);
        }
        if (zoneCodeList.size() <= 0){
            zoneCodeList.clear();
            zoneCodeList.add("GMT+08:00");
        }
        // cityList is never empty at this point because of the defaults above.
        cityPickerView.setPicker(cityList);
        cityPickerView.show();
    }

    /**
     * 同步城市信息
     */
    private void updateTimeZoneId(String timeZoneId) {
        // Tells the server which city the user's time zone follows, by city id.
        HashMap<String, String> params = new HashMap<>();
        params.put("timeZoneId", timeZoneId);
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("timeZone/updateUserTimeZone", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                // A successful update is silent. Only failures show a message and are reported.
                if (!httpResult.isSuccess()) {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "timeZone/updateUserTimeZone");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "timeZone/updateUserTimeZone");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    private void startTime(){
        // The start timestamp is taken locally before the request is sent, so elapsed watch time
        // counts from this call even if the request fails.
        startTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        // Sends id 0 when no video bean is set. Video type 1 matches submitTime and
        // submitHistoryIPVideoTime.
        params.put("videoId", String.valueOf(ipVideoBean != null ? ipVideoBean.getId() : 0));
        params.put("videoType", String.valueOf(1));
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("backgroundStoryVideo/userWatch", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()){
                    Log.d("TAG", "onResponse: 观看成功");
                } else {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    Log.d("TAG", "onResponse: 观看失败");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "backgroundStoryVideo/userWatch");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "backgroundStoryVideo/userWatch");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * 播放结束
     */
    private void endTime(){
        // Reports the end of viewing for the current video, using id 0 when no bean is set.
        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", String.valueOf(ipVideoBean != null ? ipVideoBean.getId() : 0));
        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("backgroundStoryVideo/userWatchEnd", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()){
                    Log.d("TAG", "onResponse: 观看结束成功");
                } else {
                    Log.d("TAG", "onResponse: 观看结束失败");
                    // Here the generic network-error text is shown even when the server answered.
                    // The server message goes only into the error report.
                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "backgroundStoryVideo/userWatchEnd");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "backgroundStoryVideo/userWatchEnd");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * Posts the current video's watch time under type 1.
     */
    private void submitTime() {
        int id = ipVideoBean != null ? ipVideoBean.getId() : 0;
        Map<String, String> formBody = new HashMap<>();
        // Measures from the startTime field, which only startTime() sets. Before that call it is
        // still 0.
        long time = watchTime(startTime, System.currentTimeMillis());
        formBody.put("videoType", String.valueOf(1));
        formBody.put("id", String.valueOf(id));
        formBody.put("watchTime", String.valueOf(time));

        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("logV2/watchVideo", formBody);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (!httpResult.isSuccess()) {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "logV2/watchVideo");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "logV2/watchVideo");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * Posts watch time for the list content, timed from newStartTime.
     */
    private void submitNewTime() {
        // This report always sends id 0 with video type 6, timed from newStartTime rather than
        // startTime.
        int id = 0;
        Map<String, String> formBody = new HashMap<>();
        long time = watchTime(newStartTime, System.currentTimeMillis());
        formBody.put("videoType", String.valueOf(6));
        formBody.put("id", String.valueOf(id));
        formBody.put("watchTime", String.valueOf(time));

        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("logV2/watchVideo", formBody);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (!httpResult.isSuccess()) {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "logV2/watchVideo");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "logV2/watchVideo");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    /**
     * Same report as submitTime, but with an id supplied by the caller.
     */
    private void submitHistoryIPVideoTime(int id) {
        Map<String, String> formBody = new HashMap<>();
        // Shares the startTime field with submitTime, so both report time since the most recent
        // startTime() call.
        long time = watchTime(startTime, System.currentTimeMillis());
        formBody.put("videoType", String.valueOf(1));
        formBody.put("id", String.valueOf(id));
        formBody.put("watchTime", String.valueOf(time));

        Call<JSONObject> call = ApiService.getInstance(getContext()).getUid("logV2/watchVideo", formBody);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (!httpResult.isSuccess()) {
                    CustomToast.showToast(getContext(), httpResult.getMsg(), 2000);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", "logV2/watchVideo");
                    jsonObject.put("failDesc", httpResult.getMsg());
                    new ErrorManager().postError(getContext(), jsonObject.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "logV2/watchVideo");
                jsonObject.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), jsonObject.toJSONString());
            }
        });
    }

    private void reloadNewV2Data() {
        // The page is reset and the list cleared before the first page is requested, so reloaded
        // items are not appended to stale ones.
        newCurrentPage = 1;
        newRecomList.clear();
        loadV2NewData(newCurrentPage);
    }

    private void loadMoreNewV2Data() {
        // newCurrentPage starts as null, so reloadNewV2Data must run before this. Incrementing a
        // null Integer throws on unboxing.
        newCurrentPage ++;
        loadV2NewData(newCurrentPage);
    }
}
