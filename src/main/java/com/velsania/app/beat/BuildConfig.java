package com.velsania.app.beat;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velsania.beat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Centrury_CRM";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "2.4";
}
