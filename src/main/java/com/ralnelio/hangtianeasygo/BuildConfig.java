package com.ralnelio.hangtianeasygo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralnelio.hangtianeasygo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_360";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.2.0";
}
