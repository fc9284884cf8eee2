/*
 * Shows a fixed rules text under a QMUI top bar. The top bar's back button and the hardware back
 * key both finish the activity.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.R;

public class RuleActivity extends AppCompatActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.rule_text)
    TextView ruleText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        // Binding must follow setContentView, so that topbar and ruleText are found in the
        // inflated layout.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        topbar.setTitle("规则");
        // addLeftImageButton returns the created button, and the click listener is chained onto it
        // to close the screen.
        topbar.addLeftImageButton(R.mipmap.back,R.layout.activity_rule)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The text is built in code, with three line breaks between sections and one between each
        // heading and its answer.
        ruleText.setText("目前设置了20张奖状，涉及了「倒霉狗神气猫系列」、「欢乐一家人系列」、「国学名著系列」等，期待你来解锁。"+"\n"+"\n"+"\n"+"怎样获得荣誉奖状？"+"\n"+"完成每个等级任务，当达到一定等级后即可获得对应的奖状称号。"+"\n"+"\n"+"\n"+
        "老用户和新用户有什么区别？"+"\n"+"每个等级都要指定的任务，为了促进新老用户快乐阅读，该功能上线前阅读的绘本都不会计入任务中，从新版本上线后开始计算；");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed with true after finishing; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return false;
        }
    }
}
