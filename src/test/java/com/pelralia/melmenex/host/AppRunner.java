package com.pelralia.melmenex.host;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner of the app's start and tests. Before any sandbox exists it picks a free
 * loopback port for the backend stand-in and points the app at it with the app.baseUrl setting,
 * because the app reads its base URL once (Converts.BASEURL). Each test runs in a sandbox of its
 * own, as a new process of the app: the app's static state (singletons, throttles such as the SMS
 * code's 60 s) starts afresh, as it does when a device starts the app.
 */
public class AppRunner extends RobolectricTestRunner {
    static {
        if (System.getProperty("app.baseUrl") == null) {
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty("app.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            } catch (IOException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // A configuration no other test has gets a sandbox (class loader) of its own. The backend
        // stand-in stays outside the sandboxes: one server for the whole run.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .doNotAcquirePackage("stubs.server.")
                .build();
    }
}
