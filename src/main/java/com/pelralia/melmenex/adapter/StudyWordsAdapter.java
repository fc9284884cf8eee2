/*
 * Renders words as square grid cells, choosing an 8-, 9- or default 6-column cell layout from col.
 * getCount pads the grid to line × col cells when line is set, and getItem and getView fill cells
 * beyond the data with Word.emptyWord(). For each cell getView resets colour, typeface and size,
 * applies any per-position font style from fontStyleList, then sets the text, the pinyin, the
 * checked colour, the play and misread markers, and a background from the word's status. Setters
 * other than setShowPinyin do not refresh the grid, so callers must call notifyDataSetChanged
 * after them.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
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
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.FontInfoBean;
import com.pelralia.melmenex.bean.FontStyleBean;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.bean.videoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StudyWordsAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Word> dataList = new ArrayList<>();
    /**
     * Number of grid rows; 0 (the default) makes getCount show exactly the data, while any
     * positive value fixes the cell count at line × col.
     */
    private int line;
    /**
     * Column count picks both the cell layout and the base text sizes; 8 and 9 have their own
     * layouts, and any other value uses the 6-column one.
     */
    private int col = 6;
    /**
     * Only the value 1 makes getView set the play button's visibility; for other values the button
     * keeps whatever visibility its layout or recycled view already had.
     */
    private int viewType = 0;
    private boolean showPinyin = false;
    private OnItemClick clickListener;
    /**
     * Only the value 2, together with a non-null object, turns on the misread marker in getView.
     */
    private int flag;
    /**
     * Each entry lists cell positions and the colour, font file and size factor used for them; it
     * stays empty unless the second constructor supplies a list.
     */
    private ArrayList<FontStyleBean> fontStyleList = new ArrayList<>();
    /**
     * Compared with the integer form of each key in object to find the misread details for the
     * page being shown.
     */
    private int page;
    private JSONObject object;
    public OnClickBottomListener onClickBottomListener;

    /**
     * Stores the caller's list itself, so later changes to it appear on the next refresh;
     * fontStyleList stays empty and wordVideoMap stays null.
     */
    public StudyWordsAdapter(ArrayList<Word> dataList,Context context) {
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public StudyWordsAdapter(ArrayList<Word> dataList,ArrayList<FontStyleBean> fontStyleList,Context context)
    {
        this.dataList = dataList;//将dataList，fontStyleList传递进adapter内部使用
        this.fontStyleList = fontStyleList;
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Keys of wordVideoMap are word ids as strings; a word whose id has a non-null entry gets a
     * visible play button when viewType is 1.
     */
    public StudyWordsAdapter(ArrayList<Word> dataList, Map<String, videoInfo> wordVideoMap, Context context) {
        this.dataList = dataList;
        this.wordVideoMap = wordVideoMap;
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setLineAndCol(int line, int col) {
        this.line = line;
        this.col = col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public void setViewType(int i)
    {
        this.viewType = i;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setWordVideoMap(Map<String, videoInfo> wordVideoMap) {
        this.wordVideoMap = wordVideoMap;
    }
    private Map<String,videoInfo> wordVideoMap;

    public void setShowPinyin(boolean showPinyin) {
        // Returning early when the value is unchanged avoids redrawing the whole grid for nothing.
        if(this.showPinyin == showPinyin) return;
        this.showPinyin = showPinyin;
        this.notifyDataSetChanged();
    }

    public void setClickListener(OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        if(line > 0) {
            return line * col;
        }
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the data, which exist only when line pads the grid, yield an empty word
        // instead of throwing IndexOutOfBoundsException.
        if(position >= dataList.size()) {
            return Word.emptyWord();
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Only a new cell inflates the layout for the current col; a recycled one keeps the layout
        // it was inflated with, so a change of col reaches only cells inflated afterwards.
        if(null == convertView) {
            viewHolder = new ViewHolder();
            if(col == 8) {
                convertView = inflater.inflate(R.layout.item_word_study8, null);
            } else if(col == 9) {
                convertView = inflater.inflate(R.layout.item_word_study9, null);
            } else {
                //默认的6列
                convertView = inflater.inflate(R.layout.item_word_study6, null);
            }
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.tvPinyin = (TextView) convertView.findViewById(R.id.tv_pinyin);
            viewHolder.vSymbol = (View)convertView.findViewById(R.id.vSymbol);
            viewHolder.root = (SquareLayout)convertView.findViewById(R.id.root_sq);
            viewHolder.sp = (ImageView)convertView.findViewById(R.id.single_play_btn);
            viewHolder.vp = (ImageView)convertView.findViewById(R.id.single_play_voice_btn);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //字体默认颜色是黑色
        viewHolder.tv.setTextColor(Color.parseColor("#000000"));
        // Recycled cells carry the previous word's colour and typeface, so both are reset before
        // any styling is applied.
        viewHolder.tvPinyin.setTextColor(Color.parseColor("#000000"));
        viewHolder.tv.setTypeface(Typeface.DEFAULT);
        viewHolder.tvPinyin.setTypeface(Typeface.DEFAULT);

        // Base sizes in dp depend on three things: a large or larger screen, the isChecked flag in
        // the preference file, and col; for example a phone with 8 columns uses 24 dp for the word
        // and 15 dp for the pinyin.
        if (isPad(mContext))
        {
            SharedPreferences sp_1 = mContext.getSharedPreferences("绘本全览设置", Context.MODE_PRIVATE);
            boolean isChecked = sp_1.getBoolean("isChecked", false);
            if (isChecked)//是否选中“绘本全览
            {
                if(col == 8) {
                    viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
                    viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                } else if(col == 9) {
                    viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                    viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                } else {
                    //默认的6列
                    viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
                    viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                }
            }
            else
            {
                if(col == 8) {
                    viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 44);
                    viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                } else if(col == 9) {
                    viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
                    viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
                } else {
                    //默认的6列
                    viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 61);
                    viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 38);
                }
            }
        }
        else
        {
            if(col == 8) {
                viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else if(col == 9) {
                viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                //默认的6列
                viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
                viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }
        }

        Log.d("TAG", "initWordData323: " + position + ":" + fontStyleList);
        //开始处理fontStyle样式属性，这里没增加其他的判断条件，目前仅有fontStyle时才显示字体变化的样式
        boolean styled = false;
        // Every style whose index list contains this position is applied in turn, so when several
        // match, the last one in the list wins.
        for (int i = 0; i < fontStyleList.size(); i++) {
            FontStyleBean singleFontStyle = fontStyleList.get(i);
            if (singleFontStyle.getWordIndex().contains(position)) { //该位置的字使用自定义的颜色、字体和字号
                styled = true;
                FontInfoBean fontStyle = singleFontStyle.getFontStyle();
                // Color.parseColor throws IllegalArgumentException for a malformed colour string.
                viewHolder.tv.setTextColor(Color.parseColor(fontStyle.getColor().getFontStyleValue()));
                viewHolder.tvPinyin.setTextColor(Color.parseColor(fontStyle.getColor().getFontStyleValue()));
                // The font file name is built from the style's font-family value;
                // Typeface.createFromAsset throws if no such asset exists, and a new Typeface is
                // created on every bind of a styled cell.
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontStyle.getFontFamily().getFontStyleValue() + ".ttf");
                viewHolder.tv.setTypeface(typeface);
                viewHolder.tvPinyin.setTypeface(typeface);

                // Styled sizes multiply the style's size factor by a base size and round to whole
                // dp; for example factor "1.5" on a phone with 6 columns gives 45 dp for the word
                // and 27 dp for the pinyin. Float.valueOf throws NumberFormatException for a
                // non-numeric factor.
                if (isPad(mContext)) {
                    SharedPreferences sp_2 = mContext.getSharedPreferences("绘本全览设置", Context.MODE_PRIVATE);
                    boolean isChecked_1 = sp_2.getBoolean("isChecked", false);
                    if (isChecked_1)//是否选中“绘本全览
                    {
                        if(col == 8) {
                            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 34));
                            viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 26));
                        } else if(col == 9) {
                            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 30));
                            viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 24));
                        } else {
                            //默认的6列
                            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 40));
                            viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 30));
                        }
                    }
                    else
                    {
                        if(col == 8) {
                            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 44));
                            viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 32));
                        } else if(col == 9) {
                            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 40));
                            viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 30));
                        } else {
                            //默认的6列
                            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 61));
                            viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 42));
                        }
                    }
                } else {
                    if(col == 8) {
                        viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 24));
                        viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 15));
                    } else if(col == 9) {
                        viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 20));
                        viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 14));
                    } else {
                        //默认的6列
                        viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 30));
                        viewHolder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Math.round(Float.valueOf(fontStyle.getFontSize().getFontStyleValue()) * 18));
                    }
                }
            }
        }

        final Word word;
        // Padding cells have no video, so with viewType 1 their play button is hidden.
        if(position >= dataList.size()) {
            word = Word.emptyWord();
            if (viewType == 1) {
                viewHolder.sp.setVisibility(View.INVISIBLE);
            }
        } else {
            word = dataList.get(position);
            // With viewType 1 the play button shows only for a non-empty word whose id string has
            // a non-null entry in wordVideoMap; every other word hides it.
            if(viewType==1&&!TextUtils.isEmpty(word.getWord())&&wordVideoMap!=null) {
                if (wordVideoMap.get(String.valueOf(word.getId())) != null) {
                    viewHolder.sp.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.sp.setVisibility(View.INVISIBLE);
                }

            }
            else {
                if (viewType == 1)
                {
                    viewHolder.sp.setVisibility(View.INVISIBLE);
                }
            }
        }
        String tvStr = word.getWord();
        String tvPinyinStr = word.getPhoneticForSymbols();

        // With pinyin off, both the pinyin and the symbol view are GONE, so the cell's space goes
        // to the word alone.
        if(!showPinyin) {
            viewHolder.tvPinyin.setVisibility(View.GONE);
            viewHolder.vSymbol.setVisibility(View.GONE);
            viewHolder.tv.setText(tvStr);
        } else {
            // A word with id -1 and text "—" is drawn as the vSymbol view with empty text, and the
            // pinyin is INVISIBLE so its space stays reserved.
            if (word.getId() == -1 && "—".equals(tvStr)) {
                viewHolder.vSymbol.setVisibility(View.VISIBLE);
                viewHolder.tv.setText("");
                viewHolder.tvPinyin.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.vSymbol.setVisibility(View.GONE);
                viewHolder.tv.setText(tvStr);
                // Empty pinyin is made INVISIBLE rather than GONE, so its row keeps its space in
                // the layout.
                if (!TextUtils.isEmpty(tvPinyinStr)) {
                    viewHolder.tvPinyin.setVisibility(View.VISIBLE);
                    String pYin = tvPinyinStr;
                    viewHolder.tvPinyin.setText(pYin);
                } else {
                    viewHolder.tvPinyin.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Checked words are drawn blue. Otherwise a word keeps its font style's colour, and a
        // word with no style is black.
        if(word.getCheck()) {
            viewHolder.tv.setTextColor(Color.parseColor("#079EFA"));
            viewHolder.tvPinyin.setTextColor(Color.parseColor("#079EFA"));
        } else if (!styled) {
            viewHolder.tv.setTextColor(Color.parseColor("#000000"));
            viewHolder.tvPinyin.setTextColor(Color.parseColor("#000000"));
        }
        // The misread marker is hidden first so that a recycled cell does not keep it from an
        // earlier position.
        viewHolder.vp.setVisibility(View.INVISIBLE);
        // Keys of object are compared with page as integers; a key that is not an integer makes
        // Integer.valueOf throw NumberFormatException.
        if (flag == 2 && object!= null)
        {
            HashMap<String,Object> hashMap = new HashMap<>();
            for (String key:object.keySet())
            {
                int index = Integer.valueOf(key).intValue();
                if (index == page)
                {
                    HashMap<String,Object> map = new HashMap<>();
                    JSONObject jsonObject = JSONObject.parseObject(object.get(key).toString());
                    HashMap<String, Object> map1 = new HashMap<>();
                    // The page's value is re-parsed as a JSON object, and its first non-null value
                    // is read as a MisReadDetailMap. An empty inner object makes getFirstOrNull
                    // return null, and that entry is skipped.
                    Object first = getFirstOrNull(jsonObject);
                    if (first == null) continue;
                    // The value is turned into text and parsed twice before binding to
                    // MisReadDetailMap; only its index is read, and the marker shows when that
                    // index equals this cell's position.
                    int index1 = JSON.parseObject(JSONObject.parseObject(first.toString()).toString(), ArticleDetail.MisReadDetailMap.class).getIndex();
                    if (position == index1)
                    {
                        viewHolder.vp.setVisibility(View.VISIBLE);
                        Log.d("TAG", "getView111: " + position);
                    }
                }
            }
        }

        //更新背景
        if (word.getStatus() == 0||word.getStatus() == 4||word.getStatus() == -1||word.getStatus() == -2) {
            // Statuses 0, 4, -1 and -2 use cell_know; 1 and 2 use cell_click when the word is
            // clicked, else cell_know or cell_unknow; any other status sets no background, so a
            // recycled cell keeps its previous one.
            viewHolder.root.setBackgroundResource(R.drawable.cell_know);
        } else if (word.getStatus() == 1) {
            if (word.isClick())
                viewHolder.root.setBackgroundResource(R.drawable.cell_click);
            else viewHolder.root.setBackgroundResource(R.drawable.cell_know);
        } else if (word.getStatus() == 2) {
            if (word.isClick())
                viewHolder.root.setBackgroundResource(R.drawable.cell_click);
            else viewHolder.root.setBackgroundResource(R.drawable.cell_unknow);
        }

        return convertView;
    }

    public static boolean isPad(Context context) {
        // True for large and extra-large screens, since the size bits of screenLayout are compared
        // against SCREENLAYOUT_SIZE_LARGE.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static Object getFirstOrNull(Map<String, Object> map) {
        // Returns the first non-null value in the map's iteration order, or null when the map is
        // empty or every value is null.
        Object object = null;
        Set<Map.Entry<String, Object>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            object = next.getValue();
            if (object != null) {
                break;
            }
        }
        return object;
    }
    private void judgeWhetherHasVideo(ViewHolder viewHolder) {
        // Hides the misread marker, shows the play button and makes a tap on it call
        // onClickBottomListener when one is set.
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

    public StudyWordsAdapter setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        // Returns this so the call can be chained after the constructor.
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnItemClick {
        void click(int p0, int p1);
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }

    public final class ViewHolder {
        public TextView tv;
        public TextView tvPinyin;
        public View vSymbol;
        public SquareLayout root;
        public ImageView sp;
        public ImageView vp;

        public void clean() {
            // tvPinyin is null-checked but tv is not, so tv must exist in the inflated layout.
            tv.setText(null);
            if(null != tvPinyin) {
                tvPinyin.setText(null);
            }
        }
    }

    private String convertToneToMark(String phoneticForSymbols, int i) {
        // Puts a tone mark for tone i (1 to 4) on one vowel and returns the lower-cased result;
        // null or empty input, a tone outside 1 to 4, or a string with no vowel returns the input
        // unchanged, case included.
        if (phoneticForSymbols == null || phoneticForSymbols.length() == 0)
            return phoneticForSymbols;

        if (i < 1 || i > 4)
            return phoneticForSymbols;

        // Rows are a, o, e, i, u and ü, and columns are tones 1 to 4, so the row and i - 1 select
        // the marked vowel.
        final char[][] standardVowelDic = {
                {'ā', 'á', 'ǎ', 'à'},
                {'ō', 'ó', 'ǒ', 'ò'},
                {'ē', 'é', 'ě', 'è'},
                {'ī', 'í', 'ǐ', 'ì'},
                {'ū', 'ú', 'ǔ', 'ù'},
                {'ǖ', 'ǘ', 'ǚ', 'ǜ'},
        };

        String clone = phoneticForSymbols.toLowerCase();
        int index = -1;
        char repVowel = ' ';
        //find vowel
        int indexA = clone.indexOf('a');
        if (indexA >= 0) {
            index = indexA;
            repVowel = 'a';
        } else {
            int indexO = clone.indexOf('o');
            if (indexO >= 0) {
                index = indexO;
                repVowel = 'o';
            } else {
                int indexE = clone.indexOf('e');
                if (indexE >= 0) {
                    index = indexE;
                    repVowel = 'e';
                } else {
                    int lastIndexI = clone.length() - 1;
                    for (; lastIndexI >= 0; lastIndexI--) {
                        char vowel = clone.charAt(lastIndexI);
                        if (vowel == 'i'
                                || vowel == 'u'
                                || vowel == 'v'
                                || vowel == 'ü') {
                            index = lastIndexI;
                            repVowel = vowel;
                            break;
                        }
                    }
                }
            }
        }

        if (index < 0) return phoneticForSymbols;

        int verticalLinePos = -1; //标调韵母在声调表中的行号
        switch (repVowel) {
            case 'a':
                verticalLinePos = 0;
                break;
            case 'o':
                verticalLinePos = 1;
                break;
            case 'e':
                verticalLinePos = 2;
                break;
            case 'i':
                verticalLinePos = 3;
                break;
            case 'u':
                verticalLinePos = 4;
                break;
            // v is treated as ü, so "lv" with tone 4 becomes "lǜ".
            case 'v':
            case 'ü':
                verticalLinePos = 5;
                break;
        }

        if (verticalLinePos < 0)
            return phoneticForSymbols;

        // The replacement is made in the lower-cased copy, so "Hao" with tone 3 returns "hǎo" and
        // capitals are lost.
        StringBuilder builder = new StringBuilder(clone);
        builder.setCharAt(index, standardVowelDic[verticalLinePos][i - 1]);
        return builder.toString();
    }
}
