/*
 * Shows a paged grid of collected decorate images for the signed-in user or, when an "otherUserId"
 * extra is passed, for another user, fetched from the "imageCollect/listImageCollect" endpoint.
 * onCreate binds views, works out whether the viewed user is someone else, wires the grid adapter
 * to the shared decorateList and starts loadData for page 1. Each load clears that list, requests
 * the current page and, on success, refills it, restyles the screen from the returned sex value
 * and sets the paging buttons. The previous and next buttons change page and reload, but past page
 * 9 the next button opens a finish screen or a lock dialog, depending on the complete flag. A
 * static weak reference lets other screens close this one.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.DecorateGVAdapter;
import com.pelralia.melmenex.bean.Decorate;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MyLockAlertDialog;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.view.CustomToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DecoratesActivity extends AppCompatActivity {

    @BindView(R.id.decorates_layout)
    ConstraintLayout decoratesLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.iv_decorate_bg)
    ImageView ivBg;
    @BindView(R.id.iv_decorate_title)
    ImageView ivTitle;
    @BindView(R.id.btn_read)
    ImageView btnRead;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.btn_last)
    ImageView btnLast;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.gv_decorates)
    GridView gridView;

    /**
     * One-based page number, starting at 1 and sent as the "page" parameter; onViewClicked moves
     * it down or up by one and reloads.
     */
    private int page;
    /**
     * Taken from each response; 1 selects the boy drawables and colours, and any other value
     * selects the girl set. It is also copied into the adapter.
     */
    private int sex;
    /**
     * Server's "complete" flag, read only when next is pressed on page 10 to choose between the
     * finish screen and the lock dialog.
     */
    private boolean complete;
    private DecorateGVAdapter decorateAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and shown through
     * notifyDataSetChanged. The grid click handler also indexes into it by position.
     */
    private ArrayList<Decorate> decorateList;
    /**
     * Holds only the latest request, because each loadData overwrites it, so onDestroy cancels
     * only the most recent call.
     */
    private Call call;
    /**
     * True only when a non-zero otherUserId differs from the user id stored in shared preferences.
     * It switches the title drawables, suppresses the not-collected dialog and makes the finish
     * action close the screen.
     */
    private boolean isOtherUser;
    private int otherUserId;

    /**
     * Weak so the static field does not keep a destroyed activity alive. Each onCreate replaces
     * it, so finishActivity targets the most recently created instance.
     */
    private static WeakReference<DecoratesActivity> sActivityRef;

    public static void finishActivity() {
        if (sActivityRef != null && sActivityRef.get() != null) {
            sActivityRef.get().finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorates);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        sActivityRef = new WeakReference<>(this);
        // 0 means no extra was passed, which is treated as viewing your own collection.
        otherUserId = getIntent().getIntExtra("otherUserId", 0);
        isOtherUser = otherUserId != 0 && otherUserId != TopLevelUtilsKt.getMyUidFormSP(this);
        sex = 0;
        page = 1;
        decorateList = new ArrayList<>();
        // The adapter starts with sex 0, and loadData later overwrites its public sex field with
        // the server's value.
        decorateAdapter = new DecorateGVAdapter(decorateList, sex, getLayoutInflater());
        gridView.setAdapter(decorateAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Decorate decorate = decorateList.get(position);
                // A segment of 0 marks an entry that has not been collected. Your own list shows a
                // hint dialog, and showDialog does nothing for another user's list.
                if (decorate.getSegment() == 0) {
                    showDialog();
                } else {
                    // The detail screen gets the segment plus the viewer context, so it can show
                    // another user's item.
                    Intent intent = new Intent(DecoratesActivity.this, DecorateDetailActivity.class);
                    intent.putExtra("segment", decorate.getSegment());
                    intent.putExtra("fromList", true);
                    intent.putExtra("isOtherUser", isOtherUser);
                    intent.putExtra("otherUserId", otherUserId);
                    startActivity(intent);
                }
            }
        });
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the network is up; otherwise it shows the error layout in
                // place of the grid layout and a toast.
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    loadData();
                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    decoratesLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
        loadData();
    }

    /**
     * Each call shows a new loading dialog and empties decorateList before sending the request.
     * The grid is only refreshed on a successful response, and every failure path hides the grid
     * layout instead.
     */
    private void loadData() {
        LoadingAlertDialog loadingDialog = new LoadingAlertDialog(this);
        loadingDialog.show();
        decorateList.clear();
        // All values are strings. otherUserId is added only when non-zero, so a request without it
        // asks for your own collection.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        if (otherUserId != 0) {
            params.put("otherUserId", otherUserId + "");
        }
        // Kept in a field so onDestroy can cancel it.
        call = ApiService.getInstance(this).getUid("imageCollect/listImageCollect", params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Skips all UI work once the activity is finishing or destroyed, since the dialog
                // and views belong to it.
                if (!isFinishing() && !isDestroyed()) {
                    loadingDialog.dismiss();
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        itemLayout.setVisibility(View.INVISIBLE);
                        decoratesLayout.setVisibility(View.VISIBLE);
                        JSONObject obj = httpResult.getData();
                        // sex is read first, so setView and the adapter use the right style before
                        // any items are added.
                        sex = obj.getIntValue("sex");
                        decorateAdapter.sex = sex;
                        setView(sex);
                        complete = obj.getBoolean("complete");
                        JSONObject pageInfo = (JSONObject) obj.get("pageInfo");
                        // The previous-page button is visible only when the server reports a
                        // previous page.
                        if (pageInfo.getBooleanValue("hasPreviousPage"))
                            btnLast.setVisibility(View.VISIBLE);
                        else btnLast.setVisibility(View.INVISIBLE);
                        // When there is no next page, the button gets the finish graphic that
                        // matches sex. It overrides the plain next image that setView has just
                        // applied.
                        if (pageInfo.getBooleanValue("hasNextPage")) {
                            btnNext.setVisibility(View.VISIBLE);
                        } else {
                            btnNext.setVisibility(View.VISIBLE);
                            if (sex == 1) {
                                btnNext.setImageResource(R.drawable.boy_btn_finish);
                            } else {
                                btnNext.setImageResource(R.drawable.btn_finish);
                            }
                        }
                        setMaxPage(pageInfo.getIntValue("lastPage"));
                        // "list" holds segment ids for this page, and "map" holds the decorate
                        // JSON for collected ones, keyed by the id as a string. For example, list
                        // [3, 7] with only "3" in map gives a Decorate built from that JSON with
                        // segment 3, then a no-argument Decorate for 7.
                        List list = (List) pageInfo.get("list");
                        JSONObject map = (JSONObject) obj.get("map");
                        for (Object aList : list) {
                            // The cast needs each element to be an Integer.
                            int segment = (int) aList;
                            JSONObject dec = (JSONObject) map.get(aList.toString());
                            if (dec != null) {
                                // The segment id is written into the JSON before building the
                                // Decorate, so the item carries its own id for the click handler.
                                dec.put("segment", segment);
                                decorateList.add(new Decorate(dec));
                            } else {
                                decorateList.add(new Decorate());
                            }
                        }
                        decorateAdapter.notifyDataSetChanged();
                    } else {
                        itemLayout.setVisibility(View.VISIBLE);
                        decoratesLayout.setVisibility(View.INVISIBLE);
                        CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Dismissing the dialog only needs the activity not to be destroyed, while the
                // layout and toast updates also require that it is not finishing.
                if (!isDestroyed()) {
                    loadingDialog.dismiss();
                }
                if (!isFinishing() && !isDestroyed()) {
                    itemLayout.setVisibility(View.VISIBLE);
                    decoratesLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen directly. Other keys return false without going to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @OnClick({R.id.btn_back, R.id.btn_read, R.id.btn_last, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_read:
                // Closes this screen and OldUserActivity, then asks the main activity to show
                // reading, but only if it exists and is not destroyed.
                finish();
                OldUserActivity.finishActivity();
                if (QDMainActivity.Companion.getInstance() != null && !QDMainActivity.Companion.getInstance().isDestroyed())
                    QDMainActivity.Companion.getInstance().showRead();
                break;
            case R.id.btn_last:
                // Steps back one page and reloads. The button is made visible only when the last
                // response reported a previous page.
                page -= 1;
                loadData();
                break;
            case R.id.btn_next:
                // Page 10 is the last step: on pages 1 to 9 a press loads the next page (9 goes to
                // 10), and on page 10 it opens the finish screen if complete is true, or the lock
                // dialog otherwise.
                if (page > 9) {
                    if (complete) {
                        showOtherScreen();
                    } else {
                        showOtherDialog();
                    }
                } else {
                    page += 1;
                    loadData();
                }
                break;
        }
    }

    private void setMaxPage(int max) {
        // The label always shows the current page over a fixed total of 10, for example "3 / 10"
        // on page 3.
        tvPage.setText(page + " / 10");
    }

    private void setView(int sex) {
        // sex 1 selects the boy set and anything else the girl set, with separate title images for
        // another user's list. It resets btnNext to the plain next image, which loadData may then
        // replace.
        if (sex == 1) {
            ivTitle.setImageResource(isOtherUser ? R.drawable.decorate_list_title_b_other : R.drawable.decorate_list_title_b);
            ivBg.setImageResource(R.drawable.decorate_list_bg_b);
            btnRead.setImageResource(R.drawable.decorate_list_goread_b);
            btnLast.setImageResource(R.drawable.decorate_list_last_b);
            btnNext.setImageResource(R.drawable.decorate_list_next_b);
            tvPage.setTextColor(getResources().getColor(R.color.boy));
        } else {
            ivTitle.setImageResource(isOtherUser ? R.drawable.decorate_list_title_g_other : R.drawable.decorate_list_title_g);
            ivBg.setImageResource(R.drawable.decorate_list_bg_g);
            btnRead.setImageResource(R.drawable.decorate_list_goread_g);
            btnLast.setImageResource(R.drawable.decorate_list_last_g);
            btnNext.setImageResource(R.drawable.decorate_list_next_g);
            tvPage.setTextColor(getResources().getColor(R.color.girl));
        }
    }

    private void showDialog() {
        // Another user's uncollected items show nothing. For your own list, this is a
        // single-button dialog that cannot be cancelled by back or outside touch.
        if (isOtherUser) return;
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示").setMessage("你还没有收集到该形象，继续加油哦!")
                .setOkStr("确定").setSingle(true).setOkClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    private void showOtherDialog() {
        // A single-button lock dialog that cannot be cancelled and plays the image_second sound
        // resource, shown when next is pressed on page 10 before the collection is complete.
        MyLockAlertDialog myLockAlertDialog = new MyLockAlertDialog(this);
        myLockAlertDialog.setCancelable(false);
        myLockAlertDialog.setCanceledOnTouchOutside(false);
        myLockAlertDialog.setSoundStr(R.raw.image_second);
        myLockAlertDialog.setTitle("温馨提示").setCancel("").setMessage("只有集齐最后一个礼物才可以点击哟～").setSingle(true).show();
    }

    private void showOtherScreen() {
        // Someone viewing another user's completed collection has this screen closed instead of
        // opening the finish screen.
        if (isOtherUser) {
            finish();
            return;
        }
        startActivity(new Intent(this, DecorateFinishActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking, paired with the onPause call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Nothing reloads the page on resume, so the request is cancelled only when the screen is
        // destroyed.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

}
