/*
 * Backs a list of progress cards for followed readers, one per CommunityProgresserList.Community.
 * A phone or wide-tablet layout is chosen when each row is first inflated. getView fills in days
 * since following, known and read word counts, level name, post details and images, and wires two
 * buttons: one opens OldUserActivity with the item, the other calls likeCommunity. Likes are
 * capped at three per post through recordPraise, and a success reply raises both that count and
 * the item's public count before the list is redrawn.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelralia.melmenex.activity.OldUserActivity;
import com.pelralia.melmenex.bean.CommunityProgresserList;
import com.pelralia.melmenex.bean.RecordList;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityPGAdapter extends BaseAdapter {

    private ArrayList<CommunityProgresserList.Community> dataList;
    private Map<String, CommunityProgresserList.WeChatDomain> weChatDomainMap;
    /**
     * Holds the user's own like count per post, keyed by the post id as decimal text.
     * likeCommunity adds entries to this same map object, the one the caller passed in, for posts
     * it has not seen yet.
     */
    private Map<String, RecordList.RecordPraise> recordPraise;
    private LayoutInflater inflater;
    private Context context;
    public CommunityPGAdapter(ArrayList<CommunityProgresserList.Community> dataList, Map<String, CommunityProgresserList.WeChatDomain> weChatDomainMap,
                              Map<String, RecordList.RecordPraise> recordPraise, LayoutInflater inflater) {
        this.context = inflater.getContext();
        this.dataList = dataList;
        this.weChatDomainMap = weChatDomainMap;
        this.recordPraise = recordPraise;
        this.inflater = inflater;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        //如果是平板的话 就使用平板布局
        ViewHolder viewHolder;
        int layoutId;
        // The layout is chosen only at inflation, so a reused row keeps the layout it was created
        // with.
        if (convertView == null) {
            if(SQDeviceInfoUtil.is1500pxPad(context)) {
                layoutId = R.layout.pad_item_community_progresser;
            } else {
                layoutId = R.layout.item_community_progresser;
            }

            convertView = inflater.inflate(layoutId, null);
            viewHolder = new ViewHolder();

            viewHolder.firstline_right = (TextView) convertView.findViewById(R.id.firstline_right);
            viewHolder.secondline_right = (TextView) convertView.findViewById(R.id.secondline_right);
            viewHolder.thirdline_right = (TextView) convertView.findViewById(R.id.thirdline_right);
            viewHolder.iv_community_head_progress = (ImageView) convertView.findViewById(R.id.iv_community_head_progress);
            viewHolder.tv_community_name_progress = (TextView) convertView.findViewById(R.id.tv_community_name_progress);
            viewHolder.tv_community_age_progress = (TextView) convertView.findViewById(R.id.tv_community_age_progress);
            viewHolder.iv_community_cover_progress = (ImageView) convertView.findViewById(R.id.iv_community_cover_progress);
            viewHolder.tv_community_title_progress = (TextView) convertView.findViewById(R.id.tv_community_title_progress);
            viewHolder.tv_community_time_progress = (TextView) convertView.findViewById(R.id.tv_community_time_progress);
            viewHolder.tv_community_like_progress = (TextView) convertView.findViewById(R.id.tv_community_like_progress);
            viewHolder.tv_community_like_progress = (TextView) convertView.findViewById(R.id.tv_community_like_progress);
            viewHolder.score_line_button = (TextView) convertView.findViewById(R.id.score_line_button);

            viewHolder.iv_community_like = (ImageView) convertView.findViewById(R.id.iv_community_like_progress);
            viewHolder.tvLevelName = (TextView) convertView.findViewById(R.id.tv_level_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommunityProgresserList.Community result = dataList.get(position);

        // Both formats use the default locale and zone; the second one matches follow times that
        // carry a literal T between the date and the time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        // Formatting the current time and parsing it back drops the milliseconds, leaving a
        // whole-second value.
        String format1 = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String joinDate = result.getFollowTime();
        try {
            if(!TextUtils.isEmpty(joinDate)) {
                Date date = simpleDateFormat1.parse(joinDate);
                Date date1 = simpleDateFormat.parse(format1);
                // Counts whole days since following, truncated: a follow 36 hours ago gives
                // 129600000 ms / 86400000 = 1. An empty or unparsable follow time leaves the
                // field's earlier text in place.
                long days = (date1.getTime() - date.getTime()) / (24 * 60 * 60 * 1000);
                viewHolder.firstline_right.setText(String.format("%s天", days));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.secondline_right.setText(String.format("%s字", result.getAllKnownWord()));

        int readWordNum = result.getReadWordNum();
        // Counts above 10000 are shown in thousands using integer division, so 12345 shows as 12k.
        // Exactly 10000 is still shown in full.
        if(readWordNum > 10000) {
            viewHolder.thirdline_right.setText(String.format("%sk字", readWordNum / 1000));
        } else {
            viewHolder.thirdline_right.setText(String.format("%s字", readWordNum));
        }

        viewHolder.tvLevelName.setText(result.getUserPraise());
        viewHolder.tv_community_name_progress.setText(result.getNickName());
        viewHolder.tv_community_age_progress.setText(String.format("%s岁", result.getAge()));
        viewHolder.tv_community_title_progress.setText(String.format("阅读的绘本是《  %s  》！", result.getTitle()));
        // The source zone is always GMT+08:00, and the target is the device's default zone.
        if (result.isNeedTransTimeZoneShowTime()) {
            TimeZone timeZone = TimeZone.getTimeZone("GMT+08:00");
            TimeZone localTimeZone = TimeZone.getDefault();

            try {
                viewHolder.tv_community_time_progress
                        .setText(transformTime(result.getTimeZoneShowTime(), timeZone, localTimeZone));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.tv_community_time_progress.setText(result.getShowTime());
        }

        viewHolder.tv_community_like_progress.setText("" + result.getPraiseCount());
        // Unlike the null check in the grid adapter, this also sends an empty URL to the default
        // avatar.
        if (!TextUtils.isEmpty(result.getHeadImgUrl())) {
            Glide.with(convertView).load(result.getHeadImgUrl()).into(viewHolder.iv_community_head_progress);
        } else {
            viewHolder.iv_community_head_progress.setImageResource(R.drawable.user);
        }

        Glide.with(convertView).load(result.getCover()).into(viewHolder.iv_community_cover_progress);

        // Both listeners are replaced on every bind, so a reused row acts on its current position.
        viewHolder.score_line_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToOldUser(position);
            }
        });

        viewHolder.iv_community_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeCommunity(position);
            }
        });
        return convertView;
    }

    /**
     * Does the same conversion as the grid adapter: it parses in the device zone, shifts by
     * oldZone's offset minus newZone's at that instant, and keeps only the date. With a GMT+09:00
     * device zone the offset is 8h − 9h = −1h, so 23:30 moves forward to 00:30 on the next day,
     * and that later date is returned. A null input gives an empty string.
     */
    public static String transformTime(String timeStr, TimeZone oldZone, TimeZone newZone)
            throws ParseException {
        // 初始化格式
        String newTime = "";
        if (timeStr != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat outformatter = new SimpleDateFormat("yyyy-MM-dd");

            // 将时间字符串转换成date对象
            Date date = formatter.parse(timeStr);

            // 获取目标时区和当前时区的偏移量
            int gmtWithSummerTimeOff = oldZone.getOffset(date.getTime())
                    - newZone.getOffset(date.getTime());

            // 定义新的时间
            Date dateNew = new Date(date.getTime() - gmtWithSummerTimeOff);

            // 格式化新的时间
            newTime = outformatter.format(dateNew);
        }

        return newTime;
    }

    /**
     * The whole item is passed as a Serializable extra under the key result, and the activity is
     * started from the inflater's context.
     */
    private void jumpToOldUser(int position) {
        final CommunityProgresserList.Community result = dataList.get(position);
        Log.d("TAG", "jumpToOldUser: "+result);
        Intent intent = new Intent(context, OldUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", result);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void likeCommunity(final int position) {
        final CommunityProgresserList.Community result = dataList.get(position);

        // Reads the user's count from recordPraise. For a post not seen before it creates a zero
        // entry, so the success callback has an entry to raise.
        final int mePraise;
        if (recordPraise.containsKey("" + result.getSoundRecordId())) {
            RecordList.RecordPraise recordPraise1 = recordPraise.get("" + result.getSoundRecordId());
            mePraise = recordPraise1.getPraiseCount();
        } else {
            RecordList.RecordPraise praise = new RecordList.RecordPraise();
            praise.setSoundRecordId(result.getSoundRecordId());
            praise.setPraiseCount(0);
            recordPraise.put("" + result.getSoundRecordId(), praise);
            mePraise = 0;
            if (recordPraise.get("" + result.getSoundRecordId()) != null) {
                recordPraise.put("" + result.getSoundRecordId(), praise);
            }
        }
        // The fourth tap on a post shows a limit toast and sends nothing.
        if (mePraise >= 3) {
            CustomToast.showToast(QDApplication.getContext(), "点赞已超过最大限制", 2000);
            return;
        }

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("soundRecordId", "" + result.getSoundRecordId());
        // The stored count rises only in the callback, so taps made while a request is pending are
        // checked against the count from before that request.
        ApiService.getInstance(inflater.getContext()).getUid("soundRecord/praise", paramMap).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // The stored count is raised from its current value, so likes sent before an
                    // earlier reply all count. The total on the row is raised separately and the
                    // list is redrawn.
                    recordPraise.get("" + result.getSoundRecordId()).setPraiseCount(recordPraise.get("" + result.getSoundRecordId()).getPraiseCount() + 1);
                    result.setPraiseCount(result.getPraiseCount() + 1);
                    notifyDataSetChanged();
                } else {
                    // A success-false reply shows the same fixed network-error toast as a
                    // transport failure does.
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    class ViewHolder {
        ImageView iv_community_head_progress;
        TextView tv_community_name_progress;
        TextView tv_community_age_progress;
        ImageView iv_community_cover_progress;
        TextView tv_community_title_progress;
        TextView tv_community_time_progress;
        TextView tv_community_like_progress;
        ImageView iv_community_like;
        TextView firstline_right;
        TextView secondline_right;
        TextView thirdline_right;
        TextView tvLevelName;
        TextView score_line_button;
    }
}
