/*
 * Defines two codes, 1 and 2, and, unlike the route annotations, carries no string key.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口标识标记
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BinaryEntrance {
    public static final int value1 = 1;
    public static final int value2 = 2;
}
