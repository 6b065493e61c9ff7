/*
 * Application entry point that builds the Dagger repository component, then starts config storage,
 * crash reporting, logging, the database layer and leak detection in onCreate. A static instance
 * is exposed so code without a Context, such as CustomObserver's toasts, can reach the
 * application.
 */
package com.bravitix.gl;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.bravitix.gl.config.ConfigManager;
import com.bravitix.gl.config.Constants;
import com.bravitix.gl.config.SystemConfig;
import com.bravitix.gl.di.module.ApplicationModule;
import com.bravitix.gl.di.module.NetModule;
import com.bravitix.gl.repository.DaggerRepositoryComponent;
import com.bravitix.gl.repository.RepositoryComponent;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.socks.library.KLog;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.evmevex.qysdk.QYSession4;

public class MyApplication extends Application {

  private static MyApplication mInstance;

  public static QYSession4 session4;

  /**
   * Set in the constructor, before onCreate, so getInstance works even in the analyzer process
   * where setup is skipped.
   */
  public MyApplication() {
    mInstance = this;
  }

  private RepositoryComponent mRepositoryComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    // Returning here leaves mRepositoryComponent null in that process.
    if (LeakCanary.isInAnalyzerProcess(this)) {
      // This process is dedicated to LeakCanary for heap analysis.
      // You should not init your app in this process.
      return;
    }
    initComponent();
    ConfigManager.init(this);
    Bugly.init(getApplicationContext(), SystemConfig.BUGLY_APP_ID, SystemConfig.DEBUG_MODE);
    KLog.init(BuildConfig.DEBUG, Constants.KLOG_TAG);
    FlowManager.init(this);
    LeakCanary.install(this);
  }

  public RepositoryComponent getRepositoryComponent() {
    return mRepositoryComponent;
  }

  //初始化组件
  public void initComponent() {
    // Reads SystemConfig.HTTP_HOST at call time, so a changed host only applies after this method
    // runs again.
    mRepositoryComponent = DaggerRepositoryComponent.builder()
            .applicationModule(new ApplicationModule(this))
            .netModule(new NetModule(SystemConfig.HTTP_HOST))
            .build();
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  public static MyApplication getInstance() {
    return mInstance;
  }
}
