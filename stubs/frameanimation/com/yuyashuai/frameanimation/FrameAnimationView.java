// Stand-in for yuyashuai FrameAnimationView (not served): the project only places it in a layout
// and calls none of its members, so it is an empty view that plays nothing.
package com.yuyashuai.frameanimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FrameAnimationView extends View {
    public FrameAnimationView(Context context) {
        super(context);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
