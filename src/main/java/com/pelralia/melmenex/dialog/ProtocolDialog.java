/*
 * Presents the agreement prompt. onCreate inflates the layout and puts a fixed notice in the upper
 * text. It also turns two bracketed titles in the lower text into tappable links. Each link reads
 * a saved address through SPUtil, falls back to a fixed page when that is empty, opens the address
 * in AppWebViewActivity and then closes the dialog. The two image buttons only forward taps to the
 * OnClickBottomListener, so the caller decides whether to dismiss. The view fields are filled in
 * onCreate, which runs on the first show(), so their getters return null before that unless a
 * setter was used.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drarolix.common.sp.SPUtil;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.AppWebViewActivity;

/**
 * User agreement and privacy policy prompt
 * 用户协议及隐私政策提示
 */
public class ProtocolDialog extends Dialog {



    /**
     * Whether to show the close button
     * 是否显示关闭按钮
     */
    private boolean showClose = false;
    /**
     * Whether the message is centered
     * 消息是否居中
     */
    private boolean msgCenter;
    /**
     * Root layout view
     * 根布局视图
     */
    private LinearLayout rootLL;
    /**
     * Positive button text
     * 确定按钮文字
     */
    private String positive;
    /**
     * Agree and decline image buttons; their taps are forwarded to onClickBottomListener rather
     * than handled here.
     */
    private ImageView positiveBn,cancelBn;
    /**
     * OnClickBottomListener
     */
    public OnClickBottomListener onClickBottomListener;
    private TextView bottomText,topText;
    /**
     * Kept for starting AppWebViewActivity from the two link spans.
     */
    private Context mContext;
    private int imageResId = -1;

    public ProtocolDialog(Context context) {
        // Applies the CustomDialog theme to the dialog window.
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        // Taps outside the window are ignored; setCancelable is not changed here, so only outside
        // touches are blocked.
        setCanceledOnTouchOutside(false);
        // Views must be found before listeners are attached, and findViewById only finds them
        // after setContentView.
        initView();
        refreshView();
        initEvent();
    }

    /**
     * Initialize click event
     * 初始化点击事件
     */
    private void initEvent() {
        cancelBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog; with no listener set, a tap does nothing.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    /**
     * 刷新视图
     */
    private void refreshView() {
    }

    /**
     * Initialize view
     * 初始化视图
     */
    private void initView() {
        topText = findViewById(R.id.top_text);
        bottomText = findViewById(R.id.bottom_text);
        positiveBn = findViewById(R.id.agree_image);
        cancelBn = findViewById(R.id.logout_image);
        rootLL = findViewById(R.id.dialog_ll);

        // This fixed notice replaces whatever text the layout gives the upper view.
        topText.setText("欢迎来到小书童识字！\n" +
                "1.为了向您提供更好的服务和更优质的客户体验，我们近期对《用户协议》及《隐私政策》进行了更新，如有疑问，请及时与我们联系！");

        //截取“《”符号的位置
        String bottomStr = bottomText.getText().toString();
        // Copies the layout's lower text into a builder so click spans can be attached to ranges
        // of it.
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(bottomText.getText().toString());

        ClickableSpan aboutUs = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Looks up a saved address under the group 协议 and key userAgreement.
                String url = SPUtil.getStringValue(getContext(),"协议","userAgreement");
                // An empty result falls back to a fixed default agreement page; otherwise the
                // saved address is opened with the same title.
                if (url.equals("")&&url.length()==0) {
                    mContext.startActivity(new Intent(mContext, AppWebViewActivity.class)
                            .putExtra("url","https://docs.example/web/html/user_agreement.html")
                            .putExtra("title","用户协议"));
                }else {
                    mContext.startActivity(new Intent(mContext, AppWebViewActivity.class)
                            .putExtra("url", url)
                            .putExtra("title","用户协议"));
                }
                // Closes the prompt after starting the page, without notifying
                // onClickBottomListener.
                dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in a fixed blue and removes the default underline.
                ds.setColor(Color.parseColor("#0FABF0"));
                ds.setUnderlineText(false);
            }
        };
        //设置spannableString的授权用户协议链接等文本点击事件
        int aboutUsIndex = bottomStr.indexOf("《");
        // The span starts at the first 《 and covers six characters, which matches a four-character
        // title in brackets such as 《用户协议》 (1 + 4 + 1 = 6).
        sp.setSpan(aboutUs,aboutUsIndex,aboutUsIndex+6,0);


        ClickableSpan teacherApply = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Same lookup as the agreement link but under key privacyAgreement, with a fixed
                // privacy policy page as fallback.
                String url = SPUtil.getStringValue(getContext(),"协议","privacyAgreement");
                if (url.equals("")&&url.length()==0) {
                    mContext.startActivity(new Intent(mContext, AppWebViewActivity.class)
                            .putExtra("url","https://docs.example/web/html/privacy_policy.html")
                            .putExtra("title","隐私政策"));
                }else {
                    mContext.startActivity(new Intent(mContext, AppWebViewActivity.class)
                            .putExtra("url", url)
                            .putExtra("title","隐私政策"));
                }
                dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0FABF0"));
                ds.setUnderlineText(false);
            }
        };
        //设置spannableString的隐私政策链接等文本点击事件
        int teacherApplyIndex = bottomStr.lastIndexOf("《");
        // lastIndexOf picks the second bracketed title when the text holds two, so the two spans
        // cover different ranges; this one also spans six characters.
        sp.setSpan(teacherApply,teacherApplyIndex,teacherApplyIndex+6,0);

        //高亮色
        bottomText.setHighlightColor(Color.parseColor("#ffffff"));
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpans; without it the
        // links would not respond. The highlight colour set just above is white, which hides the
        // tap highlight on a white background.
        bottomText.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the attached spans when the text is set.
        bottomText.setText(sp, TextView.BufferType.SPANNABLE);
    }

    /**
     * Click the listener
     * 点击监听器
     *
     * @param onClickBottomListener onClickBottomListener
     */
    public ProtocolDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        // The button listeners read this field at tap time, so it can be set before or after
        // show().
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * @return rootLL
     */
    public LinearLayout getRootLL() {
        // Null until onCreate has run, unless setRootLL was called.
        return rootLL;
    }

    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }



    public String getPositive() {
        return positive;
    }

    public ProtocolDialog  setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public ImageView getCancelBn() {
        return cancelBn;
    }

    public void setCancelBn(ImageView cancelBn) {
        this.cancelBn = cancelBn;
    }

    public ImageView getPositiveBn() {
        return positiveBn;
    }

    public void setPositiveBn(ImageView positiveBn) {
        this.positiveBn = positiveBn;
    }

    public TextView getTopText() {
        return topText;
    }

    public void setTopText(TextView topText) {
        this.topText = topText;
    }

    public TextView getBottomText() {
        return bottomText;
    }

    public void setBottomText(TextView bottomText) {
        this.bottomText = bottomText;
    }

    public int getImageResId() {
        return imageResId;
    }

    public ProtocolDialog  setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public ProtocolDialog  setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public ProtocolDialog setMsgAlgin(boolean center){
        msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnClickBottomListener {
        /**
         * 点击确定按钮
         */
        void onPositiveClick();
        /**
         * 点击取消按钮
         */
        void onCancelClick();
    }
}
