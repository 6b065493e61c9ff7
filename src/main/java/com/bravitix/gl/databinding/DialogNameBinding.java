/*
 * Connects the dialog_name layout to its presenter, so that a click on the view in slot 1 calls
 * ok. The constructor maps two tagged views, creates the single callback and invalidates, so that
 * the first executeBindings attaches it. setPresenter stores the presenter and marks a dirty bit.
 * The callback reads mPresenter on every click, so a presenter set at any time is picked up. All
 * inflate and bind overloads reach the constructor, and bind validates the root's tag first.
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;

/**
 * Binds dialog_name to a NameDialog.ViewPresenter: the confirm text (slot 1) calls
 * presenter.ok(). Dirty bits: 0x1 presenter, 0x2 full rebind.
 */
public class DialogNameBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no views are found by id, so mapBindings fills only the tagged slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.bravitix.gl.ui.me.NameDialog.ViewPresenter mPresenter;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    public DialogNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 2 slots, all tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit; without it the first executeBindings would not attach
        // mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x2 already implies redoing the presenter work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; passing a non-NameDialog.ViewPresenter as presenter throws
        // ClassCastException, while null clears it.
        if (BR.presenter == variableId) {
            setPresenter((com.bravitix.gl.ui.me.NameDialog.ViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.me.NameDialog.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings acts only on 0x2, so the listener stays as it
            // is and simply sees the new presenter on its next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.me.NameDialog.ViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset inside the lock so a concurrent setPresenter cannot lose its bit
            // between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitix.gl.ui.me.NameDialog.ViewPresenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the only source; other ids are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.NameDialog.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // A click with no presenter set does nothing, so the dialog can be shown before
                // setPresenter.
                if (presenterJavaLangObjectNull) {




                    presenter.ok();
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for the inflated layout and
        // attaches it to root only when attachToRoot is true.
        return DataBindingUtil.<DialogNameBinding>inflate(inflater, R.layout.dialog_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then hands the view to bind for its tag check.
        return bind(inflater.inflate(R.layout.dialog_name, null, false), bindingComponent);
    }
    @NonNull
    public static DialogNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, or that has no tag, makes bind throw a
        // RuntimeException that includes the tag found.
        if (!"layout/dialog_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNameBinding(bindingComponent, view);
    }
}
