/*
 * Stand-in for the Canon IJ print SDK (jp.co.fenrovex.android.print.ij.sdk, not served): there
 * is no printer to reach here, so discovery finds no printer and createPrinter returns null.
 * The device-side types are never instantiated by this stand-in.
 */
package jp.co.fenrovex.android.print.ij.sdk;

public abstract class CanonDiscoveryCallback {
    public abstract void onFoundPrinter(CanonPrintDeviceBase printer);

    public abstract void onFinished(boolean isSuccess);
}
