package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the MultiStateView library: a FrameLayout that shows one of its content, error,
 * empty and loading views. The child declared in XML is the content view; the others come from
 * setViewForState.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final View[] views = new View[4];
    private int viewState = VIEW_STATE_CONTENT;

    /**
     * The attrs are only passed to FrameLayout here, whereas the library reads its msv_ XML
     * attributes to inflate the error, empty and loading views and to pick the starting state.
     */
    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        applyState();
    }

    /** The view for a state, or null when that state has none. */
    public View getView(int state) {
        return state >= 0 && state < views.length ? views[state] : null;
    }

    public void setViewForState(int layoutRes, int state) {
        setView(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (views[VIEW_STATE_CONTENT] == null && !isStateView(child)) {
            views[VIEW_STATE_CONTENT] = child;
        }
        super.addView(child, index, params);
        applyState();
    }

    private void setView(View view, int state) {
        if (views[state] != null) {
            removeView(views[state]);
        }
        views[state] = view;
        addView(view);
    }

    private boolean isStateView(View child) {
        for (View v : views) {
            if (v == child) {
                return true;
            }
        }
        return false;
    }

    private void applyState() {
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(i == viewState ? View.VISIBLE : View.GONE);
            }
        }
    }
}
