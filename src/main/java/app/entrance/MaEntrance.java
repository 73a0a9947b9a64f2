/*
 * Offers the key "ma_entrance" and two codes, 1 and 2, as constants.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MaEntrance {
    String name = "ma_entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
}
