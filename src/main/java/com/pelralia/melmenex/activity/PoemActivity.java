/*
 * Loads a list of poem videos from the server and decides, on each tap, whether the user may watch
 * one. getData fills poemBeanArrayList and a new adapter. A row tap then branches on a version
 * type stored in shared preferences. The school branch checks a rest-time flag and then the item's
 * lock. The other branch checks VIP status, and for non-VIPs asks the server about a trial class,
 * which leads to a parent-class dialog, a VIP alert or a VIP-expired dialog. Opening a video
 * stamps startTime, and closing its dialog reports the elapsed time through submitTime, so the
 * stamp must happen before the close.
 */
package com.pelralia.melmenex.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.PoemAdapter;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.bean.PoemBean;
import com.pelralia.melmenex.bean.RegTeacherBean;
import com.pelralia.melmenex.dialog.AlertRegisterDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.dialog.PoemCompleteDialog;
import com.pelralia.melmenex.dialog.VideoLockAlertDialog;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also registers itself as an OnItemClickListener, but the list is given the anonymous listener in
 * onCreate, so the interface method below only logs.
 */
public class PoemActivity extends SqBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.btn_back)
    ImageView     backBtn;
    @BindView(R.id.poem_content)
    ListView      poemContentList;
    @BindView(R.id.refresh_image)
    ImageView     refreshImage;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.poem_layout)
    LinearLayout  poemLayout;
    /**
     * Set only by a successful getData response, and replaced on each reload. Item taps and the
     * adapter callback index into it by list position.
     */
    private List<PoemBean> poemBeanArrayList;
    private PoemAdapter    poemAdapter;
    /**
     * Wall-clock milliseconds stamped when a video dialog opens and read by submitTime when it
     * closes. It is one shared field, so opening another video overwrites the earlier start.
     */
    private long           startTime;
    /**
     * Built lazily on first need and then reused, so repeated expiry prompts don't stack several
     * dialogs.
     */
    private CustomDialog vipDialog;
    /**
     * Kept so that a later call re-shows the same dialog instead of building a new one. It stays
     * null when the market-order branch is taken.
     */
    private ParentClassDialog parentClassDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poem);
        // Binding must follow setContentView so that the @BindView fields find their views, and
        // every later use of those fields depends on it.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvTitle.setText("趣味诗词");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        poemContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(PoemActivity.this, "ClickList_Poetryvideo");
                // The private prefs file is read on every tap, so values stored elsewhere take
                // effect without reloading this screen.
                SharedPreferences titles = QDApplication.getContext().getSharedPreferences("设置版本", Context.MODE_PRIVATE);
                boolean isRestTime = titles.getBoolean("isSchoolRestTime", false);
                String isHomeSchool = titles.getString("isVersionType", "");
                // A missing version type reads as "not school edition", so the tap falls through
                // to the VIP branch.
                if (isHomeSchool.equals("homeSchool")) { //校园版
                    // In the school edition, outside rest time every tap shows only the expiry
                    // notice. The item's lock is checked only during rest time.
                    if (!isRestTime) {//非放假时间
                        showKnowDialog("提 示", "你的校园版会员已到期，请联系学校老师进行处理！");
                    } else {
                        // A locked item plays a sound and shows a single-button notice. An
                        // unlocked one opens the video dialog with the item's id, which is later
                        // used for the watch-time report.
                        PoemBean poemBean = poemBeanArrayList.get(position);
                        if (poemBean.getLock()){
                            VideoLockAlertDialog dialog = new VideoLockAlertDialog(PoemActivity.this);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setSoundStr(R.raw.book_locking);
                            dialog.setTitle("提示")
                                    .setCancel("")
                                    .setMessage("阅读更多绘本\n再来解锁吧!")
                                    .setSingle(true).show();
                        }else{
                            showPoemVideoDialog(poemBeanArrayList, position,poemBean.getId());
                        }
                    }
                } else {
                    // VIP users go through clickPoemItem's lock check. Everyone else triggers a
                    // server query, and its reply decides which dialog comes next.
                    boolean isVip = MySelfInfo.getInstance().isVip();
                    if (isVip) {
                        clickPoemItem(poemBeanArrayList,position);
                    } else {
                        HashMap<String,String> hashMap = new HashMap<>();
                        hashMap.put("userId", SPManager.getUid(QDApplication.getContext()));
                        ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass",hashMap).enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                HttpResult httpResult = new HttpResult(response.body());
                                if (httpResult.isSuccess()) {
                                    // Prefixing "" turns a null result into the text "null". Only
                                    // a literal "true" leads to the parent-class lookup; anything
                                    // else shows the expiry dialog.
                                    String result = "" + httpResult.getResultStr();
                                    if (result.equals("true")) {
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
                                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                            }
                        });
                    }
                }
            }
        });
        // Loads the list once at start. The refresh button repeats the load only when the network
        // is reported available; otherwise it shows the error layout without making a request.
        getData();
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    getData();
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    poemLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly. Other keys return false here without being passed
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Both times are formatted to whole seconds and parsed back, so milliseconds are dropped
     * before subtracting. The whole elapsed time is returned in milliseconds. For example, 125 s
     * elapsed gives 125000. A parse failure returns 0.
     */
    private long watchTime(long startMillis, long endMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endWatchTime = simpleDateFormat.format(endMillis);
        String startWatchTime = simpleDateFormat.format(startMillis);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Formatting and parsing both use the default time zone, so only the dropped
            // milliseconds change the gap. For example, 10:00:00.900 and 10:02:05.100 become
            // 10:00:00 and 10:02:05, giving 125000 rather than the true 124200.
            Date endDate = df.parse(endWatchTime);
            Date startDate = df.parse(startWatchTime);
            long diff = endDate.getTime() - startDate.getTime();
            Long day = diff / (1000 * 60 * 60 * 24);
            Long hour = diff / (1000 * 60 * 60) - (day * 24);
            Long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            // only the seconds left over after whole days, hours and minutes
            Long sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            return diff;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reports how long the video with this id was watched, measured from startTime to the moment
     * of the call, and sends the fixed videoType value 3. A failed report only shows a toast;
     * nothing retries it.
     */
    private void submitTime(int id) {
        Map<String, String> params = new HashMap<>();
        long time = watchTime(startTime, System.currentTimeMillis());
        params.put("videoType", String.valueOf(3));
        params.put("id", String.valueOf(id));
        params.put("watchTime", String.valueOf(time));
        ApiService.getInstance(PoemActivity.this).getUid("logV2/watchVideo", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (!result.isSuccess()) {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }
    private void showVIPExpireDialog() {
        // The first call builds and shows the dialog. Later calls reuse it and show it only if it
        // isn't already visible, so quick repeated taps can't open two.
        if (vipDialog == null) {
            vipDialog = new CustomDialog(this);
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);
            // Objects.toString with a default keeps a null nickname from appearing as "null" in
            // the title.
            vipDialog.setTitle("亲爱的" + java.util.Objects.toString(MySelfInfo.getInstance().getNickname(), ""))
                    .setNegtive("取消")
                    .setPositive("前往")
                    .showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识3000字！", "开通会员，继续阅读吧！")
                    .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Dismisses before opening VIPActivity. The instance is kept, so the
                            // next expiry prompt re-shows this same dialog.
                            vipDialog.dismiss();
                            startActivity(new Intent(PoemActivity.this, VIPActivity.class));
                        }

                        @Override
                        public void onNegtiveClick() {
                            vipDialog.dismiss();
                        }
                    }).show();
        } else {
            if (!vipDialog.isShowing()) {
                vipDialog.show();
            }
        }
    }

    /**
     * Builds a fresh dialog on each call. Because it can't be cancelled by back or by an outside
     * touch, only its button closes it.
     */
    private void showKnowDialog(String title, String content) {
        MatureDialog dialog = new MatureDialog(PoemActivity.this);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new MatureDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * Requests registration data with no parameters. The data string is parsed only on success,
     * and its QR code, account and trial days are passed on to showResigter.
     */
    private void getTeacherInfo(){
        HashMap<String,String> hashMap = new HashMap<>();
        ApiService.getInstance(PoemActivity.this).getUid("teacherInfo/appRegTeacher",hashMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if(httpResult.isSuccess()){
                    RegTeacherBean regTeacherBean = JSON.parseObject(httpResult.getDataStr(), RegTeacherBean.class);
                    showResigter(regTeacherBean.getQrCode(),regTeacherBean.getWechatAccount(),regTeacherBean.getTrialClassDays());
                }else{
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
     * The weChat argument is captured by the copy handler below, and it is the exact text placed
     * on the clipboard.
     */
    private void showResigter(String url,String weChat,int days) {
        AlertRegisterDialog dialog = new AlertRegisterDialog(PoemActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setUrl(url);
        dialog.setDays(days);
        dialog.setOnClickBottomListener(new AlertRegisterDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onShotCodeClick() {
                // Renders the code image view at its current on-screen size and hands the bitmap
                // to saveImageToGallery.
                saveImageToGallery(convertViewToBitmap(dialog.getCodeImage()));
            }

            @Override
            public void onCopyClick() {
                ClipboardManager cmb = (ClipboardManager) QDApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(weChat);
                CustomToast.showToast(QDApplication.getContext(), "微信号复制成功", 2000);
                // The one-second delay lets the copy toast appear before leaving. The launch
                // targets a fixed component, and if that app isn't installed, the
                // ActivityNotFoundException becomes a toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            CustomToast.showToast(QDApplication.getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 2000);
                        }
                    }
                }, 1000);
            }
        }).show();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current width and height. The view must
     * already be laid out, since a zero width or height makes createBitmap throw.
     */
    private static Bitmap convertViewToBitmap(View view){
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Writes the bitmap as a quality-100 JPEG into the public DCIM directory, named by the current
     * millisecond timestamp. It then inserts a MediaStore record and broadcasts a scan so that
     * gallery apps list the file.
     */
    public void saveImageToGallery(Bitmap mBitmap){
        // Without mounted external storage it stops here with a toast, before touching any files.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            CustomToast.showToast(QDApplication.getContext(), "sdcard未使用", 2000);
            return;
        }
        FileOutputStream fos = null;
        String imageName = System.currentTimeMillis()+".jpg";
        File file1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File appDir =file1.getAbsoluteFile();
        // mkdir creates only the final directory. If it can't, opening the file below fails into
        // the FileNotFoundException branch.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        file1 = new File(appDir,imageName);
        try {
            fos = new FileOutputStream(file1);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e){
            e.printStackTrace();
            CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启相册权限", 2000);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Indexing runs only after the file has been written, flushed and closed, so the scan sees
        // the complete image.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file1.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
        QDApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://"+file1)));
        CustomToast.showToast(QDApplication.getContext(), "保存二维码成功", 2000);
    }

    /**
     * Shows a loading indicator and requests the poem list. Every outcome toggles the two layouts:
     * success shows the list and hides the retry layout, and failure does the reverse with a
     * toast.
     */
    public void getData() {
        showLoading();
        HashMap<String,String> hashMap = new HashMap<>();
        ApiService.getInstance(PoemActivity.this).getUid("article/getInterestingPoetry",hashMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dismissLoading();
                JSONObject resultData = response.body();
                HttpResult httpResult = new HttpResult(resultData);
                if (httpResult.isSuccess()) {
                    itemLayout.setVisibility(View.INVISIBLE);
                    poemLayout.setVisibility(View.VISIBLE);
                    // Each success replaces both the list and the adapter, so later taps read the
                    // new list. The adapter also receives mListener for its own row callback.
                    poemBeanArrayList  = JSON.parseArray(httpResult.getResultStr(), PoemBean.class);
                    poemAdapter = new PoemAdapter(poemBeanArrayList, PoemActivity.this,mListener);
                    poemContentList.setFocusable(false);
                    poemContentList.setAdapter(poemAdapter);
                    poemAdapter.notifyDataSetChanged();
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    poemLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                itemLayout.setVisibility(View.VISIBLE);
                poemLayout.setVisibility(View.INVISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });

    }
    /**
     * Stamps startTime just before opening, so the measured time covers the dialog's lifetime.
     */
    private void showPoemVideoDialog(List<PoemBean> poemBeanList,int position,int id) {
        startTime = System.currentTimeMillis();
        PoemCompleteDialog dialog = new PoemCompleteDialog(this,poemBeanList,position);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog can't be cancelled by back or by an outside touch, so closing always goes
        // through onCancelClick.
        dialog.setOnClickBottomListener(new PoemCompleteDialog.OnClickBottomListener() {
            @Override
            public void onCancelClick() {
                // submitTime reads the clock synchronously before its request is queued, so
                // calling it first measures up to the close tap. The player is then released
                // before the dialog goes away.
                submitTime(id);
                dialog.videoPlayer.release();
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("TAG", "onItemClick: listview的item被点击了！，点击的位置是-->" + position);
    }

    /**
     * Asks for parent-class video data. When the request succeeds and the helper says the dialog
     * is needed, the parent-class dialog is shown. Otherwise, and on network failure, a VIP alert
     * is shown, passing the parsed data or null.
     */
    private void getParentClassList(){
        HashMap<String,String> hashMap = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text",hashMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                // Parsing happens before the success check, so the fallback alert receives
                // whatever was parsed, which the code allows to be null.
                ParentClassData parentClassData = SQJSONUtils.parseObject(httpResult.getDataStr(),ParentClassData.class);
                if(parentClassData!=null){
                    parentClassData.getLink();
                }
                if(httpResult.isSuccess()&&TopLevelUtilsKt.needShowParentClassDialog(parentClassData)){
                    showParentClassDialog(parentClassData);
                }else{
                    DialogUtils.INSTANCE.showVipAlertDialog(PoemActivity.this,parentClassData,true,"趣味诗词");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                DialogUtils.INSTANCE.showVipAlertDialog(PoemActivity.this,null,true,"趣味诗词");
            }
        });
    }

    /**
     * Adapter row callback. It checks only the item's lock, not the version type or VIP status,
     * and a locked item gets no response here.
     */
    private PoemAdapter.MyClickListener mListener = new PoemAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            Log.d("TAG", "onItemClick: listview的item被点击了！，点击的位置是-->" + position);
            PoemBean poemBean = poemBeanArrayList.get(position);
            if (!poemBean.getLock()){
                showPoemVideoDialog(poemBeanArrayList,position,poemBean.getId());
            }
        }
    };

    /**
     * VIP path. A locked item shows the locked notice with its sound, and an unlocked one opens
     * the video dialog with that item's id.
     */
    private void clickPoemItem(List<PoemBean> poemBeanList,int position) {
        PoemBean poemBean = poemBeanList.get(position);
        if (poemBean.getLock()){
            VideoLockAlertDialog dialog = new VideoLockAlertDialog(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setSoundStr(R.raw.book_locking);
            dialog.setTitle("提示")
                    .setCancel("")
                    .setMessage("阅读更多绘本\n再来解锁吧!")
                    .setSingle(true).show();
        }else{
            showPoemVideoDialog(poemBeanList,position,poemBean.getId());
        }
    }
    /**
     * The guards run in order: no data, a destroyed activity, a dialog already visible. A dialog
     * kept from an earlier call is re-shown as it is, even if the new data differs.
     */
    private void showParentClassDialog(ParentClassData parentClassData) {
        if (parentClassData == null) return;
        if (this.isDestroyed()) return;
        if (parentClassDialog != null && parentClassDialog.isShowing()) return;
        if (parentClassDialog != null && !parentClassDialog.isShowing()){
            parentClassDialog.show();
            return;
        }
        // A market-order flag of 1 hands off to a shared helper and leaves parentClassDialog null,
        // so the next call takes this branch again.
        if (parentClassData.getIsMarketOrder() == 1){
            DialogUtils.INSTANCE.showParentMarketDialog(this,parentClassData);
        }else{
            parentClassDialog = new ParentClassDialog(this,parentClassData);
            // Listeners are attached only when the add-teacher flag is 0; otherwise the dialog is
            // shown with none set. The close handler here does nothing.
            if (parentClassData.getIsAddTeacher() == 0){
                parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
                    @Override
                    public void onAddTeacherClick() {
                        parentClassDialog.addTeacher();
                    }

                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onSaveImageClick() {
                        parentClassDialog.saveImage();
                    }
                });
            }
            parentClassDialog.show();
        }
    }

}
