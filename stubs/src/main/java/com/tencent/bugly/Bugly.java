package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the Bugly crash-report service (plain stand-in: nothing is reported anywhere).
 */
public final class Bugly {
    private Bugly() {
    }

    public static void init(Context ctx, String id, boolean isDebug) {
    }
}
