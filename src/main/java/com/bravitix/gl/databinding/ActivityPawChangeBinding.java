/*
 * Binds the activity_paw_change layout to a PawViewModel and a PawChangeActivity.ViewPresenter.
 * The three text inputs mirror the model's oldPaw, newPaw and confirmPaw in both directions, and
 * the back and submit views call the presenter's finish and submit. Setters and model field
 * notifications set bits in mDirtyFlags and then request a rebind. executeBindings takes and
 * clears those bits under a lock and refreshes only the views whose bits are set, while typing in
 * an input runs an InverseBindingListener that writes the text back into the current model.
 * Instances come from the static inflate and bind factories, which accept only a root view
 * carrying this layout's tag.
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
import com.bravitix.gl.ui.me.PawChangeActivity;
import com.bravitix.gl.ui.me.PawViewModel;

public class ActivityPawChangeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots in the bindings array: 6 for
     * the status bar view and 7 for rl_bar, after the six bound views in slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 6);
        sViewsWithIds.put(R.id.rl_bar, 7);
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
     * Read only when a click arrives, never in executeBindings, so replacing it changes what the
     * next click calls without any view update.
     */
    @Nullable
    private PawChangeActivity.ViewPresenter mPresenter;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mOldPawAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires on text changes once executeBindings has installed it as the old input's watcher.
        // It copies the current text into the model's oldPaw; with no model set the text stays
        // only in the view until a later setModel reloads the input from the model.
        @Override
        public void onChange() {
            // Inverse of model.oldPaw.get()
            //         is model.setOldPaw((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mOldPawInput);
            // localize variables for thread safety
            // pawViewModel
            PawViewModel pawViewModel = mModel;
            // pawViewModel != null
            boolean pawViewModelJavaLangObjectNull = false;



            pawViewModelJavaLangObjectNull = (pawViewModel) != (null);
            if (pawViewModelJavaLangObjectNull) {




                pawViewModel.setOldPaw(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as the old input's listener, from the new input into newPaw.
     */
    private android.databinding.InverseBindingListener mNewPawAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.newPaw.get()
            //         is model.setNewPaw((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mNewPawInput);
            // localize variables for thread safety
            // pawViewModel
            PawViewModel pawViewModel = mModel;
            // pawViewModel != null
            boolean pawViewModelJavaLangObjectNull = false;



            pawViewModelJavaLangObjectNull = (pawViewModel) != (null);
            if (pawViewModelJavaLangObjectNull) {




                pawViewModel.setNewPaw(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back again, from the confirm input into confirmPaw.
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
     * Pending-work bits: 0x1 model replaced or all its fields changed, 0x2 presenter, 0x4 oldPaw,
     * 0x8 newPaw, 0x10 confirmPaw, 0x20 full rebind. The starting -1 is overwritten by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final android.widget.ImageView mBackButton;
    @NonNull
    private final com.bravitix.gl.ui.ContainsEmojiEditText mOldPawInput;
    @NonNull
    private final com.bravitix.gl.ui.ContainsEmojiEditText mNewPawInput;
    @NonNull
    private final com.bravitix.gl.ui.ContainsEmojiEditText mConfirmPawInput;
    @NonNull
    private final android.widget.TextView mSubmitButton;

    @SuppressWarnings("unchecked")
    public ActivityPawChangeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, which setModel uses as local field id 0 for the model.
        super(bindingComponent, root, 1);
        // Slots 0 to 5 are the tagged views read below and 6 to 7 come from sViewsWithIds, so a
        // size of 8 covers every index used.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.mBackButton = (android.widget.ImageView)bindings[1];
        this.mBackButton.setTag(null);
        this.mOldPawInput = (com.bravitix.gl.ui.ContainsEmojiEditText)bindings[2];
        this.mOldPawInput.setTag(null);
        this.mNewPawInput = (com.bravitix.gl.ui.ContainsEmojiEditText)bindings[3];
        this.mNewPawInput.setTag(null);
        this.mConfirmPawInput = (com.bravitix.gl.ui.ContainsEmojiEditText)bindings[4];
        this.mConfirmPawInput.setTag(null);
        this.mSubmitButton = (android.widget.TextView)bindings[5];
        this.mSubmitButton.setTag(null);
        this.rlBar = (android.widget.RelativeLayout)bindings[7];
        this.statusBarView = (android.view.View)bindings[6];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mSubmitCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The ids passed here are the sourceId values _internalCallbackOnClick switches on: 1 for
        // the back button, 2 for submit.
        mFinishCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings installs the listeners and loads all
        // three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of OR-ing is enough because every mask in executeBindings
                // includes 0x20, so it covers any bits already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, from a recorded change until executeBindings clears the
     * flags.
     */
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
        // BR.presenter is the presenter id and BR.model the model id. Any other id returns false to show it was
        // not taken.
        if (BR.presenter == variableId) {
            // The cast throws ClassCastException if the object is not a ViewPresenter; the model
            // branch behaves the same way for a non-PawViewModel.
            setPresenter((PawChangeActivity.ViewPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((PawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in none of executeBindings' masks, so the rebind requested here updates no view;
     * clicks pick up mPresenter when they happen.
     */
    public void setPresenter(@Nullable PawChangeActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public PawChangeActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }
    public void setModel(@Nullable PawViewModel Model) {
        // Moves observation from the previous model to this one in slot 0 so its property
        // notifications reach onFieldChange; passing null only drops the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in all three text masks, so every input is reloaded from the new model,
            // or set to null when the model is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public PawViewModel getModel() {
        return mModel;
    }

    /**
     * Slot 0 is the only registration, so any other local id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((PawViewModel) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = whole model, 21 = oldPaw, 20 = newPaw, 9 = confirmPaw
    private boolean onChangeModel(PawViewModel Model, int fieldId) {
        // Each recognised field sets only its own bit, so the next pass reloads only that input,
        // while BR._all sets 0x1 and reloads all three. Returning true lets the base class request
        // the rebind; an unknown field id returns false and nothing is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.oldPaw) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.newPaw) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.confirmPaw) {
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
        // Taking and clearing the bits under the lock means a change recorded while this method
        // runs sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelOldPaw = null;
        java.lang.String modelNewPaw = null;
        com.bravitix.gl.ui.me.PawChangeActivity.ViewPresenter presenter = mPresenter;
        java.lang.String modelConfirmPaw = null;
        com.bravitix.gl.ui.me.PawViewModel model = mModel;

        // 0x3d is every bit except 0x2, so a presenter-only change skips reading the model.
        if ((dirtyFlags & 0x3dL) != 0) {



                // Each read mask is full rebind plus model plus one field, here 0x29 =
                // 0x20|0x8|0x1. A newPaw notification leaves 0x8, which matches 0x29 but neither
                // 0x31 nor 0x25, so only newPaw is read.
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (model != null) {
                            // read model.newPaw
                            modelNewPaw = model.getNewPaw();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (model != null) {
                            // read model.confirmPaw
                            modelConfirmPaw = model.getConfirmPaw();
                        }
                }
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (model != null) {
                            // read model.oldPaw
                            modelOldPaw = model.getOldPaw();
                        }
                }
        }
        // Watchers and click listeners are fixed objects, so they are installed only on a full
        // rebind and not on each field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mBackButton.setOnClickListener(mFinishCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mOldPawInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mOldPawAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mNewPawInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mNewPawAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mConfirmPawInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mConfirmPawAttrChanged);
            this.mSubmitButton.setOnClickListener(mSubmitCallback);
        }
        // Uses the same masks as the reads above, so a text is written only in a pass that just
        // read it.
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mOldPawInput, modelOldPaw);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNewPawInput, modelNewPaw);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mConfirmPawInput, modelConfirmPaw);
        }
    }
    // callbacks
    private android.databinding.generated.callback.OnClickListener mFinishCallback;
    private android.databinding.generated.callback.OnClickListener mSubmitCallback;
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.bravitix.gl.ui.me.PawChangeActivity.ViewPresenter presenter = mPresenter;




                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.PawChangeActivity.ViewPresenter presenter = mPresenter;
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
    public static ActivityPawChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPawChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_paw_change, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPawChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPawChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_paw_change, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPawChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPawChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted; any other tag, including none,
        // throws.
        if (!"layout/activity_paw_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPawChangeBinding(bindingComponent, view);
    }
}
