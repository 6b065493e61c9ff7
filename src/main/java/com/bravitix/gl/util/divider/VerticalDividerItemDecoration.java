/*
 * Supplies the divider geometry for a horizontal list: a band of the configured size to the right
 * of each item that gets one, spanning the list's padded height less the two margins.
 */
package com.bravitix.gl.util.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A vertical line to the right of each item of a horizontal list, inset by a top and bottom
 * margin.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    private final int topMargin;
    private final int bottomMargin;

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
        topMargin = builder.topMargin;
        bottomMargin = builder.bottomMargin;
    }

    @Override
    protected Rect getDividerBound(RecyclerView parent, View child) {
        // Adding translationX keeps the line attached to a column while it animates.
        int left = child.getRight() + (int) child.getTranslationX();
        // Height comes from the parent, not the child: a 600 px parent with no padding and margins
        // 16/16 spans 16 to 584.
        return new Rect(left, parent.getPaddingTop() + topMargin,
                left + size, parent.getHeight() - parent.getPaddingBottom() - bottomMargin);
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        // Reserves the thickness on the item's right, where getDividerBound draws it.
        outRect.set(0, 0, size, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        /**
         * Margins default to 0; marginResId reads pixel sizes from dimension resources.
         */
        private int topMargin;
        private int bottomMargin;

        public Builder(Context context) {
            super(context);
        }

        /** Margins in pixels. */
        public Builder margin(int top, int bottom) {
            topMargin = top;
            bottomMargin = bottom;
            return this;
        }

        public Builder marginResId(int topId, int bottomId) {
            return margin(resources.getDimensionPixelSize(topId), resources.getDimensionPixelSize(bottomId));
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
