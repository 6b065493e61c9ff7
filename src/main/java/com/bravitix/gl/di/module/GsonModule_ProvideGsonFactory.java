package com.bravitix.gl.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory producing Gson: get() first resolves a GsonBuilder from its provider, then hands it to
 * GsonModule.provideGson. The builder provider is resolved on every call, so it is the caller's
 * scoping that keeps one builder shared.
 */
public final class GsonModule_ProvideGsonFactory
    implements Factory<Gson> {
  private final GsonModule module;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  public GsonModule_ProvideGsonFactory(
      GsonModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    this.module = module;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public Gson get() {
    // The builder is fetched before provideGson runs, so any failure while building it surfaces
    // from this line.
    Gson result = module.provideGson(gsonBuilderProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Gson> create(
          GsonModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    return new GsonModule_ProvideGsonFactory(module, gsonBuilderProvider);
  }
}
