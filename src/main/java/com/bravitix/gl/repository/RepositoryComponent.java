/*
 * Singleton-scoped Dagger component over NetModule and ApplicationModule that declares no
 * provision or injection methods.
 */
package com.bravitix.gl.repository;

import com.bravitix.gl.di.module.ApplicationModule;
import com.bravitix.gl.di.module.NetModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {NetModule.class, ApplicationModule.class}
)
public interface RepositoryComponent {
}
