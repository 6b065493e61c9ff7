/*
 * Supplies the divider geometry for a vertical list: a band of the configured size under each item
 * that gets one, spanning the list's padded width less the two margins.
 */
package com.bravitix.gl.util.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A horizontal line below each item of a vertical list, inset by a left and right margin.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    private final int leftMargin;
    private final int rightMargin;

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
    }

    @Override
    protected Rect getDividerBound(RecyclerView parent, View child) {
        // Adding translationY keeps the line attached to a row while it animates.
        int top = child.getBottom() + (int) child.getTranslationY();
        // Width comes from the parent, not the child: a 1080 px parent with no padding and margins
        // 32/32 spans 32 to 1048.
        return new Rect(parent.getPaddingLeft() + leftMargin, top,
                parent.getWidth() - parent.getPaddingRight() - rightMargin, top + size);
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        // Reserves the thickness under the item, where getDividerBound draws it.
        outRect.set(0, 0, 0, size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        /**
         * Margins default to 0.
         */
        private int leftMargin;
        private int rightMargin;

        public Builder(Context context) {
            super(context);
        }

        /** Margins in pixels. */
        public Builder margin(int left, int right) {
            leftMargin = left;
            rightMargin = right;
            return this;
        }

        public Builder marginResId(int leftId, int rightId) {
            return margin(resources.getDimensionPixelSize(leftId), resources.getDimensionPixelSize(rightId));
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
