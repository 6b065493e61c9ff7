package com.bravitix.gl.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Factory producing a Retrofit instance: each get() resolves a Gson and an OkHttpClient from their
 * providers, in that order, and passes both to NetModule.provideFileUpRetrofit. It holds no
 * Retrofit itself, so repeated calls build anew unless the providers or an outer wrapper cache.
 */
public final class NetModule_ProvideFileUpRetrofitFactory
    implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideFileUpRetrofitFactory(
      NetModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the Gson provider runs before the OkHttpClient
    // provider.
    Retrofit result = module.provideFileUpRetrofit(gsonProvider.get(), okHttpClientProvider.get());
    // A null Retrofit is refused with NullPointerException, as the binding is non-Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Retrofit> create(NetModule module, Provider<Gson> gsonProvider,
          Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideFileUpRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }
}
