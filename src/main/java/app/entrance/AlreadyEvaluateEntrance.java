/*
 * Lists seven consecutive codes, 1 to 7, under one string key. The annotation has no elements and
 * the compiler discards it, so reflection never sees it.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AlreadyEvaluateEntrance {
    /**
     * Declared without modifiers, yet implicitly public static final, as every field of an
     * annotation type is.
     */
    String name = "AlreadyEvaluateEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
    public static final int value5 = 5;
    public static final int value6 = 6;
    public static final int value7 = 7;
}
