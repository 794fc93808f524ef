package me.zhanghai.harmony.materialprogressbar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "me.zhanghai.harmony.materialprogressbar";
  public static final String BUILD_TYPE = "release";
  public static final int COMPILE_SDK_VERSION = 5;
}
