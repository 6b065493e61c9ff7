package com.bravitix.gl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.happiness.sc.app.jms";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.2";
  public static final String HTTP_HOST = "http://api.service.example/";
  public static final String IMAGE_HOST = "http://images.cdn.example/";
  public static final String SHOW_CHANGE_HOST = "hide";
}
