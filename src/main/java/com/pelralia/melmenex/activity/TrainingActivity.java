/*
 * Sells a reading training course: tapping the buy image fetches the goods record, creates an
 * order on the server and passes the returned fields to the WeChat SDK as a PayReq. The payment
 * outcome is read back from a shared-preferences file each time onResume calls getShowDialog. When
 * that file marks a returned payment, teacher info for success or error is fetched and shown in a
 * dialog, and closing the dialog resets the stored state. Analytics events carry sourcePage, and
 * the back key either returns to the story index or finishes.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Goods;
import com.pelralia.melmenex.bean.PayBean;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.NewPayAddTeacherDialog;
import com.pelralia.melmenex.dialog.PayDialog;
import com.pelralia.melmenex.utils.BDPushHelper;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.DragViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.salient.artplayer.VideoView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.lesson_image)
    ImageView lesson_image;

    @BindView(R.id.video_view)
    VideoView videoView;

    @BindView(R.id.image_other)
    ImageView imageOther;
    @BindView(R.id.cancel_other)
    ImageView cancelOther;
    @BindView(R.id.new_imag)
    ImageView newImageOther;
    @BindView(R.id.drag_view)
    DragViewGroup dragView;
    @BindView(R.id.class_image)
    ImageView classImage;
    private boolean isMarket = false;
    /**
     * Created in onCreate and used by createOrder to send the pay request, so onCreate must run
     * before any purchase.
     */
    private IWXAPI api;
    /**
     * Read from the intent; decides in onKeyDown whether back goes to StoryIndexActivity or just
     * finishes this screen.
     */
    private boolean isStory;
    private WindowManager manager;
    /**
     * Tags every analytics event pushed here; it stays null when the intent carries neither the
     * sourcePage extra nor a readParcelable.
     */
    private String sourcePage = "";
    private ReadParcelable readParcelable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        isStory = getIntent().getBooleanExtra("isStory", false);
        sourcePage = getIntent().getStringExtra("sourcePage");
        readParcelable = getIntent().getParcelableExtra("readParcelable");
        // A readParcelable extra, when present, overrides the plain sourcePage extra.
        if (readParcelable!=null){
            sourcePage = readParcelable.getSourcePage();
        }
        MobConstants.INSTANCE.pushWithSourcePage(this, "118buypage_show", sourcePage);
        dragView.setStop(false);
        tvTitle.setText("阅读训练营");

        backBtn.setOnClickListener(v -> finish());
        classImage.setImageResource(R.drawable.class_lesson_bg);
        // Resizes classImage to the full screen width while keeping the drawable's displayed
        // aspect ratio: a rect of 1000x500 gives ratio 0.5, so on a 1080 px wide screen the height
        // becomes 540.
        Rect rect = getImageDisplayRect(classImage);
        // 设置图片的宽高
        int screenWidth = getScreenWidth(this);
        float ratio = (float)rect.height()/(float)rect.width();
        float scaledHeight = ratio * screenWidth;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)classImage.getLayoutParams();
        lp.width=screenWidth;
        lp.height= Math.round(scaledHeight);
        classImage.setLayoutParams(lp);

        lesson_image.setOnClickListener(v -> {
            Log.d("TAG", "onClick: "+"购买");
            MobConstants.INSTANCE.pushWithSourcePage(this, "118buypage_buybtn_click", sourcePage);
            // Starts the purchase chain getData, then createOrder, then the WeChat pay request.
            getData();

        });

        // Both extras are strings, including isTest.
        newImageOther.setOnClickListener(v -> startActivity(new Intent(this, NewVideoPlayActivity.class)
                .putExtra("type", "产品介绍")
                .putExtra("isTest", "false")));

        // INVISIBLE hides the floating view but keeps its layout space.
        cancelOther.setOnClickListener(v -> dragView.setVisibility(View.INVISIBLE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a payment result stored after createOrder's pay request is
        // picked up when this screen is shown again.
        getShowDialog();
    }

    /**
     * Only isPayBack equal to "true" triggers anything. type 0 counts as success and any other
     * value, including the default -3, as error. Both paths report the cached purchase and fetch
     * teacher info. Nothing is cleared here, so each resume repeats this until a dialog close or
     * cancel resets the state.
     */
    public void getShowDialog() {
        SharedPreferences preferences = QDApplication.getContext().getSharedPreferences("支付状态", Context.MODE_PRIVATE);
        String isPayBack = preferences.getString("isPayBack", "false");
        int type = preferences.getInt("type", -3);
        // Defaults to 0; createOrder sets it to 1 and the dialog close handlers reset it to 0.
        int goodType=SPUtil.getInt(this, "支付套餐", "goodType", 0);

        if ("true".equals(isPayBack)) {
            if (0 == type) {
                MobConstants.INSTANCE.pushWithSourcePage(this, "118buypage_buy_success",sourcePage);
                BDPushHelper.INSTANCE.consumeCachedPurchaseAndReport(true);
                getTeacher("success",goodType);
            } else {
                BDPushHelper.INSTANCE.consumeCachedPurchaseAndReport(false);
                getTeacher("error",goodType);
            }
        }

    }

    /**
     * Writes bmp as a timestamp-named JPEG at quality 100 into the public Pictures directory, then
     * has the media scanner index it and shows a toast. If the directory can't be created or
     * writing throws, it returns with no scan and no toast.
     */
    private void saveImage(Bitmap bmp) {
        //图片名字
        String imageName = "lorrarex_" + System.currentTimeMillis() + ".jpg";
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "");
        // 目录不存在且无法创建时不保存
        if (!appDir.exists() && !appDir.mkdirs()) {
            return;
        }
        //放入找到的文件
        File file = new File(appDir, imageName);
        String filePath = file.getAbsolutePath();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 将这个file文件刷新插入到系统图片中去,通知图库更新
        galleryAddPic(filePath);
        CustomToast.showToast(QDApplication.getContext(), "保存成功", 2000);
    }

    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * 获取支付后的老师信息并弹窗
     */
    public void getTeacher(String type,int goodType) {

        Map<String, String> map = new HashMap<>();
        // Only type is sent; the server picks the teacher info for "success" or "error".
        map.put("type", type);
        ApiService.getInstance(QDApplication.getContext()).getUid("teacherInfo/pay", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // This callback has no lifecycle check of its own; showDialog skips a destroyed
                // activity.
                HttpResult mHttpResult = new HttpResult(response.body());
                if (mHttpResult.isSuccess()) {
                    PayBean payBean = JSON.parseObject(mHttpResult.getResultStr(), PayBean.class);
                    showDialog(payBean);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), mHttpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * A null bean or a destroyed activity shows nothing.
     */
    private void showDialog(PayBean payBean) {
        if (payBean == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        NewPayAddTeacherDialog dialog = new NewPayAddTeacherDialog(this, payBean);
        dialog.setClickListener(new NewPayAddTeacherDialog.ClickListener() {

            @Override
            public void onAddTeacherClick() {
                dialog.addTeacher();
            }

            @Override
            public void onSaveImageClick() {
                // Saving needs WRITE_EXTERNAL_STORAGE; without it only a hint toast appears and no
                // permission is requested.
                if (ContextCompat.checkSelfPermission(TrainingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
                } else {
                    dialog.saveImage();
                }
            }

            @Override
            public void onCloseClick() {
                dialog.dismiss();
                // Restores the defaults (isPayBack "false", type -3, goodType 0), so getShowDialog
                // does nothing on later resumes; commit writes synchronously.
                QDApplication.getContext().getSharedPreferences("支付状态",
                        Context.MODE_PRIVATE)
                        .edit()
                        .putString("isPayBack", "false")
                        .putInt("type",-3)
                        .commit();
                SPUtil.putInt(TrainingActivity.this, "支付套餐", "goodType", 0);
            }
        });
        dialog.show();

    }

    // 展示支付弹窗
    public void showDialog(String title, String message, String imageUrl,int goodType) {
        // Its cancel button resets the same payment state as the teacher dialog's close.
        PayDialog dialog = new PayDialog(this);
        dialog.setTitleStr(title);
        dialog.setMessageStr(message);
        dialog.setImageUrl(imageUrl);
        dialog.setGoodType(goodType);
        dialog.setOnClickBottomListener(new PayDialog.OnClickBottomListener() {

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                QDApplication.getContext().getSharedPreferences("支付状态",
                        Context.MODE_PRIVATE)
                        .edit()
                        .putString("isPayBack", "false")
                        .putInt("type",-3)
                        .commit();
                SPUtil.putInt(TrainingActivity.this, "支付套餐", "goodType", 0);
            }

            @Override
            public void onExplainClick() {
                // Saves the picture shown in the dialog's WeChat view, after the same storage
                // permission check.
                if (ContextCompat.checkSelfPermission(TrainingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
                } else if (dialog.getWeiXinBn().getDrawable() instanceof BitmapDrawable) {
                    // Only a loaded BitmapDrawable is saved; any other drawable, or none, is skipped.
                    Bitmap bitmap = ((BitmapDrawable) dialog.getWeiXinBn().getDrawable()).getBitmap();
                    saveImage(bitmap);
                }
            }

        }).show();

    }

    /**
     * 获取屏幕宽度（px）
     *
     * @param context context
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // 获取windowManager
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 获取DisplayMetrics
        DisplayMetrics dm = new DisplayMetrics();
        // The metrics come from the default display, so the width follows the current orientation.
        wm.getDefaultDisplay().getMetrics(dm);
        // 获取宽度
        return dm.widthPixels;
    }

    /**
     * 获得图片的显示区域
     */
    public static Rect getImageDisplayRect(ImageView imageView) {
        // Matrix.getValues needs at least 9 slots; index 0 holds the X scale and index 4 the Y
        // scale.
        Matrix m = imageView.getImageMatrix();
        float[] values = new float[10];
        m.getValues(values);

        // Requires a drawable to be set; onCreate sets one just before calling.
        Drawable d = imageView.getDrawable();
        float origW = d.getIntrinsicWidth();
        float origH = d.getIntrinsicHeight();


        int currW = (int) (values[0] * origW);
        int currH = (int) (values[4] * origH);

        // The scaled size is centred on the intrinsic size: a 1000x500 drawable at scale 0.5 gives
        // 500x250 with left 250 and top 125. With equal scales the height-to-width ratio equals
        // the drawable's own.
        Rect drawableRect = new Rect();
        drawableRect.left = (int) ((origW - currW) / 2.f);
        drawableRect.top = (int) ((origH - currH) / 2.f);
        drawableRect.right = drawableRect.left + currW;
        drawableRect.bottom = drawableRect.top + currH;
        return drawableRect;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; any other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isStory) {
                Intent intent = new Intent(this, StoryIndexActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing StoryIndexActivity in the task,
                // closes the activities above it and delivers the intent to its onNewIntent
                // instead of recreating it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                intent.putExtra("like", "");

                startActivity(intent);
            } else {
                TrainingActivity.this.finish();

            }

            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }

        return false;

    }

    /**
     * 获取商品信息
     */
    private void getData() {
        // Dismissed in both callbacks unless the activity is already finishing or destroyed.
        LoadingAlertDialog LoadingAlertDialog = new LoadingAlertDialog(this);
        LoadingAlertDialog.show();
        HashMap<String, String> map = new HashMap<>();

        // This fixed key selects the product that is bought here.
        map.put("goodsKey", "ZLH_shiqushizi_sub06");

        Log.d("TAG", "makeTeacherWeChat: " + SPManager.getUid(QDApplication.getContext()));

        ApiService.getInstance(this).getUid("goodsInfo/getGoodsInfoByGoodsKey", map).enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Skips all work once the activity is leaving, so no dialog or toast touches a
                // window that is going away.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingAlertDialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    Log.d("TAG", "onResponse33434: " + httpResult.getResultStr());
                    // The parsed goods record is cached so getShowDialog can report it after
                    // payment, and its id feeds createOrder.
                    String str = httpResult.getDataStr().toString();
                    JSONObject data = JSONObject.parseObject(str);
                    Goods result = JSONObject.toJavaObject(data, Goods.class);
                    BDPushHelper.INSTANCE.cachePurchaseGoods(result);
                    createOrder(result.getId());
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingAlertDialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * 去下单
     */
    private void createOrder(int goods_id) {
        // Guarded because it runs from getData's network callback, possibly after the activity has
        // started finishing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        // Both parameters are sent as strings, and original is always "0".
        parameters.put("goods_id", goods_id + "");
        parameters.put("original", "0");

        LoadingAlertDialog LoadingAlertDialog = new LoadingAlertDialog(this);
        LoadingAlertDialog.show();

        ApiService.getInstance(this).getUid("APPpay/createorder", parameters).enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingAlertDialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    com.alibaba.fastjson.JSONObject jsonObject = httpResult.getData();
                    if (jsonObject != null) {
                        // Copies the server's order fields one to one onto the WeChat PayReq;
                        // sendReq hands it to WeChat and returns no payment result here.
                        PayReq request = new PayReq();
                        request.appId = jsonObject.getString("appid");
                        request.partnerId = jsonObject.getString("partnerid");
                        request.prepayId = jsonObject.getString("prepayid");
                        request.nonceStr = jsonObject.getString("noncestr");
                        request.timeStamp = jsonObject.getString("timestamp");
                        request.packageValue = jsonObject.getString("package");
                        request.sign = jsonObject.getString("paySign");

                        api.sendReq(request);
                    }

                    // Runs on any successful response, even when data is null, so goodType 1 marks
                    // that an order was placed.
                    SPManager.setRefresh(TrainingActivity.this, true);
                    SPUtil.putInt(TrainingActivity.this, "支付套餐", "goodType", 1);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingAlertDialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

}
