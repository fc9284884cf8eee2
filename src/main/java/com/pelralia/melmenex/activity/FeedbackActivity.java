/*
 * Lets the user write a feedback or complaint text with optional contact details, attach images,
 * and post everything as one JSON object to "user/postFeedback". Tapping any grid cell opens the
 * picture picker through selectHeadPhoto, and a chosen path (or one that comes back through
 * onActivityResult) goes to uploadImage. uploadImage compresses the file on a new thread with
 * compressImage, uploads it, and hands the server's returned path to photoPath, which appends it
 * to datas and refreshes the grid. commitFeedback later reads the same datas list to fill the
 * "images" field. onResume asks "user/hasFeedback" whether to show the red dot on the history
 * button.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.wildma.pictureselector.PictureBean;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.GridViewAddImgesAdpter;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.TwoButtonDialog;
import com.pelralia.melmenex.utils.pictureselect.PictureSelectHelpKt;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.btn_history)
    TextView historyBtn;
    @BindView(R.id.v_history_red)
    View historyRed;
    @BindView(R.id.text_input)
    EditText editText;
    @BindView(R.id.text_contact)
    EditText contactText;
    @BindView(R.id.commit_image)
    ImageView commit_image;
    @BindView(R.id.top_image)
    ImageView top_image;

    /**
     * Found with findViewById in onCreate rather than through BindView.
     */
    private GridView gw;
    /**
     * One map per uploaded image, each holding only the key "path" with the path the server
     * returned. The adapter is built on this same list instance, so any change must be followed by
     * notifyDataSetChanged.
     */
    private List<Map<String, Object>> datas;
    private int currentNum = 0;
    private Dialog dialog;
    private final int PHOTO_REQUEST_CAREMA = 1;
    private final int PHOTO_REQUEST_GALLERY = 2;
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/gridview/";
    private final String PHOTO_FILE_NAME = "temp_photo.jpg";
    private File tempFile;
    private Uri ImageUri;
    private Uri mImageUri;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    /**
     * Local path of the most recently picked image; each new pick overwrites it.
     */
    private String imgFilePath;
    /**
     * Assigned on the upload worker thread; each upload replaces the previous call.
     */
    private Call uploadCall;
    private static final String TODO = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must run after setContentView: the BindView fields stay null until the layout exists and
        // is bound here.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        tvTitle.setText("反馈&投诉");

        backBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                FeedbackActivity.this.finish();
            }
        });

        historyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks connectivity first, so the history screen is only opened when the network
                // is reachable; otherwise a toast is shown.
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    Intent i = new Intent(FeedbackActivity.this, HistoryFeedbackActivity.class);
                    startActivity(i);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });

        gw = (GridView) findViewById(R.id.gridView);
        datas = new ArrayList<>();
        // 数据源
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, FeedbackActivity.this);
        gw.setAdapter(gridViewAddImgesAdpter);
        // 添加GridView监听事件
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The clicked position i is ignored, so every cell, added images included, starts a
            // new pick.
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {//点击添加图片时
                requestPermission();
            }
        });

        commit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitFeedback();
            }
        });
    }


    /**
     * Explains why photo and storage access is wanted. On OK, API 30 and above opens the
     * all-files-access settings screen for this package with request code 100. API 23 to 29
     * requests read and write storage at runtime with code 100, whose result arrives in
     * onRequestPermissionsResult. Older versions do nothing more, and Cancel only dismisses.
     */
    private void showPermissionIllustrateDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(FeedbackActivity.this);
        dialog.setMsg("为了上传图片，更清晰的反馈意见，申请访问拍照和相册权限").setShowClose(false).
                setOnClickBottomListener(new TwoButtonDialog.OnClickBottomListener() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onOkClick() {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},100);
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Forwards straight to selectHeadPhoto; no permission check happens on this path.
     */
    private void requestPermission() {
        selectHeadPhoto();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 100 is handled. It checks the current grant state of both storage
        // permissions rather than grantResults, and reopens the picker only when both are granted.
        if (requestCode == 100) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                CustomToast.showToast(QDApplication.getContext(), "存储权限获取失败", 2000);
            } else {
                selectHeadPhoto();
            }
        }
    }

    private void selectHeadPhoto() {
        // The base64 argument is ignored. A null url shows a toast and uploads nothing. The lambda
        // returns null because the callback interface expects a return value.
        PictureSelectHelpKt.showPictureSelectDialog(FeedbackActivity.this, (url, base64) -> {
            if (url == null) {
                CustomToast.showToast(QDApplication.getContext(), "图片地址为空", 2000);
            }
            else {
                imgFilePath = url;
                uploadImage(imgFilePath);
            }
            return null;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 21 carry a PictureBean under the "picture_result" extra; its
        // path goes through the same upload path as a picker result.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            imgFilePath = pictureBean.getPath();
            uploadImage(imgFilePath);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and consumes the key. Any other key returns false (not handled)
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on every resume, so the red dot is refreshed each time the user comes back to
        // this screen.
        getHasMessage();
        if(isPad(FeedbackActivity.this)){
            top_image.setBackgroundResource(R.drawable.pad_you_feedback);
        }
    }

    /**
     * Masks the size bits of screenLayout and compares them against LARGE. The size constants rise
     * from SMALL to XLARGE, so LARGE (3) and XLARGE (4) count as a pad, while NORMAL (2) does not.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取当前用户是否有新的反馈消息
     */
    public void getHasMessage() {
        HashMap<String, String> parm = new HashMap<>();
        // Sends an empty parameter map.
        ApiService.getInstance(FeedbackActivity.this).getUid("user/hasFeedback", parm).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                Log.d("TAG", "onResponse22221: " + result.getResultStr());
                Log.d("TAG", "onResponse:22222 "+result.getData());
                Log.d("TAG", "onResponse:22223 "+result.getDataStr());
                Log.d("TAG", "onResponse:22224 "+result.getDataListStr());
                Log.d("TAG", "onResponse:22225 "+result.getDataArray());
                if (result.isSuccess()) {
                    // A successful result whose result string is exactly "false" hides the dot;
                    // any other string shows it.
                    if (result.getResultStr().equals("false")) {
                        Log.d("TAG", "onResponse1221: 没有");
                        historyRed.setVisibility(View.GONE);
                    } else {
                        Log.d("TAG", "onResponse1221: 有");
                        historyRed.setVisibility(View.VISIBLE);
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

    // 将map型转为请求参数型
    public static String getMapToString(Map<String, String> map) {
        // Builds a query-style string. Keys are sorted ascending, values that are blank after
        // trimming are skipped, and kept pairs are joined as key=trimmedValue with "&". Example:
        // {b=" 2 ", a="1", c=" "} gives "a=1&b=2".
        Set<String> set = map.keySet();
        //将set集合转换为数组
        String[] keyArray = set.toArray(new String[set.size()]);
        //给数组排序(升序)
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyArray.length; i++) {
            // 参数值为空则跳过
            if (map.get(keyArray[i]).trim().length() > 0) {
                // "&" is added only before the second and later pairs, so the result never starts
                // with a separator.
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(keyArray[i]).append("=").append(map.get(keyArray[i]).trim());
            }
        }
        return sb.toString();
    }

    /**
     * An empty description stops here with a toast, and nothing is sent.
     */
    public void commitFeedback() {
        if (editText.length() == 0) {
            CustomToast.showToast(QDApplication.getContext(), "问题描述不能为空，请填写后再提交", 2000);
        }
        else{
            List<String> dataStr = new ArrayList<>();
            for (Map<String, Object> item: datas) {
                // Each path is wrapped in literal double quotes before going into the list, so
                // abc.jpg is stored as "\"abc.jpg\"".
                String str = "\"" + item.get("path") + "\"";
                dataStr.add(str);
            }
            // Shown before the request starts and dismissed in both onResponse and onFailure.
            LoadingAlertDialog dialog = new LoadingAlertDialog(FeedbackActivity.this);
            dialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("context", "" + editText.getText().toString());
            jsonObject.put("contactWay", "" + contactText.getText().toString());
            jsonObject.put("images", dataStr);
            jsonObject.put("hardware", Build.BRAND);
            // Receives the versionName string returned by getVersionCode.
            jsonObject.put("version", getVersionCode(FeedbackActivity.this));
            jsonObject.put("reply", TODO);
            // The device's ANDROID_ID is sent as the device token.
            jsonObject.put("deviceToken", getAndroidId());
            // The "from" field is added only when the launching intent sets the boolean extra
            // isScore to true.
            if (getIntent().getBooleanExtra("isScore",false)){
                jsonObject.put("from","scoreForAppPopupWindow");
            }

            Log.d("TAG", "onResponse22: " + jsonObject.toString());
            ApiService.getInstance(FeedbackActivity.this).jsonCookieUidPost("user/postFeedback", jsonObject.toString()).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    dialog.dismiss();
                    // Only an HTTP success status counts here; the body is logged but not
                    // inspected before the screen closes.
                    if (response.isSuccessful()) {
                        CustomToast.showToast(QDApplication.getContext(), "提交反馈成功!", 2000);
                        Log.d("TAG", "onResponse22: " + response.raw());
                        Log.d("TAG", "onResponse22: " + response.body());

                        // 关闭当前页
                        FeedbackActivity.this.finish();
                    } else {
                        // After the error toast, the error body text is read and logged; an
                        // IOException while reading it is only printed.
                        Log.d("TAG", "onResponse22: " + response.errorBody().toString());
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        try {
                            Log.d("TAG", "onResponse22: " + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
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
    }

    /**
     * Returns the package's versionName as a string, or "" if the lookup throws. A null
     * versionName becomes "null" through String.valueOf.
     */
    public static String getVersionCode(Context context){
        String versionCode = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(info.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Compression decodes and writes files, so it runs on a new thread. The upload itself is
     * enqueued asynchronously from that thread.
     */
    private void uploadImage(final String path) {
        new Thread() {
            @Override
            public void run() {
                String imgPath = compressImage(path);
                File file = new File(imgPath);
                Log.d("TAG", "run: "+file);
                uploadCall = ApiService.getInstance(FeedbackActivity.this).uploadImg("upload/feedbackImg",file);
                uploadCall.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        JSONObject jsonObject = (JSONObject)response.body();
                        // A success status with a non-null body passes the body's "data" string to
                        // photoPath, which adds it to the grid. Any other outcome shows the
                        // network error toast and adds nothing.
                        if(response.isSuccessful() && jsonObject != null) {
                            Log.d("TAG", "onResponse234: "+jsonObject.getString("data"));
                            photoPath(jsonObject.getString("data"));
                        }
                        else {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败",2000);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败",2000);
                    }
                });
            }
        }.start();
    }

    /***
     * 压缩图片
     * @param path 被压缩的图片的路径
     * @return 压缩后图片的路径
     */
    public static String compressImage(String path) {

        // Writes a downsampled, upright JPEG next to the source file and returns its path. For
        // example, /a/b/1_rsp.jpg becomes /a/b/1_rsp_compressed.jpg. The output is JPEG at quality
        // 50 whatever the original extension was.
        File file = new File(path);
        String parentPath = file.getParent();
        String name = file.getName();
        // 获取后缀
        String extension = getFileExtension(name); // 如.jpg
        // 获取前置名
        String prefixName = getNameWithoutExtension(name); // 如1_rsp
        // 新的文件名
        String newFileName = prefixName + "_compressed" + extension;
        // 生成新的压缩的文件的路径
        String newPath = parentPath + File.separator + newFileName;

        // 先按比例缩小图片
        Bitmap bitmap = getSmallBitmap(path);
        // EXIF rotation is applied after downsampling, so the rotation works on the smaller
        // bitmap.
        int degree = getRotateAngle(path);
        if(degree!=0){
            //旋转图片
            bitmap = setRotateAngle(degree, bitmap);
        }
        //图片压缩
        File fileCompressed = new File(newPath);
        try{
            // A missing target gets its parent directories created; an existing one is deleted so
            // it is rewritten from scratch.
            if (!fileCompressed.exists()) {
                fileCompressed.getParentFile().mkdirs();
            } else {
                fileCompressed.delete();
            }

            //写入后自动关闭字节流
            try (FileOutputStream out = new FileOutputStream(fileCompressed)) {
                //以质量50写入文件
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            }
        }catch (Exception e){
            // Any failure, including a null bitmap when decoding failed, deletes the partial
            // output and returns the original path, so the caller uploads the uncompressed file.
            e.printStackTrace();
            fileCompressed.delete();
            return path;
        }

        // The bitmap is recycled only after a successful write; the exception path returns before
        // reaching here.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return fileCompressed.getPath();
    }

    private static String getFileExtension(String fileName) {
        // Returns the suffix including its dot. "photo.tar.gz" gives ".gz". lastDot > 0 means a
        // name like ".hidden" or a name with no dot has no extension and yields "".
        int lastDot = fileName.lastIndexOf('.');
        if (lastDot > 0) {
            return fileName.substring(lastDot);
        } else {
            // No extension found
            return "";
        }
    }

    private static String getNameWithoutExtension(String fileName) {
        // Mirrors getFileExtension: "photo.tar.gz" gives "photo.tar", and a name with no usable
        // dot comes back unchanged.
        int lastDot = fileName.lastIndexOf('.');
        if (lastDot > 0) {
            return fileName.substring(0, lastDot);
        } else {
            // No extension found
            return fileName;
        }
    }


    /**
     * 根据路径获得图片信息并按比例压缩，返回bitmap
     */
    public static Bitmap getSmallBitmap(String filePath) {
        // Two-pass decode. The first pass, with inJustDecodeBounds, only fills outWidth and
        // outHeight without allocating pixels. The second decodes for real with a sample size
        // chosen for a 480 by 800 target.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 计算图片的缩放值
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        // Reads the dimensions filled in by the bounds-only pass.
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images already within 480 by 800 in both dimensions keep 1, meaning no downsampling.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Example: a 3000 by 4000 image gives widthRatio round(6.25) = 6 and heightRatio
            // round(5.0) = 5. The smaller value, 5, is chosen so that neither side is shrunk far
            // below its target.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中较小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 读取图片的旋转角度
     */
    public static int getRotateAngle(String fileAbsolutePath) {
        // Stays 0 unless EXIF reports a plain 90, 180 or 270 rotation. Flipped orientations, a
        // missing tag, or an IOException while reading also give 0.
        int rotateDegree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(fileAbsolutePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateDegree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotateDegree;
    }

    /**
     * 计算并设置图片的旋转角度
     */
    public static Bitmap setRotateAngle(int angle, Bitmap bm) {
        // A null bitmap passes through unchanged. Otherwise a new bitmap rotated by the angle is
        // built with filtering on; the input bitmap is left as it was.
        if (bm != null) {
            Matrix m = new Matrix();
            m.postRotate(angle);
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        }
        return bm;
    }

    /**
     * 进行图片压缩处理并进行缓存处理
     *
     * @param originPath  原图片地址
     * @param desFileName 目标图片名字包括全路径
     * @return
     */
    public static String saveBitmapToFile(String originPath, String desFileName) {
        // Decodes bounds first, then picks a power-of-two sample size, decodes, and saves a JPEG
        // at quality 100 to desFileName. Any exception returns null.
        try { //不申请内存得到图片属性
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            opts.inSampleSize = 6;
            FileInputStream fileInputStream = new FileInputStream(originPath);
            BitmapFactory.decodeStream(fileInputStream, null, opts);
            fileInputStream.close();
            //判断图片长宽是否小于150*150
            int k = 1;
            int outWidth = opts.outWidth;
            int outHeight = opts.outHeight;
            // Doubles k while halving both sides once more would keep them at 75 or above.
            // Example: 1200 by 1600 passes k = 1, 2, 4 and 8 (1200/8/2 = 75 is not below 75), then
            // stops at k = 16 (1200/16/2 = 37), so the image decodes to 75 by 100.
            while (true) {
                if ((outWidth / k / 2) < 75 || (outHeight / k / 2) < 75) {
                    break;
                }
                k *= 2;
            }
            //申请内存得到压缩后的图片
            BitmapFactory.Options opts1 = new BitmapFactory.Options();
            opts1.inSampleSize = k;  //归一化图片长宽
            FileInputStream fileInputStream1 = new FileInputStream(originPath);
            Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream1, null, opts1);
            fileInputStream1.close();
            //保存bitmap到本地
            File file = new File(desFileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            }
            String path = file.getAbsolutePath();
            Log.e("getAbsolutePath", file.getAbsolutePath());
            return path;
        } catch (Exception e) {
            return null;
        }
    }
    //上传完成后添加图片路径并刷新列表
    public void photoPath(String path){
        // The new entry has the same single "path" key that commitFeedback reads. Notifying the
        // adapter makes the grid show the new image.
        Map<String, Object> m= new HashMap<>();
        m.put("path", path);
        datas.add(m);
        Log.e("我是照片=", ""+m);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }
}
