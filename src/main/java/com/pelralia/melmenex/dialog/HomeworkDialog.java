/*
 * Presents a modal form with school and homework text fields, a confirm text and a close image.
 * Taps are forwarded to the optional OnClickBottomListener. The dialog neither reads the fields
 * nor dismisses itself, so the caller reads them through getSchoolText and getHomeworkText and
 * decides when to close. The views are looked up in onCreate, so the view getters return null
 * until the dialog has been shown once.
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

/**
 * 上传作业时输入信息的dialog
 */
public class HomeworkDialog extends Dialog {
    private TextView positiveBn;
    private ImageView cancelBn;
    private EditText schoolText;
    private String positive;
    private String city;
    private String country;
    private LinearLayout rootLL;
    private EditText homeworkText;

    private int imageResId = -1;
    private boolean showClose = false;
    private boolean msgCenter;//是否居中


    public OnClickBottomListener onClickBottomListener;

    public HomeworkDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_homework);
        setCanceledOnTouchOutside(false);//点击外部不关闭
        // initView must come before initEvent, which attaches listeners to the views that initView
        // finds.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {            //事件监听（确定、关闭）
            @Override
            public void onClick(View v) {
                // Without a listener, tapping confirm does nothing, and the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        cancelBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close image does not dismiss by itself, so the listener must call dismiss to
                // close the dialog.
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
        // The confirm control is a TextView, so it is stored as a TextView, not a Button.
        positiveBn = findViewById(R.id.dui_text);
        cancelBn = findViewById(R.id.cancel_img);
        schoolText = findViewById(R.id.school_edit_bg);
        homeworkText = findViewById(R.id.homework_edit_bg);
        rootLL = findViewById(R.id.dialog_ll);
    }


    /**
     * Returns this, so it can be chained with the other setters before show.
     */
    public HomeworkDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * onPositiveClick comes from the confirm text, and onCancelClick comes from the close image.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onCancelClick();
    }

    /**
     * Null until onCreate has looked up the root layout.
     */
    public LinearLayout getRootLL() {
        return rootLL;
    }

    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }

    public String getPositive() {
        return positive;
    }

    public HomeworkDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public ImageView getCancelBn() {
        return cancelBn;
    }

    /**
     * A view set before the first show is overwritten by initView; one set afterwards gets no
     * click listener from initEvent.
     */
    public void setCancelBn(ImageView cancelBn) {
        this.cancelBn = cancelBn;
    }

    public EditText getSchoolText() {
        return schoolText;
    }

    /**
     * A field set before the first show is replaced by initView; one set afterwards is what
     * getSchoolText returns, instead of the field on screen.
     */
    public void setSchoolText(EditText schoolText) {
        this.schoolText = schoolText;
    }

    public EditText getHomeworkText() {
        return homeworkText;
    }

    /**
     * The same rule applies as for setSchoolText: the value is replaced if set before onCreate,
     * and it is not the visible field if set after.
     */
    public void setHomeworkText(EditText homeworkText) {
        this.homeworkText = homeworkText;
    }

    public int getImageResId() {
        return imageResId;
    }

    public HomeworkDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public HomeworkDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public HomeworkDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

}
