/*
 * Adds sticky headers to the fast-adapter list. buildAdapter wraps the parent's adapter in a
 * StickyHeaderAdapter using getStickyLayoutId, and onActivityCreated adds a
 * StickyRecyclerHeadersDecoration over that same adapter. mStickyHeaderAdapter is set only in
 * buildAdapter, so that must run before onActivityCreated for the decoration to receive it.
 */
package com.bravitix.gl.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bravitix.gl.R;
import com.bravitix.gl.ui.base.stickyheader.StickyHeaderAdapter;
import com.mikepenz.fastadapter.AbstractAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

public abstract class BaseStickyFastAdapterFragment extends BaseFastAdapterFragment {
    private StickyRecyclerHeadersDecoration mStickyRecyclerHeadersDecoration;
    private StickyHeaderAdapter mStickyHeaderAdapter;

    public int getStickyLayoutId() {
        return R.layout.item_sticky_header;
    }

    @Override
    public AbstractAdapter buildAdapter() {
        mStickyHeaderAdapter = new StickyHeaderAdapter(getStickyLayoutId());
        return mStickyHeaderAdapter.wrap(super.buildAdapter());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The null check keeps the decoration from being added twice if onActivityCreated runs
        // again on this instance.
        if (mStickyRecyclerHeadersDecoration == null) {

            mStickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(mStickyHeaderAdapter);
            mRecyclerView.addItemDecoration(mStickyRecyclerHeadersDecoration);
        }
    }
}
