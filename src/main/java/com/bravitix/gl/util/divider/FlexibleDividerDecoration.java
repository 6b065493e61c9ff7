/*
 * Base for RecyclerView dividers: hasDivider decides per adapter position whether an item gets
 * one, and both getItemOffsets (reserving room) and onDraw (painting) follow it, so space and
 * drawing agree. Subclasses give the divider's rectangle and the offset side; the self-typed
 * Builder carries colour, size, visibility rule and last-divider flag into the constructor.
 */
package com.bravitix.gl.util.divider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid-colour dividers between RecyclerView items. By default the last item has none; a
 * VisibilityProvider can hide the divider below (or beside) any item. Subclasses say where a
 * divider goes.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final int size;
    private final Paint paint = new Paint();
    private final VisibilityProvider visibilityProvider;
    private final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        size = builder.size;
        // Colour defaults to 0, fully transparent, unless colorResId is called; it is fixed once
        // built.
        paint.setColor(builder.color);
        visibilityProvider = builder.visibilityProvider;
        showLastDivider = builder.showLastDivider;
    }

    /** Where the divider of {@code child} is drawn. */
    protected abstract Rect getDividerBound(RecyclerView parent, View child);

    /** The room the divider of one item takes. */
    protected abstract void setItemOffsets(Rect outRect);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so offscreen items cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent.getChildAdapterPosition(child), parent)) {
                c.drawRect(getDividerBound(parent, child), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), parent)) {
            setItemOffsets(outRect);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        // A view being removed or not yet bound has no adapter position and gets neither space nor
        // divider.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With 5 items, position 4 is last and skipped unless showLastDivider was set; without an
        // adapter this check is passed.
        if (!showLastDivider && adapter != null && position == adapter.getItemCount() - 1) {
            return false;
        }
        // The provider is asked last and can only hide dividers, never add the last one back.
        return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
    }

    /**
     * T is the concrete builder, so inherited setters return the subclass type and its margin
     * methods chain after them; the unchecked casts hold while each subclass names itself as T, as
     * both shown here do.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        protected final Resources resources;
        private int color;
        /**
         * Default thickness in pixels.
         */
        private int size = 2;
        private VisibilityProvider visibilityProvider;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
            resources = context.getResources();
        }

        public T colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(resources.getDimensionPixelSize(sizeId));
        }

        public T visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}
