/*
 * Supplies section headers for the timehop sticky-header decoration on a FastAdapter list, while
 * holding no rows of its own. For a position it looks up the row with getItem. A row implementing
 * IStickyHeader with a non-null header gives its getHeaderId, and the decoration inflates
 * mLayoutId and binds that header text into the title variable. The adapter-item methods return
 * empty results, so this adapter adds nothing to the item count.
 */
package com.bravitix.gl.ui.base.stickyheader;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;
import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.IItem;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class StickyHeaderAdapter extends AbstractAdapter implements StickyRecyclerHeadersAdapter {

    private int mLayoutId = R.layout.item_sticky_header;

    /**
     * Uses the default header layout
     */
    public StickyHeaderAdapter() {
    }

    /**
     * @param layoutId Custom layout ID
     */
    public StickyHeaderAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows that are not IStickyHeader, or whose header is null, return -1, which the
        // decoration treats as having no header. Consecutive rows with equal ids share one header.
        IItem item = getItem(position);
        if (item instanceof IStickyHeader) {
            IStickyHeader stickyHeader = (IStickyHeader) item;
            if (stickyHeader.getHeader() != null) {
                return stickyHeader.getHeaderId();
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the decoration, not the parent, draws the
        // header. The anonymous subclass is needed only because ViewHolder is abstract.
        final View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
        IItem item = getItem(position);
        if (item instanceof IStickyHeader) {
            IStickyHeader stickyHeader = (IStickyHeader) item;
            if (stickyHeader.getHeader() != null) {
                // Sets the title variable, as EmptyItem does. Text is only set when the header is
                // non-null.
                binding.setVariable(BR.title, stickyHeader.getHeader());
                binding.executePendingBindings();
            }
        }

    }

    @Override
    public IItem getAdapterItem(int position) {
        return null;
    }

    @Override
    public int getAdapterItemCount() {
        return 0;
    }

    @Override
    public List<IItem> getAdapterItems() {
        return null;
    }

    @Override
    public int getAdapterPosition(long identifier) {
        return -1;
    }

    @Override
    public int getAdapterPosition(IItem item) {
        return -1;
    }

    @Override
    public int getGlobalPosition(int relativePosition) {
        return -1;
    }

    @Override
    public int getOrder() {
        return -100;
    }
}
