/*
 * Stand-in for the Xiaohongshu share SDK (com.xingin.xhssharesdk, not served): Xiaohongshu is
 * never installed here, so registration and every share report an error through the callbacks.
 */
package com.xingin.xhssharesdk.model.sharedata;

import android.net.Uri;

import java.io.File;

public class XhsImageResourceBean {
    public XhsImageResourceBean(Uri uri) {
    }

    public XhsImageResourceBean(File file) {
    }

    public static XhsImageResourceBean fromUrl(String url) {
        return new XhsImageResourceBean((Uri) null);
    }
}
