/*
 * Supplies the cells of a word grid drawn by a NoScrollGridView, one Word per position in
 * dataList. getView inflates each position's cell once and keeps it in hm. Outside measure passes
 * it then resets the text to a black default style, applies every FontStyleBean whose word indexes
 * include the position, shows the play button in viewType 1 when the word's id has a video, shows
 * the voice icon for the current page's misread entry, and sets a background by status. The
 * setters must run before drawing, and col only affects positions not yet cached.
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
import com.pelralia.melmenex.activity.AlbumStudyWordActivity;
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.FontInfoBean;
import com.pelralia.melmenex.bean.FontStyleBean;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.bean.videoInfo;
import com.pelralia.melmenex.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumStudyWordsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Keeps one cell view per position for the life of the adapter. getView returns it instead of
     * the convertView passed in, so a position always gets back the same view, with the layout col
     * chose when it was first inflated.
     */
    private HashMap<Integer, View> hm = new HashMap<>();
    private List<Word> dataList = new ArrayList<>();
    private StudyWordsAdapter.OnItemClick clickListener;
    /**
     * Selects the cell layout at inflation: 8 and 9 have their own layouts, and any other value
     * falls back to item_album_word_study6.
     */
    private int col = 8;
    private int line;
    private int page;
    private int flag;
    /**
     * Read only when flag is 2. Keys are page numbers as decimal strings; each value is a JSON
     * object whose first non-null value is bound to ArticleDetail.MisReadDetailMap, and its index
     * is compared with the cell position.
     */
    private JSONObject object;//用来判断误读里是否有符合条件的数据

    public OnClickBottomListener onClickBottomListener;

    /**
     * In mode 1 getView also toggles the play button, and it reads wordVideoMap without a null
     * check, so setWordVideoMap must be called first.
     */
    private int viewType = 0;//0是普通模式，1是配音模式

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

    /**
     * Chooses which key of object getView matches; only cells drawn afterwards see the new page.
     */
    public void setPage(int page) {
        this.page = page;
        Log.d("TAG", "getView11223: " + page);
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private ArrayList<Integer> tempArray = new ArrayList<>();

    private AlbumStudyWordActivity mContext;
    private ArrayList<FontStyleBean> fontStyleList = new ArrayList<>();

    /**
     * The list is stored as given, not copied, so later changes to it show on the next getView.
     * This constructor keeps the empty fontStyleList, so no cell gets a custom style.
     */
    public AlbumStudyWordsAdapter(ArrayList<Word> dataList, AlbumStudyWordActivity context) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public AlbumStudyWordsAdapter(ArrayList<Word> dataList, ArrayList<FontStyleBean> fontStyleList, AlbumStudyWordActivity context) {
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

    /**
     * Keys are word ids as strings, matched through String.valueOf(Word.getId()).
     */
    public void setWordVideoMap(Map<String, videoInfo> wordVideoMap) {
        this.wordVideoMap = wordVideoMap;
    }

    private Map<String, videoInfo> wordVideoMap;

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the list yields Word.emptyWord() instead of throwing, the same fallback
        // getView uses.
        if (position >= dataList.size()) {
            return Word.emptyWord();
        }
        Log.d("TAG", "getCount222: " + dataList.size() + "------" + position);
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A position seen before gets its cached view and holder back; in both branches the grid's
        // convertView is ignored.
        if (hm.get(position) == null) {
            holder = new ViewHolder();
            if (col == 8) {
                // Inflated with no parent, so the cell root's XML layout params are not resolved
                // against the grid.
                convertView = inflater.inflate(R.layout.item_album_word_study8, null);
            } else if (col == 9) {
                convertView = inflater.inflate(R.layout.item_album_word_study9, null);
            } else {
                convertView = inflater.inflate(R.layout.item_album_word_study6, null);
            }
            holder.tv = convertView.findViewById(R.id.tv);
            holder.root = convertView.findViewById(R.id.root_sq);
            holder.sp = convertView.findViewById(R.id.single_play_btn);
            holder.vp = convertView.findViewById(R.id.single_play_voice_btn);
            convertView.setTag(holder);
            hm.put(position, convertView);
        } else {
            convertView = hm.get(position);
            holder = (ViewHolder) convertView.getTag();
        }

        //先判断是否onmeasure
        if (((NoScrollGridView) parent).isOnMeasure) {
            // During the grid's measure pass only a sized view is needed, so binding is skipped.
            // The cast means the parent must be a NoScrollGridView.
            return convertView;
        }

        Log.d("TAG", "getView112233: " + page + "-----" + position + "------" + parent.getChildCount());
        // Every draw first restores black text, the default typeface and the base size (26 dip on
        // large screens, 22 otherwise), because the cached view may still carry a custom style
        // from an earlier draw.
        holder.tv.setTextColor(Color.parseColor("#000000"));
        holder.tv.setTypeface(Typeface.DEFAULT);
        if (isPad(mContext)) {
            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        } else {
            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }

        Log.d("TAG", "initWordData323: " + position + ":" + fontStyleList);
        // Styles are applied in list order without stopping, so when several contain this
        // position, the last one's color, font and size win.
        for (int i = 0; i < fontStyleList.size(); i++) {
            FontStyleBean fontStyleBean = fontStyleList.get(i);
            Log.d("TAG", "getView12: " + fontStyleBean.getPage() + ":" + fontStyleBean.getWordIndex());
            //找到要改变格式的字具体位置
            if (fontStyleBean.getWordIndex().contains(position)) {
                //保存字的信息
                FontInfoBean fontInfoInPage = fontStyleBean.getFontStyle();
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException on anything it cannot parse.
                holder.tv.setTextColor(Color.parseColor(fontInfoInPage.getColor().getFontStyleValue()));
                // The font is loaded from assets as fonts/<family>.ttf on every draw of a matching
                // cell.
                Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontInfoInPage.getFontFamily().getFontStyleValue() + ".ttf");
                holder.tv.setTypeface(font);
                if (isPad(mContext)) {
                    // The base size is scaled by the style's factor and rounded. On a phone a
                    // factor of 1.2 gives 22 × 1.2 = 26.4, drawn at 26 dip; on a large screen 1.5
                    // gives 39 dip. Float.valueOf throws NumberFormatException on a non-numeric
                    // value.
                    holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(26 * Float.valueOf(fontInfoInPage.getFontSize().getFontStyleValue())));
                } else {
                    holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(22 * Float.valueOf(fontInfoInPage.getFontSize().getFontStyleValue())));
                }
            }
        }

        holder.tv.setGravity(Gravity.CENTER);
        Word result = null;
        if (position >= dataList.size()) {
            result = Word.emptyWord();
        } else {
            result = dataList.get(position);
            if (viewType == 1) {
                // The play button shows only for a non-empty word whose id is a key of
                // wordVideoMap. In mode 0 its visibility stays as the layout or an earlier draw
                // left it.
                if (!TextUtils.isEmpty(result.getWord()) && wordVideoMap.get(String.valueOf(result.getId())) != null) {
                    holder.sp.setVisibility(View.VISIBLE);
                } else {
                    holder.sp.setVisibility(View.INVISIBLE);
                }
            }
        }

        holder.tv.setText(result.getWord());

        // Hidden first so the icon shows only when a misread entry below matches this position.
        holder.vp.setVisibility(View.INVISIBLE);
        if (flag == 2 && object != null) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                // Each key is parsed as an integer, so a non-numeric key throws
                // NumberFormatException. The boxed result unboxes against page, which makes this a
                // numeric comparison.
                if (Integer.valueOf(entry.getKey()) == page) {
                    Map<String, String> value = new HashMap<>();
                    JSONObject originValue = JSONObject.parseObject(entry.getValue().toString());
                    Map<String, ArticleDetail.MisReadDetailMap> misData = new HashMap<>();
                    // Pages whose value has no non-null entry are skipped.
                    Object firstValue = getFirstOrNull(originValue);
                    if (firstValue == null) {
                        continue;
                    }
                    // The value is round-tripped through JSONObject to a string and bound to
                    // MisReadDetailMap; only its index is used.
                    ArticleDetail.MisReadDetailMap datas = JSON.parseObject(JSONObject.parseObject(firstValue.toString()).toString(), ArticleDetail.MisReadDetailMap.class);
                    if (position == datas.getIndex()) {
                        holder.vp.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Statuses outside the listed ones also change nothing. For status 1 only a clicked word
        // gets album_cell_click; for status 2 an unclicked word gets album_cell_unknow.
        if (result.getStatus() == 0 || result.getStatus() == 4 || result.getStatus() == -1 || result.getStatus() == -2) {
            // 保持默认背景
        } else if (result.getStatus() == 1) {//认识
            if (result.isClick()) {
                holder.root.setBackgroundResource(R.drawable.album_cell_click);
            }
        } else if (result.getStatus() == 2) {//不认识
            if (result.isClick()) {
                holder.root.setBackgroundResource(R.drawable.album_cell_click);
            } else {
                holder.root.setBackgroundResource(R.drawable.album_cell_unknow);
            }
        }

        return convertView;
    }

    public static boolean isPad(Context context) {
        // Masks the screen size bucket and treats large and extra-large layouts as a pad, which
        // then gets the larger base text size.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @SuppressWarnings("unchecked")
    private static Object getFirstOrNull(Map<String, Object> map) {
        Object obj = null;
        for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
            obj = stringObjectEntry.getValue();
            if (obj != null) {
                break;
            }
        }
        return obj;
    }

    /**
     * Hides the voice icon, shows the play button and sends its clicks to onClickBottomListener;
     * with no listener set, a click does nothing.
     */
    private void judgeWhetherHasVideo(StudyWordsAdapter.ViewHolder holder) {
        holder.vp.setVisibility(View.INVISIBLE);
        holder.sp.setVisibility(View.VISIBLE);
        holder.sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    /**
     * Holds the views looked up in a cell's layout. It is stored as the view's tag so that a
     * cached cell can hand it back.
     */
    public final class ViewHolder {
        public TextView tv;
        public ImageView vp;
        public ImageView sp;
        public SquareLayout root;

        public void clean() {
            tv.setText(null);
        }

    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public AlbumStudyWordsAdapter setOnClickBottomListener(OnClickBottomListener listener) {
        this.onClickBottomListener = listener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }

    public void setClickListener(StudyWordsAdapter.OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClick {
        void click(int position, int parentPos);
    }
}
