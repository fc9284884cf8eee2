/*
 * Shows and edits the current user's profile (avatar, nickname, sex, birthday, province and city,
 * bound school) and saves it to the server. On create it loads the profile from user/getInfo into
 * userInfoBean and the views, and posts a message that parses a province/city JSON asset on a
 * background thread. Choices made in the dialogs are only held in fields (nickeName, sex,
 * birthDate, mSheng, mShi, imgFilePath) until the top-bar save is tapped. Save then runs in order:
 * fetch the profile if it is not loaded yet, upload a picked avatar if there is one, then modif
 * posts every field, using userInfoBean's value for any field left unchanged.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.analytics.MobclickAgent;
import com.wildma.pictureselector.PictureBean;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.UserInfoBean;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.TwoButtonDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.pictureselect.PictureSelectHelpKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.city.GetJsonDataUtil;
import com.pelralia.melmenex.view.city.bean.JsonBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息修改界面
 */
public class BabyInfoActivity extends AppCompatActivity {

    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.birth_tv)
    TextView birthTv;
    @BindView(R.id.province_tv)
    TextView provinceTv;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.baby_bg)
    RelativeLayout babyBg;
    @BindView(R.id.baby_info_layout)
    LinearLayout babyInfoLayout;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.city_tv)
    TextView cityTv;

    /**
     * Profile as returned by user/getInfo; stays null until that request succeeds, and modif and
     * uploadImg refuse to save while it is null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Nickname accepted in the nickname dialog; null means the user has not changed it, so modif
     * sends the server's nickname instead.
     */
    private String nickeName;
    /**
     * Province and city chosen in the options picker; null means unchanged. They are static, so a
     * value set by one instance of this screen is still set when a later instance saves.
     */
    private static String mSheng;
    private static String mShi;

    /**
     * Birthday picked in the date picker; null means modif sends the birthday string from
     * userInfoBean.
     */
    private Date birthDate;

    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.school_layout)
    LinearLayout schoolLayout;
    @BindView(R.id.school_tv)
    TextView schoolTv;

    /**
     * Initial wheel position and allowed range for the birthday picker, set up in onCreate.
     */
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.boy_rdb)
    RadioButton boyRdb;
    @BindView(R.id.girl_rdb)
    RadioButton girlRdb;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;

    /**
     * Picker data built by initJsonData: one JsonBean per province, the city names per province at
     * the same index, and each city's area list per province and city index.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Local path of a newly picked avatar; when it is non-empty, save uploads the image before
     * posting the profile.
     */
    private String imgFilePath;

    /**
     * Sex to save: 1 for male, 2 for female, -1 while the user has not picked one in the sex
     * dialog, in which case the server's value is sent.
     */
    private int sex = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_babyinfo);
        // Views must be bound before the top bar, delete button and school views are used below.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 February 1900; endDate stays at the current
        // time, so a birthday later than today cannot be picked.
        startDate.set(1900, 1, 1);
        endDate = Calendar.getInstance();

        topbar.setTitle("");
        topbar.addLeftImageButton(R.mipmap.back, R.layout.activity_babyinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save handler. If the profile has not loaded yet, getNewUserInfo fetches it and then runs
        // the same upload-or-modif step itself.
        topbar.addRightTextButton("保存", R.layout.activity_babyinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfoBean == null) {
                    getNewUserInfo();
                } else {
                    if (imgFilePath != null && imgFilePath.length() > 0) {
                        uploadImg();
                    } else {
                        modif();
                    }

                }
                // The refresh flag is set as soon as save is tapped, before any of the async
                // requests finish and whatever their result.
                SPManager.setRefresh(BabyInfoActivity.this, true);
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete();
            }
        });
        //个人信息数据
        MySelfInfo.getInstance().getCache(BabyInfoActivity.this);

        //解析数据
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        getUserInfo();
        // The bound school is read from SPManager; a null or empty value hides the school row, and
        // deleteSchool writes "" so the row stays hidden on later visits.
        if (SPManager.getSchool(QDApplication.getContext()) == null ||
                SPManager.getSchool(QDApplication.getContext()).length() == 0) {
            schoolLayout.setVisibility(View.GONE);

        } else {
            schoolLayout.setVisibility(View.VISIBLE);
            schoolTv.setText("学校:"+SPManager.getSchool(QDApplication.getContext()));

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and consumes the key; every other key returns false without
        // calling super, so it is reported as unhandled.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        } else
            return false;
    }

    /**
     * Asks for confirmation first; only the confirm action calls deleteSchool, and both actions
     * close the dialog.
     */
    private void delete() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("你确定要删除绑定的学校吗？")
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        //删除
                        deleteSchool();
                        dialog.dismiss();
                    }
                })
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends an empty parameter map, so the request only names the school-group delete endpoint. On
     * success it hides the school row and clears the stored school; a failed result or a network
     * error shows the same toast.
     */
    private void deleteSchool() {
        Map<String, String> map = new HashMap<>();
        Call<JSONObject> signCall = ApiService.getInstance(this).getUid("gaSchoolGroup/deleteUserGaSchoolGroup", map);
        signCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    schoolLayout.setVisibility(View.GONE);
                    SPManager.setSchool(BabyInfoActivity.this, "");
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 选择头像图片
     */
    private void requestPermission() {
        // Opens the picture chooser straight away; no permission check is made here.
        selectHeadPhoto();
    }

    /**
     * 申请权限结果返回处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the runtime request in showPermissionIllustrateDialog. Both
        // storage permissions are checked again instead of reading grantResults, and the chooser
        // opens only if both are granted.
        if (requestCode == 100) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                selectHeadPhoto();

            } else {
                CustomToast.showToast(QDApplication.getContext(), "存储权限获取失败", 2000);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // Uploads the compressed copy of imgFilePath returned by FeedbackActivity.compressImage,
        // not the original file.
        String uid = SPManager.getUid(this);
        File file = new File(FeedbackActivity.compressImage(imgFilePath));
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        Call<JSONObject> call = ApiService.getInstance(this).uploadImg("upload/headImg", file);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The upload's loading dialog is closed before modif opens its own. On success the
                // result string is stored as the head image URL, so the following modif call sends
                // the new URL.
                dialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // userInfoBean can still be null if save was tapped while the profile request
                    // had not succeeded.
                    if (userInfoBean == null) {
                        CustomToast.showToast(QDApplication.getContext(), "图片上传失败：用户信息为空", 2000);
                        return;
                    }
                    userInfoBean.setHeadImgUrl(httpResult.getResultStr());
                    modif();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "图片上传失败：" + t.getMessage(), 2000);
            }
        });

    }

    /**
     * 修改用户信息
     */
    private void modif() {
        if (userInfoBean == null) {
            CustomToast.showToast(QDApplication.getContext(), "个人信息保存失败：用户数据为空", 2000);
            return;
        }
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        String uid = SPManager.getUid(this);
        // Every field is sent on each save. Each one uses the local pick when there is one and the
        // server copy otherwise; for example, with only birthDate changed, nickname, province,
        // city, sex and head URL all come from userInfoBean.
        JSONObject param = new JSONObject();
        param.put("userId", uid);
        // A nickname equal to the server's is treated as unchanged; either branch ends up sending
        // the same string.
        if (nickeName != null && !nickeName.equals(userInfoBean.getNickName())) {
            param.put("nickName", nickeName);
        } else {
            param.put("nickName", userInfoBean.getNickName());
        }

        if (birthDate != null) {
            // Locale.US keeps the digits ASCII, so 7 March 2015 is sent as "2015-03-07".
            param.put("birthday", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthDate));
        } else {
            param.put("birthday", userInfoBean.getBirthday());
        }
        if (mSheng != null) {
            param.put("province", mSheng);
        } else {
            param.put("province", userInfoBean.getProvince());
        }

        if (mShi != null) {
            param.put("city", mShi);
        } else {
            param.put("city", userInfoBean.getCity());
        }
        if (sex != -1) {
            param.put("sex", sex);
        } else {
            param.put("sex", userInfoBean.getSex());
        }

        // The head URL always comes from userInfoBean, which uploadImg updates before calling
        // modif.
        param.put("headImgUrl", userInfoBean.getHeadImgUrl());

        Call<JSONObject> call = ApiService.getInstance(this).jsonCookieUidPost("user/modif", param.toString());
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    CustomToast.showToast(QDApplication.getContext(), "保存成功", 2000);

                } else {
                    String msg = httpResult.getMsg();
                    // Shows the server's message when it has one, otherwise a generic save-failed
                    // text.
                    CustomToast.showToast(QDApplication.getContext(), !TextUtils.isEmpty(msg) ? msg : " 个人信息保存失败：网络错误，加载失败");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "个人信息保存失败：网络异常", 2000);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Handles taps on the sex, head, birthday and nickname rows; the other ids listed here have no
     * case in the switch.
     */
    @OnClick({R.id.sex_tv, R.id.birth_tv, R.id.rl_head, R.id.delete_tv, R.id.province_tv, R.id.nick_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex_tv:
                sexDialog();
                break;
            case R.id.rl_head:
                requestPermission();
                break;
            case R.id.birth_tv:
                showDatePop(view);
                break;
            case R.id.nick_tv:
                initNickDialog();
                break;
        }

    }

    private void selectHeadPhoto() {
        // The chooser callback gets the chosen path. A null path shows a toast and leaves
        // imgFilePath unchanged; otherwise the image is previewed at once but only uploaded on
        // save. The callback returns null because its result is not used.
        PictureSelectHelpKt.showPictureSelectDialog(this, (filePath, name) -> {
            if (filePath == null) {
                CustomToast.showToast(QDApplication.getContext(), "图片地址为空", 2000);
                return null;
            }
            imgFilePath = filePath;
            ivHead.setImageBitmap(BitmapFactory.decodeFile(filePath));
            return null;
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 carries a PictureBean under "picture_result"; a null intent means
        // nothing was returned and the current avatar is kept.
        if (requestCode == 21) {
            if (data == null) {
                return;
            }
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            imgFilePath = pictureBean.getPath();
            ivHead.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath()));
        }
    }

    private void showDatePop(View view) {
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the local field and the label change here; the date is formatted and sent
                // in modif on save.
                birthDate = date;
                birthTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleText("生日")//标题文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        pvCustomTime.show();
    }

    //设置屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of this activity's window, where 0 is fully transparent and 1 is opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void showPickerView() {// 弹出选择器
        // Selection handler for the two-level region picker; each level falls back to "" when its
        // list is empty.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String city1 = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                // The city is looked up in the chosen province's list, e.g. options1 = 2 and
                // options2 = 0 gives the first city of the third province.
                String city2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";

                // Both values are stored for modif and shown in the province and city labels.
                mSheng = city1;
                mShi = city2;
                if (mSheng != null && mShi != null) {
                    provinceTv.setText(mSheng);
                    cityTv.setText(mShi);
                }

            }
        })

                .setTitleText("所在地区")
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(18)//设置滚轮文字大小
                .setTitleSize(20)//设置标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setContentTextSize(20)
                .build();

        // Only the province and city levels are passed to the picker; options3Items is built but
        // not shown.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();

    }

    /**
     * Worker thread that runs initJsonData; created at most once per instance by the MSG_LOAD_DATA
     * handler.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Set to true when parsing succeeds. Being static, it stays true for later instances too.
     */
    private static boolean isLoaded = false;

    /**
     * Runs on the worker thread. It reads province.json through GetJsonDataUtil, parses it, and
     * flattens it into the picker lists so that the index of a province, city and area is the same
     * in all three lists.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // 省份数据
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The area names are copied into a new list, so options3Items does not share the
                // list object held by the JsonBean.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

        // Reports success to the main thread even when parseData hit an error and returned only
        // part of the data.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the JSON array text one element at a time: each element is turned back into a string
     * and read by Gson as a JsonBean. On any exception it posts MSG_LOAD_FAILED and returns the
     * entries parsed so far, which may be an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Message code handled by sHandler, which shows a network-error toast.
     */
    private static final int COMPLETED = 0;

    //异步消息处理机制
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    /**
     * Created with the no-argument Handler constructor during construction of the activity, so it
     * runs on the main thread; the worker thread reports back to this thread through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guards against starting a second parse thread if MSG_LOAD_DATA is sent
                    // again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {// 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };

    private Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COMPLETED:
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none are handled after destroy; a running parse thread is not
        // stopped by this.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //获取用户信息
    private void getUserInfo() {

        // Initial load on opening the screen. It fills userInfoBean and the views, and shows the
        // loading dialog until the response arrives.
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        Call<JSONObject> signCall = ApiService.getInstance(this).getUid("user/getInfo", map);
        signCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                // The response is ignored if the screen is finishing or destroyed, so views and
                // Glide are not used after the activity is gone; the dialog is then not dismissed
                // either.
                if (!BabyInfoActivity.this.isFinishing() && !BabyInfoActivity.this.isDestroyed()) {
                    dialog.dismiss();

                    final HttpResult result = new HttpResult(response.body());
                    if (result.isSuccess()) {
                        userInfoBean = JSON.parseObject(result.getDataStr(), UserInfoBean.class);
                        // If the head image URL fails to load, Glide shows the ai_small image
                        // instead.
                        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ai_small);
                        Glide.with(BabyInfoActivity.this)
                                .load(userInfoBean.getHeadImgUrl())
                                .apply(requestOptions)
                                .into(ivHead);

                        nickTv.setText(userInfoBean.getNickName());
                        // Sex codes from the server: 0 leaves the label empty with a hint, 1 shows
                        // male, 2 shows female; any other value leaves the label as it is.
                        if (userInfoBean.getSex() == 0) {
                            sexTv.setHint("请设置性别");
                        } else if (userInfoBean.getSex() == 1) {
                            sexTv.setText("男");
                        } else if (userInfoBean.getSex() == 2) {
                            sexTv.setText("女");
                        }
                        birthTv.setText(userInfoBean.getBirthday());
                        provinceTv.setText(userInfoBean.getProvince());
                        cityTv.setText(userInfoBean.getCity());

                    } else {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    //获取用户信息
    private void getNewUserInfo() {
        // Same request as getUserInfo but used from save. On success it stores the profile and
        // goes on to upload or modif itself, without updating the views.
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        Call<JSONObject> signCall = ApiService.getInstance(this).getUid("user/getInfo", map);
        signCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                dialog.dismiss();

                final HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    userInfoBean = JSON.parseObject(result.getDataStr(), UserInfoBean.class);

                    if (imgFilePath != null && imgFilePath.length() > 0) {
                        uploadImg();
                    } else {
                        modif();
                    }

                } else {
                    CustomToast.showToast(QDApplication.getContext(), "获取用户信息失败：网络错误", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "获取用户信息失败：网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Pre-fills the current nickname. Nothing is saved here; an accepted nickname is only sent
     * when save is tapped.
     */
    private void initNickDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("输入昵称！")
                .setPlaceholder("请输入的昵称")
                .setDefaultText(nickTv.getText().toString())
                .setInputType(InputType.TYPE_CLASS_TEXT)

                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        String input = builder.getEditText().getText().toString();
                        // Input longer than 8 characters is rejected and the dialog closes, while
                        // empty input keeps the dialog open with a prompt.
                        if (input.length() > 8) {
                            CustomToast.showToast(QDApplication.getContext(), "请输入昵称8字以内的昵称", 2000);
                            dialog.dismiss();
                            return;
                        }
                        if (input != null && input.length() > 0) {
                            nickeName = input;
                            nickTv.setText(nickeName);
                            dialog.dismiss();
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), "请填入昵称", 2000);
                        }
                    }
                })
                .show();
    }

    private void sexDialog() {
        final String items[] = {"男", "女"};

        // Falls back to the label text when no sex has been picked yet; an empty label selects
        // index 0.
        int checkedIndex = 0;
        if (sexTv.getText().toString().equals("男")) {
            checkedIndex = 0;
        } else if (sexTv.getText().toString().equals("女")) {
            checkedIndex = 1;
        }
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);

        // sex 为 1（男）/2（女），对应列表下标 0/1
        builder.setCheckedIndex(sex != -1 ? sex - 1 : checkedIndex)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index is replaced right away below by the matching sex code.
                        sex = which;
                        if (which == 0) {
                            sexTv.setText("男");
                            sex = 1;
                        } else {
                            sexTv.setText("女");
                            sex = 2;
                        }
                        dialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * Explains the need for photo access before asking for it; cancel just closes the dialog.
     */
    private void showPermissionIllustrateDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setMsg("为了上传图片修改用户头像，申请访问拍照和相册权限")
                .setShowClose(false)
                .setOnClickBottomListener(new TwoButtonDialog.OnClickBottomListener() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onOkClick() {
                        dialog.dismiss();
                        // On Android 11 and later it opens the all-files-access settings page with
                        // request code 100. On Android 6 to 10 it asks for both storage
                        // permissions, and the answer arrives in onRequestPermissionsResult. Below
                        // Android 6 nothing is requested.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 100);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ActivityCompat.requestPermissions(BabyInfoActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }


                });
        dialog.show();
    }

}
