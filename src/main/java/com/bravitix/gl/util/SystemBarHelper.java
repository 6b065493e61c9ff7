/*
 * Adjusts the calling activity's status bar. Two checks read the ROM version, MIUI from a hidden
 * system property through reflection and Flyme from Build.DISPLAY; the others set window flags and
 * system UI visibility bits, always OR-ing into the existing bits so other flags stay, and grow a
 * view by the status bar height read from the platform's dimen resource.
 */
package com.bravitix.gl.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Status bar helpers for BaseActivity: ROM checks, dark status bar icons, an immersive
 * (see-through) status bar, and room for it above a toolbar.
 */
public final class SystemBarHelper {
    private SystemBarHelper() {
    }

    /** MIUI V6 or later (ro.miui.ui.version.code 4 or more). */
    public static boolean isMIUI6Later() {
        try {
            // A missing property reads as "", which fails to parse and so gives false.
            return Integer.parseInt(systemProperty("ro.miui.ui.version.code")) >= 4;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Flyme 4 or later, read from the build's display id ("Flyme OS 4.x ..."). */
    public static boolean isFlyme4Later() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        // Takes the first digits after "Flyme": "Flyme OS 4.5" gives 4, so true; the match is
        // case-sensitive.
        Matcher m = Pattern.compile("Flyme[^0-9]*(\\d+)").matcher(display);
        return m.find() && Integer.parseInt(m.group(1)) >= 4;
    }

    /** Dark status bar icons (API 23+). */
    public static void setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lets the content draw under the status bar, which becomes black at the given alpha (0 is
     * fully transparent).
     */
    public static void immersiveStatusBar(Activity activity, float alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would override the colour set below, and setStatusBarColor only
        // takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // alpha 0.2 gives 51 of 255.
        window.setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Makes the view taller by the status bar height and pads its top by the same amount. */
    public static void setHeightAndPadding(Context context, View view) {
        int bar = statusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed pixel height grows; MATCH_PARENT and WRAP_CONTENT are negative and keep
        // theirs. Each call adds the bar height again.
        if (params != null && params.height > 0) {
            params.height += bar;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + bar,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, giving a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // A static method, so the receiver is null; "" is the default for an unset key, and
            // any reflection failure also yields "".
            return (String) get.invoke(null, key, "");
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
