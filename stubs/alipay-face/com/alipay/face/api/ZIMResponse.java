/*
 * Stand-in for the Alipay ZIM face-verification SDK (com.alipay.face.api, not served): no face
 * can be verified here, so verify() always reports the attempt as cancelled, never as passed.
 */
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
