/*
 * Offers one key and a single code, 1, as compile-time constants.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ArEntrance {
    String name = "ar_entrance";

    public static final int value1 = 1;
}
