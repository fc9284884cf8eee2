// Stand-in for SVGAPlayer (not served): SVGA files are not decoded here; every decode reports
// onError on the main thread, as a failed decode would.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
    }
}
