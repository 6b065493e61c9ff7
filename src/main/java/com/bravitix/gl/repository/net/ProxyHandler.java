/*
 * Wraps a service object so that each call returns an Observable that makes the real call
 * reflectively. If the call fails with TokenInvalidException, it fetches a new token, stores it in
 * ConfigManager, writes it into the call's token argument and makes the call again. Any other
 * error, including RefreshTokenInvalidException, ends the stream. mIsTokenNeedRefresh links the
 * steps: a successful refresh sets it, and updateMethodToken consumes it on the next attempt. If
 * the refresh request itself fails, the login state is cleared and the login screen is shown.
 */
package com.bravitix.gl.repository.net;

import android.app.Activity;

import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.model.user.ResetToken;
import com.bravitix.gl.repository.api.RetrofitUtil;
import com.bravitix.gl.ui.Navigation;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.util.ActivityManagerUtils;
import com.bravitix.gl.util.HttpRequestConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Query;

public class ProxyHandler implements InvocationHandler {
    private static final String TAG = "Token_Proxy";
    private static final String TOKEN = "token";
    private static long tokenChangedTime;
    /**
     * Set true by a successful refresh and cleared once updateMethodToken has written the new
     * token, so each refresh rewrites the arguments only once.
     */
    private boolean mIsTokenNeedRefresh;
    private static final int REFRESH_TOKEN_VALID_TIME = 30;
    /**
     * Result of the latest refresh: null means success; otherwise it holds the error that ends the
     * retry.
     */
    private Throwable mRefreshTokenError = null;
    private Object mProxyObject;

    public ProxyHandler(Object proxyObject) {
        this.mProxyObject = proxyObject;
    }

    /**
     * @param o      代理类
     * @param method 方法
     * @param args   参数
     * @return Observable
     */
    @Override
    public Object invoke(Object o, final Method method, final Object[] args) throws Throwable {
        // Putting the call inside flatMap over a single item means each resubscription by
        // retryWhen runs method.invoke again, rather than reusing one Observable built once.
        return Observable.just("").flatMap(new Function<String, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(String anObject) {
                try {
                    try {
                        if (mIsTokenNeedRefresh) {
                            updateMethodToken(method, args);
                        }
                        // The proxied method must return an Observable. Every retry passes the
                        // same args array, so a token written into it by updateMethodToken stays
                        // there for later attempts.
                        return (Observable<?>) method.invoke(mProxyObject, args);
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) {
                // When the Observable returned here emits an item, retryWhen resubscribes upstream
                // and the call is repeated; when it errors, the whole call fails with that error.
                return throwableObservable
                        .flatMap(new Function<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> apply(Throwable throwable) throws Exception {
                                // Only an expired or invalid access token leads to a refresh; a
                                // failed refresh token and every other error end the stream
                                // without a retry.
                                if (throwable instanceof TokenInvalidException) {
                                    return refreshTokenWhenTokenInvalid();
                                }
                                else if (throwable instanceof RefreshTokenInvalidException) {
                                    return Observable.error(throwable);
                                }
                                else {
                                    return Observable.error(throwable);
                                }
                            }
                        });
            }
        });
    }

    private Observable<?> refreshTokenWhenTokenInvalid() {
        // Locking on the class means refreshes from all ProxyHandler instances run one at a time.
        synchronized (ProxyHandler.class) {
            // An error of an earlier refresh must not stop this one.
            mRefreshTokenError = null;
            HttpRequestConfig.resetToken()
                    .subscribe(new Observer<ResponseData<ResetToken>>() {
                        Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.disposable = d;
                        }

                        @Override
                        public void onNext(ResponseData<ResetToken> resetToken) {
                            // A refresh counts as successful only when both the code is the
                            // success code and data is present; a success code with null data is
                            // treated like an invalid refresh token.
                            if (resetToken.code == Constants.REQ_SUCCESS_CODE && resetToken.data != null) {
                                mIsTokenNeedRefresh = true;
                                ConfigManager.putString(TOKEN, resetToken.data.getToken());
                            } else {
                                mRefreshTokenError = new RefreshTokenInvalidException("RefreshTokenInvalidException");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed refresh request ends the session: pending and running calls
                            // on the shared client are cancelled, the login flags are reset, and
                            // only LoginActivity is kept.
                            mRefreshTokenError = e;
                            disposable.dispose();
                            RetrofitUtil.getInstance().client.dispatcher().cancelAll();
                            ConfigManager.putBoolean("isLogin", false);
                            ConfigManager.putString("teacher_url","");
                            Activity activity = ActivityManagerUtils.getInstance().getCurrentActivity();
                            if (activity != null) {
                                Navigation.startLogin(activity);
                            }
                            ActivityManagerUtils.getInstance().finishOtherActivity(LoginActivity.class);
                        }

                        @Override
                        public void onComplete() {
                            disposable.dispose();
                        }
                    });
            // The result depends on the observer having run by the time subscribe returns, which
            // is the case when resetToken emits on the subscribing thread. Success gives
            // just(true), which triggers the retry; failure gives an error that ends it.
            if (mRefreshTokenError != null) {
                return Observable.error(mRefreshTokenError);
            } else {
                return Observable.just(true);
            }
        }
    }

    /**
     * Writes the stored token into the arguments in place, matching them by their Retrofit
     * parameter annotations.
     */
    private void updateMethodToken(Method method, Object[] args) {
        if (mIsTokenNeedRefresh) {
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            if (parameterAnnotations != null && parameterAnnotations.length > 0) {
                for (int i = 0; i < parameterAnnotations.length; i++) {
                    for (Annotation annotation : parameterAnnotations[i]) {
                        // A @Body argument must be a HashMap<String, String>; its "token" entry is
                        // added or overwritten.
                        if (annotation instanceof Body) {
                            ((HashMap<String, String>) args[i]).put(TOKEN, ConfigManager.getString(TOKEN));
                        } else if (annotation instanceof Query) {
                            // Only @Query or @Field parameters named exactly "token" are replaced;
                            // @Query("page"), for example, is left unchanged.
                            if (TOKEN.equals(((Query) annotation).value())) {
                                args[i] = ConfigManager.getString(TOKEN);
                            }
                        } else if (annotation instanceof Field) {
                            if (TOKEN.equals(((Field) annotation).value())) {
                                args[i] = ConfigManager.getString(TOKEN);
                            }
                        }
                    }
                }
            }

            mIsTokenNeedRefresh = false;
        }
    }

}
