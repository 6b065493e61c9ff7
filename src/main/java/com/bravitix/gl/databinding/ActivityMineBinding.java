/*
 * Binds the mine screen layout to a MineActivity.ViewPresenter by wiring seven click listeners
 * that forward taps to presenter methods. Construction maps the inflated view tree into a 14-slot
 * array, keeps the views as fields, creates the listeners and calls invalidateAll, which schedules
 * the first executeBindings. That pass attaches the listeners only when the full-invalidate bit is
 * set. The presenter is read from mPresenter at click time, so swapping presenters needs no
 * rewiring of the views. mDirtyFlags, guarded by synchronized(this), is the only state shared
 * between the setters and the binding pass.
 */
package com.bravitix.gl.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;

public class ActivityMineBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no bindings are reached through slots 8 to 13 of the bindings
        // array. Slots 0 to 7 hold the root and the seven views that carry click bindings.
        sViewsWithIds.put(R.id.rl_bar, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.rl_container, 11);
        sViewsWithIds.put(R.id.tv_line, 12);
        sViewsWithIds.put(R.id.et_name, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final com.bravitix.gl.view.CircleImageView ivHead;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.RelativeLayout rlBar;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final android.widget.RelativeLayout rlEdit;
    @NonNull
    public final android.widget.TextView tvLine;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.TextView tvPaw;
    @NonNull
    public final android.widget.TextView tvVersion;
    // variables
    @Nullable
    private com.bravitix.gl.ui.me.MineActivity.ViewPresenter mPresenter;
    // values
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full invalidate. Starting at -1 sets every
     * bit, so hasPendingBindings reports true from construction until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the slot count, one more than the highest index used below. Each cast must match
        // the view type at that slot in the layout, or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etName = (android.widget.EditText) bindings[13];
        this.ivHead = (com.bravitix.gl.view.CircleImageView) bindings[2];
        // Only the views in slots 0 to 7 have their tags cleared after mapping; the id-only views
        // are left as they are.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlBar = (android.widget.RelativeLayout) bindings[8];
        this.rlContainer = (android.widget.RelativeLayout) bindings[11];
        this.rlEdit = (android.widget.RelativeLayout) bindings[3];
        this.rlEdit.setTag(null);
        this.tvLine = (android.widget.TextView) bindings[12];
        this.tvName = (android.widget.TextView) bindings[10];
        this.tvOk = (android.widget.TextView) bindings[4];
        this.tvOk.setTag(null);
        this.tvPaw = (android.widget.TextView) bindings[5];
        this.tvPaw.setTag(null);
        this.tvVersion = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 4);
        mCallback42 = new OnClickListener(this, 3);
        mCallback44 = new OnClickListener(this, 5);
        mCallback40 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 2);
        mCallback45 = new OnClickListener(this, 6);
        mCallback46 = new OnClickListener(this, 7);
        // This must come after the listeners are created, since the scheduled binding pass
        // attaches these final fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 presenter bit is dropped. That
                // changes nothing, because executeBindings only acts on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable is accepted. Any other id returns false so the caller knows
        // it was not taken, and a value of the wrong type makes the cast throw.
        if (BR.presenter == variableId) {
            setPresenter((com.bravitix.gl.ui.me.MineActivity.ViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This also fires a change notification for BR.presenter and schedules a rebind, even when the same
     * presenter is set again.
     */
    public void setPresenter(@Nullable com.bravitix.gl.ui.me.MineActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing in the presenter bit keeps a pending full invalidate (0x2) alive, so listeners
            // still get attached if the presenter is set before the first pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.bravitix.gl.ui.me.MineActivity.ViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one synchronized block means a setter racing with
            // this pass either lands before the read or marks a fresh dirty bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravitix.gl.ui.me.MineActivity.ViewPresenter presenter = mPresenter;
        // Only the 0x2 bit leads to any view work. After the first pass, a flags value of 0x1 from
        // setPresenter gives 0x1 & 0x2 = 0, and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivHead.setOnClickListener(mCallback41);
            this.mboundView1.setOnClickListener(mCallback40);
            this.mboundView6.setOnClickListener(mCallback45);
            this.mboundView7.setOnClickListener(mCallback46);
            this.rlEdit.setOnClickListener(mCallback42);
            this.tvOk.setOnClickListener(mCallback43);
            this.tvPaw.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean callbackArg_1 = false;
        // Source ids map to presenter calls as 1 finish, 2 head, 3 edit, 4 ok, 5 addPaw, 6 about
        // and 7 logout. An id outside 1 to 7 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.MineActivity.ViewPresenter presenter = mPresenter;

                // Every case checks the presenter first, so a tap before any presenter is set, or
                // after it is set to null, does nothing instead of throwing.
                callbackArg_1 = (presenter != null ? true : false) ;
                if (callbackArg_1) {

                    presenter.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.MineActivity.ViewPresenter presenter = mPresenter;

                callbackArg_1 = (presenter != null ? true : false) ;
                if (callbackArg_1) {

                    presenter.head();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.MineActivity.ViewPresenter presenter = mPresenter;

                callbackArg_1 = (presenter != null ? true : false) ;
                if (callbackArg_1) {

                    presenter.edit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.MineActivity.ViewPresenter presenter = mPresenter;

                callbackArg_1 = (presenter != null ? true : false) ;
                if (callbackArg_1) {

                    presenter.ok();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.MineActivity.ViewPresenter presenter = mPresenter;

                callbackArg_1 = (presenter != null ? true : false) ;
                if (callbackArg_1) {

                    presenter.addPaw();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.MineActivity.ViewPresenter presenter = mPresenter;

                callbackArg_1 = (presenter != null ? true : false) ;
                if (callbackArg_1) {

                    presenter.about();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.bravitix.gl.ui.me.MineActivity.ViewPresenter presenter = mPresenter;

                callbackArg_1 = (presenter != null ? true : false) ;
                if (callbackArg_1) {

                    presenter.logout();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This goes through DataBindingUtil with the given parent and attach flag, and the cast
        // assumes the layout resolves to this class.
        return (ActivityMineBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and without attaching, and bind then checks the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_mine, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with a null
        // tag, fails equals and throws with the tag in the message.
        if (!"layout/activity_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineBinding(bindingComponent, view);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there are no field changes to react
        // to and false is returned.
        return false;
    }

}
