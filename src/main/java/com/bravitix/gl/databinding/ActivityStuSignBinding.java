/*
 * Binds the activity_stu_sign layout to a StuSignUpActivity.ViewPresenter. The constructor maps
 * the inflated view tree into typed fields, then marks the binding dirty and requests a rebind.
 * executeBindings then attaches two click listeners to the two bound image views. Each listener
 * carries a source id, 1 or 2, which _internalCallbackOnClick turns into presenter.finish() or
 * presenter.search(). The presenter is read when the tap happens, not when views are bound, so
 * setPresenter may run before or after binding, and a tap with no presenter does nothing.
 * mDirtyFlags is the state shared between the setters and executeBindings, and it is read and
 * written under synchronized(this).
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;

/**
 * Implements the callback Listener so that both OnClickListener instances made in the constructor
 * report taps back to _internalCallbackOnClick, each with its own source id.
 */
public class ActivityStuSignBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.rl_bar, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_class_select, 8);
        sViewsWithIds.put(R.id.tv_type_select, 9);
        sViewsWithIds.put(R.id.ll_top, 10);
        sViewsWithIds.put(R.id.lv_class, 11);
        sViewsWithIds.put(R.id.lv_type, 12);
        sViewsWithIds.put(R.id.vs_list, 13);
        sViewsWithIds.put(R.id.rv_sign, 14);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    public final com.donkingliang.labels.LabelsView lvClass;
    @NonNull
    public final com.donkingliang.labels.LabelsView lvType;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final RecyclerView rvSign;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvClassSelect;
    @NonNull
    public final android.widget.TextView tvTypeSelect;
    @NonNull
    public final android.widget.ViewSwitcher vsList;
    // variables
    @Nullable
    private com.bravitix.gl.ui.home.stu.StuSignUpActivity.ViewPresenter mPresenter;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public ActivityStuSignBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 is the slot count: the highest index used, 14, plus one. A cast below throws if the
        // layout puts a different view type in a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[5];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[6];
        this.llTop = (android.widget.LinearLayout) bindings[10];
        this.lvClass = (com.donkingliang.labels.LabelsView) bindings[11];
        this.lvType = (com.donkingliang.labels.LabelsView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The bound views carried a binding tag so that mapBindings could locate them; the tag is
        // cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[4];
        this.rvSign = (RecyclerView) bindings[14];
        this.statusBarView = (android.view.View) bindings[3];
        this.toolbar = (Toolbar) bindings[7];
        this.tvClassSelect = (android.widget.TextView) bindings[8];
        this.tvTypeSelect = (android.widget.TextView) bindings[9];
        this.vsList = (android.widget.ViewSwitcher) bindings[13];
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the only flag that executeBindings acts on, and
                // it makes that pass attach the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a 0x1 left by setPresenter, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.presenter is the presenter's variable id, the same id passed to notifyPropertyChanged. Any
            // other id returns false so the caller knows nothing was set.
            if (BR.presenter == variableId) {
                setPresenter((com.bravitix.gl.ui.home.stu.StuSignUpActivity.ViewPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.home.stu.StuSignUpActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings tests only 0x2, so flag 0x1 changes no view. The presenter is read
            // when a tap arrives, so storing it is enough for taps to reach the new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.home.stu.StuSignUpActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable slots, so no field change can arrive here and
        // none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a setter that runs during
            // this pass sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.bravitix.gl.ui.home.stu.StuSignUpActivity.ViewPresenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a pass after invalidateAll. setPresenter alone never reaches this line,
            // so the listeners are attached once and are not re-set when the presenter changes.
            this.mboundView1.setOnClickListener(mCallback27);
            this.mboundView2.setOnClickListener(mCallback28);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.home.stu.StuSignUpActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, a tap is ignored rather than throwing a
                // NullPointerException.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.home.stu.StuSignUpActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.search();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityStuSignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStuSignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStuSignBinding)DataBindingUtil.<ActivityStuSignBinding>inflate(inflater, com.bravitix.gl.R.layout.activity_stu_sign, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStuSignBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStuSignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the new root to bind, which
        // checks its tag.
        return bind(inflater.inflate(com.bravitix.gl.R.layout.activity_stu_sign, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStuSignBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStuSignBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this tag and is rejected with a
        // RuntimeException that names the tag it does have, including null.
        if (!"layout/activity_stu_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStuSignBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
