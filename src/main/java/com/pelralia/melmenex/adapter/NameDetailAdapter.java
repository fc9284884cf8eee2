/*
 * Renders a ranked ListView of NameSoundRecordListBean recordings, where the order in dataList is
 * the displayed rank, and lets the user like an entry. getView reuses cells through a ViewHolder
 * tag and binds the avatar, name with age, recording time, like count and praise text. The first
 * three positions get their own medal and background; later positions get a zero-padded rank
 * number. Tapping the like count calls likeCommunity, which enforces a per-user limit and sends a
 * praise request through ApiService. On success it updates the bean's counters in place and
 * redraws the list.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.NameSoundRecordListBean;
import com.pelralia.melmenex.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NameDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity mContext;
    private ArrayList<NameSoundRecordListBean> dataList;
    private MyClickListener mListener;

    public NameDetailAdapter(ArrayList<NameSoundRecordListBean> dataList, Activity context, MyClickListener myClickListener) {
        this.dataList = dataList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.mListener = myClickListener;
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_name_detail, null);
            holder.profileImage = convertView.findViewById(R.id.profile_image);
            holder.nameText = convertView.findViewById(R.id.name_text);
            holder.timeText = convertView.findViewById(R.id.time_text);
            holder.likeText = convertView.findViewById(R.id.like_text);
            holder.ivNumber = convertView.findViewById(R.id.iv_number);
            holder.tvNumber = convertView.findViewById(R.id.tv_number);
            holder.tvLevelName = convertView.findViewById(R.id.tv_level_name);
            holder.clRoot =convertView.findViewById(R.id.cl_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NameSoundRecordListBean nameSoundRecordListBean = dataList.get(position);
        Glide.with(QDApplication.getContext()).load(nameSoundRecordListBean.getHeadImgUrl()).into(holder.profileImage);
        // Nickname and age are joined with a space before the format appends 岁; e.g. nickname "A"
        // with age 7 gives "A 7岁".
        holder.nameText.setText(String.format("%s岁", nameSoundRecordListBean.getNickName() + " " + nameSoundRecordListBean.getAge()));
        holder.timeText.setText(String.format("录制于：%s", nameSoundRecordListBean.getCreateTime()));
        holder.likeText.setText(String.valueOf(nameSoundRecordListBean.getPraiseCount()));
        holder.tvLevelName.setText(nameSoundRecordListBean.getUserPraise());
        // Positions 0 to 2 show the medal image and hide the number text; later positions keep the
        // medal's space (INVISIBLE) and show the number instead.
        holder.ivNumber.setVisibility(position < 3 ? View.VISIBLE : View.INVISIBLE);
        holder.tvNumber.setVisibility(position <= 2 ? View.GONE : View.VISIBLE);
        if (position == 0) {
            holder.ivNumber.setBackgroundResource(R.drawable.name_first);
            holder.clRoot.setBackgroundResource(R.drawable.shadow_corner12_name_first);
        } else if (position == 1) {
            holder.clRoot.setBackgroundResource(R.drawable.shadow_corner12_name_second);
            holder.ivNumber.setBackgroundResource(R.drawable.name_second);
        } else if (position == 2) {
            holder.clRoot.setBackgroundResource(R.drawable.shadow_corner12_name_third);
            holder.ivNumber.setBackgroundResource(R.drawable.name_third);
        } else {
            holder.clRoot.setBackgroundResource(R.drawable.shadow_corner12_3286a4b1);
            // Rank is position plus one, padded to two digits below 10: position 3 gives "04",
            // position 9 gives "10", position 120 gives "121".
            String number = String.valueOf(position + 1);
            if (position < 9) {
                number = "0" + number;
            }
            holder.tvNumber.setText(number);
        }
        // A new listener is attached on every bind, so a recycled cell likes the item at its
        // current position rather than the one it was created for.
        holder.likeText.setOnClickListener(v -> {
            likeCommunity(position);
        });
        Log.d("TAG", "getView3333: "+ position);
        return convertView;
    }

    private void likeCommunity(int position) {
        // The bean is captured before the request, so the callback updates this exact object even
        // if its position changes in the meantime.
        final NameSoundRecordListBean nameSoundRecordListBean = dataList.get(position);
        // A user may like a recording at most three times: once their count is 3 or more, a toast
        // is shown and no request is sent.
        if (nameSoundRecordListBean.getMyPraiseCount() >= 3) {
            CustomToast.showToast(QDApplication.getContext(), "点赞已超过最大限制", 2000);
            return;
        }

        HashMap map = new HashMap<>();
        map.put("soundRecordId", "" + nameSoundRecordListBean.getId());

        // The request uses the inflater's context, which is the Activity passed to the
        // constructor.
        ApiService.getInstance(inflater.getContext()).getUid("soundRecord/praise", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // Counters are incremented locally instead of being reloaded, and
                    // notifyDataSetChanged redraws the like text; Retrofit on Android delivers
                    // this callback on the main thread, so the call is made directly.
                    nameSoundRecordListBean.setPraiseCount(nameSoundRecordListBean.getPraiseCount() + 1);
                    nameSoundRecordListBean.setMyPraiseCount(nameSoundRecordListBean.getMyPraiseCount() + 1);
                    notifyDataSetChanged();
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });

    }

    public interface OnItemClick {

        void click(int position, int which);


    }

    /**
     * Click handler for views that carry their list position as an Integer tag. onClick unboxes
     * that tag and passes it, with the view, to myOnClick, so a missing or non-Integer tag throws.
     */
    public abstract static class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);

        }

        public abstract void myOnClick(int position, View v);
    }

    public final static class ViewHolder {
        private View clRoot;
        private ImageView profileImage;
        private TextView nameText;
        private TextView timeText;
        private TextView likeText;
        private ImageView playImage;
        private ImageView ivNumber;
        private TextView tvNumber;
        private TextView tvLevelName;
    }

}
