/*
 * Implements OkHttp's Interceptor; intercept returns null without calling chain.proceed.
 */
package com.bravitix.gl.repository.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }
}
