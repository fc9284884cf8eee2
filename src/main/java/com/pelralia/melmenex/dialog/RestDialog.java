/*
 * Shows an image loaded from imageUrl, together with a cancel button. The image is loaded once, in
 * initView, during onCreate on the first show(), so setImageUrl must be called before that.
 * refreshView is empty, so later URL changes do not reach the view. A long press on the image
 * calls onExplainClick and a cancel tap calls onCancelClick on the listener; the dialog dismisses
 * itself on neither.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.GlideLoadUtils;

/**
 * Rest prompt
 * 休息提示
 */
public class RestDialog extends Dialog {

    /**
     * url
     */
    private String imageUrl = "";


    private int imageResId = -1;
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
     * Image and cancel buttons
     * 图片与取消按钮
     */
    private ImageView weiXinBn,cancelBn;
    /**
     * OnClickBottomListener
     */
    public OnClickBottomListener onClickBottomListener;
    /**
     * Context passed to the image loader in initView.
     */
    private Context mContext;

    public RestDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Stored for GlideLoadUtils, which needs a context to load the image.
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rest);
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    /**
     * Initialize click event
     * 初始化点击事件
     */
    private void initEvent() {
        // Only a long press on the image is handled; a plain tap has no listener here.
        weiXinBn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onExplainClick();
                }
                // Returning false reports the long press as not consumed, so the view still
                // handles the release as an ordinary tap.
                return false;
            }
        });
        cancelBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    // Closing is left to the listener; this handler does not call dismiss().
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
        cancelBn = findViewById(R.id.cancel_img);
        weiXinBn = findViewById(R.id.wei_xin_image);
        rootLL = findViewById(R.id.dialog_ll);

        //显示图片
        GlideLoadUtils.getInstance().glideLoad(mContext,imageUrl,weiXinBn);
    }

    /**
     * Click the listener
     * 点击监听器
     *
     * @param onClickBottomListener onClickBottomListener
     */
    public RestDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        // Read at event time, so it may be set before or after show().
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        // Returns nothing, so unlike setImageResId it cannot be chained.
        this.imageUrl = imageUrl;
    }

    /**
     * @return rootLL
     */
    public LinearLayout getRootLL() {
        return rootLL;
    }

    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }

    public ImageView getCancelBn() {
        return cancelBn;
    }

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

    public RestDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public RestDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public RestDialog setMsgAlgin(boolean center){
        msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnClickBottomListener {
        /**
         * 长按图片
         */
        void onExplainClick();
        /**
         * 点击取消按钮
         */
        void onCancelClick();
    }
}
