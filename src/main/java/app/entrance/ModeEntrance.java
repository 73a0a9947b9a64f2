/*
 * Declares two keyless codes, 1 and 2, as compile-time int constants.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口标识标记
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ModeEntrance {
    public static final int value1 = 1;
    public static final int value2 = 2;
}
