/*
 * Renders the cells of one page's word grid. Each position's view is inflated once and kept in hm,
 * so a cell view stays tied to its position for the adapter's lifetime. A bind first resets colour
 * and size, then applies every font style listing that position, and in viewType 1 shows the video
 * icon when wordVideoMap has the word's id. It shows the misread icon when flag is 2 and the JSON
 * entry for this page names the position, and finally turns selected words blue. Setters such as
 * setPage, setFlag, setObject and setWordVideoMap must run before the grid binds cells for them to
 * take effect.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.view.SquareLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.ExtendArticleActivity;
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.FontInfoBean;
import com.pelralia.melmenex.bean.FontStyleBean;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.bean.videoInfo;
import com.pelralia.melmenex.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExtendStudyWordsAdapter extends BaseAdapter {
    private List<Word> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Picks the cell layout: 8 and 9 have their own layouts, and any other value uses the 6
     * layout.
     */
    private int col = 8;
    private StudyWordsAdapter.OnItemClick clickListener;
    private int flag;
    /**
     * Maps page numbers, as string keys, to JSON holding misread records; every key must parse as
     * an integer.
     */
    private JSONObject object;
    /**
     * Page this grid shows; matched against the keys of object in the misread lookup.
     */
    private int page;
    private int line;
    private Map<String, videoInfo> wordVideoMap;
    private int viewType = 0;
    private ArrayList<Integer> tempArray = new ArrayList<>();
    private ExtendArticleActivity mContext;
    private ArrayList<FontStyleBean> fontStyleList = new ArrayList<>();
    private HashMap<Integer, View> hm = new HashMap<>();//缓存items
    private Set<Integer> selectedIndex = new HashSet<>();

    public ExtendStudyWordsAdapter(ArrayList<Word> dataList, ExtendArticleActivity context) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public ExtendStudyWordsAdapter(ArrayList<Word> dataList, ArrayList<FontStyleBean> fontStyleList,
                                   ExtendArticleActivity context) {
        this.dataList = dataList;
        this.fontStyleList = fontStyleList;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setLineAndCol(int line, int col) {
        this.line = line;
        this.col = col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setObject(JSONObject jo) {
        this.object = jo;
    }

    public void setPage(int page) {
        this.page = page;
        Log.d("TAG", "getView11223: " + page);
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setWordVideoMap(Map<String, videoInfo> wordVideoMap) {
        this.wordVideoMap = wordVideoMap;
    }

    public void setClickListener(StudyWordsAdapter.OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Positions past the end return Word.emptyWord() instead of throwing.
     */
    @Override
    public Object getItem(int position) {
        if (position >= dataList.size()) {
            return Word.emptyWord();
        } else {
            Log.d("TAG", "getCount222: " + dataList.size() + "------" + position);
            return dataList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View v;
        // Views come from hm by position rather than from convertView, so every position keeps one
        // view and never binds another position's data.
        if (hm.get(position) == null) {
            viewHolder = new ViewHolder();
            if (col == 8) {
                v = inflater.inflate(R.layout.item_album_word_study8, null);
            } else if (col == 9) {
                v = inflater.inflate(R.layout.item_album_word_study9, null);
            } else {
                v = inflater.inflate(R.layout.item_album_word_study6, null);
            }
            viewHolder.tv = (TextView) v.findViewById(R.id.tv);
            viewHolder.root = (SquareLayout) v.findViewById(R.id.root_sq);
            viewHolder.sp = (ImageView) v.findViewById(R.id.single_play_btn);
            viewHolder.vp = (ImageView) v.findViewById(R.id.single_play_voice_btn);
            v.setTag(viewHolder);
            hm.put(position, v);
        } else {
            v = hm.get(position);
            viewHolder = (ViewHolder) v.getTag();
        }
        // While the grid reports isOnMeasure, the cached view is returned as it is, with no
        // rebinding.
        if ((((NoScrollGridView) parent).isOnMeasure)) {
            return v;
        }
        Log.d("TAG", "getView112233: " + page + "-----" + position + "------" + parent.getChildCount());
        // A cached view keeps its earlier colour, size and typeface, so colour and size are reset
        // before any style is applied.
        viewHolder.tv.setTextColor(Color.parseColor("#000000"));
        if (isPad(mContext)) {
            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        } else {
            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        }
        Log.d("TAG", "initWordData323: " + position + ":" + fontStyleList);
        // Styles are applied in list order, so when several list this position the last one wins.
        // For example, a size value "1.5" gives round(1.5 × 26) = 39 dip. A non-numeric size makes
        // Float.valueOf throw.
        for (int i = 0; i < fontStyleList.size(); i++) {
            FontStyleBean fontStyle = fontStyleList.get(i);
            Log.d("TAG", "getView12: " + fontStyle.getPage() + ":" + fontStyle.getWordIndex());
            if (!fontStyle.getWordIndex().contains(position)) {
                continue;
            }
            FontInfoBean fontInfoBean = fontStyle.getFontStyle();
            //设置颜色
            viewHolder.tv.setTextColor(Color.parseColor(fontInfoBean.getColor().getFontStyleValue()));
            //设置字体
            Typeface face = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontInfoBean.getFontFamily().getFontStyleValue() + ".ttf");
            viewHolder.tv.setTypeface(face);
            //设置字体大小
            if (isPad(mContext)) {
                viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round((Float.valueOf(fontInfoBean.getFontSize().getFontStyleValue()) * 26)));
            } else {
                viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontInfoBean.getFontSize().getFontStyleValue()) * 26));
            }
        }
        viewHolder.tv.setGravity(Gravity.CENTER);
        Word word;
        if (position >= dataList.size()) {
            word = Word.emptyWord();
        } else {
            word = dataList.get(position);
            // In viewType 1, setWordVideoMap must have been called first, since the map is read
            // for every non-empty word.
            if (viewType == 1) {
                if (!TextUtils.isEmpty(word.getWord()) && wordVideoMap.get(String.valueOf(word.getId())) != null) {
                    viewHolder.sp.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.sp.setVisibility(View.INVISIBLE);
                }
            }
        }
        viewHolder.tv.setText(word.getWord());
        // The misread icon is hidden first and shown again only when the lookup below matches this
        // position.
        viewHolder.vp.setVisibility(View.INVISIBLE);
        if (flag == 2 && object != null) {
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                // Every key is parsed even when it doesn't match, so one non-numeric key makes
                // Integer.valueOf throw.
                int skey = Integer.valueOf(entry.getKey());
                if (skey == page) {
                    Map<String, ArticleDetail.MisReadDetailMap> misMap = new HashMap<>();
                    JSONObject jsonObject = JSONObject.parseObject(entry.getValue().toString());
                    // Uses the first non-null inner value as the misread record; a page with none
                    // is skipped.
                    Object first = getFirstOrNull(jsonObject);
                    if (first == null) {
                        continue;
                    }
                    // The record is re-serialized and mapped to MisReadDetailMap; its index is
                    // compared with the raw grid position.
                    String jsonString = JSONObject.parseObject(first.toString()).toString();
                    misMap.put(entry.getKey(), JSON.parseObject(jsonString, ArticleDetail.MisReadDetailMap.class));
                    if (position == misMap.get(entry.getKey()).getIndex()) {
                        viewHolder.vp.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Checked last so that the selection colour overrides both the default colour and any
        // style colour.
        if (word.isSelect()) {
            viewHolder.tv.setTextColor(Color.parseColor("#0091FF"));
        }

        return v;
    }

    /**
     * True for large and extra-large screen size classes.
     */
    public static boolean isPad(Context context) {
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * Returns the first non-null value in iteration order, or null for an empty or all-null map.
     */
    private static Object getFirstOrNull(Map<String, Object> map) {
        Object first = null;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            first = entry.getValue();
            if (first != null) {
                break;
            }
        }
        return first;
    }

    /**
     * The set ignores duplicates, so marking a position twice has no further effect.
     */
    public void setSelectedIndex(int position) {
        selectedIndex.add(position);
    }

    /**
     * Shows the video button and hides the voice button. A click on sp calls whichever
     * onClickBottomListener is set at click time, and does nothing if none is set.
     */
    private void judgeWhetherHasVideo(final StudyWordsAdapter.ViewHolder viewHolder) {
        viewHolder.vp.setVisibility(View.INVISIBLE);
        viewHolder.sp.setVisibility(View.VISIBLE);
        viewHolder.sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    public final class ViewHolder {
        public TextView tv;
        public SquareLayout root;
        public ImageView sp;
        public ImageView vp;

        /**
         * Clears only the text; colour, size and typeface stay as the last bind left them.
         */
        public void clean() {
            tv.setText(null);
        }
    }

    /**
     * 底部确认按钮监听器
     */
    public OnClickBottomListener onClickBottomListener;

    /**
     * Returns this so that setting the listener can be chained after construction.
     */
    public ExtendStudyWordsAdapter setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }

    public interface OnItemClick {
        void click(int position,int state);
    }
}
