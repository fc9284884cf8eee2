/*
 * Shows an article page by page in a list, where each row is a grid of that page's words preceded
 * by two blank placeholder cells. Each getView call rebuilds three things from every page: the
 * article-wide word list, the set of ids whose status is 2, and a zero-filled readList with one
 * entry per word. It then hands the word list and id set to the activity through reSetData. A tap
 * on a cell is mapped back to an article-wide index by adding the sizes of earlier pages and
 * subtracting the two placeholders. The tap then plays audio, marks the word clicked in both the
 * row list and newWords, and reports the index to the activity.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.ExtendArticleActivity;
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.FontStyleBean;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.utils.StringUtils;
import com.pelralia.melmenex.view.NoScrollGridView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ExtendContentAdapter extends BaseAdapter {
    /**
     * The article's pages, taken from articleDetail in both constructors; one list row per entry.
     */
    private List<ArticleDetail.ContentBean> dataList;
    private ExtendArticleActivity mContext;
    private LayoutInflater inflater;
    private AlbumDetailAdapter.MyClickListener mListener;
    private ArticleDetail articleDetail;
    private Map<String, ArrayList<FontStyleBean>> fontStyleList;//样式位置的list
    /**
     * Cell list of the row bound most recently; replaced on every getView call.
     */
    private ArrayList<Word> words = new ArrayList<>();
    /**
     * Rebuilt on each tap from the tapped row's page, with the two placeholders first, so the grid
     * position indexes it directly.
     */
    private ArrayList<Word> wordsArray = new ArrayList<>();
    private ExtendStudyWordsAdapter extendStudyWordsAdapter;
    private ArrayList<Word> newWords = new ArrayList<>();//所有页面词的集合
    /**
     * Holds one entry per word across all pages, in the same order as newWords, and is reset to
     * zeros on every bind. A tap returns early when its entry is non-zero and at most 1.
     */
    private ArrayList<Integer> readList = new ArrayList<>();
    private ArrayList<Integer> numList = new ArrayList<>();
    /**
     * Handed to the tapped row's word adapter through setFlag on each tap.
     */
    private int readFlag = 0;
    /**
     * Counts taps on status-1 words; it grows to 3 and then stops changing.
     */
    private int knowClick = 0;
    private int currentNum = 0;
    private HashSet<Integer> clickSet = new HashSet<>();
    private HashSet<Integer> unclickSet = new HashSet<>();
    private HashSet<Integer> newWordSet = new HashSet<>();//本篇含有的新词ID的集合
    private ArrayList<FontStyleBean> fontList = new ArrayList<>();

    public ExtendContentAdapter(ArticleDetail articleDetail, ExtendArticleActivity context,
                                AlbumDetailAdapter.MyClickListener listener, int readFlag) {
        this.articleDetail = articleDetail;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.mListener = listener;
        this.readFlag = readFlag;
        dataList = articleDetail.getContent();
    }

    /**
     * Mutates the caller's FontStyleBean objects in place, adding 2 to every word index so it
     * matches grid positions after the two placeholder cells. For example, index 0 becomes cell 2.
     * Keys must parse as integers or Integer.valueOf throws.
     */
    public ExtendContentAdapter(ArticleDetail articleDetail, Map<String, ArrayList<FontStyleBean>> fontStyleList,
                                ExtendArticleActivity context, AlbumDetailAdapter.MyClickListener listener, int readFlag) {
        this.articleDetail = articleDetail;
        this.fontStyleList = fontStyleList;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.mListener = listener;
        this.readFlag = readFlag;
        dataList = articleDetail.getContent();
        for (String s : fontStyleList.keySet()) {
            // A key is shifted only when it equals some page index in the loop's range, so each
            // matching key is shifted once and other numeric keys are left alone.
            for (int i = 0; i <= articleDetail.getContent().size(); i++) {
                if (i == Integer.valueOf(s)) {
                    fontList = fontStyleList.get(String.valueOf(i));
                    for (FontStyleBean fontStyleBean : fontList) {
                        ArrayList<Integer> array = new ArrayList<>();
                        for (Integer wordIndex : fontStyleBean.getWordIndex()) {
                            array.add(wordIndex + 2);
                        }
                        fontStyleBean.setWordIndex(array);
                    }
                }
            }
        }
        Log.d("TAG", "AlbumContentAdapter: ");
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Standard holder reuse: inflate and look up child views only when the list offers no
        // recycled row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_extend_content, null);
            holder.albumImage = (ImageView) convertView.findViewById(R.id.album_image);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_layout);
            holder.textText = (TextView) convertView.findViewById(R.id.text_text);
            holder.gv = (NoScrollGridView) convertView.findViewById(R.id.gv_scroll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows may still show these from earlier state, so they are hidden on every bind.
        holder.albumImage.setVisibility(View.INVISIBLE);
        holder.rightLayout.setVisibility(View.INVISIBLE);
        holder.albumImage.setPadding(20, 0, 20, 0);
        holder.textText.setPadding(20, 0, 20, 0);
        // The row position is stored on the grid so the cell listener below can read it back and
        // find which page was tapped.
        holder.gv.setTag(position);
        if (articleDetail.getCopyrightText() != null) {
            holder.textText.setText(articleDetail.getCopyrightText().toString());
        }

        final ArticleDetail.ContentBean contentInfo = dataList.get(position);
        // Clears and refills the article-wide list on every row bind. newWordSet is not cleared,
        // so it only accumulates ids of status-2 words.
        newWords.clear();
        for (ArticleDetail.ContentBean contentBean : dataList) {
            for (Word s : contentBean.getSentence()) {
                if (s.getStatus() == 2) {
                    newWordSet.add(s.getId());
                }
                newWords.add(s);
            }
        }
        mContext.reSetData(newWords, 100000, newWordSet, knowClick);
        words = new ArrayList<>();
        //在数据首部添加两个占位值，点击时计算下标需减去2
        Word word = new Word();
        word.setWord("  ");
        word.setId(-1);
        word.setPhonetic("-1");
        word.setStatus(-1);
        words.add(word);
        Word word1 = new Word();
        word1.setWord("  ");
        word1.setId(-1);
        word1.setPhonetic("-1");
        word1.setStatus(-1);
        words.add(word1);
        for (Word word2 : contentInfo.getSentence()) {
            words.add(word2);
        }
        // Each bind creates a fresh word adapter holding this row's cells; the listener keeps its
        // own reference as rowWordsAdapter.
        extendStudyWordsAdapter = new ExtendStudyWordsAdapter(words, mContext);
        final ExtendStudyWordsAdapter rowWordsAdapter = extendStudyWordsAdapter;
        holder.gv.setAdapter(extendStudyWordsAdapter);
        // Large and extra-large screens get 14 columns with extra row spacing; other screens get
        // 9.
        if (isPad(mContext)) {
            holder.gv.setNumColumns(14);
            holder.gv.setVerticalSpacing(40);
        } else {
            holder.gv.setNumColumns(9);
        }
        holder.gv.setTag(position);
        extendStudyWordsAdapter.setPage(position);
        extendStudyWordsAdapter.notifyDataSetChanged();
        // readList is rebuilt at the article's total word count, so the size check in the listener
        // works as an upper bound on article-wide indexes.
        readList.clear();
        for (ArticleDetail.ContentBean contentBean : dataList) {
            for (int i = 0; i < contentBean.getSentence().size(); i++) {
                readList.add(0);
            }
        }

        holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,long id) {
                // findViewById on the grid returns the grid itself, whose tag holds the row
                // position. The listener's own position parameter is the cell index within that
                // row.
                int innerPosition = (int) parent.findViewById(R.id.gv_scroll).getTag();
                Log.d("TAG", "onItemClick32: " + innerPosition);
                wordsArray.clear();
                Word word = new Word();
                word.setWord("  ");
                word.setId(-1);
                word.setPhonetic("-1");
                word.setStatus(-1);
                wordsArray.add(word);
                Word word1 = new Word();
                word1.setWord("  ");
                word1.setId(-1);
                word1.setPhonetic("-1");
                word1.setStatus(-1);
                wordsArray.add(word1);
                for (Word word2 : dataList.get(innerPosition).getSentence()) {
                    wordsArray.add(word2);
                }
                // Example: tapping cell 4 on row 1, when page 0 has 5 words, gives pageNum 5 and
                // num 5 + 4 - 2 = 7. That is the third word of page 1 in article order.
                int pageNum = 0;
                for (int i = 0; i < innerPosition; i++) {
                    pageNum += dataList.get(i).getSentence().size();
                }
                int num = pageNum + position - 2;
                // Taps whose index falls past the article's word count do nothing. Placeholder
                // cells on page 0 give num -2 or -1, so the num > -1 test keeps readList.get from
                // seeing a negative index.
                if (readList.size() > num) {
                    rowWordsAdapter.setFlag(readFlag);
                    int t = 0;
                    if (num > -1) {
                        t = readList.get(num);
                    }
                    if (t != 0 && t <= 1) {
                        return;
                    }
                    if (position < 0 || wordsArray.get(position).getWord() == null) {
                        return;
                    }
                    int temp = wordsArray.get(position).getStatus();
                    String s = wordsArray.get(position).getWord();
                    // The word is marked selected before its status is checked, so placeholder and
                    // letter cells are marked too. Their early returns, however, skip
                    // notifyDataSetChanged.
                    wordsArray.get(position).setSelect(true);
                    // Status -1 (the placeholders) or -2 plays a letter sound built from the cell
                    // text, and only when StringUtils.isAlphaNumeric accepts that text; no click
                    // state changes.
                    if (temp == -1 || temp == -2) {
                        if (!StringUtils.isAlphaNumeric(s)) {
                            return;
                        }
                        SoundUtils.getInstance().playOnline("http://media.example/audio/englishChar/" + s + ".mp3");
                        return;
                    } else {
                        // Other statuses play a sound whose file name is the word's phonetic
                        // value.
                        SoundUtils.getInstance().playOnline("http://media.example/audioNewBz/ownwordNew/" + wordsArray.get(position).getPhonetic() + ".mp3");
                        if (temp == 1) {
                            if (!wordsArray.get(position).isClick()) {
                                wordsArray.get(position).setClick(true);
                                // newWords uses the same page-then-word order as readList, so num
                                // picks the same word in the article-wide list.
                                newWords.get(num).setClick(true);
                                SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                    }
                                });
                            }
                            // Only the third status-1 tap records today's date, at day
                            // granularity, under the shared preference key. The date is appended
                            // only if the stored list lacks it.
                            if (knowClick < 2) {
                                knowClick++;
                            } else if (knowClick == 2) {
                                knowClick++;
                                ArrayList<String> apkEnableArray = SPUtil.getApkEnableArray(QDApplication.getContext(), "弹窗日期");
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String date = sdf.format(System.currentTimeMillis());
                                if (!apkEnableArray.contains(date)) {
                                    apkEnableArray.add(date);
                                    SPUtil.saveApkEnableArray(QDApplication.getContext(), apkEnableArray, "弹窗日期");
                                }
                            }
                            // Every status-1 tap reports the index to the activity, even when the
                            // word was already clicked.
                            mContext.reSetData(newWords, num, newWordSet, knowClick);
                        } else {
                            // Status-2 words notify the activity only on their first tap.
                            if (temp == 2) {
                                if (!wordsArray.get(position).isClick()) {
                                    wordsArray.get(position).setClick(true);
                                    newWords.get(num).setClick(true);
                                    mContext.reSetData(newWords, num, newWordSet, knowClick);
                                }
                            }
                        }
                    }
                    // Redraws the row so the selected colour shows, then asks the activity to
                    // refresh its own data.
                    rowWordsAdapter.notifyDataSetChanged();
                    mContext.refreshData();
                }
            }
        });
        return convertView;
    }
    /**
     * True for large and extra-large screen size classes.
     */
    public static boolean isPad(Context context) {
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
    /**
     * Reads the stored JSON array string of dates, using "[]" when the key is absent. If parsing
     * fails partway, the dates read so far are returned and the stack trace is printed.
     */
    public static ArrayList<String> getApkEnableArray(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("弹窗日期", Context.MODE_PRIVATE);
        ArrayList<String> array = new ArrayList<>();
        try {
            JSONArray apkEnable = new JSONArray(preferences.getString("弹窗日期", "[]"));
            for (int i = 0; i < apkEnable.length(); i++) {
                array.add(apkEnable.getString(i));
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
        return array;
    }

    /**
     * Overwrites the stored list with the given dates as one JSON array string; commit writes
     * synchronously.
     */
    public static void saveApkEnableArray(Context context, ArrayList<String> apkEnableArray) {
        SharedPreferences preferences = context.getSharedPreferences("弹窗日期", Context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();
        for (String apkenable : apkEnableArray) {
            jsonArray.put(apkenable);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("弹窗日期", jsonArray.toString());
        editor.commit();
    }

    /**
     * Checks by reflection whether R.raw declares a field with exactly this name, meaning a raw
     * resource with that name exists.
     */
    public boolean fileIsExists(String strFile) {
        try {
            Field[] R_raw = R.raw.class.getDeclaredFields();
            for (int i = 0; i < R_raw.length; i++) {
                if (R_raw[i].getName().equals(strFile)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first non-null value in the map's iteration order, or null when the map is empty
     * or every value is null.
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

    public static final class ViewHolder {
        private ImageView albumImage;
        private LinearLayout rightLayout;
        private TextView textText;
        private NoScrollGridView gv;
    }

    /**
     * Passes the clicked view's tag to myOnClick, so any view using this listener must carry an
     * Integer tag.
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        public abstract void myOnClick(int position, View v);

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }
    }

    public interface OnItemClick {
        void click(int position,int state);
    }
}
