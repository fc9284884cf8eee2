package com.pelralia.melmenex.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.UserHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part of bindService, as a device does it (Robolectric's own hands every connection a
 * null name and binder): the intent is resolved against the manifest's services; a service found
 * is created once, on the main thread, and its onBind answer is handed to onServiceConnected with
 * its name; none found makes bindService return false.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class DeviceServices extends ShadowContextImpl {
    private static final Map<ComponentName, Service> running = new HashMap<>();

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection conn, int flags) {
        return bind(intent, conn, new Handler(Looper.getMainLooper())::post);
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, int flags, Executor executor, ServiceConnection conn) {
        return bind(intent, conn, executor);
    }

    @Implementation
    @Override
    protected boolean bindServiceAsUser(Intent intent, ServiceConnection conn, int flags, UserHandle user) {
        return bind(intent, conn, new Handler(Looper.getMainLooper())::post);
    }

    private static boolean bind(Intent intent, ServiceConnection conn, Executor executor) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null || info.serviceInfo == null) {
            return false;
        }
        ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        Class<? extends Service> type;
        try {
            type = Class.forName(name.getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            return false;
        }
        // As on a device, the service is created and bound on the main thread, whichever thread asked.
        new Handler(Looper.getMainLooper()).post(() -> {
            Service service = running.computeIfAbsent(name, found -> Robolectric.buildService(type, intent).create().get());
            IBinder binder = service.onBind(intent);
            executor.execute(() -> conn.onServiceConnected(name, binder));
        });
        return true;
    }

    /** Services live no longer than one test's application. */
    @Resetter
    public static void reset() {
        running.clear();
    }
}
