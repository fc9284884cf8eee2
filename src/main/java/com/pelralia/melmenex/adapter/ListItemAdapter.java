/*
 * Lists accounts, each with a masked phone number and a role on a background that alternates from
 * row to row. A missing phone or role is shown as the literal text "null".
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.AccountBean;

import java.util.List;

public class ListItemAdapter extends BaseAdapter {

    private List<AccountBean> mList;
    private Context mContext;

    public ListItemAdapter(List<AccountBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account, null);
            mViewHolder.bgLayout = convertView.findViewById(R.id.bg_layout);
            mViewHolder.phoneText = convertView.findViewById(R.id.phone_text);
            mViewHolder.roleText = convertView.findViewById(R.id.role_text);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        AccountBean accountBean = mList.get(position);

        // 奇偶行交替背景色
        int index = position;
        // Odd positions are white and even positions light blue, so the first row (position 0) is
        // #F2F9FF.
        if (index % 2 == 1) {
            mViewHolder.bgLayout.setBackgroundColor(Color.WHITE);
        } else {
            mViewHolder.bgLayout.setBackgroundColor(Color.parseColor("#F2F9FF"));
        }

        if (accountBean.getPhone() != null) {
            String phone = accountBean.getPhone();
            // Keeps the first three and last four characters, e.g. "12345678901" becomes
            // "123****8901"; a seven-character value such as "1234567" shows all its characters,
            // as "123****4567".
            if (phone.length() >= 7) {
                String prefix = phone.substring(0, 3);
                String suffix = phone.substring(phone.length() - 4);
                mViewHolder.phoneText.setText(prefix + "****" + suffix);
            } else if (phone.length() >= 3) {
                String prefix = phone.substring(0, 3);
                mViewHolder.phoneText.setText(prefix + "****");
            } else {
                // Values shorter than three characters, including "", show the invalid-number
                // text.
                mViewHolder.phoneText.setText("无效号码");
            }
        } else {
            mViewHolder.phoneText.setText("null");
        }

        if (accountBean.getRole() != null) {
            mViewHolder.roleText.setText(accountBean.getRole());
        } else {
            mViewHolder.roleText.setText("null");
        }
        return convertView;
    }

    public static final class ViewHolder {
        LinearLayout bgLayout; //背景
        TextView phoneText;  //账号
        TextView roleText;   //角色
    }
}
