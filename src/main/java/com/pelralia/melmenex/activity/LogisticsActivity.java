/*
 * Shows shipment tracking for up to two orders, passed in as the orderId and readOrderId intent
 * extras, with a two-tab switch shown only when both are present. onCreate reads the ids, then
 * initTitleBar, initView (which picks the starting tab) and loadData run in that order, because
 * loadData queries whichever order mCurrentTab selects. Each tab's parsed result is cached in
 * mCatData or mDogData, so switching back to a loaded tab renders from memory instead of
 * requesting again. setLogisticsInfo fills the header views and setRv replaces the route list
 * adapter.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.LogisticsAdapter;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.LogisticsBean;
import com.pelralia.melmenex.bean.LogisticsData;
import com.pelralia.melmenex.view.CustomToast;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogisticsActivity extends SqBaseActivity {

  @BindView(R.id.rvLogistics)
  RecyclerView rvLogistics;
  @BindView(R.id.iv_back)
  ImageView vBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_start)
  TextView tvStart;
  @BindView(R.id.tv_end)
  TextView tvEnd;
  @BindView(R.id.tv_express_number)
  TextView tvExpressNumber;
  @BindView(R.id.tv_copy)
  TextView tvCopy;
  @BindView(R.id.ll_tab)
  View llTab;
  @BindView(R.id.tv_cat_tab)
  TextView tvCatTab;
  @BindView(R.id.tv_vip_tab)
  TextView tvVipTab;

  private String mDogOrderId;
  private String mCatOrderId;
  /**
   * The tab constants double as indexes into the tab view array in setTabData, so TAB_CAT must
   * stay 0 and TAB_DOG 1.
   */
  private static final int TAB_CAT = 0;
  private static final int TAB_DOG = 1;
  private int mCurrentTab = TAB_CAT;
  /**
   * Null until that tab's request succeeds; clickTab uses null to decide whether to load.
   */
  private LogisticsData mCatData;
  private LogisticsData mDogData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_logistics);
    ButterKnife.bind(this);
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    String orderId = getIntent().getStringExtra("orderId");
    String catId = getIntent().getStringExtra("readOrderId");
    mDogOrderId = orderId;
    mCatOrderId = catId;
    initTitleBar();
    initView();
    loadData();
  }

  private void initView() {
    String dogTime = getIntent().getStringExtra("orderUpdateTime");
    String catTime = getIntent().getStringExtra("readOrderUpdateTime");
    // With both order ids and both update times present, compareDate decides: a result of zero or
    // less starts on the cat tab, anything above starts on the dog tab. With only the dog order id
    // the dog tab is used; otherwise the default cat tab stays.
    if (showTab() && !TextUtils.isEmpty(dogTime) && !TextUtils.isEmpty(catTime)) {
      mCurrentTab = TimeUtil.compareDate(dogTime, catTime) <= 0 ? TAB_CAT : TAB_DOG;
    } else if (!TextUtils.isEmpty(mDogOrderId)) {
      mCurrentTab = TAB_DOG;
    }
    setTabData(mCurrentTab);
    llTab.setVisibility(showTab() ? View.VISIBLE : View.GONE);
    tvCatTab.setOnClickListener(onTabListener);
    tvVipTab.setOnClickListener(onTabListener);
  }

  private void initTitleBar() {
    vBack.setOnClickListener(v -> finish());
    vBack.setImageResource(R.mipmap.back_white);
    tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
    // The title follows the same ids: both present gives the tracking title, only orderId gives
    // the member gift title, and anything else gives the remaining title.
    String text = showTab() ? "物流查询" : (!TextUtils.isEmpty(mDogOrderId) ? "会员礼物" : "神气猫礼物");
    tvTitle.setText(text);
  }

  private boolean showTab() {
    return !TextUtils.isEmpty(mDogOrderId) && !TextUtils.isEmpty(mCatOrderId);
  }

  private View.OnClickListener onTabListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.tv_cat_tab:
          clickTab(TAB_CAT);
          break;
        case R.id.tv_vip_tab:
          clickTab(TAB_DOG);
          break;
        default:
          break;
      }
    }
  };

  private void clickTab(int tab) {
    // Tapping the tab already shown does nothing, so no duplicate request is sent.
    if (mCurrentTab == tab) {
      return;
    }
    setTabData(tab);
    // mCurrentTab must be updated before loadData, because loadData reads it to choose the
    // tracking number.
    mCurrentTab = tab;
    if (tab == TAB_CAT) {
      if (mCatData == null) {
        loadData();
      } else {
        setLogisticsInfo(mCatData);
      }
    } else {
      if (mDogData == null) {
        loadData();
      } else {
        setLogisticsInfo(mDogData);
      }
    }
  }

  private void setTabData(int tab) {
    TextView[] tabs = new TextView[]{tvCatTab, tvVipTab};
    for (TextView tabView : tabs) {
      tabView.setTextColor(ContextCompat.getColor(this, R.color.color_999));
      tabView.setBackgroundResource(R.drawable.shape_transparent);
    }
    // Example: tab 1 restyles tvVipTab as selected after both tabs were first reset to the grey,
    // transparent style.
    tabs[tab].setTextColor(ContextCompat.getColor(this, R.color.white));
    tabs[tab].setBackgroundResource(R.drawable.gradient_32c5ff_to_005ef7_corner20);
  }

  private void loadData() {
    showLoading();
    HashMap<String, String> params = new HashMap<>();
    // The tab is captured when the request starts: if the user switches tabs before the response
    // arrives, the result still goes into the cache of the tab that asked, but it is drawn only if
    // that tab is still selected.
    final int tab = mCurrentTab;
    params.put("trackingNumber", tab == TAB_CAT ? mCatOrderId : mDogOrderId);
    ApiService.getInstance(QDApplication.getContext())
        .getUid("shunfeng/searchRoutes", params)
        .enqueue(new Callback<JSONObject>() {
          @Override
          public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            dismissLoading();
            HttpResult result = new HttpResult(response.body());
            if (result.isSuccess()) {
              if (tab == TAB_CAT) {
                mCatData = JSON.parseObject(result.getResultStr(), LogisticsData.class);
              } else {
                mDogData = JSON.parseObject(result.getResultStr(), LogisticsData.class);
              }
              if (tab == mCurrentTab) {
                setLogisticsInfo(tab == TAB_CAT ? mCatData : mDogData);
              }
            } else {
              // With no message from the server, a fixed network-error text is shown instead.
              String msg = result.getMsg();
              CustomToast.showToast(QDApplication.getContext(),
                  msg == null ? "网络错误，加载失败" : msg);
            }
          }

          @Override
          public void onFailure(Call<JSONObject> call, Throwable t) {
            dismissLoading();
            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败");
          }
        });
  }

  private void setLogisticsInfo(LogisticsData data) {
    if (data == null) {
      return;
    }
    if (!TextUtils.isEmpty(data.getSourcePlace())) {
      tvStart.setText(data.getSourcePlace());
    }
    // The status text comes from the route entry at index 1, so a list with fewer than two entries
    // leaves the previous status in place.
    if (null != data.getRouteInfoList() && data.getRouteInfoList().size() > 1) {
      LogisticsBean bean = data.getRouteInfoList().get(1);
      String status = "";
      if (!TextUtils.isEmpty(bean.getRouteStatus())) {
        status = bean.getRouteStatus();
      }
      tvStatus.setText(status);
    }
    String end = "";
    if (!TextUtils.isEmpty(data.getTargetPlace())) {
      end = data.getTargetPlace();
    }
    tvEnd.setText(end);
    if (!TextUtils.isEmpty(data.getMailNo())) {
      tvExpressNumber.setText(String.format("顺丰快递 %s", data.getMailNo()));
    }
    // The copy listener is set again on every render so it copies the mail number of the data now
    // shown.
    tvCopy.setOnClickListener(v -> {
      YUtils.copyText(LogisticsActivity.this, data.getMailNo());
      CustomToast.showToast(LogisticsActivity.this, "复制成功");
    });
    setRv(data.getRouteInfoList());
  }

  private void setRv(List<LogisticsBean> dataList) {
    // Loading is dismissed here as well, and a new adapter is built for each render rather than
    // updating the old one.
    dismissLoading();
    LogisticsAdapter mAdapter = new LogisticsAdapter(this, dataList);
    rvLogistics.setAdapter(mAdapter);
  }
}
