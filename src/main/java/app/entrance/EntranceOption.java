/*
 * Declares two keyless constants, 1 and 2, on a marker annotation kept only in source.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口标识标记
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EntranceOption {
    public static final int value1 = 1;
    public static final int value2 = 2;
}
