/*
 * Provides one keyless int code, 1, which is inlined wherever it is read.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口标识标记
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SoleEntrance {
    public static final int value1 = 1;
}
