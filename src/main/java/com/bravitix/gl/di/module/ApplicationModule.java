/*
 * Dagger module that hands out the one MyApplication object it was built with, returning the same
 * instance on every request.
 */
package com.bravitix.gl.di.module;

import com.bravitix.gl.MyApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final MyApplication mApplication;

    public ApplicationModule(MyApplication application) {
        mApplication = application;
    }

    @Provides
    MyApplication provideApp() {
        return mApplication;
    }
}
