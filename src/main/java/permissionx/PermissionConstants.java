package permissionx;

/**
 * Constants.
 */
public final class PermissionConstants {

    /**
     * Is debug enabled.
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Compile-time constants are copied into the classes that read them, so changing one needs a
     * recompile of those classes.
     */
    public static final String PACKAGE_NAME = "com.permissionx.guolindev";

    public static final String BUILD_TYPE = "release";

}
