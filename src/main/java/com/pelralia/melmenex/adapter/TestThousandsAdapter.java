/*
 * Shows words in a RecyclerView with the item_word layout, sizing the text by screen class and
 * colouring a word green when its test value is 1 and black otherwise. A tap on an item passes its
 * position to the listener set with setClickListener. dataList is public and read directly by
 * binding and getItemCount.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Word;

import java.util.ArrayList;

public class TestThousandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    public ArrayList<Word> dataList;
    private TestThousandsAdapter.OnItemClick clickListener;

    public TestThousandsAdapter(ArrayList<Word> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setClickListener(TestThousandsAdapter.OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_word, null);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; the text
        // view is looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {

        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TextView t = holder.itemView.findViewById(R.id.tv);
        Word word = dataList.get(position);
        // A null entry returns before anything is set, so the view keeps the text, colour and
        // listener of whatever it showed before.
        if(word == null) {
            return;
        }
        t.setText(word.getWord());
        if (isPad(mContext))
            t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 81);
        else
            t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 41);
        if (word.getTest() == 1)
            t.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        else
            t.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The listener reports the position captured when this item was bound.
        holder.itemView.setOnClickListener(v -> {
            if(clickListener != null) {
                clickListener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (dataList == null) ? 0 : dataList.size();
    }

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClick {
        void click(int index);
    }

}
