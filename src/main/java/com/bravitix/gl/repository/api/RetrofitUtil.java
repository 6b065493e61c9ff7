package com.bravitix.gl.repository.api;

import com.bravitix.gl.config.SystemConfig;
import com.bravitix.gl.repository.net.GsonConverterFactory;
import com.bravitix.gl.repository.net.ProxyHandler;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit over SystemConfig.HTTP_HOST (read when the instance is first built). Services are
 * handed out behind a ProxyHandler, which refreshes an expired token and retries the call.
 */
public class RetrofitUtil {
    private static RetrofitUtil sInstance;

    public final OkHttpClient client = new OkHttpClient.Builder().build();
    private final Retrofit mRetrofit;

    private RetrofitUtil() {
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(SystemConfig.HTTP_HOST)
                .build();
    }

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
