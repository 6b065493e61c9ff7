/*
 * Holds direct references to the views of the item_stu_manager layout and tracks whether a rebind
 * is pending. Each static factory either inflates that layout or wraps an existing view, and all
 * of them end in the constructor, which maps sixteen id'd views plus the root into fields. One
 * variable, a View, can be set by id through setVariable. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and executeBindings only reads and
 * clears it without changing any view.
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;
import com.bravitix.gl.view.CircleImageView;

public class ItemStuManagerBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_left, 1);
        sViewsWithIds.put(R.id.cv_header, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.fl_container, 4);
        sViewsWithIds.put(R.id.prl_1, 5);
        sViewsWithIds.put(R.id.cv_11, 6);
        sViewsWithIds.put(R.id.cv_12, 7);
        sViewsWithIds.put(R.id.cv_13, 8);
        sViewsWithIds.put(R.id.prl_2, 9);
        sViewsWithIds.put(R.id.cv_21, 10);
        sViewsWithIds.put(R.id.cv_22, 11);
        sViewsWithIds.put(R.id.prl_3, 12);
        sViewsWithIds.put(R.id.iv_role, 13);
        sViewsWithIds.put(R.id.tv_relation, 14);
        sViewsWithIds.put(R.id.iv_none, 15);
        sViewsWithIds.put(R.id.iv_lock, 16);
    }

    // views
    @NonNull
    public final CircleImageView cv11;
    @NonNull
    public final CircleImageView cv12;
    @NonNull
    public final CircleImageView cv13;
    @NonNull
    public final CircleImageView cv21;
    @NonNull
    public final CircleImageView cv22;
    @NonNull
    public final CircleImageView cvHeader;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivLock;
    @NonNull
    public final android.widget.ImageView ivNone;
    @NonNull
    public final android.widget.ImageView ivRole;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final com.zhy.android.percent.support.PercentRelativeLayout prl1;
    @NonNull
    public final com.zhy.android.percent.support.PercentRelativeLayout prl2;
    @NonNull
    public final com.zhy.android.percent.support.PercentRelativeLayout prl3;
    @NonNull
    public final com.zhy.android.percent.support.PercentRelativeLayout rlLeft;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRelation;
    // variables
    @Nullable
    private View mView;
    // runtime
    private long mDirtyFlags = -1;

    public ItemStuManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 17 slots: the root at index 0 plus the 16 ids registered in sViewsWithIds.
        // Each field below casts its slot to the view type the layout holds there.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.cv11 = (CircleImageView) bindings[6];
        this.cv12 = (CircleImageView) bindings[7];
        this.cv13 = (CircleImageView) bindings[8];
        this.cv21 = (CircleImageView) bindings[10];
        this.cv22 = (CircleImageView) bindings[11];
        this.cvHeader = (CircleImageView) bindings[2];
        this.flContainer = (android.widget.FrameLayout) bindings[4];
        this.ivLock = (android.widget.ImageView) bindings[16];
        this.ivNone = (android.widget.ImageView) bindings[15];
        this.ivRole = (android.widget.ImageView) bindings[13];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // The root's layout tag is cleared only after mapBindings has read the tree. bind checks
        // that same tag beforehand.
        this.mboundView0.setTag(null);
        this.prl1 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[5];
        this.prl2 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[9];
        this.prl3 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[12];
        this.rlLeft = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[1];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvRelation = (android.widget.TextView) bindings[14];
        // Links the root view to this binding, then marks everything dirty and schedules a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier flags with the single bit 0x2, so -1 becomes 2. That keeps
            // hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.view is accepted. Any other id returns false and leaves the binding unchanged,
        // and a value that is not a View fails on the cast.
        if (BR.view == variableId) {
            setView((View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable View View) {
        // Stores the reference only; mDirtyFlags is not touched and no rebind is requested.
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so every change report is
        // declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags inside the lock, so an invalidateAll on another thread
            // cannot slip in between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemStuManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemStuManagerBinding>inflate(inflater, R.layout.item_stu_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStuManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStuManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStuManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params come from one. The view then goes to
        // bind, which rejects it unless its tag matches.
        return bind(inflater.inflate(R.layout.item_stu_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ItemStuManagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStuManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout tag identifies item_stu_manager. Any other view, or one whose tag an earlier
        // binding already cleared, raises a RuntimeException.
        if (!"layout/item_stu_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStuManagerBinding(bindingComponent, view);
    }
}
