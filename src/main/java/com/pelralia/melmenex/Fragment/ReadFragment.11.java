package com.pelralia.melmenex.Fragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.lfutils.LUtils;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.log.LogUtil;
import cn.drarolix.util.string.StringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.ClassPerson;
import com.pelralia.melmenex.bean.UserVipGroupUpgradeBean;
import com.pelralia.melmenex.bean.VipGroupUpgradesInfoBean;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.AddTeacherDialog;
import com.pelralia.melmenex.dialog.AddTeacherMarketDialog;
import com.pelralia.melmenex.dialog.ClassAlertDialog;
import com.pelralia.melmenex.dialog.ClassPersonDialog;
import com.pelralia.melmenex.dialog.IPVideoDialog;
import com.pelralia.melmenex.dialog.UpClassAlertDialog;
import com.pelralia.melmenex.manager.ErrorManager;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Home-tab fragment that queues its pop-up dialogs. Each is...Dialog flag is true while that
 * dialog is not on screen: a method sets its own flag false before showing and back to true in the
 * close callback. Other dialogs refuse to open while any flag they check is false.
 */
public class ReadFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {

    /**
     * Opposite sense to the other flags: true here means the reminder is on screen, so gates
     * return when it is true.
     */
    public boolean isCloudTeacherRemindDialogShow;                 //云老师首次提醒弹窗是否在显示

    /**
     * Java starts these fields at false, so every gate that reads one returns early until that
     * flag has been set true.
     */
    private boolean isLevelDialog;
    private boolean isProtocolDialog;
    private boolean isUpdateDialog;
    private boolean isAddTeacherDialog;
    private boolean isMedalDialog;
    private AirticleListBean articleList;
    private boolean isHaveTimeDialog;
    private boolean isEyeDialog;
    private boolean isVIPAlertDialog;
    private boolean isScoreDialog;
    private boolean isReadPorgressDialog;
    private boolean isWatchTeacherVideoDialog;
    private long startTime;
    private boolean isUpClassDialog;
    private boolean isIPVideoDialog;
    private boolean isSendDeviceToken;

