/*
 * Binds the monitor screen layout to a MonitorActivity.ViewPresenter, with a single click binding
 * on the image in slot 1 that calls the presenter's finish. Construction maps six slots, creates
 * the one listener and calls invalidateAll, and the first executeBindings then attaches it. The
 * status bar view, bar, ViewSwitcher and RecyclerView are only exposed as fields, and nothing here
 * binds data to them. mDirtyFlags, guarded by synchronized(this), carries the pending work between
 * the setters and the binding pass.
 */
package com.bravitix.gl.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;

public class ActivityMonitorBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-only views fill slots 2 to 5, while slot 0 is the root and slot 1 is the clickable
        // image.
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.rl_bar, 3);
        sViewsWithIds.put(R.id.vs_monitor, 4);
        sViewsWithIds.put(R.id.rv_monitor, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMonitor;
    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.ViewSwitcher vsMonitor;
    // variables
    @Nullable
    private com.bravitix.gl.ui.monitor.MonitorActivity.ViewPresenter mPresenter;
    // values
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;
    public ActivityMonitorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count, one past the highest index 5 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[3];
        this.rvMonitor = (android.support.v7.widget.RecyclerView) bindings[5];
        this.statusBarView = (android.view.View) bindings[2];
        this.vsMonitor = (android.widget.ViewSwitcher) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with the full-invalidate bit. executeBindings never
                // consults the 0x1 presenter bit, so losing it changes nothing.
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
        if (BR.presenter == variableId) {
            setPresenter((com.bravitix.gl.ui.monitor.MonitorActivity.ViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This fires a change notification for BR.presenter and schedules a rebind, even when the presenter
     * is unchanged or null.
     */
    public void setPresenter(@Nullable com.bravitix.gl.ui.monitor.MonitorActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing keeps a pending 0x2, so the first listener attachment is not lost when the
            // presenter is set before that pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.monitor.MonitorActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a concurrent setter's bit is either
            // seen now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitix.gl.ui.monitor.MonitorActivity.ViewPresenter presenter = mPresenter;
        // Only the full-invalidate bit rewires the image. Presenter changes need no view update,
        // because the click handler reads mPresenter when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.bravitix.gl.ui.monitor.MonitorActivity.ViewPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Any click routed here calls finish whatever its sourceId, and a null presenter makes the
        // tap a no-op.
        presenterJavaLangObjectNull = (presenter != null ? true : false) ;
        // presenter != null
        if (presenterJavaLangObjectNull) {



            presenter.finish();
        }
    }
    @NonNull
    public static ActivityMonitorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMonitorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMonitorBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_monitor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMonitorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMonitorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_monitor, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMonitorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMonitorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, including a null tag, throws instead of binding
        // the wrong views.
        if (!"layout/activity_monitor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMonitorBinding(bindingComponent, view);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 is passed to super), so there is nothing to
        // handle and false is returned.
        return false;
    }

}
