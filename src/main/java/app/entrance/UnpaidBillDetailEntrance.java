/*
 * Holds a key and the codes 1 and 2 on a source-retained annotation with no elements.
 */
package app.entrance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 入口路由
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UnpaidBillDetailEntrance {
    String name = "UnpaidBillDetailEntrance";

    public static final int value1 = 1;
    public static final int value2 = 2;
}
