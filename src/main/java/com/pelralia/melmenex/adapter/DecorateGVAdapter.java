/*
 * Fills a grid of decoration cards, one per Decorate item, choosing boy or girl card art from the
 * sex field. Rows are recycled through convertView with a holder kept in the view tag. Items whose
 * segment is 0 show only the card back; any other segment shows the card front with a body image
 * and five part images layered on it.
 */
package com.pelralia.melmenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Decorate;

import java.util.ArrayList;

public class DecorateGVAdapter extends BaseAdapter {

    private ArrayList<Decorate> dataList;
    private LayoutInflater inflater;
    /**
     * 1 selects the _b card drawables; any other value selects the _g ones. The field is public,
     * so callers can change it before the grid is refreshed.
     */
    public int sex;

    public DecorateGVAdapter(ArrayList<Decorate> dataList, int sex, LayoutInflater inflater) {
        this.dataList = dataList;
        this.inflater = inflater;
        this.sex = sex;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int pos) {
        return dataList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;

        // A new row is inflated only when there is no view to recycle; otherwise the holder stored
        // in its tag is reused, so both branches below must set every layer's visibility.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_decorate, null);
            holder.iv_card = (ImageView) view.findViewById(R.id.iv_decorate_card);
            holder.iv_body = (ImageView) view.findViewById(R.id.iv_body);
            holder.iv_part1 = (ImageView) view.findViewById(R.id.iv_part1);
            holder.iv_part2 = (ImageView) view.findViewById(R.id.iv_part2);
            holder.iv_part3 = (ImageView) view.findViewById(R.id.iv_part3);
            holder.iv_part4 = (ImageView) view.findViewById(R.id.iv_part4);
            holder.iv_part5 = (ImageView) view.findViewById(R.id.iv_part5);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final Decorate decorate = dataList.get(pos);
        // 设置数据
        if (decorate.getSegment() == 0) {
            if (sex == 1) {
                holder.iv_card.setImageResource(R.drawable.decorate_list_card_back_b);
            } else {
                holder.iv_card.setImageResource(R.drawable.decorate_list_card_back_g);
            }
            // INVISIBLE rather than GONE keeps the hidden layers' space in the layout.
            holder.iv_body.setVisibility(View.INVISIBLE);
            holder.iv_part1.setVisibility(View.INVISIBLE);
            holder.iv_part2.setVisibility(View.INVISIBLE);
            holder.iv_part3.setVisibility(View.INVISIBLE);
            holder.iv_part4.setVisibility(View.INVISIBLE);
            holder.iv_part5.setVisibility(View.INVISIBLE);
        } else {
            if (sex == 1) {
                holder.iv_card.setImageResource(R.drawable.decorate_list_card_front_b);
            } else {
                holder.iv_card.setImageResource(R.drawable.decorate_list_card_front_g);
            }

            // Layers are made visible again because a recycled row may come from a card-back item.
            holder.iv_body.setVisibility(View.VISIBLE);
            holder.iv_part1.setVisibility(View.VISIBLE);
            holder.iv_part2.setVisibility(View.VISIBLE);
            holder.iv_part3.setVisibility(View.VISIBLE);
            holder.iv_part4.setVisibility(View.VISIBLE);
            holder.iv_part5.setVisibility(View.VISIBLE);

            Glide.with(view).load(decorate.getUserImageUrl()).into(holder.iv_body);
            // getImageUrls must hold at least five entries; indexes 0 to 4 fill the five part
            // layers in order, and a shorter list throws IndexOutOfBoundsException.
            Glide.with(view).load(decorate.getImageUrls().get(0)).into(holder.iv_part1);
            Glide.with(view).load(decorate.getImageUrls().get(1)).into(holder.iv_part2);
            Glide.with(view).load(decorate.getImageUrls().get(2)).into(holder.iv_part3);
            Glide.with(view).load(decorate.getImageUrls().get(3)).into(holder.iv_part4);
            Glide.with(view).load(decorate.getImageUrls().get(4)).into(holder.iv_part5);
        }

        return view;
    }

    class ViewHolder {
        ImageView iv_body;
        ImageView iv_card;
        ImageView iv_part1;
        ImageView iv_part2;
        ImageView iv_part3;
        ImageView iv_part4;
        ImageView iv_part5;
    }
}
