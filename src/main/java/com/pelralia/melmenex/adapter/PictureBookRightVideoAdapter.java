/*
 * Feeds a BaseAdapter list of video cards from videoInfo items, showing a rounded cover, duration
 * and title for each. An id of 0 marks a video as locked: its card is dimmed, and setSelectedId
 * shows a lock dialog with sound instead of just logging. Rows reuse views through a tagged
 * holder, and two string helpers sit beside the adapter.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.videoInfo;
import com.pelralia.melmenex.dialog.VideoLockAlertDialog;

import java.util.ArrayList;
import java.util.Locale;

public class PictureBookRightVideoAdapter extends BaseAdapter {
    private ArrayList<videoInfo> dataList;

    private LayoutInflater inflater;
    private Activity mContext;

    public PictureBookRightVideoAdapter(ArrayList<videoInfo> list, Activity mContext) {
        this.dataList = list;
        this.mContext = mContext;

        // The inflater is created only for a non-null activity, and getView relies on it to
        // inflate new rows.
        if (null == mContext) {
            return;
        }
        inflater = LayoutInflater.from(mContext);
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

    /**
     * id 0 is the locked marker: a single-button dialog plays the lock sound and cannot be
     * cancelled by back or an outside tap. Other ids only log.
     */
    public void setSelectedId(int position) {
        int id = dataList.get(position).getId();
        // 这里添加锁定操作
        if (id == 0) {
            VideoLockAlertDialog dialog = new VideoLockAlertDialog(mContext);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setSoundStr(R.raw.book_locking);
            dialog.setTitle("提示").setCancel("").setMessage("阅读更多绘本\n" +
                    "再来解锁吧!").setSingle(true).show();


        } else {
            Log.d("TAG", "1111" + "未锁定点击事件");
        }

    }

    @Override
    public View getView(int _index, View _view, ViewGroup _viewGroup) {
        ViewHolder hold;
        // A new row is inflated and its views are stored in a ViewHolder tag; recycled rows read
        // the holder back instead of searching again.
        if (_view == null) {
            hold = new ViewHolder();
            _view = inflater.inflate(R.layout.item_picture_book_right_video, null);
            hold.iv = _view.findViewById(R.id.video_img);
            hold.timeTv = _view.findViewById(R.id.video_time);
            hold.titleTv = _view.findViewById(R.id.video_title);
            hold.back_ground = _view.findViewById(R.id.back_ground);
            hold.locking = _view.findViewById(R.id.locking);

            _view.setTag(hold);
        } else {
            hold = (ViewHolder) _view.getTag();
        }

        videoInfo bean = dataList.get(_index);
        hold.timeTv.setText(bean.getVideoTime() + "");
        hold.titleTv.setText(bean.getTitle() + "");
        Log.d("TAG", "getView233: " + dataList.size() + ":" + _index);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(18));
        // The overlay is set in both branches because a recycled row may carry the previous item's
        // lock state.
        if (bean.getId() == 0) {
            hold.back_ground.setVisibility(View.VISIBLE);
            hold.back_ground.getBackground().setAlpha(80);
        } else {
            hold.back_ground.setVisibility(View.INVISIBLE);
        }

        Glide.with(QDApplication.getContext()).load(bean.getCover()).apply(options).into(hold.iv);
        return _view;
    }

    /**
     * Returns the text between the first match of start and the first match of end, or "" if
     * either is missing. Example: "a[bc]d" with "[" and "]" gives indexes 1 and 4, begin 2, result
     * "bc".
     */
    public String getInsideString(String fullString, String start, String end) {
        int startPosition = fullString.indexOf(start);
        if (startPosition < 0) {
            return "";
        }
        int endPosition = fullString.indexOf(end);
        if (endPosition < 0) {
            return "";
        }
        int beginIdx = startPosition + start.length();
        return fullString.substring(beginIdx, endPosition);
    }

    /**
     * Formats whole seconds as mm:ss under an hour, else hh:mm:ss; zero or negative gives "00:00".
     * Examples: 45 gives "00:45", 125 gives "02:05", and 3725 gives 1 hour, 125 % 60... that is
     * 3725/3600=1, 125/60=2, 3725%60=5, so "01:02:05".
     */
    public static String formatSeconds(long seconds) {
        if (seconds <= 0)
            return "00:00";
        else if (seconds < 60)
            return String.format(Locale.getDefault(), "00:%02d", seconds % 60);
        else if (seconds < 3600)
            return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
        else
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public interface OnItemClick {
        void click(int index, int id);
    }

    /**
     * Caches one row's child views so getView skips repeated lookups on recycled rows.
     */
    class ViewHolder {
        ImageView iv;
        TextView timeTv;
        TextView titleTv;
        RelativeLayout back_ground;
        ImageView locking;

        public void clean() {

        }
    }

}
