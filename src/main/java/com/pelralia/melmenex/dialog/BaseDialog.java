/*
 * A base for modal dialogs that neither back nor an outside touch can cancel, so they close only
 * through dismiss(). A null context falls back to the application context. init() runs after
 * setContentView(layoutId()), so subclasses can find their views there.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context == null ? QDApplication.getContext() : context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog
        setCancelable(false);
        init();
    }

    protected abstract void init();

    protected abstract int layoutId();
}
