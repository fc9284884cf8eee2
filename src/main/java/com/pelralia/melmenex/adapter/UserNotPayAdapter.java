/*
 * Feeds a list widget with one row per InvitedUserList.NotPayUser entry, showing an avatar loaded
 * through Glide and four text fields for each entry. getView inflates item_user_not_pay only when
 * no reusable view is passed in; otherwise it takes the cached ViewHolder from the view's tag,
 * then binds the entry at that position. Row backgrounds depend on two inputs. Whether the entry
 * reports isMine selects the pink2 drawable set over the pink set, and whether the row is the last
 * one selects the bottom-edged drawables.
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
import com.pelralia.melmenex.bean.InvitedUserList;

import java.util.ArrayList;
import java.util.List;

public class UserNotPayAdapter extends BaseAdapter {

    private List<InvitedUserList.NotPayUser> dataList = new ArrayList<InvitedUserList.NotPayUser>();

    private LayoutInflater inflater;

    public UserNotPayAdapter(List<InvitedUserList.NotPayUser> list, LayoutInflater inflater) {
        super();
        // Keeps the caller's list itself rather than a copy, so the initial empty ArrayList is
        // discarded and later edits to that list are what getCount and getView see.
        this.dataList = list;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids follow positions and do not stay with an entry if
        // the list is reordered.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder vHolder;
        // A null view means there is nothing to recycle, so the row is inflated once, its six
        // children are looked up, and they are kept in the tag so reused rows skip findViewById.
        if (view == null) {
            vHolder = new ViewHolder();
            view = inflater.inflate(
                    R.layout.item_user_not_pay, null);
            vHolder.rlHead = (RelativeLayout) view.findViewById(R.id.rl_not_pay_user_head);
            vHolder.ivHead = (ImageView) view.findViewById(R.id.iv_not_pay_user_head);
            vHolder.tvNickName = (TextView) view.findViewById(R.id.tv_not_pay_user_name);
            vHolder.tvState = (TextView) view.findViewById(R.id.tv_not_pay_user_state);
            vHolder.tvEndTime = (TextView) view.findViewById(R.id.tv_not_pay_user_time);
            vHolder.tvRemark = (TextView) view.findViewById(R.id.tv_not_pay_user_remark);
            view.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) view.getTag();
        }
        InvitedUserList.NotPayUser entity = dataList.get(i);
        Glide.with(QDApplication.getContext()).load(entity.getHeadImgUrl()).into(vHolder.ivHead);
        vHolder.tvNickName.setText(entity.getNickName());
        vHolder.tvState.setText(entity.getState());
        vHolder.tvEndTime.setText(entity.getEndTime());
        vHolder.tvRemark.setText(entity.getRemark());

        // Every branch sets all five backgrounds because a recycled row keeps whatever the
        // previous position set; dropping one call would leave stale styling on reuse.
        if (entity.isMine()) {
            // Only the final row gets bottom-edged drawables; with three entries, position 2 takes
            // this branch and positions 0 and 1 take the else branch.
            if (i == dataList.size() - 1) {
                vHolder.rlHead.setBackgroundResource(R.drawable.corner25_border_pink2_bottom_left);
                vHolder.tvNickName.setBackgroundResource(R.drawable.corner25_border_pink2_bottom);
                vHolder.tvState.setBackgroundResource(R.drawable.corner25_border_pink2_bottom);
                vHolder.tvEndTime.setBackgroundResource(R.drawable.corner25_border_pink2_bottom);
                vHolder.tvRemark.setBackgroundResource(R.drawable.corner25_border_pink2_bottom_right);
            } else {
                vHolder.rlHead.setBackgroundResource(R.drawable.corner25_border_pink2_left);
                vHolder.tvNickName.setBackgroundResource(R.drawable.bg_pink2_border_white);
                vHolder.tvState.setBackgroundResource(R.drawable.bg_pink2_border_white);
                vHolder.tvEndTime.setBackgroundResource(R.drawable.bg_pink2_border_white);
                vHolder.tvRemark.setBackgroundResource(R.drawable.corner25_border_pink2_right);
            }
        } else {
            if (i == dataList.size() - 1) {
                vHolder.rlHead.setBackgroundResource(R.drawable.corner25_border_pink_bottom_left);
                vHolder.tvNickName.setBackgroundResource(R.drawable.corner25_border_pink_bottom);
                vHolder.tvState.setBackgroundResource(R.drawable.corner25_border_pink_bottom);
                vHolder.tvEndTime.setBackgroundResource(R.drawable.corner25_border_pink_bottom);
                vHolder.tvRemark.setBackgroundResource(R.drawable.corner25_border_pink_bottom_right);
            } else {
                vHolder.rlHead.setBackgroundResource(R.drawable.corner25_border_pink_left);
                vHolder.tvNickName.setBackgroundResource(R.drawable.bg_pink1_border_white);
                vHolder.tvState.setBackgroundResource(R.drawable.bg_pink1_border_white);
                vHolder.tvEndTime.setBackgroundResource(R.drawable.bg_pink1_border_white);
                vHolder.tvRemark.setBackgroundResource(R.drawable.corner25_border_pink_right);
            }
        }
        return view;
    }

    /**
     * Holds the child views found once per inflated row; it is stored as the row's tag and read
     * back when the row is recycled.
     */
    public final class ViewHolder {
        public RelativeLayout rlHead;
        public ImageView ivHead;
        public TextView tvNickName;
        public TextView tvState;
        public TextView tvEndTime;
        public TextView tvRemark;
    }
}
