/*
 * Base fragment that wires a RecyclerView to an adapter supplied by the subclass and keeps the
 * multi-state view in step with the adapter's item count. findViews builds the layout manager and
 * adapter and creates a data observer. onViewCreated registers that observer and onDestroyView
 * unregisters it, and every insert, remove or full change it reports ends in
 * refreshMultiStateView. A one-shot layout listener records the first non-zero list height. Item
 * helpers hold a shared lock around calls into the item adapters, and the divider builders hide
 * lines next to GroupItem rows.
 */
package com.bravitix.gl.ui.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bravitix.gl.R;
import com.bravitix.gl.ui.base.items.GroupItem;
import com.bravitix.gl.util.UIUtils;
import com.bravitix.gl.util.divider.FlexibleDividerDecoration;
import com.bravitix.gl.util.divider.HorizontalDividerItemDecoration;
import com.bravitix.gl.util.divider.VerticalDividerItemDecoration;
import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.DiffCallback;
import com.mikepenz.fastadapter.commons.utils.DiffCallbackImpl;
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * onViewCreated and onDestroyView dereference mAdapter and mDataObserver, so findViews must have
 * run on this instance before either of them.
 */
public abstract class BaseListFragment extends BaseLoadFragment {

    private static final String TAG = "BaseListFragment";
    protected RecyclerView mRecyclerView;
    protected AbstractAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.AdapterDataObserver mDataObserver;
    /**
     * Stays 0 until the first layout pass that gives the list a positive height, and is never
     * updated after that.
     */
    private int mRecyclerViewHeight;
    /**
     * Only the helpers that synchronize on this object are serialized against each other;
     * getGlobalPosition, notifyGlobalAdapter and the getters read the adapters without it.
     */
    private Object mLOCK = new Object();

    public abstract AbstractAdapter buildAdapter();

    /**
     * Every divider builder in this class consults this; override it to return false to drop the
     * divider after the final row.
     */
    public boolean hasLastDivider() {
        return true;
    }

    /**
     * Returns a new manager on each call; findViews calls it once and keeps the result in
     * mLayoutManager.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    @Override
    @CallSuper
    public void findViews(View contentView) {
        super.findViews(contentView);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        // Tells RecyclerView that adapter content changes do not alter its own size, so item
        // updates need not trigger a full relayout of the list.
        mRecyclerView.setHasFixedSize(true);
        // The cast assumes the list still has its default DefaultItemAnimator; turning off change
        // animations stops the cross-fade when a row is rebound via notifyAdapterItemChanged.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mLayoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The subclass adapter is built only after mRecyclerView and mLayoutManager are set, so
        // buildAdapter overrides may use both.
        mAdapter = buildAdapter();
        mRecyclerView.setAdapter(mAdapter);


        // The observer is only created here; it starts receiving events once onViewCreated
        // registers it.
        mDataObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                BaseListFragment.this.onListChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                BaseListFragment.this.onListItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                BaseListFragment.this.onListItemRangeRemoved(positionStart, itemCount);
            }
        };

        // Removal below re-reads the observer from the view instead of reusing vto, since a
        // captured ViewTreeObserver can stop being alive after the view is attached.
        final ViewTreeObserver vto = mRecyclerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int observeHeight = mRecyclerView.getHeight();

                // Layout passes that report zero height leave the listener attached; the first
                // positive height is stored and the listener removed, so later size changes are
                // not tracked.
                if (observeHeight > 0) {
                    mRecyclerViewHeight = observeHeight;
                    // removeOnGlobalLayoutListener exists only from API 16, so older devices use
                    // the deprecated name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    refreshMultiStateView();

                }
            }
        });

    }

    /**
     * Overrides must call super, or the multi-state view stops switching between content and empty
     * after a full data change.
     */
    @CallSuper
    protected void onListChanged() {
        refreshMultiStateView();
    }

    /**
     * Overrides must call super so inserts into an empty list switch the multi-state view to
     * content.
     */
    @CallSuper
    protected void onListItemRangeInserted(int positionStart, int itemCount) {
        refreshMultiStateView();
    }

    /**
     * Overrides must call super so removing the last row switches the multi-state view to empty.
     */
    @CallSuper
    protected void onListItemRangeRemoved(int positionStart, int itemCount) {
        refreshMultiStateView();
    }

    /**
     * Inflates and binds a fresh holder for every position without reuse, measures each item view
     * and sums the heights; for rows of 48, 48 and 72 px the result is 168. The cost grows with
     * one inflation per item.
     */
    public int getItemViewsHeight(AbstractAdapter adapter) {
        int totalHeight = 0;
        SparseArray<View> recycledViewTypes = new SparseArray<>();
        for (int position = 0; position < adapter.getAdapterItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(mRecyclerView, type);
            adapter.bindViewHolder(holder, position);
            View itemView = holder.itemView;
            int height = UIUtils.getMeasureHeight(itemView);
            totalHeight += height;
            if (recycledViewTypes.get(type) == null)
                recycledViewTypes.put(type, itemView);
        }
        //clear resource
        recycledViewTypes.clear();
        return totalHeight;
    }

