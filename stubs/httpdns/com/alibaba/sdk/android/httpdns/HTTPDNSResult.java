/*
 * Stand-in for the Aliyun HttpDNS SDK (com.alibaba.sdk.android.httpdns, not served): the HttpDNS
 * service cannot be reached, so every lookup resolves no address and the callers fall back to the
 * system DNS.
 */
package com.alibaba.sdk.android.httpdns;

/** A lookup result with no addresses. */
public class HTTPDNSResult {
    HTTPDNSResult() {
    }

    public String[] getIps() {
        return new String[0];
    }

    public String[] getIpv6s() {
        return new String[0];
    }
}
