/*
 * Wraps one inflated item_empty view and binds one String variable, the title, into its centred
 * TextView. setTitle, or setVariable with BR.title, stores the value, marks it dirty, notifies
 * observers and schedules a rebind; executeBindings then copies the stored title into the text
 * view. invalidateAll sets a separate full-rebind bit, which rewrites the text from whatever title
 * is stored, including null before any title has been set.
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;

/**
 * Binding for item_empty: the empty placeholder row; the title variable fills the centred text.
 */
public class ItemEmptyBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the tagged title text; id-bearing views follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // The layout id takes slot 2 because the tagged text view already holds slot 1.
        sViewsWithIds.put(R.id.layout, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout layout;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private java.lang.String mTitle;
    // runtime
    private long mDirtyFlags = -1;

    public ItemEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is one more than the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layout = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // With the root tag cleared, a second bind() on this root fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the title, 0x2 a full rebind; the text mask 0x3 covers both.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the "title" variable is taken; other ids return false.
        if (BR.title == variableId) {
            // A non-String value throws ClassCastException here; null is accepted and is later
            // written as the text.
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        // Only the flag is set under the lock; executeBindings reads mTitle when it runs, so two
        // setTitle calls before one pass show only the last value.
        this.mTitle = Title;
        synchronized (this) {
            // OR keeps a pending full-rebind bit: after invalidateAll and then setTitle, the flags
            // are 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.title hear the change before the text view is updated.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setTitle the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // written; if no bit in the mask is set, the text is left alone.
        java.lang.String title = mTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemEmptyBinding>inflate(inflater, R.layout.item_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation through bind(); the XML root layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.item_empty, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEmptyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from item_empty carry this exact tag; any other view throws.
        if (!"layout/item_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmptyBinding(bindingComponent, view);
    }
}
