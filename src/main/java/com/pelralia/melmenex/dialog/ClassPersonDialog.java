/*
 * Shows an account line and a QR image in a fixed layout. The chained setters only store strings,
 * and onCreate reads them when the dialog is first shown, loading the image through
 * GlideLoadUtils.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.GlideLoadUtils;

/**
 * 班主任（协调老师）弹窗：显示老师的微信号和二维码，点关闭按钮关闭。
 * setName/setUrl 要在 show() 之前调用。
 */
public class ClassPersonDialog extends Dialog {
    private Context mContext;
    /**
     * Both default to empty, so an unset name shows just the label. Passing null to setName
     * displays the text null after the label.
     */
    private String name = "";
    private String url = "";

    public ClassPersonDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_class_person);
        TextView tvName = findViewById(R.id.tv_class_person_name);
        ImageView ivQr = findViewById(R.id.iv_class_person_qr);
        tvName.setText("微信号：" + name);
        // The image loads with the context given to the constructor, not the dialog's own context.
        GlideLoadUtils.getInstance().glideLoad(mContext, url, ivQr);
        findViewById(R.id.iv_class_person_close).setOnClickListener(v -> dismiss());
    }

    public ClassPersonDialog setName(String name) {
        this.name = name;
        return this;
    }

    public ClassPersonDialog setUrl(String url) {
        this.url = url;
        return this;
    }
}
