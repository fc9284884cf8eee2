/*
 * Builds a modal confirm dialog with OK, cancel and close controls over a tip line and a message
 * line. Chained setters store text, colours, sizes, backgrounds and close visibility in fields.
 * initView applies them once in onCreate, which runs on the first show(), so later setter calls do
 * not reach the views. OK and cancel both report to the optional OnClickBottomListener and leave
 * the dialog open, whereas the close control dismisses without calling it.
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

public class TwoButtonDialog extends Dialog {
    private View vOk;
    private View vCancel;
    private View vClose;
    private TextView tvMsg;
    private TextView tvTip;
    private String msg;
    private SpannableStringBuilder msgSSB;
    private Drawable okDrawable=null;
    private Drawable cancelDrawable=null;
    /**
     * -1 marks the colour and size fields as unset; null does the same for the two drawables.
     */
    private int tvTipTextColorId=-1;
    private float tvTipTextSize=-1;
    private int tvMsgTextColorId=-1;
    private float tvMsgTextSize=-1;
    /**
     * Defaults to true, so the close control is visible unless setShowClose(false) is called.
     */
    private boolean showClose=true;
    /**
     * Implementers receive both button clicks and must dismiss the dialog themselves if needed.
     */
    public interface OnClickBottomListener {
        void onOkClick();
        void onCancelClick();
    }
    public OnClickBottomListener onClickBottomListener;

    public TwoButtonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_button_account);
        // Outside touches never cancel the dialog; its close control or the back key closes it.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        vOk.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onOkClick();
            }
        });
        // Cancel goes to the listener rather than dismissing, so with a null listener this button
        // does nothing.
        vCancel.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onCancelClick();
            }
        });
        vClose.setOnClickListener(v -> dismiss());
    }

    private void initView() {
        vOk = findViewById(R.id.tv_enter_account);
        vCancel = findViewById(R.id.iv_cancel);
        tvTip = findViewById(R.id.tv_scan_account_msg);
        tvMsg = findViewById(R.id.tvMsg);
        vClose = findViewById(R.id.iv_close_image);
        // Spannable text wins over the plain message; with neither set, the layout's text remains.
        if(msgSSB!=null){
            tvMsg.setText(msgSSB);
        }else if(!TextUtils.isEmpty(msg)){
            tvMsg.setText(msg);
        }
        // Colour values are passed directly to setTextColor as colour ints.
        if(tvMsgTextColorId!=-1){
            tvMsg.setTextColor(tvMsgTextColorId);
        }
        if(tvTipTextColorId!=-1){
            tvTip.setTextColor(tvTipTextColorId);
        }
        if(okDrawable!=null){
            vOk.setBackground(okDrawable);
        }
        if(cancelDrawable!=null){
            vCancel.setBackground(cancelDrawable);
        }
        // Text sizes are interpreted in dp units.
        if(tvTipTextSize!=-1){
            tvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP,tvTipTextSize);
        }
        if(tvMsgTextSize!=-1){
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,tvMsgTextSize);
        }
        // INVISIBLE rather than GONE keeps the close control's space in the layout, so hiding it
        // does not shift the other views.
        vClose.setVisibility(showClose?View.VISIBLE:View.INVISIBLE);
    }
    public TwoButtonDialog setMsg(String msg){
        this.msg=msg;
        return this;
    }
    public TwoButtonDialog setMsgSSB(SpannableStringBuilder ssb){
        this.msgSSB=ssb;
        return this;
    }
    public TwoButtonDialog setOkDrawable(Drawable okDrawable){
        this.okDrawable=okDrawable;
        return this;
    }
    /**
     * Must be called before the first show(); initView reads the flag only once.
     */
    public TwoButtonDialog setShowClose(boolean showClose){
        this.showClose=showClose;
        return this;
    }
    public TwoButtonDialog setCancelDrawable(Drawable cancelDrawable){
        this.cancelDrawable=cancelDrawable;
        return this;
    }
    public TwoButtonDialog setTvTipTextColorId(int tvTipTextColorId){
        this.tvTipTextColorId=tvTipTextColorId;
        return this;
    }
    public TwoButtonDialog setTvTipTextSize(float tvTipTextSize){
        this.tvTipTextSize=tvTipTextSize;
        return this;
    }
    public TwoButtonDialog setTvMsgTextColorId(int tvMsgTextColorId){
        this.tvMsgTextColorId=tvMsgTextColorId;
        return this;
    }
    public TwoButtonDialog setTvMsgTextSize(float tvMsgTextSize){
        this.tvMsgTextSize=tvMsgTextSize;
        return this;
    }
    public void setOnClickBottomListener(TwoButtonDialog.OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }
}
