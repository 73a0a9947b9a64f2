/*
 * Holds one keyless code, 1, as a compile-time constant.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SingleEntrance {

    public static final int value1 = 1;

}
