/*
 * Stand-in for the Alipay ZIM face-verification SDK (com.alipay.face.api, not served): no face
 * can be verified here, so verify() always reports the attempt as cancelled, never as passed.
 */
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
