/*
 * Keeps the last allowed click in static state shared by all callers, guarded by the class lock.
 */
package com.bravitix.gl.util;

import android.os.SystemClock;

/**
 * Double-click guard for SignClickAspectj: a click counts as a double click when it comes less
 * than 500 ms after the last click that was let through.
 */
public final class SignClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    /**
     * Starts 500 ms below zero so the very first click is never a double click.
     */
    private static long lastClick = -MIN_INTERVAL_MS;

    private SignClickUtils() {
    }

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        long interval = now - lastClick;
        if (interval >= 0 && interval < MIN_INTERVAL_MS) {
            return true;
        }
        // Only clicks let through move lastClick: after one at 1000 ms, clicks at 1300 and 1600
        // give intervals 300 (blocked) and 600 (allowed).
        lastClick = now;
        return false;
    }
}