    /**
     * Asks the server whether to offer the class-upgrade pop-up, and shows it only if no upgrade
     * has been done yet and no other dialog is open. The gates run inside the response callback,
     * so the flags count as they are when the reply arrives, not when the request was sent.
     */
    private void showUpClassDialog() {
        Map<String, String> params = new HashMap<>();
        String patten = "popup";
        ApiService.getInstance(QDApplication.getContext()).getUid(patten, params).enqueue(new retrofit2.Callback<com.alibaba.fastjson.JSONObject>() {

            @Override
            public void onResponse(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull retrofit2.Response<com.alibaba.fastjson.JSONObject> response) {

                HttpResult result = new HttpResult(response.body());
                if (!result.isSuccess()) {
                    return;
                }
                UserVipGroupUpgradeBean userVipGroupUpgradeBean = SQJSONUtils.parseObject(result.getDataStr(), UserVipGroupUpgradeBean.class);
                if (userVipGroupUpgradeBean == null) {
                    return;
                }
                VipGroupUpgradesInfoBean info = userVipGroupUpgradeBean.getUserVipGroupUpgradesInfo();
                if (info == null) {
                    return;
                }
                // A value of 1 means already upgraded, so the pop-up is skipped. Any other value
                // lets it through.
                if (info.getIsUpgrades() == 1) {
                    return;
                }

                // This dialog is last in the chain: every other dialog flag must be true first.
                if (!isIPVideoDialog) return;                         // IP视频弹窗3
                if (isCloudTeacherRemindDialogShow) return;        //云老师首次提醒弹窗是否在显示             4
                if (!isLevelDialog) return;                           // 等级升级弹窗5
                if (!isProtocolDialog) return;                        // 隐私协议弹窗 6
                if (!isUpdateDialog) return;                          // 版本更新弹窗 7
                if (!isAddTeacherDialog) return;                      // 添加微信弹窗 8
                if (!isMedalDialog) return;                           // 获取勋章弹窗9
                if (!isHaveTimeDialog) return;                        // 超过三天没有学习的弹窗10
                if (!isEyeDialog) return;                             // 护眼模式提醒11
                if (!isVIPAlertDialog) return;                        // VIP续费弹窗12
                if (!isScoreDialog) return;                           // 好评提醒13
                if (!isReadPorgressDialog) return;                    // 阅读进度提醒14
                if (!isWatchTeacherVideoDialog) return;                // 观看云老师视频提醒15

                // Cleared before show() so other dialogs hold back while this one is up. Only
                // onCloseClick restores it.
                isUpClassDialog = false;
                UpClassAlertDialog upClassAlertDialog = new UpClassAlertDialog(getContext(), info);
                upClassAlertDialog.setUpClassCloseListener(new UpClassAlertDialog.UpClassCloseListener() {
                    @Override
                    public void onCloseClick() {
                        isUpClassDialog = true;
                    }
                });
                upClassAlertDialog.show();
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Shown right after the level dialog. Unlike the other dialogs, it checks only isLevelDialog,
     * not the rest of the chain.
     */
    private void showIPVideoDialog(String scene, String video_url, String video_cover_url) {  //IP弹窗
        if (!isCurrentTab() || isDestroyed())
            return;

        if (LoginAccountManager.isKindergartenAccount(getContext()))
            return;
        if (!isLevelDialog) return;                           //根据等级弹窗限制IP弹窗
        isIPVideoDialog = false;
        startTime();
        SoundUtils.getInstance().stop();
        MobConstants.INSTANCE.pushWithDefault(getContext(), "Home_IpVideo_PopupWindow_Show", null);

        // Read before it is cleared below, so the arrow animation runs only on the first showing.
        boolean showStep = SPManager.getShowStep(getContext());      //第一次显示展示箭头动画

        final IPVideoDialog dialog = new IPVideoDialog(getContext(), scene, video_url, video_cover_url, showStep, true);
        SPManager.setShowStep(getContext(), false);
        // Back key and outside taps are disabled, so onCancelClick is the only way out. That keeps
        // the flag reset and the time report from being skipped.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 关闭时恢复弹窗标记、提交观看时长并释放播放器
        dialog.setOnClickBottomListener(new IPVideoDialog.OnClickBottomListener() {

            @Override
            public void onCancelClick() {
                isIPVideoDialog = true;
                // endTime must run before submitTime so the submitted span ends now. The player is
                // released before dismiss.
                endTime();
                submitTime();
                dialog.videoPlayer.release();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Fetches the coordinator's WeChat account and QR code and shows them. On a server error or
     * network failure it shows a toast and posts an error report with the path and failure text.
     */
    private void showDialog() {
        Map<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("teacherInfo/coordinator", params).enqueue(new retrofit2.Callback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull retrofit2.Response<com.alibaba.fastjson.JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    Log.d("TAG", "onResponse1221: " + result);
                    ClassPerson classPerson = JSON.parseObject(result.getResultStr(), ClassPerson.class);
                    ClassPersonDialog dialog = new ClassPersonDialog(getContext());
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setName(classPerson.getWechatAccount());
                    dialog.setUrl(classPerson.getQrCode());
                    dialog.show();

                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("url", "teacherInfo/coordinator");
                    object.put("failDesc", result.getMsg());
                    ErrorManager errorManager = new ErrorManager();
                    errorManager.postError(getContext(), object.toJSONString());
                }

            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                LogUtil.d("readfrg", t.getMessage());
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("url", "teacherInfo/coordinator");
                object.put("failDesc", t.getCause());
                ErrorManager errorManager = new ErrorManager();
                errorManager.postError(getContext(), object.toJSONString());
            }
        });
    }

    /**
     * Shown only on the current tab, outside the leading flows, and after the IP, level, protocol,
     * update, add-teacher and medal dialogs are all closed.
     */
    private void showAlertDialog(int alertType) {
        if (!isCurrentTab() || isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading())
            return;
        if (!isIPVideoDialog) return;   //IP视频弹窗
        if (isCloudTeacherRemindDialogShow) return;  //云老师首次提醒弹窗是否在显示
        if (!isLevelDialog) return;     //等级升级弹窗
        if (!isProtocolDialog) return;  //用户授权协议弹窗
        if (!isUpdateDialog) return;    //版本更新弹窗
        if (!isAddTeacherDialog) return;//添加助教阅读
        if (!isMedalDialog) return; //获取勋章弹窗
        // A list that is loaded but has zero progress blocks the dialog. A list that is still null
        // does not.
        if (articleList != null) {
            if (articleList.getProgress() == 0)
                return;
        }
        // Both buttons restore this flag. Dismissing the dialog any other way leaves it false and
        // keeps later dialogs blocked.
        isHaveTimeDialog = false;
        ClassAlertDialog alertDialog = new ClassAlertDialog(this.getContext(), alertType, false, "首页绘本");
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setFromHome();
        alertDialog.setOnClickBottomListener(new ClassAlertDialog.OnClickBottomListener() {
            @Override
            public void onLessonClick() {
                isHaveTimeDialog = true;
            }

            @Override
            public void onCancelClick() {
                isHaveTimeDialog = true;
            }
        });
        alertDialog.show();
    }

    //首页添加老师
    private void showAddTeacherDialog(String imageURL) {
        if (!isCurrentTab() || isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading())
            return;
        // Checks only the dialogs ahead of it in the chain, up to the update dialog.
        if (!isIPVideoDialog) return;   //IP视频弹窗
        if (isCloudTeacherRemindDialogShow) return;  //云老师首次提醒弹窗是否在显示
        if (!isLevelDialog) return;     //等级升级弹窗
        if (!isProtocolDialog) return;  //用户授权协议弹窗
        if (!isUpdateDialog) return;    //版本更新弹窗
        isAddTeacherDialog = false;
        final AddTeacherDialog addTeacherDialog = new AddTeacherDialog(getContext());
        addTeacherDialog.setImageUrl(imageURL);
        addTeacherDialog.setOnClickBottomListener(new AddTeacherDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                isAddTeacherDialog = true;
                addTeacherDialog.dismiss();
                // Stores false under key "isAddTeacher" in "首页添加老师", then reloads with getData().
                SPUtil.setBooleanValue(getContext(), "首页添加老师", "isAddTeacher", false);
                getData();
            }

            @Override
            public void onExplainClick() {
                isAddTeacherDialog = true;
                addTeacherDialog.dismiss();
                //先判断存储权限
                boolean hasPermission = (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
                    SPUtil.setBooleanValue(getContext(), "首页添加老师", "isAddTeacher", false);
                    // Without permission, getData() runs one second after the toast, while the
                    // cancel path runs it at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData();
                        }
                    }, 1000);
                } else {
                    //图片保存
                    ImageView imageView = addTeacherDialog.getWeiXinBn();
                    Drawable drawable = imageView.getDrawable();
                    // The QR image must already be a BitmapDrawable; any other drawable makes this
                    // cast throw ClassCastException.
                    BitmapDrawable drawable2 = (BitmapDrawable) drawable;
                    Bitmap bitmap = drawable2.getBitmap();
                    saveImage(bitmap);
                }
            }
        }).show();
    }

