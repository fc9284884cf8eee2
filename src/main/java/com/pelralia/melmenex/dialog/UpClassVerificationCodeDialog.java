/*
 * Shows a QR code image loaded from the bean, plus a button that leaves the app toward a link
 * taken from the same bean. onCreate binds the views, and only when the bean is present does it
 * load getQrCode with Glide and wire the button and the X icon. The button dismisses the dialog
 * and then calls linkJump, which checks whether WeChat is installed. Without WeChat it shows a
 * toast and calls MarketUtil.gotoMarketWeiXin; with it, it opens getSmallPostUrl as an http view
 * intent.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.UpClassVerificationCodeBean;
import com.pelralia.melmenex.utils.MarketUtil;
import com.pelralia.melmenex.view.CustomToast;

public class UpClassVerificationCodeDialog extends Dialog {
    private Context context;
    private Button btnConfirm;
    private ImageView imgX;
    private UpClassVerificationCodeBean upClassVerificationCodeBean;
    private ImageView qCode;

    public UpClassVerificationCodeDialog(Context context, UpClassVerificationCodeBean upClassVerificationCodeBean) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.upClassVerificationCodeBean = upClassVerificationCodeBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_class_verification_code);
        imgX = findViewById(R.id.img_x);
        btnConfirm = findViewById(R.id.btn_add_teacher);
        qCode = findViewById(R.id.iv_verification_code);

        // With a null bean the image stays empty and neither click listener is set, so the dialog
        // can only be left by other means.
        if (upClassVerificationCodeBean == null) {
            Log.e("upClassVerificationCodeDialog", "upClassVerificationCodeBean is null");
            return;
        }
        Glide.with(context).load(upClassVerificationCodeBean.getQrCode()).centerCrop().into(qCode);

        btnConfirm.setOnClickListener(view -> {
            dismiss();
            linkJump(context, upClassVerificationCodeBean);
        });
        imgX.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * It runs after dismiss, so the toast and the activity start use the context passed in rather
     * than the dialog's window.
     */
    private void linkJump(Context context, UpClassVerificationCodeBean upClassVerificationCodeBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            CustomToast.showToast(context, "您的设备未安装微信，将跳转应用商店下载微信！");
            MarketUtil.gotoMarketWeiXin(context);
        } else {
            if (!TextUtils.isEmpty(upClassVerificationCodeBean.getSmallPostUrl())) {
                Uri uri = Uri.parse("http://" + upClassVerificationCodeBean.getSmallPostUrl());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);

                // startActivity would throw ActivityNotFoundException if no app handled the view
                // intent, so the intent is resolved first and a miss is only logged.
                if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    Log.e("upClassVerificationCodeDialog", "No Activity found to handle this Intent");
                }
            } else {
                Log.e("upClassVerificationCodeDialog", "Invalid or null URI");
            }
        }
    }
}
