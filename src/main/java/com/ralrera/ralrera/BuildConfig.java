package com.ralrera.ralrera;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrera";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 402;
  public static final String VERSION_NAME = "2.7.2";
}
