/*
 * Holds a key and the codes 2, 3 and 4. No constant holds 1, so numbering here starts at two.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ClcEntrance {
    String name = "CLCEntrance";

    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
}
