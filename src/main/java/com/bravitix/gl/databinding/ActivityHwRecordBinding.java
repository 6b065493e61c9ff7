/*
 * Connects the activity_hw_record layout to a HomeWorkRecordActivity.ViewPresenter. Its only bound
 * behavior is a click on the image mboundView1. One numbered callback routes that click to the
 * presenter's finish method. The tab layout, pager, bar and status view are exposed only as plain
 * fields. As in ActivityHwManagerBinding, changes set bits in mDirtyFlags and executeBindings acts
 * on them in the next pass.
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;

public class ActivityHwRecordBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 hold the views that have an id but no binding; the bound views fill slots 0 and
     * 1, which gives the 6-slot array below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.rl_bar, 3);
        sViewsWithIds.put(R.id.tablayout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final android.support.design.widget.TabLayout tablayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private com.bravitix.gl.ui.homework.HomeWorkRecordActivity.ViewPresenter mPresenter;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback24;
    /**
     * 0x1 means presenter changed and 0x2 means full rebind; -1 marks everything pending until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1;

    public ActivityHwRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields: nothing here is watched for property changes, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[3];
        this.statusBarView = (View) bindings[2];
        this.tablayout = (android.support.design.widget.TabLayout) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 1);
        // Called after the callback field is set, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what gets the click
                // listener attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // BR.presenter selects the presenter, as in the manager binding. Other ids return false.
        if (BR.presenter == variableId) {
            setPresenter((com.bravitix.gl.ui.homework.HomeWorkRecordActivity.ViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.homework.HomeWorkRecordActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 causes no view work; the click handler reads mPresenter when it fires, so a
            // new presenter applies at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.homework.HomeWorkRecordActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so any notice is answered with no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives during this pass set fresh bits
            // for the next one.
            mDirtyFlags = 0;
        }
        com.bravitix.gl.ui.homework.HomeWorkRecordActivity.ViewPresenter presenter = mPresenter;
        // Only a full rebind attaches the listener; a presenter change leaves it in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bravitix.gl.ui.homework.HomeWorkRecordActivity.ViewPresenter presenter = mPresenter;
        // There is one callback, so sourceId is not checked; with a null presenter the click does
        // nothing.
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.finish();
        }
    }

    @NonNull
    public static ActivityHwRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHwRecordBinding>inflate(inflater, R.layout.activity_hw_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHwRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root, so the view is left unattached.
        return bind(inflater.inflate(R.layout.activity_hw_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHwRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout; any other view throws before a binding
        // is built.
        if (!"layout/activity_hw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHwRecordBinding(bindingComponent, view);
    }
}
