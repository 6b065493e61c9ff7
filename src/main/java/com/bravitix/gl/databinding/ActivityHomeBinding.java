/*
 * Binds the activity_home layout to a HomeActivity.ViewPresenter and turns taps on five images
 * into presenter calls. Each image gets its own generated OnClickListener, built with a source id
 * from 1 to 5. Every tap lands in _internalCallbackOnClick, which switches on that id and calls
 * center, signIn, homeWork, stuManager or monitor on whatever presenter is set at that moment.
 * setPresenter sets dirty bit 1 and invalidateAll sets bit 2. executeBindings attaches the five
 * listeners only when bit 2 is set, so replacing the presenter requires no listener work.
 */
package com.bravitix.gl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravitix.gl.BR;
import com.bravitix.gl.R;
import com.bravitix.gl.ui.home.HomeActivity;

/**
 * Acts as the target of all five generated click listeners.
 */
public class ActivityHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all six views through their binding tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView centerButton;
    @Nullable
    private final View.OnClickListener centerCallback;
    @NonNull
    private final ImageView homeWorkButton;
    @Nullable
    private final View.OnClickListener homeWorkCallback;
    @NonNull
    private final ImageView monitorButton;
    @Nullable
    private final View.OnClickListener monitorCallback;
    @NonNull
    private final ImageView signInButton;
    @Nullable
    private final View.OnClickListener signInCallback;
    @NonNull
    private final ImageView stuManagerButton;
    @Nullable
    private final View.OnClickListener stuManagerCallback;
    /**
     * Bit 1 means the presenter changed and bit 2 means a full rebind; 0 means nothing is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private HomeActivity.ViewPresenter mPresenter;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slots follow the binding tags: 0 root, 1 center, 2 signIn, 3 homeWork, 4 stuManager, 5
        // monitor; each tag is cleared once its view is found.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.centerButton = (ImageView) bindings[1];
        this.centerButton.setTag(null);
        this.signInButton = (ImageView) bindings[2];
        this.signInButton.setTag(null);
        this.homeWorkButton = (ImageView) bindings[3];
        this.homeWorkButton.setTag(null);
        this.stuManagerButton = (ImageView) bindings[4];
        this.stuManagerButton.setTag(null);
        this.monitorButton = (ImageView) bindings[5];
        this.monitorButton.setTag(null);
        this.setRootTag(root);
        // These source ids must match the switch cases in _internalCallbackOnClick (1 center, 2
        // signIn, 3 homeWork, 4 stuManager, 5 monitor); changing one side without the other sends
        // taps to the wrong presenter method.
        this.monitorCallback = new OnClickListener(this, 5);
        this.homeWorkCallback = new OnClickListener(this, 3);
        this.stuManagerCallback = new OnClickListener(this, 4);
        this.centerCallback = new OnClickListener(this, 1);
        this.signInCallback = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 alone, the only bit executeBindings acts on.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        switch(variableId) {
            // BR.presenter is also the id passed to notifyPropertyChanged in setPresenter. A value of the
            // wrong type throws ClassCastException.
            case BR.presenter:
                this.setPresenter((com.bravitix.gl.ui.home.HomeActivity.ViewPresenter)variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setPresenter(@Nullable HomeActivity.ViewPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORs so that a pending full rebind survives; before the first executeBindings the
            // flags go from 2 to 3.
            this.mDirtyFlags |= 1L;
        }

        // Notifies callbacks registered for BR.presenter, then asks for executeBindings to run.
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public HomeActivity.ViewPresenter getPresenter() {
        return this.mPresenter;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeActivity.ViewPresenter presenter = this.mPresenter;
        // Example: flags 3 give 3 & 2 = 2, so all five listeners are attached once; a later
        // setPresenter alone gives 1 & 2 = 0 and skips this block.
        if ((dirtyFlags & 2L) != 0L) {
            this.centerButton.setOnClickListener(this.centerCallback);
            this.signInButton.setOnClickListener(this.signInCallback);
            this.homeWorkButton.setOnClickListener(this.homeWorkCallback);
            this.stuManagerButton.setOnClickListener(this.stuManagerCallback);
            this.monitorButton.setOnClickListener(this.monitorCallback);
        }

    }

    /**
     * Re-reads mPresenter on each tap, so a null presenter turns any tap into a no-op; an id
     * outside 1 to 5 reaches default and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasPresenter;
        HomeActivity.ViewPresenter Presenter;
        switch(sourceId) {
            // Id 1 comes from centerCallback, which is attached to centerButton.
            case 1:
                Presenter = this.mPresenter;
                hasPresenter = Presenter != null;
                if (hasPresenter) {
                    Presenter.center();
                }
                break;
            case 2:
                Presenter = this.mPresenter;
                hasPresenter = Presenter != null;
                if (hasPresenter) {
                    Presenter.signIn();
                }
                break;
            case 3:
                Presenter = this.mPresenter;
                hasPresenter = Presenter != null;
                if (hasPresenter) {
                    Presenter.homeWork();
                }
                break;
            case 4:
                Presenter = this.mPresenter;
                hasPresenter = Presenter != null;
                if (hasPresenter) {
                    Presenter.stuManager();
                }
                break;
            case 5:
                Presenter = this.mPresenter;
                hasPresenter = Presenter != null;
                if (hasPresenter) {
                    Presenter.monitor();
                }
                break;
            default:
        }
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_home, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must carry this layout's marker tag; any other view throws.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityHomeBinding(component, view);
        }
    }

    /**
     * No observable fields are registered, so this never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
