/*
 * Shows a modal dialog with a close control, one OK control, a tip line and a message line, all
 * customised through chained setters. The setters only store values in fields. initView runs from
 * onCreate when the dialog is first shown and copies those values into the views, so configuration
 * has to happen before the first show(). Clicking OK forwards to the optional
 * OnClickBottomListener without dismissing, while the close control dismisses without calling the
 * listener.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.pelralia.melmenex.R;

public class SingleButtonDialog extends Dialog {
    private View vClose;
    private View vOk;
    private TextView tvMsg;
    private TextView tvTip;
    private String msg;
    private SpannableStringBuilder msgSSB;
    private String tipTitle;
    /**
     * Null here, and -1 for the colour and size fields below, mean "not set", so initView leaves
     * the layout's own value in place.
     */
    private Drawable okDrawable=null;
    private int tvTipTextColorId=-1;
    private float tvTipTextSize=-1;
    private int tvMsgTextColorId=-1;
    private float tvMsgTextSize=-1;
    /**
     * Callback for the OK control; the dialog stays open after onOkClick, so the implementer
     * decides whether to dismiss it.
     */
    public interface OnClickBottomListener {
        void onOkClick();
    }
    public OnClickBottomListener onClickBottomListener;

    public SingleButtonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_button_account);
        // Touches outside the window do not cancel the dialog; the back key still can, since
        // setCancelable is left at its default.
        setCanceledOnTouchOutside(false);
        // Views must be looked up before initEvent attaches click handlers to them.
        initView();
        initEvent();
    }

    private void initEvent() {
        vOk.setOnClickListener(v -> {
            // With no listener set, OK clicks do nothing.
            if (onClickBottomListener != null) {
                onClickBottomListener.onOkClick();
            }
        });
        vClose.setOnClickListener(v -> dismiss());
    }

    private void initView() {
        vClose=findViewById(R.id.iv_close);
        vOk = findViewById(R.id.tv_enter_account);
        tvTip = findViewById(R.id.tv_scan_account_msg);
        tvMsg = findViewById(R.id.tvMsg);
        // A spannable message takes priority over the plain string; a null or empty plain string
        // leaves the layout text untouched.
        if(msgSSB!=null){
            tvMsg.setText(msgSSB);
        }else if(!TextUtils.isEmpty(msg)){
            tvMsg.setText(msg);
        }
        if(!TextUtils.isEmpty(tipTitle)){
            tvTip.setText(tipTitle);
        }
        // setTextColor receives the stored value as a colour int, not a resource id, so callers
        // must pass a resolved colour.
        if(tvMsgTextColorId!=-1){
            tvMsg.setTextColor(tvMsgTextColorId);
        }
        if(tvTipTextColorId!=-1){
            tvTip.setTextColor(tvTipTextColorId);
        }
        if(okDrawable!=null){
            vOk.setBackground(okDrawable);
        }
        // Sizes are read as dp, e.g. setTvTipTextSize(16f) gives a 16dp tip.
        if(tvTipTextSize!=-1){
            tvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP,tvTipTextSize);
        }
        if(tvMsgTextSize!=-1){
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,tvMsgTextSize);
        }
    }
    /**
     * Like the setters below, this stores the value and returns this for chaining; it has no
     * effect on views already built.
     */
    public SingleButtonDialog setTipTitle(String tipTitle){
        this.tipTitle=tipTitle;
        return this;
    }
    public SingleButtonDialog setMsg(String msg){
        this.msg=msg;
        return this;
    }
    public SingleButtonDialog setMsgSSB(SpannableStringBuilder ssb){
        this.msgSSB=ssb;
        return this;
    }
    public SingleButtonDialog setOkDrawable(Drawable okDrawable){
        this.okDrawable=okDrawable;
        return this;
    }
    public SingleButtonDialog setTvTipTextColorId(int tvTipTextColorId){
        this.tvTipTextColorId=tvTipTextColorId;
        return this;
    }
    public SingleButtonDialog setTvTipTextSize(float tvTipTextSize){
        this.tvTipTextSize=tvTipTextSize;
        return this;
    }
    public SingleButtonDialog setTvMsgTextColorId(int tvMsgTextColorId){
        this.tvMsgTextColorId=tvMsgTextColorId;
        return this;
    }
    public SingleButtonDialog setTvMsgTextSize(float tvMsgTextSize){
        this.tvMsgTextSize=tvMsgTextSize;
        return this;
    }
    public void setOnClickBottomListener(SingleButtonDialog.OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }
}
