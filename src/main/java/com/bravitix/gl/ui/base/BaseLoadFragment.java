/*
 * Base fragment that drives a MultiStateView between content, loading, empty and error, and sends
 * retry taps to loadData(REFRESH). findViews looks up the optional state view and retry button.
 * Each show and set method does nothing when the layout lacks multiStateView, and the empty-text
 * helpers write into whichever state view is currently showing.
 */
package com.bravitix.gl.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravitix.gl.R;
import com.kennyc.view.MultiStateView;
import com.mikepenz.fastadapter.FastAdapter;

public abstract class BaseLoadFragment extends BaseFragment implements FastAdapter.OnClickListener {


    /**
     * The retry button sends REFRESH; BaseListFragment shows its loading state only for REFRESH
     * and LOAD_DATA, never for LOAD_MORE.
     */
    public enum LoadStyle {
        REFRESH,
        LOAD_MORE,
        LOAD_DATA
    }

    protected MultiStateView mMultiStateView;
    protected Button mRetryBtn;
    protected TextView mEmptyTv;

    public abstract void loadData(LoadStyle style);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Either lookup may return null; the retry button is checked here and the other methods check
     * mMultiStateView before use.
     */
    @Override
    public void findViews(View contentView) {
        mMultiStateView = (MultiStateView) contentView.findViewById(R.id.multiStateView);
        mRetryBtn = (Button) contentView.findViewById(R.id.retry);
        if (mRetryBtn != null) {
            mRetryBtn.setOnClickListener(view -> loadData(LoadStyle.REFRESH));
        }
    }

    public void showContent() {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    public void showLoading() {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    public void showEmpty() {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    public void showError() {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    public void setLoadingView(int resId) {
        if (mMultiStateView != null) {
            mMultiStateView.setViewForState(resId, MultiStateView.VIEW_STATE_LOADING);
        }
    }

    public void setEmptyView(int resId) {
        if (mMultiStateView != null) {
            mMultiStateView.setViewForState(resId, MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    public void setErrorView(int resId) {
        if (mMultiStateView != null) {
            mMultiStateView.setViewForState(resId, MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * Returns the view for the current state, or null without a multi-state view.
     */
    public View getViewStateView() {
        if (mMultiStateView != null) return mMultiStateView.getView(mMultiStateView.getViewState());
        else return null;
    }

    public void setEmptyText(int resId) {
        View viewState = getViewStateView();
        if (viewState == null) {
            return;
        }
        // The text view is searched inside the state view now showing, e.g. the empty view after
        // showEmpty, so it is found only if that view contains R.id.empty; mEmptyTv is overwritten
        // on each call.
        mEmptyTv = (TextView) viewState.findViewById(R.id.empty);
        if (mEmptyTv != null) {
            mEmptyTv.setText(resId);
        }
    }

    public void setEmptyText(String text) {
        View viewState = getViewStateView();
        if (viewState == null) {
            return;
        }
        mEmptyTv = (TextView) viewState.findViewById(R.id.empty);
        if (mEmptyTv != null) {
            mEmptyTv.setText(text);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
