/*
 * A base for dialogs that span the full window width. onCreate sets the subclass layout, forces
 * the width to MATCH_PARENT, clears the decor view's padding so the content is not inset, and
 * applies these attributes. Only then does it call init(), where subclasses can use the protected
 * window and params fields.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.pelralia.melmenex.R;

public abstract class BaseFullPaddingDialog extends Dialog {
    protected WindowManager.LayoutParams params;
    protected Window window;

    public BaseFullPaddingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        window = getWindow();
        params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        init();
    }

    protected abstract void init();

    protected abstract int layoutId();
}
