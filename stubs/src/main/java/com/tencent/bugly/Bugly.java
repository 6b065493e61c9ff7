package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the Bugly crash-report service (plain stand-in: nothing is reported anywhere).
 * init only remembers what it was given.
 */
public final class Bugly {
    private static Context context;
    private static String appId;
    private static boolean debug;

    private Bugly() {
    }

    public static void init(Context ctx, String id, boolean isDebug) {
        context = ctx;
        appId = id;
        debug = isDebug;
    }
}
