/*
 * Ties the login layout to a view model and a presenter in both directions. Model notices arrive
 * through onFieldChange as dirty bits, and executeBindings reads and writes only the values whose
 * own bit, the model bit 0x1 or the full-pass bit 0x40 is set. Edits in the three fields come back
 * through text watchers, attached once on the full pass, whose inverse listeners push the text
 * into whatever model is current. Clicks reach _internalCallbackOnClick by source id and call
 * code, login or loginChange on the current presenter. Setting the presenter changes no view.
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
 * Binds activity_login to a LoginViewModel and a LoginActivity.ViewPresenter. The phone, code
 * and password fields are two-way (@={model.account}, @={model.code}, @={model.password}); the mode
 * text reads model.show. Clicks: 1 get code, 2 login, 3 change mode. Dirty bits: 0x1 model replaced
 * or all of it changed, 0x2 presenter, 0x4 account, 0x8 code, 0x10 password, 0x20 show, 0x40 full
 * rebind.
 */
public class ActivityLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no binding expression, found by id into slots 7 to 8 after the
        // tagged views. Their tags are left as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        // Tagged views fill slots 0 to 6 (root, phone, code, password, code button, login, mode
        // text), so the icon and switcher found by id take 7 and 8, for 9 slots in all.
        sViewsWithIds.put(R.id.iv_paw, 7);
        sViewsWithIds.put(R.id.vs_login, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etPaw;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivPaw;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.bravitix.gl.view.CountDownTextView tvCode;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvLoginChange;
    @NonNull
    public final android.widget.ViewSwitcher vsLogin;
    // variables
    @Nullable
    private com.bravitix.gl.ui.login.LoginActivity.ViewPresenter mPresenter;
    @Nullable
    private com.bravitix.gl.ui.login.LoginViewModel mModel;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after each edit of etPhone: reads its text and hands it to the current model's
        // setAccount. With no model set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of model.account
            //         is model.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.login.LoginViewModel model = mModel;



            // mModel was read once into a local, so a setModel running meanwhile cannot swap the
            // object between check and call.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // If the model then announces BR.account, bit 0x4 causes a pass that writes the
                // same text back; TextViewBindingAdapter.setText skips text that has not changed,
                // which stops a loop and keeps the cursor in place.
                model.setAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same route for etCode into setCode; a BR.code notice sets 0x8 and only etCode is rewritten.
     */
    private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code
            //         is model.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.login.LoginViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same route for etPaw into setPassword; a BR.password notice sets 0x10 and only etPaw is
     * rewritten.
     */
    private android.databinding.InverseBindingListener etPawandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            //         is model.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPaw);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.login.LoginViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model.account
        flag 3 (0x8L): model.code
        flag 4 (0x10L): model.password
        flag 5 (0x20L): model.show
        flag 6 (0x40L): null
    flag mapping end*/

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object, slot 0: the model set through setModel.
        super(bindingComponent, root, 1);
        // 9 slots: the tagged views first, then the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etCode = (android.widget.EditText) bindings[2];
        // Each tagged view's tag only guided mapBindings; clearing it frees the tag.
        this.etCode.setTag(null);
        this.etPaw = (android.widget.EditText) bindings[3];
        this.etPaw.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[1];
        this.etPhone.setTag(null);
        this.ivPaw = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cast to the app's CountDownTextView; the binding only sets its click listener.
        this.tvCode = (com.bravitix.gl.view.CountDownTextView) bindings[4];
        this.tvCode.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[5];
        this.tvLogin.setTag(null);
        this.tvLoginChange = (android.widget.TextView) bindings[6];
        this.tvLoginChange.setTag(null);
        // Found by id, so its tag stays; nothing here switches its child.
        this.vsLogin = (android.widget.ViewSwitcher) bindings[8];
        // Stores this binding on the root so a lookup from that view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 3 must match the cases in _internalCallbackOnClick: 1 code, 2 login, 3
        // loginChange.
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // mDirtyFlags starts with every bit set and becomes 0x40 here; 0x40 falls inside every
        // read mask below, so the first pass reads all model values and attaches every watcher and
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 alone, which changes no view.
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
            setPresenter((com.bravitix.gl.ui.login.LoginActivity.ViewPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.bravitix.gl.ui.login.LoginViewModel) variable);
        }
        else {
            // Both variables share this switch; an unknown id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.login.LoginActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 0x2 is in none of the masks in executeBindings, so the pass this schedules changes no
        // view; clicks read mPresenter when they happen.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.login.LoginActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }
    public void setModel(@Nullable com.bravitix.gl.ui.login.LoginViewModel Model) {
        // Moves the change listener from the old model to the new one before the field is
        // replaced, so notices from the old model no longer reach this binding.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every read mask, so a new model, or null, refreshes all four shown values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.login.LoginViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, the model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.bravitix.gl.ui.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.bravitix.gl.ui.login.LoginViewModel Model, int fieldId) {
        // BR._all means any property may have changed, so it takes the same bit as a new model and
        // every value is read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a pass; an unknown field id returns
            // false and schedules none.
            return true;
        }
        else if (fieldId == BR.account) {
            // account
            synchronized(this) {
                    // Example: a BR.account notice sets 0x4; 0x4 & 0x7d and 0x4 & 0x45 are nonzero
                    // while the other masks give zero, so the pass reads getAccount and rewrites
                    // etPhone alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.code) {
            // code
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            // password
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            // show
            synchronized(this) {
                    // A BR.show notice sets 0x20, which reaches only the mode text through mask
                    // 0x61.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a notice arriving during the pass sets a fresh
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: null texts, and show false, which picks the
        // by-code label.
        java.lang.String modelAccount = null;
        java.lang.String modelCode = null;
        java.lang.String modelPassword = null;
        boolean modelShow = false;
        java.lang.String modelShowText = null;
        com.bravitix.gl.ui.login.LoginActivity.ViewPresenter presenter = mPresenter;
        com.bravitix.gl.ui.login.LoginViewModel model = mModel;

        // 0x7d is every bit except the presenter's 0x2, so a presenter-only pass skips all model
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {


                // Each mask joins one property bit with 0x1 (model) and 0x40 (full pass): 0x45
                // account, 0x49 code, 0x51 password, 0x61 show.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (model != null) {
                            // read model.account
                            modelAccount = model.getAccount();
                        }
                }


                if ((dirtyFlags & 0x49L) != 0) {

                        if (model != null) {
                            // read model.code
                            modelCode = model.getCode();
                        }
                }


                if ((dirtyFlags & 0x51L) != 0) {

                        if (model != null) {
                            // read model.password
                            modelPassword = model.getPassword();
                        }
                }


                if ((dirtyFlags & 0x61L) != 0) {

                        // With no model, modelShow stays false and the label becomes
                        // act_login_by_code.
                        if (model != null) {
                            // read model.show
                            modelShow = model.isShow();
                        }

                        // modelShow ? @string/act_login_by_paw : @string/act_login_by_code
                        modelShowText = ((modelShow) ? (tvLoginChange.getResources().getString(R.string.act_login_by_paw)) : (tvLoginChange.getResources().getString(R.string.act_login_by_code)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            // The three watchers are attached only on a full pass; a new model needs none, since
            // each inverse listener reads mModel when it fires.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPaw, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPawandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            // Click listeners likewise are set once and reach the presenter current at click time.
            this.tvCode.setOnClickListener(mCallback1);
            this.tvLogin.setOnClickListener(mCallback2);
            this.tvLoginChange.setOnClickListener(mCallback3);
        }
        // Each view is written only when its own mask matches, so a code change leaves the phone
        // and password fields and their cursors alone.
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, modelCode);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPaw, modelPassword);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, modelAccount);
        }
        // The mode text follows model.show; a full pass without a model shows the by-code label.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginChange, modelShowText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the presenter method; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.login.LoginActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The presenter was copied to a local above, so the null check and the call see
                // one object; with none set the tap is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.code();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.login.LoginActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Same guard as case 1; login receives no arguments from the binding.
                    presenter.login();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.login.LoginActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.loginChange();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; DataBindingUtil inflates and builds this binding through the mapper.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then sent through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries the tag, so a view from another layout throws with its
        // actual tag shown.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
