/*
 * Turns a list of community recordings into list rows showing the reader's avatar, name, age, the
 * picture book read, a post time and a like count, and lets the user like a recording. getView
 * fills each row from dataList and wires the like icon to likeCommunity. likeCommunity checks a
 * per-recording counter in the shared recordPraise map before sending a praise request. A
 * successful request bumps both that counter and the item's own count, then notifyDataSetChanged
 * redraws the rows. transformTime is a static helper that shifts a timestamp from UTC+8 into the
 * device's zone and keeps only the date.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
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
import com.pelralia.melmenex.bean.CommunityProgresserList;
import com.pelralia.melmenex.bean.RecordList;
import com.pelralia.melmenex.view.CustomToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunitySecondAdapter extends BaseAdapter {

    private ArrayList<CommunityProgresserList.Community> dataList;
    private Map<String, CommunityProgresserList.WeChatDomain> weChatDomainMap;
    /**
     * Counts of the current user's praises per recording, keyed by the sound record id as a
     * string. The adapter keeps the caller's map and adds entries to it, so the caller sees the
     * updated counts.
     */
    private Map<String, RecordList.RecordPraise> recordPraise;
    private LayoutInflater inflater;
    /**
     * Context of the inflater, used to read the time zone preferences in getView.
     */
    private Context mContent;

    public CommunitySecondAdapter(ArrayList<CommunityProgresserList.Community> dataList,
                                  Map<String, CommunityProgresserList.WeChatDomain> weChatDomainMap,
                                  Map<String, RecordList.RecordPraise> recordPraise, LayoutInflater inflater) {
        this.dataList = dataList;
        this.weChatDomainMap = weChatDomainMap;
        this.recordPraise = recordPraise;
        this.inflater = inflater;
        mContent = inflater.getContext();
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
    public View getView(final int pos, View convertView, ViewGroup parent) {
        // Inflates a new row on every call without reading convertView, so each row gets a fresh
        // holder and no state from a previous item carries over.
        View view = inflater.inflate(R.layout.item_community, null);
        ViewHolder holder = new ViewHolder();
        holder.iv_community_head = view.findViewById(R.id.iv_community_head);
        holder.tv_community_name = view.findViewById(R.id.tv_community_name);
        holder.tv_community_age = view.findViewById(R.id.tv_community_age);
        holder.iv_community_cover = view.findViewById(R.id.iv_community_cover);
        holder.tv_community_title = view.findViewById(R.id.tv_community_title);
        holder.tv_community_time = view.findViewById(R.id.tv_community_time);
        holder.tv_community_like = view.findViewById(R.id.tv_community_like);
        holder.iv_community_like = view.findViewById(R.id.iv_community_like);
        // 把holder绑定在Item的View上
        view.setTag(holder);
        // For a position past the end of dataList the row is returned unfilled.
        if (pos < getCount()) {
            final CommunityProgresserList.Community community = dataList.get(pos);
            // 设置数据
            holder.tv_community_name.setText(community.getNickName());
            holder.tv_community_age.setText(community.getAge() + "岁");
            holder.tv_community_title.setText("阅读的绘本是《" + community.getTitle() + "》！");
            // Items flagged for conversion show getTimeZoneShowTime, read as UTC+8 wall time and
            // turned into a date in the device zone; other items show getShowTime unchanged.
            if (community.isNeedTransTimeZoneShowTime()) {
                SharedPreferences read = mContent.getSharedPreferences("时区", android.content.Context.MODE_PRIVATE);
                String zoneCode = read.getString("zoneCode", "");
                TimeZone originTimeZone = TimeZone.getTimeZone("GMT+08:00");
                // The destination zone is the device's default zone.
                TimeZone destinationTimeZone = TimeZone.getDefault();

                try {

                    // If the string does not match yyyy-MM-dd HH:mm:ss, the ParseException is only
                    // logged and the time view keeps its layout text.
                    holder.tv_community_time.setText(transformTime(community.getTimeZoneShowTime(), originTimeZone, destinationTimeZone));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                holder.tv_community_time.setText(community.getShowTime());
            }
            // The count is joined with an empty string because setText(int) would treat a bare int
            // as a string resource id.
            holder.tv_community_like.setText(community.getPraiseCount() + "");
            // 头像
            if (!TextUtils.isEmpty(community.getHeadImgUrl())) {
                Glide.with(view).load(community.getHeadImgUrl()).into(holder.iv_community_head);
            } else {
                holder.iv_community_head.setImageResource(R.drawable.user);
            }
            Glide.with(view).load(community.getCover()).into(holder.iv_community_cover);
            holder.iv_community_like.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // pos is final so the listener captures this row's position; likeCommunity
                    // reads the item again from dataList at click time.
                    likeCommunity(pos);
                }
            });
        }
        return view;
    }

    /**
     * 格式化时间
     *
     * @param timeZoneShowTime
     * @param originTimeZone
     * @param destinationTimeZone
     * @return
     * @throws ParseException
     */
    public static String transformTime(String timeZoneShowTime, TimeZone originTimeZone, TimeZone destinationTimeZone) throws ParseException {
        // Returns an empty string for null input. The parse and the format both use the device's
        // default zone, so subtracting the difference between the two offsets gives the right
        // wall-clock date only when the destination is that default zone, as getView passes it.
        String timeZoneShowTimeFormat = "";
        if (timeZoneShowTime != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(timeZoneShowTime);
            int timeZoneOffSet = originTimeZone.getOffset(date.getTime());
            int timeZoneOffSet2 = destinationTimeZone.getOffset(date.getTime());
            // Example: with origin UTC+8 (28,800,000 ms) and destination UTC+1 (3,600,000 ms) the
            // difference is 25,200,000 ms, so 05:00:00 moves back seven hours to 22:00 and the
            // printed date becomes the previous day, while 10:00:00 keeps its date. getOffset is
            // taken at the parsed instant, so daylight saving at that moment is included.
            long destinationTime = date.getTime() - (timeZoneOffSet - timeZoneOffSet2);
            Date resultDate = new Date(destinationTime);
            timeZoneShowTimeFormat = sdfYear.format(resultDate);
        }
        return timeZoneShowTimeFormat;
    }

    /**
     * 喜欢
     *
     * @param pos
     */
    private void likeCommunity(int pos) {
        final CommunityProgresserList.Community community = dataList.get(pos);
        boolean isContains = recordPraise.containsKey(community.getSoundRecordId() + "");
        // mePraise stays 0 for a recording not yet in the map; the new entry starts at zero so the
        // success callback finds one to increment.
        int mePraise = 0;
        if (isContains) {
            mePraise = recordPraise.get(community.getSoundRecordId() + "").getPraiseCount();
        } else {
            RecordList.RecordPraise praise = new RecordList.RecordPraise();
            praise.setSoundRecordId(community.getSoundRecordId());
            praise.setPraiseCount(0);
            recordPraise.put(community.getSoundRecordId() + "", praise);
            RecordList.RecordPraise praiseHave = recordPraise.get(community.getSoundRecordId() + "");
            if (praiseHave != null) {
                recordPraise.put(community.getSoundRecordId() + "", praise);
            }
        }
        // Three praises per recording is the cap: counts 0, 1 and 2 may send another request, 3 or
        // more only shows the limit toast.
        if (mePraise >= 3) {
            CustomToast.showToast(QDApplication.getContext(), "点赞已超过最大限制", 2000);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("soundRecordId", community.getSoundRecordId() + "");
            ApiService service = ApiService.getInstance(inflater.getContext());
            // The request is asynchronous; counts change only in onResponse, so a click shows no
            // change until the server answers.
            service.getUid("soundRecord/praise", map).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {
                        // Increments the map entry and the item's visible count together, then
                        // notifyDataSetChanged rebuilds the rows so the new count appears.
                        recordPraise.get(community.getSoundRecordId() + "").setPraiseCount(recordPraise.get(community.getSoundRecordId() + "").getPraiseCount() + 1);
                        community.setPraiseCount(community.getPraiseCount() + 1);
                        notifyDataSetChanged();
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // A network failure leaves both counts unchanged and only shows a toast.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            });
        }
    }

    /**
     * 定义View
     *
     */
    class ViewHolder {
        ImageView iv_community_head;
        TextView tv_community_name;
        TextView tv_community_age;
        ImageView iv_community_cover;
        TextView tv_community_title;
        TextView tv_community_time;
        TextView tv_community_like;
        ImageView iv_community_like;
    }
}
