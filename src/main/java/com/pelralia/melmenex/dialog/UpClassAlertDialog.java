/*
 * Shows an upgrade-activity notice with its date range and content, and puts a random
 * multiplication question in front of a follow-up server request. onCreate fills the views from
 * the bean given to the constructor and wires three clickable views. The close button and the X
 * icon notify the optional UpClassCloseListener and dismiss. A correct answer dismisses this
 * dialog and calls showVerificationCodeDialog, which posts the bean's id and, on a successful
 * reply, opens UpClassVerificationCodeDialog with the parsed data.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.UpClassVerificationCodeBean;
import com.pelralia.melmenex.bean.VipGroupUpgradesInfoBean;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.view.CustomToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpClassAlertDialog extends Dialog {
    private Context context;
    private Button btnDismiss;
    private Button btnConfirm;
    private ImageView imgX;
    private TextView tvFormula;
    private EditText edtRes;
    /**
     * num1 and num2 are each drawn from 1 to 10 in onCreate, so the product the user must enter
     * ranges from 1 to 100.
     */
    private int num1;
    private int num2;
    private TextView tvTime;
    private TextView tvContent;
    /**
     * Supplies the time range, content and id. When it is null, onCreate returns right after
     * initView, so no click listener is ever set and the buttons do nothing.
     */
    private VipGroupUpgradesInfoBean vipGroupUpgradesInfoBean;
    /**
     * Optional; both close paths check it for null before calling it.
     */
    private UpClassCloseListener upClassCloseListener;

    public void setUpClassCloseListener(UpClassCloseListener listener) {
        this.upClassCloseListener = listener;
    }

    public interface UpClassCloseListener {
        void onCloseClick();
    }

    /**
     * The context is kept for toasts and for building the next dialog, because this dialog is
     * already dismissed when the server reply arrives.
     */
    public UpClassAlertDialog(Context context, VipGroupUpgradesInfoBean vipGroupUpgradesInfoBean) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.vipGroupUpgradesInfoBean = vipGroupUpgradesInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_class);
        initView();
        if (vipGroupUpgradesInfoBean == null) {
            Log.e("vipGroupUpgradesInfoBean", "vipGroupUpgradesInfoBean is null!");
            return;
        }
        // Each timestamp is reduced to month and day, and the two are joined with a hyphen into
        // one label.
        String startTime = formateDate(vipGroupUpgradesInfoBean.getStartTime());
        String endTime =  formateDate(vipGroupUpgradesInfoBean.getEndTime());
        tvTime.setText(startTime + "-" + endTime);
        tvContent.setText(vipGroupUpgradesInfoBean.getContent());
        Random random = new Random();
        // nextInt(10) yields 0 to 9, and adding 1 gives 1 to 10; for example, 7 and 8 display as
        // 7x8= and expect 56.
        num1 = random.nextInt(10) + 1;
        num2 = random.nextInt(10) + 1;
        // Kept as a final local so that the confirm listener compares against the product computed
        // for this showing.
        final int res = num1 * num2;
        tvFormula.setText(num1 + "x" + num2 + "=");

        // The dismiss button and the X icon behave the same way: notify the listener first, then
        // dismiss.
        btnDismiss.setOnClickListener(v -> {
            if (upClassCloseListener != null) {
                upClassCloseListener.onCloseClick();
            }
            dismiss();
        });
        imgX.setOnClickListener(v -> {
            if (upClassCloseListener != null) {
                upClassCloseListener.onCloseClick();
            }
            dismiss();
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("up_class_alert_dialog", String.valueOf(res));
                // The empty check runs first, so an empty field never reaches parseInt. An answer
                // too long for an int counts as wrong.
                boolean right = false;
                try {
                    right = !TextUtils.isEmpty(edtRes.getText()) && res == Integer.parseInt(edtRes.getText().toString());
                } catch (NumberFormatException ignored) {
                }
                // On success this dialog closes before the request starts, so nothing is on screen
                // until the reply opens the next dialog or shows a toast.
                if (right) {
                    dismiss();
                    showVerificationCodeDialog();
                } else {
                    CustomToast.showToast(context, "请回答问题，并输入正确答案！");
                }

            }
        });
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and re-formats it as month and day without leading
     * zeros, followed by 月 and 日. A string that fails to parse is rethrown as a RuntimeException.
     * A null input makes parse throw NullPointerException, which is printed, and the method then
     * returns null.
     */
    private String formateDate(String originalTimeStr) {
        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = inputSdf.parse(originalTimeStr);
            SimpleDateFormat outputSdf = new SimpleDateFormat("M月d日");
            return outputSdf.format(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initView() {
        btnDismiss = findViewById(R.id.btn_dismiss);
        btnConfirm = findViewById(R.id.btn_agree);
        imgX = findViewById(R.id.img_x);
        edtRes = findViewById(R.id.edt_enter);
        tvFormula = findViewById(R.id.tv_num);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
    }

    /**
     * Calls vipGroup/vipGroupUpgrades with the bean's id as userActivityId. On success, the
     * reply's data string is parsed into UpClassVerificationCodeBean and handed to the next
     * dialog.
     */
    private void showVerificationCodeDialog() {
        HashMap map = new HashMap<>();
        // Appending "" turns the id into a String value for the request map.
        map.put("userActivityId", vipGroupUpgradesInfoBean.getId() + "");
        Call<JSONObject> call = ApiService.getInstance(QDApplication.getContext()).getUid("vipGroup/vipGroupUpgrades", map);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                // HttpResult wraps the body. An unsuccessful result shows its message as a toast
                // instead of opening the next dialog.
                HttpResult result = new HttpResult(jsonObject);
                if (result.isSuccess()) {
                    String str = result.getDataStr();
                    UpClassVerificationCodeBean vipVerificationCodeBean = SQJSONUtils.parseObject(str, UpClassVerificationCodeBean.class);
                    UpClassVerificationCodeDialog upClassVerificationCodeDialog = new UpClassVerificationCodeDialog(context, vipVerificationCodeBean);
                    upClassVerificationCodeDialog.show();
                } else {
                    CustomToast.showToast(context, result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A transport failure only logs and shows a toast; nothing is retried here.
                Log.e("up_class_alert_dialog", "vipGroupUpgrades request failed", t);
                CustomToast.showToast(context, "网络请求失败，请稍后重试！");
            }
        });
    }
}
