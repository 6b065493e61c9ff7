/*
 * Base fragment that inflates its layout through data binding once, keeps that view, and hands the
 * same view back from every later onCreateView. It calls initializeInjector before the framework's
 * onCreate, findViews only on the first inflation, subscribe on each view creation, and
 * unsubscribe on each view destruction. Most UI actions, such as action bar setup, progress
 * dialogs and toasts, go to the host activity only when it is a BaseActivity. With any other host,
 * or none, they do nothing.
 */
package com.bravitix.gl.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bravitix.gl.di.HasComponent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Subscription;

public abstract class BaseFragment extends RxFragment {
    public OnBackPressedListener mOnBackPressedListener;
    /**
     * Kept after onDestroyView, so a fragment that comes back from the back stack reuses the same
     * view and binding.
     */
    protected View mContentView;
    private ViewDataBinding mDataBinding;
    private MaterialDialog mProgressDialog;

    /**
     * The cast is unchecked; asking for the wrong binding type fails with ClassCastException where
     * the result is assigned.
     */
    public <V extends ViewDataBinding> V getBaseViewBinding() {
        return (V) mDataBinding;
    }

    /**
     * Needs the binding created by inflateView; executePendingBindings applies the new value at
     * once instead of on the next frame.
     */
    public void setVariable(int id, Object object) {
        mDataBinding.setVariable(id, object);
        mDataBinding.executePendingBindings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The injector runs before super.onCreate, so injected dependencies exist before the
        // framework's own create work.
        initializeInjector();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void switchFragment(Fragment fragment) {
        switchFragment(fragment, true);
    }

    /**
     * Throws ClassCastException unless the host activity is a BaseContainerActivity.
     */
    public void switchFragment(Fragment fragment, boolean isAnim) {
        ((BaseContainerActivity) getActivity()).switchFragment(fragment, isAnim);
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager attaches the view.
        mDataBinding = DataBindingUtil.inflate(inflater, getContentLayout(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The method is final; subclasses customise it through inflateView and findViews, and
        // findViews runs once per inflated view.
        if (mContentView == null) {
            mContentView = inflateView(inflater, container);
            findViews(mContentView);
        } else {
            // Reuse the existing view; detach it from its old parent before returning it.
            ViewGroup parent = (ViewGroup)mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    /**
     * 获取布局文件
     */
    public abstract int getContentLayout();

    public abstract void findViews(View rootView);

    public abstract void initializeInjector();

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        mOnBackPressedListener = listener;
    }

    /**
     * getActivity is null once the fragment is detached, and instanceof is then false. Every
     * forwarding method in this class does nothing in that case, and this one returns true.
     */
    public boolean isDark() {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).isDark();
        }
        return true;
    }

    public void setDark(boolean isDark) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setDark(isDark);
        }
    }

    public void setActionBarLogo(int bgRes) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setActionBarLogo(bgRes);
        }
    }

    public void setTopBgImageRes(int bgRes) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setTopBgImageRes(bgRes);
        }
    }

    public void setActionBarBgColor(int color) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setActionBarBgColor(color);
        }
    }

    public void setToorBarShow(boolean isShow) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setToobarShow(isShow);
        }
    }

    public void setTopBgImageUrl(String url) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setTopBgImageUrl(url);
        }
    }

    public void setActionBarTitle(String title) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setActionBarTitle(title);
        }
    }

    public void setActionBarTitle(int titleRes) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setActionBarTitle(titleRes);
        }
    }

    public void setLeftOnclick(View.OnClickListener onClickListener) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setLeftOnclick(onClickListener);
        }
    }

    public void setRightOnclick(View.OnClickListener onClickListener) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            // The right button is made visible before its listener is set.
            activity.setShowRight(true);
            activity.setRightOnclick(onClickListener);
        }
    }


    public void setAddOnclick(View.OnClickListener onClickListener) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            // This shows the add button, but its listener is registered through setRightOnclick.
            activity.setShowAdd(true);
            activity.setRightOnclick(onClickListener);
        }
    }

    public void setLeftRes(int resInt) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setLeftRes(resInt);
        }
    }

    public void setLeftOnclick(int resInt, View.OnClickListener onClickListener) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setLeftOnclick(resInt, onClickListener);
        }
    }

    public void setActionBarVisibility(int visibility) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setActionBarVisibility(visibility);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the view is reused, subscribe runs again each time the view is recreated,
        // balanced by unsubscribe in onDestroyView.
        subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
    }

    public abstract void subscribe();

    /**
     * Does nothing by default; subclasses override it and can pass their subscriptions to the
     * varargs form below.
     */
    public void unsubscribe() {
    }

    public void unsubscribe(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            // Null entries are skipped, so subscriptions that were never started can be passed as
            // they are.
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    }

    public void showProgress(String title) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(title);
        }
    }

    public void showProgress(String title, boolean isCancelable) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(title, isCancelable);
        }
    }

    public void dismissProgress() {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissProgress();
        }
    }

    public void showToast(int textRes) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showToast(textRes);
        }
    }

    public void showToast(String text) {
        FragmentActivity context = getActivity();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showToast(text);
        }
    }

    public interface OnBackPressedListener {
        boolean onFragmentBackPressed();
    }

    protected <C> C getComponent(Class<C> componentType) {
        // Throws ClassCastException if the host does not implement HasComponent, and Class.cast
        // throws if the component is not of the requested type.
        HasComponent component = (HasComponent) getActivity();
        return componentType.cast(component.getComponent());
    }
}
