package com.pelralia.melmenex.Fragment;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.util.ApkUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.BabyGrowActivity;
import com.pelralia.melmenex.activity.DogDevelopActivity;
import com.pelralia.melmenex.adapter.RecommendAdapter;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.CloudLessonInfo;
import com.pelralia.melmenex.bean.DogInlet;
import com.pelralia.melmenex.bean.Label;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.UpdateInfo;
import com.pelralia.melmenex.bean.cloud.NoticeInfoBean;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.DogDialogCompatKt;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.dialog.RestDialog;
import com.pelralia.melmenex.dialog.cloud.CloudChoseTimeNewBottomDialog;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.viewmodel.ReadViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.reverse_cl)
    ConstraintLayout reverseCl;
    @BindView(R.id.reverse_img1)
    ImageView reverseImg1;
    @BindView(R.id.reverse_img2)
    ImageView reverseImg2;
    @BindView(R.id.reverse_img3)
    ImageView reverseImg3;
    @BindView(R.id.reverse_img4)
    ImageView reverseImg4;
    @BindView(R.id.tv_reverse_count)
    TextView tvReverseCount;
    @BindView(R.id.cloud_time_cl)
    ConstraintLayout cloudTimeCl;
    @BindView(R.id.cloud_time_tv)
    TextView cloudTimeTv;
    @BindView(R.id.btn_add_teacher)
    Button btnAddTeacher;

    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.home_school)
    RelativeLayout homeSchoolLayout;
    @BindView(R.id.home_all)
    RelativeLayout homeAllLayout;

    //我的家长课堂信息
    private ParentClassData mParentClassData;
    //家长课堂浮窗
    private ParentClassDialog parentClassDialog;

    private ArrayList<More> recomList = new ArrayList<More>();
    //更新弹窗是否展示标识
    private boolean isUpdateDialog = true;
    private RecommendAdapter recommendAdapter;
    private int currentTab = 0;

    //首页标签切换类型
    private int mType;

    private Label currentLable;

    private ReadViewModel readViewModel;
    //是否是VIP
    private boolean isVip = false;
    //今天是否签到
    private boolean didTodayCheckIn = false;
    //是否可获取金币
    private boolean canGetCoin = false;
    //是否请求太歌狗升级
    private boolean markRequestUpgrade;

    /**
     * 请求太歌狗升级
     */
    private void requestDogUpgrade() {
        DogDialogCompatKt.showDogUpgradeDialog(() -> null, customDialog -> {
            readViewModel.getUpgradeDialogEvent().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    customDialog.dismiss();
                    markRequestUpgrade = false;
                    if (aBoolean) {
                        startActivity(new Intent(getContext(), DogDevelopActivity.class));
                    }
                }
            });
            readViewModel.upgradeDogAction();
            return null;
        });
    }

    private void initCloudBaseInfo() {
        getContext();
        reverseCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiService.getInstance(requireContext()).getUid("cloudReading/list", null)
                        .enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                HttpResult httpResult = new HttpResult(response.body());
                                if (httpResult.isSuccess()) {
                                    try {
                                        List<CloudLessonInfo> infos = JSON.parseArray(httpResult.getResultStr(), CloudLessonInfo.class);
                                        if (infos != null && !infos.isEmpty()) {
                                            CloudChoseTimeNewBottomDialog choseTimeBottomDialog = new CloudChoseTimeNewBottomDialog(requireContext(), infos);
                                            choseTimeBottomDialog.show();
                                            choseTimeBottomDialog.setOnclickListener(new Function1<Integer, Unit>() {
                                                @Override
                                                public Unit invoke(Integer position) {
                                                    try {
                                                        //去预约
                                                        HashMap<String, Object> paramasMap = new HashMap<>();
                                                        paramasMap.put("cloudReadingTimeSpanId", String.valueOf(infos.get(position - 1).getId()));
                                                        ApiService.getInstance(requireContext())
                                                                .jsonCookieUidPostQuery("cloudReading/appointment", paramasMap)
                                                                .enqueue(new Callback<JSONObject>() {
                                                                    @Override
                                                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                                        HttpResult httpResult = new HttpResult(response.body());
                                                                        if (httpResult.isSuccess()) {
                                                                            CustomToast.showToast(requireContext(), "预约成功！");
                                                                            getCloudReadTime();
                                                                        } else {
                                                                            CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Call<JSONObject> call, Throwable t) {
                                                                        CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                                                                    }
                                                                });
                                                    } catch (Exception e) {
                                                        CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                                                    }

                                                    return null;
                                                }
                                            });
                                        } else {
                                            CustomToast.showToast(requireContext(), "暂无可预约时间段");
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (httpResult.getResultStr() != null) {
                                        CustomToast.showToast(requireContext(), httpResult.getResultStr());
                                    } else {
                                        CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                CustomToast.showToast(requireContext(), "加载失败");
                            }
                        });
            }
        });
        getCloudReadTime();
    }

    private void getCloudReadTime() {

        ApiService.getInstance(requireContext()).getUid("cloudReading/notice", null)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            try {
                                NoticeInfoBean noticeInfoBean = JSON.parseObject(httpResult.getResultStr(), NoticeInfoBean.class);
                                if (noticeInfoBean != null) {
                                    if (noticeInfoBean.isShowAppointmentNotice()) {
                                        reverseCl.setVisibility(View.VISIBLE);
                                    } else {
                                        reverseCl.setVisibility(View.GONE);
                                    }
                                    if (noticeInfoBean.isShowOfficialNotice()) {
                                        cloudTimeCl.setVisibility(View.VISIBLE);
                                    } else {
                                        cloudTimeCl.setVisibility(View.GONE);
                                    }
                                    if (noticeInfoBean.isToday()) {
                                        cloudTimeTv.setText("阅读室将于今天" + noticeInfoBean.getStartTime() + "开始");
                                    } else {
                                        cloudTimeTv.setText("阅读室将于明天" + noticeInfoBean.getStartTime() + "开始");
                                    }
                                    if (noticeInfoBean.getStartTime() != null && noticeInfoBean.getEndTime() != null) {
                                        getMqttSignature();
                                    }

                                    tvReverseCount.setText((noticeInfoBean.getAppointCount() != null ? noticeInfoBean.getAppointCount() : 0) + "人已预约");
                                    List<ImageView> imgLists = Arrays.asList(reverseImg1, reverseImg2, reverseImg3, reverseImg4);
                                    int i = 0;
                                    for (ImageView img : imgLists) {
                                        String imgUrl = noticeInfoBean.getHeadImgList().get(i);
                                        imgUrl = imgUrl.replace("http://", "https://");
                                        GlideLoadUtils.getInstance().glideLoad(getActivity(), imgUrl, img, R.drawable.user);
                                        i++;
                                        img.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    cloudTimeCl.setVisibility(View.GONE);
                                    reverseCl.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Log.e("wpt", "解析失败");
                                e.printStackTrace();
                            }
                        } else {
                            if (httpResult.getResultStr() != null) {
                                CustomToast.showToast(requireContext(), httpResult.getResultStr());
                            } else {
                                CustomToast.showToast(requireContext(), "网络错误，请稍后再试");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    private void gotoBabyGrowActivity() {
        MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_GrowthCurve", null);
        Intent intent = new Intent(getContext(), BabyGrowActivity.class);
        startActivity(intent);
    }

    private void showNetErrorLayout() {
        itemLayout.setVisibility(View.VISIBLE);
        homeAllLayout.setVisibility(View.INVISIBLE);
        homeSchoolLayout.setVisibility(View.INVISIBLE);
    }

    private void isVip() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext())
                .getUid("hd/v2/entryIconInfo", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        //未添加到Activity时不处理
                        if (!isAdded()) {
                            return;
                        }
                        JSONObject jsonObject = response.body();
                        HttpResult httpResult = new HttpResult(jsonObject);
                        if (httpResult.isSuccess()) {
                            DogInlet dogInlet = com.alibaba.fastjson.JSON.parseObject(httpResult.getDataStr(), DogInlet.class);
                            isVip = dogInlet.isVip();
                            didTodayCheckIn = dogInlet.isDidTodayCheckIn();
                            canGetCoin = dogInlet.isHasCoinsWaitForGet();
                            SPManager.setIsVip(QDApplication.getContext(),isVip);
                            //刷新狗狗UI
                            setDogImageResource(didTodayCheckIn, canGetCoin);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    private void reportNewUser(){
        HashMap<String, String> params = new HashMap<>();
        String uid = SPManager.getUid(QDApplication.getContext());
        params.put("userId", uid);
        ApiService.getInstance(getContext()).getUid("backgroundStoryVideo/loginUnlockStory", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    private String getReadFrom() {
        if (currentLable != null) {
            return currentLable.getReadFrom();
        }
        switch (mType) {
            case 1:
                return "3";
            case 2:
                return "4";
            case 3:
                return "5";
            case 4:
                return "1";
            case 5:
                return "3";
            default:
                return "2";
        }

    }

    @Override
    public void loadData() {
        if (mParentClassData != null && mParentClassData.getIsAddTeacher() == 0 && parentClassDialog != null
                && !parentClassDialog.isShowing() && !TextUtils.isEmpty(mParentClassData.getCustomerLink())) {
            setScaleAnimation(btnAddTeacher);
        }

    }

    public void showRestDialog(String url) {
        RestDialog dialog = new RestDialog(getContext());
        dialog.setImageUrl(url);
        dialog.setOnClickBottomListener(new RestDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onExplainClick() {
                if (  ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED){
                    saveImage(((BitmapDrawable)dialog.getWeiXinBn().getDrawable()).getBitmap());
                }else {
                        CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
                }
            }
        }).show();
    }

    /**
     * 检查版本更新
     */
    public void getUpdate() {
        JSONObject params = new JSONObject();
        long versionCode = ApkUtil.Companion.getVersionCode(getContext());
        params.put("versionCode", versionCode);
        params.put("platform", "android");
        ApiService.getInstance(getContext())
                .jsonCookieUidPost("config/appUpdateInfoNew", params.toString())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) {
                            return;
                        }

                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            UpdateInfo updateInfo = new Gson().fromJson(httpResult.getResultStr(), UpdateInfo.class);
                            if (updateInfo != null) {
                                //当版本号小于新版本号时，显示升级
                                if (versionCode < updateInfo.getVersionCode()) {
                                    SPUtil.setUpdateInfo(getContext(), updateInfo);
                                    if (updateInfo.getAlertUpdate() == 1 ) {
                                        //新手引导或视频引导中不弹出更新
                                        if (isNewLeadingOrVideoLeading()){
                                            return;
                                        }
                                        showUpdate(updateInfo);
                                    }
                                } else {
                                    SPUtil.setUpdateInfo(getContext(), null);
                                }
                            } else {
                                SPUtil.setUpdateInfo(getContext(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    private boolean isCurrentTab() {
        return currentTab == 0;
    }

    public void showUpdate(final UpdateInfo updateInfo) {

        //不在主界面时不显示更新
        if (!isCurrentTab()) {
            return;
        }

        //该页面已销毁，不再继续显示更新
        if (isDestroyed()) {
            return;
        }

        isUpdateDialog = false;
        startUpdate(updateInfo);

    }

    private void startUpdate(UpdateInfo updateInfo) {
        new DownloadManager.Builder(requireActivity())
                .apkUrl(updateInfo.getUpdateAppUrl())
                .apkName("适趣AI中文v" + updateInfo.getAppVersion() + ".apk")
                .smallIcon(R.mipmap.ic_launcher)
                .showNewerToast(true)
                .apkVersionCode(updateInfo.getVersionCode())
                .apkVersionName(updateInfo.getAppVersion())
                .apkDescription(updateInfo.getUpdateInfo())
                .enableLog(true)
                .jumpInstallPage(true)
                .dialogButtonTextColor(Color.WHITE)
                .showNotification(true)
                .showBgdToast(true)
                .dialogProgressBarColor(getResources().getColor(R.color.app_update_progress))
                .forcedUpgrade(isForcedUpgrade(updateInfo))
                .build().download();
    }

    private static boolean isForcedUpgrade(UpdateInfo updateInfo) {
        return  (updateInfo.getForceUpdate() == 1) || ApkUtil.Companion.getVersionCode(QDApplication.getContext()) < updateInfo.getMinAppVersion();
    }

    private void saveUpdateShow() {
        SPUtil.setBooleanValue(getContext(), "更新弹窗", "isShow", false);
    }

    public void startWeiXinApp() {
       
        String uid = SPManager.getUid(QDApplication.getContext());
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            MobclickAgent.onEvent(getContext(), "Click_ParentClassJump");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // ⬅️ 这里填入 原始ID（而非 AppId）
            req.path = "pages/index/index?platform=Android&miniUserId="+uid; // ⬅️ 拉起小程序的页面
            req.miniprogramType = 0; // ⬅️ 正式版
            api.sendReq(req);
        } else {
            CustomToast.showToast(getContext(), "您的设备未安装微信，无法跳转【家长课堂】", 2000);
        }
    }

    public void likeArticle(int operateType, int reason, int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("operateType", String.valueOf(operateType));
        params.put("disLikeReasonId", String.valueOf(reason));
        params.put("articleId", String.valueOf(id));
        ApiService.getInstance(getContext()).getUAid("article/userDisLikeArticle", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()){
                    //刷新列表
                    recomList.clear();
                    recommendAdapter.notifyDataSetChanged();
                    switchTagList(mType);
                    if (operateType == 1){
                        CustomToast.showToast(getContext(), "绘本标记为不喜欢后，AI会降低该绘本的推荐优先级", 2000);
                    }else {
                        CustomToast.showToast(getContext(), "绘本取消不喜欢标记后，AI会恢复该绘本的推荐优先级", 2000);
                    }
                }else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
}
