/*
 * Declares the key "MGE_Entrance" and the codes 1 to 3 on an annotation with no elements, which is
 * applied without arguments.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MgeEntrance {
    String name = "MGE_Entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
}
