/*
 * Shows the installed app version and asks the server whether a newer one exists, turning the
 * update button on only when the server's first entry is newer. onCreate binds the views, sets the
 * status bar style, wires the back and update clicks, fills the version label and then calls
 * getUpdate. getUpdate posts the platform and brand as JSON, parses the result into VersionBean
 * entries, stores the first one under the key updateBean, and sets updateText's look and enabled
 * state from a version comparison.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.lfutils.LUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.VersionBean;
import com.pelralia.melmenex.utils.MarketUtil;
import com.pelralia.melmenex.utils.VersionUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateActivity extends AppCompatActivity {


    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.current_version_text)
    TextView currentVersionText;
    /**
     * Acts as the update button; only the server response in getUpdate changes its background,
     * text and enabled state.
     */
    @BindView(R.id.update_text)
    TextView updateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Must come after setContentView so the three fields find their views; the listeners and
        // getUpdate below use them.
        ButterKnife.bind(this);

        //将status bar设为透明
        QMUIStatusBarHelper.translucent(this);
        // Light mode pairs the translucent bar with dark status bar icons.
        QMUIStatusBarHelper.setStatusBarLightMode(this);


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click reaches this only while updateText is enabled, which getUpdate controls.
                MarketUtil.gotoMarket(UpdateActivity.this);
            }
        });

        // The version from LUtils gets a "v" prefix, so 1.2.0 is shown as v1.2.0.
        currentVersionText.setText(String.format("当前版本：v%s", LUtils.GetVersion(UpdateActivity.this)));

        // Runs after the label is filled; the request only ever changes updateText.
        getUpdate();
    }


    /**
     * Asks the server for update info without blocking; the view changes happen inside the
     * callback.
     */
    public void getUpdate(){

        final JSONObject callJsonObject = new JSONObject();

        callJsonObject.put("platform","android");
        callJsonObject.put("brand",MarketUtil.getUpdateBrand());

        // The JSON object is sent as a string body to config/appUpdateInfo.
        Call<JSONObject> call = ApiService.getInstance(this).jsonCookiePost("config/appUpdateInfo",callJsonObject.toString());
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                // When isSuccess is false nothing changes and updateText keeps the state from the
                // layout.
                if (httpResult.isSuccess()) {
                    // The result string is read as a JSON array of VersionBean, and only index 0
                    // is used below.
                    List<VersionBean> list = JSON.parseArray(httpResult.getResultStr(), VersionBean.class);

                    // An empty list shows the idle state: the update_wu background, no text and
                    // clicks turned off.
                    if (list.isEmpty()){
                        updateText.setBackgroundResource(R.drawable.update_wu);
                        updateText.setText("");
                        updateText.setEnabled(false);
                    }else {
                        VersionBean versionBean = list.get(0);

                        // A null first entry ends the handler before anything is stored, leaving
                        // updateText as it was.
                        if (versionBean==null){
                            return;
                        }

                        // The entry is saved under updateBean whether or not it is newer.
                        SPUtil.setBean(UpdateActivity.this,"updateBean",versionBean);
                        // Only a result of exactly 1 enables the button; for example, server 1.3.0
                        // against installed 1.2.0 gives the text with v1.3.0, while 0, -1 or any
                        // other value takes the disabled branch.
                        if (VersionUtil.compareVersion(versionBean.getAppVersion(),LUtils.GetVersion(UpdateActivity.this)) == 1){
                            updateText.setBackgroundResource(R.drawable.update_blue_btn);
                            updateText.setText(String.format("点击升级最新版本v%s",versionBean.getAppVersion()));
                            updateText.setEnabled(true);
                        }else {
                            updateText.setBackgroundResource(R.drawable.update_wu);
                            updateText.setText("");
                            updateText.setEnabled(false);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
