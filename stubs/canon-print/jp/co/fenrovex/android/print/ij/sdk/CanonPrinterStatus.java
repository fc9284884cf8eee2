/*
 * Stand-in for the Canon IJ print SDK (jp.co.fenrovex.android.print.ij.sdk, not served): there
 * is no printer to reach here, so discovery finds no printer and createPrinter returns null.
 * The device-side types are never instantiated by this stand-in.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import java.util.List;

public abstract class CanonPrinterStatus {
    public enum Status {
    }

    public abstract Status getStatus();

    public abstract int getSupportCode();

    public abstract List<CanonPrinterInkInfo> getInkInfos();

    public abstract CanonPrinterBatteryInfo getBatteryInfo();
}
