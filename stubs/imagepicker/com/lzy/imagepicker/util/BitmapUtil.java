// Working replacement for lzy ImagePicker (not served): bitmap helpers.
package com.lzy.imagepicker.util;

import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtil {
    /** How far the photo at path is turned, from its EXIF orientation: 0, 90, 180 or 270. */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
