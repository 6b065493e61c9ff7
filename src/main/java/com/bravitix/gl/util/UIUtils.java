/*
 * Measures a view outside a layout pass to learn its full content height.
 */
package com.bravitix.gl.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View measuring helpers.
 */
public final class UIUtils {
    private UIUtils() {
    }

    /**
     * The height the view wants: measured at its layout width when that is exact, otherwise with
     * no width limit, and with no height limit.
     */
    public static int getMeasureHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int widthSpec = params != null && params.width > 0
                ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // measure replaces the view's measured size until the next layout; a MATCH_PARENT or
        // WRAP_CONTENT width is not positive and so is measured unbounded.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
