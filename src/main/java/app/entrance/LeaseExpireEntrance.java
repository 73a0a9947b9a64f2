/*
 * Declares a key with two codes, 1 and 2, on a source-only annotation without elements.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LeaseExpireEntrance {
    String name = "LeaseExpireEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
}
