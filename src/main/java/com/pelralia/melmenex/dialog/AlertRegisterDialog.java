/*
 * Shows a modal card that displays a number of days, loads an image from a URL into it, and
 * forwards three kinds of tap to a listener. Callers set days and url, then call show. The first
 * show runs onCreate, which binds the views, builds the text and starts the image load, so both
 * values must be set before that first show. Each later show re-applies showClose to the close
 * button through refreshView, while the text and image stay as first built. Taps are only
 * forwarded to the listener; the dialog never dismisses itself.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.HtmlTagHandler;

public class AlertRegisterDialog extends Dialog {
    private Button closeBtn;
    private TextView contextText;
    private TextView copyText;
    private ImageView codeImage;
    /**
     * Receives the close, long-press and copy events; while it is null, taps do nothing.
     */
    public OnClickBottomListener onClickBottomListener;
    private boolean showClose = true;
    private boolean msgCenter;//内容是否居中
    private boolean isSingle = false;
    private String url;
    private int days;

    private Context mContext;

    public AlertRegisterDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_alert_register);
        // Outside taps are ignored, so the card closes only through dismiss or cancel, for example
        // from the back key.
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });
        codeImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(onClickBottomListener != null){
                    onClickBottomListener.onShotCodeClick();
                }
                // Returning false reports the long press as not consumed by this listener.
                return false;
            }
        });
        copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickBottomListener != null){
                    onClickBottomListener.onCopyClick();
                }
            }
        });
    }

    /**
     * 更新状态
     */
    private void refreshView() {

        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        }else {
            closeBtn.setVisibility(View.GONE);
        }

    }

    @Override public void show() {
        super.show();
        // super.show runs onCreate on the first call, so refreshView runs twice then; on later
        // calls it is the step that applies a changed showClose.
        refreshView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        closeBtn = (Button) findViewById(R.id.close_btn);
        contextText = (TextView)findViewById(R.id.context_text);
        codeImage = (ImageView)findViewById(R.id.code_image);
        copyText = (TextView)findViewById(R.id.copy_text);
        String htmlString = "<b><myfont size='30px' color='#FFFFFF'>扫码添加官方导师</myfont><br><myfont size='30px' color='#FFFFFF'>免费领取价值298元的</myfont><myfont color='#FFD73A', size='50px'>" + String.valueOf(days) +"</myfont><myfont size='30px' color='#FFFFFF'>天畅读卡</myfont>";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY, null, new HtmlTagHandler("myfont"));
        } else {
            Html.fromHtml(htmlString,null, new HtmlTagHandler("myfont"));
        }

        // days goes inside a coloured font tag and two nested big tags, so for days 7 the 7 is
        // enlarged twice while the text around it keeps its normal size; days is read only here,
        // once.
        String content = "扫码添加官方导师<br>免费领取价值298元的<font color=\"#FFD73A\"><big><big>"+String.valueOf(days)+"</big></big></font>天畅读卡";
        contextText.setText(Html.fromHtml(content));
        // The application context ties the image request to the app rather than to this dialog;
        // url is read only here, so setUrl after the first show has no visible effect.
        Glide.with(QDApplication.getContext()).load(url).into(codeImage);

    }

    /**
     * 设置事件监听
     */
    public AlertRegisterDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public AlertRegisterDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }
    public boolean isShowClose() {
        return showClose;
    }

    public AlertRegisterDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertRegisterDialog setMsgAlgin(boolean msgCenter){
        this.msgCenter = msgCenter;
        return this;
    }

    public ImageView getCodeImage() {
        return codeImage;
    }

    public void setCodeImage(ImageView codeImage) {
        this.codeImage = codeImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDays() {
        return days;
    }

    /**
     * Takes effect only if called before the first show, because initView is the only place the
     * value is read.
     */
    public void setDays(int days) {
        this.days = days;
    }


    @Override public void dismiss() {

        super.dismiss();
    }

    public interface OnClickBottomListener {
        public void onShotCodeClick();
        public void onCopyClick();
        public void onCancelClick();
    }
}
