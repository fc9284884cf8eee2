/*
 * Shows a list of albums for the category named by the "title" extra of the intent. onCreate sets
 * the title and calls getData once. getData chooses a request by the title and, on success, fills
 * the RefreshListView through a new AlbumAdapter. On failure, getData hides the list, shows the
 * retry layout and sets a white background. The refresh image calls getData again only when the
 * network is available. Item taps are passed to the adapter together with the title.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.AlbumAdapter;
import com.pelralia.melmenex.bean.AlbumBean;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayBookActivity extends AppCompatActivity {
  /**
   * 返回按钮图像
   */
  @BindView(R.id.btn_back)
  ImageView backBtn;
  //标题
  @BindView(R.id.tv_title)
  TextView tvTitle;
  //列表内容
  @BindView(R.id.content)
  RefreshListView conList;
  //列表所在布局
  @BindView(R.id.pay_book_layout)
  LinearLayout payBookLayout;
  /**
   *标题
   */
  private String title;
  @BindView(R.id.book_bg)
  RelativeLayout bookBg;
  @BindView(R.id.article_layout)
  LinearLayout article_layout;
  //加载失败时显示的布局
  @BindView(R.id.item_layout)
  ConstraintLayout itemLayout;
  @BindView(R.id.refresh_image)
  ImageView refreshImage;
  /**
   * 专辑文章类的适配器
   */
  private AlbumAdapter albumAdapter;
  /**
   * 装属性的集合
   */
  private ArrayList<AlbumBean> dataList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_book);
    ButterKnife.bind(this);
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    Intent intent = getIntent();
    //通过intent传递值
    title = intent.getStringExtra("title");
    tvTitle.setText(title);
    //返回按钮
    backBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    //调用加载
    getData();
    //点击列表项
    conList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list can only hold items after a successful load, and that is also what sets
        // albumAdapter, so item taps reach an adapter that exists.
        albumAdapter.setSelectedId(position, title);
      }
    });

    refreshImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // When offline, no request is sent; the same failure layout that a failed request produces
        // is shown directly.
        if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
          getData();

        } else {
          itemLayout.setVisibility(View.VISIBLE);
          payBookLayout.setVisibility(View.INVISIBLE);
          bookBg.setBackgroundColor(Color.WHITE);
          CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
        }
      }
    });
  }

  //返回键直接关闭页面
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back closes the page and consumes the event; every other key returns false without being
    // passed to the superclass.
    if (keyCode == event.KEYCODE_BACK) {
      finish();
      //决定事件继续响应
      return true;
    }
    return false;
  }

  /**
   * 获取数据的方法
   *
   */
  public void getData() {
    // A new loading dialog is made on each call, and each callback below dismisses its own dialog.
    final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
    dialog.show();
    //创建存值的map集合
    HashMap<String, String> cookies = new HashMap<String, String>();
    // Only the "国学经典" branch sends this map; the "名著连载" branch sends the empty cookies map.
    HashMap<String, String> articleForm = new HashMap<String, String>();
    //articleForm参数为3
    articleForm.put("articleForm", "3");
    // The exact title string decides which request runs; both branches call the same endpoint and
    // differ only in the parameters sent.
    if (title.equals("名著连载")) {
      // 调用网络请求接口
      ApiService.getInstance(this).getUid("articleAlbum/getList", cookies).enqueue(new Callback<JSONObject>() {
        @Override
        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
          // Views are touched only while the page is still alive, because the response may arrive
          // after it has closed.
          if(!isFinishing()&&!isDestroyed()) {
            dialog.dismiss();
            HttpResult result = new HttpResult(response.body());
            //判断是否的有值成功
            if (result.isSuccess()) {
              itemLayout.setVisibility(View.INVISIBLE);
              payBookLayout.setVisibility(View.VISIBLE);
              // The tinted background marks the loaded state; the failure paths reset it to white.
              bookBg.setBackgroundColor(Color.parseColor("#F5FAFB"));
              dataList = (ArrayList<AlbumBean>) JSON.parseArray(result.getResultStr(), AlbumBean.class);
              // A new adapter replaces any earlier one, so a retry rebuilds the list from the new
              // data alone.
              albumAdapter = new AlbumAdapter(dataList, PayBookActivity.this);
              conList.setFocusable(false);
              conList.setAdapter(albumAdapter);
              albumAdapter.notifyDataSetChanged();
            } else {
              // 加载失败，显示刷新布局
              itemLayout.setVisibility(View.VISIBLE);
              payBookLayout.setVisibility(View.INVISIBLE);
              bookBg.setBackgroundColor(Color.WHITE);
              // On a server-side failure the toast shows the server's message instead of the
              // generic network-error text.
              CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
            }
          }
        }
        @Override
        public void onFailure(Call<JSONObject> call, Throwable t) {
          if (!isFinishing()&&!isDestroyed()) {
            dialog.dismiss();
            itemLayout.setVisibility(View.VISIBLE);
            payBookLayout.setVisibility(View.INVISIBLE);
            bookBg.setBackgroundColor(Color.WHITE);
            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
          }
        }
      });
    } else if (title.equals("国学经典")) {
      // The parameters put in articleForm above are sent only on this branch.
      ApiService.getInstance(this).getUid("articleAlbum/getList", articleForm).enqueue(new Callback<JSONObject>() {
        @Override
        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
          // Like the branch above, this callback checks whether the page has closed
          // before touching views.
          if (isFinishing() || isDestroyed()) {
            return;
          }
          dialog.dismiss();
          HttpResult result = new HttpResult(response.body());
          if (result.isSuccess()) {
            itemLayout.setVisibility(View.INVISIBLE);
            payBookLayout.setVisibility(View.VISIBLE);
            bookBg.setBackgroundColor(Color.parseColor("#F5FAFB"));
            dataList = (ArrayList<AlbumBean>) JSON.parseArray(result.getResultStr(), AlbumBean.class);
            albumAdapter = new AlbumAdapter(dataList, PayBookActivity.this);
            conList.setFocusable(false);
            conList.setAdapter(albumAdapter);
            albumAdapter.notifyDataSetChanged();

          } else {
            itemLayout.setVisibility(View.VISIBLE);
            payBookLayout.setVisibility(View.INVISIBLE);
            bookBg.setBackgroundColor(Color.WHITE);
            CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
          }
        }

        @Override
        public void onFailure(Call<JSONObject> call, Throwable t) {
          // Returns early without dismissing the dialog or touching views once the page is
          // closing.
          if (isFinishing() || isDestroyed()) {
            return;
          }
          dialog.dismiss();
          //请求失败，显示刷新布局
          itemLayout.setVisibility(View.VISIBLE);
          payBookLayout.setVisibility(View.INVISIBLE);
          bookBg.setBackgroundColor(Color.WHITE);
          CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
        }
      });
    }
  }
}
