/*
 * Holds build-derived hosts and flags, chart colors and event type numbers, and builds Retrofit
 * clients with Gson conversion, RxJava2 call adapters and an HTTP logging interceptor.
 */
package com.bravitix.gl.config;

import android.util.Log;

import com.bravitix.gl.repository.net.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class SystemConfig {

  public static final boolean DEBUG_MODE = com.bravitix.gl.BuildConfig.DEBUG;

  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static String TOKEN = "token";

  /**
   * Not final, so it can be reassigned at runtime; MyApplication.initComponent reads it when it
   * builds NetModule.
   */
  public static String HTTP_HOST = com.bravitix.gl.BuildConfig.HTTP_HOST;

  public static final String IMAGE_HOST = com.bravitix.gl.BuildConfig.IMAGE_HOST;

  public static final String IMAGE_BASE_URL1 = "http://files.example/download?shortid=";

  public static final String IMAGE_BASE_URL2 = "http://api-v2.service.example";
  public static final String FILE_UPLODA = "http://files.example/";

  public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";

  public static Locale language = Locale.CHINA;

  /**
   * The event type numbers are 1, 2, 4 and 5; no type uses 3.
   */
  public static int EVENT_TYPE_1 = 1;//班级考勤
  public static int EVENT_TYPE_2 = 2;//日常晨检
  public static int EVENT_TYPE_4 = 4;//教师健康事件，教师个人教常
  public static int EVENT_TYPE_5 = 5;//班级每日保健
  public static List<Integer> chart_colors = new ArrayList<>();

  static {
    // Five colors are added once when the class loads; the list stays mutable and is shared by
    // every caller.
    chart_colors.add(0xFF39CEFF);
    chart_colors.add(0xFFF86E6E);
    chart_colors.add(0xFFFFB33B);
    chart_colors.add(0xFF2ED9A3);
    chart_colors.add(0xFF817DEB);
  }

  /**
   * Each call builds a new OkHttpClient, so clients from separate calls share no connection pool
   * or dispatcher; Retrofit requires host to end with a slash.
   */
  public static Retrofit getRetrofit(String host) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(getHttpLoggingInterceptor());
    return new Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(host)
            .build();
  }

  // log handler
  private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
    //日志显示级别
    HttpLoggingInterceptor.Level level = DEBUG_MODE
            ? HttpLoggingInterceptor.Level.BODY
            : HttpLoggingInterceptor.Level.NONE;
    //新建log拦截器
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
      @Override
      public void log(String message) {
        Log.i("RxRetrofit", "Retrofit====Message:" + message);
      }
    });
    // When DEBUG_MODE is false, as in the release build settings, the level is NONE and nothing is
    // logged; BODY logs headers and bodies.
    loggingInterceptor.setLevel(level);
    return loggingInterceptor;
  }

}
