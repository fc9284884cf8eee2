/*
 * Lets a user change their password with three inputs for the old, new and repeated new password,
 * a commit button and a top bar with a back button. Tapping a row's surrounding layout focuses its
 * field and opens the soft keyboard shortly after. commit checks the fields in a fixed order and
 * stops at the first failure with a toast. It then sends the old and new password to
 * account/updatePassword and closes the screen when the server reports success with no result.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.CustomToast;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends AppCompatActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.origin_code_et)
    EditText originCodeEt;
    @BindView(R.id.new_code_et)
    EditText newCodeEt;
    @BindView(R.id.other_code_et)
    EditText otherCodeEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.origin_layout)
    LinearLayout originLayout;
    @BindView(R.id.new_layout)
    LinearLayout newLayout;
    @BindView(R.id.other_layout)
    LinearLayout otherLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);

        //将status bar设为透明
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        topbar.setTitle("修改密码");
        // The button view returned by addLeftImageButton gets the back click, which closes the
        // screen like the hardware back key.
        topbar.addLeftImageButton(R.mipmap.back, R.layout.activity_login_phone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });


        // Each row layout passes taps to openKeyboard for its own field, so a tap beside the
        // EditText still focuses it.
        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openKeyboard(originCodeEt);
            }
        });

        newLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openKeyboard(newCodeEt);
            }
        });
        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openKeyboard(otherCodeEt);
            }
        });

    }

    /**
     * Back closes the activity and consumes the event; every other key returns false without
     * reaching super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }

    /**
     * 手动拉起软键盘
     */
    public static void openKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested first so the field already has focus when the delayed task asks for
        // the keyboard.
        editText.requestFocus();
        // showSoftInput runs 100 ms later on the Timer's own thread; each call creates a new
        // Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 100);
    }


    /**
     * Validates the three fields and sends the change request; the result arrives later in the
     * callback.
     */
    public void commit(){

        // The checks run in this order: empty old, empty new, empty confirm, new shorter than 6,
        // mismatch. For example, new "12345" stops at the length check, and new "123456" with
        // confirm "123457" stops at the equality check.
        if (originCodeEt.getText().length()==0){
           CustomToast.showToast(QDApplication.getContext(),"请输入原始密码",2000);
           return;
        }else if (newCodeEt.getText().length()==0){
            CustomToast.showToast(QDApplication.getContext(),"请输入新密码",2000);
            return;
        }else if (otherCodeEt.getText().length()==0){
            CustomToast.showToast(QDApplication.getContext(),"请输入确认新密码",2000);
            return;
        }else if (newCodeEt.getText().length()<6){
            CustomToast.showToast(QDApplication.getContext(),"请输入6～12位字符密码",2000);
            return;
        }else if (!newCodeEt.getText().toString().equals(otherCodeEt.getText().toString())){
            CustomToast.showToast(QDApplication.getContext(),"确认新密码和新密码不一致",2000);
            return;
        }
        // Only the old and new passwords are sent; the confirmation is used only for the local
        // check.
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("oldPassword",originCodeEt.getText().toString());
        params.put("newPassword",newCodeEt.getText().toString());


        // getUid sends the params map to account/updatePassword.
        Call<JSONObject> call = ApiService.getInstance(this).getUid("account/updatePassword",params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());

                if (httpResult.isSuccess()){
                    // A success can still carry the wrong-old-password message; that case is
                    // checked first and keeps the screen open.
                    if (httpResult.getMsg().equals("原始密码输入错误")){
                        CustomToast.showToast(QDApplication.getContext(),"原始密码输入错误",2000);
                    }else if(httpResult.getResultStr()==null){
                        CustomToast.showToast(QDApplication.getContext(),"密码修改成功",2000);
                        finish();
                    }

                }else {
                    // Server-side failures show the server's message unchanged.
                    CustomToast.showToast(QDApplication.getContext(),httpResult.getMsg(),2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A failure of the call itself shows a general network error toast.
                CustomToast.showToast(QDApplication.getContext(),"网络错误，加载失败",2000);
            }
        });
    }
}
