/*
 * Stand-in for the Canon IJ print SDK (jp.co.fenrovex.android.print.ij.sdk, not served): there
 * is no printer to reach here, so discovery finds no printer and createPrinter returns null.
 * The device-side types are never instantiated by this stand-in.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/** Holds the job settings; without a printer it is never printed, only cancelled. */
public class CanonPrintJob {
    public enum Configuration {
        MediaType,
        PaperSize,
        Borderless,
        ColorMode,
        Duplex,
        Copies
    }

    public enum PrintJobStatus {
        Succeeded,
        Canceled,
        Failed
    }

    private final Map<Configuration, Integer> configuration = new EnumMap<>(Configuration.class);
    private PrintJobStatus status;

    /** A printer never exists here, so there are no printer defaults to copy. */
    public void setDefaultPrintConfiguration(Context context, CanonPrintDeviceBase printer) {
    }

    public void setPrintFile(File file, int orientation, int scaling) {
    }

    public void setPrintFile(Uri uri, int orientation, int scaling, Context context) {
    }

    public void setPrintConfiguration(Configuration config, int value) {
        configuration.put(config, value);
    }

    public int getPrintConfiguration(Configuration config) {
        Integer value = configuration.get(config);
        return value == null ? 0 : value;
    }

    public void cancel() {
        if (status == null) {
            status = PrintJobStatus.Canceled;
        }
    }

    public PrintJobStatus getStatus() {
        return status;
    }

    public boolean isFinished() {
        return status != null;
    }

    public float getJobProgress() {
        return 0f;
    }

    public int getTotalPage() {
        return 0;
    }

    public int getTotalPrintedPage() {
        return 0;
    }

    public int getTotalPrintedCopy() {
        return 0;
    }
}
