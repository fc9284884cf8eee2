/*
 * A modal dialog that shows one message with colored segments and a relabeled action button, both
 * chosen by a type code, and passes its two taps to an OnClickBottomListener. The caller must set
 * type, content and schoolClass before the first show(), because show() runs onCreate, and
 * initView reads all three to build the text. These three setters return void, so they cannot be
 * chained. Neither tap closes the dialog; the listener has to call dismiss().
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;

public class CancelDialog extends Dialog {
    private TextView positiveBn;
    private ImageView cancelBn;
    private TextView contentText;
    private String positive, city, country;
    /**
     * Must not be null, because initView calls equals on it. "2" and "3" each color the content
     * differently; any other value leaves the layout's own text and button label unchanged.
     */
    private String type;
    private String schoolClass;
    private String content;
    private LinearLayout rootLL;
    private boolean msgCenter;
    private int imageResId = -1;
    private boolean showClose = false;
    public OnClickBottomListener onClickBottomListener;

    public CancelDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    // The listener is read when the tap happens, so it can be set after show();
                    // with no listener, the tap is ignored.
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

    private void refreshView() {
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        positiveBn = (TextView) findViewById(R.id.dui_text);
        cancelBn = (ImageView) findViewById(R.id.cancel_img);
        contentText =findViewById(R.id.content_text);
        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
        // All span bounds are fixed offsets or depend on schoolClass length, so content has to
        // follow a matching pattern. setSpan throws when a bound passes the end of content or a
        // start passes its end.
        if (type.equals("2")){
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#0091FF"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#373737"));
            // Spans exclude their end index, so character 6 gets no color. colorSpan1 covers index
            // 7 up to 9 plus the schoolClass length, which is the class name plus two characters.
            // With a 4-character class, 0–5 take colorSpan2, 7–12 take colorSpan1, and 13 to the
            // end take colorSpan2. In this case content needs at least 13 characters.
            spannableString.setSpan(colorSpan2, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan1, 7, 9+schoolClass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan2, 9+schoolClass.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
            // Each branch sets its own label on the positive button, so the label from the layout
            // shows only for other type values.
            positiveBn.setText("取消申请");
        }else if (type.equals("3")){
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#0091FF"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#373737"));
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#8C0000"));
            // The first two segments match type 2. colorSpan3 then runs from the end of the class
            // segment up to index 23, leaving index 23 uncolored, and colorSpan2 runs from 24 to
            // the end. With a 4-character class, 13–22 take colorSpan3 and 24 onward take
            // colorSpan2. Content needs at least 24 characters and schoolClass at most 14.
            spannableString.setSpan(colorSpan2, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan1, 7, 9+schoolClass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan3, 9+schoolClass.length(), 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan2, 24, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
            positiveBn.setText("重新申请");
        }
    }


    public interface OnClickBottomListener {
        //点击确定按钮事件
        public void onPositiveClick();

        //点击取消按钮事件
        public void onCancelClick();
    }

    public CancelDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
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

    public CancelDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public ImageView getCancelBn() {
        return cancelBn;
    }

    public void setCancelBn(ImageView cancelBn) {
        this.cancelBn = cancelBn;
    }



    public int getImageResId() {
        return imageResId;
    }

    public CancelDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public CancelDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public CancelDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSchoolClass() {
        return schoolClass;
    }

    public void setSchoolClass(String schoolClass) {
        this.schoolClass = schoolClass;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
