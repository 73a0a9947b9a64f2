/*
 * Declares codes 1 to 4 under the key "entrance", which BillEntrance and other sets here share;
 * the ints 1 to 4 also recur in those sets.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ContractEntrance {
    String name = "entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
}
