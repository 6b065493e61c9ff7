package com.bravitix.gl.di.module;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

/**
 * Factory that asks GsonModule for its configured GsonBuilder on each get() and rejects a null
 * result, keeping no instance itself.
 */
public final class GsonModule_ProvideDefaultGsonBuilderFactory
    implements Factory<GsonBuilder> {
  private final GsonModule module;

  public GsonModule_ProvideDefaultGsonBuilderFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    GsonBuilder result = module.provideDefaultGsonBuilder();
    // Non-Nullable binding, so null is turned into a NullPointerException here.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GsonBuilder> create(GsonModule module) {
    return new GsonModule_ProvideDefaultGsonBuilderFactory(module);
  }
}
