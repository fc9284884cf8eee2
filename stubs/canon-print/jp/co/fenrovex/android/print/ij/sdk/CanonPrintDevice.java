/*
 * Stand-in for the Canon IJ print SDK (jp.co.fenrovex.android.print.ij.sdk, not served): there
 * is no printer to reach here, so discovery finds no printer and createPrinter returns null.
 * The device-side types are never instantiated by this stand-in.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;

import java.net.InetAddress;

public class CanonPrintDevice {
    private CanonPrintDevice() {
    }

    /** Finds no printer: the callback is told at once that discovery finished without success. */
    public static void startDiscovery(Context context, CanonDiscoveryCallback callback) {
        if (callback != null) {
            callback.onFinished(false);
        }
    }

    public static void stopDiscovery() {
    }

    /** No printer answers at any address. */
    public static CanonPrintDeviceBase createPrinter(Context context, InetAddress address) {
        return null;
    }
}
