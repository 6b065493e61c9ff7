/*
 * Holds direct references to the views of one home-grid tile: a FrameLayout root, a LinearLayout
 * container, an ImageView and a TextView. A caller gets an instance through inflate or bind. bind
 * checks the root's layout tag and then runs the constructor, which walks the view tree once into
 * a slot array and copies each slot into a final field. The layout declares no variables, so the
 * dirty-flag methods only track whether the one scheduled rebind has run, and executeBindings
 * writes nothing to the views.
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravitix.gl.R;

/**
 * Binding for item_main_page: one tile of the home grid: artwork and title.
 */
public class ItemMainPageBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; id-bearing views follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the bindings[] indexes read in the constructor; changing
        // one without the other casts the wrong view.
        sViewsWithIds.put(R.id.pll_container, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout pllContainer;
    @NonNull
    public final android.widget.TextView tvTitle;
    // runtime
    private long mDirtyFlags = -1;

    public ItemMainPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is one more than the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBg = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once mapping is done. bind() requires that tag, so calling
        // bind() again on this same root throws; keep the returned binding instead.
        this.mboundView0.setTag(null);
        this.pllContainer = (android.widget.LinearLayout) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so it can later be looked up from the view itself.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-reset in executeBindings
        // when the two run on different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags under one lock. With no views bound, clearing the pending
            // state is this method's only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true; a non-null root still supplies the parent for the tile's layout params.
        return android.databinding.DataBindingUtil.<ItemMainPageBinding>inflate(inflater, R.layout.item_main_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes have no parent to resolve
        // against and are dropped.
        return bind(inflater.inflate(R.layout.item_main_page, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMainPageBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which stays null unless one was set through
        // DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMainPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from item_main_page carry this exact tag; any other view throws.
        if (!"layout/item_main_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainPageBinding(bindingComponent, view);
    }
}
