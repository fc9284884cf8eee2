/*
 * Stand-in for the Bytedance (Ocean Engine) ad-attribution SDK (com.bytedance.ads.convert, not
 * served): attribution needs the Bytedance service, so init and every report do nothing.
 */
package com.bytedance.ads.convert.event;

import org.json.JSONObject;

public class ConvertReportHelper {
    public static void onEventV3(String eventName, JSONObject params) {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
