/*
 * Connects the activity_update_sign layout to its presenter through two click callbacks, one that
 * calls finish and one that calls chooseAll. The constructor fills the view fields from six mapped
 * slots, creates both callbacks with their source ids and invalidates, so the first
 * executeBindings attaches both. setPresenter just stores the presenter and marks bit 0x1. The
 * callbacks look up mPresenter at click time, so a later presenter is used without rebinding. The
 * static inflate and bind overloads all reach the constructor, and bind checks the root tag first.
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
 * Binds activity_update_sign to an UpdateSignActivity.ViewPresenter: back (1) and select all (2).
 * The list and the sign button, hidden until select all, are found by id. Dirty bits: 0x1 presenter,
 * 0x2 full rebind.
 */
public class ActivityUpdateSignBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the array that mapBindings returns; indexes 0 to 2 are
     * taken by the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no binding expression, found by id into slots 3 to 5 after the
        // tagged views. Their tags are left as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_bar, 3);
        sViewsWithIds.put(R.id.rv_update, 4);
        sViewsWithIds.put(R.id.tv_sign, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvUpdate;
    @NonNull
    public final android.widget.TextView tvSign;
    // variables
    @Nullable
    private com.bravitix.gl.ui.home.stu.UpdateSignActivity.ViewPresenter mPresenter;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityUpdateSignBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered with the base class, so nothing but setPresenter
        // and invalidateAll ever marks this binding dirty.
        super(bindingComponent, root, 0);
        // 6 slots: the tagged views first, then the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Both clickable text views have their binding tags cleared once they are mapped, like the
        // root.
        this.mboundView2.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[3];
        this.rvUpdate = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvSign = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 choose the switch case in _internalCallbackOnClick, so each view's listener
        // reaches a different presenter method.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks exist: it sets the 0x2 bit that makes the first
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, since a full rebind covers the presenter too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has taken and cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than presenter; a value that is not an
        // UpdateSignActivity.ViewPresenter throws ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.bravitix.gl.ui.home.stu.UpdateSignActivity.ViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.home.stu.UpdateSignActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings acts only on 0x2, so this bit makes hasPendingBindings true and
            // schedules a pass that changes no views; the attached listeners already reach the new
            // presenter.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that presenter changed,
        // before the rebind is requested.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.home.stu.UpdateSignActivity.ViewPresenter getPresenter() {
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
            // Taking and clearing the flags under the lock lets bits set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitix.gl.ui.home.stu.UpdateSignActivity.ViewPresenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // Listeners are set only on a full rebind; swapping presenters never reattaches them.
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mCallback1 on the first bound view, id 2 from mCallback2 on the second;
        // an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.home.stu.UpdateSignActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.home.stu.UpdateSignActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // A click before any presenter is set, or after it is set to null, is ignored
                // rather than throwing.
                if (presenterJavaLangObjectNull) {




                    // Runs on the same thread that delivered the click, with the presenter read at
                    // that moment.
                    presenter.chooseAll();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityUpdateSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a root and attachToRoot false, the root only supplies layout params and the view
        // stays unattached.
        return DataBindingUtil.<ActivityUpdateSignBinding>inflate(inflater, R.layout.activity_update_sign, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdateSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the tag in bind.
        return bind(inflater.inflate(R.layout.activity_update_sign, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdateSignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateSignBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, fails the check and throws a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_update_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateSignBinding(bindingComponent, view);
    }
}
