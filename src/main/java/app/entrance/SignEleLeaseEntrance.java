/*
 * Holds a key and five codes, 1 to 5, each valueN equal to N. Uses of the annotation are discarded
 * at compile time.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SignEleLeaseEntrance {
    String name = "SignEleLeaseEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
    public static final int value5 = 5;
}
