/*
 * Builds one shared Retrofit on the first getInstance call. It hands out service interfaces
 * wrapped in a dynamic proxy, so every service method call passes through ProxyHandler before it
 * reaches the implementation Retrofit made.
 */
package com.bravitix.gl.repository.api;

import com.bravitix.gl.config.SystemConfig;
import com.bravitix.gl.repository.net.ProxyHandler;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * SystemConfig's Retrofit over SystemConfig.HTTP_HOST (read when the instance is first built);
 * client is the OkHttpClient it calls through. Services are handed out behind a ProxyHandler,
 * which refreshes an expired token and retries the call.
 */
public class RetrofitUtil {
    private static RetrofitUtil sInstance;

    public final OkHttpClient client;
    private final Retrofit mRetrofit;

    private RetrofitUtil() {
        mRetrofit = SystemConfig.getRetrofit(SystemConfig.HTTP_HOST);
        // The cast assumes SystemConfig built the Retrofit on an OkHttpClient; any other call
        // factory throws ClassCastException here.
        client = (OkHttpClient) mRetrofit.callFactory();
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance.
     */
    public static synchronized RetrofitUtil getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitUtil();
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getProxy(Class<T> tClass) {
        T service = mRetrofit.create(tClass);
        return (T) Proxy.newProxyInstance(tClass.getClassLoader(), new Class<?>[]{tClass},
                new ProxyHandler(service));
    }
}
