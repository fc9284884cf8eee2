/*
 * Shows one image loaded from a URL, with a close icon, and reports both taps to an optional
 * listener without dismissing itself. onCreate picks the pad layout when
 * SQDeviceInfoUtil.is1500pxPad returns true, then binds views, sizes the window and loads the
 * image. Touching outside does not cancel, so closing is left to the listener's onCloseClick.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import cn.drarolix.util.YUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.GlideLoadUtils;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;

public class VIPAlertDialog extends Dialog {

    private Context context;

    private ImageView ivClose;
    private ShapeableImageView ivVIPAlert;

    private String imageUrl;

    /**
     * Public and settable through setOnClickListener; when it is null, both taps do nothing.
     */
    public onClickListener onClickListener;

    public VIPAlertDialog(Context context, String imageUrl) {
        super(context, R.style.CustomDialog);

        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain ivCloseVIPAlert and ivVIPAlert, since initView looks them up
        // by those ids either way.
        if (context != null && SQDeviceInfoUtil.is1500pxPad(context)) {
            setContentView(R.layout.dialog_vip_alert_pad);
        } else {
            setContentView(R.layout.dialog_vip_alert);
        }
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initView() {
        ivClose = findViewById(R.id.ivCloseVIPAlert);
        ivVIPAlert = findViewById(R.id.ivVIPAlert);
    }

    private void refreshView() {
        // Stretches the window to full width with the content wrapped in height. It then pads the
        // decor view by 6dp, converted through YUtils.dip2px, on the left and right, and centers
        // it.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = YUtils.dip2px(context, 6);
            window.getDecorView().setPadding(margin, 0, margin, 0);
            window.setGravity(Gravity.CENTER);
        }

        // An empty URL or a missing context skips loading and leaves the layout's own image.
        // Otherwise GlideLoadUtils receives the URL, the target view and a drawable resource.
        if (!TextUtils.isEmpty(imageUrl) && context != null) {
            GlideLoadUtils.getInstance().glideLoad(context, imageUrl, ivVIPAlert, R.drawable.ic_dog_7_msg_dialog_01);
        }
    }

    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCloseClick();
                }
            }
        });

        ivVIPAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onImageVIPAlertClick();
                }
            }
        });
    }

    public VIPAlertDialog setOnClickListener(onClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public interface onClickListener {
        void onCloseClick();

        void onImageVIPAlertClick();
    }
}