    private void showAddTeacherMarketDialog(String imgUrl, String h5Link) {
        if (!isCurrentTab() || isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading())
            return;
        if (!isIPVideoDialog) return;   //IP视频弹窗
        if (isCloudTeacherRemindDialogShow) return;  //云老师首次提醒弹窗是否在显示
        if (!isLevelDialog) return;     //等级升级弹窗
        if (!isProtocolDialog) return;  //用户授权协议弹窗
        if (!isUpdateDialog) return;    //版本更新弹窗
        isAddTeacherDialog = false;
        final AddTeacherMarketDialog addTeacherDialog = new AddTeacherMarketDialog(getContext(), imgUrl, h5Link);
        addTeacherDialog.setOnClickBottomListener(new AddTeacherMarketDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                isAddTeacherDialog = true;
                SPUtil.setBooleanValue(getContext(), "首页添加老师", "isAddTeacher", false);
                Map<String, String> map = new HashMap<>();
                map.put("userId", String.valueOf(TopLevelUtilsKt.getMyUidFormSP(getContext())));
                MobclickAgent.onEvent(getContext(), "MK_popup_bottom_total_click_count", map);
                getData();
            }

            @Override
            public void onExplainClick() {
                isAddTeacherDialog = true;
                addTeacherDialog.dismiss();
            }
        }).show();
    }

    /**
     * View转Bitmap
     */
    private static Bitmap convertViewToBitmap(View v) {
        // The view must already be laid out. createBitmap throws on a zero width or height.
        // ARGB_8888 takes 4 bytes per pixel, so a 300×300 view needs 360,000 bytes.
        v.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片至相册
     *
     * @param mBitmap 位图
     */
    public void saveImageToGallery(Bitmap mBitmap) {


        // Saves only when external storage is mounted; otherwise it shows a toast and writes
        // nothing.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File appDir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getAbsoluteFile();
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // The name is the current time in milliseconds plus ".jpg". Two saves in the same
            // millisecond share a name, and the second overwrites the first.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                CustomToast.showToast(getContext(), "请前往“设置”-“隐私设置”中开启相册权限", 2000);
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // 通知图库更新
            ContentValues values = new ContentValues();
            // The MediaStore row plus the scan broadcast make the new file show up in the gallery
            // without waiting for a rescan.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
            CustomToast.showToast(getContext(), "保存二维码成功", 2000);
        } else {
            CustomToast.showToast(getContext(), "sdcard未使用", 2000);
            return;
        }
    }

    /**
     * 发送设备激活推送码
     */
    private void sendDevice() {
        // Sends at most once per fragment after success. The flag is set only on a successful
        // response, so a failed call leaves it false and a later call sends again.
        if (isDestroyed() || isSendDeviceToken)
            return;
        String deviceToken = SPUtil.getStringValue(getContext(), "deviceToken");
        JSONObject object = new JSONObject();
        object.put("deviceType", Build.MODEL);
        object.put("systemVersion", Build.VERSION.RELEASE);
        // Holds versionName, not a numeric code. It is empty if the package lookup fails.
        object.put("appVersion", getVersionCode(getContext()));
        object.put("deviceToken", deviceToken);
        object.put("brand", Build.BRAND);
        object.put("platform", "Android");
        object.put("umd", StringUtil.makeMd5(LUtils.getA_Umd()));
        object.put("size", String.valueOf(SQDeviceInfoUtil.getScreenInch(getContext())));
        object.put("resolution", SQDeviceInfoUtil.getResolution(getContext()));
        String patten = "user/sendDeviceMsg";
        ApiService.getInstance(getContext()).jsonCookieUidPost(patten, object.toString()).enqueue(new retrofit2.Callback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull retrofit2.Response<com.alibaba.fastjson.JSONObject> response) {
                // Drops the response if the fragment is gone by the time it arrives.
                if (isDestroyed())
                    return;
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    isSendDeviceToken = true;
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<com.alibaba.fastjson.JSONObject> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Returns versionName. The + "" turns a null name into the text "null", and any lookup
     * exception leaves "".
     */
    private String getVersionCode(Context mContext) {

        String versionCode = "";
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionName + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
