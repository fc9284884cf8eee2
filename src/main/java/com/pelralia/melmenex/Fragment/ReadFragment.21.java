package com.pelralia.melmenex.Fragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.AdapterView;
import androidx.fragment.app.FragmentActivity;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.activity.TestThousandsActivity;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.MedalWearModel;
import com.pelralia.melmenex.bean.cloud.TopicBean;
import com.pelralia.melmenex.dialog.JisuanDialog;
import com.pelralia.melmenex.dialog.MedalDialogKt;
import com.pelralia.melmenex.dialog.cloud.CloudTeacherRemindDialog;
import com.pelralia.melmenex.mqtt.MqttCenter;
import com.pelralia.melmenex.mqtt.MqttSignature;
import com.pelralia.melmenex.mqtt.SelfReadingStatusMessage;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.viewmodel.ReadViewModel;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private CustomDialog mMedalWearDialog;
    private boolean isLevelDialog;
    private boolean isProtocolDialog;
    private boolean isUpdateDialog;
    private boolean isMedalDialog;
    private boolean isIPVideoDialog;
    private ReadViewModel readViewModel;
    public boolean isCloudTeacherRemindDialogShow;
    private AtomicReference<MqttSignature> mqttSignatureAtomicReference;

    private boolean isNewLeadingOrVideoLeading() {
        return false;
    }

    public static void judgeInterval() {
        return;
    }

    /**
     * 设置观察界面狗狗点击
     */
    private void setDogAnimationClick() {
        return;
    }

    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 starts the timer and 2 resets it. Any other code is ignored.
            if (msg.what == 1) {
                startTimer();
            } else if (msg.what == 2) {
                reSetTimer();
            }
        }
    }

    /**
     * 新获得勋章界面
     * 展示界面条件为：IP视频弹窗已退出；年级弹窗已退出；云教师提醒未展示；首次选择协议同意；更新未展示；勋章未展示
     */
    private void showMedalGetDialog(MedalWearModel checkResponse) {
        // Every check must pass: the other dialogs' flags must all be true, and no cloud teacher
        // reminder may be showing.
        if (isNewLeadingOrVideoLeading()) {
            return;
        }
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
        if (!isMedalDialog) {
            return;
        }
        // Cleared before showing so a second call cannot stack another medal dialog. The dismiss
        // callback sets it back.
        isMedalDialog = false;

        mMedalWearDialog = MedalDialogKt.showMedalGetDialog(requireContext(), checkResponse, true, new Function2<MedalWearModel, Integer, Boolean>() {
            @Override
            public Boolean invoke(MedalWearModel medalWearModel, Integer type) {
                // Type 0 shares the medal and 1 wears it. Any other type does nothing.
                if (type == 0) {
                    shareMedal(checkResponse);
                } else if (type == 1) {
                    wearMedal(checkResponse);
                }
                return false;
            }
        }, dialog -> {
            isMedalDialog = true;

            return null;
        });
    }

    private void getMqttSignature() {
        // Once a signature is held, no further request is sent. Calls made before the first
        // response arrives can still each send one.
        if (mqttSignatureAtomicReference.get() != null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        int uid = TopLevelUtilsKt.getMyUidFormSP(getContext());
        // A uid of 0 is treated as no signed-in user, and no request is made.
        if (uid == 0) {
            return;
        }
        map.put("userId", uid + "");
        map.put("type", "app");
        ApiService.getInstance(getContext()).getUid("mqtt/getSignature", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The response can arrive after the fragment is destroyed, so it is dropped then.
                if (isDestroyed()) return;

                HttpResult mHttpResult = new HttpResult(response.body());
                if (mHttpResult.isSuccess()) {
                    // getAndSet returns the previous value, so only the response that stores the
                    // first signature starts the connection. Later responses replace the stored
                    // signature without reconnecting.
                    if (mqttSignatureAtomicReference.getAndSet(com.alibaba.fastjson.JSON.parseObject(mHttpResult.getDataStr(), MqttSignature.class)) == null) {
                        connectMqtt();
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.e("mqtt", "" + t.getMessage());
                t.printStackTrace();
            }
        });
    }

    private void connectMqtt() {
        HashMap<String, String> map = new HashMap<>();
        int uid = TopLevelUtilsKt.getMyUidFormSP(getContext());
        if (uid == 0) {
            return;
        }
        map.put("userId", uid + "");
        ApiService.getInstance(getContext()).getUid("mqtt/startConnect", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isDestroyed()) return;

                HttpResult mHttpResult = new HttpResult(response.body());
                if (mHttpResult.isSuccess()) {
                    TopicBean bean = com.alibaba.fastjson.JSON.parseObject(mHttpResult.getDataStr(), TopicBean.class);
                    if (bean != null) {
                        MqttCenter.Companion.getInstance().setRemoteTopic(bean.getServerId(), bean.getWebId());
                        // Connects with whatever signature is stored at this moment. Without a
                        // signature, or once the fragment is detached and has no context, only the
                        // remote topics are set.
                        if (mqttSignatureAtomicReference.get() != null) {
                            if (getContext() != null) {
                                MqttCenter.Companion.getInstance().connectMqtt(getContext(), mqttSignatureAtomicReference.get());
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.e("mqtt", "" + t.getMessage());
                t.printStackTrace();
            }
        });
    }



    public void showCloudRemindDialog(SelfReadingStatusMessage selfReadingStatusMessage) {
        // The reminder is shown only while the fragment is visible to the user.
        if (isVisibleToUser()) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            CloudTeacherRemindDialog.show(activity, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    isCloudTeacherRemindDialogShow = false;
                    return null;
                }
            });
            // Set after the reminder is shown and cleared only by its second callback. While it is
            // set, the medal dialog is held back.
            isCloudTeacherRemindDialogShow = true;
        }
    }

    private void setResultListener() {
        // The listener is bound to this fragment's lifecycle. A result under this key reloads the
        // cloud read info.
        getParentFragmentManager().setFragmentResultListener("REFRESH_KEY", this, (s, bundle) -> {
            if ("REFRESH_KEY".equals(s)) {
                readViewModel.getCloudReadInfo();
            }
        });
    }


    private void showTestThousandsDialog() {
        JisuanDialog dialog = new JisuanDialog(getContext());
        // The dialog ignores back presses and outside touches, so only its two buttons can close
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftBtnText("取消").setRightBtnText("确认").setCalculateOnRight(true);
        dialog.setOnClickBottomListener(new JisuanDialog.OnClickBottomListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                HashMap<String, String> map = new HashMap<>();
                // The test is cleared first. The test activity opens only if that succeeds, and
                // the dialog closes whatever the outcome.
                ApiService.getInstance(requireContext()).getUid("testWord/cleanTest", map).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult mHttpResult = new HttpResult(response.body());
                        if (mHttpResult.isSuccess()) {
                            startActivity(new Intent(getContext(), TestThousandsActivity.class));
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        dialog.dismiss();
                    }
                });

            }
        }).show();
    }

    /**
     * 上报拒绝重测
     */
    private void reportRefuseRetest() {
        HashMap<String, String> map = new HashMap<>();
        // Uses the application context, so the report does not depend on the fragment still being
        // attached. Its response and any failure are ignored.
        ApiService.getInstance(QDApplication.getContext()).getUid("testWord/refuseRemindRetest", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }


}
