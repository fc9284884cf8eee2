// Working replacement for Android-PickerView (not served): handed the picker's content view when a custom layout is asked for.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
