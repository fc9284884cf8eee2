/*
 * Both click handlers end in dismiss(). The store button dismisses only after
 * MarketUtil.gotoMarket returns, and it uses the dialog's own context.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.MarketUtil;

/**
 * 商店评分弹窗：去评分打开应用商店本应用页面，以后再说直接关闭弹窗
 */
public class ScoreDialog extends BaseDialog {

    public ScoreDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        findViewById(R.id.tv_score_go).setOnClickListener(v -> {
            MarketUtil.gotoMarket(getContext());
            dismiss();
        });
        findViewById(R.id.tv_score_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int layoutId() {
        // Supplies the layout containing the tv_score_go and tv_score_cancel ids that init looks
        // up.
        return R.layout.dialog_score;
    }
}
