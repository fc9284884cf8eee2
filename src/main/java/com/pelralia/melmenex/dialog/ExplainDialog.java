package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelralia.melmenex.R;

/**
 * Shows an explanation dialog whose two images forward taps to an OnClickBottomListener: the
 * explain image calls onExplainClick and the cancel image calls onCancelClick. Neither tap
 * dismisses the dialog itself. Chainable setters store an image resource id, a close flag and an
 * alignment flag.
 */
public class ExplainDialog extends Dialog {

    private LinearLayout rootLL;
    private ImageView cancelBn;
    private ImageView explainBn;
    private int imageResId = -1;
    private boolean showClose = false;
    private boolean msgCenter;
    public OnClickBottomListener onClickBottomListener;


    /**
     * Views are null until onCreate finds them, so the view getters return null before the dialog
     * is created.
     */
    public ExplainDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_explain);
        setCanceledOnTouchOutside(false);
        initView();
        // refreshView runs once in onCreate and again after every show.
        refreshView();
        initEvent();
    }

    private void initEvent() {
        explainBn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (onClickBottomListener != null) onClickBottomListener.onExplainClick();
            }
        });

        cancelBn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (onClickBottomListener != null) onClickBottomListener.onCancelClick();
            }
        });
    }

    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        cancelBn = (ImageView) findViewById(R.id.cancel_img);
        explainBn = (ImageView) findViewById(R.id.explain_Image);
        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
    }


    private void refreshView() {

    }


    public ExplainDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public LinearLayout getRootLL() {
        return rootLL;
    }

    /**
     * Only swaps the reference held here; the click listeners stay on the views found in initView.
     */
    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }

    public ImageView getCancelBn() {
        return cancelBn;
    }

    public void setCancelBn(ImageView cancelBn) {
        this.cancelBn = cancelBn;
    }

    public ImageView getExplainBn() {
        return explainBn;
    }

    public void setExplainBn(ImageView explainBn) {
        this.explainBn = explainBn;
    }

    public int getImageResId() {
        return imageResId;
    }

    /**
     * Returns this for chaining; the default of -1 is kept until this is called.
     */
    public ExplainDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public ExplainDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /**
     * Stores the flag in msgCenter and returns this for chaining.
     */
    public ExplainDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnClickBottomListener {

        void onExplainClick();

        /**
         * 取消
         */
        void onCancelClick();

    }
}
