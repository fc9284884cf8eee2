/*
 * A modal form dialog with two text inputs, a confirm text button and a close image, which passes
 * both taps to an OnClickBottomListener. On the first show(), onCreate inflates the layout, finds
 * the views and attaches the click handlers. The dialog itself never reads the inputs, so the
 * caller has to fetch them through getSchoolText and getHomeworkText. Neither tap closes the
 * dialog, so the listener must call dismiss(). Back still cancels it, since only outside touches
 * are blocked.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;

public class BandClassDialog extends Dialog {
    private TextView positiveBn;
    private ImageView cancelBn;
    private EditText schoolText;
    private EditText homeworkText;

    private String positive,city,country;
    private LinearLayout rootLL;
    private boolean msgCenter;
    private int imageResId = -1;
    private boolean showClose = false;
    public OnClickBottomListener onClickBottomListener;

    public BandClassDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_band_class);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the tap happens, so one set after show() is still
                // used; with no listener the tap is ignored.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();


                }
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

    /**
     * Empty, so the refreshView calls in onCreate and show() have no visible effect.
     */
    private void refreshView() {
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    /**
     * Until this runs during the first show(), every view getter returns null.
     */
    private void initView() {
        positiveBn = (TextView) findViewById(R.id.dui_text);
        cancelBn = (ImageView) findViewById(R.id.cancel_img);
        schoolText=(EditText)findViewById(R.id.school_edit_bg);
        homeworkText=(EditText)findViewById(R.id.homework_edit_bg);

        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
    }


    public interface OnClickBottomListener {
        //点击确定按钮事件
        public void onPositiveClick();

        //点击取消按钮事件
        public void onCancelClick();
    }

    public BandClassDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public LinearLayout getRootLL() {
        return rootLL;
    }

    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }

    public String getPositive() {
        return positive;
    }

    public BandClassDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public ImageView getCancelBn() {
        return cancelBn;
    }

    /**
     * Replacing this reference after the dialog is created does not move the click handler, which
     * stays on the view found in initView.
     */
    public void setCancelBn(ImageView cancelBn) {
        this.cancelBn = cancelBn;
    }



    public EditText getSchoolText() {
        return schoolText;
    }

    /**
     * This only changes what the getter returns; the view shown in the layout stays the same.
     */
    public void setSchoolText(EditText schoolText) {
        this.schoolText = schoolText;
    }

    public EditText getHomeworkText() {
        return homeworkText;
    }

    public void setHomeworkText(EditText homeworkText) {
        this.homeworkText = homeworkText;
    }

    public int getImageResId() {
        return imageResId;
    }

    public BandClassDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public BandClassDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public BandClassDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
