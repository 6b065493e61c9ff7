/*
 * Keeps a student details screen in step with a StuInfoViewModel in both directions and routes
 * four clicks to a presenter. The model is observed in slot 0, so its property change events set
 * per-field dirty bits through onChangeModel. executeBindings then reads only the getters whose
 * bits are set and writes the results into the matching views. In the other direction, seven
 * EditText watchers push typed text back through the model's setters. Click ids go through
 * _internalCallbackOnClick, which reads presenter and model at click time, so the numbers dialled
 * are the model's current values rather than the last ones shown.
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
 * Binds activity_stu_info to a StuInfoViewModel and a StuInfoActivity.ViewPresenter. Name,
 * birthday, id number, card number, address and the two phones are two-way fields; the class name is
 * shown one way. Clicks: 1 back, 2 and 3 call the first or second phone, 4 add a parent. Dirty bits:
 * 0x1 model replaced or all of it changed, 0x2 presenter, 0x4 name, 0x8 birthDay, 0x10 idNo, 0x20
 * cardNO, 0x40 address, 0x80 className, 0x100 phone1, 0x200 phone2, 0x400 full rebind.
 */
public class ActivityStuInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id and no binding expression, found by id into slots 13 to 20 after the
        // tagged views. Their tags are left as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the constructor. ivHead, tvStuId, tvGender,
        // tvGrade, tvHealth and rvParent are exposed to callers but never written by this binding.
        sViewsWithIds.put(R.id.status_bar_view, 13);
        sViewsWithIds.put(R.id.rl_bar, 14);
        sViewsWithIds.put(R.id.iv_head, 15);
        sViewsWithIds.put(R.id.tv_stu_id, 16);
        sViewsWithIds.put(R.id.tv_gender, 17);
        sViewsWithIds.put(R.id.tv_grade, 18);
        sViewsWithIds.put(R.id.tv_health, 19);
        sViewsWithIds.put(R.id.rv_parent, 20);
    }
    // views
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.EditText etBirthday;
    @NonNull
    public final android.widget.EditText etCardNo;
    @NonNull
    public final android.widget.EditText etIdNo;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPhone1;
    @NonNull
    public final android.widget.EditText etPhone2;
    @NonNull
    public final com.bravitix.gl.view.CircleImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout llAdd;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvParent;
    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.TextView tvCall1;
    @NonNull
    public final android.widget.TextView tvCall2;
    @NonNull
    public final android.widget.TextView tvClassName;
    @NonNull
    public final android.widget.TextView tvGender;
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvHealth;
    @NonNull
    public final android.widget.TextView tvStuId;
    // variables
    @Nullable
    private com.bravitix.gl.ui.stu.StuInfoActivity.ViewPresenter mPresenter;
    /**
     * Set only through setModel, which moves the slot 0 observer along with it; assigning the
     * field directly would leave events from the old model driving the rebinds.
     */
    @Nullable
    private com.bravitix.gl.ui.stu.StuInfoViewModel mModel;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener keeps this binding and a fixed id from 1 to 4, and the id selects the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called by the watcher attached on the full rebind each time etName's text changes. That
        // includes text written by executeBindings, so setName also receives values that came from
        // the model. With no model set, typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of model.name
            //         is model.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;



            // mModel is read once into a local, so the check and the setter use the same object
            // even if setModel runs in between.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etBirthdayandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path as the name watcher, from etBirthday to setBirthDay. The text arrives as a
        // String exactly as typed, with no date parsing.
        @Override
        public void onChange() {
            // Inverse of model.birthDay
            //         is model.setBirthDay((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBirthday);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setBirthDay(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etIdNoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path, from etIdNo to setIdNo.
        @Override
        public void onChange() {
            // Inverse of model.idNo
            //         is model.setIdNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etIdNo);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setIdNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etCardNoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path, from etCardNo to setCardNO.
        @Override
        public void onChange() {
            // Inverse of model.cardNO
            //         is model.setCardNO((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCardNo);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCardNO(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path, from etAddress to setAddress.
        @Override
        public void onChange() {
            // Inverse of model.address
            //         is model.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etPhone1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path, from etPhone1 to setPhone1. With no model set, the typed number never reaches
        // the model that the first call button reads.
        @Override
        public void onChange() {
            // Inverse of model.phone1
            //         is model.setPhone1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone1);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPhone1(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etPhone2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path, from etPhone2 to setPhone2.
        @Override
        public void onChange() {
            // Inverse of model.phone2
            //         is model.setPhone2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone2);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPhone2(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model.name
        flag 3 (0x8L): model.birthDay
        flag 4 (0x10L): model.idNo
        flag 5 (0x20L): model.cardNO
        flag 6 (0x40L): model.address
        flag 7 (0x80L): model.className
        flag 8 (0x100L): model.phone1
        flag 9 (0x200L): model.phone2
        flag 10 (0x400L): null
    flag mapping end*/

    public ActivityStuInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object, slot 0: the model set through setModel.
        super(bindingComponent, root, 1);
        // 21 slots: the tagged views first, then the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Slots 0 to 12 are the tagged views and lose their layout tags once taken; slots 13 to 20
        // are the views found by id and keep theirs.
        this.etAddress = (android.widget.EditText) bindings[6];
        this.etAddress.setTag(null);
        this.etBirthday = (android.widget.EditText) bindings[3];
        this.etBirthday.setTag(null);
        this.etCardNo = (android.widget.EditText) bindings[5];
        this.etCardNo.setTag(null);
        this.etIdNo = (android.widget.EditText) bindings[4];
        this.etIdNo.setTag(null);
        this.etName = (android.widget.EditText) bindings[2];
        this.etName.setTag(null);
        this.etPhone1 = (android.widget.EditText) bindings[8];
        this.etPhone1.setTag(null);
        this.etPhone2 = (android.widget.EditText) bindings[10];
        this.etPhone2.setTag(null);
        // A cast that does not match the layout's view type throws ClassCastException while the
        // binding is built.
        this.ivHead = (com.bravitix.gl.view.CircleImageView) bindings[15];
        this.llAdd = (android.widget.LinearLayout) bindings[12];
        this.llAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[14];
        this.rvParent = (android.support.v7.widget.RecyclerView) bindings[20];
        this.statusBarView = (android.view.View) bindings[13];
        this.tvCall1 = (android.widget.TextView) bindings[9];
        this.tvCall1.setTag(null);
        this.tvCall2 = (android.widget.TextView) bindings[11];
        this.tvCall2.setTag(null);
        this.tvClassName = (android.widget.TextView) bindings[7];
        this.tvClassName.setTag(null);
        this.tvGender = (android.widget.TextView) bindings[17];
        this.tvGrade = (android.widget.TextView) bindings[18];
        this.tvHealth = (android.widget.TextView) bindings[19];
        this.tvStuId = (android.widget.TextView) bindings[16];
        // Links root to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ids 1 to 4 must stay in step with the cases in _internalCallbackOnClick.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Comes after the click listeners are created. The inverse listeners are field
        // initializers that ran when super returned, so the full pass this schedules has every
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so one pass reads all
                // eight getters, writes every view and attaches the watchers and click listeners.
                mDirtyFlags = 0x400L;
        }
        // Only schedules the pass; no view is written within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any setter
            // call or model event sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts presenter and model only; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.bravitix.gl.ui.stu.StuInfoActivity.ViewPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.bravitix.gl.ui.stu.StuInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.bravitix.gl.ui.stu.StuInfoActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is not in any mask in executeBindings (0x7fd leaves it out), so a new presenter
            // leads to a pass that writes nothing. Clicks read mPresenter when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.stu.StuInfoActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }
    public void setModel(@Nullable com.bravitix.gl.ui.stu.StuInfoViewModel Model) {
        // Moves the slot 0 observer from the old model to the new one, so events from a replaced
        // model no longer reach onFieldChange; a null model leaves nothing observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every per-field mask, so a new model rereads all eight getters. For
            // example, 0x1 & 0x481 is 0x1, so className is refreshed even though its own bit 0x80
            // is clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Until the scheduled pass runs, the views still show the previous model's values.
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.stu.StuInfoViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only observed object; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.bravitix.gl.ui.stu.StuInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.bravitix.gl.ui.stu.StuInfoViewModel Model, int fieldId) {
        // BR._all stands for a change to the whole model and sets 0x1, which rereads every field.
        // Each named property sets only its own bit, so a single getter and view are refreshed.
        // Returning true asks the base class for a rebind; an unknown field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.birthDay) {
            // birthDay
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.idNo) {
            // idNo
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cardNO) {
            // cardNO
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            // address
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.className) {
            // className
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.phone1) {
            // phone1
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.phone2) {
            // phone2
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a bit set by a model event or setter during
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null. A field whose bit is clear keeps null, but its setText below is
        // guarded by the same mask, so that view is left as it was.
        java.lang.String modelName = null;
        java.lang.String modelBirthDay = null;
        java.lang.String modelIdNo = null;
        java.lang.String modelCardNO = null;
        java.lang.String modelAddress = null;
        java.lang.String modelClassName = null;
        java.lang.String modelPhone1 = null;
        java.lang.String modelPhone2 = null;
        com.bravitix.gl.ui.stu.StuInfoActivity.ViewPresenter presenter = mPresenter;
        // With no model, every getter is skipped and each dirty field writes null, which leaves
        // the matching view empty.
        com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;

        // 0x7fd is every bit except the presenter's 0x2, so a pass caused only by setPresenter
        // skips all the getters.
        if ((dirtyFlags & 0x7fdL) != 0) {


                // Worked mask: 0x405 is full rebind, model and name. A change to phone1 alone sets
                // 0x100, and 0x100 & 0x405 is 0, so getName is not called and etName keeps its
                // text.
                if ((dirtyFlags & 0x405L) != 0) {

                        if (model != null) {
                            // read model.name
                            modelName = model.getName();
                        }
                }


                // The other masks follow the same pattern, 0x401 plus the field's own bit: 0x409
                // birthDay, 0x411 idNo, 0x421 cardNO, 0x441 address, 0x481 className, 0x501
                // phone1, 0x601 phone2.
                if ((dirtyFlags & 0x409L) != 0) {

                        if (model != null) {
                            // read model.birthDay
                            modelBirthDay = model.getBirthDay();
                        }
                }


                if ((dirtyFlags & 0x411L) != 0) {

                        if (model != null) {
                            // read model.idNo
                            modelIdNo = model.getIdNo();
                        }
                }


                if ((dirtyFlags & 0x421L) != 0) {

                        if (model != null) {
                            // read model.cardNO
                            modelCardNO = model.getCardNO();
                        }
                }


                if ((dirtyFlags & 0x441L) != 0) {

                        if (model != null) {
                            // read model.address
                            modelAddress = model.getAddress();
                        }
                }


                if ((dirtyFlags & 0x481L) != 0) {

                        if (model != null) {
                            // read model.className
                            modelClassName = model.getClassName();
                        }
                }


                if ((dirtyFlags & 0x501L) != 0) {

                        if (model != null) {
                            // read model.phone1
                            modelPhone1 = model.getPhone1();
                        }
                }


                if ((dirtyFlags & 0x601L) != 0) {

                        if (model != null) {
                            // read model.phone2
                            modelPhone2 = model.getPhone2();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
            // Watchers are attached before the texts below are written, so writes made in this
            // same pass already reach the inverse listeners.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBirthday, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBirthdayandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardNo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardNoandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdNo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdNoandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhone1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhone2androidTextAttrChanged);
            // llAdd is id 4, mboundView1 is id 1, tvCall1 is id 2 and tvCall2 is id 3. They are
            // attached once and dispatch by id, so a new presenter needs no rebind.
            this.llAdd.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback1);
            this.tvCall1.setOnClickListener(mCallback2);
            this.tvCall2.setOnClickListener(mCallback3);
        }
        // Each write uses the same mask as the read above it, so a view is written only in a pass
        // that called its getter.
        if ((dirtyFlags & 0x441L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, modelAddress);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBirthday, modelBirthDay);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCardNo, modelCardNO);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etIdNo, modelIdNo);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelName);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone1, modelPhone1);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone2, modelPhone2);
        }
        // tvClassName has no watcher, so its text never flows back to the model.
        if ((dirtyFlags & 0x481L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassName, modelClassName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields into locals once; an id outside 1 to 4 matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.stu.StuInfoActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // A click with no presenter set is ignored.
                if (presenterJavaLangObjectNull) {




                    presenter.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.stu.StuInfoActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // model
                com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;
                // model.phone1
                java.lang.String modelPhone1 = null;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // Needs both presenter and model; if either is null the click does nothing. The
                // number comes from the model's getter at click time, not from the text in
                // etPhone1, and a null from the getter is passed on as it is.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        modelPhone1 = model.getPhone1();

                        presenter.callPhone(modelPhone1);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.stu.StuInfoActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // model
                com.bravitix.gl.ui.stu.StuInfoViewModel model = mModel;
                // model.phone2
                java.lang.String modelPhone2 = null;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // Same rule as case 2, with getPhone2 and the second call button.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        modelPhone2 = model.getPhone2();

                        presenter.callPhone(modelPhone2);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.stu.StuInfoActivity.ViewPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // addParent takes no arguments, so only the presenter has to be set.
                if (presenterJavaLangObjectNull) {




                    presenter.addParent();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityStuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_stu_info and returns its binding, attaching to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ActivityStuInfoBinding>inflate(inflater, R.layout.activity_stu_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStuInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.activity_stu_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStuInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStuInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not the root of activity_stu_info fails here with a RuntimeException
        // instead of a bad cast in the constructor.
        if (!"layout/activity_stu_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStuInfoBinding(bindingComponent, view);
    }
}
