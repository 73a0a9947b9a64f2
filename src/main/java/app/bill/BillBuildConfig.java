/*
 * Fixed build constants for a release build with debugging off.
 */
package app.bill;

public final class BillBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradevik.bill";
  public static final String BUILD_TYPE = "release";
}
