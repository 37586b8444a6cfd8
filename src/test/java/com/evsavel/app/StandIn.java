package com.evsavel.app;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in API server for the tests, and waiting for the app's answers. */
public class StandIn {
    private static ApiServer server;

    /** A fresh server seeded anew, with the api.url setting pointed at it. */
    public static synchronized ApiServer start() {
        if (server != null) {
            server.stop();
        }
        try {
            server = new ApiServer(new File("stubs/api-server"), 0).start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.url", server.url());
        return server;
    }

    /** Idles the main looper until the condition holds, as the app's AsyncTask answers arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
