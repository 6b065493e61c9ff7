/*
 * Connects the cameras layout to a presenter, with one click listener on the back text. The
 * constructor fills fields from six slots and schedules a full pass that attaches that listener;
 * clicks reach _internalCallbackOnClick and call finish on the presenter current at that moment.
 * The binding never touches the switcher or the row container; they are only exposed as references
 * for other code to change. The presenter bit 0x1 changes no view.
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
 * Binds activity_cameras to a CamerasActivity.ViewPresenter. Back (slot 1) calls finish(). The
 * switcher shows the camera rows (child 0, llContainer) or the empty text (child 1). Dirty bits: 0x1
 * presenter, 0x2 full rebind.
 */
public class ActivityCamerasBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no binding expression, found by id into slots 2 to 5 after the
        // tagged views. Their tags are left as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are the tagged root and back text, so the four views found by id take 2 to
        // 5 and mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.rl_bar, 3);
        sViewsWithIds.put(R.id.vs_monitor, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.ViewSwitcher vsMonitor;
    // variables
    @Nullable
    private com.bravitix.gl.ui.monitor.CamerasActivity.ViewPresenter mPresenter;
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

    public ActivityCamerasBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed objects, hence onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 6 slots: the tagged views first, then the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llContainer = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tag was only there for mapBindings to find the view; clearing it frees the tag.
        this.mboundView1.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[3];
        this.statusBarView = (android.view.View) bindings[2];
        // Found by id, so its tag is untouched; nothing in this binding switches its child.
        this.vsMonitor = (android.widget.ViewSwitcher) bindings[4];
        // Stores this binding on the root so the view can lead back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-bits value with 0x2 and schedules a full pass, so the back
        // listener is attached even with no presenter set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, even 0x1 alone, which no view depends on.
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
            setPresenter((com.bravitix.gl.ui.monitor.CamerasActivity.ViewPresenter) variable);
        }
        else {
            // Unknown ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.monitor.CamerasActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of the binding, then schedules a pass that only clears 0x1.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.monitor.CamerasActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: a presenter set before the first pass gives 0x3, which attaches the listener; a
        // later setPresenter gives 0x1, and that pass does nothing visible, since the listener
        // reads mPresenter at click time.
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a change during the pass sets a new
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitix.gl.ui.monitor.CamerasActivity.ViewPresenter presenter = mPresenter;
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
        // Only id 1 exists in this binding; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.monitor.CamerasActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // Checks the local copy, so the call uses the same presenter that was checked;
                // without one the click is dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.finish();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityCamerasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; DataBindingUtil inflates and then binds through the mapper.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamerasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCamerasBinding>inflate(inflater, R.layout.activity_cameras, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCamerasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamerasBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached; the tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_cameras, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCamerasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamerasBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries the tag; other views throw, with their tag in the
        // message.
        if (!"layout/activity_cameras_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCamerasBinding(bindingComponent, view);
    }
}
