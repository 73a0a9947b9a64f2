/*
 * Declares a key and the codes 1 to 4. All five fields are implicitly public static final,
 * including name, which has no modifiers.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EvaluateCountEntrance {
    String name = "EvaluateCountEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
}
