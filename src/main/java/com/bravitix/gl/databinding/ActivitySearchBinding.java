/*
 * Connects the search screen's views to one presenter variable and forwards five clicks to it. The
 * constructor maps the inflated tree into ten slots and takes the view fields from them. It then
 * creates five click listeners keyed by id and marks the binding fully dirty, so the first
 * executeBindings attaches those listeners once. A click reaches _internalCallbackOnClick, which
 * reads mPresenter at that moment, so a presenter set or replaced later is used without another
 * rebind. The static inflate and bind methods are the entry points, and each ends in the
 * constructor after bind checks the root tag.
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
 * Binds activity_search to a SearchActivity.ViewPresenter: back (1), reset (2), and the date,
 * class and round boxes (3 to 5), which open the picker and the two dialogs. The switcher shows the
 * result list (child 0) or the empty text (child 1). Dirty bits: 0x1 presenter, 0x2 full rebind.
 */
public class ActivitySearchBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no binding expression, found by id into slots 6 to 9 after the
        // tagged views. Their tags are left as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the constructor: slot 6 is read back as a
        // plain View and slot 8 as a ViewSwitcher.
        sViewsWithIds.put(R.id.status_bar_view, 6);
        sViewsWithIds.put(R.id.rl_bar, 7);
        sViewsWithIds.put(R.id.vs_search, 8);
        sViewsWithIds.put(R.id.rv_search, 9);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbClass;
    @NonNull
    public final android.widget.CheckBox cbTime;
    @NonNull
    public final android.widget.CheckBox cbType;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSearch;
    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.ViewSwitcher vsSearch;
    // variables
    @Nullable
    private com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter mPresenter;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener keeps this binding and a fixed id, and the id selects the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed objects, because the presenter is held as a plain field; as a result
        // onFieldChange is never reached.
        super(bindingComponent, root, 0);
        // 10 slots: the tagged views first, then the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slots 0 to 5 are the tagged views, and each one's layout tag is cleared once it has been
        // taken.
        this.cbClass = (android.widget.CheckBox) bindings[4];
        this.cbClass.setTag(null);
        this.cbTime = (android.widget.CheckBox) bindings[3];
        this.cbTime.setTag(null);
        this.cbType = (android.widget.CheckBox) bindings[5];
        this.cbType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Views found by id keep their tags. A cast that does not match the layout's view type
        // throws ClassCastException here, while the binding is built.
        this.rlBar = (android.widget.RelativeLayout) bindings[7];
        this.rvSearch = (android.support.v7.widget.RecyclerView) bindings[9];
        this.statusBarView = (android.view.View) bindings[6];
        this.vsSearch = (android.widget.ViewSwitcher) bindings[8];
        // Links root to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Runs after the listeners exist, because the rebind it schedules attaches them. Bit 0x2
        // is what sends that pass into the full branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, since 0x2 alone already covers every view this binding sets.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; no view is touched within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after every setPresenter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is accepted; any other id returns false and changes nothing. A value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings acts only on 0x2, so this bit leads to a pass that changes no view.
            // Clicks still use the new presenter because they read mPresenter when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so bits set by a setPresenter during the pass
            // are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.cbClass.setOnClickListener(mCallback4);
            // Listeners are attached only on a full rebind and never need replacing, since each
            // one dispatches by id rather than holding the presenter.
            this.cbTime.setOnClickListener(mCallback3);
            this.cbType.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter into a local once, so the null check and the call see the
        // same object. A click while no presenter is set is ignored, and an id outside 1 to 5
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter presenter = mPresenter;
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
                com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.reset();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.time();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.sClass();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.home.stu.SearchActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.type();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_search and returns its binding, adding the inflated
        // view to root only when attachToRoot is true.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied, then
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root of activity_search; any other view fails here with a
        // RuntimeException instead of a bad cast in the constructor.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
