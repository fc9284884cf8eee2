/*
 * Renders the same word cells through a RecyclerView. onCreateViewHolder inflates a layout chosen
 * by col. onBindViewHolder first restores the holder's black color, original typeface and original
 * background, which were captured when the holder was created. It then applies matching font
 * styles, the play button in viewType 1, the current page's misread voice icon when flag is 2, the
 * status background, and a click handler that reports position and parentPos. State comes only
 * from setters and is read at bind time, so a change shows once the affected items are rebound.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumStudyWordsRvAdapter extends RecyclerView.Adapter<AlbumStudyWordsRvAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private HashMap<Integer, View> hm = new HashMap<>();
    private List<Word> dataList = new ArrayList<>();
    private OnItemClick clickListener;
    /**
     * Read only when a holder is created, so changing it affects only holders made afterwards. Any
     * value other than 8 or 9 uses item_album_word_study6.
     */
    private int col = 8;
    private int line;
    private int page;
    private int flag;
    private JSONObject object;//用来判断误读里是否有符合条件的数据
    /**
     * The click handler reads this field when the click happens, so it reports the value current
     * at click time, not at bind time.
     */
    private int parentPos;

    public OnClickBottomListener onClickBottomListener;

    /**
     * In mode 1 binding reads wordVideoMap without a null check, so setWordVideoMap must be called
     * before items bind.
     */
    private int viewType = 0;//0是普通模式，1是配音模式

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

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

    public AlbumStudyWordsRvAdapter(ArrayList<Word> dataList, AlbumStudyWordActivity context) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public AlbumStudyWordsRvAdapter(ArrayList<Word> dataList, ArrayList<FontStyleBean> fontStyleList, AlbumStudyWordActivity context) {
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

    public void setWordVideoMap(Map<String, videoInfo> wordVideoMap) {
        this.wordVideoMap = wordVideoMap;
    }

    private Map<String, videoInfo> wordVideoMap;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        if (col == 8) {
            // Inflated with no parent, so the cell root's XML layout params are not resolved
            // against the RecyclerView.
            convertView = inflater.inflate(R.layout.item_album_word_study8, null);
        } else if (col == 9) {
            convertView = inflater.inflate(R.layout.item_album_word_study9, null);
        } else {
            convertView = inflater.inflate(R.layout.item_album_word_study6, null);
        }

        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's views are looked up again on every bind rather than once per holder.
        holder.tv = holder.itemView.findViewById(R.id.tv);
        holder.root = holder.itemView.findViewById(R.id.root_sq);
        holder.sp = holder.itemView.findViewById(R.id.single_play_btn);
        holder.vp = holder.itemView.findViewById(R.id.single_play_voice_btn);

        // Holders are reused for other positions, so color, typeface and size are reset first.
        // Without this, a recycled cell would keep the font or size of the word it showed before.
        holder.tv.setTextColor(Color.parseColor("#000000"));
        // defaultTypeface is the typeface the layout gave the text when this holder was created.
        holder.tv.setTypeface(holder.defaultTypeface);
        if (isPad(mContext)) {
            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        } else {
            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }

        Log.d("TAG", "initWordData323: " + position + ":" + fontStyleList);
        // Styles apply in list order without stopping, so the last one whose indexes contain the
        // position wins. For example, a size factor of 1.5 on a phone gives Math.round(22 × 1.5) =
        // 33 dip.
        for (int i = 0; i < fontStyleList.size(); i++) {
            FontStyleBean fontStyleBean = fontStyleList.get(i);
            Log.d("TAG", "getView12: " + fontStyleBean.getPage() + ":" + fontStyleBean.getWordIndex());
            //找到要改变格式的字具体位置
            if (fontStyleBean.getWordIndex().contains(position)) {
                //保存字的信息
                FontInfoBean fontInfoInPage = fontStyleBean.getFontStyle();
                holder.tv.setTextColor(Color.parseColor(fontInfoInPage.getColor().getFontStyleValue()));
                Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontInfoInPage.getFontFamily().getFontStyleValue() + ".ttf");
                holder.tv.setTypeface(font);
                if (isPad(mContext)) {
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
            // The play button shows only for a non-empty word whose id string is a key of
            // wordVideoMap. In other modes it stays as the recycled holder last had it.
            if (viewType == 1) {
                if (!TextUtils.isEmpty(result.getWord()) && wordVideoMap.get(String.valueOf(result.getId())) != null) {
                    holder.sp.setVisibility(View.VISIBLE);
                } else {
                    holder.sp.setVisibility(View.INVISIBLE);
                }
            }
        }

        holder.tv.setText(result.getWord());

        // Hidden first so that a recycled holder does not keep the icon from another position.
        holder.vp.setVisibility(View.INVISIBLE);
        if (flag == 2 && object != null) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                // Keys must parse as integers, or NumberFormatException is thrown. The boxed
                // result unboxes against page, so this is a numeric comparison.
                if (Integer.valueOf(entry.getKey()) == page) {
                    Map<String, String> value = new HashMap<>();
                    JSONObject originValue = JSONObject.parseObject(entry.getValue().toString());
                    Map<String, ArticleDetail.MisReadDetailMap> misData = new HashMap<>();
                    // Only the first non-null value per page is checked; a page without one is
                    // skipped.
                    Object firstValue = getFirstOrNull(originValue);
                    if (firstValue == null) {
                        continue;
                    }
                    ArticleDetail.MisReadDetailMap datas = JSON.parseObject(JSONObject.parseObject(firstValue.toString()).toString(), ArticleDetail.MisReadDetailMap.class);
                    if (position == datas.getIndex()) {
                        holder.vp.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Restores the text's original background because a reused holder may still show
        // album_cell_click or album_cell_unknow from another word. Status drawables here go on tv,
        // not on root.
        holder.tv.setBackground(holder.defaultBackground);
        if (result.getStatus() == 0 || result.getStatus() == 4 || result.getStatus() == -1 || result.getStatus() == -2) {
            // 保持默认背景
        } else if (result.getStatus() == 1) {//认识
            if (result.isClick()) {
                holder.tv.setBackgroundResource(R.drawable.album_cell_click);
            }
        } else if (result.getStatus() == 2) {//不认识
            if (result.isClick()) {
                holder.tv.setBackgroundResource(R.drawable.album_cell_click);
            } else {
                holder.tv.setBackgroundResource(R.drawable.album_cell_unknow);
            }
        }

        // The padding is in pixels, since setPadding takes raw pixels.
        holder.root.setPadding(0, 0, 0, 5);


        int finalPosition = position;
        // The lambda captures the position as it was at bind time. With no listener set, a click
        // does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.click(finalPosition, parentPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Sized by dataList alone, so the emptyWord fallback during binding runs only if a
        // position past the list is bound.
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static boolean isPad(Context context) {
        // Counts large and extra-large screen size buckets as a pad.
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

    private void judgeWhetherHasVideo(StudyWordsAdapter.ViewHolder holder) {
        // Hides the voice icon, shows the play button and sends its clicks to
        // onClickBottomListener when one is set.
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

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;
        public ImageView vp;
        public ImageView sp;
        public SquareLayout root;
        /**
         * Captured once from the freshly inflated layout, so every bind can restore the text to
         * its layout-defined look.
         */
        private final Typeface defaultTypeface;
        private final Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            TextView textView = itemView.findViewById(R.id.tv);
            defaultTypeface = textView.getTypeface();
            defaultBackground = textView.getBackground();
        }

        public void clean() {
            tv.setText(null);
        }

    }

    public AlbumStudyWordsRvAdapter setOnClickBottomListener(OnClickBottomListener listener) {
        this.onClickBottomListener = listener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }

    public void setClickListener(OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClick {
        void click(int position, int parentPos);
    }
}
