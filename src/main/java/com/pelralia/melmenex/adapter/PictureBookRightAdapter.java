/*
 * Backs an AdapterView of picture books by flattening a PictureBook's grouped lists into one
 * ordered list, and decides what happens when an entry is picked. getView shows each book's title,
 * word counts, read state and star rating, plus a difficulty badge worked out from its new-word
 * count and cognition rate, and dims entries it judges too hard. setSelectedId applies the same
 * hardness rule to the entry at a position: a hard entry opens a LockAlertDialog, and any other
 * entry opens StoryIndexActivity. The list is filled once in the constructor and no method changes
 * it afterwards.
 */
package com.pelralia.melmenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.StoryIndexActivity;
import com.pelralia.melmenex.activity.StudyWordActivity;
import com.pelralia.melmenex.bean.PictureBook;
import com.pelralia.melmenex.bean.PictureListBean;
import com.pelralia.melmenex.dialog.LockAlertDialog;
import com.pelralia.melmenex.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureBookRightAdapter extends BaseAdapter {

    /**
     * Flat, ordered list of the book's groups; the positions used by getView and setSelectedId
     * index into it.
     */
    private List<PictureListBean> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity mContext;
    private PictureBook pictureBook;

    /**
     * pictureBook must be non-null. A null Activity leaves inflater unset, and getView would then
     * fail on its first inflate.
     */
    public PictureBookRightAdapter(PictureBook pictureBook, Activity mContext) {
        this.pictureBook = pictureBook;
        this.mContext = mContext;
        if (mContext != null)
            inflater = LayoutInflater.from(mContext);

        if (dataList.size() != 0)
            dataList.clear();

        // Type -1 keeps only the two-star group followed by the one-star group. Any other type
        // joins six groups in the order below, so 3 one-to-ten items followed by 2 zero items take
        // positions 0–2 and 3–4. Null or empty groups add nothing.
        if (pictureBook.getType() == -1) {
            if (pictureBook.getTwoStarList() != null && pictureBook.getTwoStarList().size() != 0)
                for (PictureListBean pictureListBean : pictureBook.getTwoStarList())
                    dataList.add(pictureListBean);
            if (pictureBook.getOneStarList() != null && pictureBook.getOneStarList().size() != 0)
                for (PictureListBean pictureListBean : pictureBook.getOneStarList())
                    dataList.add(pictureListBean);
        } else {
            if (pictureBook.getOneToTenList() != null && pictureBook.getOneToTenList().size() != 0)
                for (PictureListBean pictureListBean : pictureBook.getOneToTenList())
                    dataList.add(pictureListBean);
            if (pictureBook.getZeroList() != null && pictureBook.getZeroList().size() != 0)
                for (PictureListBean pictureListBean : pictureBook.getZeroList())
                    dataList.add(pictureListBean);

            if (pictureBook.getTenList() != null && pictureBook.getTenList().size() != 0)
                for (PictureListBean pictureListBean : pictureBook.getTenList())
                    dataList.add(pictureListBean);

            if (pictureBook.getTwoStarList() != null && pictureBook.getTwoStarList().size() != 0)
                for (PictureListBean pictureListBean : pictureBook.getTwoStarList())
                    dataList.add(pictureListBean);

            if (pictureBook.getOneStarList() != null && pictureBook.getOneStarList().size() != 0)
                for (PictureListBean pictureListBean : pictureBook.getOneStarList())
                    dataList.add(pictureListBean);

            if (pictureBook.getThreeStarList() != null && pictureBook.getThreeStarList().size() != 0)
                for (PictureListBean pictureListBean : pictureBook.getThreeStarList())
                    dataList.add(pictureListBean);
        }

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
        // The id is the row position, not the book's own id.
        return position;
    }

    public interface OnItemClick {
        void click(int index, int position);
    }

    /**
     * position must lie in 0..getCount()-1, or dataList.get throws.
     */
    public void setSelectedId(int position) {
        final PictureListBean info = dataList.get(position);
        // An entry is locked when it has 11–15 new words and a cognition rate below 75, or when it
        // has more than 15 new words. For example, 12 new words at rate 80 opens normally, 12 at
        // rate 70 is locked, and 16 is always locked. Unlike getView, this check does not exempt a
        // cognition rate of 100.
        if ((info.getNewWord() > 10 && info.getNewWord() < 16 && info.getCognitionRate() < 75
                || info.getNewWord() > 15)) {
            Log.d("TAG", "setSelectedId: " + " 锁定点击事件 ");
            final LockAlertDialog dialog = new LockAlertDialog(mContext);
            // Back presses and outside taps are disabled, so the dialog closes only through its
            // own controls.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("温馨提示")
                    .setNegtive("")
                    .setPositive("")
                    .setSoundStr(R.raw.dir_more)
                    .setShowClose(true)
                    .setMessage("这篇文章太难啦，不适合\n宝宝阅读，去读一读推荐\n的文章吧！")
                    .setSingle(false)
                    .setOnClickBottomListener(new LockAlertDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            // showRead is called only while the main activity's singleton exists
                            // and is not destroyed, which avoids calling into a torn-down
                            // activity.
                            if (QDMainActivity.Companion.getInstance() != null && !QDMainActivity.Companion.getInstance().isDestroyed()) {
                                QDMainActivity.Companion.getInstance().showRead();
                            }
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                            // Sends the reader to word study for this book, passing the title,
                            // readFlag 1 and parentCompanyMode true along with the id.
                            Intent intent = new Intent(mContext, StudyWordActivity.class);
                            Bundle resultBundle = new Bundle();
                            resultBundle.putSerializable("id", info.getId());
                            resultBundle.putSerializable("title", info.getTitle());
                            resultBundle.putSerializable("readFlag", 1);
                            resultBundle.putSerializable("parentCompanyMode", true);
                            intent.putExtras(resultBundle);
                            mContext.startActivity(intent);
                        }
                    }).show();

        } else {
            Log.d("TAG", "setSelectedId: " + " 未锁定点击事件 ");
            // An unlocked book goes straight to the story index for its id, with more set to
            // false.
            Intent intent = new Intent(mContext, StoryIndexActivity.class);
            Bundle resultBundle = new Bundle();
            resultBundle.putSerializable("id", info.getId());
            resultBundle.putSerializable("more", false);
            intent.putExtras(resultBundle);
            mContext.startActivity(intent);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A row is inflated only when no recycled view is offered. The holder stored as the view's
        // tag saves repeating the child lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            // Because the parent is null, the layout parameters on the row's XML root are not
            // applied.
            view = inflater.inflate(R.layout.item_picture_book_right, null);
            holder.tv = (TextView) view.findViewById(R.id.tv);
            holder.iv = (ImageView) view.findViewById(R.id.iv);
            holder.top_image = view.findViewById(R.id.top_image);
            holder.wordTv = (TextView) view.findViewById(R.id.word_tv);
            holder.unkonwTv = (TextView) view.findViewById(R.id.unknow_tv);
            holder.readTv = (TextView) view.findViewById(R.id.level_tv);
            holder.startRt = (RatingBar) view.findViewById(R.id.start_rt);
            holder.back_ground = view.findViewById(R.id.back_ground);
            holder.locking = view.findViewById(R.id.locking);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        PictureListBean pictureListBean = dataList.get(position);
        String title = pictureListBean.getTitle();
        // Titles longer than 9 characters are cut to their first 9 characters plus "...", so a
        // 12-character title shows 9 characters and the ellipsis. A null title would throw here.
        if (title.length() > 9) {
            holder.tv.setText(pictureListBean.getTitle().substring(0, 9) + "...");
        } else {
            holder.tv.setText(pictureListBean.getTitle());
        }
        int readStatus = pictureListBean.getReadStatus();

        holder.wordTv.setText(pictureListBean.getWordNum() + "个字");
        holder.unkonwTv.setText(pictureListBean.getNewWord() + "个生字");

        // A status of 0 means read, -1 means unread, and any positive value means reading is in
        // progress.
        if (readStatus == 0) {
            holder.readTv.setText("已读");
        } else if (readStatus == -1) {
            holder.readTv.setText("未读");
        } else if (readStatus > 0) {
            holder.readTv.setText("阅读中");
        }

        // The read flag value is used directly as the number of stars.
        holder.startRt.setRating(pictureListBean.getReadFlag());
        //认知率状态 一系列赋值处理

        if (pictureListBean.getCognitionRate() == 100) {
            holder.unkonwTv.setText(pictureListBean.getNewWord() + "个生字(容易)");
            holder.unkonwTv.setTextColor(Color.parseColor("#30A0E4"));
            holder.top_image.setImageResource(R.drawable.picture_easy);
            // Each branch sets the overlay's visibility because the view may be recycled from a
            // row that left it visible.
            holder.back_ground.setVisibility(View.INVISIBLE);
        } else if (pictureListBean.getNewWord() < 11) {
            holder.unkonwTv.setText(pictureListBean.getNewWord() + "个生字(合适)");
            holder.unkonwTv.setTextColor(Color.parseColor("#01B692"));
            holder.top_image.setImageResource(R.drawable.picture_recommend);
            holder.back_ground.setVisibility(View.INVISIBLE);
        } else if (pictureListBean.getNewWord() > 10) {
            holder.unkonwTv.setText(pictureListBean.getNewWord() + "个生字(难)");
            holder.unkonwTv.setTextColor(Color.parseColor("#FF7C53"));
            holder.top_image.setImageResource(R.drawable.picture_hard);
            holder.back_ground.setVisibility(View.INVISIBLE);
            // Uses the same lock rule as setSelectedId, so a dimmed row is one whose click opens
            // the lock dialog.
            if ((pictureListBean.getNewWord() > 10 && pictureListBean.getNewWord() < 16 &&
                    pictureListBean.getCognitionRate() < 75) || pictureListBean.getNewWord() > 15) {
                holder.back_ground.setVisibility(View.VISIBLE);
                // An alpha of 80 out of 255 leaves the overlay about 31% opaque.
                holder.back_ground.getBackground().setAlpha(80);//0~255透明度值 ，0为完全透明，255为不透明
            }
        }

        // The cover is passed to the shared image helper, which loads it into this row's image
        // view.
        GlideLoadUtils.getInstance().glideLoad(mContext, pictureListBean.getCover(), holder.iv);

        return view;
    }

    /**
     * Caches one row's child views; it is created only when a new row is inflated.
     */
    class ViewHolder {
        ImageView iv;
        RelativeLayout back_ground;
        ImageView locking;
        TextView tv;
        TextView wordTv;
        TextView unkonwTv;
        TextView readTv;
        RatingBar startRt;
        ImageView top_image;

        public void clean() {
        }
    }
}
