/*
 * Holds direct references to the views of one student row in the sign-in update list: a
 * LinearLayout root, a CircleImageView avatar, a name TextView and a ViewSwitcher. The switcher
 * contains the update TextView and the select ImageView. inflate or bind checks the root's layout
 * tag, and the constructor then maps the whole tree, nested switcher children included, into six
 * slots held in final fields. Both switcher children have their own fields, so callers can set
 * them whichever child the switcher currently shows. No variables exist, and the dirty flags only
 * track the initial rebind.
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
 * Binding for item_sign_update: one student row of the sign-in update list; the switcher shows the proxy toggle (child 0) or the select mark (child 1).
 */
public class ItemSignUpdateBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; id-bearing views follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 sit inside the switcher at slot 3; the tree walk finds them by id
        // regardless of nesting.
        sViewsWithIds.put(R.id.cv_header, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.vs_sign, 3);
        sViewsWithIds.put(R.id.tv_update_sign, 4);
        sViewsWithIds.put(R.id.iv_select, 5);
    }
    // views
    @NonNull
    public final com.bravitix.gl.view.CircleImageView cvHeader;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvUpdateSign;
    @NonNull
    public final android.widget.ViewSwitcher vsSign;
    // runtime
    private long mDirtyFlags = -1;

    public ItemSignUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is one more than the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cvHeader = (com.bravitix.gl.view.CircleImageView) bindings[1];
        this.ivSelect = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so this view can't pass bind()'s tag check a second time.
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvUpdateSign = (android.widget.TextView) bindings[4];
        // Which of its two children is visible is left to callers; the binding never changes it.
        this.vsSign = (android.widget.ViewSwitcher) bindings[3];
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        // Queues the first rebind, keeping hasPendingBindings true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock executeBindings uses to read and clear the flags.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only while a rebind is queued and has not yet run.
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
        // No observables are bound, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are captured and cleared together; nothing in the views depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSignUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params even when attachToRoot is false; the row joins root only
        // when it is true.
        return android.databinding.DataBindingUtil.<ItemSignUpdateBinding>inflate(inflater, R.layout.item_sign_update, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSignUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSignUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSignUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so root-level layout_* attributes are dropped.
        return bind(inflater.inflate(R.layout.item_sign_update, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSignUpdateBinding bind(@NonNull View view) {
        // The default component is null unless set through DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSignUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from item_sign_update carry this exact tag; any other view throws.
        if (!"layout/item_sign_update_0".equals(view.getTag())) {
            // Fails for null or any other layout's tag; the message includes the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSignUpdateBinding(bindingComponent, view);
    }
}
