/*
 * Stand-in for part of the Canon print SDK core (jp.co.fenrovex.bsd.ad.sdk.core, not served),
 * used by the project's ChmpSocket.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.util;

import android.os.SystemClock;

/** Times out once the given number of milliseconds has passed since it was created. */
public class TimeoutCondition {
    private final long deadline;

    public TimeoutCondition(long timeoutMillis) {
        deadline = SystemClock.uptimeMillis() + timeoutMillis;
    }

    public boolean isTimedOut() {
        return SystemClock.uptimeMillis() >= deadline;
    }
}
