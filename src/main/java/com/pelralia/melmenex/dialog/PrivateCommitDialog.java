/*
 * Inflates a two-button layout in onCreate and forwards each press to the listener in the public
 * field, which is read at click time. Neither button closes the dialog, so the listener
 * implementation has to dismiss it.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelralia.melmenex.R;

/**
 * 隐私政策二次确认dialog：用户在 PrivateDialog 中不同意时弹出
 */
public class PrivateCommitDialog extends Dialog {

    private Button positiveBn, negtiveBn;
    public OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        /**
         * 返回查看协议
         */
        void onPositiveClick();

        /**
         * 仍不同意，退出
         */
        void onNegtiveClick();
    }

    public PrivateCommitDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private_commit);
        // Touches outside are ignored, but the back key still cancels, because setCancelable is
        // left at Dialog's default of true.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, both buttons do nothing and the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void initView() {
        // These lookups must run after setContentView in onCreate; before that they would return
        // null.
        negtiveBn = (Button) findViewById(R.id.negtive);
        positiveBn = (Button) findViewById(R.id.positive);
    }

    public PrivateCommitDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
