/*
 * Stand-in for the Bytedance (Ocean Engine) ad-attribution SDK (com.bytedance.ads.convert, not
 * served): attribution needs the Bytedance service, so init and every report do nothing.
 */
package com.bytedance.ads.convert.depend;

public interface CustomOaidCallback {
    String get();
}
