package com.garrano.closcawater;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.garrano.closcawater";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 52;
  public static final String VERSION_NAME = "2.1";
  public static final String API_PROTOCOL = "https";
  public static final String API_HOST = "api.fountainapp.example";
  public static final String API_PORT = "";
  public static final String API_TYPE = "go";
  public static final String API_VERSION = "";
  public static final String API_END_PATH = "";
  public static final String LANGUAGES = "es,en";
}
