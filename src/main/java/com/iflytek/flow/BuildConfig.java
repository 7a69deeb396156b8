package com.iflytek.flow;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.iflytek.flow";
  public static final String BUILD_TYPE = "innerRelease";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2062;
  public static final String VERSION_NAME = "2.1.2062";
}
