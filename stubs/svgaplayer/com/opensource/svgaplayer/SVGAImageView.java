// Stand-in for SVGAPlayer (not served): an ImageView that shows nothing of an SVGA animation
// (no entity is ever decoded, see SVGAParser).
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity mVideoItem;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
    }

    /** Nothing to step through: no frames are ever decoded. */
    public void stepToFrame(int frame, boolean andPlay) {
    }
}
