/*
 * Holds compile-time constants describing the build: debugging is off, plus the application id and
 * the build type name.
 */
package app.config4;

public final class AppConfig {

    /**
     * 是否为调试版
     */
    public static final boolean DEBUG = false;

    /**
     * 应用包名
     */
    public static final String APPLICATION_ID = "com.example.application";

    /**
     * 编译类型
     */
    public static final String BUILD_TYPE = "release";


}
