package app.config2;

/**
 * Fields from build type: release
 */
public final class BuildInfo {
  public static final String applicationId = "com.rong.location";
  public static final String buildType = "release";

  /**
   * A compile-time constant, so code guarded by if (debug) compiles out while it is false.
   */
  public static final boolean debug = false;
}
