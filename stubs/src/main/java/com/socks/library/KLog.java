package com.socks.library;

import android.util.Log;

/**
 * Stand-in for the KLog logging library (not served by any registry): the calls the app makes,
 * written to android.util.Log under the tag given to init.
 */
public final class KLog {
    private static boolean enabled = true;
    private static String tag = "KLog";

    private KLog() {
    }

    public static void init(boolean showLog, String defaultTag) {
        enabled = showLog;
        tag = defaultTag;
    }

    public static void d(Object msg) {
        if (enabled) {
            // Unlike KLog, no caller file and line precede the message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
