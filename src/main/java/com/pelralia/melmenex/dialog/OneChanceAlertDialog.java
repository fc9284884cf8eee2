/*
 * Shows a fixed prompt with three buttons that only forward to OnClickBottomListener. The close
 * and think-again buttons both report onCancelClick, and the get-class button reports
 * onLessonClick. None of the buttons dismisses the dialog, so the listener decides whether it
 * closes. The show and dismiss overrides only delegate to Dialog.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelralia.melmenex.R;

public class OneChanceAlertDialog extends Dialog {

    public OnClickBottomListener onClickBottomListener;
    private Button closeBtn;
    private Button thinkAgainBtn;
    private Button getClassBtn;
    private RelativeLayout rootLL;


    public OneChanceAlertDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_chance);
        // A touch outside does not close the dialog, so it normally closes only when a button's
        // callback dismisses it.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener is set, all three buttons do nothing.
                if (onClickBottomListener != null)
                    onClickBottomListener.onCancelClick();
            }
        });
        thinkAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same callback the close button uses, so the listener cannot tell the
                // two buttons apart.
                if (onClickBottomListener != null)
                    onClickBottomListener.onCancelClick();
            }
        });

        getClassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null)
                    onClickBottomListener.onLessonClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        rootLL = (RelativeLayout) findViewById(R.id.dialog_ll);
        getClassBtn = (Button) findViewById(R.id.get_class_btn);
        thinkAgainBtn = (Button) findViewById(R.id.think_again_btn);
        closeBtn = (Button) findViewById(R.id.close_btn);
    }

    public OneChanceAlertDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnClickBottomListener {
        /**
         * 点击positive按钮的事件
         */
        void onLessonClick();

        /**
         * 点击negtive按钮的事件
         */
        void onCancelClick();
    }


}
