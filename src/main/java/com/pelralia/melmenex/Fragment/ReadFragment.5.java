package com.pelralia.melmenex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.MedalListActivity;
import com.pelralia.melmenex.base.BaseFragment;
import com.pelralia.melmenex.bean.MedalBean;
import com.pelralia.melmenex.bean.MedalWearModel;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.bean.RegTeacherBean;
import com.pelralia.melmenex.bean.UserInfoBean;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.MedalTextView;
import com.pelralia.melmenex.viewmodel.MedalViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ReadFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.medal_tv)
    MedalTextView medalTextView;
    /**
     * Shared by every instance of this fragment; only isFastClick reads and writes it.
     */
    private static long lastClickTime;
    /**
     * Anchor point for the rating popup, in the same coordinates as the popup margins.
     */
    private float currentY;
    private float currentX;
    public PopupWindow popWindow;
    public PopupWindow popWindow4;
    private boolean isShow;

    private CustomDialog mMedalWearDialog;
    private MedalViewModel medalViewModel;

    /**
     * Shows the three rating choices for one article. They differ only in the second argument to
     * likeArticle (1, 2 or 3), and each choice closes its popup.
     */
    public void showLike(View v, final More more, int position) {
        // 一个自定义的布局，作为显示的内容
        int get_res;
        if (SQDeviceInfoUtil.is1500pxPad(requireContext())) {
            get_res = R.layout.pad_item_up_popup;
        } else {
            get_res = R.layout.item_up_popup;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(get_res, null, false);
        // Measuring with spec 0 (UNSPECIFIED) gives the layout's natural height before it is
        // shown, which the above-or-below choice needs.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationInWindow(location);

        // 上方空间足够时在上方弹出，否则在下方弹出
        if (v.getHeight() / 2 + height < currentY) {
            LinearLayout jian_dan_layout = contentView.findViewById(R.id.jian_dan_layout);
            LinearLayout wu_qu_layout = contentView.findViewById(R.id.wu_qu_layout);
            LinearLayout bu_shi_layout = contentView.findViewById(R.id.bu_shi_layout);
            LinearLayout cancel_layout = contentView.findViewById(R.id.cancel_layout);
            jian_dan_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 1, more.getId());
                    popWindow.dismiss();
                }
            });
            wu_qu_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 2, more.getId());
                    popWindow.dismiss();
                }
            });
            bu_shi_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 3, more.getId());
                    popWindow.dismiss();
                }
            });
            cancel_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            // A focusable full-screen window over a translucent background; the visible box is
            // placed inside it by layout margins rather than by showAtLocation offsets.
            popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindow.setTouchable(true);
            // Returning false lets every touch reach the popup's own views.
            popWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            popWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
            // With clipping off, the window may extend past the screen edges.
            popWindow.setClippingEnabled(false);
            popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            LinearLayout layout = contentView.findViewById(R.id.bg_layout);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // The top margin puts the popup's bottom half a view height below currentY. With
            // currentY 400, height 300 and a 100 px view, top = 400 - 300 + 50 = 150, so the
            // bottom lands at 450.
            lp.setMargins((int) currentX, (int) currentY - height + v.getHeight() / 2, 0, 0);
            layout.setLayoutParams(lp);
            popWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            // The lower popup always uses the phone layout, even on a 1500 px pad.
            View contentView1 = LayoutInflater.from(getContext()).inflate(R.layout.item_down_popup, null, false);
            LinearLayout jian_dan_layout = contentView1.findViewById(R.id.jian_dan_layout);
            LinearLayout wu_qu_layout = contentView1.findViewById(R.id.wu_qu_layout);
            LinearLayout bu_shi_layout = contentView1.findViewById(R.id.bu_shi_layout);
            LinearLayout cancel_layout = contentView1.findViewById(R.id.cancel_layout);
            jian_dan_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 1, more.getId());
                    popWindow4.dismiss();
                }
            });
            wu_qu_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 2, more.getId());
                    popWindow4.dismiss();
                }
            });
            bu_shi_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeArticle(1, 3, more.getId());
                    popWindow4.dismiss();
                }
            });
            cancel_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow4.dismiss();
                }
            });
            popWindow4 = new PopupWindow(contentView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindow4.setTouchable(true);
            popWindow4.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            popWindow4.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
            popWindow4.setClippingEnabled(false);
            popWindow4.setAnimationStyle(R.style.mypopwindow_anim_style);
            LinearLayout layout = contentView1.findViewById(R.id.bg_layout_one);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // Below the anchor, the left edge starts at the view's horizontal centre and the top
            // starts half a view height below currentY.
            lp.setMargins((int) (v.getX() + v.getWidth() / 2), (int) currentY + v.getHeight() / 2, 0, 0);
            layout.setLayoutParams(lp);
            popWindow4.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * True when less than 3000 ms have passed since the previous call. The time is recorded on
     * every call, even a rejected one, so steady taps within 3 s keep returning true. The value is
     * static, so all instances share one window.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 3000) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取imageview中的图片bitmap,在其真实显示区域的外接矩形
     */
    private Rect getImageDisplayRect(ImageView imageView) {
        Matrix m = imageView.getImageMatrix();
        float[] values = new float[10];
        m.getValues(values);
        Drawable drawable = imageView.getDrawable();
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        int left = (int) (values[0] * width);
        int top = (int) (values[4] * height);
        Rect rect = new Rect();
        rect.left = (int) ((width - left) / 2);
        rect.top = (int) ((height - top) / 2);
        rect.right = rect.left + left;
        rect.bottom = rect.top + top;
        return rect;
    }

    /**
     * 保存图片到相册
     */
    private void saveImage(Bitmap bmp) {
        // The file goes in the shared Pictures folder under a millisecond-stamped name. If the
        // folder cannot be created, nothing is written and no toast appears.
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "";
        File appDir = new File(path);
        String fileName = "lorrarex_" + System.currentTimeMillis() + ".jpg";
        boolean isSuccess = true;
        if (!appDir.exists()) {
            isSuccess = appDir.mkdirs();
        }
        if (isSuccess) {
            File file = new File(appDir, fileName);
            String currentPhotoPath = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //保存图片后发送广播通知更新数据库
            galleryAddPic(currentPhotoPath);
            CustomToast.showToast(QDApplication.getContext(), "保存成功", 2000);
            SPUtil.setBooleanValue(getContext(), "首页添加老师", "isAddTeacher", false);
            // getData runs 2 s later, the same length as the toast.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 2000);
        }
    }

    /**
     * 通知系统相册刷新
     */
    private void galleryAddPic(String imagePath) {
        // Asks the media scanner to index the new file so it appears in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        params.put("time", time);
        ApiService.getInstance(getContext()).getUid("user/getInfo", params).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult res = new HttpResult(response.body());
                if (res.isSuccess()) {
                    UserInfoBean userInfoBean = JSON.parseObject(res.getDataStr(), UserInfoBean.class);
                    SharedPreferences settings = getContext().getSharedPreferences("设置版本", getContext().MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // The first 10 characters are the yyyy-MM-dd part, so endTime must be non-null
                    // and at least that long. An end date before today stores false; today or
                    // later stores true.
                    if (timeCompare(userInfoBean.getEndTime().substring(0, 10).toString(), getCurrentTime()) == -1) {
                        editor.putBoolean("isRestTime", false);
                    } else {
                        editor.putBoolean("isRestTime", true);
                    }
                    // A missing school end time counts the same as an expired one.
                    if (userInfoBean.getSchoolEndTime() != null) {
                        if (timeCompare(userInfoBean.getSchoolEndTime().substring(0, 10).toString(), getCurrentTime()) == -1) {
                            editor.putBoolean("isSchoolRestTime", false);
                        } else {
                            editor.putBoolean("isSchoolRestTime", true);
                        }
                    } else {
                        editor.putBoolean("isSchoolRestTime", false);
                    }
                    editor.commit();
                } else {
                    CustomToast.showToast(getContext(), res.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void getNewUserInfo() {
        Map<String, String> params = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        params.put("time", time);
        ApiService.getInstance(getContext()).getUid("user/getInfo", params).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult res = new HttpResult(response.body());
                if (res.isSuccess()) {
                    UserInfoBean userInfoBean = JSON.parseObject(res.getDataStr(), UserInfoBean.class);
                    //缓存用户信息
                    MySelfInfo.getInstance().getCache(getContext());
                    MySelfInfo.getInstance().setNickname(userInfoBean.getNickName());
                    MySelfInfo.getInstance().setHeadImgUrl(userInfoBean.getHeadImgUrl());
                    MySelfInfo.getInstance().writeToCache(getContext());

                    SharedPreferences settings = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // Same date rule as in getUserInfo; endTime must be non-null and at least 10
                    // characters long.
                    if (timeCompare(userInfoBean.getEndTime().substring(0, 10).toString(), getCurrentTime()) == -1) {
                        editor.putBoolean("isRestTime", false);
                    } else {
                        editor.putBoolean("isRestTime", true);
                    }
                    if (userInfoBean.getSchoolEndTime() != null) {
                        if (timeCompare(userInfoBean.getSchoolEndTime().substring(0, 10).toString(), getCurrentTime()) == -1) {
                            editor.putBoolean("isSchoolRestTime", false);
                        } else {
                            editor.putBoolean("isSchoolRestTime", true);
                        }
                    } else {
                        editor.putBoolean("isSchoolRestTime", false);
                    }
                    editor.commit();
                    setUserMedal(userInfoBean.getWearBadgeList());
                } else {
                    CustomToast.showToast(getContext(), res.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void setUserMedal(List<MedalWearModel> it) {
        //缓存佩戴的勋章
        MySelfInfo.getInstance().setWearBadgeList(it);
        medalTextView.setMedalList(it);
    }

    public MedalViewModel getMedalViewModel() {
        // Created on first use and scoped to this fragment.
        if (medalViewModel == null) {
            medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        }
        return medalViewModel;
    }

    public void shareMedal(MedalWearModel medalWearModel) {
        MedalBean medal = MedalBean.Companion.defaultMedal(medalWearModel.getTitle(), medalWearModel.getDescribe(), medalWearModel.getActivityImg());
        getMedalViewModel().shareMedal(medal, getActivity(), 1);
    }

    private void wearMedal(MedalWearModel medalBean) {
        // The request sends every currently worn id with the new one appended. Worn ids 3 and 7
        // plus badge 9 are sent as "[3,7,9]". The worn list must be non-null.
        List<MedalWearModel> models = MySelfInfo.getInstance().getWearBadgeList();
        int length = models.size();
        int[] idList = new int[length + 1];
        for (int i = 0; i < length; i++) {
            idList[i] = models.get(i).getId();
        }
        idList[models.size()] = medalBean.getId();
        String idStr = JSON.toJSONString(idList);
        ApiService.getInstance(getContext()).wearBadge(true, idStr).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult res = new HttpResult(response.body());
                if (res.isSuccess()) {
                    // The server's list replaces the cached worn list and the medal view.
                    List<MedalWearModel> resList = JSON.parseArray(res.getResultStr(), MedalWearModel.class);
                    setUserMedal(resList);
                    CustomToast.showToast(getContext(), "恭喜你已经佩戴成功啦~", 2000);
                } else {
                    // Only code -1 closes the wear dialog and opens the medal list; other failure
                    // codes show nothing.
                    if (res.getCode() == -1) {
                        if (mMedalWearDialog != null && mMedalWearDialog.isShow()) {
                            mMedalWearDialog.dismiss();
                        }
                        MedalListActivity.Companion.startActivity(getContext(), null, 2, true);
                        CustomToast.showToast(getContext(), res.getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，佩戴失败", 2000);
            }
        });
    }

    /**
     * Today's local date as yyyy-MM-dd. A fresh SimpleDateFormat on each call avoids sharing a
     * formatter, which is not thread-safe.
     */
    public static String getCurrentTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * Parses two yyyy-MM-dd strings and returns Calendar.compareTo, which is -1, 0 or 1; callers
     * test for exactly -1. If parsing fails, that Calendar keeps the current instant, time of day
     * included, so an unparsable t1 compared with today gives 1.
     */
    public static int timeCompare(String t1, String t2) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(formatter.parse(t1));
            c2.setTime(formatter.parse(t2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c1.compareTo(c2);
    }

    private void getTeacherInfo() {
        HashMap<String, String> params = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("teacherInfo/appRegTeacher", params).enqueue(new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult res = new HttpResult(response.body());
                if (res.isSuccess()) {
                    RegTeacherBean regTeacherBean = JSON.parseObject(res.getDataStr(), RegTeacherBean.class);
                    showResigter(regTeacherBean.getQrCode(), regTeacherBean.getWechatAccount(), regTeacherBean.getTrialClassDays());
                } else {
                    CustomToast.showToast(getContext(), res.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * True once the fragment has no context or its activity is finishing or destroyed; check this
     * before touching views from a callback.
     */
    private boolean isDestroyed() {
        if (getContext() == null) {
            return true;
        }
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
