package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the ImmersionBar library: the calls the app makes, collected by the chained
 * setters and applied to the activity's window by init().
 * <ul>
 * <li>transparentBar: status and navigation bars transparent, content laid out under them;</li>
 * <li>statusBarView: that view is sized to the status bar height and the status bar is made
 * transparent above it, so the view's own background shows as the bar's colour;</li>
 * <li>statusBarDarkFont: dark status bar icons (API 23+), or below that a black tint of the
 * given alpha;</li>
 * <li>keyboardEnable: the window resizes for the soft keyboard;</li>
 * <li>hideBar(FLAG_HIDE_NAVIGATION_BAR): the navigation bar hidden, sticky immersive.</li>
 * </ul>
 * flymeOSStatusBarFontColor only concerns Flyme OS and is remembered, not applied.
 */
public class ImmersionBar {
    private Activity activity;
    private View statusBarView;
    private boolean transparent;
    private boolean darkFont;
    private float darkAlpha;
    private boolean keyboardEnable;
    private BarHide barHide;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every call builds a new instance here, whereas the library keeps one instance per activity
     * and returns it on later calls.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentBar() {
        transparent = true;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        darkFont = isDarkFont;
        darkAlpha = alpha;
        return this;
    }

    /** Flyme's own status bar font colour does not apply here. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar hideBar(BarHide hide) {
        barHide = hide;
        return this;
    }

    public void init() {
        // Below Lollipop nothing is applied in this stub, whereas the library also handles KitKat
        // by making the bars translucent.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparent || statusBarView != null) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params != null) {
                params.height = statusBarHeight();
                statusBarView.setLayoutParams(params);
            }
        }
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                window.setStatusBarColor(Color.argb((int) (darkAlpha * 255), 0, 0, 0));
            }
        }
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * This stub only drops its references, whereas the library also removes this activity's
     * instance from its cache.
     */
    public void destroy() {
        activity = null;
        statusBarView = null;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
