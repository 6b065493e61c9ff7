/*
 * Dagger module that supplies a LayoutInflater built from the ForApplication-qualified
 * Application, so inflation uses the application context.
 */
package com.bravitix.gl.di.module;

import android.app.Application;
import android.view.LayoutInflater;

import com.bravitix.gl.di.qualifier.ForApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidModule {
    @Provides
    public LayoutInflater provideLayoutInflater(@ForApplication Application application) {
        return LayoutInflater.from(application);
    }
}
