/*
 * Gives a key and two codes, 1 and 2, which are copied into readers at compile time.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MsEntrance {
    String name = "ms_entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
}
