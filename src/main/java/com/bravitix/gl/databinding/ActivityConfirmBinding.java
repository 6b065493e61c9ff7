/*
 * Binds the activity_confirm layout to a ConfirmStuActivity.ViewPresenter, resolving its six views
 * into fields and sending taps on the back image to the presenter's finish(). A static inflate or
 * bind method builds the object. setPresenter (also reached through setVariable) stores the
 * presenter and sets dirty bit 1, while invalidateAll sets bit 2. executeBindings takes and clears
 * those bits under the object's lock and attaches the click listener only when bit 2 is set; the
 * listener reads the presenter at tap time, so it is not fixed when the listener is attached.
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;
import com.bravitix.gl.ui.homework.ConfirmStuActivity;

/**
 * Implements OnClickListener.Listener so the generated click listener calls back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivityConfirmBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array, here
     * slots 2 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView backButton;
    @Nullable
    private final View.OnClickListener finishCallback;
    @NonNull
    public final RelativeLayout rlBar;
    @NonNull
    public final RecyclerView rvConfirm;
    @NonNull
    public final RecyclerView rvUnConfirm;
    @NonNull
    public final View statusBarView;
    /**
     * Bit 1 means the presenter changed and bit 2 means a full rebind; 0 means nothing is pending,
     * which is what hasPendingBindings tests.
     */
    private long mDirtyFlags;
    @Nullable
    private ConfirmStuActivity.ViewPresenter mPresenter;

    public ActivityConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1L sets every bit, so the binding counts as pending while it is being built;
        // invalidateAll narrows this to 2 at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Fills 6 slots: root and backButton (slots 0 and 1) are found by their binding tags,
        // which are cleared just below, and slots 2 to 5 come through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.rlBar = (RelativeLayout) bindings[3];
        this.rvConfirm = (RecyclerView) bindings[4];
        this.rvUnConfirm = (RecyclerView) bindings[5];
        this.statusBarView = (View) bindings[2];
        this.setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives; there is only this one callback,
        // so that method does not check the id.
        this.finishCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 alone; all the work in executeBindings is keyed
            // on bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        switch(variableId) {
            // BR.presenter is the id routed to setPresenter. The same id is passed to
            // notifyPropertyChanged.
            case BR.presenter:
                this.setPresenter((com.bravitix.gl.ui.homework.ConfirmStuActivity.ViewPresenter)variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setPresenter(@Nullable ConfirmStuActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind survives; right after construction
            // the flags go from 2 to 3.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public ConfirmStuActivity.ViewPresenter getPresenter() {
        return this.mPresenter;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ConfirmStuActivity.ViewPresenter presenter = this.mPresenter;
        // Example: flags 3 give 3 & 2 = 2, so the listener is set; a later setPresenter alone
        // gives 1 & 2 = 0 and skips this.
        if ((dirtyFlags & 2L) != 0L) {
            this.backButton.setOnClickListener(this.finishCallback);
        }

    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasPresenter;
        // Reads the current presenter on each tap; with none set, the tap does nothing.
        ConfirmStuActivity.ViewPresenter Presenter = this.mPresenter;
        hasPresenter = Presenter != null;
        if (hasPresenter) {
            Presenter.finish();
        }
    }

    /**
     * No observable fields are registered, so no field change asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_confirm, null, false), component);
    }

    @NonNull
    public static ActivityConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must carry this layout's marker tag; a view from another layout, or one without
        // a tag, throws.
        if (!"layout/activity_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityConfirmBinding(component, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.rl_bar, 3);
        sViewsWithIds.put(R.id.rv_confirm, 4);
        sViewsWithIds.put(R.id.rv_unConfirm, 5);
    }
}
