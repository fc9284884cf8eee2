// Working replacement for Android-PickerView (not served): one wheel of options, or two linked
// wheels (the second lists the sub-options of the first wheel's item).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private List<List<T>> mOptions2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel2.setVisibility(android.view.View.GONE);
        mWheel1.setOnItemSelectedListener(this::showOptions2);
        onWheelsReady();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions2 = options2Items;
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        mWheel2.setVisibility(options2Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        showOptions2(0);
    }

    private void showOptions2(int index1) {
        if (mOptions2 == null) return;
        List<T> items = index1 < mOptions2.size() && mOptions2.get(index1) != null ? mOptions2.get(index1) : new ArrayList<>();
        mWheel2.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int option2 = mOptions2 == null ? 0 : mWheel2.getCurrentItem();
            // The third index is always 0 because only two wheels exist here, unlike the library,
            // which can link a third wheel of options.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(), option2, 0, mClickView);
        }
    }
}
