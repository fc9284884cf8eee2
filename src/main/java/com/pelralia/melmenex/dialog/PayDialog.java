/*
 * Shows a payment prompt whose layout is picked once, when the dialog is first created. A stored
 * payment type and the goodType field decide which of two layouts is visible. The first layout
 * carries a title and a message whose opening characters are styled. The image URL is loaded into
 * the image view in every case. Title, message, goodType and image URL must be set before the
 * first show(), because initView reads them only from onCreate. A tap on the close image and a
 * long press on the other image go to the registered OnClickBottomListener.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drarolix.common.sp.SPUtil;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.GlideLoadUtils;

/**
 * 自定义dialog
 */
public class PayDialog extends Dialog {

    private TextView messageText, titleText;
    private LinearLayout rootLL, firstLayout, secondLayout;
    private ImageView cancelBn, weiXinBn;
    /**
     * Receives the close tap and the long press; each callback is skipped while this is null.
     */
    public OnClickBottomListener onClickBottomListener;
    private int imageResId = -1;
    private boolean showClose = false, msgCenter;
    /**
     * Read only in initView, so values set after the dialog has first been created are not
     * displayed.
     */
    private String titleStr = "", messageStr = "", imageUrl = "";
    /**
     * Consulted only when the stored payment type is 0: 1 or 2 shows the second layout, 3 or 4 the
     * first layout with a 10-character styled prefix, and any other value leaves both layouts and
     * texts as the layout file defines them.
     */
    private int goodType = 0;
    /**
     * Kept for the image load at the end of initView.
     */
    private Context mContext;

    public interface OnClickBottomListener {
        /**
         * 关闭
         */
        void onCancelClick();

        void onExplainClick();
    }

    public PayDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {

        // Only a long press on this image reaches the listener; a plain tap is not handled here.
        weiXinBn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onExplainClick();
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // The tap only notifies the listener; the dialog does not dismiss itself, so the caller
        // decides.
        cancelBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });
    }

    private void refreshView() {
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }


    private void initView() {
        cancelBn = (ImageView) findViewById(R.id.cancel_img);
        weiXinBn = findViewById(R.id.wei_xin_image);
        rootLL = findViewById(R.id.dialog_ll);
        titleText = findViewById(R.id.title_text);
        messageText = findViewById(R.id.message_text);
        firstLayout = findViewById(R.id.first_layout);
        secondLayout = findViewById(R.id.second_layout);
        // The type comes from SPUtil under the given group and key, with -1 passed as the
        // fallback; any value other than 0, including that fallback, takes the first branch.
        int type = SPUtil.getInt(getContext(), "支付状态", "type", -1);
        if (type != 0) {
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
            titleText.setText(titleStr);
            SpannableStringBuilder builder = new SpannableStringBuilder(this.messageStr);
            ForegroundColorSpan redSpan1 = new ForegroundColorSpan(Color.parseColor("#007AFF"));
            // Styles up to the first 8 characters; a shorter messageStr is styled whole.
            // For "abcdefghij", only "abcdefgh" becomes blue, 16dp and bold.
            int spanEnd = Math.min(8, builder.length());
            builder.setSpan(redSpan1, 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置字体大小
            builder.setSpan(new AbsoluteSizeSpan(16, true), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置字体加粗
            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageText.setText(builder);
        } else {
            if (goodType == 1 || goodType == 2) {
                firstLayout.setVisibility(View.GONE);
                secondLayout.setVisibility(View.VISIBLE);
            } else if (goodType == 3 || goodType == 4) {
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.GONE);
                titleText.setText(titleStr);
                // For a 12-character message, spanEnd is 10, so the first 10 characters are styled
                // and the last 2 stay plain.
                SpannableStringBuilder builder = new SpannableStringBuilder(this.messageStr);
                ForegroundColorSpan redSpan1 = new ForegroundColorSpan(Color.parseColor("#007AFF"));
                // Here the styled prefix is up to 10 characters; a shorter messageStr is styled whole.
                int spanEnd = Math.min(10, builder.length());
                builder.setSpan(redSpan1, 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置字体大小
                builder.setSpan(new AbsoluteSizeSpan(16, true), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置字体加粗
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageText.setText(builder);
            }
        }
        // Runs after every branch, including the one where goodType matches no case and no layout
        // is changed.
        GlideLoadUtils.getInstance().glideLoad(mContext, imageUrl, weiXinBn);
    }

    /**
     * Returns this so the setter can be chained with construction.
     */
    public PayDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMessageStr() {
        return messageStr;
    }

    /**
     * Takes effect only if called before the first show(), since initView builds the styled text
     * once.
     */
    public void setMessageStr(String messageStr) {
        this.messageStr = messageStr;
    }

    public int getGoodType() {
        return goodType;
    }

    /**
     * Like the other content setters, this must run before the first show() to affect which layout
     * appears.
     */
    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public LinearLayout getRootLL() {
        return rootLL;
    }

    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }


    public ImageView getCancelBn() {
        return cancelBn;
    }

    /**
     * Replacing the reference after creation does not move the listener from initEvent, which
     * stays on the view found by id.
     */
    public void setCancelBn(ImageView cancelBn) {
        this.cancelBn = cancelBn;
    }

    public ImageView getWeiXinBn() {
        return weiXinBn;
    }

    /**
     * As with setCancelBn, the long-press listener stays on the originally found view.
     */
    public void setWeiXinBn(ImageView weiXinBn) {
        this.weiXinBn = weiXinBn;
    }

    public int getImageResId() {
        return imageResId;
    }

    public PayDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public PayDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public PayDialog setMsgAlgin(boolean b) {
        this.msgCenter = b;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
