/*
 * Holds a key and the codes 1 to 3 for a source-only annotation with no elements, so the
 * annotation is written bare, without arguments.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AgreeListEntrance {
    String name = "AgreeList_Entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
}
