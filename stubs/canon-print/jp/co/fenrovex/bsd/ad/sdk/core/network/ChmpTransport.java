/*
 * Stand-in for part of the Canon print SDK core (jp.co.fenrovex.bsd.ad.sdk.core, not served),
 * used by the project's ChmpSocket.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.network;

/** A byte transport to a printer, as ChmpSocket implements it. */
public interface ChmpTransport {
    int open(String device);

    byte[] read();

    int write(byte[] b, int offset, int len);

    void close();
}
