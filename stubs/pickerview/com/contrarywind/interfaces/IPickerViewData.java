// Working replacement for Android-PickerView's wheel (not served): items implementing this show
// getPickerViewText() on the wheel; other items show toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
