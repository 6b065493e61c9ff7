/*
 * Binds fragment_home_work's LinearLayout root and its three id-bearing views, a ViewSwitcher, a
 * MaterialRefreshLayout and a RecyclerView, to fields. mapBindings places each view in the slot
 * given by sViewsWithIds, and the constructor casts each slot to its field's type. All inflate and
 * bind paths reach the constructor, the direct ones after the tag check in bind. No variables or
 * observable fields exist, so the dirty flags guarded by the instance lock are the only state,
 * raised by invalidateAll and cleared by executeBindings.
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
 * Binding for fragment_home_work: the saved-homework tab: a switcher whose child 0 holds the refreshable list and child 1 the empty text.
 */
public class FragmentHomeWorkBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; id-bearing views follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vs_save, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_home_work, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.bravitix.gl.view.refresh.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHomeWork;
    @NonNull
    public final android.widget.ViewSwitcher vsSave;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentHomeWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        // 4 is one more than the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.bravitix.gl.view.refresh.MaterialRefreshLayout) bindings[2];
        // Slot numbers come from the map above: rv_home_work maps to 3, so rvHomeWork reads
        // bindings[3]; changing an entry there without the matching index here makes the cast
        // throw ClassCastException.
        this.rvHomeWork = (android.support.v7.widget.RecyclerView) bindings[3];
        this.vsSave = (android.widget.ViewSwitcher) bindings[1];
        setRootTag(root);
        // Runs last so the binding starts dirty and requests its first rebind only once every
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, since the flags start at -1 and
            // invalidateAll leaves them at 0x1.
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
        // Never reports a change, so no rebind is requested from here; with no observed fields
        // none can arrive.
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
    public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and picks the binding for this layout id; with
        // attachToRoot false the parent only supplies layout params.
        return android.databinding.DataBindingUtil.<FragmentHomeWorkBinding>inflate(inflater, R.layout.fragment_home_work, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_work, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeWorkBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from fragment_home_work carry this exact tag; any other view throws.
        if (!"layout/fragment_home_work_0".equals(view.getTag())) {
            // Example: passing the root of fragment_hw_release, tagged
            // "layout/fragment_hw_release_0", throws with that tag in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeWorkBinding(bindingComponent, view);
    }
}
