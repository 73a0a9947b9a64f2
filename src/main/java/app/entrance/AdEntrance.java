/*
 * Pairs a string key with the codes 1 to 3. Uses of the annotation are dropped at compile time,
 * but the constants are inlined wherever code reads them.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdEntrance {
    String name = "ad_entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
}
