/*
 * Reserves a fixed gap after every item of a linear list and, unless the colour int is 0, paints
 * that gap; offsets and drawing use the same orientation test.
 */
package com.bravitix.gl.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of {@code space} pixels after every row (VERTICAL, 1) or column (HORIZONTAL, 0), filled
 * with {@code color} (nothing is drawn for a transparent 0).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(int orientation, int space, int color) {
        this.orientation = orientation;
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal; the last item gets the gap
        // too.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the value 0 is skipped; a colour with zero alpha but other bits set is still drawn,
        // invisibly.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The band uses the child's own left and right, so it matches the item's width
                // rather than the list's.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
            }
        }
    }
}
