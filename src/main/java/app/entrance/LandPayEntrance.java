/*
 * Holds a key and the codes 1 and 2, which are inlined into any code that reads them.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LandPayEntrance {
    String name = "LandPayEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
}
