/*
 * Shows a RecyclerView of SexImageBean entries; each row has an image loaded by Glide and a
 * radio-style marker that reflects the entry's click flag. The list is held by reference, so a
 * caller can change the flags and call a notify method to redraw the markers. Row taps are passed,
 * with the row position, to the listener set through setOnitemClickLintener.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.SexImageBean;

import java.util.ArrayList;

public class MyListViewAdapter extends RecyclerView.Adapter<MyListViewAdapter.ViewHolder> {
    private ArrayList<SexImageBean> sexList = new ArrayList<>();
    private OnItemClick onItemClick;
    private Context mContent;

    /**
     * Receives the position the row had when it was last bound.
     */
    public interface OnItemClick {
        //点击回调机制,需要触发点击事件的地方去配置本接口
        void onAllItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View sexView;
        ImageView sexImage;
        ImageView selectImage;

        public ViewHolder(View view) {
            super(view);
            sexView = view;
            sexImage = view.findViewById(R.id.sex_image);
            selectImage = view.findViewById(R.id.select_image);
        }
    }

    public MyListViewAdapter(Context context, ArrayList<SexImageBean> sList) {
        sexList = sList;
        mContent = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_list_view, parent, false);
        return new ViewHolder(view);

    }

    public void setOnitemClickLintener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull MyListViewAdapter.ViewHolder holder, int position) {
        // The listener must be set before any row is tapped, because onClick calls it with no null
        // check. The position is the one this bind received, so after items are inserted or
        // removed a notify call is needed before taps report current positions.
        holder.sexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onAllItemClick(position);

            }
        });
        SexImageBean sexImageBean = sexList.get(position);
        // Loads with the application context, which ties the request to the application's
        // lifecycle rather than a screen's.
        Glide.with(QDApplication.getContext()).load(sexImageBean.getImg()).into(holder.sexImage);
        // Both branches set a drawable, so a recycled row never keeps the previous entry's marker.
        if (sexImageBean.getClick()) {
            holder.selectImage.setBackgroundResource(R.drawable.radio_on);
        } else {
            holder.selectImage.setBackgroundResource(R.drawable.radio_off);
        }
    }

    @Override
    public int getItemCount() {
        return sexList.size();
    }
}
