/*
 * Binds InvitedPayedUserList.PayedUser entries into a list widget, one inflated item_user_payed
 * row per entry. Each row has an avatar loaded through Glide and five text fields: nickname,
 * state, buy time, order amount and remark. getView reuses a passed-in view by reading its
 * ViewHolder tag, or inflates a new row and caches its seven child lookups in the tag. After the
 * text is bound, two checks choose the backgrounds: isMine picks the pink2 drawable family instead
 * of the pink family, and being at the last position picks drawables with bottom edges.
 */
package com.pelralia.melmenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.InvitedPayedUserList;

import java.util.ArrayList;
import java.util.List;

public class UserPayedAdapter extends BaseAdapter {

    private List<InvitedPayedUserList.PayedUser> dataList = new ArrayList<InvitedPayedUserList.PayedUser>();

    private LayoutInflater inflater;

    public UserPayedAdapter(List<InvitedPayedUserList.PayedUser> list, LayoutInflater inflater) {
        super();
        // Stores the reference it is given, replacing the empty ArrayList from the field
        // initializer; the adapter reads that same list on every getCount and getView call.
        this.dataList = list;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount minus one, as
        // List.get does.
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id identifies a slot, not a particular user.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder vHolder;
        // Inflation and the findViewById lookups run only for a fresh row; a recycled row already
        // carries its ViewHolder as the tag set below.
        if (view == null) {
            vHolder = new ViewHolder();
            view = inflater.inflate(
                    R.layout.item_user_payed, null);
            vHolder.rlHead = (RelativeLayout) view.findViewById(R.id.rl_payed_user_head);
            vHolder.ivHead = (ImageView) view.findViewById(R.id.iv_payed_user_head);
            vHolder.tvNickName = (TextView) view.findViewById(R.id.tv_payed_user_name);
            vHolder.tvState = (TextView) view.findViewById(R.id.tv_payed_user_state);
            vHolder.tvTime = (TextView) view.findViewById(R.id.tv_payed_user_time);
            vHolder.tvAmount = (TextView) view.findViewById(R.id.tv_payed_user_amount);
            vHolder.tvRemark = (TextView) view.findViewById(R.id.tv_payed_user_remark);
            view.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) view.getTag();
        }
        InvitedPayedUserList.PayedUser entity = dataList.get(i);
        Glide.with(QDApplication.getContext()).load(entity.getHeadImgUrl()).into(vHolder.ivHead);
        vHolder.tvNickName.setText(entity.getNickName());
        vHolder.tvState.setText(entity.getState());
        vHolder.tvTime.setText(entity.getBuyTime());
        vHolder.tvAmount.setText(entity.getOrderAmount());
        vHolder.tvRemark.setText(entity.getRemark());

        // All six backgrounds are assigned in every branch because recycled rows carry over the
        // previous position's backgrounds. A row that was last and is reused mid-list must lose
        // its bottom-edged drawables.
        if (entity.isMine()) {
            // With a list of four, only position 3 matches size minus one; with a single entry,
            // position 0 is both the first and the last row and gets the bottom variants.
            if (i == dataList.size() - 1) {
                vHolder.rlHead.setBackgroundResource(R.drawable.corner25_border_pink2_bottom_left);
                vHolder.tvNickName.setBackgroundResource(R.drawable.corner25_border_pink2_bottom);
                vHolder.tvState.setBackgroundResource(R.drawable.corner25_border_pink2_bottom);
                vHolder.tvTime.setBackgroundResource(R.drawable.corner25_border_pink2_bottom);
                vHolder.tvAmount.setBackgroundResource(R.drawable.corner25_border_pink2_bottom);
                vHolder.tvRemark.setBackgroundResource(R.drawable.corner25_border_pink2_bottom_right);
            } else {
                vHolder.rlHead.setBackgroundResource(R.drawable.corner25_border_pink2_left);
                vHolder.tvNickName.setBackgroundResource(R.drawable.bg_pink2_border_white);
                vHolder.tvState.setBackgroundResource(R.drawable.bg_pink2_border_white);
                vHolder.tvTime.setBackgroundResource(R.drawable.bg_pink2_border_white);
                vHolder.tvAmount.setBackgroundResource(R.drawable.bg_pink2_border_white);
                vHolder.tvRemark.setBackgroundResource(R.drawable.corner25_border_pink2_right);
            }
        } else {
            if (i == dataList.size() - 1) {
                vHolder.rlHead.setBackgroundResource(R.drawable.corner25_border_pink_bottom_left);
                vHolder.tvNickName.setBackgroundResource(R.drawable.corner25_border_pink_bottom);
                vHolder.tvState.setBackgroundResource(R.drawable.corner25_border_pink_bottom);
                vHolder.tvTime.setBackgroundResource(R.drawable.corner25_border_pink_bottom);
                vHolder.tvAmount.setBackgroundResource(R.drawable.corner25_border_pink_bottom);
                vHolder.tvRemark.setBackgroundResource(R.drawable.corner25_border_pink_bottom_right);
            } else {
                vHolder.rlHead.setBackgroundResource(R.drawable.corner25_border_pink_left);
                vHolder.tvNickName.setBackgroundResource(R.drawable.bg_pink1_border_white);
                vHolder.tvState.setBackgroundResource(R.drawable.bg_pink1_border_white);
                vHolder.tvTime.setBackgroundResource(R.drawable.bg_pink1_border_white);
                vHolder.tvAmount.setBackgroundResource(R.drawable.bg_pink1_border_white);
                vHolder.tvRemark.setBackgroundResource(R.drawable.corner25_border_pink_right);
            }
        }
        return view;
    }

    /**
     * Caches the seven child views of one row so that binding only has to set content.
     */
    public final class ViewHolder {
        public RelativeLayout rlHead;
        public ImageView ivHead;
        public TextView tvNickName;
        public TextView tvState;
        public TextView tvTime;
        public TextView tvAmount;
        public TextView tvRemark;
    }
}
