/*
 * Holds compile-time build constants: debugging off, the application id and the build type name.
 */
package caldavan.config;

public final class CaldaVanConfig {

  /** 是否为调试版 */
  public static final boolean DEBUG = false;

  /** 应用包名 */
  public static final String APPLICATION_ID = "com.example.caldavan";

  /** 编译类型 */
  public static final String BUILD_TYPE = "release";
}
