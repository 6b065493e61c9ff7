/*
 * Runs a paged list screen on FastAdapter, with adapters for items, an empty placeholder, headers
 * and footers, plus drag and swipe, pull-to-refresh and load-more when scrolled to the bottom.
 * buildAdapter creates mFastAdapter and the four adapters that feed it, and onActivityCreated uses
 * them, so buildAdapter must have run first. onActivityCreated attaches the ItemTouchHelper, may
 * start the first load, restores adapter state, and hooks up the refresh listener and the scroll
 * listener that adds a progress footer and calls loadData. The Rx results are routed back through
 * doLoadPageData or doLoadData. Those put the items into the item adapter, move mPage forward, and
 * end the spinner or clear the footer.
 */
package com.bravitix.gl.ui.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.bravitix.gl.R;
import com.bravitix.gl.ui.base.items.EmptyItem;
import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FooterAdapter;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.utils.DiffCallback;
import com.mikepenz.fastadapter.commons.utils.DiffCallbackImpl;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subclasses turn features on by overriding the hooks isAutoRefresh, canRefreshing, canLoadMore,
 * isForceEmptyView, getComparator and buildItemAdapter; by default only the automatic first load
 * is on.
 */
public abstract class BaseFastAdapterFragment extends BaseListFragment implements FastAdapter.OnClickListener, FastAdapter.OnLongClickListener, ItemTouchCallback {
    protected FastAdapter mFastAdapter;
    protected ItemAdapter mItemAdapter;
    protected EmptyAdapter mEmptyAdapter;
    protected HeaderAdapter mHeaderAdapter;
    protected FooterAdapter mFooterAdapter;
    protected ItemTouchHelper mTouchHelper;
    protected SimpleDragCallback mTouchCallback;
    /**
     * Last action state seen by the touch callback; 0 equals ItemTouchHelper.ACTION_STATE_IDLE.
     */
    protected int mActionState = 0;
    /**
     * Page to request next: reset to 1 on refresh or a plain load, and raised only when a page
     * comes back non-empty; after a first page of 20 items it is 2.
     */
    protected int mPage = 1;
    protected Comparator mComparator;
    /**
     * Stays null when the layout has no refresh_frame view, so every use is guarded.
     */
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * mTouchCallback is created in onActivityCreated, so calling this earlier throws
     * NullPointerException.
     */
    public void setDragEnabled(boolean isEnabled) {
        mTouchCallback.setIsDragEnabled(isEnabled);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Allows dragging in all four directions; passing this as the ItemTouchCallback routes
        // each move to itemTouchOnMove.
        mTouchCallback = new SimpleDragCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this) {

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Each hook runs before mActionState is updated, so inside a hook the field still
                // holds the previous state.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // 拖拽开始时调用，回调 onItemDragStart
                    BaseFastAdapterFragment.this.onItemDragStart(viewHolder);
                    BaseFastAdapterFragment.this.mActionState = actionState;
                } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    //　滑动开始时调用，回调 onItemSwipeStart
                    BaseFastAdapterFragment.this.onItemSwipeStart(viewHolder);
                    BaseFastAdapterFragment.this.mActionState = actionState;
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    //　空闲状态时调用，回调 onItemIdle
                    BaseFastAdapterFragment.this.onItemIdle(viewHolder);
                    BaseFastAdapterFragment.this.mActionState = actionState;
                }
                // The super call keeps the library's own handling of the state change after the
                // hooks have run.
                super.onSelectedChanged(viewHolder, actionState);
            }
        };
        mTouchHelper = new ItemTouchHelper(mTouchCallback);
        mTouchHelper.attachToRecyclerView(mRecyclerView);
        // Dragging starts off; a subclass enables it with setDragEnabled(true).
        setDragEnabled(false);
        if (isAutoRefresh()) {
            loadData(LoadStyle.LOAD_DATA);
        }
        // Restores what onSaveInstanceState stored in the bundle through
        // mFastAdapter.saveInstanceState.
        mFastAdapter.withSavedInstanceState(savedInstanceState);
        if (mRefreshLayout != null) {
            //设置下拉刷新的按钮的颜色
            mRefreshLayout.setColorSchemeColors(Color.parseColor("#333333"));
            //设置是否可以下拉刷新
            mRefreshLayout.setEnabled(canRefreshing());
            //设置下拉刷新的监听
            mRefreshLayout.setOnRefreshListener(() -> {
                // The page is reset here as well as in doLoadPageData, so loaders that skip
                // doLoadPageData still restart at page 1.
                mPage = 1;
                loadData(LoadStyle.REFRESH);
            });
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            protected int lastVisibleItem;
            protected int[] lastPositions;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only once scrolling has stopped and the list cannot scroll
                // further down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrollBottom(recyclerView)) {
                    // Any footer item, including the progress item added below, blocks another
                    // load-more until loadMoreEnd clears the footer, so repeated stops at the
                    // bottom do not start duplicate loads.
                    boolean isAdd = getItemCount(mFooterAdapter) > 0;
                    if (canLoadMore() && !isAdd) {
                        addFooterItem(new ProgressItem().withEnabled(false));
                        // Scrolls to the new last position so the progress footer is visible while
                        // the page loads.
                        recyclerView.scrollToPosition(mFastAdapter.getItemCount() - 1);
                        loadData(LoadStyle.LOAD_MORE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Each layout manager reports the last visible adapter position; any other layout
                // manager throws on the first scroll.
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) layoutManager)
                            .findLastVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItem = ((GridLayoutManager) layoutManager)
                            .findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    // A staggered grid reports one position per span, and the largest is kept;
                    // spans at [7, 9, 8] give 9.
                    lastVisibleItem = findMax(lastPositions);
                } else {
                    throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                }
            }

            private int findMax(int[] lastPositions) {
                // Expects a non-empty array, which holds as long as the span count is at least 1.
                int max = lastPositions[0];
                for (int value : lastPositions) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }

            private boolean isScrollBottom(RecyclerView recyclerView) {
                return !isCanScrollVertically(recyclerView);
            }

            private boolean isCanScrollVertically(RecyclerView recyclerView) {
                // Below API 14, a view that has scrolled less than its own height also counts as
                // scrollable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    return recyclerView.canScrollVertically(1) || recyclerView.getScrollY() < recyclerView.getHeight();
                } else {
                    return recyclerView.canScrollVertically(1);
                }
            }
        });
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    @Override
    public boolean onLongClick(View v, IAdapter adapter, IItem item, int position) {
        // 对 item 的长按监听，具体在业务代码中实现
        return false;
    }

    /**
     * An override must call super, because this is where every adapter field is created.
     */
    @CallSuper
    @Override
    public AbstractAdapter buildAdapter() {
        mFastAdapter = new FastAdapter();
        // 选中事件开启，默认情况下，选中多选的
        mFastAdapter.withSelectable(true);
        mFastAdapter.withMultiSelect(true);
        // With select-on-long-click off, a long press reaches onLongClick instead of toggling
        // selection.
        mFastAdapter.withSelectOnLongClick(false);
        mFastAdapter.withOnLongClickListener(this);

        mItemAdapter = buildItemAdapter();
        mComparator = getComparator();
        if (mComparator != null) {
            // The comparator is attached only when a subclass supplies one from getComparator.
            mItemAdapter.withComparator(mComparator, false);
        }
        mFastAdapter.withOnClickListener(this);
        mEmptyAdapter = new EmptyAdapter();
        mHeaderAdapter = new HeaderAdapter();
        mFooterAdapter = new FooterAdapter();
        // 这里使用order实现多ModelAdapter的排序
        return mFooterAdapter.wrap(mHeaderAdapter.wrap(mEmptyAdapter.wrap(mItemAdapter.wrap(mFastAdapter))));
    }

    /**
     * Override this to supply another ItemAdapter subclass, such as OrderItemAdapter with its own
     * order.
     */
    public ItemAdapter buildItemAdapter() {
        return new ItemAdapter();
    }

    @Override
    protected void onListItemRangeInserted(int positionStart, int itemCount) {
        super.onListItemRangeInserted(positionStart, itemCount);
        // Re-evaluates the empty placeholder after every insert and, below, after every removal.
        showEmptyView();
    }

    @Override
    protected void onListItemRangeRemoved(int positionStart, int itemCount) {
        super.onListItemRangeRemoved(positionStart, itemCount);
        showEmptyView();
    }

    /**
     * Acts only when isForceEmptyView is true. With no items it reuses an existing empty item, so
     * only its height is refreshed, or else it uses a new one from getEmptyItem. Once items exist
     * it clears the placeholder.
     */
    private void showEmptyView() {
        if (isForceEmptyView()) {
            if (getItemCount(mItemAdapter) == 0) {
                EmptyItem item = getEmptyItem();
                if (getItemCount(mEmptyAdapter) > 0) {
                    item = (EmptyItem) getItem(mEmptyAdapter, 0);
                }
                item.setLayoutHeight(getEmptyViewHeight());
                setEmptyItem(item);
            } else if (getItemCount(mEmptyAdapter) > 0) {
                clear(mEmptyAdapter);
            }
        }
    }

    /**
     * The placeholder fills the space below the headers: a 1200 px list under 300 px of headers
     * gives 900. It is 0 when the headers are at least as tall as the list or when the list has no
     * height yet.
     */
    public int getEmptyViewHeight() {
        int headerHeight = getItemViewsHeight(mHeaderAdapter);
        int baseHeight = getRecyclerViewHeight();
        if (baseHeight > 0) {
            baseHeight = baseHeight - headerHeight;
            if (baseHeight > 0) return baseHeight;
        }
        return 0;
    }

    /**
     * Override this to show a different empty layout.
     */
    public EmptyItem getEmptyItem() {
        return new EmptyItem().withLayoutId(R.layout.item_empty);
    }

    @CallSuper
    @Override
    public void findViews(View rootView) {
        super.findViews(rootView);
        // Stores null when the root has no refresh_frame view, which leaves pull-to-refresh
        // unused.
        mRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.refresh_frame);
    }

    /**
     * Clears the whole footer, not only the progress item, so other footer items are removed too.
     */
    public void loadMoreEnd() {
        clearFooterItem();
    }

    public void refreshingEnd() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public <Item extends IItem> void setHeaderItem(Item item) {
        setItem(mHeaderAdapter, item);
    }

    public <Item extends IItem> void setHeaderItem(List<Item> items) {
        setItem(mHeaderAdapter, items);
    }

    public <Item extends IItem> void addHeaderItem(List<Item> items) {
        addItem(mHeaderAdapter, items);
    }

    public <Item extends IItem> void addHeaderItem(Item item) {
        addItem(mHeaderAdapter, item);
    }

    public <Item extends IItem> void clearFooterItem() {
        clear(mFooterAdapter);
    }

    public <Item extends IItem> void setFooterItem(Item item) {
        setItem(mFooterAdapter, item);
    }

    public <Item extends IItem> void setFooterItem(List<Item> items) {
        setItem(mFooterAdapter, items);
    }

    public <Item extends IItem> void addFooterItem(List<Item> items) {
        addItem(mFooterAdapter, items);
    }

    public <Item extends IItem> void addFooterItem(Item item) {
        addItem(mFooterAdapter, item);
    }

    public <Item extends IItem> void setEmptyItem(Item item) {
        setItem(mEmptyAdapter, item);
    }

    public <Item extends IItem> void setEmptyItem(List<Item> items) {
        setItem(mEmptyAdapter, items);
    }

    public <Item extends IItem> void addEmptyItem(List<Item> items) {
        addItem(mEmptyAdapter, items);
    }

    public <Item extends IItem> void addEmptyItem(Item item) {
        addItem(mEmptyAdapter, item);
    }

    public <Item extends IItem> void setItem(Item item) {
        setItem(mItemAdapter, item);
    }

    public <Item extends IItem> void setItem(List<Item> items) {
        // The single-list form passes false for isContinue.
        setItem(mItemAdapter, items, false);
    }

    public <Item extends IItem> void setItem(List<Item> items, boolean isContinue) {
        setItem(mItemAdapter, items, isContinue);
    }

    public <Item extends IItem> void addItem(List<Item> items) {
        addItem(mItemAdapter, items);
    }

    public <Item extends IItem> void addItem(Item item) {
        addItem(mItemAdapter, item);
    }

    public void removeItem(int position) {
        removeItem(mItemAdapter, position);
    }

    public void removeRangeItem(int positionStart, int itemCount) {
        removeRangeItem(mItemAdapter, positionStart, itemCount);
    }

    public void clear() {
        clear(mItemAdapter);
    }

    public IItem getItem(int position) {
        return getItem(mItemAdapter, position);
    }

    public int getItemCount() {
        return getItemCount(mItemAdapter);
    }

    public Comparator getComparator() {
        return null;
    }

    public boolean isAutoRefresh() {
        return true;
    }

    public boolean isForceEmptyView() {
        return false;
    }

    public boolean canLoadMore() {
        return false;
    }

    public boolean canRefreshing() {
        return false;
    }

    @Override
    public DiffCallback getDiffCallback() {
        return new DiffCallbackImpl();
    }

    public ItemAdapter getItemAdapter() {
        return mItemAdapter;
    }

    public <Item extends IItem> void notifyAdapterItemChanged(Item item, Object payload) {
        notifyAdapterItemChanged(mFastAdapter, mItemAdapter, item, payload);
    }

    public <Item extends IItem> int getGlobalPosition(Item item) {
        return getGlobalPosition(mItemAdapter, item);
    }

    public <Item extends IItem> void notifyGlobalAdapter(Item item) {
        notifyGlobalAdapter(mItemAdapter, item);
    }

    public void notifyDataSetChanged() {
        mFastAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The adapter adds its state to the bundle before the fragment's super call saves it.
        Bundle outStateWithAdapter = mFastAdapter.saveInstanceState(savedInstanceState);
        super.onSaveInstanceState(outStateWithAdapter);
    }

    @CallSuper
    @Override
    public boolean itemTouchOnMove(int oldPosition, int newPosition) {
        // The moved item travels by one-slot swaps, and each swap is notified as its own move.
        // Moving 2 to 5 swaps (2,3), (3,4), (4,5). Positions are global; the list index is the
        // position less the items of the adapters before mItemAdapter, such as headers.
        int offset = mFastAdapter.getPreItemCountByOrder(mItemAdapter.getOrder());
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                List<IItem> adapterItems = mItemAdapter.getAdapterItems();
                int next = i + 1;
                // With 2 headers, offset is 2, so moving global position 2 to 3 swaps list indexes
                // 0 and 1.
                Collections.swap(adapterItems, next - offset, i - offset);
                mFastAdapter.notifyAdapterItemMoved(next, i);
            }
        } else {
            // Moving down the list, for example 5 to 2, walks i = 4, 3, 2 and swaps (4,5), (3,4),
            // (2,3) in turn.
            for (int i = oldPosition - 1; i >= newPosition; i--) {
                List<IItem> adapterItems = mItemAdapter.getAdapterItems();
                int next = i + 1;
                Collections.swap(adapterItems, i - offset, next - offset);
                mFastAdapter.notifyAdapterItemMoved(i, next);
            }
        }
        // Returning true accepts every move.
        return true;
    }

    /**
     * Empty hooks for subclasses to override; the touch callback above calls the three state
     * hooks.
     */
    public void itemTouchDropped(int oldPosition, int newPosition) {

    }

    public void onItemDragStart(RecyclerView.ViewHolder myViewHolder) {

    }

    public void onItemSwipeStart(RecyclerView.ViewHolder myViewHolder) {

    }

    public void onItemIdle(RecyclerView.ViewHolder myViewHolder) {

    }

    public void singleSelect(int position) {
        singleSelect(position, false);
    }

    /**
     * Clears every existing selection and redraws the first previously selected position before
     * selecting the new one; fireEvent is passed on to select.
     */
    public void singleSelect(int position, boolean fireEvent) {
        Set<Integer> selections = mFastAdapter.getSelections();
        if (!selections.isEmpty()) {
            int itemPosition = selections.iterator().next();
            mFastAdapter.deselect();
            mFastAdapter.notifyItemChanged(itemPosition);
        }
        mFastAdapter.select(position, fireEvent);
    }

    /**
     * For a refresh or a plain load, the page resets to 1 before subscribing. The request runs on
     * the io scheduler and its results are handled on the main thread.
     */
    public <Item extends IItem> Observable<List<Item>> doLoadPageData(LoadStyle style, Observable<List<Item>> observable) {
        if (style == LoadStyle.REFRESH || style == LoadStyle.LOAD_DATA) {
            mPage = 1;
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(entityList -> {
                    // An empty page leaves mPage unchanged, so the next load-more asks for the
                    // same page again.
                    if (entityList.size() > 0) {
                        mPage++;
                    }
                    // A load-more appends the items and drops the progress footer; any other style
                    // replaces the list and stops the refresh spinner.
                    if (style == LoadStyle.LOAD_MORE) {
                        addItem(entityList);
                        loadMoreEnd();
                    } else {
                        setItem(entityList);
                        refreshingEnd();
                    }
                })
                .doOnError((e)-> {
                    if (style == LoadStyle.LOAD_MORE) {
                        loadMoreEnd();
                    } else {
                        refreshingEnd();
                    }
                });
    }

    /**
     * There is no subscribeOn here, so the work runs wherever the given observable is scheduled.
     * Only the loading UI is ended; the items are not touched.
     */
    public <V> Observable<V> doLoadData(LoadStyle style, Observable<V> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(entity -> {
                    if (style == LoadStyle.LOAD_MORE) {
                        loadMoreEnd();
                    } else {
                        refreshingEnd();
                    }
                })
                .doOnError((e)-> {
                    if (style == LoadStyle.LOAD_MORE) {
                        loadMoreEnd();
                    } else {
                        refreshingEnd();
                    }
                });
    }

    /**
     * With an order of 2000, the empty adapter is placed by order among the other adapters.
     */
    public class EmptyAdapter<Item extends IItem> extends ItemAdapter<Item> {
        @Override
        public int getOrder() {
            return 2000;
        }
    }

    /**
     * An item adapter with an order set by the caller. It returns false from isUseIdDistributor,
     * so it does not assign identifiers to the items added to it.
     */
    public class OrderItemAdapter<Item extends IItem> extends ItemAdapter<Item> {
        public int order = 0;

        public OrderItemAdapter(int order) {
            this.order = order;
        }

        @Override
        public int getOrder() {
            return order;
        }

        @Override
        public boolean isUseIdDistributor() {
            return false;
        }
    }
}
