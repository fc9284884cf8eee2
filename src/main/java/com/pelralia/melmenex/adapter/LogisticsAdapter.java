/*
 * Renders a timeline of logistics entries in a RecyclerView, where each item has a dot, a status,
 * a remark, a time and a line joining it to the next item. The holder is a bare anonymous
 * ViewHolder, so each bind looks up its child views again with findViewById. The status and time
 * are hidden when empty.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.LogisticsBean;

import java.util.List;

/**
 * 时间线列表适配器
 */
public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LogisticsBean> mList;

    public LogisticsAdapter(Context mContext, List<LogisticsBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_logistics, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the inflated view.
        return new RecyclerView.ViewHolder(inflate) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogisticsBean detail = mList.get(position);
        // A null entry returns early, so a recycled view keeps whatever the item bound before it
        // showed.
        if (detail == null) {
            return;
        }
        View vc = holder.itemView.findViewById(R.id.v_circle);
        TextView status = holder.itemView.findViewById(R.id.tv_status);
        TextView info = holder.itemView.findViewById(R.id.tv_info);
        TextView time = holder.itemView.findViewById(R.id.tv_time);
        View vl = holder.itemView.findViewById(R.id.v_line);
        // The last item drops its line, e.g. with four entries only position 3 has no line.
        vl.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);  //添加线的可见性设置
        // Only position 1 gets the 008bf9 circle; every other position, including 0, gets the d8
        // circle.
        vc.setBackgroundResource(position == 1 ? R.drawable.circle8_008bf9 : R.drawable.circle8_d8);
        if (TextUtils.isEmpty(detail.getRouteStatus())) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            status.setText(detail.getRouteStatus());
        }
        if (TextUtils.isEmpty(detail.getAcceptTime())) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
            time.setText(detail.getAcceptTime());
        }
        info.setText(detail.getRemark());
    }

    @Override
    public int getItemCount() {
        // A null list reports no items instead of throwing.
        return mList != null ? mList.size() : 0;
    }
}
