/*
 * Stand-in for the Aliyun HttpDNS SDK (com.alibaba.sdk.android.httpdns, not served): the HttpDNS
 * service cannot be reached, so every lookup resolves no address and the callers fall back to the
 * system DNS.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {
    private static final HttpDnsService SERVICE = new HttpDnsService() {
        @Override
        public HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type) {
            return new HTTPDNSResult();
        }

        @Override
        public void getHttpDnsResultForHostAsync(String host, RequestIpType type, HttpDnsCallback callback) {
            if (callback != null) {
                callback.onHttpDnsCompleted(new HTTPDNSResult());
            }
        }

        @Override
        public String getIpByHostAsync(String host) {
            return null;
        }

        @Override
        public void setExpiredIPEnabled(boolean enabled) {
        }
    };

    public static HttpDnsService getService(Context context, String accountId) {
        return SERVICE;
    }
}
