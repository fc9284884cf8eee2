/*
 * Asks the user to confirm clearing an account, showing the text passed to setMsg on its own line
 * inside a fixed sentence, coloured so it stands out. onCreate builds the views and the styled
 * text once, and the confirm and cancel clicks both close the dialog and report to an optional
 * listener.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelralia.melmenex.R;

public class ClearAccountDialog extends Dialog {

    private TextView tvMsg;
    private View vOk;
    private View vCancel;
    private String msg;

    public ClearAccountDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_account);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        // Confirm closes the dialog before telling the listener, so the listener runs after the
        // dialog is already gone.
        vOk.setOnClickListener(view -> {
            dismiss();
            if (null != onClickBottomListener) {
                onClickBottomListener.onOkClick();
            }
        });
        // Cancel tells the listener first and closes afterwards, the opposite order to confirm.
        vCancel.setOnClickListener(view -> {
            if (null != onClickBottomListener) {
                onClickBottomListener.onCancelClick();
            }
            dismiss();
        });
    }

    private void initView() {
        vOk = findViewById(R.id.btnOk);
        vCancel = findViewById(R.id.ivCancel);
        tvMsg = findViewById(R.id.tvClearAccountMsg);
        // msg is read only here, during the first show, so setMsg must be called with a non-null
        // value before then, or msg.length() below throws.
        String allTxt = "确认清除账号\n" + msg + "\n在本设备的登录记录么";
        SpannableStringBuilder style = new SpannableStringBuilder(allTxt);
        // The fixed first line is six characters plus a newline, so msg starts at index 7. For msg
        // "abc", the span covers 7 to 10.
        int start = 7;
        int end = 7 + msg.length();
        // An empty msg gives end == start, so no colour span is added.
        if (end > start) {
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_00A2FF)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tvMsg.setText(style);
    }


    /**
     * Returns this so calls can be chained. A value set after the first show does not change the
     * text already built.
     */
    public ClearAccountDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public OnClickBottomListener onClickBottomListener;

    public void setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }

    public interface OnClickBottomListener {
        void onOkClick();

        void onCancelClick();
    }
}
