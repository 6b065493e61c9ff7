/*
 * Binds the activity_unpublish layout to an UnPublishDetailActivity.ViewPresenter and a
 * HomeWorkViewModel. The view model's title, className and content flow into tvTitle, tvClasses
 * and etContent during executeBindings. Three InverseBindingListeners send edited text back
 * through the matching setters, so the text binds both ways. The view model is observed in slot 0:
 * its notifications pass through onFieldChange to onChangeViewModel, which sets dirty bits that
 * executeBindings masks so it reads and writes only the changed values. Four click listeners, with
 * source ids 1 to 4, call finish, showClasses, chooseClass and update on whatever presenter is set
 * when the tap happens.
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;

/**
 * 未发布作业详情
 */
public class ActivityUnpublishBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 8);
        sViewsWithIds.put(R.id.rl_bar, 9);
        sViewsWithIds.put(R.id.rl_class, 10);
        sViewsWithIds.put(R.id.lv_classes, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
    }
    // views
    @NonNull
    public final android.widget.Button btnSure;
    @NonNull
    public final com.bravitix.gl.ui.ContainsEmojiEditText etContent;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final com.donkingliang.labels.LabelsView lvClasses;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.widget.RelativeLayout rlClass;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final android.widget.TextView tvClasses;
    @NonNull
    public final com.bravitix.gl.ui.ContainsEmojiEditText tvTitle;
    // variables
    @Nullable
    private com.bravitix.gl.ui.homework.UnPublishDetailActivity.ViewPresenter mPresenter;
    @Nullable
    private com.bravitix.gl.ui.homework.HomeWorkViewModel mViewModel;
    /**
     * Bits follow the flag mapping at the end of the class. All bits start set, and the
     * constructor's invalidateAll narrows them to 0x20.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            // etContent.getText().toString()
            java.lang.String etContentGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityUnpublishBinding.this.etContent);
            // viewModel
            com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;

            // With no view model, the edited text is kept only in the view and is not stored
            // anywhere else.
            if (viewModel != null) {
                viewModel.setContent(etContentGetTextToString);
            }
        }
    };
    /**
     * tvClasses is a plain TextView, so this listener fires on changes made in code, including
     * setText in executeBindings. A class name pushed in from the model is then passed straight
     * back through setClassName.
     */
    private android.databinding.InverseBindingListener tvClassesandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.className
            //         is viewModel.setClassName((java.lang.String) callbackArg_0)
            // tvClasses.getText().toString()
            java.lang.String tvClassesGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityUnpublishBinding.this.tvClasses);
            // viewModel
            com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModel.setClassName(tvClassesGetTextToString);
            }
        }
    };
    private android.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.setTitle((java.lang.String) callbackArg_0)
            // tvTitle.getText().toString()
            java.lang.String tvTitleGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityUnpublishBinding.this.tvTitle);
            // viewModel
            com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModel.setTitle(tvTitleGetTextToString);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityUnpublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, slot 0, which setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // 13 slots, indices 0 to 12. etContent at 7 and tvTitle at 5 are cast to
        // ContainsEmojiEditText, so the layout must use that type in those places.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.Button) bindings[4];
        this.btnSure.setTag(null);
        this.etContent = (com.bravitix.gl.ui.ContainsEmojiEditText) bindings[7];
        this.etContent.setTag(null);
        this.llBottom = (android.widget.LinearLayout) bindings[12];
        this.lvClasses = (com.donkingliang.labels.LabelsView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[9];
        this.rlClass = (android.widget.RelativeLayout) bindings[10];
        this.statusBarView = (android.view.View) bindings[8];
        this.tvClasses = (android.widget.TextView) bindings[3];
        this.tvClasses.setTag(null);
        this.tvTitle = (com.bravitix.gl.ui.ContainsEmojiEditText) bindings[5];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask that executeBindings tests (0x3d, 0x29, 0x25, 0x31
                // and 0x20 itself). A full pass therefore reads all three view model values and
                // attaches every listener and watcher.
                mDirtyFlags = 0x20L;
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
            // BR.presenter is the presenter and BR.viewModel the view model, the same ids each setter passes to
            // notifyPropertyChanged. Any other id returns false.
            if (BR.presenter == variableId) {
                setPresenter((com.bravitix.gl.ui.homework.UnPublishDetailActivity.ViewPresenter) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.bravitix.gl.ui.homework.HomeWorkViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.homework.UnPublishDetailActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so the rebind this requests updates no
            // view. Taps read mPresenter when they happen instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.homework.UnPublishDetailActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }
    public void setViewModel(@Nullable com.bravitix.gl.ui.homework.HomeWorkViewModel ViewModel) {
        // Moves the observation in slot 0 from the old view model to this one before it is stored.
        // The new model's later notifications then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of the 0x29, 0x25 and 0x31 masks, so a new view model, or null,
            // refreshes all three text views.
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
                // Slot 0 is the only registered slot, and only setViewModel registers it, so the
                // cast matches what was registered.
                return onChangeViewModel((com.bravitix.gl.ui.homework.HomeWorkViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * This maps view model notifications to dirty bits: BR._all (the whole model) sets 0x1,
     * BR.className 0x4, BR.title 0x8 and BR.content 0x10. Other ids return false and cause no
     * rebind.
     */
    private boolean onChangeViewModel(com.bravitix.gl.ui.homework.HomeWorkViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.className) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step lets notifications that arrive while views
            // are being set mark bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        // localize variables for thread safety
        // viewModel
        com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;
        // presenter
        com.bravitix.gl.ui.homework.UnPublishDetailActivity.ViewPresenter presenter = mPresenter;
        // viewModel.className
        java.lang.String viewModelClassName = null;
        // viewModel.content
        java.lang.String viewModelContent = null;

        // Worked example: after a BR.title notification only 0x8 is set. 0x8 & 0x3d is nonzero and
        // 0x29 matches, so getTitle is read. 0x25 and 0x31 miss, so className and content stay
        // null and their views are left alone. A pass with only the presenter bit, 0x2, skips all
        // reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                    // When viewModel is null the values stay null, and the setText calls below
                    // then give the views null text, clearing them.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.className
                        viewModelClassName = viewModel.getClassName();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Only on a full invalidate: the click listeners and the three text watchers are
            // attached once and kept across later passes.
            this.btnSure.setOnClickListener(mCallback5);
            // Only the textAttrChanged argument is given, so this watcher does nothing but report
            // each text change to etContentandroidTextAttrChanged, which writes it to the view
            // model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback6);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvClasses, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvClassesandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        // Each setText is gated on the same mask as its read above, its own bit plus 0x1 and 0x20,
        // so a view is never given a value that was not read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelContent);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvClasses, viewModelClassName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText skips a view whose text already equals the value, so
            // text just written back by a watcher is not set again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 4 match the source ids given in the constructor. Any other id matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.homework.UnPublishDetailActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The presenter is read at tap time, so a tap before setPresenter, or after it is
                // set to null, is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.homework.UnPublishDetailActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showClasses();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.homework.UnPublishDetailActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.chooseClass();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.homework.UnPublishDetailActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.update();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityUnpublishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnpublishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUnpublishBinding)DataBindingUtil.<ActivityUnpublishBinding>inflate(inflater, com.bravitix.gl.R.layout.activity_unpublish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUnpublishBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnpublishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind, which checks its tag.
        return bind(inflater.inflate(com.bravitix.gl.R.layout.activity_unpublish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUnpublishBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnpublishBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout lacks this tag and is rejected with a RuntimeException that
        // names the tag it does have, including null.
        if (!"layout/activity_unpublish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnpublishBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel.className
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): null
    flag mapping end*/
}
