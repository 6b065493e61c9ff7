/*
 * Turns vertical drags on its first child into refresh or load-more requests.
 * onInterceptTouchEvent watches each gesture and takes it over once pullModeFor sees a drag past
 * the touch slop at the list's top or end; onTouchEvent then turns finger travel into pull, and
 * showPull moves a spinner and, unless overlaid, the list. release either starts a request or
 * calls reset; while refreshing or loadingMore is set every touch goes to the list until the
 * matching finish method runs.
 */
package com.bravitix.gl.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh wrapper around its one child (the list). Pulling down while the list is at its
 * top, or up while it is at its end (with setLoadMore(true)), by at least 64 dp (half the finger
 * travel) and letting go calls the listener and shows a spinner until finishRefresh /
 * finishRefreshLoadMore. Shorter pulls spring back. With setIsOverLay(true) the spinner is drawn
 * over the list, otherwise the list moves with the pull. No wave is drawn: setWaveShow is only
 * remembered.
 */
public class MaterialRefreshLayout extends FrameLayout {
    /**
     * Pull direction of the current gesture; DOWN refreshes, UP loads more.
     */
    private static final int NONE = 0;
    private static final int DOWN = 1;
    private static final int UP = -1;

    private final int touchSlop;
    private final int trigger;
    private View content;
    private ProgressBar header;
    private ProgressBar footer;
    private MaterialRefreshListener listener;
    private boolean overlay;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int pullMode = NONE;
    /**
     * Half the finger travel, signed: positive for DOWN, negative for UP.
     */
    private float pull;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Trigger distance in pixels: at density 3 it is 192, reached after 384 px of finger
        // travel.
        trigger = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list must be the first child in XML; the spinners are added after it so they draw on
        // top.
        content = getChildAt(0);
        header = addIndicator(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = addIndicator(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setIsOverLay(boolean isOverLay) {
        overlay = isOverLay;
    }

    /** This layout draws no wave, so the setting is not kept. */
    public void setWaveShow(boolean isWaveShow) {
    }

    public void setLoadMore(boolean isLoadMore) {
        loadMore = isLoadMore;
    }

    public void finishRefresh() {
        refreshing = false;
        reset();
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new gesture clears the previous direction; returning false on DOWN leaves the
            // touch with the list.
            downY = ev.getY();
            pullMode = NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pullMode = pullModeFor(ev.getY() - downY);
        }
        // True takes over the rest of the gesture, which then arrives at onTouchEvent.
        return pullMode != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullMode = NONE;
                // Claims the gesture when no child took the down event, so the following moves
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The direction is fixed once per gesture, so a pull can't flip from refresh to
                // load more.
                if (pullMode == NONE) {
                    pullMode = pullModeFor(dy);
                }
                if (pullMode != NONE) {
                    // Clamped at zero: dragging down 300 px gives 150, and moving back above the
                    // start gives 0 rather than an upward pull.
                    pull = pullMode == DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    showPull();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private int pullModeFor(float dy) {
        // canScrollVertically(-1) false means the list is at its top; canScrollVertically(1) false
        // means it is at its end.
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            return DOWN;
        }
        if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
            return UP;
        }
        return NONE;
    }

    private void showPull() {
        ProgressBar indicator = pullMode == DOWN ? header : footer;
        // Travel and alpha stop at trigger: with trigger 192, a pull of 96 shows the spinner at
        // half opacity, moved 96 px.
        float travel = Math.min(Math.abs(pull), trigger);
        indicator.setVisibility(View.VISIBLE);
        indicator.setAlpha(travel / trigger);
        indicator.setTranslationY(pullMode == DOWN ? travel : -travel);
        if (!overlay) {
            content.setTranslationY(pullMode == DOWN ? travel : -travel);
        }
    }

    private void release() {
        // Read before pull is cleared below.
        boolean reached = Math.abs(pull) >= trigger;
        int mode = pullMode;
        pullMode = NONE;
        pull = 0;
        // Without a listener even a full pull springs back. On success the spinner stays visible
        // where it was pulled, and the list stays shifted unless overlaid, until finishRefresh or
        // finishRefreshLoadMore.
        if (!reached || listener == null) {
            reset();
        } else if (mode == DOWN) {
            refreshing = true;
            header.setAlpha(1f);
            listener.onRefresh(this);
        } else if (mode == UP) {
            loadingMore = true;
            footer.setAlpha(1f);
            listener.onRefreshLoadMore(this);
        }
    }

    private void reset() {
        // A finish call before inflation completes has no spinners to hide.
        if (header == null) {
            return;
        }
        header.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        header.setTranslationY(0);
        footer.setTranslationY(0);
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    private ProgressBar addIndicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setIndeterminate(true);
        bar.setVisibility(View.GONE);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(bar, new LayoutParams(size, size, gravity));
        return bar;
    }
}
