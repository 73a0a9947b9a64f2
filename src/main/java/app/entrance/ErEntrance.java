/*
 * Holds a string key, the codes 1 to 6 and two extra constants, all on a source-only annotation.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ErEntrance {
    String name = "er_entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
    public static final int value5 = 5;
    public static final int value6 = 6;
    /**
     * extraValue1 and extraValue2 reuse the numbers 1 and 2, so an int alone cannot tell them
     * apart from value1 and value2.
     */
    public static final int extraValue1 = 1;
    public static final int extraValue2 = 2;
}
