/*
 * Shows a report fetched from the server and lets the user save it or share it as an image.
 * onCreate binds the views, wires the back, save and two share buttons, then requests
 * "articleComprehension/getAbilityExplain" with an empty parameter map. A successful response
 * fills two copies each of the date, avatar and name/age text, turns each ability entry into a
 * RadarItem for radarView, and copies the drawn radar into the plain ImageView radarView2. Saving
 * and both share buttons use one snapshot of shareRoot held in image, taken on first click, while
 * onResume builds the IWXAPI that sharing needs and shows either the share row or the save button.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.NetworkUtil;
import cn.view.CircleImageView;

import com.a1anwang.lib_radarview.RadarItem;
import com.a1anwang.lib_radarview.RadarView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.AbilityExplainBean;
import com.pelralia.melmenex.bean.UnderStandBean;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.uikit.Util;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnderstandReadActivity extends AppCompatActivity {

    @BindView(R.id.understand_read_layout)
    LinearLayout understandReadLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.new_top_layout)
    LinearLayout newTopLayout;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.time_text2)
    TextView timeText2;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.head_image)
    CircleImageView headImage;
    @BindView(R.id.head_image2)
    CircleImageView headImage2;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.name_text2)
    TextView nameText2;
    @BindView(R.id.radar_view)
    RadarView radarView;
    @BindView(R.id.radar_view2)
    ImageView radarView2;
    @BindView(R.id.save_image)
    ImageView saveImage;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.wx_image)
    ImageView wxImage;
    @BindView(R.id.friend_image)
    ImageView friendImage;
    @BindView(R.id.ll2)
    View shareRoot;
    @BindView(R.id.understand_bg)
    RelativeLayout understandeBg;

    /**
     * Parsed server response; assigned only when the request succeeds, so it stays null after a
     * failure.
     */
    public UnderStandBean underStandBean;
    /**
     * Filled in onResponse with one item per ability entry and handed as a whole to radarView.
     */
    public List<RadarItem> radarItemList = new ArrayList<>();
    /**
     * Snapshot of shareRoot shared by the save and share buttons; null until the first click, and
     * recycled by shareWxImg after it builds the thumbnail, which is why shareWxImg checks
     * isRecycled before use.
     */
    private Bitmap image;
    /**
     * Created in onResume, which always runs before the user can tap a share button, so shareWxImg
     * can use it without a null check.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_understand_read);
        // Must follow setContentView: the binding looks the ids up in the decor view and throws
        // for any id the layout lacks.
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken at click time, so it holds whatever shareRoot shows at
                // that moment, including report data if the response has arrived.
                if(image == null)
                {
                    image = getShareBitmap();
                }
                saveImage(image);
            }
        });

        wxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network only a toast is shown; no snapshot is taken and nothing is
                // sent.
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    if(image == null)
                    {
                        image = getShareBitmap();
                    }
                    // false selects the chat-session scene in shareWxImg.
                    shareWxImg(false);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });

        friendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    if(image == null)
                    {
                        image = getShareBitmap();
                    }
                    // true selects the timeline scene in shareWxImg.
                    shareWxImg(true);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
        getReportData();

    }

    /**
     * 缩放Bitmap
     * @param origin 要缩放的图片
     * @param ratioWidth 宽度缩放倍数
     * @param ratioHeight 高度缩放倍数
     * @return 缩放后的图片
     */
    private Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
        // A null source gives null back.
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // Height gets an extra 1.1 factor; e.g. a 100x200 bitmap with ratios 1 and 1 becomes
        // 100x220.
        matrix.preScale(ratioWidth, ratioHeight * 1.1F);
        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can hand back the source itself when nothing changes; recycling it then
        // would destroy the returned bitmap.
        if (newBitmap.equals(origin)) {
            return newBitmap;
        }
        origin.recycle();
        return newBitmap;
    }

    private void saveImage(Bitmap mBitmap) {
        // File name carries the time to the second, e.g. lorrarex_decorate_ plus yyyyMMddHHmmss
        // plus .png.
        String temp = "lorrarex_decorate_" + new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date(System.currentTimeMillis())) + ".png";
        File file;
        String savePath;
        // Public Pictures directory; the empty-string concatenation turns the File into its path
        // string.
        file = new File("" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        // true if the directory already exists or mkdirs succeeded; when false the method ends
        // without writing or showing a toast.
        boolean dirReady = !file.exists() ? file.mkdirs() : true;
        // A same-size ARGB_8888 copy is drawn over white because PNG keeps alpha, so transparent
        // parts of the snapshot would otherwise stay transparent in the saved file.
        Bitmap b = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // 白色背景
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        if (dirReady) {
            file = new File(file, temp);
            savePath = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100. On a write error the exception is printed, and the gallery
                // scan and success toast are skipped.
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            //刷新相册
            galleryAddPic(savePath);
            CustomToast.showToast(QDApplication.getContext(), "保存成功！",  2000);
        }

    }
    //刷新相册，使相册显示资源
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    private Bitmap getShareBitmap() {
        Bitmap bitmap = null;
        // Copies the view's drawing cache into a new bitmap of the same size and config, so the
        // result is independent of later changes to the cache.
        shareRoot.setDrawingCacheEnabled(true);
        shareRoot.buildDrawingCache();
        Bitmap screenView = shareRoot.getDrawingCache();
        bitmap = Bitmap.createBitmap(screenView.getWidth(), screenView.getHeight(), screenView.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(R.color.transparent));
        canvas.drawBitmap(screenView, new Matrix(), null);
        return bitmap;
    }

    // 分享到微信好友或朋友圈
    public void shareWxImg(boolean isTimeLine) {
        // A recycled bitmap cannot be drawn or compressed, so a fresh snapshot is taken after an
        // earlier share recycled it.
        if (image == null || image.isRecycled()) {
            image = getShareBitmap();
        }
        WXImageObject imgObj = new WXImageObject(image);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // Fixed 150x150 thumbnail with filtering; aspect ratio is not kept, so a 1080x1920
        // snapshot is squeezed to a square.
        Bitmap thumb = Bitmap.createScaledBitmap(image, 150, 150, true);
        // createScaledBitmap returns the source itself when it is already 150x150; recycling it
        // then would also destroy the thumbnail.
        if (image != thumb) {
            image.recycle();
        }

        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tag is "img" followed by the current milliseconds, so each request gets a distinct
        // transaction string.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        // Sent through the IWXAPI built in the latest onResume.
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the installed check below is redone each time the user returns
        // to this screen.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // Exactly one of saveImage and shareLayout is shown; INVISIBLE alone would still reserve
        // space, so the hidden one also gets height 0 and the shown one WRAP_CONTENT.
        if(api.isWXAppInstalled()) {
            saveImage.setVisibility(View.INVISIBLE);
            // The cast requires both views to sit directly in a LinearLayout; any other parent
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams)saveImage.getLayoutParams();
            layoutParams.height=0;
            saveImage.setLayoutParams(layoutParams);
            shareLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams2= (LinearLayout.LayoutParams)shareLayout.getLayoutParams();
            layoutParams2.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            shareLayout.setLayoutParams(layoutParams2);
        }else {
            saveImage.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams)saveImage.getLayoutParams();
            layoutParams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
            saveImage.setLayoutParams(layoutParams);
            shareLayout.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams layoutParams2= (LinearLayout.LayoutParams)shareLayout.getLayoutParams();
            layoutParams2.height=0;
            shareLayout.setLayoutParams(layoutParams2);
        }
    }

    public void getReportData(){
        // The loading dialog stays up until either callback dismisses it.
        LoadingAlertDialog loadingAlertDialog = new LoadingAlertDialog(UnderstandReadActivity.this);
        loadingAlertDialog.show();
        HashMap<String,String> map = new HashMap<>();
        ApiService.getInstance(this).getUid("articleComprehension/getAbilityExplain",map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Once the activity is finishing or destroyed the response is ignored, so no views
                // are touched after the screen is gone.
                if (!isFinishing() && !isDestroyed()) {
                    loadingAlertDialog.dismiss();
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        // fastjson maps the result string onto UnderStandBean.
                        underStandBean = JSON.parseObject(httpResult.getResultStr(),UnderStandBean.class);

                        timeText.setText(underStandBean.getReportDate());
                        timeText2.setText(underStandBean.getReportDate());

                        Glide.with(UnderstandReadActivity.this).load(underStandBean.getHeadImg()).into(headImage);
                        Glide.with(UnderstandReadActivity.this).load(underStandBean.getHeadImg()).into(headImage2);

                        // Name, four spaces, then the age with the 岁 suffix, e.g. an age of 5 ends
                        // in "5岁".
                        nameText.setText(underStandBean.getBabyName() + "    " + underStandBean.getBabyAge() + "岁");
                        nameText2.setText(underStandBean.getBabyName() + "    " + underStandBean.getBabyAge() + "岁");

                        ArrayList<AbilityExplainBean> list = underStandBean.getAbilityExplain();
                        for (int i = 0; i < list.size(); i++) {
                            AbilityExplainBean ability = list.get(i);
                            // The value is divided by 6; e.g. an investigateNum of 3 gives ratio
                            // 0.5 and the label "50.0", since a float concatenated with "" prints
                            // its decimal point.
                            float ratio = ability.getInvestigateNum() / 6F;
                            radarItemList.add(new RadarItem(ability.getInvestigate(), 100 * ratio + "", ratio));
                        }

                        radarView.setRadarItemList(radarItemList);

                        // The radar's current drawing is copied into a bitmap for the ImageView,
                        // giving a second, static copy of the chart.
                        Bitmap bitmap = newBottomDecorateRadar();
                        radarView2.setImageBitmap(bitmap);
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Dismissed on failure as well, so the dialog never stays open after the request
                // ends.
                loadingAlertDialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    private Bitmap newBottomDecorateRadar() {
        // Same copy as getShareBitmap, but the cache is destroyed afterwards; the returned bitmap
        // is a separate copy and stays valid.
        Bitmap bitmap = null;
        radarView.setDrawingCacheEnabled(true);
        radarView.buildDrawingCache();
        Bitmap screenView = radarView.getDrawingCache();
        bitmap = Bitmap.createBitmap(screenView.getWidth(), screenView.getHeight(), screenView.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(R.color.transparent));
        canvas.drawBitmap(screenView, new Matrix(), null);

        radarView.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Each outcome shows a two-second toast: cancel, complete, or the network error text for
     * onError.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            CustomToast.showToast(QDApplication.getContext(), "取消", 2000);
        }
        @Override
        public void onComplete(Object response) {
            CustomToast.showToast(QDApplication.getContext(), "完成", 2000);
        }
        @Override
        public void onError(UiError e) {
            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
        }
    };

}
