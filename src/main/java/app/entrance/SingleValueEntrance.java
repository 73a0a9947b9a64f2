/*
 * Declares a lone keyless constant, 1, on a source-only annotation.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SingleValueEntrance {

    public static final int value1 = 1;

}
