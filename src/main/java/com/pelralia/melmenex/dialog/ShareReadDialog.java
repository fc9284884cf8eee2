/*
 * Shows a modal share card built from share_read_dialog_layout, with a title, a nickname, a
 * message and two bottom buttons reported to an OnClickBottomListener. Two share buttons save a
 * JPEG snapshot of the report_ll layout. Setters only store values. onCreate looks up the views,
 * fills them through refreshView and wires the bottom buttons, and each show() refreshes the views
 * again. A share tap builds the layout's drawing cache, saves it via savePicture 100 ms later on
 * mHandler, frees the cache and dismisses the dialog.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drarolix.util.YUtils;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.CustomToast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareReadDialog extends Dialog {

    /**
     * Public, and also assigned by setOnClickBottomListener; a null listener turns the bottom
     * buttons into no-ops.
     */
    public OnClickBottomListener onClickBottomListener;
    private Button negtiveBn;
    private Button positiveBn;
    private TextView messageTv, nickTv, titleTv, rankingTv;
    private ImageView imageIv;
    private View columnLineView;

    private String message;
    private String title;
    private String msg;
    private String nick;
    private String ranking;
    private String positive;
    private String negtive;
    private int age = 0;
    private int knownum = 0;

    private Button wxBtn, circleBtn;
    private LinearLayout reportLL;
    /**
     * Bound at construction to the current thread's Looper; the delayed capture runnables execute
     * there.
     */
    private Handler mHandler = new Handler();

    private boolean isSingle = false;

    public ShareReadDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_read_dialog_layout);
        // A touch outside the card does not close it; a successful share path closes it through
        // dismiss().
        setCanceledOnTouchOutside(false);
        // initView assigns the view fields that refreshView and initEvent dereference, so this
        // order is required to avoid a NullPointerException.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });

        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Reads fields, not arguments, so values set while the dialog is visible show up only on the
     * following show(). A null or empty title hides its view (GONE), and null or empty button
     * labels fall back to the fixed default strings.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // nick goes to the nickname view and msg to the rank view; null shows as empty text.
        nickTv.setText(nick);
        rankingTv.setText(msg);

        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }

    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, which refreshes already, so the views are filled
        // twice on that call and once on each later call.
        super.show();
        refreshView();
    }

    private void initView() {
        negtiveBn = (Button) findViewById(R.id.negtive);
        positiveBn = (Button) findViewById(R.id.positive);
        titleTv = (TextView) findViewById(R.id.title);
        rankingTv = (TextView) findViewById(R.id.rank_tv);
        nickTv = (TextView) findViewById(R.id.nickname_tv);
        imageIv = (ImageView) findViewById(R.id.image);
        columnLineView = findViewById(R.id.column_line);

        reportLL = (LinearLayout) findViewById(R.id.report_ll);
        wxBtn = (Button) findViewById(R.id.btn_share_weichat);
        circleBtn = (Button) findViewById(R.id.btn_share_weichat_circle);

        wxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is ignored without scheduling anything when YUtils.isFastDoubleClick()
                // returns true.
                if (YUtils.isFastDoubleClick()) {
                    return;
                }

                // The cache is built here and read in the runnable after 100 ms. Destroying it
                // after the save, before dismiss(), releases the cached bitmap.
                reportLL.setDrawingCacheEnabled(true);
                reportLL.buildDrawingCache();

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bmp = reportLL.getDrawingCache();
                        // The file name is fixed, so each share tap overwrites the previously
                        // saved image.
                        savePicture(bmp, "know_words.jpg");
                        reportLL.destroyDrawingCache();
                        dismiss();
                    }
                }, 100);
            }
        });

        // Runs the same capture, save and dismiss sequence as the wxBtn handler.
        circleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YUtils.isFastDoubleClick()) {
                    return;
                }

                reportLL.setDrawingCacheEnabled(true);
                reportLL.buildDrawingCache();

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bmp = reportLL.getDrawingCache();
                        savePicture(bmp, "know_words.jpg");
                        reportLL.destroyDrawingCache();
                        dismiss();
                    }
                }, 100);
            }
        });
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    public ShareReadDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ShareReadDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareReadDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public ShareReadDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public ShareReadDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public ShareReadDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    /**
     * Only name (nickname view) and result (rank view) are displayed by refreshView; today, all
     * and pm are just stored.
     */
    public ShareReadDialog setNickAndMsg(String name, String result, int today, int all, String pm) {
        nick = name;
        msg = result;
        age = today;
        knownum = all;
        ranking = pm;
        return this;
    }

    public ShareReadDialog setNick(String name) {
        nick = name;
        return this;
    }

    public ShareReadDialog setMsg(String result) {
        msg = result;
        return this;
    }

    //保存图片
    public void savePicture(Bitmap bm, String fileName) {
        // Saves bm as a quality-90 JPEG in a test folder under the external storage root, creating
        // the folder and file when missing; FileOutputStream truncates existing content. A null
        // bitmap is logged and skipped.
        Log.i("xing", "savePicture: ------------------------");
        if (bm == null) {
            Log.i("xing", "savePicture: ------------------图片为空------");
            return;
        }
        String pic_filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test";
        File foder = new File(pic_filepath);
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(foder, fileName);
        BufferedOutputStream bos = null;
        try {
            if (!myCaptureFile.exists())
                myCaptureFile.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here means the success toast after the try block is shown only when no
            // IOException occurred; finally still runs first and closes an opened stream.
            return;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only when compress, flush and close finish without an IOException.
        CustomToast.showToast(QDApplication.getContext(), "保存成功!", 2000);
    }
}
