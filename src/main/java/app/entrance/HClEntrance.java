/*
 * Holds the key "h_cl_entrance" with the codes 1 to 4, all compile-time constants on an annotation
 * without elements.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HClEntrance {
    String name = "h_cl_entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
}
