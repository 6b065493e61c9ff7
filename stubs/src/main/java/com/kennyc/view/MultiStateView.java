package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the MultiStateView library: a FrameLayout that shows one of its content, error,
 * empty and loading views. The child declared in XML is the content view; the other three come
 * from the layouts named by the XML attributes msv_loadingView, msv_emptyView and msv_errorView
 * or from setViewForState. msv_viewState (content, error, empty, loading) picks the first state.
 * The attributes are the app's own (res/values/attrs.xml) and are looked up by name, since this
 * module has no R of its own.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final View[] views = new View[4];
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewFromAttr(attrs, "msv_loadingView", VIEW_STATE_LOADING);
        setViewFromAttr(attrs, "msv_emptyView", VIEW_STATE_EMPTY);
        setViewFromAttr(attrs, "msv_errorView", VIEW_STATE_ERROR);
        int id = attrId("msv_viewState");
        if (id != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            viewState = a.getInt(0, VIEW_STATE_CONTENT);
            a.recycle();
        }
        applyState();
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

    private void setViewFromAttr(AttributeSet attrs, String name, int state) {
        int id = attrId(name);
        if (id == 0 || attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        int layout = a.getResourceId(0, 0);
        a.recycle();
        if (layout != 0) {
            setViewForState(layout, state);
        }
    }

    private int attrId(String name) {
        Context c = getContext();
        return c.getResources().getIdentifier(name, "attr", c.getPackageName());
    }
}
