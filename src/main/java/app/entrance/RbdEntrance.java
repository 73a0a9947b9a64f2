/*
 * Offers the key "RBDEntrance" with the codes 1 and 2, all compile-time constants.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RbdEntrance {
    String name = "RBDEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
}
