/*
 * Dagger module that builds one Retrofit per component from an injected Gson and OkHttpClient and
 * the host given to the constructor; responses go through the app's own GsonConverterFactory, and
 * calls can return RxJava 2 types.
 */
package com.bravitix.gl.di.module;

import com.google.gson.Gson;
import com.bravitix.gl.repository.net.GsonConverterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class NetModule {
    private final String mHost;

    public NetModule(String host) {
        mHost = host;
    }

    @Provides
    @Singleton
    Retrofit provideFileUpRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Retrofit throws IllegalArgumentException when mHost is not a valid HTTP or HTTPS URL.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(mHost)
                .build();
    }
}
