/*
 * Shows articles by category: a tab strip and a ViewPager with one page per category, and a grid
 * panel for picking a category. On the first onResume, getTypeData loads the category list and
 * starts one getTopData request per category. Each successful getTopData response appends a
 * fragment to mFragments. When that count matches the category count, getExpendData builds the
 * pager, the tabs and the page-change listener. After that, resumes, page changes and grid picks
 * reload through getNewExpendData, which appends into the shared dataList and makes the adapter
 * rebuild its pages. The pager vp exists only after getExpendData has run, and the grid's click
 * handler depends on it.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.Fragment.ExtendFragment;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.ExtendAdapter;
import com.pelralia.melmenex.adapter.MyAdapter;
import com.pelralia.melmenex.bean.ArticleType;
import com.pelralia.melmenex.bean.ExpendArticleBean;
import com.pelralia.melmenex.bean.NormalArticleBean;
import com.pelralia.melmenex.bean.TopArticleBean;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.utils.ViewFindUtils;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpandActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.all_layout)
    RelativeLayout allLayout;
    @BindView(R.id.more_image)
    ImageView moreImage;
    @BindView(R.id.close_image)
    ImageView closeImage;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.expand_layout)
    LinearLayout expandLayout;
    @BindView(R.id.grid_view)
    GridView gridView;
    private Context mContext =ExpandActivity.this;
    /**
     * Categories from getTypeData. Index i is the same category as tab i, page i and grid item i,
     * and the adapter's page count is read from this list's size.
     */
    private ArrayList<ArticleType> typeListData=new ArrayList<>();
    /**
     * getTopData appends one fragment per successful response, and getExpendData starts when this
     * list's size equals typeListData's size. For example, with three categories the third success
     * makes the sizes 3 and 3.
     */
    private ArrayList<com.pelralia.melmenex.Fragment.ExtendFragment> mFragments = new ArrayList<>();
    private FragmentViewPagerAdapter mAdapter;
    private ViewPager vp;
    private String titleType;
    /**
     * One list object is shared across loads. getTopData and getExpendData clear and refill it,
     * getNewExpendData appends to it, and page selection clears it. The pager adapter keeps this
     * same object as mDatas, so every fragment it creates is given it.
     */
    public ArrayList<TopArticleBean> dataList = new ArrayList<>();
    /**
     * Stays empty until getExpendData fills it from typeListData in category order.
     */
    private String[] mTitles=new String[0];
    /**
     * Holds the most recently selected page. The delayed reload in onPageSelected compares against
     * it, so only the latest selection within the 200 ms window loads.
     */
    private int mPosition = 0;
    private int currentPage =1;  //当前页
    /**
     * Replaced by the first category id when categories load, and later by the selected page's id.
     * onResume reloads this category.
     */
    private int currentId =21;   //文章类型
    private ExtendAdapter extendAdapter;
    private ExpendArticleBean expendArticleBean;
    private TopArticleBean topArticleBean;
    private BaseAdapter baseAdapter =null;
    private ArrayList<TopArticleBean> tempList = new ArrayList<>();
    @BindView(R.id.btn_back)
    ImageView backBtn;
    /**
     * Read from preferences after the first full load. The hint dialog's buttons write false, so
     * the dialog stops appearing once dismissed.
     */
    private boolean isShow = false;
    /**
     * Decides whether onResume does the full category load or only a reload. The refresh button
     * also clears it.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expand);
        // Binding must follow setContentView so the annotated fields point at views in the
        // inflated layout, because every listener below reads them.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvTitle.setText("百科通识");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the category panel at once, then spins the close icon as a cue.
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示类型栏目
                allLayout.setVisibility(View.VISIBLE);
                final Animation animation = AnimationUtils.loadAnimation(ExpandActivity.this,
                        R.anim.anim_rotate);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        closeImage.clearAnimation();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Keeps the rotated pose until onAnimationEnd clears it, so the icon does not snap
                // back mid-animation.
                animation.setFillAfter(true);
                closeImage.startAnimation(animation);
            }
        });
        // Hides the panel only in onAnimationEnd, so it stays visible while the icon turns.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation animation = AnimationUtils.loadAnimation(ExpandActivity.this,
                        R.anim.anim_rotate);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        closeImage.clearAnimation();
                        //隐藏类型栏目
                        allLayout.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animation.setFillAfter(true);
                closeImage.startAnimation(animation);
            }
        });

        // With no network, the error layout replaces the content and nothing is requested. With
        // network, isFirst is cleared so a later onResume reloads rather than repeating the full
        // load.
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtil.isNetAvailable(QDApplication.getContext())){
                    getTypeData();
                    isFirst=false;
                }else {
                    itemLayout.setVisibility(View.VISIBLE);
                    expandLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(),"网络错误，加载失败",2000);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This dialog is dismissed in both branches before any request starts. Each request method
        // shows its own loading dialog.
        final LoadingAlertDialog dialog=new LoadingAlertDialog(this);
        dialog.show();
        if(isFirst){
            dialog.dismiss();
            getTypeData();
            isFirst=false;
        }else {
            dialog.dismiss();
            // getNewExpendData appends rather than replaces, so clearing first keeps the old items
            // from staying alongside the reloaded page.
            dataList.clear();
            //需要重新刷新数据了
            getNewExpendData(currentId);
        }
    }
    /**
     * Fetches page currentPage, 15 items per page, for one category. On success it replaces
     * dataList with the first article group's list and appends an ExtendFragment. Responses for
     * different categories arrive in no fixed order, so fragments are appended in arrival order.
     */
    private void getTopData(int type) {
        final LoadingAlertDialog dialog=new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String,String> params=new HashMap<>();
        params.put("articleType",String.valueOf(type));
        params.put("page", String.valueOf(currentPage));
        params.put("pageSize","15");
        Call<com.alibaba.fastjson.JSONObject> call= ApiService.getInstance(this).getUid("articleListV2/getExtendReadArticle",params);
        call.enqueue(new Callback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(Call<com.alibaba.fastjson.JSONObject> call, Response<com.alibaba.fastjson.JSONObject> response) {
                // A response can arrive after the activity has begun finishing. Returning here
                // keeps the code from touching views or starting new work then.
                if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    /**
                     * 得到一页一页的数据
                     */
                    if(result.getResultStr() !=null){
                        expendArticleBean= JSONObject.parseObject(result.getResultStr().toString(),ExpendArticleBean.class);
                        // Requires at least one top article; an empty list throws
                        // IndexOutOfBoundsException here.
                        topArticleBean = expendArticleBean.getTopArticleList().get(0); //顶部的数据

                        if(dataList != null) {
                            dataList.clear();
                        }
                        dataList.addAll(expendArticleBean.getArticleList().get(0).getList());

                        //将数据弄到fragment上
                        mFragments.add(com.pelralia.melmenex.Fragment.ExtendFragment.getInstance(dataList, ExpandActivity.this,currentPage,topArticleBean));
                        // Only when the number of appended fragments equals the number of
                        // categories does the first pager build start, using currentId, which is
                        // the first category's id.
                        if (mFragments.size() == typeListData.size()) {
                            getExpendData(currentId);
                        }
                    }

                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<com.alibaba.fastjson.JSONObject> call, Throwable t) {
                if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);

            }
        });

    }
    /**
     * 加载页面请求数据
     */
    private void getNewExpendData(int type) {
        if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
            return;
        }

        final LoadingAlertDialog dialog=new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String,String> params=new HashMap<>();
        params.put("articleType",String.valueOf(type));
        params.put("page", String.valueOf(currentPage));
        params.put("pageSize","15");
        Call<com.alibaba.fastjson.JSONObject> call= ApiService.getInstance(this).getUid("articleListV2/getExtendReadArticle",params);
        call.enqueue(new Callback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(Call<com.alibaba.fastjson.JSONObject> call, Response<com.alibaba.fastjson.JSONObject> response) {
                if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    itemLayout.setVisibility(View.INVISIBLE);
                    expandLayout.setVisibility(View.VISIBLE);
                    /**
                     * 得到一页一页的数据
                     */
                    expendArticleBean= JSONObject.parseObject(result.getResultStr().toString(),ExpendArticleBean.class);
                    topArticleBean = expendArticleBean.getTopArticleList().get(0); //顶部的数据
                    List<NormalArticleBean> articleBeans = expendArticleBean.getArticleList();
                    // Appends instead of clearing; onResume and onPageSelected clear dataList
                    // beforehand.
                    dataList.addAll(articleBeans.get(0).getList());

                    // Saves the first article group's total under the ExtendFragment preferences,
                    // overwriting the value getExpendData stored.
                    SPUtil.putInt(ExpandActivity.this,"ExtendFragment","total",expendArticleBean.getArticleList().get(0).getTotal());

                    // mAdapter is null until getExpendData has built the pager. Because
                    // getItemPosition returns POSITION_NONE, this call recreates every page with
                    // the updated list.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    itemLayout.setVisibility(View.VISIBLE);
                    expandLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<com.alibaba.fastjson.JSONObject> call, Throwable t) {
                if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                itemLayout.setVisibility(View.VISIBLE);
                expandLayout.setVisibility(View.INVISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);

            }
        });

    }

    /**
     * 首次加载页面请求数据
     */
    private void getExpendData(int type) {
        if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
            return;
        }

        final LoadingAlertDialog dialog=new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String,String> params=new HashMap<>();
        params.put("articleType",String.valueOf(type));
        params.put("page", String.valueOf(currentPage));
        params.put("pageSize","15");
        Call<com.alibaba.fastjson.JSONObject> call= ApiService.getInstance(this).getUid("articleListV2/getExtendReadArticle",params);
        call.enqueue(new Callback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(Call<com.alibaba.fastjson.JSONObject> call, Response<com.alibaba.fastjson.JSONObject> response) {
                if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    /**
                     * 得到一页一页的数据
                     */
                    expendArticleBean= JSONObject.parseObject(result.getResultStr().toString(),ExpendArticleBean.class);
                    topArticleBean = expendArticleBean.getTopArticleList().get(0); //顶部的数据

                    if(dataList != null) {
                        dataList.clear();
                    }
                    dataList.addAll(expendArticleBean.getArticleList().get(0).getList());

                    /**
                     * mTitles的赋值
                     */
                    String [] titles=new String[typeListData.size()];
                    for (int i = 0; i < typeListData.size(); i++) {
                        titles[i]=typeListData.get(i).getType();
                    }
                    mTitles=titles;

                    // Stores the first category id and page 1 to match the pager starting at
                    // position 0.
                    SPUtil.putInt(ExpandActivity.this,"ExtendFragment","type",typeListData.get(0).getId());
                    //第一次保存
                    SPUtil.putInt(ExpandActivity.this,"ExtendFragment","total",expendArticleBean.getArticleList().get(0).getTotal());
                    SPUtil.putInt(ExpandActivity.this,"ExtendFragment","currentPage",1);
                    View decorView = getWindow().getDecorView();
                    vp = ViewFindUtils.find(decorView, R.id.vp);


                    // The adapter receives the dataList reference itself, so later clears and
                    // appends on dataList are seen through its mDatas.
                    mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), dataList, topArticleBean, mTitles);
                    vp.setAdapter(mAdapter);
                    ((SlidingScaleTabLayout) findViewById(R.id.tl_slide)).setViewPager(vp,mTitles);
                    moreImage.setVisibility(View.VISIBLE);

                    // Jumps to the first page without scrolling.
                    vp.setCurrentItem(0, false);
                    //切换页面时的监听
                    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }
                        @Override
                        public void onPageSelected(final int position) {
                            // Clears right away so a rebuilt page shows no items from the previous
                            // category while the delayed reload waits.
                            dataList.clear();
                            //通过标识的获得数据
                            currentId=typeListData.get(position).getId();
                            mPosition=position;
                            SPUtil.putInt(ExpandActivity.this,"ExtendFragment","type",typeListData.get(position).getId());
                            SPUtil.putInt(ExpandActivity.this,"ExtendFragment","currentPage",1);
                            // Debounces the reload. For example, swiping from page 0 to 1 to 2
                            // within 200 ms sets mPosition to 2, the run posted for page 1
                            // returns, and only page 2 is fetched.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (position != mPosition) {
                                        return;
                                    }
                                    // Rebuilds the pages over the now-empty list before the
                                    // request. getNewExpendData notifies again once the new items
                                    // are appended.
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    getNewExpendData(typeListData.get(position).getId());
                                }
                            }, 200);

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });


                    //从sp中读取是否需要弹出提示
                    isShow = SPUtil.getBooleanValue(ExpandActivity.this,"拓展弹窗","isShow");
                    // The dialog appears only when the stored flag is true.
                    if(isShow){
                        showHardDialog();
                    }

                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<com.alibaba.fastjson.JSONObject> call, Throwable t) {
                if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);

            }
        });

    }

    /**
     * 创建弹出的对话框  硬性提示
     */
    private void showHardDialog() {
        final CustomDialog dialog=new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("温馨提示").setNegtive("继续阅读")
                .setPositive("返回").setSoundStr(R.raw.more_new_word).setOkStr("")
                .setShowClose(false).setMessage("文章生字较多，读起来可能比较困难，暂时不建议阅读，快去读一读首页的绘本吧～")
                .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        SoundUtils.getInstance().stop();
                        finish();
                        // finish() only requests closing, so this preference write still runs
                        // after it.
                        SPUtil.setBooleanValue(ExpandActivity.this,"拓展弹窗","isShow",false);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        SoundUtils.getInstance().stop();
                        SPUtil.setBooleanValue(ExpandActivity.this,"拓展弹窗","isShow",false);
                    }
                }).show();

    }


    /**
     * Creates a new ExtendFragment each time a page is instantiated. The page count follows
     * typeListData, and getItemPosition forces every page to be recreated on notifyDataSetChanged.
     */
    public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {


        private List<String> tagList = new ArrayList<>();
        private ArrayList<TopArticleBean> mDatas;
        private TopArticleBean mTopArticleBean;
        private ExtendFragment mCurrentFragment;
        /**
         * Shadows the activity's mTitles. The constructor replaces it with the array passed in.
         */
        private String[] mTitles=new String[0];

        public FragmentViewPagerAdapter(FragmentManager fm, ArrayList<TopArticleBean> datas, TopArticleBean topArticleBean,String []titles) {
            super(fm);
            mDatas = datas;
            mTopArticleBean = topArticleBean;
            this.mTitles=titles;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * The position must be below the titles length, which equals the category count when
         * getExpendData built the array.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            //标题方法
            return mTitles[position];
        }

        //返回POSITION_NONE，notifyDataSetChanged时重建所有页面
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }



        /**
         * Reads the activity's topArticleBean field, not mTopArticleBean, so a recreated page gets
         * the most recently parsed top article. Every page gets the same mDatas list, and its
         * title comes from mTitles[position].
         */
        @Override
        public Fragment getItem(int position) {
            ExtendFragment fragment = new ExtendFragment();
            fragment.setDataList(mDatas);
            fragment.setTopArticleBean(topArticleBean);
            fragment.setTitleType(mTitles[position]);
            return fragment;
        }

        @Override
        public int getCount() {
            // Reads the outer list on each call, so the count follows typeListData after
            // getTypeData reassigns it.
            return typeListData == null ? 0 : typeListData.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast holds because getItem only ever returns ExtendFragment instances.
            this.mCurrentFragment = (ExtendFragment) object;
        }

        public ExtendFragment getCurrentFragment() {
            return mCurrentFragment;
        }
        public void setmCurrentFragment(ExtendFragment fragment) {
            this.mCurrentFragment = fragment;
        }

        public ExtendFragment getmCurrentFragment() {
            return mCurrentFragment;
        }


        /**
         * Swaps the list reference. The POSITION_NONE rule then recreates every page with the new
         * list.
         */
        public void update(ArrayList<TopArticleBean> datas) {
            mDatas = datas;
            notifyDataSetChanged();
        }

        /**
         * Returns quietly on a null fragment; otherwise the fragment updates itself with the given
         * top article.
         */
        public void update(ExtendFragment mFragment, TopArticleBean topArticleBean) {
            if (mFragment == null) {
                return;
            }

            mFragment.update(mFragment,topArticleBean);
        }

        /**
         * Builds a tag from the view id and item id. For example, viewId 5 and id 2 give
         * "android:switcher:5:2".
         */
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
    }
    /**
     * 类型请求
     */
    private void getTypeData() {
        final LoadingAlertDialog dialog=new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String,String> params=new HashMap<>();
        params.put("articleFrom","6");
        Call<com.alibaba.fastjson.JSONObject> call= ApiService.getInstance(this).getUid("articleListV2/getArticleType",params);
        call.enqueue(new Callback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResponse(Call<com.alibaba.fastjson.JSONObject> call, Response<com.alibaba.fastjson.JSONObject> response) {
                if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());
                if(result.isSuccess()){
                    itemLayout.setVisibility(View.INVISIBLE);
                    expandLayout.setVisibility(View.VISIBLE);
                    //1、将这些类型存入集合中
                    typeListData= (ArrayList<ArticleType>) JSONObject.parseArray(result.getDataListStr().toString(),ArticleType.class);
                    // Requires a non-empty category list; an empty one throws here before any
                    // request is made.
                    currentId=typeListData.get(0).getId(); //接口中的id
                    // The requests run concurrently, and each shows its own loading dialog.
                    for (int i = 0; i < typeListData.size(); i++) {
                        //2、这些类型的数据 也保存在集合之中 按维度上的一一对应的关系
                        //根据这些类型id去请求到这些类型集合数据，放到自定义的容器中去
                        int type=typeListData.get(i).getId();
                        getTopData(type);
                    }
                    //3、将这些类型保存到类型栏目中去
                    baseAdapter =new MyAdapter<ArticleType>(typeListData, R.layout.item_cloum) {
                        @Override
                        public void bindView(ViewHolder holder, ArticleType obj) {
                            holder.setText(R.id.type_text,obj.getType());
                        }
                    };

                    gridView.setAdapter(baseAdapter);
                    // Briefly highlights the tapped cell. After 200 ms it closes the panel,
                    // restores the cell colours and moves the pager. vp is assigned only in
                    // getExpendData, so this relies on the pager existing by then.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            final TextView textView=view.findViewById(R.id.type_text);
                            textView.setBackgroundResource(R.drawable.btn_light_extend);
                            textView.setTextColor(Color.parseColor("#37AAF0"));
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    //收起类型栏目并切换到所选类型的页面
                                    allLayout.setVisibility(View.INVISIBLE);
                                    textView.setBackgroundResource(R.drawable.btn_gray_extend);
                                    textView.setTextColor(Color.parseColor("#ff101010"));
                                    // Moving to a different page fires onPageSelected, which
                                    // clears and reloads that category. Picking the page already
                                    // shown fires nothing, so nothing reloads.
                                    vp.setCurrentItem(position,false);
                                }
                            }, 200);
                        }
                    });

                }else{
                    itemLayout.setVisibility(View.VISIBLE);
                    expandLayout.setVisibility(View.INVISIBLE);
                    CustomToast.showToast(QDApplication.getContext(),"网络错误，加载失败",2000);
                }
            }

            @Override
            public void onFailure(Call<com.alibaba.fastjson.JSONObject> call, Throwable t) {
                if (ExpandActivity.this.isFinishing() || ExpandActivity.this.isDestroyed()) {
                    return;
                }

                dialog.dismiss();
                itemLayout.setVisibility(View.VISIBLE);
                expandLayout.setVisibility(View.INVISIBLE);
                CustomToast.showToast(QDApplication.getContext(),"网络错误，加载失败",2000);
            }
        });

    }


}
