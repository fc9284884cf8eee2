/*
 * Shows a paged list of videos under four category tabs and decides, on each tap, whether to play
 * the video or show a membership prompt. onCreate binds the views, loads page 1 of type 1, and
 * wires up the tabs, the list and pull-to-refresh. Every load goes through selectVideoData into
 * loadVideo, which appends to videoData, the list the adapter displays. type and currentPage are
 * shared state: tabs and refresh reset the page to 1, load-more raises it, and a failed load-more
 * steps it back. A tap checks cached settings and VIP status, then opens the player, asks the
 * server about a trial, or shows a notice dialog.
 */
package com.pelralia.melmenex.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.PictureBookVideoAdapter;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.VideoBean;
import com.pelralia.melmenex.bean.videoInfo;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.RefreshListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：说文解字
 */
public class ChineseActivity extends AppCompatActivity {
    // 2.引入ButterKnife之后，使用@BindView注解找到控件
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout pullToRefreshLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;//刷新图标

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Built lazily on the first expiry prompt and reused after that, so the nickname in its title
     * is read only once.
     */
    private CustomDialog vipDialog;
    /**
     * Created on the first non-market parent-class prompt and shown again on later prompts instead
     * of being rebuilt.
     */
    private ParentClassDialog parentClassDialog;

    //分类标签的所有控件
    @BindView(R.id.chinese_layout)
    LinearLayout chineseLayout;
    /**
     * Each of the four tab buttons pairs with a *_Text view that acts as its underline. The click
     * handlers restyle all four pairs together, so exactly one tab looks selected.
     */
    @BindView(R.id.bu_Btn)
    TextView buBtn;
    @BindView(R.id.bu_Text)
    TextView buText;


    @BindView(R.id.han_Btn)
    TextView hanBtn;
    @BindView(R.id.han_Text)
    TextView hanText;

    @BindView(R.id.duo_Btn)
    TextView duoBtn;
    @BindView(R.id.duo_Text)
    TextView duoText;

    @BindView(R.id.yu_Btn)
    TextView yuBtn;
    @BindView(R.id.yu_Text)
    TextView yuText;

    /**
     * Null until the first successful page arrives. It wraps the same videoData list object, so
     * clearing or appending to that list changes what it shows.
     */
    private PictureBookVideoAdapter videoAdapter;//视频适配器
    //3.定义视频所需要的变量
    private Integer type = 1;
    /**
     * Page to request next for the current type. Tab clicks and reloadV2Data reset it to 1,
     * loadMoreV2Data raises it, and a failed request for a page above 1 steps it back.
     */
    private Integer currentPage = 1;
    /**
     * Keeps all pages loaded so far for the current type, in arrival order. List positions from
     * the ListView index into it directly in onAdapterItemClick.
     */
    private ArrayList<videoInfo> videoData = new ArrayList<>();
    // Incremented for every video list request; only the reply to the latest one is used.
    private int videoRequestId = 0;

    /**
     * Video list. Its item clicks are gated by the school and VIP checks below.
     */
    @BindView(R.id.shiPinContent)
    RefreshListView shiPinConList;

