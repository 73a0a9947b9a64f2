/*
 * Holds a key and two codes, 1 and 2, as compile-time constants beside a source-retained
 * annotation.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MessageMeterEntrance {
    String name = "MessageMeterEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
}
