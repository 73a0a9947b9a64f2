/*
 * Declares a string key and the codes 1 and 2. Because the constants are inlined, changing a value
 * means recompiling every class that reads it.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AddBillEntrance {
    String name = "AddBillEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
}
