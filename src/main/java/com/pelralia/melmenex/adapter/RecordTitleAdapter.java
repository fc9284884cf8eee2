/*
 * Shows the characters of a record's title as tappable cells in a RecyclerView, choosing a tablet
 * or phone cell layout. A tap first screens out blank cells and punctuation with prompt sounds.
 * Then, when playback is allowed and the word has a phonetic key, it plays either an English
 * letter or digit clip named after the text or the character clip named after the key. The mode
 * only decides whether binding resets the cell background to white.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarolix.util.SoundUtils;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.RecordActivity;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.StringUtils;
import com.pelralia.melmenex.view.CustomToast;

import java.util.List;

public class RecordTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Word> mList;
    private boolean mCanPlay;
    private RecordActivity.Mode mType;

    public RecordTitleAdapter(Context context, List<Word> list, boolean canPlay, RecordActivity.Mode type) {
        this.mContext = context;
        this.mList = list;
        this.mCanPlay = canPlay;
        mType = type;
    }

    public void setType(RecordActivity.Mode type) {
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int itemResId = SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext()) ?
                R.layout.pad_item_record_article_title : R.layout.item_record_article_title;
        // The anonymous holder carries no fields, so the TextView is looked up again on every
        // bind.
        View v = LayoutInflater.from(mContext).inflate(itemResId, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tvWords = holder.itemView.findViewById(R.id.tvWords);
        Word word = mList.get(position);
        // A null entry leaves the cell's previous content untouched.
        if (word == null) {
            return;
        }
        tvWords.setText(word.getWord());
        tvWords.setOnClickListener(v -> {
            if (playInvalidWordClickPrompt(word)) {
                return;
            }

            String audioId = word.getPhonetic();
            // Without a phonetic key, or when built with canPlay false, a tap on a valid character
            // does nothing.
            if (!TextUtils.isEmpty(audioId) && mCanPlay) {
                // Id -1 marks a non-character cell: letters and digits play an English clip named
                // after the text (for "A" that is A.mp3), anything else stays silent, and neither
                // case gets the highlight.
                if (-1 == word.getId()) {
                    if (StringUtils.isAlphaNumeric(word.getWord())) {
                        //英文字母、数字的标题文字
                        SoundUtils.getInstance().playOnline("http://cdn.example/lorrarex/audio/englishChar/" + word.getWord() + ".mp3");
                    }
                    return;
                }

                // The highlight comes before the -2 check, so a cell with id -2 and non-empty text
                // is coloured and then shows a toast saying its audio is not yet available.
                tvWords.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff8484));

                if (-2 == word.getId()) {
                    CustomToast.showToast(mContext, "音频资源待更新，暂时无法发音");
                    return;
                }

                SoundUtils.getInstance().playOnline("http://cdn.example/lorrarex/audioNewBz/ownwordNew/" + audioId + ".mp3");
            }
        });

        // In preview mode every bind clears the highlight; other modes leave the background as the
        // bind found it.
        if (mType == RecordActivity.Mode.ModePreview) {
            tvWords.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Returns true when it played a prompt, which tells the click handler to stop.
     */
    private boolean playInvalidWordClickPrompt(Word word) {
        if (isBlankWord(word)) {
            SoundUtils.getInstance().playMp3(R.raw.click_blank_prompt);
            return true;
        }
        if (isPunctuationWord(word)) {
            SoundUtils.getInstance().playMp3(R.raw.click_punctuation_prompt);
            return true;
        }
        return false;
    }

    /**
     * A cell is blank if the word is null, or its id or status is -2 and its text is
     * empty.
     */
    private boolean isBlankWord(Word word) {
        return word == null
                || ((word.getId() == -2
                || word.getStatus() == -2) && TextUtils.isEmpty(word.getWord()));
    }

    /**
     * Checked after the blank test, so an empty word with id -2 and status -1 counts as blank.
     * Letters and digits are never punctuation.
     */
    private boolean isPunctuationWord(Word word) {
        // For example, "，" with id -1 is punctuation, while "A" with id -1 is not and falls
        // through to the English clip path.
        return word != null
                && !(!TextUtils.isEmpty(word.getWord()) && StringUtils.isAlphaNumeric(word.getWord()))
                && (word.getId() == -1
                || word.getStatus() == -1);
    }
}
