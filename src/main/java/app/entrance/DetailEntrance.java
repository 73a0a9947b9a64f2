/*
 * Defines codes 1 to 6 under the shared key "entrance". The annotation is source-retained, so
 * nothing of it remains for runtime reflection; only the inlined constants do.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DetailEntrance {
    String name = "entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
    public static final int value5 = 5;
    public static final int value6 = 6;
}
