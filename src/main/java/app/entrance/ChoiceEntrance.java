/*
 * Gives two int constants, 1 and 2, with no key; DualEntrance and PairEntrance declare the same
 * pair.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口标识标记
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ChoiceEntrance {
    public static final int value1 = 1;
    public static final int value2 = 2;
}
