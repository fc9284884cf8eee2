/*
 * Backs a list of community reading posts, one row per CommunityList.Community in a list held by
 * reference. getView inflates a row or reuses one through a ViewHolder tag. It fills in the name,
 * age, book title, like count and images, and takes the time text either straight from the item or
 * through transformTime. Tapping the like icon calls likeCommunity, which sends a praise request;
 * on success it raises the item's counts in place and redraws with notifyDataSetChanged.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.pelralia.melmenex.bean.CommunityList;
import com.pelralia.melmenex.view.CustomToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityGVAdapter extends BaseAdapter {

    /**
     * Kept by reference, so changes the owner makes to this list appear once notifyDataSetChanged
     * runs; getCount and getView index straight into it.
     */
    private ArrayList<CommunityList.Community> dataList;
    private LayoutInflater inflater;
    private Context mContent;

    public CommunityGVAdapter(ArrayList<CommunityList.Community> dataList, LayoutInflater inflater) {
        this.dataList = dataList;
        this.inflater = inflater;
        mContent = inflater.getContext();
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
        // The position doubles as the id, so ids do not stay the same when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row looks up its child views once and stores them as the tag, and a reused row
        // reads them back. So every field below is set on each call, or the previous item's values
        // would stay visible.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_community, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_community_head = (ImageView) convertView.findViewById(R.id.iv_community_head);
            viewHolder.tv_community_name = (TextView) convertView.findViewById(R.id.tv_community_name);
            viewHolder.tv_community_age = (TextView) convertView.findViewById(R.id.tv_community_age);
            viewHolder.iv_community_cover = (ImageView) convertView.findViewById(R.id.iv_community_cover);
            viewHolder.tv_community_title = (TextView) convertView.findViewById(R.id.tv_community_title);
            viewHolder.tv_community_time = (TextView) convertView.findViewById(R.id.tv_community_time);
            viewHolder.iv_community_like = (ImageView) convertView.findViewById(R.id.iv_community_like);
            viewHolder.tv_community_like = (TextView) convertView.findViewById(R.id.tv_community_like);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommunityList.Community result = dataList.get(position);

        viewHolder.tv_community_name.setText(result.getNickName());
        viewHolder.tv_community_age.setText(result.getAge() + "岁");
        viewHolder.tv_community_title.setText("阅读的绘本是《" + result.getTitle() + "》！");
        // Items flagged for conversion show only a date taken from their zone-tagged time; other
        // items show their ready-made time string unchanged.
        if(result.isNeedTransTimeZoneShowTime()){
            SharedPreferences preferences = mContent.getSharedPreferences("时区", Context.MODE_PRIVATE);
            String zoneCode =preferences.getString("zoneCode", "");
            TimeZone timeZone= TimeZone.getTimeZone("GMT+08:00");
            TimeZone localTimeZone = TimeZone.getDefault();

            try {
                viewHolder.tv_community_time.setText(transformTime(result.getTimeZoneShowTime(), timeZone, localTimeZone));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            viewHolder.tv_community_time.setText(result.getShowTime());
        }

        viewHolder.tv_community_like.setText("" + result.getPraiseCount());
        // Only a null URL falls back to the bundled user image; an empty string is still handed to
        // Glide.
        if (result.getHeadImgUrl() != null) {
            Glide.with(convertView).load(result.getHeadImgUrl()).into(viewHolder.iv_community_head);
        } else {
            viewHolder.iv_community_head.setImageResource(R.drawable.user);
        }
        Glide.with(convertView).load(result.getCover()).into(viewHolder.iv_community_cover);
        // A new listener is set on every bind, so a reused icon reports the row's current
        // position, not the one the row was first made for.
        viewHolder.iv_community_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeCommunity(position);
            }
        });
        return convertView;
    }

    /**
     * Parses timeStr in the device's default zone, moves it by oldZone's offset minus newZone's
     * offset at that instant (daylight saving included), and formats only the date. Example with a
     * GMT+0 device zone: 03:00 gives an offset of 8h − 0 = 8h, so the instant becomes 19:00 on the
     * day before, and that earlier date is returned. A null timeStr returns an empty string; text
     * that does not match the pattern throws ParseException.
     */
    public static String transformTime(String timeStr, TimeZone oldZone, TimeZone newZone) throws ParseException {
        //初始化格式
        String newTime = "";
        if (timeStr != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat outformatter = new SimpleDateFormat("yyyy-MM-dd");

            //将时间字符串转换成date对象
            Date date = formatter.parse(timeStr);

            //获取目标时区和当前时区的偏移量
            int gmtWithSummerTimeOff = oldZone.getOffset(date.getTime()) - newZone.getOffset(date.getTime());

            //定义新的时间
            Date dateNew = new Date(date.getTime() - gmtWithSummerTimeOff);

            //格式化新的时间
            newTime = outformatter.format(dateNew);
        }

        return newTime;
    }

    /**
     * Allows each user three likes per post, counted by the item's own tally, then sends the
     * praise request asynchronously. The callback updates the item captured here rather than
     * looking it up again by position.
     */
    private void likeCommunity(final int position) {
        final CommunityList.Community result = dataList.get(position);
        if (result.getMePraiseCount() >= 3) {
            CustomToast.showToast(QDApplication.getContext(), "点赞已超过最大限制", 2000);
            return;
        }

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("soundRecordId", "" + result.getSoundRecordId());
        ApiService.getInstance(inflater.getContext()).getUid("soundRecord/praise", paramMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result1 = new HttpResult(response.body());
                // Only a success reply raises both counts. The user's own count is what the limit
                // check above reads on the next tap.
                if (result1.isSuccess()) {
                    result.setMePraiseCount(result.getMePraiseCount() + 1);
                    result.setPraiseCount(result.getPraiseCount() + 1);
                    notifyDataSetChanged();
                } else {
                    // A failed reply shows the server's message, while a transport failure below
                    // shows a fixed network-error text.
                    CustomToast.showToast(QDApplication.getContext(), result1.getMsg(), 2000);
                }
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    class ViewHolder {
        ImageView iv_community_head;
        TextView tv_community_name;
        TextView tv_community_age;
        ImageView iv_community_cover;
        TextView tv_community_title;
        TextView tv_community_time;
        ImageView iv_community_like;
        TextView tv_community_like;
    }
}
