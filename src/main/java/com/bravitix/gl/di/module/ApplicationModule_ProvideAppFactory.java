package com.bravitix.gl.di.module;

import com.bravitix.gl.MyApplication;

import dagger.internal.Factory;

/**
 * Factory that returns whatever ApplicationModule.provideApp gives on each get(); it needs only
 * the module and keeps no cached instance of its own.
 */
public final class ApplicationModule_ProvideAppFactory
    implements Factory<MyApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    MyApplication result = module.provideApp();
    // A null from provideApp throws NullPointerException, because the binding is non-Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MyApplication> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppFactory(module);
  }
}
