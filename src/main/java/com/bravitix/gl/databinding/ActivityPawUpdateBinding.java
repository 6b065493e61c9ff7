/*
 * Binds the activity_paw_update layout to a PawViewModel and a PawUpdateActivity.ViewPresenter.
 * Two text inputs mirror the model's paw and confirmPaw in both directions, and the back and
 * submit views call the presenter's finish and submit. Setters and model notifications record bits
 * in mDirtyFlags and request a rebind. executeBindings then consumes those bits under a lock and
 * updates only the matching inputs, while InverseBindingListeners push typed text back into
 * whichever model is current. The static inflate and bind factories build instances, and bind
 * rejects a view whose tag does not name this layout.
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;
import com.bravitix.gl.ui.me.PawUpdateActivity;
import com.bravitix.gl.ui.me.PawViewModel;

public class ActivityPawUpdateBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The status bar view and rl_bar have ids but no expressions, so they take slots 5 and 6 after
     * the bound views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 5);
        sViewsWithIds.put(R.id.rl_bar, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.view.View statusBarView;
    // variables
    @Nullable
    private PawViewModel mModel;
    /**
     * Only read when a click is handled, so a new presenter needs no view refresh.
     */
    @Nullable
    private PawUpdateActivity.ViewPresenter mPresenter;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mPawAttrChanged = new android.databinding.InverseBindingListener() {
        // Once executeBindings installs it on the paw input, each text change is copied into the
        // model's paw; the text is dropped from the model side when no model is set.
        @Override
        public void onChange() {
            // Inverse of model.paw.get()
            //         is model.setPaw((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mPawInput);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            PawViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPaw(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The same write-back for the confirm input into confirmPaw.
     */
    private android.databinding.InverseBindingListener mConfirmPawAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.confirmPaw.get()
            //         is model.setConfirmPaw((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mConfirmPawInput);
            // localize variables for thread safety
            // pawViewModel
            PawViewModel pawViewModel = mModel;
            // pawViewModel != null
            boolean pawViewModelJavaLangObjectNull = false;



            pawViewModelJavaLangObjectNull = (pawViewModel) != (null);
            if (pawViewModelJavaLangObjectNull) {




                pawViewModel.setConfirmPaw(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits: 0x1 model replaced or all fields changed, 0x2 presenter, 0x4 paw, 0x8 confirmPaw, 0x10
     * full rebind; the initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final android.widget.ImageView mBackButton;
    @NonNull
    private final com.bravitix.gl.ui.ContainsEmojiEditText mPawInput;
    @NonNull
    private final com.bravitix.gl.ui.ContainsEmojiEditText mConfirmPawInput;
    @NonNull
    private final android.widget.TextView mSubmitButton;

    @SuppressWarnings("unchecked")
    public ActivityPawUpdateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used by setModel as local field id 0.
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 4 for the tagged views below, 5 and 6 for the views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.mBackButton = (android.widget.ImageView)bindings[1];
        this.mBackButton.setTag(null);
        this.mPawInput = (com.bravitix.gl.ui.ContainsEmojiEditText)bindings[2];
        this.mPawInput.setTag(null);
        this.mConfirmPawInput = (com.bravitix.gl.ui.ContainsEmojiEditText)bindings[3];
        this.mConfirmPawInput.setTag(null);
        this.mSubmitButton = (android.widget.TextView)bindings[4];
        this.mSubmitButton.setTag(null);
        this.rlBar = (android.widget.RelativeLayout)bindings[6];
        this.statusBarView = (android.view.View)bindings[5];
        setRootTag(root);
        // listeners
        mFinishCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick and select finish or
        // submit.
        mSubmitCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Forces a first pass that installs the listeners and loads both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so setting it alone triggers all
                // of that method's work.
                mDirtyFlags = 0x10L;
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
        // BR.presenter is the presenter id and BR.model the model id. Other ids return false.
        if (BR.presenter == variableId) {
            setPresenter((PawUpdateActivity.ViewPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((PawViewModel) variable);
        }
        else {
            // An unknown id is refused by returning false; a known id with an object of the wrong
            // type makes the cast throw.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable PawUpdateActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No executeBindings mask contains 0x2, so this only requests a pass that does no view
            // work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public PawUpdateActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }
    public void setModel(@Nullable PawViewModel Model) {
        // Registers the new model in slot 0 and drops the previous one, so only the current
        // model's notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in both text masks, so both inputs reload from the new model, or become null
            // when it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public PawViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((PawViewModel) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = whole model, 23 = paw, 9 = confirmPaw
    private boolean onChangeModel(PawViewModel Model, int fieldId) {
        // BR._all reloads both inputs through 0x1, while paw and confirmPaw each reload one input.
        // A true result lets the base class schedule the rebind, and any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.paw) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.confirmPaw) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock keeps bits set during this pass for the following
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPaw = null;
        com.bravitix.gl.ui.me.PawUpdateActivity.ViewPresenter presenter = mPresenter;
        java.lang.String modelConfirmPaw = null;
        com.bravitix.gl.ui.me.PawViewModel model = mModel;

        // 0x1d covers every bit but 0x2. A confirmPaw notification leaves 0x8, which matches 0x19
        // but not 0x15, so only confirmPaw is read and only the confirm input is set.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (((dirtyFlags & 0x15L) != 0)) {
                        if (model != null) {
                            // read model.paw
                            modelPaw = model.getPaw();
                        }
                }
                if (((dirtyFlags & 0x19L) != 0)) {
                        if (model != null) {
                            // read model.confirmPaw
                            modelConfirmPaw = model.getConfirmPaw();
                        }
                }
        }
        // The back and submit listeners and both watchers never change, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mBackButton.setOnClickListener(mFinishCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mPawInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPawAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mConfirmPawInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mConfirmPawAttrChanged);
            this.mSubmitButton.setOnClickListener(mSubmitCallback);
        }
        // Written only under the same mask that read the value, so an unread null never overwrites
        // the input.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPawInput, modelPaw);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mConfirmPawInput, modelConfirmPaw);
        }
    }
    // callbacks
    private android.databinding.generated.callback.OnClickListener mFinishCallback;
    private android.databinding.generated.callback.OnClickListener mSubmitCallback;
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter when the click occurs and skips the call when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.bravitix.gl.ui.me.PawUpdateActivity.ViewPresenter presenter = mPresenter;




                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.PawUpdateActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.submit();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityPawUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPawUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates activity_paw_update and returns its binding, attaching
        // to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_paw_update, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPawUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPawUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_paw_update, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPawUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPawUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout name, which also covers views from another
        // layout.
        if (!"layout/activity_paw_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPawUpdateBinding(bindingComponent, view);
    }
}
