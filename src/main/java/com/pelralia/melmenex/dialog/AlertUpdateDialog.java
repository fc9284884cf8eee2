/*
 * A modal update notice showing a version line and release notes, with three buttons that forward
 * taps to a listener. Callers set versionStr and contentStr, then call show. The first show runs
 * onCreate, which binds the views and builds both texts once, so both values must be set before
 * that, and later changes are not displayed. The version line gets two colour spans, and each br
 * tag in the notes becomes a newline. refreshView is empty, so show adds nothing to the base
 * Dialog show.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelralia.melmenex.R;

import me.grantland.widget.AutofitTextView;

public class AlertUpdateDialog extends Dialog {
    private Button closeBtn;
    private Button positiveBtn;
    private Button negativeBtn;
    private TextView versionText;
    private AutofitTextView contentText;
    public OnClickBottomListener onClickBottomListener;
    private boolean showClose = true;
    private boolean msgCenter;//内容是否居中
    private boolean isSingle = false;
    private String positive;
    private String versionStr;
    private String contentStr;

    public AlertUpdateDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_alert_update);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onNegativeClick();
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });
    }

    /**
     * 更新状态
     */
    private void refreshView() {

    }

    @Override public void show() {
        super.show();
        refreshView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        // positiveBtn is bound to after_btn and negativeBtn to update_btn, and the callbacks
        // follow these fields, so onPositiveClick fires for after_btn.
        positiveBtn = (Button)findViewById(R.id.after_btn);
        negativeBtn = (Button)findViewById(R.id.update_btn);
        closeBtn = (Button) findViewById(R.id.close_btn);
        versionText = (TextView)findViewById(R.id.version_text);
        contentText = (AutofitTextView)findViewById(R.id.content_text);

        // Example: versionStr 2.1 gives a string of length 8. The first span covers indexes 0 to
        // 4, the four leading characters. Index 4, the space, gets no span. The second span covers
        // 5 to 8, the text v2.1.
        String string = "全新升级 v"+versionStr;
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#48484A"));
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#1066FF"));
        // The fixed ends 4 and 5 depend on the literal prefix before the version, so editing that
        // prefix means editing these offsets too.
        builder.setSpan(redSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(whiteSpan, 5, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        versionText.setText(builder);

        // This throws if contentStr was never set, so setContentStr must be called with a non-null
        // value before the first show. The replaced text is written back to the field, so
        // getContentStr afterwards returns the newline form.
        contentStr = contentStr.replace("<br>","\n");
        contentText.setText(contentStr);

    }

    /**
     * 设置事件监听
     */
    public AlertUpdateDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public AlertUpdateDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public AlertUpdateDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }
    public boolean isShowClose() {
        return showClose;
    }

    public AlertUpdateDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertUpdateDialog setMsgAlgin(boolean msgCenter){
        this.msgCenter = msgCenter;
        return this;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    @Override public void dismiss() {

        super.dismiss();
    }

    public interface OnClickBottomListener {
        public void onPositiveClick();
        public void onNegativeClick();
        public void onCancelClick();
    }
}
