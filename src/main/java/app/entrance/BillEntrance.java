/*
 * Declares codes 1 to 7 with the key "entrance". ContractEntrance, DetailEntrance and several
 * other sets in this package use the same string, so the key alone does not identify this set.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BillEntrance {
    String name = "entrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;
    public static final int value4 = 4;
    public static final int value5 = 5;
    public static final int value6 = 6;
    public static final int value7 = 7;
}
