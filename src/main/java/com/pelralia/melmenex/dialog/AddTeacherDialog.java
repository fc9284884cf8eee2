/*
 * Shows a dialog with an image loaded from a URL through GlideLoadUtils, an optional tip image and
 * optional bottom text, and forwards a long press on that image or a tap on the cancel image to a
 * listener. The setters only store values; initView, which runs once from onCreate, copies them
 * into the views, so the URL, tip resource and bottom text must be set before the first show to
 * appear. Touching outside the dialog does not cancel it, and no callback here dismisses it.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.GlideLoadUtils;

/**
 * 添加个人老师的二维码
 */
public class AddTeacherDialog extends Dialog {
    /**
     * May stay null; each click handler checks it before calling.
     */
    public OnClickBottomListener onClickBottomListener;
    private Context mContext;
    private ImageView cancelBn;
    private ImageView weiXinBn;
    private LinearLayout rootLL;
    /**
     * Whatever value this holds when initView runs is what gets handed to GlideLoadUtils; later
     * calls to setImageUrl do not reload the image.
     */
    private String imageUrl = "";
    private ImageView ivTextTip;
    /**
     * -1 means no tip image was chosen, and initView then leaves the tip image from the layout.
     */
    private int imageResId = -1;
    private TextView tvBottom;
    private String bottomText;
    private boolean showClose = false;
    private boolean msgCenter;

    public AddTeacherDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Kept because initView passes it to GlideLoadUtils as the loading context.
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_teacher);
        setCanceledOnTouchOutside(false);
        // initView must run first, since refreshView and initEvent use the views it looks up;
        // calling initEvent earlier would hit null views.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        weiXinBn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onExplainClick();
                }
                // Returning false leaves the long press unconsumed, so the view treats it as
                // unhandled.
                return false;
            }
        });
        cancelBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        cancelBn = (ImageView) findViewById(R.id.cancel_img);
        weiXinBn = (ImageView) findViewById(R.id.wei_xin_image);
        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
        ivTextTip = (ImageView) findViewById(R.id.iv_text_tip);
        tvBottom = (TextView) findViewById(R.id.tvBottom);


        // Null or empty text keeps the layout's own bottom text.
        if (!TextUtils.isEmpty(bottomText)) {
            tvBottom.setText(bottomText);
        }

        if (imageResId != -1) {
            ivTextTip.setImageResource(imageResId);
        }

        // Runs only once per created dialog, so the image reflects imageUrl at creation time.
        GlideLoadUtils.getInstance().glideLoad(mContext, imageUrl, weiXinBn);
    }

    public AddTeacherDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public LinearLayout getRootLL() {
        return rootLL;
    }

    /**
     * Replaces only the field reference; the displayed layout is unchanged, and initView
     * overwrites it if the dialog has not been created yet.
     */
    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }

    public ImageView getCancelBn() {
        return cancelBn;
    }

    /**
     * Same as setRootLL: the cancel listener is attached in initEvent to whatever view initView
     * found, not to one set here before creation.
     */
    public void setCancelBn(ImageView cancelBn) {
        this.cancelBn = cancelBn;
    }

    public ImageView getWeiXinBn() {
        return weiXinBn;
    }

    public void setWeiXinBn(ImageView weiXinBn) {
        this.weiXinBn = weiXinBn;
    }

    public int getImageResId() {
        return imageResId;
    }

    public AddTeacherDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public AddTeacherDialog setBottomText(String bottomText) {
        this.bottomText = bottomText;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public AddTeacherDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AddTeacherDialog setMsgAlgin(boolean msgCenter) {
        this.msgCenter = msgCenter;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void refreshView() {
    }

    /**
     * onExplainClick fires on a long press of the loaded image and onCancelClick on a tap of the
     * cancel image; the implementer must dismiss the dialog itself.
     */
    public interface OnClickBottomListener {

        void onExplainClick();

        void onCancelClick();
    }
}
