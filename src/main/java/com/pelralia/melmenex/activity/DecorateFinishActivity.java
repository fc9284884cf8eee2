/*
 * Shows the finish screen of the decorating task and lets the user share it as an image. onCreate
 * rescales the app's display density, sets the layout and status bar color, plays a sound, wires
 * the back and share buttons, and then calls loadData. On a successful reply, loadData fills the
 * two styled texts and draws a 312×312 QR code of the channel link into finishImage. Sharing
 * captures allScreen through its drawing cache and copies it onto a white-backed bitmap stored in
 * image. A bottom sheet then hands that bitmap to SQShareToWxUtils with target 0 or 1.
 * setCustomDensity also registers a ComponentCallbacks that onDestroy unregisters.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.ZXingUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 装扮完成
 */

public class DecorateFinishActivity extends AppCompatActivity {
    private ImageView backBtn;
    private ImageView shareBtn;
    private PercentRelativeLayout allScreen;

    private ImageView finishImage;
    /**
     * Holds the QR bitmap shown in finishImage. It is set by zxing.
     */
    private Bitmap bit;
    private TextView topText;
    private TextView bottomText;
    private String babyName;
    private String channelLink;

    /**
     * Holds the screen snapshot to share. sharePhoto sets it before the sheet appears, and
     * shareWxImg reads it.
     */
    private Bitmap image;
    /**
     * Side length in pixels of the QR code that zxing renders. Its pixel loops index with width
     * and height interchangeably, which works only because the two are equal.
     */
    private int width = 312;
    private int height = 312;
    /**
     * Created while the activity is being constructed on the main thread, so delayed runnables
     * posted to it run on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that views inflated from the layout are measured with the
        // new density.
        setCustomDensity(DecorateFinishActivity.this, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), 2);
        setContentView(R.layout.activity_decorate_finish);
        Log.d("TAG", "onCreate2323: "+getWindowManager().getDefaultDisplay().getWidth());
        Log.d("TAG", "onCreate2323: "+getWindowManager().getDefaultDisplay().getHeight());

        Window window = this.getWindow();
        // Clears the translucent flag and asks the window to draw the bar background; without
        // both, setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#fed772"));

        SoundUtils.getInstance().playMp3(R.raw.image_three);

        backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareBtn = findViewById(R.id.btn_share);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                sharePhoto();
            }
        });
        allScreen = findViewById(R.id.all_ll);
        finishImage = findViewById(R.id.finish_image);
        topText = findViewById(R.id.top_text);
        bottomText = findViewById(R.id.bottom_text);

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDensityCallbacks != null) {
            application.unregisterComponentCallbacks(mDensityCallbacks);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes and is consumed. Every other key returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    private void loadData() {
        // The loading dialog is dismissed on both the response and failure paths, so it never
        // stays up after the call ends.
        final LoadingAlertDialog loading = new LoadingAlertDialog(this);
        loading.show();
        HashMap<String, String> data = new HashMap<>();
        // Sends an empty parameter map; the server reply is expected to carry babyName and
        // channelLink.
        ApiService.getInstance(this).getUid("imageCollect/imageComplete", data).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                loading.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    JSONObject object = result.getData();
                    // Both values may be absent from the payload. An absent or empty link falls
                    // back to the default share link before encoding.
                    babyName = object.getString("babyName");
                    channelLink = object.getString("channelLink");

                    // The name is shown in #FF6C32 inside the headline. If babyName is absent, the
                    // text begins with "null".
                    String string1 = babyName + " 太棒了!";
                    String colorText1 = babyName;
                    ArrayList<TextColorSizeHelper.SpanInfo> spanList1 = new ArrayList<>();
                    spanList1.add(new TextColorSizeHelper.SpanInfo(colorText1, -1, Color.parseColor("#FF6C32"), true));
                    topText.setText(TextColorSizeHelper.getTextSpan(DecorateFinishActivity.this, string1, spanList1));

                    String s2 = "已经完成了200天的阅读任务！\n收集了40个可爱形象！\n相信你已经养成了良好的阅读习惯，让我们继续努力，期待下一阶段的成长吧！";
                    String colorText2 = "200";
                    String colorText3 = "40";
                    ArrayList<TextColorSizeHelper.SpanInfo> spanList2 = new ArrayList<>();
                    // Picks out the figures 200 and 40 in the fixed body text. Both spans use the
                    // same color and the value 70, while the headline span passes -1.
                    spanList2.add(new TextColorSizeHelper.SpanInfo(colorText2, 70, Color.parseColor("#FF6C32"), true));
                    spanList2.add(new TextColorSizeHelper.SpanInfo(colorText3, 70, Color.parseColor("#FF6C32"), true));
                    bottomText.setText(TextColorSizeHelper.getTextSpan(DecorateFinishActivity.this, s2, spanList2));

                    zxing(channelLink != null && channelLink.length() != 0 ? channelLink : "http://share.example/s/appShare");
                } else {
                    // A reply that arrives but is not a success shows the same toast as a network
                    // failure.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                loading.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }


    private String buildTransaction(final String type) {
        // For example, "img" gives "img" followed by the current millisecond count, and null gives
        // the count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void zxing(String content){
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType,String> map = new HashMap<>();
        // UTF-8 encoding lets a link with non-ASCII characters encode correctly.
        map.put(EncodeHintType.CHARACTER_SET,"utf-8");
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(content, BarcodeFormat.QR_CODE,width,height,map);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int[] pixels = new int[width*height];
        // Maps each module bit to opaque black (0xff000000) or opaque white (0xffffffff) in a
        // row-major array of 312×312 ints.
        for(int y=0;y<width;y++){
            for (int i=0;i<height;i++){
                if (matrix.get(y,i)){
                    pixels[width*y+i] = 0xff000000;
                }else {
                    pixels[width*y+i] = 0xffffffff;
                }
            }
        }
        // RGB_565 stores no alpha, which is enough for pure black and white.
        bit = Bitmap.createBitmap(pixels,width,height, Bitmap.Config.RGB_565);
        finishImage.setImageBitmap(bit);
    }

    private void showSimpleBottomSheetGrid (boolean invent){
        // The call comes from a runnable posted 100 ms earlier, so the activity may already be
        // closing. In that case no dialog is shown.
        if (!DecorateFinishActivity.this.isFinishing() && !DecorateFinishActivity.this.isDestroyed()) {
            QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(DecorateFinishActivity.this);

            // The third addItem argument is the tag that onClick reads back: 0 means a WeChat chat
            // and 1 means Moments.
            QMUIBottomSheet sheet = builder.addItem(R.drawable.umeng_socialize_wechat, "分享到微信", 0, 0)
                    .addItem(R.drawable.umeng_socialize_wxcircle, "分享到朋友圈", 1, 0)
                    .setAddCancelBtn(true)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView) {
                            // Dismisses the sheet before sharing so it does not stay over the app
                            // that the share opens.
                            dialog.dismiss();
                            int tag = (int) itemView.getTag();
                            switch (tag) {
                                case 0:
                                    shareWxImg(false);
                                    break;
                                case 1:
                                    shareWxImg(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build();
            sheet.setOnDismissListener(new DialogInterface.OnDismissListener(){
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            sheet.show();
        }

    }

    /**
     * Turns the flag into the target code the helper expects: true gives 1 and false gives 0. It
     * relies on image already being set by sharePhoto.
     */
    public void shareWxImg(boolean isF){
        SQShareToWxUtils.shareImageToWx(DecorateFinishActivity.this,image,isF?1:0);
    }

