/*
 * Passes every layout and BR id lookup through to one DataBinderMapperImpl and returns its result
 * unchanged; that instance is built on the first call and kept for the life of this mapper.
 */
package android.databinding;

import android.view.View;

/**
 * Data binding runtime 1.3.1 creates this class itself ({@code new DataBinderMapper()}) and reads
 * {@link #TARGET_MIN_SDK}, so it must be concrete. The layout mapping lives in
 * DataBinderMapperImpl, which extends this class and overrides every method; each method here
 * delegates to one lazily created Impl, so there is no recursion.
 */
public class DataBinderMapper {
    static int TARGET_MIN_SDK = 16;

    /**
     * Stays null until the first public call; impl() then creates it, and every later call reuses
     * that same instance.
     */
    private DataBinderMapper impl;

    public DataBinderMapper() {
    }

    private DataBinderMapper impl() {
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
