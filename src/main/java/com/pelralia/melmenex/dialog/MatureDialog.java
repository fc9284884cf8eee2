/*
 * Shows a one-button notice. Chained setters store the title and message text, and onCreate copies
 * them into the layout on the first show(). The button forwards to the listener in the public
 * field, which is read at click time, so the listener can be set before or after showing.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelralia.melmenex.R;

/**
 * “我知道了”提示弹窗：标题、内容和一个确定按钮
 */
public class MatureDialog extends Dialog {

    private TextView titleTv, contentTv;
    private Button positiveBn;
    public OnClickBottomListener onClickBottomListener;
    private String title, content;

    /**
     * The button does not dismiss the dialog, so the implementation must call dismiss().
     */
    public interface OnClickBottomListener {
        /**
         * 确定
         */
        void onPositiveClick();
    }

    public MatureDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because findViewById returns null until the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mature);
        initView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the button does nothing and the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    /**
     * Title and content are read once here, on the first show(); without them the layout's text
     * stays.
     */
    private void initView() {
        titleTv = (TextView) findViewById(R.id.title);
        contentTv = (TextView) findViewById(R.id.message);
        positiveBn = (Button) findViewById(R.id.positive);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
    }

    public MatureDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * This overload takes a String and returns MatureDialog, so a String argument picks it over
     * Dialog.setTitle(CharSequence). A CharSequence that is not a String goes to Dialog's own
     * method and never reaches titleTv. Calling it after the first show only changes the field.
     */
    public MatureDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MatureDialog setContent(String content) {
        this.content = content;
        return this;
    }
}