    private void sharePhoto(){
        // The cache must be enabled and built before getDrawingCache returns the layout's current
        // rendering.
        allScreen.setDrawingCacheEnabled(true);
        allScreen.buildDrawingCache();
        // The 100 ms delay lets the cache finish before the copy is taken. The cache is destroyed
        // only after mergeBitmaps has copied the pixels into a bitmap of its own.
        mHandler.postDelayed(new Runnable(){
            public void run() {
                image = mergeBitmaps(Bitmap.createBitmap(allScreen.getDrawingCache()));
                showSimpleBottomSheetGrid(false);
                allScreen.destroyDrawingCache();
            }
        }, 100);
    }

    //底部二维码
    private Bitmap bottomCodeBitmap(String channelLink){
        // Falls back to the default share link when channelLink is null or empty, in the same way
        // as the call to zxing.
        String codeContent = "http://share.example/s/appShare";
        if (channelLink != null && channelLink.length() != 0){
            codeContent = channelLink;
        }
        Bitmap bottomBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_qr);
        // The QR side is 0.4886 of the background's height. For a 1000-pixel-tall background it is
        // 488 px, drawn at 10% of the width and 3% of the height from the top-left.
        Bitmap codeBit = ZXingUtils.createQRCodeBitmap(codeContent,(int)(bottomBitmap.getHeight()*0.4886),(int)(bottomBitmap.getHeight()*0.4886),"UTF-8",
                "H", "1", Color.BLACK, Color.WHITE);
        Bitmap finalBitmap = Bitmap.createBitmap(bottomBitmap.getWidth(),bottomBitmap.getHeight(),bottomBitmap.getConfig());
        Canvas cv = new Canvas(finalBitmap);
        cv.drawRGB(255, 255, 255);  //这一行代码用来填充透明背景
        cv.drawBitmap(bottomBitmap, new Matrix(), null);  //首先画上底部的图片
        cv.drawBitmap(codeBit, (float) (bottomBitmap.getWidth()*0.1), (float) (bottomBitmap.getHeight()*0.03),null);
        return finalBitmap;
    }


    //图片合成
    private Bitmap mergeBitmap(Bitmap topBitmap, Bitmap bottomBitmap) {
        int topWidth = topBitmap.getWidth();
        int topHeight = topBitmap.getHeight();
        int bottomWidth = bottomBitmap.getWidth();
        int bottomHeight = bottomBitmap.getHeight();
        int margin = 40;
        // The output is as wide as the top image and adds a 40-pixel margin to the combined
        // height. The bottom image starts 20 px below the top image.
        Bitmap bitmap = Bitmap.createBitmap(topWidth,topHeight+bottomHeight+margin,topBitmap.getConfig());
        Canvas cv = new Canvas(bitmap);
        cv.drawRGB(255, 255, 255);  //这一行代码用来填充透明背景
        cv.drawBitmap(topBitmap, new Matrix(), null);  //首先画上顶部的图片
        int moveWidth = 0;
        // A narrower bottom image is centered; for example, 1080 versus 800 gives an offset of
        // 140. A wider one starts at 0 and is cut off at topWidth.
        if (topWidth - bottomWidth >0 ){
            moveWidth = (topWidth-bottomWidth)/2;
        }
        cv.drawBitmap(bottomBitmap,moveWidth,topHeight+20,null);
        return bitmap;
    }

    //图片合成
    private Bitmap mergeBitmaps(Bitmap topBitmap) {
        // Copies the snapshot onto a canvas already filled with white, so transparent areas of the
        // layout come out white in the shared image.
        Bitmap bitmap = Bitmap.createBitmap(topBitmap.getWidth(),topBitmap.getHeight(),topBitmap.getConfig());
        Canvas cv = new Canvas(bitmap);
        cv.drawRGB(255, 255, 255);  //这一行代码用来填充透明背景
        cv.drawBitmap(topBitmap, new Matrix(), null);  //画上原图
        return bitmap;
    }


    //等比
    public void setCustomDensity(Activity activity, int width, int height, int inDp) {

        // Changes the application's shared DisplayMetrics, so the new density applies to
        // everything that reads them and not only to this activity.
        application = activity.getApplication();
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();

        // On the first call for this instance, records the current density and scaledDensity
        // before they are overwritten and registers a font-change listener.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = displayMetrics.density;
            sNoncompatScaledDensity = displayMetrics.scaledDensity;

            mDensityCallbacks = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // After a font-scale change, re-reads scaledDensity so the ratio used below
                    // keeps the user's text size.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            };
            application.registerComponentCallbacks(mDensityCallbacks);
        }

        //计算对角线长度
        double targetDiagonals = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
        //计算屏幕dpi
        double targetDensity = targetDiagonals / (double)inDp/ 160;
        //计算最新的density(保留了两位小数)
        String densityText = String.valueOf(targetDensity);
        // Keeps the first four characters, so 6.884 becomes 6.88. That is two decimals only when
        // the integer part has one digit; 12.34 would become 12.3.
        double targetWidth = width / Double.parseDouble(densityText.substring(0, Math.min(4, densityText.length())));
        // When widthPixels equals the width passed in, this gives back the truncated value, for
        // example 1080 / (1080 / 6.88) = 6.88.
        double newDensity = displayMetrics.widthPixels / targetWidth;

        // Scales text by the same factor as density, keeping the original ratio of scaledDensity
        // to density.
        float newScaledDensity = (float) (sNoncompatScaledDensity / sNoncompatDensity * newDensity);

        displayMetrics.density =(float) newDensity;
        displayMetrics.scaledDensity = newScaledDensity;
        // densityDpi uses the untruncated value, for example (int)(160 × 6.884) = 1101.
        displayMetrics.densityDpi = (int) ((160 * targetDensity));
    }

    /**
     * Zero means not yet captured; setCustomDensity tests it to decide whether to record the
     * original values and register the callback.
     */
    private float sNoncompatDensity;
    private float sNoncompatScaledDensity;
    private Application application;
    private ComponentCallbacks mDensityCallbacks;
}
