/*
 * Connects activity_published to a view model and a presenter. The view model's four strings fill
 * the class, title, content and confirm-count text views. Taps on the back text and on the confirm
 * row are forwarded to the presenter. The view model is registered as observed object 0, so its
 * property changes reach onFieldChange, which turns each field id into one dirty bit, and setters
 * and invalidateAll set bits as well. executeBindings takes and clears the bits, calls only the
 * getters whose field bit, view-model bit or full-rebind bit is set, and writes only those text
 * views. The click callbacks read the presenter at tap time, so a new presenter needs no view
 * update.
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
 * Binds activity_published to a HomeWorkViewModel (read only: className, title, content,
 * confirmNumb) and a PublishedDetailActivity.ViewPresenter (back, confirmed students row). Dirty bits:
 * 0x1 view model replaced or all of it changed, 0x2 presenter, 0x4 className, 0x8 title, 0x10
 * content, 0x20 confirmNumb, 0x40 full rebind.
 */
public class ActivityPublishedBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no binding expression, found by id into slots 7 to 8 after the
        // tagged views. Their tags are left as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        // status_bar_view and rl_bar get fields but carry no bound values.
        sViewsWithIds.put(R.id.status_bar_view, 7);
        sViewsWithIds.put(R.id.rl_bar, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llConfirm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.TextView tvClasses;
    @NonNull
    public final android.widget.TextView tvConfirmNumb;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.bravitix.gl.ui.homework.PublishedDetailActivity.ViewPresenter mPresenter;
    @Nullable
    private com.bravitix.gl.ui.homework.HomeWorkViewModel mViewModel;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel.className
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel.confirmNumb
        flag 6 (0x40L): null
    flag mapping end*/

    public ActivityPublishedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object, slot 0: the viewModel set through setViewModel.
        super(bindingComponent, root, 1);
        // 9 slots: the tagged views first, then the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slots 0 to 6 hold the tagged views: the root, the back text, class, title, content, the
        // confirm row and the confirm count. Slots 7 and 8 hold the views found by id.
        this.llConfirm = (android.widget.LinearLayout) bindings[5];
        this.llConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[8];
        this.statusBarView = (android.view.View) bindings[7];
        this.tvClasses = (android.widget.TextView) bindings[2];
        this.tvClasses.setTag(null);
        this.tvConfirmNumb = (android.widget.TextView) bindings[6];
        this.tvConfirmNumb.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Id 2 routes to confirmStu in _internalCallbackOnClick, and mCallback1 (id 1) routes to
        // finish.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full rebind because every mask tested in
                // executeBindings includes it; for example, 0x45 = 0x40 | 0x4 | 0x1.
                mDirtyFlags = 0x40L;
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
        // The ids are checked one after another, and only a matching id triggers a setter and its
        // rebind.
        if (BR.presenter == variableId) {
            setPresenter((com.bravitix.gl.ui.homework.PublishedDetailActivity.ViewPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bravitix.gl.ui.homework.HomeWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.homework.PublishedDetailActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings (0x7d leaves it out), so a presenter
            // change writes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.homework.PublishedDetailActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }
    public void setViewModel(@Nullable com.bravitix.gl.ui.homework.HomeWorkViewModel ViewModel) {
        // Moves observer slot 0 from the old view model to the new one, so a replaced model's
        // notifications no longer dirty this binding; null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of all four text masks, so a new view model makes all four getters run
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.homework.HomeWorkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, so any other id returns false and requests
                // no rebind.
                return onChangeViewModel((com.bravitix.gl.ui.homework.HomeWorkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.bravitix.gl.ui.homework.HomeWorkViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed, so this sets the view-model bit, which refreshes
        // all four fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.className) {
            // className
            synchronized(this) {
                    // For example, a className change alone sets 0x4, which matches only the 0x45
                    // mask, so only tvClasses is read and written.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            // content
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.confirmNumb) {
            // confirmNumb
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for other field ids means those changes do not schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the bits and clearing them in one locked step stops a concurrent change from
            // being lost between the read and the reset.
            mDirtyFlags = 0;
        }
        // These stay null when the view model is null, so a null view model passes null text to
        // all four views.
        java.lang.String viewModelClassName = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelConfirmNumb = null;
        com.bravitix.gl.ui.homework.PublishedDetailActivity.ViewPresenter presenter = mPresenter;
        com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;

        // 0x7d is the union of the four field masks. Example: a title change sets 0x8, which
        // matches 0x7d and 0x49 but not 0x45, 0x51 or 0x61, so only getTitle runs and only tvTitle
        // is updated.
        if ((dirtyFlags & 0x7dL) != 0) {


                // 0x45 is the full rebind (0x40), className (0x4) and a new or wholly changed view
                // model (0x1); 0x49, 0x51 and 0x61 follow the same pattern for title, content and
                // confirmNumb.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.className
                            viewModelClassName = viewModel.getClassName();
                        }
                }


                if ((dirtyFlags & 0x49L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }


                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getContent();
                        }
                }


                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.confirmNumb
                            viewModelConfirmNumb = viewModel.getConfirmNumb();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.llConfirm.setOnClickListener(mCallback2);
            // The listeners are final fields, so they are attached once, on a full rebind, and no
            // later change needs to set them again.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Each write uses the same mask as its read, so a view is written only when its value was
        // fetched in this pass.
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvClasses, viewModelClassName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirmNumb, viewModelConfirmNumb);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContent);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the back text and id 2 is the confirm row; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.homework.PublishedDetailActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A null presenter means the back tap is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.homework.PublishedDetailActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A null presenter means the confirm tap is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.confirmStu();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityPublishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes null through as the component when no default was set.
        return DataBindingUtil.<ActivityPublishedBinding>inflate(inflater, R.layout.activity_published, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_published, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_published carries this tag, so binding any other view throws
        // here before any field is assigned.
        if (!"layout/activity_published_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishedBinding(bindingComponent, view);
    }
}
