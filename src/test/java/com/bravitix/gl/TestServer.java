package com.bravitix.gl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravitix.gl.config.SystemConfig;

import io.reactivex.Observable;

import teacherapi.TeacherApiServer;

/** Starts the teacher API stand-in once per test JVM and points the app's HTTP_HOST at it. */
public final class TestServer {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "Teacher123";
    private static TeacherApiServer server;

    private TestServer() {
    }

    public static synchronized TeacherApiServer start() {
        if (server == null) {
            server = TeacherApiServer.start(0);
        }
        SystemConfig.HTTP_HOST = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the stream ends; returns its last value, or its error. */
    public static Object await(Observable<?> observable) {
        Object[] result = new Object[1];
        boolean[] done = new boolean[1];
        observable.subscribe(value -> result[0] = value, error -> {
            result[0] = error;
            done[0] = true;
        }, () -> done[0] = true);
        long end = System.currentTimeMillis() + 15000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done[0]) {
            throw new AssertionError("no answer");
        }
        return result[0];
    }
}
