/*
 * Stand-in for the Canon IJ print SDK (jp.co.fenrovex.android.print.ij.sdk, not served): there
 * is no printer to reach here, so discovery finds no printer and createPrinter returns null.
 * The device-side types are never instantiated by this stand-in.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import java.net.InetAddress;
import java.util.Hashtable;

public abstract class CanonPrintDeviceBase {
    public enum ControlCommand {
        PowerOff,
        Reset
    }

    public enum ControlResult {
    }

    public abstract String getPrinterName();

    public abstract InetAddress getPrinterIPAddress();

    public abstract String getMacAddress();

    public abstract String getSerialNumber();

    public abstract String getDeviceHash();

    public abstract boolean isReadyDevice();

    public abstract Hashtable getParameterList();

    public abstract boolean prepare();

    public abstract boolean isPrintableConfiguration(CanonPrintJob job);

    public abstract void print(CanonPrintJob job, CanonPrintCallback callback);

    public abstract void getStatus(CanonStatusCallback callback);

    public abstract void execControlCommand(ControlCommand command, CanonControlCallback callback);
}