    // 1.为界面设置布局，并提供界面上的控件实例
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese);
        // Has to run after setContentView and before any @BindView field is touched, or those
        // fields are still null.
        ButterKnife.bind(this);
        //添加的沉浸式状态栏
        QMUIStatusBarHelper.translucent(ChineseActivity.this);
        // 状态栏使用深色字体
        QMUIStatusBarHelper.setStatusBarLightMode(ChineseActivity.this);

        tvTitle.setText("说文解字");

        // 5.点击事件
        // 返回按钮
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChineseActivity.this.finish();
            }
        });
        // Initial request for type 1, page 1. The reply comes back asynchronously, so the
        // listeners set below are in place before it lands.
        selectVideoData(type, currentPage);

        // 1.布按钮的点击事件
        buBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected style is 18dip and blue with the underline shown. The other three tabs
                // get 15dip, grey and no underline.
                buBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                buBtn.setTextColor(Color.parseColor("#5EBDF7"));
                buText.setVisibility(View.VISIBLE);//显示下划线

                hanBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                hanBtn.setTextColor(Color.parseColor("#4D4D4D"));
                hanText.setVisibility(View.GONE);//隐藏下划线
                duoBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                duoBtn.setTextColor(Color.parseColor("#4D4D4D"));
                duoText.setVisibility(View.GONE);//隐藏下划线
                yuBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                yuBtn.setTextColor(Color.parseColor("#4D4D4D"));
                yuText.setVisibility(View.GONE);//隐藏下划线
                // Tab "bu" maps to type 1. The value is sent as the "type" parameter of
                // article/listVideo.
                type = 1;
                currentPage = 1;
                // Clears any no-more-data state left by the previous tab, so load-more works again
                // for the new type.
                pullToRefreshLayout.setNoMoreData(false);
                reloadV2Data();
                // Ends any pull-to-refresh animation at once. It does not wait for the reload to
                // reply.
                pullToRefreshLayout.finishRefresh();
            }
        });

        //2.汉按钮的点击事件
        hanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                buBtn.setTextColor(Color.parseColor("#4D4D4D"));
                buText.setVisibility(View.GONE);//隐藏下划线
                hanBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                hanBtn.setTextColor(Color.parseColor("#5EBDF7"));
                hanText.setVisibility(View.VISIBLE);//显示下划线
                duoBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                duoBtn.setTextColor(Color.parseColor("#4D4D4D"));
                duoText.setVisibility(View.GONE);//隐藏下划线
                yuBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                yuBtn.setTextColor(Color.parseColor("#4D4D4D"));
                yuText.setVisibility(View.GONE);//隐藏下划线
                // Tab "han" maps to type 2. The rest of this handler mirrors the "bu" one.
                type = 2;
                currentPage = 1;
                pullToRefreshLayout.setNoMoreData(false);
                reloadV2Data();
                pullToRefreshLayout.finishRefresh();
            }
        });

        //3.多按钮的点击事件
        duoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                buBtn.setTextColor(Color.parseColor("#4D4D4D"));
                buText.setVisibility(View.GONE);//隐藏下划线

                hanBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                hanBtn.setTextColor(Color.parseColor("#4D4D4D"));
                hanText.setVisibility(View.GONE);//隐藏下划线

                duoBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                duoBtn.setTextColor(Color.parseColor("#5EBDF7"));
                duoText.setVisibility(View.VISIBLE);//显示下划线

                yuBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                yuBtn.setTextColor(Color.parseColor("#4D4D4D"));
                yuText.setVisibility(View.GONE);//隐藏下划线
                // Tab "duo" maps to type 3.
                type = 3;
                currentPage = 1;
                pullToRefreshLayout.setNoMoreData(false);
                reloadV2Data();
                pullToRefreshLayout.finishRefresh();
            }
        });

        //4.预按钮的点击事件
        yuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                buBtn.setTextColor(Color.parseColor("#4D4D4D"));
                buText.setVisibility(View.GONE);//隐藏下划线
                hanBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                hanBtn.setTextColor(Color.parseColor("#4D4D4D"));
                hanText.setVisibility(View.GONE);//隐藏下划线
                duoBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                duoBtn.setTextColor(Color.parseColor("#4D4D4D"));
                duoText.setVisibility(View.GONE);//隐藏下划线
                yuBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                yuBtn.setTextColor(Color.parseColor("#5EBDF7"));
                yuText.setVisibility(View.VISIBLE);//显示下划线
                // Tab "yu" maps to type 4.
                type = 4;
                currentPage = 1;
                pullToRefreshLayout.setNoMoreData(false);
                reloadV2Data();
                pullToRefreshLayout.finishRefresh();
            }
        });


        //4.Video视频部分
        shiPinConList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取缓存
                MySelfInfo.getInstance().getCache(ChineseActivity.this);
                Log.d("TAG", "onResponse787: "+MySelfInfo.getInstance().isVip());
                // Missing preferences default to false and an empty string, so in that case the
                // tap takes the non-school branch.
                SharedPreferences sp = QDApplication.getContext().getSharedPreferences("设置版本", MODE_PRIVATE);
                boolean isSchoolRestTime = sp.getBoolean("isSchoolRestTime", false);
                String isVersionType = sp.getString("isVersionType", "");
                // In the school edition, the expiry notice appears only while isSchoolRestTime is
                // false. With the flag true, nothing else happens on this tap.
                if (isVersionType.equals("homeSchool")) {
                    if (!isSchoolRestTime) {
                        showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                    }
                } else {
                    // VIP status comes from the cache just refreshed by getCache above.
                    if (MySelfInfo.getInstance().isVip()) {//是vip
                        onAdapterItemClick(position);
                    } else {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("userId", SPManager.getUid(QDApplication.getContext()));
                        // For non-VIP users, the server decides whether a trial is open for this
                        // user id before any prompt is shown.
                        ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", map)
                                .enqueue(new Callback<JSONObject>() {
                                    @Override
                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                        // 判断activity是否被回收
                                        if (isFinishing() || isDestroyed()) {
                                            return;
                                        }
                                        // The activity is still alive at this point, so dialogs
                                        // can be shown safely.
                                        HttpResult result = new HttpResult(response.body());
                                        if (result.isSuccess()) {
                                            // Appending "" turns a null result into the text
                                            // "null", so equals cannot throw. Only the exact text
                                            // "true" leads to the parent-class flow.
                                            String isOpenTrial = result.getResultStr() + "";
                                            if (isOpenTrial.equals("true")) {
                                                getParentClassList();
                                            } else {
                                                showVIPExpireDialog();
                                            }
                                        } else {
                                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JSONObject> call, Throwable t) {
                                        // 判断activity是否被回收
                                        if (isFinishing() || isDestroyed()) {
                                            return;
                                        }
                                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                                    }
                                });
                    }
                }


            }
        });

        //4.视频部分的刷新和加载的处理
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // 下拉刷新，重新加载视频
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page 1 of the current type and stops the spinner straight away.
                // loadVideo also calls finishRefresh for page 1.
                reloadV2Data();
                pullToRefreshLayout.finishRefresh();
            }
        });
        pullToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The spinner for this request is ended by loadVideo, either through
                // finishLoadMore or finishLoadMoreWithNoMoreData.
                loadMoreV2Data();
            }
        });
    }

    // 4.重写onKeyDown()内置返回键方法
    // 点击返回键，关闭当前页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page and reports the key as handled. Every other key returns false
        // without reaching the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ChineseActivity.this.finish();
            return true;
        } else {
            return false;
        }
    }

    //10.1会员过期提示
    private void showVIPExpireDialog() {
        // Only the first call builds and shows the dialog. Later calls re-show the same instance
        // if it is hidden.
        if (vipDialog == null) {
            MySelfInfo.getInstance().getCache(this);
            vipDialog = new CustomDialog(this);
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            // Objects.toString maps a null nickname to "", so the title never reads "null".
            vipDialog.setTitle("亲爱的" + java.util.Objects.toString(MySelfInfo.getInstance().getNickname(), ""))
                    .setNegtive("取消").setPositive("前往")
                    .showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容50小时轻松认识1000字！", "开通会员，继续阅读吧！")
                    .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            vipDialog.dismiss();
                            // Opens the membership screen with the extra isStory set to true.
                            startActivity(new Intent(ChineseActivity.this, VIPActivity.class).putExtra("isStory", true));//去购买会员
                        }

                        @Override
                        public void onNegtiveClick() {
                            vipDialog.dismiss();
                        }
                    }).show();
        } else {
            if (!vipDialog.isShowing())
                vipDialog.show();
        }
    }
    //10.2学校版 会员到期提醒
    private void showKnowDialog(String title, String txt) {
        // Builds a fresh dialog on each call. It can only be closed with its positive button.
        MatureDialog dialog = new MatureDialog(this);
        dialog.setTitle(title);
        dialog.setContent(txt);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new MatureDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }
        }).show();
    }
    //10.保存图片到相册
    public void saveImageToGallery(Bitmap mBitmap) {
        // Stops with a toast when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CustomToast.showToast(QDApplication.getContext(), "sdcard未使用", 2000);
            return;
        }

        // Saves into the public DCIM directory, creating it if it does not exist.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        if (!file.exists()) {
            file.mkdir();
        }
        // The file is named from the current time in milliseconds, for example 1700000000000.jpg,
        // so separate saves do not overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        //新建文件
        File appDir = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            //打开输出流
            fos = new FileOutputStream(appDir);
            //压缩图片
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            //刷新输出流
            fos.flush();
            //关闭输出流
            fos.close();
        } catch (FileNotFoundException e) {
            // A missing write permission shows up here as FileNotFoundException. In that case the
            // user is sent to the album permission setting and no media entry is added.
            e.printStackTrace();
            CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启相册权限", 2000);
            return;
        } catch (IOException e) {
            // Any other write error returns quietly, without a toast or media entry.
            e.printStackTrace();
            return;
        }

        //通知系统相册刷新
        ContentValues contentValues = new ContentValues();
        // Registers the saved file with MediaStore as image/jpeg, then broadcasts a scan request,
        // so gallery apps list it.
        contentValues.put(MediaStore.Images.Media.DATA, appDir.getAbsolutePath());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        QDApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + appDir)));
        CustomToast.showToast(QDApplication.getContext(), "保存二维码成功", 2000);
    }

    //4.Video视频方法
    //4.1刷新视频的数据
    private void reloadV2Data() {
        // Clears the list and notifies the adapter before requesting, so the old type's items
        // vanish at once. A late reply from an earlier request is dropped by the request id check
        // in loadVideo.
        currentPage = 1;
        videoData.clear();
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        selectVideoData(type, currentPage);
    }

    //4.2 加载更多的视频数据
    private void loadMoreV2Data() {
        // Raises the page before requesting. If the request fails, loadVideo undoes this step.
        currentPage = currentPage + 1;
        selectVideoData(type, currentPage);
    }

    //4.3播放视频的方法
    private void showAlertVideo(videoInfo videoInfo) {
        // Passes only the video id to the player screen.
        startActivity(new Intent(ChineseActivity.this, VideoPlayActivity.class).putExtra("videoId", videoInfo.getId()));
    }

    //4.4获取视频数据
    public void selectVideoData(int itemId, int page){
        // Every video load from this activity goes through here to loadVideo.
        loadVideo(itemId, page);
    }

    //4.5调用接口根据type和page获取视频列表
    public void loadVideo(int itemId, int page){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", Integer.toString(itemId));
        map.put("page", Integer.toString(page));
        // A page-1 load is a fresh list, so any pull-to-refresh animation ends before the request
        // is sent.
        if (page == 1) {
            pullToRefreshLayout.finishRefresh();
        }
        Log.d("TAG", "onResponse222: "+itemId+":"+page);
        // Taking a new id here marks every reply to an earlier request as out of date.
        final int requestId = ++videoRequestId;
        ApiService.getInstance(this).getUid("article/listVideo", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Drops the reply if a newer request has started since this one, for
                        // example after a tab switch.
                        if (requestId != videoRequestId) {
                            return;
                        }
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            // Parses the data part into VideoBean, then appends its list to the
                            // items already loaded.
                            VideoBean jsonData = JSONObject.toJavaObject(JSONObject.parseObject(result.getDataStr().toString()), VideoBean.class);
                            videoData.addAll(jsonData.getList());
                            // The adapter is built once over the accumulated list and notified
                            // on later pages. onAdapterItemClick relies on videoAdapter being set
                            // by this point.
                            if (videoAdapter == null) {
                                videoAdapter = new PictureBookVideoAdapter(videoData, ChineseActivity.this);
                                shiPinConList.setFocusable(false);
                                shiPinConList.setAdapter(videoAdapter);
                                shiPinConList.deferNotifyDataSetChanged();
                            } else {
                                videoAdapter.notifyDataSetChanged();
                            }
                            // More pages exist while the server total is larger than the loaded
                            // count. For example, with a total of 25 and 10 items per page, sizes
                            // go 10, 20, 25, and after the third page no more data is reported.
                            if (jsonData.getTotal() > videoData.size()) {
                                pullToRefreshLayout.finishLoadMore(true);
                            } else {
                                pullToRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // An unsuccessful result on a later page is handled like a network
                            // failure: currentPage goes back so the same page is asked for again.
                            if (page > 1) {
                                currentPage = page - 1;
                                pullToRefreshLayout.finishLoadMore(false);
                            }
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // A failed load-more request steps currentPage back to the last loaded
                        // page, so the same page is asked for again.
                        if (requestId != videoRequestId) {
                            return;
                        }
                        if (page > 1) {
                            currentPage = page - 1;
                            pullToRefreshLayout.finishLoadMore(false);
                        }
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * Fetches parent-class data with no parameters. It runs only when the trial check answered
     * "true".
     */
    private void getParentClassList() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext())
                .getUid("parentClass/getVideo/fine/text", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Parses the data part even when the result is not a success.
                        // parentClassData may then be null, and that is what the alert below
                        // receives.
                        HttpResult result = new HttpResult(response.body());
                        ParentClassData parentClassData = SQJSONUtils.parseObject(result.getDataStr(), ParentClassData.class);
                        if(parentClassData!=null){
                            parentClassData.getLink();
                        }
                        // The parent-class dialog needs a successful result and
                        // TopLevelUtilsKt.needShowParentClassDialog approving the data. Otherwise
                        // the generic VIP alert for this page is shown.
                        if (result.isSuccess() && TopLevelUtilsKt.needShowParentClassDialog(parentClassData)) {
                            showParentClassDialog(parentClassData);
                        } else {
                            DialogUtils.INSTANCE.showVipAlertDialog(ChineseActivity.this, parentClassData, true, "说文解字");
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // On a network failure the VIP alert is shown with no data.
                        DialogUtils.INSTANCE.showVipAlertDialog(ChineseActivity.this, null, true, "说文解字");
                    }
                });

    }

    /**
     * Requires videoAdapter to exist and position to fall inside videoData. A click can only come
     * from a list that has already been given the adapter.
     */
    private void onAdapterItemClick(int position) {
        videoAdapter.setSelectedId(position);
        videoInfo videoInfo = videoData.get(position);
        // Marks the item as selected, but opens the player only when the item id is non-zero.
        if (videoInfo.getId() != 0) {
            showAlertVideo(videoInfo);
        }
    }


    /**
     * Does nothing for null data, a destroyed activity, or a dialog that is already showing.
     */
    private void showParentClassDialog(ParentClassData parentClassData) {
        if (parentClassData == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }

        if (parentClassDialog != null && parentClassDialog.isShowing()) {
            return;
        }

        // An existing hidden dialog is shown again as it was built. Data passed in on later calls
        // is not used for it.
        if (parentClassDialog != null && !parentClassDialog.isShowing()) {
            parentClassDialog.show();
        } else {
            // Market orders use a separate dialog. It is not stored, so it is built again on each
            // call.
            if (parentClassData.getIsMarketOrder() == 1) {
                DialogUtils.INSTANCE.showParentMarketDialog(this, parentClassData);
            } else {
                parentClassDialog = new ParentClassDialog(this, parentClassData);
                // Button handling is attached only when isAddTeacher is 0. The close callback does
                // nothing here.
                if (parentClassData.getIsAddTeacher() == 0) {
                    parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
                        @Override
                        public void onAddTeacherClick() {
                            parentClassDialog.addTeacher();
                        }

                        @Override
                        public void onSaveImageClick() {
                            parentClassDialog.saveImage();
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                }
                // Shows the newly built dialog, whether or not a listener was attached.
                parentClassDialog.show();
            }
        }
    }

}
