/*
 * Declares three keyless codes, 1 to 3, on an annotation that has no element to carry a choice.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口标识标记
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EntranceMode {
    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
}
