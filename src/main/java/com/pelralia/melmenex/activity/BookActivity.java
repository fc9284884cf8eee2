/*
 * Shows a two-pane picture-book screen: a left list of categories and a right grid of books for
 * the chosen category. On start, leftData asks the server for a flag, stores it in hasCompleted,
 * then calls loadArticleType to build the left list and rightData to refill the right grid.
 * Left-row taps and onResume go through selectNextData or selectData, depending on that flag, to
 * turn a row position into a type value for loadPicture. Several loadPicture requests can be in
 * flight together, so pictureRequestSeq makes sure only the newest response replaces the
 * right-hand adapter.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.PictureBookLeftAdapter;
import com.pelralia.melmenex.adapter.PictureBookRightRvAdapter;
import com.pelralia.melmenex.bean.ArticleType;
import com.pelralia.melmenex.bean.PictureBook;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookActivity extends AppCompatActivity {

    @BindView(R.id.book_layout)
    LinearLayout bookLayout;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView backBtn;

    @BindView(R.id.article_layout)
    LinearLayout article_layout;
    @BindView(R.id.title)
    RefreshListView titleList;
    @BindView(R.id.content)
    RecyclerView conList;


    /**
     * Backing list for the left adapter. loadArticleType clears and refills it on each successful
     * response, so its positions are the row positions passed to the select methods.
     */
    private ArrayList<ArticleType> leftData = new ArrayList<>();

    /**
     * Latest parsed book data for the right grid. It is null from the moment a select method runs
     * until a newer loadPicture response succeeds.
     */
    private PictureBook pictureBook = new PictureBook();
    private PictureBookLeftAdapter leftAdapter;
    private PictureBookRightRvAdapter rightAdapter;
    /**
     * False until leftData's response arrives. Decides whether the left list gets an extra first
     * row and which position-to-type table is used.
     */
    private Boolean hasCompleted = false;
    /**
     * Remembered so onResume can reload the same category; it stays unchanged when the left list
     * is rebuilt.
     */
    private int selectLeftPosition = 0;
    /**
     * Incremented by each loadPicture call so that only the latest response is shown.
     */
    private int pictureRequestSeq = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks the tablet layout when SQDeviceInfoUtil.is1500pxPad is true. Both layouts must
        // contain every id bound below, or binding fails.
        setContentView(SQDeviceInfoUtil.is1500pxPad(this)?R.layout.pad_activity_book:R.layout.activity_book);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvTitle.setText("绘本库");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only starts the request here; hasCompleted keeps its default false until the callback
        // runs, which happens after onCreate returns.
        leftData();
        titleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stored before loading so a later onResume requests the category the user last
                // picked.
                selectLeftPosition=position;
                if (hasCompleted){
                    selectNextData(position);
                }else {
                    selectData(position);
                }
                // notifyDataSetInvalidated makes the list redraw every row, so the old highlight
                // is cleared as well as the new one drawn.
                leftAdapter.setSelectedId(position);
                leftAdapter.notifyDataSetInvalidated();
            }
        });
        // Runs while hasCompleted is still false, so this asks for type 13. leftData's callback
        // calls rightData again once the real flag is known.
        rightData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and reports the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Every other key returns false, which reports it as unhandled.
        return false;
    }

    /**
     * Each call shows its own dialog and starts its own request. When requests overlap, only the
     * response to the latest request is displayed.
     */
    public void loadPicture(int type){
        // No dialog or request is started once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", Integer.toString(type));
        // Each call takes the next number. For example, three overlapping calls get 1, 2 and 3,
        // and only the response for 3 is applied.
        final int requestSeq = ++pictureRequestSeq;
        ApiService.getInstance(this).getUid("articleListV2/getPictureBook", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Returns without touching views or the dialog when the response arrives after the
                // activity has started finishing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Dismissed before the sequence check, so the dialog of an outdated request also
                // closes and no spinner is left on screen.
                dialog.dismiss();
                // A newer call has raised pictureRequestSeq since this request started, so this
                // response is dropped without changing the grid.
                if (requestSeq != pictureRequestSeq) {
                    return;
                }
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // The payload's data string is parsed into a PictureBook and replaces the
                    // field as a whole.
                    PictureBook object = JSONObject.toJavaObject(JSONObject.parseObject(httpResult.getDataStr().toString()), PictureBook.class);
                    pictureBook=object;
                    // A fresh adapter is built for every applied response. Its click handler only
                    // moves the selection marker inside that adapter.
                    rightAdapter = new PictureBookRightRvAdapter(pictureBook,BookActivity.this);
                    rightAdapter.setItemClick(position -> rightAdapter.setSelectedId(position));
                    conList.setFocusable(false);
                    conList.setAdapter(rightAdapter);
                    // 显示数据
                    rightAdapter.notifyDataSetChanged();
                } else {
                    // A failed result shows the server's message for 2000 ms and leaves the
                    // current grid as it is.
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    public void leftData(){
        HashMap<String, String> map = new HashMap<>();
        // Reuses the picture-book endpoint with type -1. Of the response, only getHasCompleted is
        // read here.
        map.put("type","-1");
        ApiService.getInstance(this).getUid("articleListV2/getPictureBook", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    PictureBook object = JSONObject.toJavaObject(JSONObject.parseObject(httpResult.getDataStr().toString()), PictureBook.class);
                    // The flag is copied from the server on every successful response.
                    if (object.getHasCompleted()){
                        hasCompleted=true;
                    }else{
                        hasCompleted=false;
                    }
                    // Both calls come after the flag is set, so the left list and the right grid
                    // use the same value. rightData picks -1 when it is true and 13 otherwise.
                    loadArticleType();
                    rightData();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Sends an empty parameter map. The server's list order becomes the left row order, which the
     * fixed tables in selectNextData and selectData rely on.
     */
    public void loadArticleType(){
        HashMap<String,String> map = new HashMap<>();
        ApiService.getInstance(this).getUid("articleListV2/getArticleType", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    List<ArticleType> object = JSONObject.parseArray(httpResult.getDataListStr().toString(),ArticleType.class);
                        leftData.clear();
                    // When hasCompleted is true, an entry with id -1 and sort 0 goes first. Every
                    // server category then moves down one row, matching the shifted table in
                    // selectNextData.
                    if (hasCompleted){
                        // 未完成时在最前面加一个"待完成"分类
                        ArticleType articleType=new ArticleType();
                        articleType.setId(-1);
                        articleType.setType("待完成");
                        articleType.setIsDelete(0);
                        articleType.setSort(0);
                        leftData.add(articleType);
                        for (ArticleType articleType1:object){
                            leftData.add(articleType1);
                        }
                    }else{
                            leftData.addAll(object);
                    }
                    Log.d("TAG", "onResponse1112: "+leftData);
                    // Each response builds a new adapter. The click listener set in onCreate stays
                    // on titleList and calls leftAdapter only after a row has been tapped.
                    leftAdapter =new PictureBookLeftAdapter(leftData,getLayoutInflater());
                    titleList.setFocusable(false);
                    titleList.setAdapter(leftAdapter);
                    titleList.deferNotifyDataSetChanged();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    public void rightData(){
        // Loads the right grid for the first row of the current left list: -1 when the extra row
        // is present, 13 otherwise. Both match index 0 of the two tables below.
        if (hasCompleted){
            loadPicture(-1);
        }else{
            loadPicture(13);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the remembered category each time the screen comes to the front. That includes
        // the first resume right after onCreate, so at start up to three picture requests can
        // overlap.
        if (hasCompleted){
            selectNextData(selectLeftPosition);
        }else{
            selectData(selectLeftPosition);
        }
    }


    // 左侧列表位置对应的绘本类型(含"待完成"分类时)
    public void selectNextData(int index){
        // Used when the extra first row exists, so index 0 loads type -1 and index n from 1 to 13
        // loads the type that selectData gives for n - 1. For example, row 2 gives
        // loadPicture(11), the same as row 1 in selectData. Any other index clears pictureBook and
        // starts no request.
        pictureBook = null;
        switch (index){
            case 0://待完成
                loadPicture(-1);
                break;
            case 1:
                loadPicture(13);
                break;
            case 2:
                loadPicture(11);
                break;
            case 3:
                loadPicture(12);
                break;
            case 4:
                loadPicture(15);
                break;
            case 5:
                loadPicture(16);
                break;
            case 6:
                loadPicture(17);
                break;
            case 7:
                loadPicture(10);
                break;
            case 8:
                loadPicture(9);
                break;
            case 9:
                loadPicture(18);
                break;
            case 10:
                loadPicture(14);
                break;
            case 11:
                loadPicture(19);
                break;
            case 12:
                loadPicture(20);
                break;
            case 13:
                loadPicture(8);
                break;
        }
    }
    // 左侧列表位置对应的绘本类型(无"待完成"分类时)
    public void selectData(int index){
        // Table for the list without the extra row. Index 0 and index 13 both load type 13. An
        // index outside 0 to 13 still sets pictureBook to null but starts no request.
        pictureBook = null;
        switch (index){
            case 0:
                loadPicture(13);
                break;
            case 1:
                loadPicture(11);
                break;
            case 2:
                loadPicture(12);
                break;
            case 3:
                loadPicture(15);
                break;
            case 4:
                loadPicture(16);
                break;
            case 5:
                loadPicture(17);
                break;
            case 6:
                loadPicture(10);
                break;
            case 7:
                loadPicture(9);
                break;
            case 8:
                loadPicture(18);
                break;
            case 9:
                loadPicture(14);
                break;
            case 10:
                loadPicture(19);
                break;
            case 11:
                loadPicture(20);
                break;
            case 12:
                loadPicture(8);
                break;
            case 13:
                loadPicture(13);
                break;
        }
    }

}
