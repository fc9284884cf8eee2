/*
 * Shows one decoration for a segment, made of a background, a body image, five part images and an
 * image chosen by the surplus count. It also lets the user save the body image to the gallery.
 * onCreate reads the intent extras, then loadData fetches the record and, on success, stores it in
 * decorate and fills the image views. The download view's listener reads that same field, so it
 * does nothing until the response arrives. The buttons either close this screen, or close the list
 * screens as well and ask the main activity to showRead.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Decorate;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.view.CustomToast;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DecorateDetailActivity extends AppCompatActivity {
    @BindView(R.id.iv_decorate_detail_bg)
    ImageView bgImg;
    @BindView(R.id.iv_decorate_body)
    ImageView bodyImg;
    @BindView(R.id.iv_decorate_part1)
    ImageView partImg1;
    @BindView(R.id.iv_decorate_part2)
    ImageView partImg2;
    @BindView(R.id.iv_decorate_part3)
    ImageView partImg3;
    @BindView(R.id.iv_decorate_part4)
    ImageView partImg4;
    @BindView(R.id.iv_decorate_part5)
    ImageView partImg5;
    @BindView(R.id.iv_decorate_part6)
    ImageView partImg6;
    @BindView(R.id.iv_decorate_surplus)
    ImageView surplusImg;

    /**
     * Set only by a successful response; null before that or when parsing yields null.
     */
    private Decorate decorate;
    private Call<JSONObject> call;
    /**
     * When true, the surplus image and the download view are hidden once data arrives, so no
     * download is offered.
     */
    private boolean isOtherUser;
    private int otherUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate_detail);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        isOtherUser = getIntent().getBooleanExtra("isOtherUser", false);
        otherUserId = getIntent().getIntExtra("otherUserId", 0);

        loadData();

        partImg6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data not loaded yet
                if (decorate == null) {
                    return;
                }
                // A positive surplus count blocks the download and shows a toast instead. Only a
                // count of zero or less reaches the save path.
                if (decorate.getSurplusCount() > 0) {
                    CustomToast.showToast(QDApplication.getContext(), "收集完所有礼物才可以下载哦～", 2000);
                }else {
                    // The storage permission is only checked here, never requested. Without it the
                    // user gets a toast and nothing is loaded.
                    if (ContextCompat.checkSelfPermission(DecorateDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                        // The full user image is fetched as a bitmap, halved in each dimension by
                        // scaleBitmap, then padded and written by saveImage.
                        Glide.with(DecorateDetailActivity.this).asBitmap().load(decorate.getUserImageUrl()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = Bitmap.createBitmap(resource);
                                saveImage(scaleBitmap(bitmap, (float) 0.5));
                            }
                        });

                    }else {
                        CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启存储权限", 2000);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return false;
    }

    @OnClick({R.id.btn_decorates, R.id.btn_back_dd, R.id.btn_read_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_dd:
                finish();
                break;
            case R.id.btn_decorates:
                // Opened from the list, this screen only closes. Opened from elsewhere, it closes
                // and starts DecoratesActivity.
                if (getIntent().getBooleanExtra("fromList", false)) {
                    this.finish();
                }else {
                    finish();
                    Intent intent = new Intent(this, DecoratesActivity.class);
                    this.startActivity(intent);
                }
                break;
            case R.id.btn_read_continue:
                // Opened from the list, it closes DecoratesActivity and OldUserActivity through
                // their static finishActivity. It then calls showRead on the main activity, if
                // that activity exists and is not destroyed, before closing. Otherwise only this
                // screen closes.
                if (getIntent().getBooleanExtra("fromList", false)) {
                    DecoratesActivity.finishActivity();
                    OldUserActivity.finishActivity();
                    if (QDMainActivity.Companion.getInstance() != null && !QDMainActivity.Companion.getInstance().isDestroyed()) {
                        QDMainActivity.Companion.getInstance().showRead();
                    }
                    this.finish();
                }else {
                    finish();
                }
                break;
        }
    }

    //对图片等比例缩放
    private Bitmap scaleBitmap(Bitmap origin, float ratio) {
        // A null input returns null, which saveImage treats as nothing to save.
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // The same ratio on both axes keeps the aspect ratio; with 0.5, an 800 by 600 image
        // becomes 400 by 300.
        matrix.preScale(ratio, ratio);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
    }

    private void saveImage(Bitmap bmp) {
        if (bmp == null) return;
        //图片名
        String fileName = "lorrarex_decorate_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".jpg";
        //图片要保存的路径
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "");
        // success stays true if the Pictures directory already exists; otherwise it takes the
        // mkdirs result. If mkdirs fails, the method ends without writing anything or showing a
        // message.
        boolean success = true;
        if(!path.exists()) {
            success = path.mkdirs();
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // The image is centred on a white square whose side is the longer edge. For 400 by 300,
        // longW is 400, upH is (400 - 300) / 2 = 50 and upW stays 0, so a white band 50 pixels
        // high lies above and below. Dividing by 2. keeps half pixels, so a difference of 99 gives
        // 49.5.
        int longW = Math.max(width, height);
        Bitmap newBmp = Bitmap.createBitmap(longW, longW, Bitmap.Config.ARGB_8888);
        float upW = 0;
        float upH = 0;
        if (width >= height) {
            upH = (float) ((width - height) / 2.);
        }else {
            upW = (float) ((height - width) / 2.);
        }
        Canvas cv = new Canvas(newBmp);
        cv.drawColor(Color.WHITE);
        cv.drawBitmap(bmp, upW, upH, null);
        // The file name has second precision, so two saves in the same second share one name and
        // the later write replaces the earlier file.
        if (success) {
            File file = new File(path, fileName);
            String imgFilePath = file.getAbsolutePath();
            FileOutputStream out = null;
            try {
                // 第一个参数是图片压缩的格式，第二个参数是图片质量，第三个是输出流
                out = new FileOutputStream(file);
                newBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // On success the stream is closed and nulled, so the finally block does not close
                // it again. Any exception returns early, which skips the gallery scan and the
                // success toast.
                out.close();
                out = null;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            galleryAddPic(imgFilePath);
            CustomToast.showToast(QDApplication.getContext(), "保存成功！", 2000);
        }

    }

    private void galleryAddPic(String imgPath) {
        File file = new File(imgPath);
        // This broadcast asks the media scanner to index this one file so gallery apps can list
        // it.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        scanIntent.setData(contentUri);
        sendBroadcast(scanIntent);
    }

    private void loadData() {
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        // The segment extra defaults to 1 when absent, and every parameter is sent as a string.
        params.put("segment", getIntent().getIntExtra("segment", 1) + "");
        if (otherUserId != 0) {
            params.put("otherUserId", otherUserId + "");
        }
        call = ApiService.getInstance(this).getUid("imageCollect/getUserImage", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(@NotNull Call<JSONObject> call, @NotNull Response<JSONObject> response) {
                // Once the activity is finishing or destroyed, the response is dropped and no view
                // or Glide load is touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    decorate = JSON.parseObject(result.getDataStr(), Decorate.class);
                    if (decorate == null) {
                        return;
                    }
                    String tempUrl = "http://images0.cdn.example/lorrarex/web/common/figure/lack/"
                            + (decorate != null ? decorate.getSurplusCount() : 0) + "_1_20211025.png@!ori";

                    Glide.with(DecorateDetailActivity.this).load(decorate.getBackImageUrl()).into(bgImg);
                    Glide.with(DecorateDetailActivity.this).load(decorate.getUserImageUrl()).into(bodyImg);
                    Glide.with(DecorateDetailActivity.this).load(tempUrl).into(surplusImg);
                    // The data must carry at least five part image URLs; entries 0 to 4 fill
                    // partImg1 to partImg5 in order.
                    Glide.with(DecorateDetailActivity.this).load(decorate.getImageUrls().get(0)).into(partImg1);
                    Glide.with(DecorateDetailActivity.this).load(decorate.getImageUrls().get(1)).into(partImg2);
                    Glide.with(DecorateDetailActivity.this).load(decorate.getImageUrls().get(2)).into(partImg3);
                    Glide.with(DecorateDetailActivity.this).load(decorate.getImageUrls().get(3)).into(partImg4);
                    Glide.with(DecorateDetailActivity.this).load(decorate.getImageUrls().get(4)).into(partImg5);
                    // For another user's decoration, the surplus image and the download view are
                    // hidden. For the user's own, a positive surplus count plays a sound and sets
                    // the grey download image, and zero or less sets the light one.
                    if (isOtherUser) {
                        surplusImg.setVisibility(View.GONE);
                        partImg6.setVisibility(View.GONE);
                    }else {
                        if (decorate.getSurplusCount() > 0) {
                            SoundUtils.getInstance().playMp3(R.raw.decorate_detail);
                            partImg6.setBackgroundResource(R.drawable.grey_load_down);
                        }else {
                            partImg6.setBackgroundResource(R.drawable.light_load_down);
                        }
                    }
                }else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(@NotNull Call<JSONObject> call, @NotNull Throwable t) {
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and MobclickAgent.onPause in onPause bracket the time the
        // screen is visible for analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops the sound that loadData may have started, so it does not keep playing once the
        // screen is paused.
        SoundUtils.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        // loadData runs only from onCreate, so the request is cancelled only when the screen is
        // destroyed.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
