package app.config5;

/**
 * Compile-time build parameters.
 */
public final class BuildInfo {

    /**
     * Check if the version of this build is debug build.
     */
    public static final boolean debug = false;

    public static final String applicationId = "com.xuexiang.xui";


    /**
     * Deprecated alias that currently holds the same string as applicationId.
     */
    @Deprecated
    public static final String legacyApplicationId = "com.xuexiang.xui";

    /**
     * The release build type matches debug being false.
     */
    public static final String buildType = "release";

    public static final String flavor = "";

    public static final int versionCode = -1;

    public static final String versionName = "";

}
