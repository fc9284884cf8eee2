/*
 * Shows a loading dialog, styled with LoadProgressDialog, whose only content is an animated
 * loading GIF. Touching outside it does not cancel it.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;

public class LoadingAlertDialog extends Dialog {

    private ImageView loadingImage;

    private Context context;

    public LoadingAlertDialog(Context context) {
        this(context, true);
    }

    public LoadingAlertDialog(Context context, boolean canCancel) {
        super(context, R.style.LoadProgressDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loadding_alert);
        loadingImage = (ImageView) findViewById(R.id.loading_image);
        // Decodes the GIF frames as ARGB_8888 for full colour and alpha, and skips Glide's memory
        // cache, so the animation is decoded again each time this dialog is created.
        Glide.with(QDApplication.getContext())
                .setDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .load(R.drawable.loading_gif)
                .skipMemoryCache(true).into(loadingImage);

        //点击外部不取消弹框
        setCanceledOnTouchOutside(false);
    }
}
