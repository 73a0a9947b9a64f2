/*
 * Lists sixteen codes, 1 to 16, under the shared key "entrance". Each valueN equals N, with no
 * gaps in the run.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MenuEntrance {
    /**
     * Has no modifiers, but as a field of an annotation type it is implicitly public static final,
     * like the ints below it.
     */
    String name = "entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
    public static final int value5 = 5;
    public static final int value6 = 6;
    public static final int value7 = 7;
    public static final int value8 = 8;
    public static final int value9 = 9;
    public static final int value10 = 10;
    public static final int value11 = 11;
    public static final int value12 = 12;
    public static final int value13 = 13;
    public static final int value14 = 14;
    public static final int value15 = 15;
    public static final int value16 = 16;
}
