/*
 * Connects the activity_hw_manager layout to a HomeWorkManagerActivity.ViewPresenter and a
 * HomeWorkViewModel. Setters and property notices from the view model only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. Seven clickable views reach presenter methods through numbered
 * OnClickListener callbacks. Four text views push their text back into the view model through
 * InverseBindingListener fields, so content, className, dateTime and title are bound both ways.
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

/**
 * Implements OnClickListener.Listener so that each callback in mCallback52 to mCallback58 reports
 * back here with its own source id.
 */
public class ActivityHwManagerBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the base class is given no included binding layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its slot in
     * the bindings array. These are slots 12 to 18, which follow the bound views in slots 0 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 12);
        sViewsWithIds.put(R.id.rl_bar, 13);
        sViewsWithIds.put(R.id.tv_test, 14);
        sViewsWithIds.put(R.id.tv_classname, 15);
        sViewsWithIds.put(R.id.rl_class, 16);
        sViewsWithIds.put(R.id.lv_classes, 17);
        sViewsWithIds.put(R.id.ll_bottom, 18);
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
    /**
     * Bound views without an id get private mboundViewN fields, where N is the view's slot in the
     * bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.widget.RelativeLayout rlClass;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final android.widget.TextView tvClasses;
    @NonNull
    public final android.widget.TextView tvClassname;
    @NonNull
    public final android.widget.TextView tvTest;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final com.bravitix.gl.ui.ContainsEmojiEditText tvTitle;
    // variables
    @Nullable
    private com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter mPresenter;
    /**
     * Observed as local field 0 (see setViewModel), unlike the presenter, which is only read when
     * a click fires.
     */
    @Nullable
    private com.bravitix.gl.ui.homework.HomeWorkViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback53;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback58;
    /**
     * Pending work, guarded by synchronized(this): 0x1 view model replaced or all of it changed,
     * 0x2 presenter, 0x4 className, 0x8 title, 0x10 dateTime, 0x20 content, 0x40 full rebind with
     * listener setup. It starts at -1 so every bit reads as pending until invalidateAll narrows it
     * to 0x40.
     */
    private long mDirtyFlags = -1;

    public ActivityHwManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields; only the view model, id 0, is tracked.
        super(bindingComponent, root, 1);
        // Walks the view tree into a 19-slot array: views tagged for binding land in slots 0 to
        // 11, and the ids in sViewsWithIds fill 12 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.Button) bindings[5];
        // The tag on each bound view served only to find it in mapBindings, so it is cleared once
        // the field holds the view.
        this.btnSure.setTag(null);
        this.etContent = (com.bravitix.gl.ui.ContainsEmojiEditText) bindings[11];
        this.etContent.setTag(null);
        this.llBottom = (android.widget.LinearLayout) bindings[18];
        this.lvClasses = (com.donkingliang.labels.LabelsView) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[13];
        this.rlClass = (android.widget.RelativeLayout) bindings[16];
        this.statusBarView = (View) bindings[12];
        this.tvClasses = (android.widget.TextView) bindings[4];
        this.tvClasses.setTag(null);
        this.tvClassname = (android.widget.TextView) bindings[15];
        this.tvTest = (android.widget.TextView) bindings[14];
        this.tvTime = (android.widget.TextView) bindings[8];
        this.tvTime.setTag(null);
        this.tvTitle = (com.bravitix.gl.ui.ContainsEmojiEditText) bindings[6];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so that a later lookup from the root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 4);
        mCallback56 = new OnClickListener(this, 5);
        // The second argument is the source id that picks the branch in _internalCallbackOnClick;
        // field numbers differ from ids, e.g. mCallback55 carries id 4.
        mCallback52 = new OnClickListener(this, 1);
        mCallback54 = new OnClickListener(this, 3);
        mCallback53 = new OnClickListener(this, 2);
        mCallback57 = new OnClickListener(this, 6);
        mCallback58 = new OnClickListener(this, 7);
        // Runs after every view and callback field is assigned, so the first pass finds them set;
        // the InverseBindingListener fields are instance initializers, which run before the
        // constructor body, so they exist too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask in executeBindings, so on
                // its own it forces all four text updates and the listener setup.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including 0x2 for a presenter change that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.presenter selects the presenter and BR.viewModel the view model. Any other id returns false, and a value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.bravitix.gl.ui.homework.HomeWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        // Bit 0x2 is tested by no mask in executeBindings, so this rebind changes no view; the new
        // presenter still takes effect because each click reads mPresenter when it fires. No
        // observer is registered on the presenter.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }
    public void setViewModel(@Nullable com.bravitix.gl.ui.homework.HomeWorkViewModel ViewModel) {
        // Moves the property observer for local field 0 to the new model and drops it from the
        // previous one; passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all four text masks, so a new model refreshes content, className,
            // dateTime and title together; with a null model all four views get null text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.homework.HomeWorkViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Receives property notices from observed objects; localFieldId 0 is the view model registered
     * in setViewModel. Returning true tells the base class to schedule a rebind, and false means
     * the notice is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.bravitix.gl.ui.homework.HomeWorkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.bravitix.gl.ui.homework.HomeWorkViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it reuses bit 0x1 to refresh all four
        // texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.className) {
            // className
            synchronized(this) {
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
        else if (fieldId == BR.dateTime) {
            // dateTime
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            // content
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // A notice for any other property sets no bit and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContent = null;
        com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter presenter = mPresenter;
        // Copying the model into a local keeps one model for the whole pass even if setViewModel
        // runs meanwhile.
        com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;
        java.lang.String viewModelClassName = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDateTime = null;

        // 0x7d is every bit but 0x2, so a presenter-only change skips all model reads. Example: a
        // title notice sets 0x8; 0x8 & 0x7d and 0x8 & 0x49 are nonzero but 0x8 & 0x45, 0x61 and
        // 0x51 are zero, so only getTitle is called and, below, only tvTitle is set.
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x49 = 0x1 | 0x8 | 0x40: a new model, a title notice or a full rebind.
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // 0x45 = 0x1 | 0x4 | 0x40: a new model, a className notice or a full rebind.
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.className
                    viewModelClassName = viewModel.getClassName();
                }
            }
            // 0x61 = 0x1 | 0x20 | 0x40: a new model, a content notice or a full rebind.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
            }
            // 0x51 = 0x1 | 0x10 | 0x40: a new model, a dateTime notice or a full rebind.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateTime
                    viewModelDateTime = viewModel.getDateTime();
                }
            }
        }
        // Runs only on a full rebind, on the first pass and after any later invalidateAll. It
        // wires the seven click callbacks and installs the text watchers that feed text back into
        // the view model.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSure.setOnClickListener(mCallback55);
            // Only the after-change slot gets a listener, so the inverse listener runs once per
            // finished text change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback52);
            this.mboundView10.setOnClickListener(mCallback58);
            this.mboundView2.setOnClickListener(mCallback53);
            this.mboundView3.setOnClickListener(mCallback54);
            this.mboundView7.setOnClickListener(mCallback56);
            this.mboundView9.setOnClickListener(mCallback57);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvClasses, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvClassesandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTime, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTimeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // When the text is unchanged, TextViewBindingAdapter.setText leaves the view alone,
            // which ends a two-way round trip instead of editing etContent again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelContent);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvClasses, viewModelClassName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelDateTime);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 mboundView1
        // calls finish, 2 mboundView2 recording, 3 mboundView3 showClasses, 4 btnSure chooseClass,
        // 5 mboundView7 chooseTime, 6 mboundView9 save, 7 mboundView10 publish.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the click does nothing rather than throw; every branch
                // below follows the same rule.
                if (presenterJavaLangObjectNull) {

                    presenter.finish();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.showClasses();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.recording();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.chooseClass();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.chooseTime();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.save();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.bravitix.gl.ui.homework.HomeWorkManagerActivity.ViewPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.publish();
                }
                break;
            }
        }
    }
    /**
     * Runs from the text watcher installed in executeBindings after the text of etContent changes,
     * and copies the text into the model's content. If that setter sends a content notice, bit
     * 0x20 brings the same text back through setText, which finds nothing to change.
     */
    private android.databinding.InverseBindingListener etContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model attached, the edit stays only in the view.
            if (viewModelJavaLangObjectNull) {

                viewModel.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for tvClasses and className; any change to the text of tvClasses, including
     * one made by code, is copied into the model.
     */
    private android.databinding.InverseBindingListener tvClassesandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.className
            //         is viewModel.setClassName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvClasses);
            // localize variables for thread safety
            com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setClassName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for tvTime and dateTime.
     */
    private android.databinding.InverseBindingListener tvTimeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dateTime
            //         is viewModel.setDateTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvTime);
            // localize variables for thread safety
            com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setDateTime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for tvTitle and title.
     */
    private android.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            com.bravitix.gl.ui.homework.HomeWorkViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Inflates through DataBindingUtil, which builds this binding for the layout; root and
     * attachToRoot keep their LayoutInflater meaning.
     */
    @NonNull
    public static ActivityHwManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same, with the given component passed on to the constructor.
     */
    @NonNull
    public static ActivityHwManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHwManagerBinding>inflate(inflater, R.layout.activity_hw_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHwManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the new root, so the view is left unattached.
     */
    @NonNull
    public static ActivityHwManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_hw_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHwManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose tag names this layout; any other view, including one with no tag,
     * throws before a binding is built.
     */
    @NonNull
    public static ActivityHwManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_hw_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHwManagerBinding(bindingComponent, view);
    }
}