    /**
     * Any non-zero item count shows content, zero shows empty, so a loading or error state set
     * earlier is replaced whenever the list changes; without a multi-state view it does nothing.
     */
    public void refreshMultiStateView() {
        if (mMultiStateView != null) {
            if (mAdapter.getItemCount() > 0) {
                showContent();
            } else {

                showEmpty();
            }
        }
    }

    /**
     * While the list is scrolling or computing a layout the update is dropped, not queued, and an
     * item absent from the adapter is also ignored; payloads go through unchanged.
     */
    public <Item extends IItem> void notifyAdapterItemChanged(FastAdapter fastAdapter, ItemAdapter<Item> adapter, Item item, Object payloads) {
        synchronized (mLOCK) {
            if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout()) {
                int globalPosition = getGlobalPosition(adapter, item);
                if (globalPosition >= 0) {


                    fastAdapter.notifyAdapterItemChanged(globalPosition, payloads);
                }

            }
        }
    }

    /**
     * Wraps the single item in a list and replaces the adapter contents with it, without diffing.
     */
    public <Item extends IItem> void setItem(ItemAdapter<Item> itemAdapter, Item item) {
        List<Item> items = new ArrayList<>();
        items.add(item);
        setItem(itemAdapter, items);
    }

    public <Item extends IItem> void setItem(ItemAdapter<Item> itemAdapter, List<Item> items) {
        setItem(itemAdapter, items, false);
    }

    /**
     * With updateDiff the new list is applied through FastAdapterDiffUtil using getDiffCallback;
     * otherwise set replaces the whole contents.
     */
    public <Item extends IItem> void setItem(ItemAdapter<Item> itemAdapter, List<Item> items, boolean updateDiff) {
        synchronized (mLOCK) {
            if (updateDiff) {
                FastAdapterDiffUtil.set(itemAdapter, items, getDiffCallback(), false);
            } else {
                itemAdapter.set(items);
            }
        }
    }

    /**
     * Returns a new callback per call; override to change how items are compared when setItem is
     * called with updateDiff.
     */
    public DiffCallback getDiffCallback() {
        return new DiffCallbackImpl<>();
    }

    public <Item extends IItem> void addItem(ItemAdapter<Item> itemAdapter, List<Item> items) {
        synchronized (mLOCK) {
            itemAdapter.add(items);


        }
    }

    public <Item extends IItem> void addItem(ItemAdapter<Item> itemAdapter, Item item) {
        synchronized (mLOCK) {
            itemAdapter.add(item);


        }
    }

    /**
     * The position is looked up before the lock is taken; an item not in the adapter gives -1 and
     * nothing is removed.
     */
    public <Item extends IItem> void removeItem(ItemAdapter<Item> itemAdapter, Item item) {
        int position = this.getGlobalPosition(itemAdapter, item);
        if (position >= 0) {
            removeItem(itemAdapter, position);
        }
    }

    public void removeItem(ItemAdapter itemAdapter, int position) {
        synchronized (mLOCK) {
            itemAdapter.remove(position);


        }
    }

    /**
     * Skips the clear call on an already empty adapter.
     */
    public void clear(ItemAdapter itemAdapter) {
        synchronized (mLOCK) {
            if (itemAdapter.getAdapterItemCount() > 0)
                itemAdapter.clear();

        }
    }

    /**
     * A null adapter counts as 0 items.
     */
    public int getItemCount(ItemAdapter itemAdapter) {
        if (itemAdapter == null) return 0;
        return itemAdapter.getAdapterItemCount();

    }

    /**
     * The adapter-local position is mapped through getGlobalPosition before the lookup.
     */
    public IItem getItem(ItemAdapter itemAdapter, int position) {
        return itemAdapter.getItem(itemAdapter.getGlobalPosition(position));
    }

    /**
     * Returns the position across the whole FastAdapter, or -1 when the item is not in this
     * adapter.
     */
    public <Item extends IItem> int getGlobalPosition(ItemAdapter<Item> adapter, Item item) {
        int position = adapter.getAdapterPosition(item);
        if (position >= 0) {
            return adapter.getGlobalPosition(position);
        }


        return -1;
    }

    /**
     * Unlike notifyAdapterItemChanged, this neither takes the lock nor waits for an idle, laid-out
     * list.
     */
    public <Item extends IItem> void notifyGlobalAdapter(ItemAdapter<Item> adapter, Item item) {
        int pos = getGlobalPosition(adapter, item);
        if (pos >= 0) {
            FastAdapter fastAdapter = adapter.getFastAdapter();
            fastAdapter.notifyAdapterItemChanged(pos);
        }
    }

    public <Item extends IItem> void removeRangeItem(ItemAdapter<Item> itemAdapter, int position, int itemCount) {
        synchronized (mLOCK) {
            itemAdapter.removeRange(position, itemCount);
        }
    }

    public int getRecyclerViewHeight() {
        return mRecyclerViewHeight;
    }

    /**
     * Shows loading only for REFRESH or LOAD_DATA on an empty adapter; LOAD_MORE, or a list that
     * already has rows, keeps the current view. Subclasses call super and then fetch.
     */
    @CallSuper
    @Override
    public void loadData(BaseLoadFragment.LoadStyle style) {
        if (style == LoadStyle.REFRESH || style == LoadStyle.LOAD_DATA) {
            if (mAdapter.getItemCount() == 0) {
                showLoading();
            }

        }

    }

    /**
     * Uses the default divider margins, passed as resource ids.
     */
    public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
        return getHorizontalItemDecorationResId(
                R.dimen.divider_left_margin,
                R.dimen.divider_right_margin);
    }

    /**
     * Margins are in pixels here, while the thickness comes from the divider_size resource
     * converted to pixels.
     */
    public RecyclerView.ItemDecoration getHorizontalItemDecoration(int leftMargin, int rightMargin) {
        return getHorizontalItemDecoration(leftMargin, rightMargin
                , getResources().getDimensionPixelSize(R.dimen.divider_size));
    }


    public RecyclerView.ItemDecoration getHorizontalItemDecoration(int leftMargin, int rightMargin, int size) {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.list_divider)
                .size(size)
                .margin(leftMargin, rightMargin)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override

                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        IItem iItem = mAdapter.getItem(position);
                        if (iItem instanceof GroupItem) {
                            return true;
                        } else if (position < mAdapter.getItemCount() - 1) {
                            IItem iItem2 = mAdapter.getItem(position + 1);
                            return iItem2 instanceof GroupItem;
                        }

                        return false;

                    }
                });
        if (hasLastDivider()) {
            builder.showLastDivider();
        }
        return builder.build();
    }

    public RecyclerView.ItemDecoration getHorizontalItemDecorationResId(@DimenRes int leftMargin, @DimenRes int rightMargin) {
        return getHorizontalItemDecorationResId(leftMargin, rightMargin
                , R.dimen.divider_size);
    }

    /**
     * Same hiding rule as the pixel variant, with margins and thickness given as dimension
     * resource ids.
     */
    public RecyclerView.ItemDecoration getHorizontalItemDecorationResId(@DimenRes int leftMargin, @DimenRes int rightMargin, @DimenRes int sizeId) {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.list_divider)
                .sizeResId(sizeId)
                .marginResId(leftMargin, rightMargin)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override

                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        IItem iItem = mAdapter.getItem(position);
                        if (iItem instanceof GroupItem) {
                            return true;
                        } else if (position < mAdapter.getItemCount() - 1) {
                            IItem iItem2 = mAdapter.getItem(position + 1);
                            return iItem2 instanceof GroupItem;
                        }

                        return false;

                    }
                });
        if (hasLastDivider()) {
            builder.showLastDivider();
        }
        return builder.build();
    }

    /**
     * Uses the default top and bottom margin resources.
     */
    public RecyclerView.ItemDecoration getVerticalItemDecoration() {
        return getVerticalItemDecorationResId(
                R.dimen.divider_top_margin,
                R.dimen.divider_bottom_margin);
    }

    /**
     * No visibility provider is set, so every item gets a vertical divider; margins are in pixels
     * and thickness comes from a resource.
     */
    public RecyclerView.ItemDecoration getVerticalItemDecoration(int topMargin, int bottomMargin) {
        VerticalDividerItemDecoration.Builder builder = new VerticalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.list_divider)
                .sizeResId(R.dimen.divider_size)
                .margin(topMargin, bottomMargin);

        if (hasLastDivider()) {
            builder.showLastDivider();
        }
        return builder.build();
    }

    public RecyclerView.ItemDecoration getVerticalItemDecorationResId(@DimenRes int topMargin, @DimenRes int bottomMargin) {
        VerticalDividerItemDecoration.Builder builder = new VerticalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.list_divider)
                .sizeResId(R.dimen.divider_size)
                .marginResId(topMargin, bottomMargin);

        if (hasLastDivider()) {
            builder.showLastDivider();
        }
        return builder.build();
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroyView, so the observer does not reach a fragment
        // whose view is gone.
        mAdapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter.unregisterAdapterDataObserver(mDataObserver);
    }

}
