/*
 * Shows purchasable goods as cards and highlights one card, the selected position, with a distinct
 * border. Selection goes through setClickPos, which rejects out-of-range and repeated positions
 * and redraws the list by default. For each row, getView writes the struck-through original price,
 * title, description and price only when the recycled view shows different text. It shows a
 * recommend flag only for twelve-month goods.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Goods;

import java.util.ArrayList;

/**
 * 表格适配器
 */
public class GoodsAdapter extends BaseAdapter {

    private OnItemClick clickListener; // 给item设置一个监听
    /**
     * Starts at 0, so the first card is highlighted before any selection; -1 means no card is
     * highlighted.
     */
    private int clickPos = 0;
    private static final int TYPE_READED = 1;
    private static final int TYPE_NOREAD = 0;
    private Context mContext;
    private ArrayList<Goods> dataList = new ArrayList<>();
    private LayoutInflater inflater = null;

    public GoodsAdapter(ArrayList<Goods> list, Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with the parent but without attaching lets the item keep the layout params
            // from its XML root.
            convertView = inflater.inflate(R.layout.item_vip, parent, false);
            viewHolder.flagIv = (ImageView) convertView
                    .findViewById(R.id.recommend_iv);
            viewHolder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            viewHolder.descTv = (TextView) convertView.findViewById(R.id.desc_tv);

            viewHolder.priveTv = (TextView) convertView.findViewById(R.id.money_tv);
            viewHolder.oldPriceTv = (TextView) convertView.findViewById(R.id.origin_money_tv);
            viewHolder.cardRl = (RelativeLayout) convertView.findViewById(R.id.card_rl);
            // Captures the price text size as inflated, so it can be restored later on this
            // recycled view.
            viewHolder.initialTextSize = viewHolder.priveTv.getTextSize();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Goods data = dataList.get(position);

        if (clickPos == position) {
            viewHolder.cardRl.setBackgroundResource(R.drawable.corner7_vip_line);
        } else {
            viewHolder.cardRl.setBackgroundResource(R.drawable.corner7_gray_line);
        }

        // Each text is replaced only when it differs from what the recycled view shows, e.g. a
        // view already showing "原价99" and bound to an item whose old price is 99 keeps its text.
        if (viewHolder.oldPriceTv.getText().toString().isEmpty()
                || !viewHolder.oldPriceTv.getText().toString().equals("原价" + data.getOldPrice())) {
            viewHolder.oldPriceTv.setText("原价" + data.getOldPrice());
        }
        if (viewHolder.titleTv.getText().toString().isEmpty()
                || !viewHolder.titleTv.getText().toString().equals(data.getGoodsTitle())) {
            viewHolder.titleTv.setText(data.getGoodsTitle());
        }
        if (viewHolder.descTv.getText().toString().isEmpty()
                || !viewHolder.descTv.getText().toString().equals(data.getGoodsDetails())) {
            viewHolder.descTv.setText(data.getGoodsDetails());
        }
        // setFlags replaces all of the paint's flags with strike-through plus anti-alias, and this
        // runs on every bind.
        viewHolder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String price = "" + data.getPrice();
        // If the price text differs, it is replaced; if it is unchanged, the text is left as is
        // and only the size is reset to the value captured at inflation.
        if (!price.equals(viewHolder.priveTv.getText().toString())) {
            viewHolder.priveTv.setText(price);
        } else {
            viewHolder.priveTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.initialTextSize);
        }
        // Only a use period of exactly 12 months shows the recommend badge; GONE also removes the
        // badge's space from the layout.
        if (data.getUseMonth() == 12) {
            viewHolder.flagIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.flagIv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 是否是平板
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    class ViewHolder {
        ImageView flagIv;
        ImageView iv;
        TextView priveTv;
        TextView oldPriceTv;
        TextView titleTv;
        TextView moneyTipTv;
        RelativeLayout cardRl;
        TextView descTv;
        float initialTextSize;
    }

    public interface OnItemClick {
        void click(int position, int view);
    }

    public void setClickPos(int pos) {
        // Defaults to redrawing the list after a successful change.
        setClickPos(pos, true);
    }

    public void setClickPos(int pos, boolean isNotifyDataSetChanged) {
        // Accepts -1 (no selection) or 0 up to size-1; e.g. with three goods, 3 and -2 are ignored
        // while 2 is stored.
        if (pos < -1) {
            return;
        }
        // 越界
        if (pos != -1 && pos >= dataList.size()) {
            return;
        }

        // 重复
        if (pos == clickPos) {
            return;
        }
        clickPos = pos;

        // Passing false lets the caller store the position now and redraw later.
        if (isNotifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public int getClickPos() {
        return clickPos;
    }
}
