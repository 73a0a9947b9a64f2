/*
 * Fixed build constants for this application's release build, with debugging off.
 */
package app.zaltanor;

public final class ZaltanorBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradevik.zaltanor";
  public static final String BUILD_TYPE = "release";
}
