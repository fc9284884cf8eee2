/*
 * Feeds a BaseAdapter-driven view with one cell per More item from the list passed to the
 * constructor, and the adapter keeps that list by reference rather than copying it. getView
 * inflates item_more_gv only when no recycled cell is offered. It caches the child views in a
 * ViewHolder stored as the view's tag, then rebinds the title, type text, read-state label, word
 * count, a difficulty label and the cover image. A text size set through setTextSize applies to
 * every title bound after the call.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.More;
import com.pelralia.melmenex.view.label.LabelImageView;

import java.util.ArrayList;

public class MoreGVAdapter extends BaseAdapter {

    private static final int TYPE_NOREAD = 0;
    private static final int TYPE_READED = 1;
    private LayoutInflater inflater;
    private ArrayList<More> dataList = new ArrayList<>();
    private OnItemClick clickListener;
    /**
     * Title size in dip; the default 0 leaves the layout's own size, and only positive values are
     * applied.
     */
    private float textSize;
    private Context mContext;

    public MoreGVAdapter(ArrayList<More> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        // A null convertView means there is no recyclable cell, so views are inflated and looked
        // up once; a recycled cell gets its holder back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_more_gv, null);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.wordTv = convertView.findViewById(R.id.word_tv);
            holder.flagIv = convertView.findViewById(R.id.flag_iv);
            holder.levelTv = convertView.findViewById(R.id.level_tv);
            holder.typeTv = convertView.findViewById(R.id.type_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        More more = dataList.get(position);
        holder.tv.setText(more.getTitle());
        if (textSize > 0) {
            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        holder.typeTv.setText(more.getTypeText());
        int readFlag = more.getReadFlag();
        // readFlag 0 gives the 未读 label, 1 or 2 give 阅读中, and 3 or more give 已读, each with its own
        // background colour.
        if (readFlag == 0) {
            holder.flagIv.setTextContent("未读");
            holder.flagIv.setLabelBackGroundColor(Color.parseColor("#FEA41E"));
        } else if (readFlag > 2) {
            holder.flagIv.setLabelBackGroundColor(Color.parseColor("#64BC9C"));
            holder.flagIv.setTextContent("已读");
        } else if (readFlag > 0) {
            holder.flagIv.setLabelBackGroundColor(Color.parseColor("#FEA41E"));
            holder.flagIv.setTextContent("阅读中");
        }
        holder.wordTv.setText(more.getWordNum() + "个字");
        // Zero new words is 易. Up to 10 new words is 合适 if fascinate is at least 1, or new words
        // are 3 or fewer, or cognitionRate is at least 75; anything else is 难. E.g. 8 new words
        // with cognitionRate 80 is 合适, with 60 and fascinate 0 it is 難, and 11 new words is 难
        // whatever the other values.
        if (more.getNewWord() == 0) {
            holder.levelTv.setText("易");
            holder.levelTv.setTextColor(Color.parseColor("#008AF9"));
        } else if (more.getNewWord() <= 10 && (more.getFascinate() >= 1 || more.getNewWord() <= 3 || more.getCognitionRate() >= 75)) {
            holder.levelTv.setText("合适");
            holder.levelTv.setTextColor(Color.parseColor("#01B692"));
        } else {
            holder.levelTv.setText("难");
            holder.levelTv.setTextColor(Color.parseColor("#FF7448"));
        }
        // Glide replaces any request still pending on this recycled ImageView, so a reused cell
        // shows this item's cover rather than an earlier one.
        Glide.with(mContext)
                .load(more.getCover())
                .into(holder.iv);
        return convertView;
    }

    /**
     * Affects cells bound after the call; cells already on screen change only when the view
     * redraws them, e.g. after notifyDataSetChanged.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public interface OnItemClick {

        void click(int position, int which);


    }

    class ViewHolder {
        TextView tv;
        ImageView iv;
        TextView typeTv;
        LabelImageView flagIv;
        TextView wordTv;
        TextView levelTv;

        public void clean() {
        }
    }

}
