/*
 * Stand-in for the Aliyun HttpDNS SDK (com.alibaba.sdk.android.httpdns, not served): the HttpDNS
 * service cannot be reached, so every lookup resolves no address and the callers fall back to the
 * system DNS.
 */
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type);

    void getHttpDnsResultForHostAsync(String host, RequestIpType type, HttpDnsCallback callback);

    /** Called by the served Umeng push SDK; null means no address. */
    String getIpByHostAsync(String host);

    void setExpiredIPEnabled(boolean enabled);
}
