/*
 * Lists the accounts bound to the current user and creates new bind codes. onResume calls
 * getAccount each time the page is shown. getAccount loads the bind list, drops accounts whose
 * bind status is "2", and either fills the ListView or shows the placeholder image. Tapping the
 * bind image calls createCode, which requests a new code and hands it to showNewDialog. That
 * dialog is a full-screen popup where the code can be copied to the clipboard. dataList, adapter
 * and popWindow hold the latest list and popup between these calls.
 */
package com.pelralia.melmenex.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.ListItemAdapter;
import com.pelralia.melmenex.bean.AccountBean;
import com.pelralia.melmenex.bean.UserParentsBindBean;
import com.pelralia.melmenex.bean.UserParentsBindListBean;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParentBindActivity extends AppCompatActivity {
  //返回按钮
  @BindView(R.id.btn_back)
  ImageView backBtn;
  //创建口令
  @BindView(R.id.bind_image)
  ImageView bindImage;
  //列表
  @BindView(R.id.lv_account)
  ListView lvAccount;
  //无数据时的占位图
  @BindView(R.id.place_image)
  ImageView placeImage;
  //口令弹窗
  public PopupWindow popWindow;
  //适配器
  public ListItemAdapter adapter;
  //绑定列表数据
  public UserParentsBindListBean userParentsBindListBean;
  //列表显示的账号集合
  public ArrayList<AccountBean> dataList = new ArrayList<>();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_parent_bind);
    // Binding has to follow setContentView, because the view lookups search the content that has
    // just been set.
    ButterKnife.bind(this);
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    //监听事件
    backBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    //获取绑定口令
    bindImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The analytics event is logged on every tap, before the request and whether or not it
        // succeeds.
        MobclickAgent.onEvent(ParentBindActivity.this, "Click_GetCode");
        createCode();
      }
    });


  }


  //每次回到页面时刷新列表
  @Override
  protected void onResume() {
    // onResume also runs right after onCreate, so this one call handles both the first load and
    // the reload after returning from another page.
    super.onResume();
    //调用加载，网络请求
    getAccount();
  }

  /**
   * 获取该用户下的绑定列表
   */
  public void getAccount() {
    //创建加载框
    final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
    dialog.show();
    // The map is sent empty; no extra fields are added for this request.
    HashMap<String, String> cookies = new HashMap<>();
    ApiService.getInstance(this).getUid("userParentsBind/list", cookies).enqueue(new Callback<JSONObject>() {
      @Override
      public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        // The loading dialog is dismissed first, so it closes on the success path and the error
        // path alike.
        dialog.dismiss();
        HttpResult result = new HttpResult(response.body());
        if(result.isSuccess()) {
          userParentsBindListBean = JSON.parseObject(result.getResultStr(), UserParentsBindListBean.class);
          // If parsing yields null, the views and dataList keep whatever the previous load left in
          // them.
          if (userParentsBindListBean!=null) {
            placeImage.setVisibility(View.INVISIBLE);
            lvAccount.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated onResume loads from appending duplicate rows.
            dataList.clear();
            ArrayList<AccountBean> accountBeans = new ArrayList<>();
            accountBeans.addAll(userParentsBindListBean.getUserParentsBindList());

            //过滤掉绑定状态为"2"的账号
            for (int i =0;i<accountBeans.size();i++) {
              // Example: accounts with statuses "1", "2", "0" leave two rows, for the "1" and "0"
              // accounts.
              if(!accountBeans.get(i).getBindStatus().equals("2")) {
                dataList.add(accountBeans.get(i));
              }
            }
            // The placeholder is shown both when the server list is empty and when every account
            // was filtered out.
            if (dataList.isEmpty()) {
              placeImage.setVisibility(View.VISIBLE);
              lvAccount.setVisibility(View.INVISIBLE);
            }
            // A new adapter is built on each load instead of notifying the old one, so the adapter
            // field always points at the latest list.
            adapter =  new ListItemAdapter(dataList, ParentBindActivity.this);
            lvAccount.setAdapter(adapter);
          }
        } else {
          CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
        }
      }
      @Override
      public void onFailure(Call<JSONObject> call, Throwable t) {
        dialog.dismiss();
        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
      }
    });
  }

  /**
   * 创建一个口令
   * 获得口令
   */
  public void createCode() {
    HashMap<String, String> cookies = new HashMap<>();
    ApiService.getInstance(this).getUid("userParentsBind/add", cookies).enqueue(new Callback<JSONObject>() {
      @Override
      public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        // Unlike getAccount, no loading dialog is shown, and this callback does no page-state
        // check itself; showNewDialog does that check.
        HttpResult result = new HttpResult(response.body());
        if(result.isSuccess()) {
          UserParentsBindBean userParentsBindListBean = JSON.parseObject(result.getResultStr(), UserParentsBindBean.class);
         showNewDialog(userParentsBindListBean.getUserParentsBind().getBindCode());
        } else {
          CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
        }
      }
      @Override
      public void onFailure(Call<JSONObject> call, Throwable t) {
        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
      }
    });
  }

  /**
   * 弹出显示口令的窗口，可复制口令
   * @param code 口令
   */
  public void showNewDialog(final String code) {
      // The response can arrive after the page has closed, and a popup cannot be shown on a
      // finishing or destroyed activity, so nothing is shown then.
      if(!isFinishing()&&!isDestroyed()) {
        //布局填充器，
        View convertView = LayoutInflater.from(this).inflate(R.layout.item_bind, null, false);
        convertView.measure(0, 0);
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable so it
        // takes input while shown.
        final PopupWindow window = new PopupWindow(convertView, -1, -1, true);

        ((TextView) convertView.findViewById(R.id.copy_text)).setText(code);

        convertView.findViewById(R.id.copy_image).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // window is the popup that holds this view, so each popup dismisses itself.
            window.dismiss();
            // The popup is closed before the copy, and the code passed into this method is what
            // lands on the clipboard.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", code);
            clipboard.setPrimaryClip(clip);
            CustomToast.showToast(QDApplication.getContext(), "复制成功", 2000);
          }
        });
        convertView.findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            window.dismiss();
          }
        });
        // Only the most recent popup is kept in the field; an earlier popup still on screen is
        // reachable only through its own close buttons.
        popWindow = window;
        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {

          @Override
          public boolean onTouch(View v, MotionEvent event) {
            // Returning false does not consume the touch, so the popup handles it in the normal
            // way.
            return false;
          }
        });
        //半透明背景
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
        //设置全屏
        popWindow.setClippingEnabled(false);
        //从底部弹出
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
      }
  }
}
