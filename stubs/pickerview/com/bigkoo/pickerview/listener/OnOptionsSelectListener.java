// Working replacement for Android-PickerView (not served): told the picked indices of the option wheels (and the view clicked).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
