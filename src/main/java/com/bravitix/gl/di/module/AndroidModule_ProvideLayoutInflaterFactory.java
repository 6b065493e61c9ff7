package com.bravitix.gl.di.module;

import android.app.Application;
import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that obtains a LayoutInflater: each get() pulls the Application from its provider and
 * passes it to AndroidModule.provideLayoutInflater. Nothing is cached here, so every call repeats
 * the lookup; scoping, if any, comes from whoever wraps this factory.
 */
public final class AndroidModule_ProvideLayoutInflaterFactory
    implements Factory<LayoutInflater> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideLayoutInflaterFactory(
      AndroidModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LayoutInflater get() {
    LayoutInflater result = module.provideLayoutInflater(applicationProvider.get());
    // The provides method is not marked Nullable, so a null result is rejected at once instead of
    // being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that wires the module and provider into a new factory.
   */
  public static Factory<LayoutInflater> create(
          AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideLayoutInflaterFactory(module, applicationProvider);
  }
}
