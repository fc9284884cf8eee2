package com.pelralia.melmenex.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.jzvd.JZVideoPlayer;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.log.LogUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.DecorateDetailActivity;
import com.pelralia.melmenex.activity.DecoratesActivity;
import com.pelralia.melmenex.activity.StoryActivity;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.AirticleListBean;
import com.pelralia.melmenex.bean.videoInfo;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.AlertProtectEyeDialog;
import com.pelralia.melmenex.dialog.AlertVideoDialog;
import com.pelralia.melmenex.dialog.DecorateDialog;
import com.pelralia.melmenex.dialog.OneVideoDialog;
import com.pelralia.melmenex.dialog.ProtocolDialog;
import com.pelralia.melmenex.dialog.TeacherVideoDialog;
import com.pelralia.melmenex.manager.ErrorManager;
import com.pelralia.melmenex.view.CustomToast;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Read tab that shows its pop-up dialogs one at a time, each gated on the flags of the dialogs
 * before it.
 */
public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    private AirticleListBean articleList;
    private DecorateDialog decorateDialog;
    private TeacherVideoDialog teacherVideoDialog;
    /**
     * While true, every dialog that checks it stays hidden. It is public so it can be set from
     * outside the fragment.
     */
    public boolean isCloudTeacherRemindDialogShow;

    /**
     * Each flag is false while its dialog is waiting or on screen and true once it is dismissed.
     * They start false, so every gate that tests a flag stays closed until that flag is set true.
     * Dialogs chain this way: one shows only when the flags it checks are all true.
     */
    private boolean isLevelDialog;
    private boolean isProtocolDialog;
    private boolean isUpdateDialog;
    private boolean isMedalDialog;
    private boolean isAddTeacherDialog;
    private boolean isHaveTimeDialog;
    private boolean isScoreDialog;
    private boolean isReadPorgressDialog;
    private boolean isWatchTeacherVideoDialog;
    private boolean isEyeDialog;
    private boolean isVIPAlertDialog;
    private boolean isUpClassDialog;
    private boolean isIPVideoDialog;
    private boolean isMsgRemindDialog;
    private boolean isVideoDialog;
    private boolean isDecorateDialog;
    private OneVideoDialog oneVideoDialog;
    private int didSeeProtectEye;
    private MyHandler authCodeHandler;


    private void showDecorateDialog(boolean isClick){

        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;
        // A tap skips the whole chain. An automatic call needs every earlier dialog finished and
        // no cloud-teacher reminder showing.
        if (!isClick) {
            if (isNewLeadingOrVideoLeading()) {
                return;
            }
            if (!isIPVideoDialog) {
                return;
            } else {
                if (isCloudTeacherRemindDialogShow)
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
            if (!isHaveTimeDialog) {
                return;
            }
            if (!isEyeDialog) {
                return;
            }
            if (!isVIPAlertDialog) {
                return;
            }
            if (!isMsgRemindDialog) {
                return;
            }
            if (!isVideoDialog) {
                return;
            }
            if (!isUpClassDialog) {
                return;
            }
            if (!isScoreDialog) {
                return;
            }
            if (!isReadPorgressDialog) {
                return;
            }
            if (!isWatchTeacherVideoDialog) {
                return;
            }
        }



        // The Home_Gift event is logged only for taps, not for automatic shows.
        if (isClick) MobConstants.INSTANCE.pushWithDefault(getContext(),"Home_Gift",null);
        isDecorateDialog = false;
        // A positive remaining time shows the countdown dialog, whose button only closes it.
        if (articleList.getAlertImageCollect().getSurplusTime() > 0) {
            decorateDialog = new DecorateDialog(getContext(), articleList.getAlertImageCollect().getSurplusTime(),
                    articleList.getAlertImageCollect().getUserImageUrl(), articleList.getAlertImageCollect().getImageUrl(),
                    R.raw.decorate_today, new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    isDecorateDialog = true;
                    decorateDialog.dismiss();
                }
            });
            if (!decorateDialog.isShowing()) decorateDialog.show();
        } else {
            //显示过活动
            if (SPUtil.getBooleanValue(getContext(), "has_show_gift")) {
                // After the first gift, the last image gets a completion message and opens its
                // detail page. Otherwise the user is told to come back tomorrow. Both cases return
                // without reaching the first-gift code below.
                if (articleList.getAlertImageCollect().getImageUrl() != null && articleList.getAlertImageCollect().getLastImg()) {
                    decorateDialog = new DecorateDialog(getContext(), "太棒了，已经圆满完成形象收集任务啦～", articleList.getAlertImageCollect().getUserImageUrl(),
                            articleList.getAlertImageCollect().getImageUrl(), R.drawable.decorate_dialog_gift,
                            R.raw.image_four, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            isDecorateDialog = true;
                            startActivity(new Intent(getContext(), DecorateDetailActivity.class).putExtra("segment", articleList.getAlertImageCollect().getSegment()));
                            decorateDialog.dismiss();
                        }
                    });
                    if (!decorateDialog.isShowing()) {
                        decorateDialog.show();
                    }
                }
                else {
                    decorateDialog = new DecorateDialog(getContext(), "明天继续阅读就可以获得下一个礼物啦！", articleList.getAlertImageCollect().getUserImageUrl(),
                            articleList.getAlertImageCollect().getImageUrl(), R.drawable.decorate_dialog_mine,
                            R.raw.decorate_tomorrow, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            isDecorateDialog = true;
                            startActivity(new Intent(getContext(), DecoratesActivity.class));
                            decorateDialog.dismiss();
                        }
                    });
                    if (!decorateDialog.isShowing()) {
                        decorateDialog.show();
                    }

                }
                return;
            }

            // Written before the URL check, so a first call whose image URLs are null shows
            // nothing but still counts as shown. Later calls take the branch above.
            SPUtil.setBooleanValue(getContext(), "has_show_gift",true);
            if (articleList.getAlertImageCollect().getImageUrl() != null && articleList.getAlertImageCollect().getUserImageUrl() != null) {

                decorateDialog = new DecorateDialog(getContext(), "太棒了，恭喜你获得了新的礼物，要继续加油哦～", articleList.getAlertImageCollect().getUserImageUrl(),
                        articleList.getAlertImageCollect().getImageUrl(), R.drawable.decorate_dialog_gift,
                        R.raw.decorate_get, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        isDecorateDialog = true;
                        startActivity(new Intent(getContext(), DecorateDetailActivity.class).putExtra("segment", articleList.getAlertImageCollect().getSegment()));
                        decorateDialog.dismiss();
                    }
                });
                if (!decorateDialog.isShowing()) decorateDialog.show();
            }

        }
    }

    //单视频弹窗
    private void showAlertVideoDialog(int videoId) {
        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading()) {
            return;
        }
        if (!isIPVideoDialog) {
            return;
        } else {
            if (isCloudTeacherRemindDialogShow)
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
        if (!isHaveTimeDialog) {
            return;
        }
        if (!isEyeDialog) {
            return;
        }
        if (!isVIPAlertDialog) {
            return;
        }
        if (!isMsgRemindDialog) {
            return;
        }
        if (!isUpClassDialog) {
            return;
        }
        if (!isScoreDialog) {
            return;
        }
        if (!isReadPorgressDialog) {
            return;
        }
        if (!isWatchTeacherVideoDialog) {
            return;
        }
        // Cleared before showing, so the decorate dialog, which is gated on this flag, waits until
        // a button is pressed.
        isVideoDialog = false;
        AlertVideoDialog dialog = new AlertVideoDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new AlertVideoDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                isVideoDialog = true;
                dialog.dismiss();
                // Both buttons report the video as received, and only the positive one also
                // fetches and plays it. The two requests run independently.
                showAlertVideo(videoId);
                receiveVideo(videoId);
            }

            @Override
            public void onCancelClick() {
                isVideoDialog = true;
                dialog.dismiss();
                receiveVideo(videoId);
            }
        }).show();
    }


    private void showAlertVideo(int id) {
        HashMap map = new HashMap<>();
        // The id goes into the request map as a string.
        map.put("id", id + "");
        ApiService.getInstance(getContext()).getUid("article/getVideo", map).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed())
                    return;
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    videoInfo info = JSON.parseObject(result.getDataStr(), videoInfo.class);
                    showOneVideoDialog(info);
                } else {
                    CustomToast.showToast(getContext(), result.getMsg(), 2000);
                    JSONObject job = new JSONObject();
                    job.put("url", "article/getVideo");
                    job.put("failDesc", result.getMsg());
                    new ErrorManager().postError(getContext(), job.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                LogUtil.d("readfrg", t.getMessage());
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject job = new JSONObject();
                job.put("url", "article/getVideo");
                // getCause() can be null, in which case failDesc holds null.
                job.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), job.toJSONString());
            }
        });
    }

    private void showOneVideoDialog(videoInfo info) {
        // Built once and reused: later calls show the dialog made from the first info and ignore
        // the info they are given.
        if (this.oneVideoDialog == null) {
            this.oneVideoDialog = createCustomDialog(info);
        }
        if ((this.oneVideoDialog != null) && !this.oneVideoDialog.isShowing()) {
            this.oneVideoDialog.show();
        }
    }

    /**
     * 创建OneVideoDialog弹窗
     *
     * @return 自定义View弹窗
     */
    private OneVideoDialog createCustomDialog(videoInfo info) {
        // Returns null when construction throws, and the caller checks for null.
        OneVideoDialog dialog = null;
        try {
            dialog = new OneVideoDialog(getContext(), info);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "createCustomDialog()发生异常----:" + e.getMessage());
        }
        return dialog;
    }

    private void receiveVideo(int id) {
        JSONObject job = new JSONObject();
        job.put("id", id);
        ApiService.getInstance(getContext()).jsonCookieUidPost("article/postVideo", job.toString()).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {


                if (isDestroyed())
                    return;
                HttpResult result = new HttpResult(response.body());
                // Only failures are reported, because a successful post needs nothing further.
                if (!result.isSuccess()) {
                    CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                    JSONObject job = new JSONObject();
                    job.put("url", "article/postVideo");
                    job.put("failDesc", result.getMsg());
                    new ErrorManager().postError(getContext(), job.toJSONString());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isDestroyed())
                    return;
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
                JSONObject job = new JSONObject();
                job.put("url", "article/postVideo");
                job.put("failDesc", t.getCause());
                new ErrorManager().postError(getContext(), job.toJSONString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, for example to leave full screen. The
        // fragment handles it only if the player did not.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();


    }


    /**
     * All three helpers use the pattern yyyy-MM-dd HH:mm:ss with a 24-hour clock in the default
     * time zone. A new SimpleDateFormat is made per call because the class is not thread-safe.
     */
    public static String DateToStr(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = format.format(date);
        return str;
    }

    /**
     * time is in milliseconds since the epoch.
     */
    public static String getCurrentTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = format.format(new Date(time));
        return str;
    }

    /**
     * Returns null when the string does not match the pattern, so callers must check.
     */
    public static Date StrToDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    private void showProtocolDialog(String uA, String pA) {

        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;

        if (isNewLeadingOrVideoLeading()) {
            return;
        }

        // Only the update dialog has to be finished first. Most other dialogs wait on
        // isProtocolDialog, so this one comes early in the chain.
        if (!isUpdateDialog) {
            return;
        }
        isProtocolDialog = false;
        final ProtocolDialog protocolDialog = new ProtocolDialog(getContext());
        protocolDialog.setCancelable(false);
        protocolDialog.setCanceledOnTouchOutside(false);
        protocolDialog.setOnClickBottomListener(new ProtocolDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                isProtocolDialog = true;
                protocolDialog.dismiss();
                // Declining ends the whole process instead of returning to the app.
                System.exit(0);
            }

            @Override
            public void onPositiveClick() {
                SharedPreferences.Editor editor = getContext().getSharedPreferences("协议", Context.MODE_PRIVATE).edit();
                editor.putString("userAgreement", uA);
                editor.putString("privacyAgreement", pA);
                // commit() writes synchronously, so both agreement strings are stored before the
                // dialog closes.
                editor.commit();
                isProtocolDialog = true;
                protocolDialog.dismiss();
            }
        }).show();
    }


    /**
     * 老师视频弹窗
     */
    private void showWatchTeacherVideoDialog(String url, int groupId, int teacherId, String openingVideoUrl) {
        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading()) {
            return;
        }
        // This gate does not check isIPVideoDialog, isEyeDialog, isVIPAlertDialog,
        // isMsgRemindDialog or isUpClassDialog, so the teacher video can show before those. The
        // eye dialog and the single-video dialog both wait for it.
        if (isCloudTeacherRemindDialogShow)
            return;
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
        if (!isHaveTimeDialog) {
            return;
        }
        if (!isScoreDialog) {
            return;
        }
        if (!isReadPorgressDialog) {
            return;
        }

        // Stops a second teacher dialog from stacking over one still on screen.
        if ((teacherVideoDialog != null) && teacherVideoDialog.isShowing()) {
            return;
        }
        isWatchTeacherVideoDialog = false;
        // Stops any app sound so it does not play over the video.
        SoundUtils.getInstance().stop();
        teacherVideoDialog = new TeacherVideoDialog(requireContext(), url);
        teacherVideoDialog.setCancelable(false);
        teacherVideoDialog.setCanceledOnTouchOutside(false);
        teacherVideoDialog.setOnClickCancelListener(() -> {
            isWatchTeacherVideoDialog = true;
            // The position is read before release() on the next line, which resets the player. In
            // state 6 the full duration is sent; otherwise the position in milliseconds becomes
            // whole seconds, e.g. 95500 becomes 95.
            submitUserVideoPlayProcess(teacherVideoDialog.getVideoPlayer().currentState == 6 ? teacherVideoDialog.getVideoDuration() : (int) (teacherVideoDialog.getVideoPlayer().getCurrentPositionWhenPlaying() / 1000),
                    groupId, teacherId, openingVideoUrl);
            // Releasing stops playback before the dialog goes away.
            teacherVideoDialog.getVideoPlayer().release();
            teacherVideoDialog.dismiss();
        });
        teacherVideoDialog.show();
    }


    //护眼提示弹窗
    private void showProtectEyeAlertDialog() {
        if (!isCurrentTab())
            return;
        if (isDestroyed())
            return;
        if (isNewLeadingOrVideoLeading()) {
            return;
        }
        if (!isIPVideoDialog) {
            return;
        } else {
            if (isCloudTeacherRemindDialogShow)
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
        if (!isHaveTimeDialog) {
            return;
        }
        if (!isScoreDialog) {
            return;
        }
        if (!isReadPorgressDialog) {
            return;
        }
        if (!isWatchTeacherVideoDialog) {
            return;
        }
        isEyeDialog = false;
        AlertProtectEyeDialog dialog = new AlertProtectEyeDialog(getContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new AlertProtectEyeDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // All three buttons mark the reminder as seen and send message 1 with "1" to
                // authCodeHandler. The negative one also opens StoryActivity.
                isEyeDialog = true;
                didSeeProtectEye = 1;
                dialog.dismiss();
                authCodeHandler.obtainMessage(1, "1").sendToTarget();
            }

            @Override
            public void onNegativeClick() {
                isEyeDialog = true;
                didSeeProtectEye = 1;
                dialog.dismiss();
                authCodeHandler.obtainMessage(1, "1").sendToTarget();
                startActivity(new Intent(getContext(), StoryActivity.class));
            }

            @Override
            public void onCancelClick() {

                isEyeDialog = true;
                didSeeProtectEye = 1;
                dialog.dismiss();
                authCodeHandler.obtainMessage(1, "1").sendToTarget();
            }
        }).show();
    }

}
