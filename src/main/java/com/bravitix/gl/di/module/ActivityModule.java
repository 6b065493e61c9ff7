/*
 * Dagger module that hands the Activity given to its constructor to the graph, held once per
 * ActivityScoped component.
 */
package com.bravitix.gl.di.module;

import android.app.Activity;

import com.bravitix.gl.di.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @ActivityScoped
    @Provides
    Activity activity() {
        return mActivity;
    }
}
