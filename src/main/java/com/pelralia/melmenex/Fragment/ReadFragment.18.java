package com.pelralia.melmenex.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.AlertConfirmDialog;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.FirstChildren;
import com.pelralia.melmenex.bean.FourChildren;
import com.pelralia.melmenex.bean.NewSchool;
import com.pelralia.melmenex.bean.SchoolCodeBean;
import com.pelralia.melmenex.bean.SchoolIndexBean;
import com.pelralia.melmenex.bean.SecondChildren;
import com.pelralia.melmenex.bean.ThirdChildren;
import com.pelralia.melmenex.bean.activity.NewActivityBean;
import com.pelralia.melmenex.dialog.BandClassDialog;
import com.pelralia.melmenex.dialog.CancelDialog;
import com.pelralia.melmenex.dialog.HomeworkDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private SchoolIndexBean schoolIndexBean;
    @BindView(R.id.buy_layout)
    LinearLayout buy_layout;
    @BindView(R.id.iv_parent_banner)
    ConstraintLayout ivParentBanner;
    @BindView(R.id.fl_event_banner)
    View flEventBanner;
    @BindView(R.id.iv_event_banner)
    ImageView ivEventBanner;
    @BindView(R.id.iv_event_banner_close)
    View vEventBannerClose;
    private boolean isLevelDialog;
    private boolean isProtocolDialog;
    private boolean isUpdateDialog;
    private boolean isMedalDialog;
    private boolean isHaveTimeDialog;
    private boolean isAddTeacherDialog;
    private boolean isIPVideoDialog;
    public boolean isCloudTeacherRemindDialogShow;

    /**
     * 根据班级申请状态显示兑换/绑定班级弹窗
     */
    private void showDuiDialog() {
        // Needs schoolIndexBean to be loaded. A class status other than "1", "2" or "3" shows no
        // dialog at all.
        if (schoolIndexBean.getSchoolClass() != null) {

            if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("1")) {
                HomeworkDialog dialog = new HomeworkDialog(getContext());
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnClickBottomListener(new HomeworkDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        if (dialog.getHomeworkText().getText().length() == 0) {
                            CustomToast.showToast(getContext(), "请输入作业编号", 2000);
                            return;
                        }
                        dialog.dismiss();
                        // operateType "1" is sent with the school field as entered, and only the
                        // homework field is checked for empty. duiData runs at once, so the two
                        // requests may finish in either order.
                        confirm("1", dialog.getSchoolText().getText().toString(), dialog.getHomeworkText().getText().toString());
                        duiData();


                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }
                }).show();
            } else if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("2")) {

                String s = schoolIndexBean.getSchoolClass().getSchoolName() + schoolIndexBean.getSchoolClass().getClassName();
                CancelDialog cancelDialog = new CancelDialog(getContext());
                cancelDialog.setType("2");
                cancelDialog.setContent("你已经申请加入「" + s + "」，请耐心等待老师审核，或者联系班级老师处理。");
                cancelDialog.setSchoolClass(s);
                cancelDialog.setCancelable(false);
                cancelDialog.setCanceledOnTouchOutside(false);
                cancelDialog.setOnClickBottomListener(new CancelDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        cancelDialog.dismiss();
                        // cancelBind reads the status from the current bean immediately. duiData
                        // replaces the bean only when its response arrives, so the status check is
                        // not affected.
                        cancelBind();
                        duiData();
                    }

                    @Override
                    public void onCancelClick() {
                        cancelDialog.dismiss();
                    }
                }).show();
            } else if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("3")) {
                String s = schoolIndexBean.getSchoolClass().getSchoolName() + schoolIndexBean.getSchoolClass().getClassName();
                CancelDialog cancelDialog = new CancelDialog(getContext());
                cancelDialog.setType("3");
                cancelDialog.setContent("你已经申请加入「" + s + "」审核未通过，点击下方按钮即可重新申请。");
                cancelDialog.setSchoolClass(s);
                cancelDialog.setCancelable(false);
                cancelDialog.setCanceledOnTouchOutside(false);
                cancelDialog.setOnClickBottomListener(new CancelDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        cancelDialog.dismiss();
                        cancelBind();
                        duiData();
                    }

                    @Override
                    public void onCancelClick() {
                        cancelDialog.dismiss();
                    }
                }).show();
            }
        } else {

            BandClassDialog dialog = new BandClassDialog(getContext());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnClickBottomListener(new BandClassDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    // When both fields are empty, the school-code prompt wins, the same as when
                    // only the school field is empty.
                    if (dialog.getSchoolText().getText().length() == 0 && dialog.getHomeworkText().getText().length() == 0) {
                        CustomToast.showToast(getContext(), "请输入学校码", 2000);
                        return;
                    }
                    if (dialog.getSchoolText().getText().length() == 0) {
                        CustomToast.showToast(getContext(), "请输入学校码", 2000);
                        return;
                    }

                    if (dialog.getHomeworkText().getText().length() == 0) {
                        CustomToast.showToast(getContext(), "请输入班级码", 2000);
                        return;
                    }

                    dialog.dismiss();
                    submit(dialog.getSchoolText().getText().toString(), dialog.getHomeworkText().getText().toString());


                }

                @Override
                public void onCancelClick() {
                    dialog.dismiss();

                }
            }).show();
        }
    }

    public void duiData() {

        final HashMap<String, String> map = new HashMap<>();

        ApiService.getInstance(getContext()).getUid("schoolIndex", map)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) return;

                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            // The bean is replaced only on success; after an error or a network
                            // failure the previous state remains.
                            schoolIndexBean = JSONObject.parseObject(result.getResultStr(), SchoolIndexBean.class);


                        } else {
                            CustomToast.showToast(getContext(), result.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (isDestroyed()) return;

                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * 取消申请入班
     */
    public void cancelBind() {
        // Status "2" (pending review) asks for confirmation before withdrawing. Status "3"
        // (rejected) withdraws at once, and the success toast there reads as a re-application.
        if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("2")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("温馨提示");
            builder.setMessage("取消后老师将无法进行审批，你确定要取消申请吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    HashMap<String, String> map1 = new HashMap<>();

                    ApiService.getInstance(getContext()).getUid("schoolIndex/unBindSchoolUser", map1)
                            .enqueue(new retrofit2.Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    if (isDestroyed()) return;

                                    HttpResult result = new HttpResult(response.body());
                                    if (result.isSuccess()) {
                                        // The school info is refreshed before the toast, so the
                                        // page reflects the withdrawn application.
                                        getSchoolInfo();
                                        CustomToast.showToast(getContext(), "取消申请成功", 2000);
                                    } else {
                                        CustomToast.showToast(getContext(), result.getMsg(), 2000);
                                    }
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    if (isDestroyed()) return;

                                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                                }
                            });
                }
            });
            builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (schoolIndexBean.getSchoolClass().getSchoolClassStudentStatus().equals("3")) {
            HashMap<String, String> map = new HashMap<>();

            ApiService.getInstance(getContext()).getUid("schoolIndex/unBindSchoolUser", map)
                    .enqueue(new retrofit2.Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            if (isDestroyed()) return;

                            HttpResult result = new HttpResult(response.body());
                            if (result.isSuccess()) {
                                getSchoolInfo();
                                CustomToast.showToast(getContext(), "重新申请成功", 2000);
                            } else {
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

    public void submit(String school, String classStr) {
        if (school.length() == 0) {
            CustomToast.showToast(getContext(), "学校码不能为空", 2000);
            return;
        }

        if (classStr.length() == 0) {
            CustomToast.showToast(getContext(), "班级码不能为空", 2000);
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The server keys are schoolId and classId. On success the article list reloads from index
        // 0 and then the school info refreshes.
        map.put("schoolId", school);
        map.put("classId", classStr);
        ApiService.getInstance(getContext()).getUid("schoolIndex/bindSchoolUser", map)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isDestroyed()) return;

                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            CustomToast.showToast(getContext(), "申请成功，请等待审核", 2000);
                            articlelist3(0);
                            getSchoolInfo();
                        } else {
                            CustomToast.showToast(getContext(), result.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });


    }

    /**
     * 用于显示dialog
     *
     * @param title   dialog标题
     * @param content dialog内容
     */
    private void showKnowDialog(String title, String content) {
        // Shows only while this tab is current and the fragment is alive. The checks below queue
        // this dialog behind the others: every "is…Dialog" flag must already be true, and the
        // cloud-teacher reminder must not be showing. The flags start false, so nothing appears
        // until each one is set.
        if (!isCurrentTab() || isDestroyed()) {
            return;
        }

        // 新引导页或视频引导页显示时不弹出
        if (isNewLeadingOrVideoLeading()) {
            return;
        }


        // 其他弹窗尚未处理完时不弹出
        if (!isIPVideoDialog) {
            return;
        }


        if (isCloudTeacherRemindDialogShow) {
            return;
        }

        if (!isLevelDialog) {
            return;
        }

        if (!isProtocolDialog) {
            return;
        }

        if (!isUpdateDialog) {
            return;
        }

        if (!isAddTeacherDialog) {
            return;
        }

        if (!isMedalDialog) {
            return;
        }
        // Stays false while this dialog is open and turns true only after its positive button, so
        // other code can wait on it.
        isHaveTimeDialog = false;
        MatureDialog dialog = new MatureDialog(getContext());
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new MatureDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                isHaveTimeDialog = true;
                dialog.dismiss();

            }
        }).show();

    }

    private void confirm(String operateType, String schoolEdit, String homeWorkEdit) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolEdit);
        map.put("schoolCaId", homeWorkEdit);
        map.put("operateType", operateType);

        // This request goes through getUAid, unlike the getUid calls elsewhere, with the homework
        // code sent under the key schoolCaId.
        ApiService.getInstance(getContext()).getUAid("schoolTextBook/openHomework", map)
                .enqueue(new retrofit2.Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult result = new HttpResult(response.body());
                        Log.d("TAG", "onResponse: " + response.errorBody());
                        if (result.isSuccess()) {
                            SchoolCodeBean schoolCodeBean = JSON.parseObject(result.getResultStr(), SchoolCodeBean.class);
                            // Takes the first school and the first branch at each of the four
                            // textbook levels. Each list is assumed to be non-empty.
                            NewSchool newSchool = schoolCodeBean.getSchool().get(0);
                            // For example, a school named A with id 12 and levels X, Y, Z, W give
                            // "A(12)" and "X·Y·Z·W".
                            String school = newSchool.getName() + "(" + newSchool.getId() + ")";

                            FirstChildren firstChildren = schoolCodeBean.getSchoolTextBook().get(0);
                            SecondChildren secondChildren = firstChildren.getChildren().get(0);
                            ThirdChildren thirdChildren = secondChildren.getChildren().get(0);
                            FourChildren fourChildren = thirdChildren.getChildren().get(0);
                            String homeWork = firstChildren.getTextbookName() + "·" + secondChildren.getTextbookName() + "·" + thirdChildren.getTextbookName() + "·" + fourChildren.getTextbookName();
                            showConfirmDialog(school, homeWork, schoolEdit, homeWorkEdit, schoolCodeBean.getExchanged());
                        } else {
                            CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    private void showConfirmDialog(String school, String homeWork, String schoolEdit, String homeWorkEdit, Boolean exchanged) {
        AlertConfirmDialog dialog = new AlertConfirmDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog
                .setTitle("温馨提示")
                .setSchoolTitle(school)
                .setHomeworkTitle(homeWork)
                .setShowClose(true)
                .setSingle(true)
                .setOnClickBottomListener(new AlertConfirmDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The entered school code is saved synchronously with commit before the
                        // dialog closes, whatever the exchanged state.
                        SharedPreferences.Editor editor =
                                getContext().getSharedPreferences("学校兑换码", Context.MODE_PRIVATE).edit();
                        editor.putString("school", schoolEdit);
                        editor.commit();

                        dialog.dismiss();
                        // exchanged is a Boolean, so a null value would throw when unboxed here.
                        // When it is true, the already-exchanged notice goes through
                        // showKnowDialog and may be suppressed by its gating.
                        if (exchanged) {
                            showKnowDialog("兑换失败", "该作业已兑换，请到\"我的\"页面到\"我的作业\"里查看。");
                        } else {
                            getNewSchoolInfo();
                        }

                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();


    }

    private int time;
    private Runnable timerRunnable;
    private Handler timerHandler;
    private long constantTime;
    private int didSeeProtectEye;

    /*保护视力功能*/

    public void judgeConstantTimeInterval() {
        constantTime = System.currentTimeMillis();
        // Whole minutes since the stored mark, truncated by integer division. For example, 25.9
        // minutes gives 25, which passes the 20-minute limit.
        long duringTime = (constantTime - SPManager.getConstantTime(QDApplication.getContext())) / (60 * 1000);
        // The limit is 20 minutes while didSeeProtectEye is 0 and 10 minutes while it is 1; any
        // other value never shows the reminder. The mark is reset only when the reminder is shown,
        // so the interval counts from the last reminder.
        if (duringTime > 20 && didSeeProtectEye == 0) {
            showProtectEyeAlertDialog();
            SPManager.setConstantTime(QDApplication.getContext(), constantTime);
        } else if (duringTime > 10 && didSeeProtectEye == 1) {
            showProtectEyeAlertDialog();
            SPManager.setConstantTime(QDApplication.getContext(), constantTime);
        }
    }


    private void reSetTimer() {
        // Restores the full 20 minutes and cancels the pending tick without posting a new one, so
        // the countdown stays stopped until startTimer runs.
        time = 20 * 60;
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    public void startTimer() {
        try {
            if (timerHandler == null) {
                // Created lazily and bound to the looper of the thread that first calls this
                // method.
                timerHandler = new Handler();
            }
            // The countdown restarts at 1200 seconds (20 minutes) and is already at 1199 when the
            // first tick is posted one second later.
            time = 20 * 60;
            time--;
            // Drops any pending tick first so repeated calls never leave two runnables counting
            // down at once.
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only logs the position; item clicks have no other effect.
        Log.d("TAG", "onItemClick: listview的item被点击了！，点击的位置是-->" + position);
    }


    //显示活动条幅
    private void showEventBanner(final NewActivityBean bean) {
        // Needs a non-empty phone image and a non-null pad image; the pad image may still be an
        // empty string.
        if (bean != null
                && !TextUtils.isEmpty(bean.getActivityImgPhone())
                && bean.getActivityImgPad() != null) {
            String lastDate = SPUtil.getStringValue(getContext(), "showEvent");
            String currentDate = TimeUtil.getDateString(System.currentTimeMillis());
            Log.d("===wpt===", "lastDate=" + lastDate + ",currentDate=" + currentDate);
            //当天关闭后不再显示
            if (TextUtils.equals(lastDate, currentDate)) {
                hideEventBanner();
                return;
            }
            flEventBanner.setVisibility(View.VISIBLE);
            // The banner is reported as read each time it is shown, but not when it is hidden
            // because of the date check above.
            reportActivityRead(bean.getId());
            // Large tablets get the pad image and all other devices the phone image.
            String url = SQDeviceInfoUtil.is1500pxPad(getContext()) ? bean.getActivityImgPad() : bean.getActivityImgPhone();
            GlideLoadUtils.getInstance().glideLoad(getContext(), url, ivEventBanner);
            // The 21-day purchase banner and the ShiTuan image are hidden so only the event banner
            // occupies that area.
            buy_layout.setVisibility(View.GONE);

            hideShiTuanImage();
            flEventBanner.setOnClickListener(v -> {
                MobclickAgent.onEvent(getContext(), "Click-Vip-Banner");
                handleActivityClick(bean, "1");
            });
            vEventBannerClose.setOnClickListener(v -> {
                hideEventBanner();
                SPUtil.setStringValue(getContext(), "showEvent", TimeUtil.getDateString(System.currentTimeMillis()));
            });
        }
    }

    private void hideEventBanner() {
        Log.d("EventBanner", "hideEventBanner");
        flEventBanner.setVisibility(View.GONE);
    }

    /**
     * Visibility-based: both GONE and INVISIBLE count as not shown.
     */
    private boolean hasEventBanner() {
        return flEventBanner.getVisibility() == View.VISIBLE;
    }

    private boolean has21DayBanner() {
        return buy_layout.getVisibility() == View.VISIBLE;
    }

    private boolean hasParentClassBanner() {
        return ivParentBanner.getVisibility() == View.VISIBLE;
    }


}
