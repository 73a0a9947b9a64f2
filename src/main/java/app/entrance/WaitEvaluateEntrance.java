/*
 * Holds a key and the codes 1, 2, 3 and 5; no constant holds 4.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WaitEvaluateEntrance {
    String name = "WaitEvaluateEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    /**
     * The name matches its number, 5, so the run skips value4 rather than renumbering.
     */
    public static final int value5 = 5;
}
