/*
 * Presents a dialog with a title, a scrollable message, two buttons and two tappable text links.
 * Text set through the chained setters is held in fields and copied into the views in show(),
 * after the superclass has created the content; a null field leaves the layout's own text. Button
 * taps go to OnClickBottomListener and link taps to two View.OnClickListener callbacks. None of
 * these taps dismisses the dialog itself.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;

/**
 * 自定义dialog
 */
public class PrivateDialog extends Dialog {

    private TextView messageTv, titleTv, privateTv, protocolTv;
    private LinearLayout rootLL;
    private Button positiveBn, negtiveBn;
    public OnClickBottomListener onClickBottomListener;
    private boolean msgCenter;
    /**
     * Held until show(), which copies each non-null value into its view.
     */
    private String title, message, positive, negtive;
    /**
     * Callbacks for the two text links; each is skipped while null.
     */
    private View.OnClickListener privateClick, protocolClick;

    public interface OnClickBottomListener {
        /**
         * 确定
         */
        void onPositiveClick();

        /**
         * 取消
         */
        void onNegtiveClick();

    }

    public PrivateDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        privateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (privateClick != null) {
                    // The callback receives null instead of the tapped TextView, so it must not
                    // rely on its argument.
                    privateClick.onClick(null);
                }
            }
        });

        protocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (protocolClick != null) {
                    protocolClick.onClick(null);
                }
            }
        });
    }

    private void initView() {
        negtiveBn = (Button) findViewById(R.id.negtive);
        positiveBn = (Button) findViewById(R.id.positive);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        privateTv = (TextView) findViewById(R.id.private_tv);
        protocolTv = (TextView) findViewById(R.id.protocol_tv);
        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
        // Lets a long message scroll inside its TextView.
        messageTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public PrivateDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public PrivateDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog setPrivateClick(View.OnClickListener click) {
        this.privateClick = click;
        return this;
    }

    public PrivateDialog setProtocolClick(View.OnClickListener click) {
        this.protocolClick = click;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so the window
     * title is not set; the text goes to titleTv on show.
     */
    public PrivateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public PrivateDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public PrivateDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public PrivateDialog setMsgAlgin(boolean b) {
        msgCenter = b;
        return this;
    }

    @Override
    public void show() {
        // super.show() runs first because, on the first show, it triggers onCreate, which finds
        // the views; before that the view fields are still null.
        super.show();
        // Each null check keeps the text already in the layout for values never set.
        if (title != null) {
            titleTv.setText(title);
        }
        if (message != null) {
            messageTv.setText(message);
        }
        if (positive != null) {
            positiveBn.setText(positive);
        }
        if (negtive != null) {
            negtiveBn.setText(negtive);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
