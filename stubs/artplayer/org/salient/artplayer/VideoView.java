// Stand-in for ArtPlayer's VideoView (not served): the project only binds it from a layout and
// calls none of its members, so it is an empty container that plays nothing.
package org.salient.artplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
