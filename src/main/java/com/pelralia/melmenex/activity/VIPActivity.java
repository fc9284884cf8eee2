/*
 * Shows the VIP membership packages and runs the purchase flow. On every resume it checks the
 * stored pay-return flags in the "支付状态" preferences and reloads the goods. The goods response
 * fills the grid and may add a separate natural-flow package shown as a banner. The current choice
 * is either that banner (naturalFlowSelected) or the grid's click position, and the confirm button
 * pays for it. Payment is either a web QR page, when the installed WeChat app's API level is below
 * the pay level, or a server order handed to the WeChat SDK. After a payment returns, a teacher
 * dialog is fetched, and closing that dialog clears the flags.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.YUtils;
import cn.view.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.GoodsAdapter;
import com.pelralia.melmenex.bean.Goods;
import com.pelralia.melmenex.bean.GoodsV2;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.bean.PayBean;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.NewPayAddTeacherDialog;
import com.pelralia.melmenex.dialog.PayDialog;
import com.pelralia.melmenex.event.ReadFragmentRefreshEvent;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.BDPushHelper;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VIPActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.vip_tip_tv)
    TextView vipTipTv;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.fl_natural_banner)
    FrameLayout flNaturalBanner;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.vip_layout)
    LinearLayout vipLayout;
    @BindView(R.id.iv118Banner)
    ImageView iv118Banner;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;

    /**
     * Comes from the "isStory" extra; when true, both the back button and the hardware back key go
     * to StoryIndexActivity instead of finishing to the main screen.
     */
    private boolean vipType;
    /**
     * This same list instance is handed to GoodsAdapter, so it is cleared and refilled in place
     * and then followed by notifyDataSetChanged, never replaced.
     */
    private ArrayList<Goods> dataList = new ArrayList<>();
    private GoodsAdapter adapter;
    private IWXAPI api;
    /**
     * Mirrors the grid index on taps and resets, but payment and goodType read
     * adapter.getClickPos() instead.
     */
    private int currentPostion = 0;
    /**
     * Set only when a returned payment reports type 0; backToMain then posts a
     * ReadFragmentRefreshEvent.
     */
    private boolean paySuccess;

    /**
     * Latest goods response; loadNaturalFlowBannerImage reads both banner URLs from it and does
     * nothing while it is null.
     */
    private GoodsV2 goodsV2;
    /** 自然流套餐；null 表示无有效配置 */
    private Goods naturalFlowGoods;
    /** 是否当前选中自然流横幅（true 时标准购课列表不「选中」） */
    private boolean naturalFlowSelected;
    /**
     * URL last passed to Glide for the banner, so the same URL is not loaded again on every grid
     * tap; it is cleared on each new goods response so fresh data always loads.
     */
    private String lastAppliedNaturalBannerUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Handle used both to read the installed app's API level and to send the PayReq in
        // createOrder.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        vipType = getIntent().getBooleanExtra("isStory", false);
        tvTitle.setText("VIP会员");
        // Same behaviour as the hardware back key in onKeyDown.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipType) {
                    Intent intent = new Intent(VIPActivity.this, StoryIndexActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("like", "");
                    startActivity(intent);
                } else {
                    backToMain();
                }
            }
        });
        // Loads the cached profile before the nickname and avatar are read from it.
        MySelfInfo.getInstance().getCache(this);
        nickTv.setText(MySelfInfo.getInstance().getNickname());
        // If the avatar URL fails to load, the ai_small image is shown instead.
        RequestOptions options = new RequestOptions().error(R.mipmap.ai_small);
        Glide.with(this).load(MySelfInfo.getInstance().getHeadImgUrl()).apply(options).into(headIv);
        adapter = new GoodsAdapter(dataList, this);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the natural-flow flag first makes getSelectedGoodsForPay and
                // computePayGoodType use this grid position, and the banner reload then switches
                // back to the standard banner image.
                naturalFlowSelected = false;
                adapter.setClickPos(position);
                currentPostion = position;
                loadNaturalFlowBannerImage();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so the default back handling never runs; other keys
        // return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (vipType) {
                Intent intent = new Intent(this, StoryIndexActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("like", "");
                startActivity(intent);
            } else {
                backToMain();
            }
            return true;
        }
        return false;
    }

    private void getGoods() {
        // The goods request sends no parameters.
        HashMap<String, String> params = new HashMap<>();
        LoadingAlertDialog loadingDialog = new LoadingAlertDialog(this);
        // Dismissed in both callbacks, so a failure never leaves the loading dialog up.
        loadingDialog.show();
        ApiService.getInstance(this).getUid("goodsInfo/getAppGoodsInfo", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                loadingDialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (!httpResult.isSuccess()) {
                    toastGoodsLoadFailed();
                    return;
                }
                // Both a failed HttpResult and a data string that parses to null show the same
                // load-failed toast and leave the current list as it is.
                GoodsV2 goodsV2 = JSON.parseObject(httpResult.getDataStr(), GoodsV2.class);
                if (goodsV2 == null) {
                    toastGoodsLoadFailed();
                    return;
                }
                applyGoodsV2Response(goodsV2);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                loadingDialog.dismiss();
                toastGoodsLoadFailed();
            }
        });
    }

    private void toastGoodsLoadFailed() {
        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
    }

    private void applyGoodsV2Response(GoodsV2 response) {
        // Order matters: the last URL is reset before configureNaturalFlowFromResponse calls the
        // banner loader, so the new banner is not skipped as already applied, and the grid is
        // notified only after both the list and the click position are set.
        this.goodsV2 = response;
        lastAppliedNaturalBannerUrl = null;
        replaceStandardGoodsList(response.getGoodsInfoList());
        configureNaturalFlowFromResponse(response);
        adapter.notifyDataSetChanged();
    }

    private void replaceStandardGoodsList(List<Goods> newList) {
        // The list is cleared even when the response has a null or empty list, so the grid then
        // shows nothing.
        dataList.clear();
        if (newList != null && !newList.isEmpty()) {
            dataList.addAll(newList);
        }
    }

    private void configureNaturalFlowFromResponse(GoodsV2 response) {
        Goods nf = response.getNaturalFlowGoodsInfo();
        String banner = response.getNaturalFlowGoodsBanner();
        // The natural-flow package is offered only when both its goods and a non-empty banner URL
        // are present; either one missing hides the banner.
        boolean showNaturalFlow = nf != null && isNotBlank(banner);
        if (showNaturalFlow) {
            naturalFlowGoods = nf;
            flNaturalBanner.setVisibility(View.VISIBLE);
            flNaturalBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNaturalFlow();
                }
            });
            // When shown, the banner starts selected and the grid has no highlighted item
            // (position -1).
            naturalFlowSelected = true;
            adapter.setClickPos(-1, false);
        } else {
            naturalFlowGoods = null;
            naturalFlowSelected = false;
            flNaturalBanner.setVisibility(View.GONE);
            // With no banner, the first grid item becomes the default choice; with an empty list
            // the click position is left unchanged.
            if (!dataList.isEmpty()) {
                adapter.setClickPos(0, false);
                currentPostion = 0;
            }
        }
        // Returns at once when the banner is hidden, so this is only a reload for the visible
        // case.
        loadNaturalFlowBannerImage();
    }

    private static boolean isNotBlank(String s) {
        // Only null and "" count as blank; a string holding just a space passes as not blank.
        return s != null && !s.isEmpty();
    }

    private void loadNaturalFlowBannerImage() {
        // Runs only while the banner is visible and a response has been stored.
        if (flNaturalBanner.getVisibility() != View.VISIBLE || goodsV2 == null) {
            return;
        }
        String standardUrl = goodsV2.getNaturalFlowGoodsBanner();
        String selectedUrl = goodsV2.getSelectedNaturalFlowGoodsBanner();
        String urlToLoad = standardUrl;
        // The selected-state image is used only while the banner is selected and that URL is
        // non-empty. For example, selected with an empty selected URL falls back to the standard
        // URL.
        if (naturalFlowSelected && isNotBlank(selectedUrl)) {
            urlToLoad = selectedUrl;
        }
        if (!isNotBlank(urlToLoad)) {
            return;
        }
        // Repeated grid taps keep the standard URL, so after the first tap they return here
        // without another Glide load.
        if (urlToLoad.equals(lastAppliedNaturalBannerUrl)) {
            return;
        }
        lastAppliedNaturalBannerUrl = urlToLoad;
        // Animation is off so the swap between the standard and selected images happens at once;
        // DiskCacheStrategy.ALL keeps both images cached for switching back.
        RequestOptions options = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(urlToLoad).apply(options).into(iv118Banner);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPad(VIPActivity.this);
        MobclickAgent.onResume(this);
        // The pay-result check runs before the goods reload on every resume, so returning from the
        // payment app triggers it. The reload also resets the selection to the banner or to grid
        // item 0.
        getShowDialog();
        getGoods();
    }

    public static boolean isPad(Context context) {
        // Masks the size bits of screenLayout; LARGE and XLARGE screens return true.
        return (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ButterKnife binds this method to both the confirm button and the agreement link.
     */
    @OnClick({R.id.ok_btn, R.id.tvVipAgreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // Ignores a tap that comes too soon after the previous one, so a double tap does
                // not create two orders.
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                if (!cbAgree.isChecked()) {
                    CustomToast.showToast(QDApplication.getContext(), "请先勾选同意会员服务协议", 2000);
                    return;
                }
                // Natural flow takes priority over the grid; null means the grid position is -1 or
                // outside the list.
                Goods selectedGoods = getSelectedGoodsForPay();
                if (selectedGoods == null) {
                    CustomToast.showToast(QDApplication.getContext(), "请先选择套餐", 2000);
                    return;
                }
                // When the installed app reports an API level below the SDK's pay-supported level,
                // the web QR payment page is used instead of an in-app order.
                boolean wxSupportAPI = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
                if (!wxSupportAPI) {
                    int goodsId = selectedGoods.getId();
                    LoginAccount current = LoginAccountManager.getCurrentAccount(QDApplication.getContext());
                    // The pay page URL carries the goods id and the current account's phone and
                    // user id as query parameters.
                    String url = "https://pay.example/page/payByPhone/formalclass.html?goodId=" + goodsId +
                            "&phone=" + current.getPhone() + "&userId=" + current.getUserId();
                    startActivity(new Intent(this, ShowQRCodePayActivity.class)
                            .putExtra("price", selectedGoods.getPrice())
                            .putExtra("goodsTitle", selectedGoods.getGoodsTitle())
                            .putExtra("goodsDetails", selectedGoods.getGoodsDetails())
                            .putExtra("url", url));
                } else {
                    // The chosen goods are cached before the order so that getShowDialog can
                    // report that purchase once the payment result comes back.
                    BDPushHelper.INSTANCE.cachePurchaseGoods(selectedGoods);
                    createOrder(selectedGoods.getId());
                }
                break;
            case R.id.tvVipAgreement:
                // The agreement URL is read from the "协议" preferences; when none is stored, a
                // built-in agreement page is opened instead.
                String vipUrl = QDApplication.getContext().getSharedPreferences("协议", Context.MODE_PRIVATE).getString("userAgreement", "");
                if (vipUrl.equals("") && vipUrl.length() == 0) {
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", "https://images.example/web/html/sqzwyhxy1205.html")
                            .putExtra("title", "用户协议"));
                } else {
                    startActivity(new Intent(QDApplication.getContext(), AppWebViewActivity.class)
                            .putExtra("url", vipUrl)
                            .putExtra("title", "用户协议"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 支付回来后显示dialog
     */
    public void getShowDialog() {
        // These flags are read here and reset only when the result dialog is closed, so until then
        // each resume repeats the teacher request.
        SharedPreferences sharedPreferences = QDApplication.getContext().getSharedPreferences("支付状态", Context.MODE_PRIVATE);
        String isPayBack = sharedPreferences.getString("isPayBack", "false");
        // Only type 0 counts as success; any other value, including the default -3 when nothing
        // was stored, takes the error branch.
        int payType = sharedPreferences.getInt("type", -3);
        int goodTypePay = SPUtil.getInt(this, "支付套餐", "goodType", 0);
        if ("true".equals(isPayBack)) {
            if (payType == 0) {
                // Both branches consume the cached purchase from createOrder, passing whether it
                // succeeded.
                BDPushHelper.INSTANCE.consumeCachedPurchaseAndReport(true);
                paySuccess = true;
                getTeacher("success", goodTypePay);
            } else {
                BDPushHelper.INSTANCE.consumeCachedPurchaseAndReport(false);
                getTeacher("error", goodTypePay);
            }
        }
    }

    /**
     * 保存图片到相册
     */
    private void saveImage(Bitmap bitmap) {
        // A timestamp in the file name keeps each save from overwriting the previous one.
        String imageName = "lorrarex_" + System.currentTimeMillis() + ".jpg";
        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "";
        File appDir = new File(imagePath);
        boolean success = true;
        if (!appDir.exists()) {
            // If the folder cannot be created, the method does nothing and shows no toast.
            success = appDir.mkdirs();
        }
        if (success) {
            File file = new File(appDir, imageName);
            String fileName = file.getAbsolutePath();
            try {
                OutputStream fout = new FileOutputStream(file);
                // JPEG at quality 100, the highest setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
                // On a write error the method returns before the gallery scan and the success
                // toast.
                return;
            }
            // 显示图片到相册
            galleryAddPic(fileName);
            CustomToast.showToast(QDApplication.getContext(), "保存成功", 2000);
        }
    }

    /**
     * 把图库文件加进去
     */
    private void galleryAddPic(String sFileName) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(sFileName);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * @param type     success：支付成功；error：支付失败
     */
    public void getTeacher(String type, int goodType) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("goodType", String.valueOf(goodType));
        ApiService.getInstance(QDApplication.getContext()).getUid("teacherInfo/pay", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The response can arrive after the user has left, and building a dialog on a
                // finished activity would fail.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // Reads getResultStr here, while the goods and order calls read getDataStr and
                    // getData.
                    PayBean bean = JSON.parseObject(httpResult.getResultStr(), PayBean.class);
                    if (bean != null) {
                        // The dialog's success state comes from the type sent in the request, not
                        // from the server's reply.
                        bean.setPaySuccess("success".equals(type));
                    }
                    // A null bean is passed on and ignored by showDialog.
                    showDialog(bean);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }


    /**
     * Skips a null result and a destroyed activity, since the dialog needs a live window.
     */
    private void showDialog(PayBean body) {
        if (body == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        NewPayAddTeacherDialog dialog = new NewPayAddTeacherDialog(VIPActivity.this, body);
        dialog.setClickListener(new NewPayAddTeacherDialog.ClickListener() {
            @Override
            public void onAddTeacherClick() {
                dialog.addTeacher();
            }

            @Override
            public void onSaveImageClick() {
                //检查存储权限
                if (ContextCompat.checkSelfPermission(VIPActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
                    return;
                }
                dialog.saveImage();
            }

            @Override
            public void onCloseClick() {
                dialog.dismiss();
                // Resets all three pay-return values, so the next resume does not show the result
                // dialog again. commit writes them at once, before returning.
                SharedPreferences.Editor editor = QDApplication.getContext().getSharedPreferences("支付状态", MODE_PRIVATE).edit();
                editor.putString("isPayBack", "false");
                editor.putInt("type", -3);
                editor.commit();
                SPUtil.putInt(VIPActivity.this, "支付套餐", "goodType", 0);
            }
        });
        dialog.show();
    }

    //显示支付结果的二维码图片
    public void showDialog(String title, String message, String imageUrl, int goodType) {
        PayDialog dialog = new PayDialog(VIPActivity.this);
        dialog.setTitleStr(title);
        dialog.setMessageStr(message);
        dialog.setImageUrl(imageUrl);
        dialog.setGoodType(goodType);
        dialog.setOnClickBottomListener(new PayDialog.OnClickBottomListener() {
            @Override
            public void onExplainClick() {
                //检查存储权限
                if (ContextCompat.checkSelfPermission(VIPActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
                    return;
                }
                // Only a loaded BitmapDrawable is saved; any other drawable, or none, is skipped.
                if (!(dialog.getWeiXinBn().getDrawable() instanceof BitmapDrawable)) {
                    return;
                }
                Bitmap bitmap = ((BitmapDrawable) dialog.getWeiXinBn().getDrawable()).getBitmap();
                saveImage(bitmap);
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                // Same reset as closing the teacher dialog.
                SharedPreferences.Editor editor = QDApplication.getContext().getSharedPreferences("支付状态", MODE_PRIVATE).edit();
                editor.putString("isPayBack", "false");
                editor.putInt("type", -3);
                editor.commit();
                SPUtil.putInt(VIPActivity.this, "支付套餐", "goodType", 0);
            }
        }).show();
    }

    private void createOrder(int goods_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id + "");
        // Each order is sent with the goods id and original fixed to "0".
        params.put("original", "0");
        LoadingAlertDialog loadingDialog = new LoadingAlertDialog(this);
        loadingDialog.show();
        ApiService.getInstance(this).getUid("APPpay/createorder", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                loadingDialog.dismiss();
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    JSONObject orderInfo = httpResult.getData();
                    if (orderInfo != null) {
                        PayReq payReq = new PayReq();
                        // The signed fields are copied from the server order into the SDK PayReq;
                        // sendReq then hands the request to the WeChat app for payment.
                        payReq.appId = orderInfo.getString("appid");
                        payReq.partnerId = orderInfo.getString("partnerid");
                        payReq.prepayId = orderInfo.getString("prepayid");
                        payReq.nonceStr = orderInfo.getString("noncestr");
                        payReq.timeStamp = orderInfo.getString("timestamp");
                        payReq.packageValue = orderInfo.getString("package");
                        payReq.sign = orderInfo.getString("paySign");
                        api.sendReq(payReq);
                    }
                    // The refresh flag and the goodType are saved whenever the order call
                    // succeeds, even if no order data came back and no pay request was sent.
                    SPManager.setRefresh(VIPActivity.this, true);
                    // The goodType is taken from the selection at order time and kept in
                    // preferences; getShowDialog later sends it with the teacher request.
                    int gt = computePayGoodType();
                    if (gt > 0) {
                        SPUtil.putInt(VIPActivity.this, "支付套餐", "goodType", gt);
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                loadingDialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private void selectNaturalFlow() {
        // Does nothing when no natural-flow package is set up or its banner is hidden.
        if (naturalFlowGoods == null) {
            return;
        }
        if (flNaturalBanner.getVisibility() != View.VISIBLE) {
            return;
        }
        naturalFlowSelected = true;
        // Clears the grid highlight and switches the banner to its selected image; the notify
        // redraws the grid without a chosen item.
        adapter.setClickPos(-1);
        loadNaturalFlowBannerImage();
        adapter.notifyDataSetChanged();
    }

    private Goods getSelectedGoodsForPay() {
        if (naturalFlowSelected && naturalFlowGoods != null) {
            return naturalFlowGoods;
        }
        int idx = adapter.getClickPos();
        // The range check also catches a stale position. For example, position 3 with a 3-item
        // list returns null.
        if (idx >= 0 && idx < dataList.size()) {
            return dataList.get(idx);
        }
        return null;
    }

    /**
     * 自然流为 goodType=1；普通项为 2 + 列表下标。
     */
    private int computePayGoodType() {
        // Natural flow gives 1; grid index i gives 2 + i, so index 0 gives 2 and index 2 gives 4.
        // An invalid index also gives 2, the same as index 0.
        if (naturalFlowSelected) {
            return 1;
        }
        int idx = adapter.getClickPos();
        if (idx >= 0 && idx < dataList.size()) {
            return 2 + idx;
        }
        return 2;
    }

    private void backToMain() {
        // The activity finishes first; then the main activity, if one exists and is not destroyed,
        // is switched to its read view.
        finish();
        if (QDMainActivity.Companion.getInstance() != null && !QDMainActivity.Companion.getInstance().isDestroyed()) {
            QDMainActivity.Companion.getInstance().showRead();
        }
        // Posts the refresh event only when a payment success was seen during this activity's
        // life.
        if (paySuccess) {
            LiveEventBus.get(ReadFragmentRefreshEvent.class).post(new ReadFragmentRefreshEvent());
        }
    }

}
