/*
 * Shows a confirm dialog that guards one of its two buttons behind a small random arithmetic
 * question. Every show() calls refreshView, which applies the configured texts, draws a new
 * question into caTv and stores its answer in valResult. The guarded button, chosen by
 * calculateOnRight, runs calculateResult and fires its own callback only when the typed answer
 * matches. The other button fires its callback directly, and the close button only dismisses.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.CustomToast;

import java.util.Random;

public class JisuanDialog extends Dialog {


    private TextView titleTv;
    private Button leftBtn;
    private Button rightBtn;
    private Button closeBtn;
    private TextView messageTv;
    private View rootLL;

    /**
     * -1 means no custom background. Any other value is applied on show as the root view's
     * background resource.
     */
    private int imageResId=-1;

    private String message;
    private String title;
    private String rightBtnText;
    private String leftBtnText;
    private boolean showClose=false;

    private boolean msgCenter;
    private boolean simpleCalculate;
    
    public OnClickBottomListener onClickBottomListener;


    private TextView caTv;
    private EditText valEt;
    private boolean calculateOnRight;
    /**
     * Expected answer of the question now on screen. It is replaced on every show, while the input
     * field is not cleared, so leftover text is checked against the new question.
     */
    private int valResult;

    public interface OnClickBottomListener{
        /**
         * 点击确定按钮事件
         */
        void onRightClick();

        /**
         * 点击取消按钮事件
         */
        void onLeftClick();

    }

    public JisuanDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jisuan);
        //点击外部不取消弹框
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent(){
        //为按钮绑定点击事件监听器
        rightBtn.setOnClickListener((view)->{
            if (onClickBottomListener!=null) {
                if (calculateOnRight) {
                    calculateResult();
                } else {
                    onClickBottomListener.onRightClick();
                }
            }
        });

        // Mirror of the right button: it is guarded when calculateOnRight is false, and then
        // onLeftClick fires only after a correct answer.
        leftBtn.setOnClickListener((view)->{
            if(onClickBottomListener!=null){
                if (!calculateOnRight) {
                    calculateResult();
                } else {
                    onClickBottomListener.onLeftClick();
                }
            }
        });

        closeBtn.setOnClickListener((view)->{
            dismiss();
        });
    }

    /**
     * Empty input is ignored. Text that does not parse as an int, like a wrong number, shows a
     * toast and keeps the dialog open.
     */
    private void calculateResult() {
        if (valEt.getText().toString().length() > 0) {
            try {
                // A leading minus sign parses, which matters because subtraction questions can
                // have negative answers, e.g. 1 x 2 - 7 = -5.
                if (Integer.parseInt(valEt.getText().toString()) == valResult) {
                    // A correct answer fires the guarded button's own callback. The dialog stays
                    // open unless that callback dismisses it.
                    if (calculateOnRight) {
                        onClickBottomListener.onRightClick();
                    } else {
                        onClickBottomListener.onLeftClick();
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "结果错误");
                }
            } catch (Exception e) {
                CustomToast.showToast(QDApplication.getContext(), "结果错误");
            }
        }
    }

    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
            // Gravity is only ever set to centered and never reset, so turning msgCenter off after
            // a centered show keeps it centered.
            if (msgCenter) {
                messageTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
        }

        if (!TextUtils.isEmpty(rightBtnText)) {
            rightBtn.setText(rightBtnText);
        } else {
            // Falls back to fixed default labels when no text was set.
            rightBtn.setText("确定");
        }

        if (!TextUtils.isEmpty(leftBtnText)) {
            leftBtn.setText(leftBtnText);
        } else {
            leftBtn.setText("取消");
        }

        if(imageResId != -1){
            rootLL.setBackgroundResource(imageResId);
        }

        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }

        // signVal picks addition (0) or subtraction (1), and nextInt(10) + 1 gives operands from 1
        // to 10.
        Random random = new Random();
        int signVal = random.nextInt(2);
        String firstSign;
        if (signVal == 0) {
            firstSign = "+";
        } else {
            firstSign = "-";
        }
        int val1 = random.nextInt(10) + 1;
        int val2 = random.nextInt(10) + 1;
        int val3 = random.nextInt(10) + 1;
        // Simple mode shifts both factors down to 0..9 and asks only for a product. E.g. 3 and 4
        // give "3 x 4 = " with answer 12, so answers range from 0 to 81.
        if (simpleCalculate) {
            val1 = val1 - 1;
            val2 = val2 - 1;
            valResult = val1 * val2;
            caTv.setText(String.format("%s x %s = ", val1, val2));
        } else {
            // Full mode computes val1 * val2 plus or minus val3 with normal precedence. E.g. 2, 3,
            // 7 with '-' gives "2 x 3 - 7 = " and answer -1; answers range from -9 to 110.
            if (signVal == 0) {
                valResult = val1 * val2 + val3;
            } else {
                valResult = val1 * val2 - val3;
            }

            caTv.setText(String.format("%s x %s %s %s = ", val1, val2, firstSign, val3));
        }
    }

    /**
     * super.show() comes first because on first display it creates the dialog and runs onCreate,
     * which finds the views refreshView writes to.
     */
    public void show() {
        super.show();
        refreshView();
    }

    private void initView(){
        leftBtn = (Button)findViewById(R.id.left_btn);
        rightBtn = (Button)findViewById(R.id.right_btn);
        closeBtn = findViewById(R.id.close_btn);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        caTv = findViewById(R.id.ca_tv);
        valEt = findViewById(R.id.val_et);
        rootLL = findViewById(R.id.dialog_ll);
    }

    public JisuanDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener){
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public JisuanDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public JisuanDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getRightBtnText() {
        return rightBtnText;
    }

    public JisuanDialog setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public String getLeftBtnText() {
        return leftBtnText;
    }

    public JisuanDialog setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }

    public JisuanDialog setSimpleCalculate(boolean simpleCalculate) {
        this.simpleCalculate = simpleCalculate;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public JisuanDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public JisuanDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public JisuanDialog setMsgAlgin (boolean msgAlgin) {
        this.msgCenter = msgAlgin;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public JisuanDialog setCalculateOnRight(boolean calculateOnRight) {
        this.calculateOnRight = calculateOnRight;
        return this;
    }
}
