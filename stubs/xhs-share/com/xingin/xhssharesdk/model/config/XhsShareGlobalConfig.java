/*
 * Stand-in for the Xiaohongshu share SDK (com.xingin.xhssharesdk, not served): Xiaohongshu is
 * never installed here, so registration and every share report an error through the callbacks.
 */
package com.xingin.xhssharesdk.model.config;

public class XhsShareGlobalConfig {
    public XhsShareGlobalConfig setEnableLog(boolean enableLog) {
        return this;
    }

    public XhsShareGlobalConfig setClearCacheWhenShareComplete(boolean clear) {
        return this;
    }
}
