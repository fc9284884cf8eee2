/*
 * Shows community reading entries as list rows in which every row lays out the first three entries
 * of the shared list as three cards, each with avatar, cover, name, age, book title, date and
 * praise count. getView fills the cards, formats flagged times through transformTime, and wires
 * card taps to open RecordActivity and like icons to likeCommunity. likeCommunity checks and
 * updates the caller's praise map, sends a praise request, and on success raises the counts and
 * calls notifyDataSetChanged so getView redraws the rows. The list must hold at least three
 * entries whenever getView runs.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.RecordActivity;
import com.pelralia.melmenex.bean.CommunityProgresserList.Community;
import com.pelralia.melmenex.bean.CommunityProgresserList.WeChatDomain;
import com.pelralia.melmenex.bean.RecordList.RecordPraise;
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

public class CommunityFirstAdapter extends BaseAdapter {

    /**
     * Entries to show; getView, the card taps and the like icons only ever touch indexes 0 to 2,
     * and likes change these objects in place.
     */
    private ArrayList<Community> dataList;
    private LayoutInflater inflater;
    private Map<String, WeChatDomain> weChatDomainMap;
    /**
     * Likes made from this device, keyed by sound record id written as a decimal string; the
     * constructor keeps the caller's map itself, so entries that likeCommunity adds or raises are
     * visible to whoever passed it in.
     */
    private Map<String, RecordPraise> recordPraise;
    /**
     * Context taken from the inflater and used to open the time zone preferences.
     */
    private Context mContent;
    /**
     * Card fields declared for ButterKnife binding; getView also sets all three from each row it
     * inflates, and the click listeners read these fields at tap time.
     */
    @BindView(R.id.card_first)
    CardView card_first;
    @BindView(R.id.card_second)
    CardView card_second;
    @BindView(R.id.card_third)
    CardView card_third;

    /**
     * The inflater must be non-null, since its context is read at once.
     */
    public CommunityFirstAdapter(ArrayList<Community> dataList, Map<String, WeChatDomain> weChatDomainMap,
                                 Map<String, RecordPraise> recordPraise, LayoutInflater inflater) {
        this.dataList = dataList;
        this.weChatDomainMap = weChatDomainMap;
        this.recordPraise = recordPraise;
        this.inflater = inflater;
        this.mContent = inflater.getContext();

    }

    @Override
    public int getCount() {
        // Row count is list size minus two: three entries give one row and five give three rows,
        // each drawing the same first three entries because getView does not use position for
        // data.
        return dataList.size() - 2;
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry at the row position, though the row's view draws entries 0 to 2.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a fresh row on each call without reusing convertView, binds entries 0, 1 and 2
        // into the first, second and third card, then attaches tap and like listeners; position
        // only feeds this log line.
        Log.d("TAG", "getView_position: " + position);
        //先从dataList中区前三个集合来分别更新
        Community community_1 = dataList.get(0);
        Community community_2 = dataList.get(1);
        // get(2) throws IndexOutOfBoundsException when the list holds fewer than three entries.
        Community community_3 = dataList.get(2);
        View view = inflater.inflate(R.layout.item_community_first, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_community_hot_first = (TextView) view.findViewById(R.id.tv_community_hot_first);
        holder.iv_community_head_first = (ImageView) view.findViewById(R.id.iv_community_head_first);
        holder.tv_community_name_first = (TextView) view.findViewById(R.id.tv_community_name_first);
        holder.tv_community_age_first = (TextView) view.findViewById(R.id.tv_community_age_first);
        holder.iv_community_cover_first = (ImageView) view.findViewById(R.id.iv_community_cover_first);
        holder.tv_community_title_first = (TextView) view.findViewById(R.id.tv_community_title_first);
        holder.tv_community_time_first = (TextView) view.findViewById(R.id.tv_community_time_first);
        holder.tv_community_like_first = (TextView) view.findViewById(R.id.tv_community_like_first);
        holder.iv_community_like_first = (ImageView) view.findViewById(R.id.iv_community_like_first);

        holder.tv_community_hot_second = (TextView) view.findViewById(R.id.tv_community_hot_second);
        holder.iv_community_head_second = (ImageView) view.findViewById(R.id.iv_community_head_second);
        holder.tv_community_name_second = (TextView) view.findViewById(R.id.tv_community_name_second);
        holder.tv_community_age_second = (TextView) view.findViewById(R.id.tv_community_age_second);
        holder.iv_community_cover_second = (ImageView) view.findViewById(R.id.iv_community_cover_second);
        holder.tv_community_title_second = (TextView) view.findViewById(R.id.tv_community_title_second);
        holder.tv_community_time_second = (TextView) view.findViewById(R.id.tv_community_time_second);
        holder.tv_community_like_second = (TextView) view.findViewById(R.id.tv_community_like_second);
        holder.iv_community_like_second = (ImageView) view.findViewById(R.id.iv_community_like_second);

        holder.tv_community_hot_third = (TextView) view.findViewById(R.id.tv_community_hot_third);
        holder.iv_community_head_third = (ImageView) view.findViewById(R.id.iv_community_head_third);
        holder.tv_community_name_third = (TextView) view.findViewById(R.id.tv_community_name_third);
        holder.tv_community_age_third = (TextView) view.findViewById(R.id.tv_community_age_third);
        holder.iv_community_cover_third = (ImageView) view.findViewById(R.id.iv_community_cover_third);
        holder.tv_community_title_third = (TextView) view.findViewById(R.id.tv_community_title_third);
        holder.tv_community_time_third = (TextView) view.findViewById(R.id.tv_community_time_third);
        holder.tv_community_like_third = (TextView) view.findViewById(R.id.tv_community_like_third);
        holder.iv_community_like_third = (ImageView) view.findViewById(R.id.iv_community_like_third);

        view.setTag(holder);

        // Both the hot badge and the like counter show the praise count.
        holder.tv_community_hot_first.setText(community_1.getPraiseCount() + "");
        holder.tv_community_name_first.setText(community_1.getNickName());
        holder.tv_community_age_first.setText(community_1.getAge() + "岁");
        holder.tv_community_title_first.setText("阅读的绘本是《" + community_1.getTitle() + "》！");
        //转换时区
        if (community_1.isNeedTransTimeZoneShowTime()) {
            // Flagged entries have timeZoneShowTime converted from GMT+08:00 to the device's
            // default zone and shown as a date only; unflagged entries show showTime as received.
            SharedPreferences share = mContent.getSharedPreferences("时区", Context.MODE_PRIVATE);
            String string = share.getString("zoneCode", "");
            //设置时区为GMT+08:00
            TimeZone timezoneCurrent = TimeZone.getTimeZone("GMT+08:00");
            //获取当前时区
            TimeZone timezoneHere = TimeZone.getDefault();
            //对传进来的时间进行时区的转换。
            String time = null;
            try {
                time = transformTime(community_1.getTimeZoneShowTime(), timezoneCurrent, timezoneHere);
                holder.tv_community_time_first.setText(time);
            } catch (ParseException e) {
                // On a ParseException the stack trace is printed and setText is skipped, so the
                // time view keeps the text from the layout.
                e.printStackTrace();
            }
        } else {
            holder.tv_community_time_first.setText(community_1.getShowTime());
        }

        holder.tv_community_like_first.setText(community_1.getPraiseCount() + "");
        // A null or empty avatar URL falls back to the bundled user drawable instead of a Glide
        // request.
        if (!TextUtils.isEmpty(community_1.getHeadImgUrl())) {
            Glide.with(view).load(community_1.getHeadImgUrl()).into(holder.iv_community_head_first);
        } else {
            holder.iv_community_head_first.setImageResource(R.drawable.user);
        }

        // The cover URL goes to Glide without an emptiness check.
        Glide.with(view).load(community_1.getCover()).into(holder.iv_community_cover_first);

        holder.tv_community_hot_second.setText(community_2.getPraiseCount() + "");
        holder.tv_community_name_second.setText(community_2.getNickName());
        holder.tv_community_age_second.setText(community_2.getAge() + "岁");
        holder.tv_community_title_second.setText("阅读的绘本是《" + community_2.getTitle() + "》！");
        //转换时区
        if (community_2.isNeedTransTimeZoneShowTime()) {
            // Same conversion as the first card, written into the second card's time view.
            SharedPreferences share = mContent.getSharedPreferences("时区", Context.MODE_PRIVATE);
            String string = share.getString("zoneCode", "");
            //设置时区为GMT+08:00
            TimeZone timezoneCurrent = TimeZone.getTimeZone("GMT+08:00");
            //获取当前时区
            TimeZone timezoneHere = TimeZone.getDefault();
            //对传进来的时间进行时区的转换。
            String time = null;
            try {
                time = transformTime(community_2.getTimeZoneShowTime(), timezoneCurrent, timezoneHere);
                holder.tv_community_time_second.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.tv_community_time_second.setText(community_2.getShowTime());
        }

        holder.tv_community_like_second.setText(community_2.getPraiseCount() + "");
        if (!TextUtils.isEmpty(community_2.getHeadImgUrl())) {
            Glide.with(view).load(community_2.getHeadImgUrl()).into(holder.iv_community_head_second);
        } else {
            holder.iv_community_head_second.setImageResource(R.drawable.user);
        }
        Glide.with(view).load(community_2.getCover()).into(holder.iv_community_cover_second);

        holder.tv_community_hot_third.setText(community_3.getPraiseCount() + "");
        holder.tv_community_name_third.setText(community_3.getNickName());
        holder.tv_community_age_third.setText(community_3.getAge() + "岁");
        holder.tv_community_title_third.setText("阅读的绘本是《" + community_3.getTitle() + "》！");
        //转换时区
        if (community_3.isNeedTransTimeZoneShowTime()) {
            // Same conversion again for the third card.
            SharedPreferences share = mContent.getSharedPreferences("时区", Context.MODE_PRIVATE);
            String string = share.getString("zoneCode", "");
            //设置时区为GMT+08:00
            TimeZone timezoneCurrent = TimeZone.getTimeZone("GMT+08:00");
            //获取当前时区
            TimeZone timezoneHere = TimeZone.getDefault();
            //对传进来的时间进行时区的转换。
            String time = null;
            try {
                time = transformTime(community_3.getTimeZoneShowTime(), timezoneCurrent, timezoneHere);
                holder.tv_community_time_third.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.tv_community_time_third.setText(community_3.getShowTime());
        }

        holder.tv_community_like_third.setText(community_3.getPraiseCount() + "");
        if (!TextUtils.isEmpty(community_3.getHeadImgUrl())) {
            Glide.with(view).load(community_3.getHeadImgUrl()).into(holder.iv_community_head_third);
        } else {
            holder.iv_community_head_third.setImageResource(R.drawable.user);
        }
        Glide.with(view).load(community_3.getCover()).into(holder.iv_community_cover_third);


        // The field is set to this row's card; the listener reads the field when tapped to get a
        // context and start the activity.
        card_first = (CardView) view.findViewById(R.id.card_first);
        card_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "";
                int recordId = 0;
                // With an empty list the activity still starts, carrying record id 0 and an empty
                // title.
                if (dataList != null && !dataList.isEmpty()) {
                    recordId = dataList.get(0).getSoundRecordId();
                    title = dataList.get(0).getTitle();
                }
                // RecordActivity receives the record id, the title, the fixed source tag
                // community_list_first and an empty tempType.
                Intent intent = new Intent(card_first.getContext(), RecordActivity.class)
                        .putExtra("recordId", recordId)
                        .putExtra("title", title)
                        .putExtra("from", "community_list_first")
                        .putExtra("tempType", "");
                card_first.getContext().startActivity(intent);
            }
        });
        card_first.setClickable(true);

        card_second = (CardView) view.findViewById(R.id.card_second);
        card_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "";
                int recordId = 0;
                // Index 1 is read only when it exists; otherwise id 0 and an empty title are sent.
                if (dataList.size() > 1) {
                    recordId = dataList.get(1).getSoundRecordId();
                    title = dataList.get(1).getTitle();
                }
                Intent intent = new Intent(card_second.getContext(), RecordActivity.class)
                        .putExtra("recordId", recordId)
                        .putExtra("title", title)
                        .putExtra("from", "community_list_first")
                        .putExtra("tempType", "");
                card_second.getContext().startActivity(intent);
            }
        });
        card_second.setClickable(true);

        card_third = (CardView) view.findViewById(R.id.card_third);
        card_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is read directly at tap time, so the intent reflects the list as it is
                // then, not as it was drawn.
                Intent intent = new Intent(card_third.getContext(), RecordActivity.class)
                        .putExtra("recordId", dataList.get(2).getSoundRecordId())
                        .putExtra("title", dataList.get(2).getTitle())
                        .putExtra("from", "community_list_first")
                        .putExtra("tempType", "");
                card_third.getContext().startActivity(intent);
            }
        });
        card_third.setClickable(true);

        // Each like icon maps to a fixed list index, 0, 1 or 2, matching the card it sits in.
        holder.iv_community_like_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeCommunity(0);
            }
        });

        holder.iv_community_like_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeCommunity(1);
            }
        });

        holder.iv_community_like_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeCommunity(2);
            }
        });

        return view;
    }


    /**
     * Parses timeS as yyyy-MM-dd HH:mm:ss in the JVM default zone, shifts the instant by the
     * difference between the two zones' offsets, and formats only yyyy-MM-dd, so the hour is
     * dropped; null input returns an empty string and unparseable input throws ParseException.
     */
    public static String transformTime(String timeS, TimeZone oldZone, TimeZone newZone) throws ParseException {
        String formatDate = "";

        if (timeS != null) {
            // Formatters are created on each call, so none is shared between threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date date;

            date = sdf.parse(timeS);
            //得到两个时区相差毫秒
            int timeGap = oldZone.getOffset(date.getTime()) - newZone.getOffset(date.getTime());
            //获得新时区时间
            date = new Date(date.getTime() - timeGap);

            formatDate = sdf1.format(date);
        }

        return formatDate;
    }

    /**
     * Holds the nine views of each of the three cards in one row: hot badge, avatar, name, age,
     * cover, title, time, like counter and like icon.
     */
    class ViewHolder {
        TextView tv_community_hot_first;
        ImageView iv_community_head_first;
        TextView tv_community_name_first;
        TextView tv_community_age_first;
        ImageView iv_community_cover_first;
        TextView tv_community_title_first;
        TextView tv_community_time_first;
        TextView tv_community_like_first;
        ImageView iv_community_like_first;

        TextView tv_community_hot_second;
        ImageView iv_community_head_second;
        TextView tv_community_name_second;
        TextView tv_community_age_second;
        ImageView iv_community_cover_second;
        TextView tv_community_title_second;
        TextView tv_community_time_second;
        TextView tv_community_like_second;
        ImageView iv_community_like_second;

        TextView tv_community_hot_third;
        ImageView iv_community_head_third;
        TextView tv_community_name_third;
        TextView tv_community_age_third;
        ImageView iv_community_cover_third;
        TextView tv_community_title_third;
        TextView tv_community_time_third;
        TextView tv_community_like_third;
        ImageView iv_community_like_third;

    }

    private void likeCommunity(int position) {
        // Entry being liked; final so the callback below can raise its count.
        final Community community = dataList.get(position);
        // Likes already counted locally for this record; a record not yet in the map counts as
        // zero.
        int mePraise = 0;
        // 如果本地缓存中已经存在该条目
        if (recordPraise.containsKey(community.getSoundRecordId() + "")) {
            //获取本地点赞数
            mePraise = recordPraise.get(community.getSoundRecordId() + "").getPraiseCount();
        } else {
            //如果缓存中不存在，就新加进去空值
            RecordPraise praise = new RecordPraise();
            // A missing record gets a zero-count entry first, so the success callback always finds
            // an entry to increment.
            praise.setSoundRecordId(community.getSoundRecordId());
            praise.setPraiseCount(0);
            recordPraise.put(community.getSoundRecordId() + "", praise);

            RecordPraise o = recordPraise.get(community.getSoundRecordId() + "");
            if (o != null) {
                recordPraise.put(community.getSoundRecordId() + "", praise);
            }
        }
        // Counts 0, 1 and 2 let a request go out, so at most three successful likes per record are
        // tallied in this map; the third success raises the count to 3 and the next tap shows the
        // limit toast.
        if (mePraise >= 3) {
            CustomToast.showToast(QDApplication.getContext(), "点赞已超过最大限制", 2000);
            return;
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("soundRecordId", community.getSoundRecordId() + "");
        // The request runs asynchronously with the record id as its only parameter; no count
        // changes until the server reports success.
        ApiService.getInstance(inflater.getContext()).getUid("soundRecord/praise", parameters).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    // Raises both the local like tally and the entry's shown praise count, then
                    // notifyDataSetChanged makes the list call getView again to draw the new
                    // numbers.
                    recordPraise.get(community.getSoundRecordId() + "").setPraiseCount(recordPraise.get(community.getSoundRecordId() + "").getPraiseCount() + 1);
                    community.setPraiseCount(community.getPraiseCount() + 1);
                    notifyDataSetChanged();

                } else {
                    // A non-success result and a transport failure both show the same network
                    // error toast and leave every count untouched.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

}
