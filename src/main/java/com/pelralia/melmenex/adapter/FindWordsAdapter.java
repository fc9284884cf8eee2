/*
 * Binds a list of words to square grid cells for a word-finding exercise, giving the first four
 * cells their own backgrounds and doubling the text size on large screens. The caller records the
 * correct answer index with setRightPos and the chosen index with setClickPos. Neither setter
 * refreshes the list, so the caller must trigger a redraw afterwards. Until a choice is made,
 * every word is black. After a choice, the chosen cell turns green if it is correct or orange if
 * it is wrong, and any cell holding the correct word turns green.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.view.SquareLayout;

import com.pelralia.melmenex.R;

import java.util.ArrayList;

/**
 * 表格适配器
 */
public class FindWordsAdapter extends BaseAdapter {
    private Context mContext;
    private static final int TYPE_READED = 1;
    private static final int TYPE_NOREAD = 0;
    private ArrayList<String> dataList = new ArrayList<>();
    private OnItemClick clickListener;  // 给item设置一个监听
    private LayoutInflater inflater = null;

    /**
     * Index of the correct word in dataList, -1 until set; once clickPos is set, getView reads
     * dataList.get(rightPos), so by then this must be a valid index.
     */
    private int rightPos = -1;
    /**
     * Index of the word the user picked; -1 means no pick yet, and every cell is then drawn black.
     */
    private int clickPos = -1;

    public FindWordsAdapter(ArrayList<String> list, Context context) {
        super();
        this.dataList = list;
        this.mContext = context;

        inflater = LayoutInflater.from(mContext);
    }

    public void setClickListener(OnItemClick clickListener) {
        this.clickListener = clickListener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Reuses the holder stored in the tag of a recycled cell, so findViewById only runs when a
        // new cell is inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_word_study4, null);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.root = (SquareLayout) convertView.findViewById(R.id.root_sq);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Positions 1 to 3 get their own drawables; position 0 and every position past 3 fall back
        // to bg_0, e.g. position 5 uses bg_0.
        int resBgId = R.drawable.ic_find_word_bg_0;
        switch (position) {
            case 1:
                resBgId = R.drawable.ic_find_word_bg_1;
                break;
            case 2:
                resBgId = R.drawable.ic_find_word_bg_2;
                break;
            case 3:
                resBgId = R.drawable.ic_find_word_bg_3;
                break;
        }
        viewHolder.root.setBackgroundResource(resBgId);

        String word = dataList.get(position);
        viewHolder.tv.setText(word);

        // Large screens get 128dip text and others 64dip, set on every bind because recycled cells
        // may come from either branch.
        if (isPad(mContext)) {
            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 128);
        } else {
            viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 64);
        }

        if (clickPos == -1) { // 初始状态下
            viewHolder.tv.setTextColor(Color.parseColor("#000000"));
        } else {
            if (clickPos == position) {
                // The picked cell is green (#01B692) when it is the correct one and orange
                // (#EA5800) otherwise.
                String color = rightPos != position ? "#EA5800" : "#01B692";
                viewHolder.tv.setTextColor(Color.parseColor(color));
            } else {
                // Matches by text, not by index, so when the list contains the correct word twice,
                // both copies turn green.
                if (word.equals(dataList.get(rightPos))) {
                    viewHolder.tv.setTextColor(Color.parseColor("#01B692"));
                } else {
                    viewHolder.tv.setTextColor(Color.parseColor("#000000"));
                }
            }
        }

        return convertView;
    }

    /**
     * 是否是平板
     */
    public static boolean isPad(Context context) {
        // Masks screenLayout down to its size bits; both LARGE and XLARGE compare at least LARGE
        // and count as a pad.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public interface OnItemClick {
        void click(int position, int view);
    }

    public final class ViewHolder {
        public TextView tv;
        public SquareLayout root;
        public void clean() {
            // Clears only the text; the background and colour stay as they were last bound.
            tv.setText(null);
        }
    }

    /**
     * Does not call notifyDataSetChanged; the new colours show only after the caller refreshes the
     * list.
     */
    public void setRightPos(int rightPos) {
        this.rightPos = rightPos;
    }

    public int getRightPos() {
        return rightPos;
    }

    /**
     * Like setRightPos, this only stores the value, so the caller must also refresh the list.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    public int getClickPos() {
        return clickPos;
    }
}
