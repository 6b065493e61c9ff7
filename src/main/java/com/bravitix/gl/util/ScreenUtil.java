/*
 * Converts dp to pixels and reads the screen size in pixels from display metrics.
 */
package com.bravitix.gl.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Pixel conversions and screen size.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** dp to pixels at the device density, rounded. */
    public static int dip2px(float dp) {
        // Uses the system resources, so no Context is needed; adding 0.5 rounds: 10 dp at density
        // 2.75 is 27.5, giving 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
