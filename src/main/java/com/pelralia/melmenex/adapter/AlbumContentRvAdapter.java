/*
 * Presents a picture-book article as a vertical list with one entry per page plus one trailing
 * footer entry. Each page shows its illustration, which is hidden when the next page uses the same
 * one, and a nested grid of characters run by an AlbumStudyWordsRvAdapter. Every page bind
 * rebuilds an article-wide flat word list for the activity's reSetData, then gives the grid the
 * page's words behind two blank placeholder words; this is why the constructor shifts font-style
 * indexes by 2. A tap on a grid cell is mapped to an article-wide index, plays audio, marks the
 * word as clicked and reports back to the activity, and a reminder dialog appears at most once per
 * stored calendar date.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarolix.util.SoundUtils;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.AlbumStudyWordActivity;
import com.pelralia.melmenex.bean.ArticleDetail;
import com.pelralia.melmenex.bean.FontStyleBean;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.utils.PictureBookIllustrationPreloadUtil;
import com.pelralia.melmenex.utils.StringUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class AlbumContentRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AlbumDetailAdapter.MyClickListener mListener;
    private HashMap<Integer, View> hm = new HashMap<Integer, View>();
    /**
     * Reassigned to a fresh list on each page bind (two placeholders plus that page's sentence),
     * so a grid adapter created earlier keeps its own list.
     */
    private ArrayList<Word> words = new ArrayList<>();
    /**
     * Rebuilt on every tap from the tapped page, the same way as words; it is shared by all page
     * listeners, so it only holds the most recent tap's page.
     */
    private ArrayList<Word> wordsArray = new ArrayList<>();
    /**
     * Every page's words flattened in page order, cleared and refilled on each bind; the
     * article-wide index computed in the tap handler points into this list.
     */
    private ArrayList<Word> newWords = new ArrayList<>();
    /**
     * Holds one zero per word across all pages, refilled on every bind; the tap handler uses its
     * size as the upper bound for the article-wide index.
     */
    private ArrayList<Integer> readList = new ArrayList<>();
    private AlbumStudyWordsRvAdapter albumStudyWordsAdapter;
    private ArrayList<Integer> numList = new ArrayList<>();
    private int readFlag = 0;
    /**
     * Counts taps on status-1 words for this adapter instance: 0→1→2 on the first two, 2→3 on the
     * third, which triggers the reminder check, and then it stays at 3.
     */
    private int knowClick = 0;
    private int currentNum = 0;
    private HashSet<Integer> clickSet = new HashSet<>();
    private HashSet<Integer> unclickSet = new HashSet<>();
    /**
     * Ids of every status-2 word seen in any bind; it is only added to, never cleared.
     */
    private HashSet<Integer> newWordSet = new HashSet<>();
    /**
     * Scratch reference, used by the constructor while shifting indexes and by each bind for the
     * current page's styles.
     */
    private ArrayList<FontStyleBean> fontList = new ArrayList<>();
    /**
     * Ids of status-2 words the user tapped; the next set holds the page positions those taps came
     * from.
     */
    public HashSet<Integer> unKnowWordClickSet = new HashSet<>();
    public HashSet<Integer> unKnowWordPosClickSet = new HashSet<>();
    /**
     * Ids of tapped status-1 words; the list below records the page position once per tap, so
     * repeats are kept.
     */
    public HashSet<Integer> knowWordClickSet = new HashSet<>();
    public ArrayList<Integer> knowWordPosClickList = new ArrayList<>();
    /**
     * Keyed by page index as a decimal string; it stays null when the adapter is built with the
     * first constructor.
     */
    private Map<String, ArrayList<FontStyleBean>> fontStyleList;
    private AlbumStudyWordActivity mContext;
    private LayoutInflater inflater;
    private ArticleDetail articleDetail;
    private List<ArticleDetail.ContentBean> dataList;
    private FooterClickLister footerClickLister;

    /**
     * Builds the adapter without font styles; each page then uses the plain grid-adapter
     * constructor only when the article reports no font style.
     */
    public AlbumContentRvAdapter(ArticleDetail articleDetail, AlbumStudyWordActivity mContext, AlbumDetailAdapter.MyClickListener mListener, int readFlag) {
        this.articleDetail = articleDetail;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mListener = mListener;
        this.readFlag = readFlag;
        this.dataList = articleDetail.getContent();

    }

    /**
     * Same as the other constructor, but also shifts every word index in the style map by 2 so
     * that indexes line up after the two placeholder cells; for example, page "1" with indexes [0,
     * 3] becomes [2, 5]. The beans are changed in place through setWordIndex. A key that is not an
     * integer throws NumberFormatException from Integer.valueOf.
     */
    public AlbumContentRvAdapter(ArticleDetail articleDetail, Map<String, ArrayList<FontStyleBean>> fontStyleList, AlbumStudyWordActivity mContext, AlbumDetailAdapter.MyClickListener mListener, int readFlag) {
        this.articleDetail = articleDetail;
        this.fontStyleList = fontStyleList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mListener = mListener;
        this.readFlag = readFlag;
        this.dataList = articleDetail.getContent();
        Set<String> strings = fontStyleList.keySet();
        //字号样式的下标整体后移2位，对应每页前的两个占位字
        for (String string : strings) {
            // The bound is inclusive, so a key equal to the page count also matches. Each key
            // matches one i only, which means each bean is shifted once per constructor call.
            for (int i = 0; i <= articleDetail.getContent().size(); i++) {
                if (i == Integer.valueOf(string)) {
                    fontList = fontStyleList.get(String.valueOf(i));
                    for (FontStyleBean fontStyleBean : fontList) {
                        List<Integer> wordIndex = fontStyleBean.getWordIndex();
                        ArrayList<Integer> newWordIndex = new ArrayList<>();
                        for (Integer index : wordIndex) {
                            newWordIndex.add(index + 2);
                        }
                        fontStyleBean.setWordIndex(newWordIndex);
                    }
                }
            }
        }

        Log.d("TAG", "AlbumContentAdapter: ");

    }


    /**
     * Using the position as the view type means a recycled holder is only reused for the same
     * position, and it lets onCreateViewHolder recognise the footer by comparing with
     * dataList.size().
     */
    @Override
    public int getItemViewType(int position) {
        //每个位置单独一种类型，等于dataList.size()时为结尾布局
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.dataList.size()) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_album_footer, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_album_content, parent, false));
        }
    }

    /**
     * 与下一页插图相同时隐藏插图，否则显示插图；最后一页总是显示插图
     *
     * @param itemHolder
     * @param i
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {
        if (i == this.dataList.size()) {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) itemHolder;
            footerViewHolder.btnFinish.setOnClickListener(v -> {
                if (footerClickLister != null) {
                    footerClickLister.onFooterClick();
                }
            });
        } else {
            ViewHolder viewHolder = (ViewHolder) itemHolder;

            // Child views are looked up on every bind because ViewHolder's constructor does not
            // cache them.
            viewHolder.albumImage = viewHolder.itemView.findViewById(R.id.album_image);
            viewHolder.rightLayout = viewHolder.itemView.findViewById(R.id.right_layout);
            viewHolder.textText = viewHolder.itemView.findViewById(R.id.text_text);
            viewHolder.gv = viewHolder.itemView.findViewById(R.id.gv_scroll);
            if (articleDetail.getCopyrightText() != null)
                viewHolder.textText.setText(articleDetail.getCopyrightText().toString());
            ArticleDetail.ContentBean contentBean = dataList.get(i);
            // Flattens all pages and gathers status-2 ids on every page bind, so the cost grows
            // with the total word count of the article and not just this page.
            newWords.clear();
            for (ArticleDetail.ContentBean bean : dataList) {
                List<Word> contentBeanSentence = bean.getSentence();
                for (Word word : contentBeanSentence) {
                    if (word.getStatus() == 2) {
                        newWordSet.add(word.getId());
                    }
                    newWords.add(word);
                }
            }


            // Gives the activity the whole article before any tap happens; the tap branches later
            // call it again with the real article-wide index.
            mContext.reSetData(newWords, 100000, newWordSet, knowClick);


            // With illustrations A, A, B: page 0 hides its image (page 1 has the same one), page 1
            // shows A, and page 2 is last and shows B. An image therefore appears on the last page
            // of each run.
            if (i + 1 == dataList.size()) {
                //当前是最后一页，显示插图
                viewHolder.albumImage.setVisibility(View.VISIBLE);
                viewHolder.rightLayout.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(contentBean.getIllustration()).into(viewHolder.albumImage);
                viewHolder.gv.setPadding(20, 0, 20, 0);
            } else if (i + 1 < dataList.size()) {
                ArticleDetail.ContentBean mContentBean = dataList.get(i);
                ArticleDetail.ContentBean nextContentBean = dataList.get(i + 1);
                viewHolder.gv.setPadding(20, 0, 20, 0);
                if (mContentBean.getIllustration().equals(nextContentBean.getIllustration())) {
                    viewHolder.albumImage.setVisibility(View.GONE);
                    viewHolder.rightLayout.setVisibility(View.GONE);
                    viewHolder.albumImage.setPadding(20, 0, 20, 0);
                    viewHolder.textText.setText("");
                    viewHolder.textText.setPadding(20, 0, 20, 0);
                } else {
                    viewHolder.albumImage.setVisibility(View.VISIBLE);
                    viewHolder.rightLayout.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(contentBean.getIllustration()).into(viewHolder.albumImage);
                }
            }

            //每页前加两个占位字
            words = new ArrayList<>();
            // Placeholders carry id -1, status -1 and phonetic "-1"; status -1 sends a tap to the
            // letter-audio branch and not to the word-audio branch.
            Word word3 = new Word();
            word3.setWord("  ");
            word3.setId(-1);
            word3.setPhonetic("-1");
            word3.setStatus(-1);
            words.add(word3);
            Word word4 = new Word();
            word4.setWord("  ");
            word4.setId(-1);
            word4.setPhonetic("-1");
            word4.setStatus(-1);
            words.add(word4);

            List<Word> word1 = contentBean.getSentence();
            for (int r = 0; r < word1.size(); r++) {
                words.add(word1.get(r));
            }

            // A page with no entry in the style map gets an empty style list instead of the
            // unstyled adapter.
            if (articleDetail.getArticleFontStyle() != null) {
                if (fontStyleList.keySet().contains(String.valueOf(i))) {
                    fontList = fontStyleList.get(String.valueOf(i));
                } else {
                    fontList = new ArrayList<>();
                }
                albumStudyWordsAdapter = new AlbumStudyWordsRvAdapter(words, fontList, mContext);
            } else {
                albumStudyWordsAdapter = new AlbumStudyWordsRvAdapter(words, mContext);
            }


            albumStudyWordsAdapter.setParentPos(i);
            GridLayoutManager layoutManager;
            // Grids use 15 columns on large or extra-large screens and 9 otherwise.
            if (isPad(mContext)) {
                layoutManager = new GridLayoutManager(mContext, 15);
            } else {
                layoutManager = new GridLayoutManager(mContext, 9);
            }
            viewHolder.gv.setLayoutManager(layoutManager);
            // The page index is stored as the tag; MyClickListener reads such tags back as
            // Integer.
            viewHolder.gv.setTag(i);
            viewHolder.gv.setAdapter(albumStudyWordsAdapter);
            albumStudyWordsAdapter.setPage(i);
            albumStudyWordsAdapter.notifyDataSetChanged();
            // Captured so that the listener refreshes this page's grid; the albumStudyWordsAdapter
            // field is overwritten by later binds.
            final AlbumStudyWordsRvAdapter pageAdapter = albumStudyWordsAdapter;

            readList.clear();
            for (ArticleDetail.ContentBean bean : dataList) {
                for (int k = 0; k < bean.getSentence().size(); k++) {
                    readList.add(0);
                }
            }

            // positionWord is the cell position including the two placeholders, and sentence is
            // used as the index of the tapped page in dataList.
            albumStudyWordsAdapter.setClickListener((positionWord, sentence) -> {
                wordsArray.clear();
                Word word3a = new Word();
                word3a.setWord("  ");
                word3a.setId(-1);
                word3a.setPhonetic("-1");
                word3a.setStatus(-1);
                wordsArray.add(word3a);
                Word word4a = new Word();
                word4a.setWord("  ");
                word4a.setId(-1);
                word4a.setPhonetic("-1");
                word4a.setStatus(-1);
                wordsArray.add(word4a);
                List<Word> word1s = dataList.get(sentence).getSentence();
                for (int k = 0; k < word1s.size(); k++) {
                    wordsArray.add(word1s.get(k));
                }
                // Adds up the word counts of all earlier pages.
                int size = 0;
                for (int k = 0; k < sentence; k++) {
                    size += dataList.get(k).getSentence().size();
                }
                //前面各页的字数加上当前点击位置，再减去两个占位字，即为全文中的下标
                int index = size + positionWord - 2;
                // Placeholder taps on page 0 give −2 or −1 and are dropped here; on later pages
                // they pass and are sent to the status −1 branch.
                if (readList.size() > index && index > -1) {
                    // Known words are recorded here, before any audio or click handling.
                    if (wordsArray.get(positionWord).getStatus() == 1) {
                        knowWordClickSet.add(wordsArray.get(positionWord).getId());
                        knowWordPosClickList.add(i);
                    }
                    pageAdapter.setFlag(readFlag);
                    // Every readList entry is 0 in this adapter, so this check passes for any
                    // index that is in range.
                    if (readList.get(index) == 0 || readList.get(index) > 1) {
                        if (wordsArray.get(positionWord).getWord() == null) {
                            return;
                        } else {
                            int status = wordsArray.get(positionWord).getStatus();
                            // Placeholder-like entries (status −1 or −2) play letter audio only
                            // when StringUtils.isAlphaNumeric accepts the text; all other statuses
                            // play audio chosen by the word's phonetic.
                            if (status == -1 || status == -2) {
                                if (positionWord < wordsArray.size()) {
                                    String s1 = wordsArray.get(positionWord).getWord();
                                    boolean alphaNumeric = StringUtils.isAlphaNumeric(s1);
                                    if (alphaNumeric) {
                                        SoundUtils.getInstance().playOnline("http://video.example/lorrarex/audio/englishChar/" + s1 + ".mp3");
                                    }
                                }
                            } else {
                                SoundUtils.getInstance().playOnline("http://video.example/lorrarex/audioNewBz/ownwordNew/" + wordsArray.get(positionWord).getPhonetic() + ".mp3");
                                if (status == 1) {
                                    // Only the first tap marks the word as clicked, both in the
                                    // page list and in newWords.
                                    if (!wordsArray.get(positionWord).isClick()) {
                                        wordsArray.get(positionWord).setClick(true);
                                        newWords.get(index).setClick(true);
                                        // Replaces the shared player's completion listener with
                                        // one that does nothing.
                                        SoundUtils.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                            }
                                        });
                                    }

                                    // Taps one and two only count; the third tap (knowClick == 2)
                                    // also checks today's date against the stored dates, so the
                                    // dialog opens at most once per date.
                                    if (knowClick < 2) {
                                        knowClick++;
                                    } else if (knowClick == 2) {
                                        knowClick++;
                                        ArrayList<String> apkEnableArray = getApkEnableArray(QDApplication.getContext());
                                        // The date is formatted with the default locale and time
                                        // zone.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        String date = sdf.format(new java.util.Date(System.currentTimeMillis()));
                                        if (!apkEnableArray.contains(date)) {
                                            apkEnableArray.add(date);
                                            saveApkEnableArray(QDApplication.getContext(), apkEnableArray);
                                            showKnowAlert();
                                        }
                                    }
                                    // Reported on every status-1 tap, repeats included.
                                    mContext.reSetData(newWords, index, newWordSet, knowClick);
                                } else if (status == 2) {
                                    // Unknown words are recorded on every tap but reported to the
                                    // activity only on the first one.
                                    unKnowWordClickSet.add(wordsArray.get(positionWord).getId());
                                    unKnowWordPosClickSet.add(i);
                                    if (!wordsArray.get(positionWord).isClick()) {
                                        wordsArray.get(positionWord).setClick(true);
                                        newWords.get(index).setClick(true);
                                        mContext.reSetData(newWords, index, newWordSet, knowClick);
                                    }
                                }
                                // Runs for every word-audio tap, so the grid redraws click state
                                // and the activity updates.
                                pageAdapter.notifyDataSetChanged();
                                mContext.refreshData();
                            }
                        }
                    }
                }
            });

            // Preloads the illustrations next to this page.
            PictureBookIllustrationPreloadUtil.preloadAdjacentForRecyclerIndex(mContext, dataList, i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The extra entry is the footer; its position equals dataList.size().
     */
    @Override
    public int getItemCount() {
        // +1 为结尾的固定入口
        return dataList.size() + 1;
    }

    /**
     * True when the configuration's size bucket is large or extra-large.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Shows a dialog with one button that cannot be dismissed by back or by an outside touch; the
     * ok button only dismisses it.
     */
    private void showKnowAlert() {
        CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog
                .setTitle("温馨提示")
                .setNegtive("是")
                .setPositive("否")
                .setSoundStr(R.raw.click_more)
                .setOkStr("我知道了")
                .setShowClose(true)
                .setMessage("已经认识的字就不要点击了，不点击AI老师才能知道这个字你认识了，快来看看你认识了哪些字吧！")
                .setSingle(true)
                .setOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Reads the stored dates as a JSON array string, with "[]" when nothing is stored; a parse
     * error is logged and returns whatever was read so far, which may be an empty list.
     */
    public static ArrayList<String> getApkEnableArray(Context context) {
        SharedPreferences sharedPreferences;
        //使用getSharedPreferences获取指定对象的内容
        sharedPreferences = context.getSharedPreferences("弹窗日期", Context.MODE_PRIVATE);
        ArrayList<String> contacts = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(sharedPreferences.getString("弹窗日期", "[]"));
            for (int m = 0; m < jsonArray.length(); m++) {
                contacts.add(jsonArray.getString(m));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contacts;
    }

    /**
     * Overwrites the stored value with the whole list; commit() writes synchronously. The list
     * grows by one date for each day the dialog was shown.
     */
    public static void saveApkEnableArray(Context context, ArrayList<String> apkEnableArray) {
        SharedPreferences sharedPreferences;
        //使用getSharedPreferences获取指定对象的内容
        sharedPreferences = context.getSharedPreferences("弹窗日期", Context.MODE_PRIVATE);

        JSONArray jsonArray = new JSONArray();

        for (String perm : apkEnableArray) {
            jsonArray.put(perm);
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();

        edit.putString("弹窗日期", jsonArray.toString());
        edit.commit();

    }

    /**
     * Returns true when R.raw declares a field whose name equals strFile, meaning a raw resource
     * of that name exists.
     */
    public boolean fileIsExists(String strFile) {
        try {
            Field[] fields = R.raw.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getName().equals(strFile)) {
                    return true;
                }
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
        return false;
    }

    /**
     * Returns the first non-null value in the map's iteration order; it returns null for an empty
     * map or one whose values are all null.
     */
    private static Object getFirstOrNull(Map<String, Object> map) {
        Object firstValue = null;

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            firstValue = entry.getValue();
            // 如果不为空，返回第一个值
            if (firstValue != null) {
                return firstValue;
            }
        }

        // 如果所有值都为空，返回null
        return null;
    }

    /**
     * Its fields are filled during onBindViewHolder and not in the constructor.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView albumImage;
        private TextView textText;
        private LinearLayout rightLayout;
        private RecyclerView gv;

        public ViewHolder(View parent) {
            super(parent);
        }

    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        private QMUIRoundButton btnFinish;

        public FooterViewHolder(View itemView) {
            super(itemView);
            btnFinish = itemView.findViewById(R.id.btn_finish);
        }
    }

    public void setFooterClickLister(FooterClickLister footerClickLister) {
        this.footerClickLister = footerClickLister;
    }

    public interface FooterClickLister {
        void onFooterClick();
    }

    /**
     * The clicked view's tag must be an Integer: another type throws ClassCastException, and a
     * null tag throws NullPointerException on unboxing.
     */
    public abstract static class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    public interface OnItemClick {
        void click(int parentPos, int pos);
    }
}
