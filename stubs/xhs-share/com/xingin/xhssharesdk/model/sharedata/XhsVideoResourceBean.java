/*
 * Stand-in for the Xiaohongshu share SDK (com.xingin.xhssharesdk, not served): Xiaohongshu is
 * never installed here, so registration and every share report an error through the callbacks.
 */
package com.xingin.xhssharesdk.model.sharedata;

public class XhsVideoResourceBean {
    private XhsVideoResourceBean() {
    }

    public static XhsVideoResourceBean fromUrl(String url) {
        return new XhsVideoResourceBean();
    }
}
