/*
 * Feeds a list of video entries into a list view, inflating one row layout per item and reusing
 * rows through a ViewHolder kept in the view's tag. Each row shows the duration, the title, a
 * viewer count in units of ten thousand, and a rounded cover loaded by Glide. Rows whose entry id
 * is 0 also get a translucent overlay. setSelectedId applies the same id-0 test to show a blocking
 * dialog with a sound, so clicks routed through it match the rows drawn with the overlay. The
 * helpers at the bottom format numbers and strings and never touch the list.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 适配器
 */
public class PictureBookVideoAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied: getCount and getView read the caller's list, so changes to it
     * show only after notifyDataSetChanged.
     */
    private ArrayList<videoInfo> dataList;//数据集合
    /**
     * Used to build the lock dialog in setSelectedId; getView loads images through the application
     * context instead.
     */
    private Activity mContext;


    private LayoutInflater inflater;

    //构造方法
    public PictureBookVideoAdapter(ArrayList<videoInfo> dataList, Activity context) {
        this.dataList = dataList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    /**
     * Treats an id of 0 as locked, the same test getView uses for the overlay. For such a position
     * it shows a single-button dialog that neither the back key nor an outside tap can close, and
     * for any other position it only logs. position must be within dataList, or get throws.
     */
    public void setSelectedId(int position) {
        if(dataList.get(position).getId() == 0){
            final VideoLockAlertDialog dialog = new VideoLockAlertDialog(mContext);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setSoundStr(R.raw.book_locking);
            dialog.setTitle("提示")
                    .setCancel("")
                    .setMessage("阅读更多绘本\n再来解锁吧!")
                    .setSingle(true).show();
        }else{
            Log.d("TAG","1111未锁定点击事件");
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {
        ViewHolder lViewHolder;
        // A null view means no recycled row is available, so a new row is inflated and its
        // children are looked up once and cached in the tag; recycled rows reuse that holder.
        if (view == null) {
            lViewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_picture_book_video, null);
            lViewHolder.iv = (ImageView) view.findViewById(R.id.video_img);//封面图
            lViewHolder.timeTv = (TextView) view.findViewById(R.id.video_time);//时长
            lViewHolder.titleTv = (TextView) view.findViewById(R.id.video_title);//标题
            lViewHolder.back_ground = (RelativeLayout) view.findViewById(R.id.back_ground);//蒙层
            lViewHolder.view_number = (TextView) view.findViewById(R.id.view_number);//已有观看
            lViewHolder.locking = (ImageView) view.findViewById(R.id.locking);//锁图片

            view.setTag(lViewHolder);
        } else {
            lViewHolder = (ViewHolder) view.getTag();
        }

        videoInfo lInfo = dataList.get(position);

        // Concatenating with an empty string forces the String overload of setText, whatever type
        // the getter returns.
        lViewHolder.timeTv.setText("" + lInfo.getVideoTime());

        lViewHolder.titleTv.setText("" + lInfo.getTitle());

        Log.d("TAG", "getView233: " + dataList.size() + ":" + position);

        //已有观看人数
        if (lInfo.getOwnNum() < 10000) {
            lViewHolder.view_number.setText("已有1万+观看");
        } else {
            // Counts of 10000 and up are shown in units of ten thousand with one decimal: 25300 /
            // 10000.00 = 2.53, which formatDouble rounds to 2.5. Dividing by 10000.00 rather than
            // 10000 keeps the fraction.
            lViewHolder.view_number.setText("已有" + formatDouble(lInfo.getOwnNum()/10000.00) + "万+观看");
        }
        //图片圆角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(18));
        //是否锁定
        if (lInfo.getId() ==0) {
            lViewHolder.back_ground.setVisibility(View.VISIBLE);
            lViewHolder.back_ground.getBackground().setAlpha(80);//0~255透明度值

        } else {
            // INVISIBLE rather than GONE keeps the overlay's space in the layout; both branches
            // set visibility so a recycled row does not keep the previous item's state.
            lViewHolder.back_ground.setVisibility(View.INVISIBLE);
        }
        //封面图加载
        Glide.with(QDApplication.getContext())
                .load(lInfo.getCover())
                .apply(options)
                .into(lViewHolder.iv);//封面图
        return view;
    }

    /**
     * Per-row cache of child views, stored as the row's tag and recovered when the row is
     * recycled.
     */
    class ViewHolder {
        private ImageView iv;//封面图
        private TextView timeTv;//时长
        private TextView titleTv;//标题
        private RelativeLayout back_ground;//蒙层
        private TextView view_number;//已有观看
        private ImageView locking;//锁图片

        public void clean() {
        }

    }

    /**
     * 保留一位小数点
     */
    private double formatDouble(double a){
        // new BigDecimal(double) keeps the exact binary value, and setScale(1, 4) rounds it to one
        // decimal with mode 4, ROUND_HALF_UP: 2.56 becomes 2.6. Because the exact binary value is
        // used, 2.55, stored just below 2.55, becomes 2.5.
        BigDecimal b = new BigDecimal(a);
        return b.setScale(1, 4).doubleValue();
    }

    /**
     * Returns the text between the first strstart and the first strend, or an empty string when
     * either is absent. For example, ("a[bc]d", "[", "]") gives "bc". Both markers are searched
     * from the start of str, so strend must first appear after strstart for substring to succeed.
     */
    public String getInsideString(String str, String strstart, String strend) {
        if (str.indexOf(strstart) < 0) return "";
        if (str.indexOf(strend) < 0) return "";
        str = str.substring(str.indexOf(strstart) + strstart.length(), str.indexOf(strend));
        return str;
    }

    /**
     * Gives mm:ss below an hour and hh:mm:ss from an hour up, zero-padding each field, and 00:00
     * for zero or negative input. For example, 45 gives 00:45, 125 gives 02:05, and 3725 gives
     * 01:02:05.
     */
    public static String formatSeconds(long seconds) {
        if (seconds <= 0) {
            return "00:00";
        } else if (seconds < 60) {
            return String.format(Locale.getDefault(), "00:%02d", seconds % 60);
        } else if (seconds < 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
    }

    public interface OnItemClick {
        void click(int type, int number);
    }

}
