package com.bravitix.gl.ui.base.items;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;
import com.bravitix.gl.databinding.ItemEmptyBinding;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * Placeholder item with a configurable layout, height and title.
 */
public class EmptyItem extends AbstractItem<EmptyItem, EmptyItem.ViewHolder> {
    //the Layout ID which will be inflated for the Item. Default is item_empty
    public int mLayoutId = R.layout.item_empty;
    /**
     * Height in pixels for the root layout. The default 0 gives a zero-height row until
     * setLayoutHeight is called.
     */
    public int mHeight = 0;
    public String mTitle;

    public EmptyItem() {
    }

    /**
     * helper to set a special layoutRes for the item
     */
    public EmptyItem withLayoutId(@LayoutRes int layoutId) {
        this.mLayoutId = layoutId;
        return this;
    }

    /**
     * 高度
     */
    public EmptyItem setLayoutHeight(int height) {
        this.mHeight = height;
        return this;
    }

    public EmptyItem withTitle(String title) {
        this.mTitle = title;
        return this;
    }

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        // The layout is the type, so items with different layouts never share a holder.
        return mLayoutId;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return mLayoutId;
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);

        Context context = holder.itemView.getContext();
        // These are RelativeLayout params, so the parent of the "layout" view in the inflated
        // layout must be a RelativeLayout.
        holder.binding.layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mHeight));
        // A null or empty title falls back to btn_text_empty.
        holder.binding.setVariable(BR.title, TextUtils.isEmpty(mTitle) ? context.getString(R.string.btn_text_empty) : mTitle);
        // Applies the bindings now, so a recycled view doesn't show the previous title for a
        // frame.
        holder.binding.executePendingBindings();
    }

    /**
     * return the ViewHolder for the given view
     */
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected ItemEmptyBinding binding;

        public ViewHolder(View view) {
            super(view);
            // Any layout set through withLayoutId must still bind to ItemEmptyBinding, or this
            // assignment fails with a cast error.
            binding = DataBindingUtil.bind(view);
        }
    }

}
