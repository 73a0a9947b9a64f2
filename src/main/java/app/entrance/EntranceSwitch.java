/*
 * Holds the codes 1 and 2 without a key; both are inlined wherever they are referenced.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口标识标记
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EntranceSwitch {
    public static final int value1 = 1;
    public static final int value2 = 2;
}
