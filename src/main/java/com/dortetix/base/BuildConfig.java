package com.dortetix.base;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.dortetix.base";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME="06241732";
}
