/*
 * Provides two keyless codes, 1 and 2, as implicitly static final ints.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口标识标记
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DualEntrance {
    public static final int value1 = 1;
    public static final int value2 = 2;
}
