package com.norvodor;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.norvodor";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "10.0.1";
    public static final int VERSION_CODE = 29;
}
