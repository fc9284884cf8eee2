/*
 * Stand-in for the Umeng one-click login SDK (com.umeng.umverify, not served): no carrier
 * verification is possible here, so every request reports "not available" through the failure
 * callback and the app falls back to SMS login.
 */
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
