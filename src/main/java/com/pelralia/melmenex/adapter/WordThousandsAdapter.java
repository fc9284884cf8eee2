/*
 * Shows a list of words with one text view per row, coloured green when a word's test value is 1
 * and black otherwise.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.Word;

import java.util.ArrayList;

public class WordThousandsAdapter extends BaseAdapter {

    private static final int TYPE_READED=1;
    private static final int TYPE_NOREAD=0;

    private ArrayList<Word> dataList=new ArrayList<Word>();
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClick clickListener;

    public WordThousandsAdapter(ArrayList<Word> dataList, Context mContext) {
        // The given list is stored by reference, not copied, so changes the caller makes to it
        // appear once the adapter is notified.
        this.dataList = dataList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setClickListener(OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClick{
        void click(int index, int position);
    }

    /**
     * Holds the row's text view so it is looked up once per inflated row; clean() empties that
     * text.
     */
    public final class ViewHolder {
        public TextView tv;

        public void clean() {
            tv.setText(null);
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
        // The id is just the row position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;
        // Recycled rows reuse the holder stored as their tag instead of searching the view again.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_word, null);
            holder.tv = (TextView) view.findViewById(R.id.tv);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        Word word = dataList.get(position);
        holder.tv.setText(word.getWord());
        // Both branches set a colour, because a recycled row would otherwise keep the previous
        // word's colour. The colours are resolved through the application context, not the
        // adapter's own context.
        if (word.getTest() == 1) {
            holder.tv.setTextColor(ContextCompat.getColor(QDApplication.getContext(), R.color.green));
        } else {
            holder.tv.setTextColor(ContextCompat.getColor(QDApplication.getContext(), R.color.black));
        }

        return view;
    }


}
