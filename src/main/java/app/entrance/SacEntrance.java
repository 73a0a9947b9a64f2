/*
 * Gives the key "SACEntrance" and the codes 1 to 3 on a source-retained annotation without
 * elements.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SacEntrance {
    String name = "SACEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
}
