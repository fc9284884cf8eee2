/*
 * Lists records below a fixed header row, turning each record into a card with cover, title,
 * local-time date, likes and action icons. Adapter position 0 is the header, and every later
 * position maps to list index position − 1 through getRealPos. Edit mode, print mode and an
 * end-time flag from shared preferences decide which icons show and what the service icon does.
 * Edit and print modes exclude each other. Each tap is forwarded to the ClickListener with the
 * record id or list index.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.drarolix.common.sp.SPManager;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Record;
import com.pelralia.melmenex.utils.DebouncedClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only position 0 gets this view type; every other position uses its own position as its type.
     */
    private final int HEADER = -1;
    private Context mContext;
    private ArrayList<Record> mList;
    private ClickListener mListener;
    private int isVip;
    /**
     * Each mode setter clears the other flag, so edit and print mode are never both on.
     */
    private boolean isEditMode = false;
    private boolean isPrintMode = false;

    public RecordsAdapter(Context context, ArrayList<Record> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
        notifyDataSetChanged();
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(viewType == HEADER ? R.layout.item_records_header : R.layout.item_record, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind.
        if (position == 0) {
            return;
        }

        Record item = mList.get(getRealPos(position));
        if (item == null) {
            return;
        }

        ImageView shareView = holder.itemView.findViewById(R.id.iv_item_record_share);
        ImageView likeView = holder.itemView.findViewById(R.id.iv_item_record_like);
        TextView likesView = holder.itemView.findViewById(R.id.tv_item_record_likes);
        TextView titleView = holder.itemView.findViewById(R.id.tv_item_record_title);
        TextView dateView = holder.itemView.findViewById(R.id.tv_item_record_date);
        ImageView deleteView = holder.itemView.findViewById(R.id.iv_item_record_delete);
        ImageView coverView = holder.itemView.findViewById(R.id.iv_item_record_cover);
        ImageView serviceView = holder.itemView.findViewById(R.id.iv_item_video_service);
        ImageView labelView = holder.itemView.findViewById(R.id.iv_item_video_label);
        ImageView printView = holder.itemView.findViewById(R.id.ivPrint);

        // Edit mode shows only the delete icon and print mode only the print icon. With both off,
        // share, like, the like count and the service icon show, plus the free label when the
        // record has no media id.
        deleteView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        shareView.setVisibility(!isEditMode && !isPrintMode ? View.VISIBLE : View.GONE);
        likeView.setVisibility(!isEditMode && !isPrintMode ? View.VISIBLE : View.GONE);
        likesView.setVisibility(!isEditMode && !isPrintMode ? View.VISIBLE : View.GONE);
        serviceView.setVisibility(!isEditMode && !isPrintMode ? View.VISIBLE : View.GONE);
        labelView.setVisibility(!isEditMode && item.getMediaId() == null && !isPrintMode ? View.VISIBLE : View.GONE);
        printView.setVisibility(isPrintMode ? View.VISIBLE : View.GONE);
        // Past the end time, the free label is hidden, the service icon uses its dark variant, and
        // its taps reach onDarkClick through a debounced listener.
        if (SPManager.isEndTime(QDApplication.getContext())) {
            labelView.setVisibility(View.GONE);
            serviceView.setImageResource(item.getMediaId() == null ? R.drawable.ic_btn_video_generate_dark : R.drawable.ic_btn_video_download_drak);
            DebouncedClickListener.create(serviceView, v -> {
                if (mListener != null) {
                    mListener.onDarkClick();
                }
            });
        } else {
            // Before the end time, the service icon asks to generate a video when the record has
            // no media id, or to download it when it has one, passing the record id.
            int status = isVip;
            labelView.setImageResource(R.drawable.ic_label_free);
            if (item.getMediaId() == null) {
                serviceView.setImageResource(R.drawable.ic_btn_video_generate_light);
                serviceView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onGenerateClick(item.getId());
                    }
                });
            } else {
                serviceView.setImageResource(R.drawable.ic_btn_video_download_light);
                serviceView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onDownloadClick(item.getId());
                    }
                });
            }
        }

        titleView.setText(item.getTitle());
        // Stored times are read as GMT+08:00 and shown in the device zone.
        String remoteZoneId = "GMT+08:00";
        TimeZone remoteZonetimeZone = TimeZone.getTimeZone(remoteZoneId);
        TimeZone localTimeZone = TimeZone.getDefault();
        try {
            // A parse failure is only logged, leaving whatever date text the recycled view last
            // showed.
            String transformTime = transformTime(item.getTimeZoneCreateTime(), remoteZonetimeZone, localTimeZone);
            // The shown date keeps the input pattern, with each dash turned into a dot.
            dateView.setText(transformTime.replace("-", "."));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Handlers capture this bind's adapter position and convert it to a list index when
        // tapped.
        shareView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onShareClick(item.getId(), getRealPos(position));
            }
        });

        likesView.setText(String.valueOf(item.getLikes()));
        try {
            // Exceptions from the image load are swallowed, so they cannot stop the listener setup
            // that follows.
            Glide.with(mContext).load(item.getCover()).into(coverView);
        } catch (Exception e) {
        }
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(getRealPos(position));
            }
        });
        printView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPrintClick(item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so a null list still shows the header alone.
        return mList != null ? (mList.size() + 1) : 1;
    }

    public interface ClickListener {
        void onShareClick(int recordId, int pos);

        void onItemClick(int pos);

        void onGenerateClick(int recordId);

        void onDownloadClick(int recordId);

        void onDarkClick();

        void onPrintClick(int recordId);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the device's default zone, then shifts the instant by the
     * remote offset minus the local offset, so the clock reading moves from the remote zone to the
     * local one. With remote GMT+08:00 and a device at GMT+00:00, diff is 8 hours, so a stored
     * 10:30 is shown as 02:30. A null time gives an empty string.
     */
    private String transformTime(String time, TimeZone remoteZonetimeZone, TimeZone localTimeZone) throws ParseException {
        String translated = "";
        if (time != null) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Date date = inputFormat.parse(time);
            int diff = remoteZonetimeZone.getOffset(date.getTime()) - localTimeZone.getOffset(date.getTime());
            Date translatedDate = new Date(date.getTime() - diff);
            translated = inputFormat.format(translatedDate);
        }
        return translated;
    }

    /**
     * Any call drops print mode and redraws every row.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        this.isPrintMode = false;
        notifyDataSetChanged();
    }

    /**
     * Any call drops edit mode and redraws every row.
     */
    public void setPrintMode(boolean isPrintMode) {
        this.isPrintMode = isPrintMode;
        this.isEditMode = false;
        notifyDataSetChanged();
    }

    /**
     * Adapter position 1 is list index 0.
     */
    private int getRealPos(int pos) {
        return pos - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : position;
    }

}
