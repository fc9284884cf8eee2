package com.pelralia.melmenex.host;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runner of the app's start and tests. Before any sandbox exists it picks a free
 * loopback port for the backend stand-in and points the app at it with the app.baseUrl setting,
 * because the app reads its base URL once (Converts.BASEURL).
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
}
