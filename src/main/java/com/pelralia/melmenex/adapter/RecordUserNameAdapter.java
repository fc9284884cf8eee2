/*
 * Shows a record's title as tappable character cells, followed by one extra footer row holding the
 * user name. getItemViewType marks positions past the list as footer type -1. onCreateViewHolder
 * inflates a title cell or the footer layout from that type, and onBindViewHolder tells the two
 * apart by holder class. Taps on title cells first go through blank and punctuation prompts, then
 * play an English letter or digit clip or the character clip named by the word's phonetic key.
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

import java.util.List;

public class RecordUserNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder compares against the literal -1, so this value must stay -1.
     */
    private static int FOOTER = -1;
    private Context mContext;
    private List<Word> mList;
    private String mUsername;
    private boolean mCanPlay;
    private RecordActivity.Mode mType;

    public RecordUserNameAdapter(Context context, List<Word> list, String username, boolean canPlay, RecordActivity.Mode type) {
        mContext = context;
        mList = list;
        mUsername = username;
        mCanPlay = canPlay;
        mType = type;
    }

    public void setType(RecordActivity.Mode type) {
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int itemResId = SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext()) ?
                R.layout.pad_item_record_article_title : R.layout.item_record_article_title;
        int footerResId = SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext()) ?
                R.layout.pad_item_record_article_userame : R.layout.item_record_article_userame;
        return viewType != -1 ? new TitleViewHolder(LayoutInflater.from(mContext).inflate(itemResId, parent, false))
                : new UserNameViewHolder(LayoutInflater.from(mContext).inflate(footerResId, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows use their own position as view type, so each title position has a distinct
        // type and the footer alone has -1; with 3 words, positions 0–2 are types 0–2 and position
        // 3 is the footer.
        return position >= mList.size() ? FOOTER : position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a TitleViewHolder is the footer, which only gets the user name.
        if (holder instanceof TitleViewHolder) {
            Word word = mList.get(position);
            if (word == null) {
                return;
            }
            TextView tvWords = holder.itemView.findViewById(R.id.tvWords);
            tvWords.setText(word.getWord());
            tvWords.setOnClickListener(v -> {
                if (playInvalidWordClickPrompt(word)) {
                    return;
                }

                String audioId = word.getPhonetic();
                if (!TextUtils.isEmpty(audioId) && mCanPlay) {
                    // Id -1 cells play an English clip only when their text is letters or digits
                    // ("5" fetches 5.mp3); other id -1 cells stay silent and unhighlighted.
                    if (-1 == word.getId()) {
                        if (StringUtils.isAlphaNumeric(word.getWord())) {
                            //英文字母、数字的标题文字
                            SoundUtils.getInstance().playOnline("http://cdn.example/lorrarex/audio/englishChar/" + word.getWord() + ".mp3");
                        }
                        return;
                    }

                    // Cells with id -2 never reach this point, because the blank test has already
                    // caught them.
                    tvWords.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff8484));
                    SoundUtils.getInstance().playOnline("http://cdn.example/lorrarex/audioNewBz/ownwordNew/" + audioId + ".mp3");
                }
            });

            // Only preview mode resets the highlight on bind.
            if (mType == RecordActivity.Mode.ModePreview) {
                tvWords.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
        } else {
            TextView tvTitleName = holder.itemView.findViewById(R.id.tvTitleName);
            tvTitleName.setText(mUsername);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer; an empty list gives the footer
        // alone.
        return mList != null ? (mList.size() + 1) : 0;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class UserNameViewHolder extends RecyclerView.ViewHolder {
        public UserNameViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns true when a prompt was played, which ends the tap.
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
     * Id -2 counts as blank whatever the text; status -2 counts only when the text is empty.
     */
    private boolean isBlankWord(Word word) {
        return word == null
                || word.getId() == -2
                || (word.getStatus() == -2 && TextUtils.isEmpty(word.getWord()));
    }

    /**
     * Id or status -1 marks punctuation unless the text is non-empty letters or digits. The blank
     * test runs first, so an empty word with id -2 and status -1 plays the blank prompt.
     */
    private boolean isPunctuationWord(Word word) {
        return word != null
                && (word.getId() == -1
                || word.getStatus() == -1)
                && !(!TextUtils.isEmpty(word.getWord()) && StringUtils.isAlphaNumeric(word.getWord()));
    }
}
