/*
 * Binds fragment_web's FrameLayout root, its WebView wbContent and its ProgressBar pbLoadng to
 * fields. Each inflate or bind overload reaches the constructor, which maps views by id into three
 * slots, casts them, clears the root tag, records the binding on the root and marks it dirty. The
 * dirty flags under the instance lock are the only mutable state. With no variables or observed
 * fields, any page loading or progress updates go through the public fields.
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
 * Binding for fragment_web: a web page with a thin progress bar over it.
 */
public class FragmentWebBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; id-bearing views follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wb_content, 1);
        // pb_loadng takes slot 2, the highest index the array of 3 can hold.
        sViewsWithIds.put(R.id.pb_loadng, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbLoadng;
    @NonNull
    public final android.webkit.WebView wbContent;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is one more than the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root here is a FrameLayout, so slot 0 is cast to that type; a different root type
        // would throw ClassCastException.
        this.mboundView0.setTag(null);
        // pbLoadng is assigned before wbContent, but each reads its own slot from the map, 2 and
        // 1, so the order of these lines does not matter.
        this.pbLoadng = (android.widget.ProgressBar) bindings[2];
        this.wbContent = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag is bit 0x1, so plain assignment rather than OR is enough.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // False for every input; with 0 observable fields passed to the base class, nothing is
        // watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentWebBinding>inflate(inflater, R.layout.fragment_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds at once, so the tag check in bind runs on the fresh
        // root.
        return bind(inflater.inflate(R.layout.fragment_web, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from fragment_web carry this exact tag; any other view throws.
        if (!"layout/fragment_web_0".equals(view.getTag())) {
            // Example: the root of fragment_sign_in, tagged "layout/fragment_sign_in_0", is
            // rejected here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebBinding(bindingComponent, view);
    }
}
